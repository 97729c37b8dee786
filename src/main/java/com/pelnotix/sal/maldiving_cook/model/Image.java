package com.pelnotix.sal.maldiving_cook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a recipe, named as its drawable. Parcelable so that it travels inside a Recipe.
 */
public class Image implements Parcelable {

    private String name;

    public Image(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
