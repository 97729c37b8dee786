/*
 * Shows the preparation description of the recipe passed in the host activity's intent under
 * "recipe" in the tv_work TextView of fragment_work, inflating a fresh view on each onCreateView
 * call.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

public class Fragment_Work extends Fragment {
	
	TextView tv;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_work, container, false);
		
		// The extras must hold a Recipe under "recipe"; otherwise r is null and the setText call
		// below fails.
		Recipe r = getActivity().getIntent().getExtras().getParcelable("recipe");
		
		tv = (TextView)view.findViewById(R.id.tv_work);
		tv.setText(r.getPreparationDesc());
		
		return view;
	}
}
