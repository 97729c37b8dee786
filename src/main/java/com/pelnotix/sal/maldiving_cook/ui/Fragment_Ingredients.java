/*
 * Shows the ingredients of the recipe passed in the host activity's intent under the "recipe" key,
 * as a list built by ListViewAdapter_RecipeIngredientList.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_RecipeIngredientList;
import com.pelnotix.sal.maldiving_cook.model.Ingredient;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

public class Fragment_Ingredients extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_ingredients, container, false);
		
		Recipe r = getActivity().getIntent().getExtras().getParcelable("recipe");
		// The cast needs the recipe's ingredient list to be an ArrayList at runtime, or a
		// ClassCastException is thrown.
		ingredients = (ArrayList<Ingredient>) r.getIngredients();
		
		adapter = new ListViewAdapter_RecipeIngredientList(getActivity(), ingredients);
		lv = (ListView) view.findViewById(R.id.lv_ingredients);
		lv.setAdapter(adapter);
		return view;
	}

	/**
	 * These fields are static, so every instance of this fragment shares them and the latest
	 * onCreateView overwrites them.
	 */
	private static ListViewAdapter_RecipeIngredientList adapter;
	private static ArrayList<Ingredient> ingredients;
	private static ListView lv;
}
