/*
 * Fills recipe list rows from a list of Recipe objects. Each row shows the recipe's name and, when
 * the recipe has images, the drawable named by its first image. Row views are inflated from
 * listview_row_recipe once and then reused. A ViewHolder is stored as each view's tag, so the
 * image and text views are not looked up again on every bind.
 */
package com.pelnotix.sal.maldiving_cook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

/**
 * Recipe rows: the recipe's first image, found as a drawable by its name, and the recipe name.
 */
public class ListViewAdapter_RecipeList extends BaseAdapter {

    /**
     * Caches the two child views of one inflated row; it is attached with setTag when the row is
     * inflated and read back with getTag when the row is recycled.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;
    }

    private ArrayList<Recipe> recipes;

    private Context context;

    public ListViewAdapter_RecipeList(Context context, ArrayList<Recipe> recipes) {
        this.context = context;
        this.recipes = recipes;
    }

    @Override
    public int getCount() {
        return recipes.size();
    }

    @Override
    public Object getItem(int position) {
        return recipes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Recipe r = (Recipe) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_row_recipe, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_recipe);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // Any recycled view was inflated in the branch above, so its tag is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(r.getName());
        // An empty image list skips the lookup, because get(0) would throw on it.
        if (!r.getImages().isEmpty()) {
            // getIdentifier resolves the image name to a drawable id in this package and returns 0
            // when no drawable matches.
            holder.image.setImageResource(context.getResources().getIdentifier(
                    r.getImages().get(0).getName(), "drawable", context.getPackageName()));
        }
        return convertView;
    }
}
