/*
 * Holds a judge's first and last name, affiliation and id, and can be parceled. A judge made with
 * the no-argument constructor starts with the id "-1" and null names and affiliation.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Judge implements Parcelable {
    private String firstName;
    private String lastName;
    private String affiliation;
    private String id;

    /**
     * Fields are read in the same order that writeToParcel writes them: first name, last name,
     * affiliation, id. Changing either order alone would put values in the wrong fields.
     */
    protected Judge(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        affiliation = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(affiliation);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Judge> CREATOR = new Creator<Judge>() {
        @Override
        public Judge createFromParcel(Parcel in) {
            return new Judge(in);
        }

        @Override
        public Judge[] newArray(int size) {
            return new Judge[size];
        }
    };

    public Judge() {
        id = "-1";
    }

}
