/*
 * Feeds a ListView one platform simple_list_item_1 row per Ingredient and writes the ingredient's
 * name into the row's text1 view. A row is inflated only when the list offers no recycled view.
 * Item ids are simply positions.
 */
package com.pelnotix.sal.maldiving_cook.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.model.Ingredient;

import java.util.ArrayList;

/**
 * Ingredient rows: one line with the ingredient name.
 */
public class ListViewAdapter_RecipeIngredientList extends BaseAdapter {

    private ArrayList<Ingredient> ingredients;

    private Activity context;

    public ListViewAdapter_RecipeIngredientList(Activity context, ArrayList<Ingredient> ingredients) {
        this.context = context;
        this.ingredients = ingredients;
    }

    @Override
    public int getCount() {
        return ingredients.size();
    }

    @Override
    public Object getItem(int position) {
        return ingredients.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes underneath the
        // adapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView already has this layout, so only a null one is inflated;
            // passing parent with attachToRoot false gives proper layout params without adding the
            // row to the list twice.
            convertView = context.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(ingredients.get(position).getName());
        return convertView;
    }
}
