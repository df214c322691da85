/*
 * Holds one element's grade-of-execution marks, one GOE per judge, as an ordered list that can be
 * parceled, deep-copied, resized to a judge count and trimmed. Trimming drops the single highest
 * and single lowest mark once there are more than three marks. Parceling writes and reads the list
 * as a typed list of GOE.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElementGOE implements Parcelable {
    private List<GOE> goeList;

    public ElementGOE() {
        goeList = new ArrayList<>();
    }

    protected ElementGOE(Parcel in) {
        goeList = in.createTypedArrayList(GOE.CREATOR);
    }

    public static final Creator<ElementGOE> CREATOR = new Creator<ElementGOE>() {
        @Override
        public ElementGOE createFromParcel(Parcel in) {
            return new ElementGOE(in);
        }

        @Override
        public ElementGOE[] newArray(int size) {
            return new ElementGOE[size];
        }
    };

    public void add(GOE goe) {
        goeList.add(goe);
    }

    public List<GOE> getGoeList() {
        return goeList;
    }

    /**
     * Works on a copy, so the stored list is never changed. remove(Object) falls back to identity
     * equality because GOE does not override equals, so exactly one extreme instance is dropped
     * even when marks are tied. For example, [-1, 0, 2, 3] becomes [0, 2], while three or fewer
     * marks come back whole.
     */
    public List<GOE> getTrimmedGOE() {
        List<GOE> trimmed = new ArrayList<>(goeList);
        if (goeList.size() > 3) {
            trimmed.remove(Collections.min(trimmed));
            trimmed.remove(Collections.max(trimmed));
        }
        return trimmed;
    }

    /**
     * Each copied GOE is a new instance with the same scale, so editing the copy does not touch
     * this element's marks.
     */
    public ElementGOE copy() {
        ElementGOE copiedElementGOE = new ElementGOE();
        for (GOE originalGOE : goeList) {
            GOE copiedGOE = new GOE(originalGOE.getScale());
            copiedElementGOE.add(copiedGOE);
        }
        return copiedElementGOE;
    }

    /**
     * Shrinking keeps the first size marks and puts a new list in the field, so a list returned
     * earlier by getGoeList no longer tracks this object. Growing from 3 to 5 appends two GOE(0)
     * marks. An equal size changes nothing.
     */
    public void changeSize(int size) {
        if (goeList.size() > size) {
            goeList = new ArrayList<>(goeList.subList(0, size));
        } else if (goeList.size() < size) {
            int add = size - goeList.size();
            for (int i = 0; i < add; i++) {
                goeList.add(new GOE(0));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(goeList);
    }
}
