/*
 * Holds one ingredient line as a single name string and flattens it into a Parcel, so it can be
 * written and rebuilt inside a Recipe's typed list. writeToParcel and CREATOR must stay in step:
 * the one string written is the one string read back.
 */
package com.pelnotix.sal.maldiving_cook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ingredient line of a recipe. Parcelable so that it travels inside a Recipe.
 */
public class Ingredient implements Parcelable {

    private String name;

    public Ingredient(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Recipe passes this CREATOR to createTypedArrayList to rebuild its ingredient list element by
     * element.
     */
    public static final Creator<Ingredient> CREATOR = new Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(Parcel in) {
            return new Ingredient(in.readString());
        }

        @Override
        public Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    };
}
