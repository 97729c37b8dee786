/*
 * Shows the images of the recipe from the host activity's intent in a ViewPager, one page per
 * image name, and keeps the selected page when the fragment is recreated. onCreate reads the saved
 * position, onCreateView applies it after setting the adapter, and onSaveInstanceState stores the
 * current page under STATE_POSITION.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.ImagePagerAdapter;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

public class Fragment_RecipeImage extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // retrieve here the state
	    super.onCreate(savedInstanceState);
	    if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.view_pager, container, false);
		
		pager = (ViewPager) v.findViewById(R.id.pager);
		
		Intent intent = getActivity().getIntent();
		Recipe r = intent.getExtras().getParcelable("recipe");
		
		// The adapter gets only the image names, copied in list order, so page i shows the i-th
		// image of the recipe.
		String[] name = new String[r.getImages().size()];
		for( int i=0; i<r.getImages().size();i++){
		    name[i] = r.getImages().get(i).getName();
		}
		
		ImagePagerAdapter ipa = new ImagePagerAdapter(getActivity(), name); 
		pager.setAdapter(ipa);
		// This comes after setAdapter because the pager needs its pages before it can move to the
		// restored position, which is 0 when there is no saved state.
		pager.setCurrentItem(pagerPosition);        
        
        ipa.notifyDataSetChanged();
 
		return v;

	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// store here the state
	    outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}
	
    private ViewPager pager;
    private int pagerPosition = 0;
    private static final String STATE_POSITION = "STATE_POSITION";


}
