/*
 * Shows MainActivity.glossary as a list sorted either by Maldivian or by English word, with a
 * search field that filters it. setOrder copies and sorts the glossary, picks the matching adapter
 * type and reapplies the current search text. The text watcher forwards each change to whichever
 * adapter is installed. The english flag holds the current order, and the order button flips it
 * and rebuilds.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_GlossaryList.ListViewAdapter_GlossaryListE;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_GlossaryList.ListViewAdapter_GlossaryListM;
import com.pelnotix.sal.maldiving_cook.model.Word;
import com.pelnotix.sal.maldiving_cook.util.GenericComparators;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The glossary, sorted by Maldivian or by English; the button switches the order and the search
 * field filters the list shown.
 */
public class Fragment_Glossary extends Fragment {

    private ListView lv;
    private EditText search;
    private Button order;
    private BaseAdapter adapter;
    /**
     * Starts false, so the first build uses the Maldivian sort and adapter; each press of the
     * order button flips it.
     */
    private boolean english = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_glossary, container, false);
        lv = (ListView) v.findViewById(R.id.lv_glossary);
        lv.setFastScrollEnabled(true);
        search = (EditText) v.findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters on each keystroke against the adapter setOrder installed last; both adapter
            // types are cast to Filterable, so both must implement it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((Filterable) adapter).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        order = (Button) v.findViewById(R.id.btn_order);
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                english = !english;
                setOrder();
            }
        });
        // Initial build; it must run after order and search are looked up, since setOrder uses
        // both.
        setOrder();
        return v;
    }

    /** Shows the glossary in the current order, filtered by the current search text. */
    private void setOrder() {
        // Sorting a copy leaves the shared list in MainActivity in its own order.
        ArrayList<Word> words = new ArrayList<>(MainActivity.glossary);
        GenericComparators gcs = new GenericComparators();
        if (english) {
            Collections.sort(words, gcs.gc2);
            adapter = new ListViewAdapter_GlossaryListE(words, getActivity());
        } else {
            Collections.sort(words, gcs.gc);
            adapter = new ListViewAdapter_GlossaryListM(words, getActivity());
        }
        // The label names the order a press would switch to, the opposite of the one now shown.
        order.setText(english ? R.string.order_maldivian : R.string.order_english);
        // A fresh adapter starts unfiltered, so the current search text is applied again right
        // after it is installed.
        lv.setAdapter(adapter);
        ((Filterable) adapter).getFilter().filter(search.getText());
    }
}
