/*
 * Holds one judge's integer grade-of-execution mark, which can be parceled as a single int and
 * ordered by value. getScaleDisplay adds an explicit plus sign only to positive marks.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GOE implements Parcelable, Comparable<GOE> {

    private int scale;

    protected GOE(Parcel in) {
        scale = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scale);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GOE> CREATOR = new Creator<GOE>() {
        @Override
        public GOE createFromParcel(Parcel in) {
            return new GOE(in);
        }

        @Override
        public GOE[] newArray(int size) {
            return new GOE[size];
        }
    };

    public int getScale() {
        return scale;
    }

    public GOE(int scale) {
        this.scale = scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * 2 shows as "+2", 0 as "0" and -1 as "-1".
     */
    public String getScaleDisplay() {
        if (scale > 0) {
            return "+" + String.valueOf(scale);
        } else {
            return String.valueOf(scale);
        }
    }

    @Override
    public int compareTo(GOE goe) {
        if (getScale() > goe.getScale()) {
            return 1;
        } else if (getScale() < goe.getScale()) {
            return -1;
        } else {
            return 0;
        }
    }
}
