package com.aldenix.figureskatingjudge.model.element;

import android.os.Parcel;

import com.aldenix.figureskatingjudge.model.ElementGOE;
import com.aldenix.figureskatingjudge.model.GOE;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.rules.editrules.EditRule;

import io.realm.Realm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Common state for a scored element: id, GOE scale, per-judge GOE marks and judge count.
 * Subclasses supply the values, abbreviations and Realm persistence.
 */
public abstract class BaseElement {

    /**
     * Every new instance gets a random id. Reading from a parcel or from the database overwrites
     * it.
     */
    protected String id = UUID.randomUUID().toString();

    protected int scale;

    protected EditRule mEditRule = new EditRule.GenericEditRule();

    /**
     * Starts non-null so getMeanGOE and setNoOfJudges work before any marks are set.
     */
    protected ElementGOE elementGOE = new ElementGOE();
    protected int noOfJudges;

    public BaseElement() {
    }

    /*
    We need to use the same order to write and read.
     */
    protected void parcel(Parcel input) {
        // A null read keeps the default ElementGOE, so elementGOE never becomes null here. Fields
        // are read as ElementGOE, id, scale, matching writeToParcel.
        ElementGOE readGOE = input.readParcelable(ElementGOE.class.getClassLoader());
        if (readGOE != null) {
            elementGOE = readGOE;
        }
        id = input.readString();
        scale = input.readInt();
    }

    /**
     * Subclasses call this before writing their own fields, and their parcel constructors call
     * parcel(...) first, so base fields always lead the parcel.
     */
    protected void writeToParcel(Parcel output, int flags) {
        output.writeParcelable(elementGOE, flags);
        output.writeString(id);
        output.writeInt(scale);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScale(int goeScale) {
        this.scale = goeScale;
    }

    public int getScale() {
        return scale;
    }

    public EditRule getEditRule() {
        return mEditRule;
    }

    public void setEditRule(EditRule editRule) {
        mEditRule = editRule;
    }

    public String getAnalyticsName() {
        return getAbbreviationWithError();
    }

    public String getGOEText() {
        // Only positive scales get a sign: 2 gives "+2", 0 gives "0", -3 gives "-3". Locale.US
        // keeps the digits ASCII.
        return getScale() > 0 ? String.format(Locale.US, "+%d", getScale()) : String.valueOf(getScale());
    }

    /**
     * All child class has to overwrite this method.
     */
    public abstract String getSimpleName();

    /**
     * Inserts the new element into the database. The implementation of this method is dependent upon the
     * type of the new element
     *
     * @param realm The Realm DB
     * @return The newly inserted object's id
     */
    public abstract String createElementInDatabase(Realm realm);

    /**
     * Get the element in the database and update its value based on the given element
     * @param realm    The Realm DB
     * @param baseElement Newly created element
     */
    public abstract void updateElementInDatabase(Realm realm,
                                                 BaseElement baseElement);


    public abstract float getBaseValue(Season season);

    public abstract float getGOEScale();

    public abstract float getGOE(Season season, int goeScale);

    public abstract String getAbbreviation();

    public abstract String getAbbreviationWithError();

    public ElementGOE getElementGOE() {
        return elementGOE;
    }

    public void setElementGOE(ElementGOE elementGOE) {
        this.elementGOE = elementGOE;
    }

    /**
     * Averages getGOE over the trimmed judge marks, rounded half-up to two decimals. For values
     * 1.0, 0.5 and 0.5 the sum is 2.0, and 2.0 / 3 gives 0.67. An empty list gives 0.
     */
    public float getMeanGOE(Season season) {
        List<GOE> list = elementGOE.getTrimmedGOE();

        float total = 0;
        for (GOE goe : list) {
            total += getGOE(season, goe.getScale());
        }

        // Going through Float.toString keeps the float's short decimal form, not its full binary
        // expansion, before rounding.
        BigDecimal meanGOE = list.size() > 0 ? new BigDecimal(Float.toString(total/list.size())).setScale(2,
                RoundingMode.HALF_UP) : new BigDecimal(0);
        return meanGOE.floatValue();
    }

    public int getNoOfJudges() {
        return noOfJudges;
    }

    /**
     * Resizes elementGOE in the same call, so the judge count and the mark storage stay in step.
     */
    public void setNoOfJudges(int noOfJudges) {
        this.noOfJudges = noOfJudges;
        elementGOE.changeSize(noOfJudges);
    }
}
