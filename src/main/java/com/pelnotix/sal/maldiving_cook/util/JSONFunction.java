/*
 * Builds the glossary and recipe lists from the JSON assets glossary.json and recipes.json. Each
 * public reader loads its asset into a String, parses an object whose "Result" array holds one
 * entry per item, and turns the entries into model objects, reading values through the opt*
 * helpers. Recipe names, descriptions and ingredient names then pass through
 * GenericFunctions.parser_replace.
 */
package com.pelnotix.sal.maldiving_cook.util;

import android.app.Activity;

import com.pelnotix.sal.maldiving_cook.model.Image;
import com.pelnotix.sal.maldiving_cook.model.Ingredient;
import com.pelnotix.sal.maldiving_cook.model.Recipe;
import com.pelnotix.sal.maldiving_cook.model.Word;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONFunction {

	public static List<Word> readGlossaryfromJSON(Activity context) throws UnsupportedEncodingException {

		JSONObject obj = new JSONObject();
		List<Word> glo = null;
		
		// Any failure while loading or parsing, including a missing "Result" array, is caught
		// here, and the method then returns null instead of a list.
		try {
			String json = loadJSONGlossaryFromAsset(context);
			obj = new JSONObject(json);
			glo = getGlossary(obj.getJSONArray("Result"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return glo;
		
	}
	
	private static String loadJSONGlossaryFromAsset(Activity context) {
		String json = null;
		try {

			InputStream is = context.getAssets().open(JSONGlossary);
			// The buffer is sized from available() and filled by one read, then decoded with the
			// platform default charset; an IOException leaves json null.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return json;
	}
	
    private static List<Word> getGlossary (JSONArray results) {
    	
    	JSONObject result;
    	final List<Word> res = new ArrayList<Word>();
    	
    	// An entry that is not a JSON object throws JSONException, which is caught per entry, so
    	// that entry is skipped and the rest still load.
    	for (int i = 0; i < results.length(); i++) {
			try {
				result = results.getJSONObject(i);
				
				// load mandatory entries from JSON
				final String English = optString(result, "English");
				final String Maldivian = optString(result, "Maldivian");
				
				// create Glossary item
				final Word g = new Word (English,Maldivian);
				
				res.add(g);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
    	
    	return res;
    	
    }
    

	public static List<Recipe> readRecipesFromJSON(Activity context) throws UnsupportedEncodingException {

		JSONObject obj = new JSONObject();
		List<Recipe> rec = null;
		
		try {
			String json = loadJSONFromAsset(context);
			obj = new JSONObject(json);
			rec = getRecipes(obj.getJSONArray("Result"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rec;
		
	}
	
	private static String loadJSONFromAsset(Activity context) {
		String json = null;
		try {

			InputStream is = context.getAssets().open(JSONRecipes);
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return json;
	}
	
    private static List<Recipe> getRecipes (JSONArray results) {

    	JSONObject result;
    	final List<Recipe> res = new ArrayList<Recipe>();
    	
    	// Each recipe entry must hold "Images" and "Ingredients" arrays; if either is missing,
    	// getJSONArray throws and only that recipe is dropped.
    	for (int i = 0; i < results.length(); i++) {
			try {
				result = results.getJSONObject(i);
				
				// load mandatory entries from JSON
				String Name                  = optString(result, "Name");
				final Integer PreparationTime= optInteger(result, "PreparationTime");
				final Integer Dish           = optInteger(result, "Dish");
				final Integer Difficult      = optInteger(result, "Difficult");
				String PreparationDesc 		 = optString(result, "PreparationDesc");
				final String Menutype		 = optString(result, "Menutype");
				final Integer Favorite	 	 = optInteger(result, "Favorite");
				
				final Boolean fav;

				// A Favorite of 1 gives true; 0, any other number or a missing key gives false.
				if( Favorite == C.TRUE )
				    fav = true;
				else
				    fav = false;
				 
				// Create Image list 
				final List<Image> Imgs = getImages ( result.getJSONArray("Images") );
				
				// Create Ingredient list 
				final List<Ingredient> Ingrs = getIngredients(result.getJSONArray("Ingredients"));
				
				// Placeholders are replaced after reading, so a stored "rdr_ap" becomes an
				// apostrophe in the name, the description and each ingredient name; the menu type
				// is kept as read.
				Name = GenericFunctions.parser_replace(Name);
				PreparationDesc = GenericFunctions.parser_replace(PreparationDesc);
				
				for ( Ingredient ing_item : Ingrs ){
					ing_item.setName(GenericFunctions.parser_replace(ing_item.getName()));
				}
				
				// create recipe
				final Recipe r = new Recipe (      Name,
						                           fav,
												   PreparationTime,
												   Dish,
												   Difficult,
												   PreparationDesc,
												   Menutype,
												   Imgs,
												   Ingrs);
				
				res.add(r);
				
			} catch (JSONException e) { e.printStackTrace(); }
		}
		return res;
    }

    
    
    // get from input JSON the list of items
    private static List<Ingredient> getIngredients (JSONArray ingredients) throws JSONException {
    	
    	int i;
    	final List<Ingredient> ingrs = new ArrayList<Ingredient>();
    	
    	for (i = 0; i < ingredients.length(); i++) {
    		
			String Name = optString(ingredients.getJSONObject(i), "Name");
			ingrs.add(new Ingredient(Name));
			
    	}

    	return ingrs;
    }


	
	// get from input JSON the list of items
    private static List<Image> getImages (JSONArray images) throws JSONException {
    	      
		int i;
		final List<Image> imgs = new ArrayList<Image>();
		
		for (i = 0; i < images.length(); i++) {
			
			// A missing or null "Name" gives an Image with a null name.
			String name = optString(images.getJSONObject(i), "Name");
			imgs.add(new Image(name));
			
		}
		
		return imgs;
    }
    
	// optional value wrappers: null when the key is missing or JSON null
    private static String optString(JSONObject json, String key) {
    	// isNull is true both for an absent key and for a JSON null value, so either case returns
    	// null instead of the empty string or 0 that the opt methods would give.
    	return json.isNull(key) ? null : json.optString(key);
    }
    
    private static Double optDouble(JSONObject json, String key) {
    	return json.isNull(key) ? null : json.optDouble(key);
    }

    private static Integer optInteger(JSONObject json, String key) {
    	// A value that is present but not numeric yields 0 from optInt, so only absence or JSON
    	// null gives null.
    	return json.isNull(key) ? null : json.optInt(key);
    }
    
	private static final String TAG = "JsonReader";
	private InputStream is;
	@SuppressWarnings("unused")
	private String json;
	@SuppressWarnings("unused")
	private JSONObject result;
	/**
	 * Asset paths opened through the activity's AssetManager.
	 */
	private static final String JSONRecipes = "recipes.json";
	private static final String JSONGlossary = "glossary.json";
}
