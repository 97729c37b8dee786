/*
 * Shows one recipe passed in under the "recipe" extra. The toolbar carries its name, and an
 * ingredients card and a preparation card each collapse or expand on tap. A star button toggles
 * the favorite flag. The toggle updates both the received recipe and the entry with the same id in
 * MainActivity.recipes, and keeps Fragment_Favorite's static fav list in step. It then saves the
 * flag through DbAdapter and rebuilds the favorites list adapter when that fragment's static views
 * are set.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.adapter.DbAdapter;
import com.pelnotix.sal.maldiving_cook.adapter.ListViewAdapter_RecipeList;
import com.pelnotix.sal.maldiving_cook.model.Ingredient;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

import java.util.ArrayList;

/**
 * <p>
 *     Activity that show the details of a particular recipe.
 * </p>
 *
 * <p>
 *     The details are:
 *     <ul>
 *         <li>Name</li>
 *         <li>Ingredients list</li>
 *         <li>Preparation procedure</li>
 *     </ul>
 * </p>
 *
 * <p>
 *     It's a toolbar activity.
 * </p>
 *
 * @see DbAdapter
 * @see Recipe
 * @see Ingredient
 *
 */
public class Activity_RecipeDetails extends ActionBarActivity implements View.OnClickListener {

    Toolbar toolbar;

    /** Recipe to show the details. */
    private Recipe recipe;

    private TextView descIngr;

    private ImageView arrowDownI;
    private ImageView arrowUpI;

    private TextView descWork;

    private ImageView arrowDownW;
    private ImageView arrowUpW;

    ImageButton addFavorite;
    private ImageButton fav_item;

    private static ArrayList<Ingredient> ingredients;

    private String title;

    private static final String TAG = "Recipe_Details";

    private CardView workCard;

    DbAdapter dba;

    /**
     * On create show the layout, the title and the recipe details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_gradient));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Expects a Recipe Parcelable under "recipe", the key Activity_CategoryType uses when it
        // starts this screen.
        recipe = getIntent().getExtras().getParcelable("recipe");
        Log.d("FAVORITE", "recipe: " + recipe.getRecipe_id());
        title = recipe.getName();
        Log.d("FAVORITE", "recipe name: " + recipe.getName());

        getSupportActionBar().setTitle(title);

        fav_item = (ImageButton) findViewById(R.id.imageButton_favorite);
        // The star icon starts from the stored favorite flag. setFav later flips the flag and the
        // icon together.
        if (recipe.getFavorite()) {
            fav_item.setImageDrawable(getResources().getDrawable(R.drawable.btn_favorite_on));
        } else {
            fav_item.setImageDrawable(getResources().getDrawable(R.drawable.btn_favorite_off));
        }
        Log.d("FAVORITE", "recipe getFavorite(): " + recipe.getFavorite());
        fav_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFav();
                Log.d("FAVORITE", "index recipe: " + MainActivity.recipes.indexOf(recipe));
            }
        });

        String ingredientsTot = "";
        ingredients = (ArrayList<Ingredient>) recipe.getIngredients();
        // Joins ingredient names with newlines and no trailing one. For example, Flour and Salt
        // give "Flour\nSalt", and an empty ingredient list leaves an empty string.
        for (int i = 0; ingredients.size() > i; i++) {
            if (i != ingredients.size()-1)
                ingredientsTot += ingredients.get(i).getName() + "\n";
            else
                ingredientsTot += ingredients.get(i).getName();
        }

        descIngr = (TextView) findViewById(R.id.tv_ingr);
        descIngr.setOnClickListener(this);
        descIngr.setText(ingredientsTot);
        arrowDownI = (ImageView) findViewById(R.id.arrow_down_i);
        arrowUpI = (ImageView) findViewById(R.id.arrow_up_i);
        workCard = (CardView) findViewById(R.id.card_ingr);
        // A tap on the card toggles its text. isShown decides which state it is in, and the up and
        // down arrows swap to match.
        workCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (descIngr.isShown()){
                    descIngr.setVisibility(View.GONE);
                    arrowUpI.setVisibility(View.GONE);
                    arrowDownI.setVisibility(View.VISIBLE);
                }
                else {
                    descIngr.setVisibility(View.VISIBLE);
                    arrowUpI.setVisibility(View.VISIBLE);
                    arrowDownI.setVisibility(View.GONE);
                }
            }
        });

        descWork = (TextView) findViewById(R.id.tv_work);
        descWork.setOnClickListener(this);
        descWork.setText(recipe.getPreparationDesc());
        arrowDownW = (ImageView) findViewById(R.id.arrow_down_w);
        arrowUpW = (ImageView) findViewById(R.id.arrow_up_w);
        // workCard is reused for the preparation card. The listener set earlier stays on the
        // ingredients card, because it was attached before this reassignment.
        workCard = (CardView) findViewById(R.id.card_work);
        workCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (descWork.isShown()){
                    descWork.setVisibility(View.GONE);
                    arrowUpW.setVisibility(View.GONE);
                    arrowDownW.setVisibility(View.VISIBLE);
                }
                else {
                    descWork.setVisibility(View.VISIBLE);
                    arrowUpW.setVisibility(View.VISIBLE);
                    arrowDownW.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (android.R.id.home == i) {
            finish();
            overridePendingTransition(R.anim.back_animation_enter, R.anim.back_animation_leave);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Save the favorite setting.
     */
    private void setFav() {
        Recipe el = null;
        ArrayList<Recipe> ricette = MainActivity.recipes;
        // Finds the entry in MainActivity.recipes with the same recipe id, keeping the last one if
        // several share it. el is dereferenced right after, so the recipe must be in that list.
        for (int r = 0; r < ricette.size(); r++){
            if (ricette.get(r).getRecipe_id().equals(recipe.getRecipe_id())){
                el = ricette.get(r);
                Log.d("FAVORITE", "ricette: OK");
            }
        }
        Log.d("FAVORITE", "el: " + el.toString());
        if (recipe.getFavorite()) {

            recipe.setFavorite(false);
            el.setFavorite(false);
            // Creates fav on demand, so the remove and add below work even before the favorites
            // fragment has filled it.
            if (Fragment_Favorite.fav == null){
                Fragment_Favorite.fav = new ArrayList<>();
            }
            // Removes el, the entry taken from MainActivity.recipes. fav must hold that object, or
            // one equal under Recipe's equals, for the removal to take effect.
            Fragment_Favorite.fav.remove(el);
            fav_item.setImageDrawable(getResources().getDrawable(R.drawable.btn_favorite_off));
            Toast.makeText(getApplicationContext(), R.string.remove_favorite, Toast.LENGTH_SHORT).show();

        } else {
            recipe.setFavorite(true);
            el.setFavorite(true);
            if (Fragment_Favorite.fav == null) {
                Fragment_Favorite.fav = new ArrayList<>();
            }
            Fragment_Favorite.fav.add(el);
            Log.d("FAVORITE", "fav: " + Fragment_Favorite.fav.toString());
            Log.d("FAVORITE", "el favorite: " + el.getFavorite());
            Log.d("FAVORITE", "recipe favorite: " + recipe.getFavorite());
            fav_item.setImageDrawable(getResources().getDrawable(R.drawable.btn_favorite_on));
            Toast.makeText(getApplicationContext(), R.string.action_favorite, Toast.LENGTH_SHORT).show();

        }
        // Saves the new favorite state of el to the database, whichever branch ran.
        new DbAdapter(this).updateRecipeFavorite(el, this);
        // The favorites fragment gets a fresh adapter over fav only when it has set its static
        // context, adapter and list view, so its list reflects the change.
        if (Fragment_Favorite.context != null && Fragment_Favorite.adapter != null &&
                Fragment_Favorite.lv != null && Fragment_Favorite.fav != null){
            Fragment_Favorite.adapter = new ListViewAdapter_RecipeList(Fragment_Favorite.context, Fragment_Favorite.fav);
            Fragment_Favorite.lv.setAdapter(Fragment_Favorite.adapter);
        }

    }

    @Override
    public void onClick(View v) {
    }
}
