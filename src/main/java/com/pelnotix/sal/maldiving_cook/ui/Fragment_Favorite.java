/*
 * Reuses the recipe list screen but narrows it to recipes whose favorite flag is true, rebuilding
 * fav from MainActivity.recipes each time the view is created. onCreateView publishes the list
 * view, its adapter and the activity in static fields. The superclass calls getRecipes while it
 * builds the adapter, so fav is filled before adapter is read.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_RecipeList;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

/**
 * The recipe list holding only the favourite recipes. Activity_RecipeDetails updates fav and
 * rebuilds the list through the static fields.
 */
public class Fragment_Favorite extends Fragment_RecipeList {

    public static ArrayList<Recipe> fav;
    public static Context context;
    public static ListViewAdapter_RecipeList adapter;
    public static ListView lv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the ListView and its adapter, calling the getRecipes override
        // below on the way.
        lv = (ListView) super.onCreateView(inflater, container, savedInstanceState);
        adapter = (ListViewAdapter_RecipeList) lv.getAdapter();
        context = getActivity();
        return lv;
    }

    @Override
    ArrayList<Recipe> getRecipes() {
        // A new list on each call, so favorites removed since the last build are not carried over.
        fav = new ArrayList<>();
        for (Recipe r : MainActivity.recipes) {
            // getFavorite returns a Boolean that is unboxed here, so a null flag throws
            // NullPointerException.
            if (r.getFavorite())
                fav.add(r);
        }
        return fav;
    }
}
