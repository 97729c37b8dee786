/*
 * Lists the recipes of one menu type, chosen by an integer extra, and opens a recipe's details
 * when a row is tapped. onCreate maps the extra to a type string and a plural title.
 * loadCategoryList then filters the shared MainActivity.recipes by that type into the static list
 * cat, and the list adapter is built over cat. Most state lives in static fields, so it persists
 * across instances of this activity.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_RecipeList;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

/**
 * <p>
 *     Activity that show the recipe list of a particular category/type.
 * </p>
 *
 * <p>
 *     It's a toolbar activity.
 * </p>
 */
public class Activity_CategoryType extends ActionBarActivity {

    Toolbar toolbar;

    public static ListViewAdapter_RecipeList arrayAdapter;

    private static ArrayList<Recipe> cat;

    public static ListView lv;

    private static String title;

    private static int category;

    private final static String TAG = "A_CategoryType";

    private static String type;

    /** On create load the recipe list and set the title bar with the category/type name. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_type);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lv = (ListView) findViewById(R.id.lv_category);
        // Requires the "type_integer" extra. Values 0 to 5 pick a type string that must equal
        // Recipe.getMenutype exactly. Any other value leaves type and title as an earlier launch
        // left them, because both are static.
        category = getIntent().getExtras().getInt("type_integer");
        switch (category) {
            case 0:
                type = "Bread";
                title = "Breads";
                break;
            case 1:
                type = "Currie";
                title = "Curries";
                break;
            case 2:
                type = "Dessert";
                title = "Desserts";
                break;
            case 3:
                type = "Drink";
                title = "Drinks";
                break;
            case 4:
                type = "Salad";
                title = "Salads";
                break;
            case 5:
                type = "Snack";
                title = "Snacks";
                break;
        }

        getSupportActionBar().setTitle(title);
        // Must run after the switch sets type and before the adapter is created, because the
        // adapter is handed cat.
        loadCategoryList();

        arrayAdapter = new ListViewAdapter_RecipeList(this, cat);
        lv.setAdapter(arrayAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped Recipe as a Parcelable under "recipe", the key
                // Activity_RecipeDetails reads.
                Recipe r = (Recipe) parent.getItemAtPosition(position);
                Intent intent = new Intent(Activity_CategoryType.this, Activity_RecipeDetails.class);
                Bundle extras = new Bundle();
                extras.putParcelable("recipe", r);
                intent.putExtras(extras);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            }
        });

    }

    /** Load the list of loaded recipes that match the selected category/type. */
    public static void loadCategoryList() {
        // Rebuilds cat from scratch on each call and keeps the order of MainActivity.recipes. It
        // reads the static type, so type must already be set.
        cat = new ArrayList<>();
        for (int i = 0; i < MainActivity.recipes.size(); i++) {
            Recipe r = MainActivity.recipes.get(i);
            if (r.getMenutype().equals(type))
                cat.add(r);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_search) {
            openSearch();
        }
        // The toolbar up arrow acts like back: it finishes with the reverse transition.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.back_animation_enter, R.anim.back_animation_leave);
        }

        return super.onOptionsItemSelected(item);
    }

    private void openSearch() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back finishes with the reverse transition and returns true, so the default back handling
        // is not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            overridePendingTransition(R.anim.back_animation_enter, R.anim.back_animation_leave);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
