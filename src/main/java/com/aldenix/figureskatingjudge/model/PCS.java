/*
 * Holds the five program-component marks plus a factor and an interval flag, and can be parceled.
 * getTotal adds the five marks, and getFactoredTotal multiplies that sum by the factor. The factor
 * defaults to 1.0 unless it is passed to the constructor or set later.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PCS implements Parcelable{
    private float skatingSkills;
    private float transitions;
    private float performance;
    private float composition;
    private float interpretation;
    private boolean hasInterval;
    private float factor = 1.0f;

    /**
     * Reads seven values in the order writeToParcel writes them; the boolean travels as an int,
     * where any non-zero value reads back as true.
     */
    public PCS(Parcel in) {
        skatingSkills = in.readFloat();
        transitions = in.readFloat();
        performance = in.readFloat();
        composition = in.readFloat();
        interpretation = in.readFloat();
        hasInterval = in.readInt() != 0;
        factor = in.readFloat();
    }

    public PCS() {
    }

    public PCS(float factor) {
        this.factor = factor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(skatingSkills);
        dest.writeFloat(transitions);
        dest.writeFloat(performance);
        dest.writeFloat(composition);
        dest.writeFloat(interpretation);
        dest.writeInt(hasInterval ? 1 : 0);
        dest.writeFloat(factor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getSkatingSkills() {
        return skatingSkills;
    }

    public void setSkatingSkills(float skatingSkills) {
        this.skatingSkills = skatingSkills;
    }

    public float getTransitions() {
        return transitions;
    }

    public void setTransitions(float transitions) {
        this.transitions = transitions;
    }

    public float getPerformance() {
        return performance;
    }

    public void setPerformance(float performance) {
        this.performance = performance;
    }

    public float getComposition() {
        return composition;
    }

    public void setComposition(float composition) {
        this.composition = composition;
    }

    public float getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(float interpretation) {
        this.interpretation = interpretation;
    }

    /**
     * For marks 7, 6.5, 7, 7 and 6.75 the total is 34.25. The factor is not applied here.
     */
    public float getTotal() {
        return skatingSkills + transitions + performance + composition + interpretation;
    }

    /**
     * With the marks above and a factor of 1.6, 34.25 × 1.6 gives 54.8. With the default factor of
     * 1.0 it equals getTotal.
     */
    public float getFactoredTotal() {
        return factor * getTotal();
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public boolean hasInterval() {
        return hasInterval;
    }

    public void setHasInterval(boolean hasInterval) {
        this.hasInterval = hasInterval;
    }

    public static final Creator<PCS> CREATOR = new Creator<PCS>() {
        @Override
        public PCS createFromParcel(Parcel in) {
            return new PCS(in);
        }

        @Override
        public PCS[] newArray(int size) {
            return new PCS[size];
        }
    };
}
