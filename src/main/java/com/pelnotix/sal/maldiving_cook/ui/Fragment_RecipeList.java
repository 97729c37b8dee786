/*
 * Lists recipes through ListViewAdapter_RecipeList and, on a click, starts Activity_RecipeDetails
 * with the clicked Recipe as the parcelable "recipe" extra. The recipes come from getRecipes,
 * which subclasses override to narrow the list, as Fragment_Favorite does. getRecipes is called
 * once while the view is built, so the adapter keeps that list until the view is created again.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_RecipeList;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

/**
 * Fragment that lists recipes. A click opens Activity_RecipeDetails with the recipe.
 */
public class Fragment_RecipeList extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lv = (ListView) inflater.inflate(R.layout.fragment_recipe_list, container, false);
        // getRecipes is package-private and overridable, and this is the only place it is called.
        lv.setAdapter(new ListViewAdapter_RecipeList(getActivity(), getRecipes()));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, here the Recipe behind the clicked
                // row.
                Recipe r = (Recipe) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), Activity_RecipeDetails.class);
                Bundle extras = new Bundle();
                extras.putParcelable("recipe", r);
                intent.putExtras(extras);
                startActivity(intent);
                // Applies the same enter and leave animations as the category screen.
                getActivity().overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            }
        });
        return lv;
    }

    /** The recipes to list: all of them. */
    ArrayList<Recipe> getRecipes() {
        // Returns the shared list itself, so the adapter shows later changes to
        // MainActivity.recipes.
        return MainActivity.recipes;
    }
}
