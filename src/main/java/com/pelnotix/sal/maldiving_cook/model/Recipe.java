/*
 * Bundles every field of a recipe, including its image and ingredient lists, and flattens it into
 * a Parcel for passing between screens. writeToParcel writes the fields in one fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must change together. The
 * boxed fields go through writeValue and readValue so that nulls survive the trip. The public
 * constructor leaves recipe_id null until setRecipe_id assigns it. Getters return the stored lists
 * themselves, and favorite is the only content field with a setter.
 */
package com.pelnotix.sal.maldiving_cook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A recipe with its images and ingredients. Parcelable so that it travels as the "recipe" extra.
 */
public class Recipe implements Parcelable {

    /**
     * Boxed types let these fields hold null, as recipe_id does until it is set.
     */
    private Integer recipe_id;
    private String name;
    private Boolean favorite;
    private Integer preparationTime;
    private Integer dish;
    private Integer difficult;
    private String preparationDesc;
    private String menutype;
    private List<Image> images;
    private List<Ingredient> ingredients;

    public Recipe(String name, Boolean favorite, Integer preparationTime, Integer dish, Integer difficult,
                  String preparationDesc, String menutype, List<Image> images, List<Ingredient> ingredients) {
        this.name = name;
        this.favorite = favorite;
        this.preparationTime = preparationTime;
        this.dish = dish;
        this.difficult = difficult;
        this.preparationDesc = preparationDesc;
        this.menutype = menutype;
        this.images = images;
        this.ingredients = ingredients;
    }

    /**
     * Reads in exactly the order writeToParcel writes; one field out of order would shift every
     * field after it.
     */
    protected Recipe(Parcel in) {
        recipe_id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        preparationTime = (Integer) in.readValue(Integer.class.getClassLoader());
        dish = (Integer) in.readValue(Integer.class.getClassLoader());
        difficult = (Integer) in.readValue(Integer.class.getClassLoader());
        preparationDesc = in.readString();
        menutype = in.readString();
        // createTypedArrayList rebuilds each element through the given CREATOR, so the lists come
        // back as new ArrayList instances.
        images = in.createTypedArrayList(Image.CREATOR);
        ingredients = in.createTypedArrayList(Ingredient.CREATOR);
    }

    public Integer getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(Integer recipe_id) {
        this.recipe_id = recipe_id;
    }

    public String getName() {
        return name;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public Integer getDish() {
        return dish;
    }

    public Integer getDifficult() {
        return difficult;
    }

    public String getPreparationDesc() {
        return preparationDesc;
    }

    public String getMenutype() {
        return menutype;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which lets a null Integer or Boolean be
        // written and read back as null.
        dest.writeValue(recipe_id);
        dest.writeString(name);
        dest.writeValue(favorite);
        dest.writeValue(preparationTime);
        dest.writeValue(dish);
        dest.writeValue(difficult);
        dest.writeString(preparationDesc);
        dest.writeString(menutype);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; Image and Ingredient each write a single string.
        dest.writeTypedList(images);
        dest.writeTypedList(ingredients);
    }

    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel in) {
            return new Recipe(in);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };
}
