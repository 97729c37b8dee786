/*
 * Shows the strings of R.array.category_list in a plain list. A click starts Activity_CategoryType
 * with the clicked row's position as "type_integer", then swaps in the enter and leave animations.
 * The position is the only link between a row and its type, so the array's order must match what
 * the receiving activity expects for each index.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.R;

/**
 * The six menu types. A click opens Activity_CategoryType with the type's index as "type_integer".
 */
public class Fragment_Category extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the recipe list layout, whose root view is a ListView.
        ListView lv = (ListView) inflater.inflate(R.layout.fragment_recipe_list, container, false);
        lv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.category_list)));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), Activity_CategoryType.class);
                intent.putExtra("type_integer", position);
                startActivity(intent);
                // overridePendingTransition must come right after startActivity to replace that
                // transition's animation.
                getActivity().overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            }
        });
        return lv;
    }
}
