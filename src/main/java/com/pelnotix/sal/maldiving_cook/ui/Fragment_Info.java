package com.pelnotix.sal.maldiving_cook.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

public class Fragment_Info extends Fragment {
	
	TextView tv;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// The view may still be attached to the container from an earlier onCreateView of this
		// fragment. It is detached here so that old parent lets go of it.
		if (view != null) {
	        ViewGroup parent = (ViewGroup) view.getParent();
	        if (parent != null)
	            parent.removeView(view);
	    }
		
		try {
			view = inflater.inflate(R.layout.fragment_info, container, false);
			
			// The recipe comes from the host activity's intent extras under the key "recipe". It
			// must be present, or this line throws.
			Recipe r = getActivity().getIntent().getExtras().getParcelable("recipe");
			
			tv = (TextView)view.findViewById(R.id.tv_work);
			tv.setText(r.getPreparationDesc());
			
		} catch (InflateException e) {
			e.printStackTrace();
		}
		
		// If inflation fails, the view from an earlier onCreateView is returned, or null the
		// first time.
		return view;
	}
	
	private View view;
}
