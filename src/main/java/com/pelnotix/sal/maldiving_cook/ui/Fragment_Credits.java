/*
 * Inflates the credits layout and returns it as the fragment's view, with no logic beyond that.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotix.sal.maldiving_cook.R;

/**
 * The credits text.
 */
public class Fragment_Credits extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credits, container, false);
    }
}
