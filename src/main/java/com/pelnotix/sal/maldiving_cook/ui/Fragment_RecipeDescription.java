/*
 * Fills a summary view of the recipe passed in the host activity's intent under "recipe":
 * preparation time, difficulty as a word, and menu type, each written into its own TextView of
 * fragment_recipe_description.
 */
package com.pelnotix.sal.maldiving_cook.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnotix.sal.maldiving_cook.R;
import com.pelnotix.sal.maldiving_cook.model.Recipe;

public class Fragment_RecipeDescription extends Fragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_recipe_description, container, false);
		
		recipe = getActivity().getIntent().getExtras().getParcelable("recipe");
		
        TextView preparation = (TextView) v.findViewById(R.id.tv_preparation);
        TextView difficult = (TextView) v.findViewById(R.id.tv_difficult);
        TextView category = (TextView) v.findViewById(R.id.tv_menutype);
        
        // A time of 0 is shown as "n/a"; otherwise the minutes get a unit, so 45 is shown as "45
        // min".
        if (recipe.getPreparationTime() == 0){
        	preparation.setText("n/a");
        }else{
        	preparation.setText(recipe.getPreparationTime()+" min");
        }
        
        // Only levels 1, 2 and 3 have names; any other value, such as 0 or 4, is shown as "n/a".
        switch (recipe.getDifficult()) {
        case 1:  difficult.setText("low");
                 break;
        case 2:  difficult.setText("medium");
                 break;
        case 3:  difficult.setText("hard");
                 break;
        default: difficult.setText("n/a");
                 break;
        }
        
        category.setText(recipe.getMenutype());

		return v;
	}
	
	private Recipe recipe;
	private static final String TAG = "Frag_RecipeDescription";
}
