/*
 * Models an ice dance lift by lift type, level and invalid flag, with base value and GOE taken
 * from DanceLiftValues for a season. Its abbreviation combines the type code, "Li" and the level.
 * Values move across Android components as a Parcelable and are read from and written to a
 * DanceLiftRealm row found by id. The parcel carries the level, invalid flag and lift type; the
 * row also holds the judges' GOE encoded by GOEConverter.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.DanceLiftValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class DanceLift extends BaseElement implements Parcelable {

    public enum DanceLiftType {
        STATIONARY("Sta"), STRAIGHT_LINE("Sl"), CURVE("Cu"), ROTATIONAL("Ro"),
        /**
         * EMPTY has an empty code, so its abbreviation starts directly with "Li".
         */
        EMPTY("");

        String abbreviation;
        DanceLiftType(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

    }

    private DanceLiftType mLiftType = DanceLiftType.STATIONARY;
    /**
     * Starts at level 1; only level 0 is shown as "B" in the abbreviation.
     */
    private int mLevel = 1;
    private boolean isInvalid;

    public DanceLift() {
    }

    /**
     * Reads level, invalid flag byte and lift type in the order writeToParcel writes them; the
     * inherited fields keep their initial values, including a fresh random id.
     */
    protected DanceLift(Parcel in) {
        mLevel = in.readInt();
        isInvalid = in.readByte() != 0;
        mLiftType = (DanceLiftType) in.readSerializable();
    }

    public static final Creator<DanceLift> CREATOR = new Creator<DanceLift>() {
        @Override
        public DanceLift createFromParcel(Parcel in) {
            return new DanceLift(in);
        }

        @Override
        public DanceLift[] newArray(int size) {
            return new DanceLift[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLevel);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeSerializable(mLiftType);
    }

    @Override
    public float getBaseValue(Season season) {
        return DanceLiftValues.getBaseValue(this, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public float getGOE(Season season, int goeScale) {
        return DanceLiftValues.getGOE(this, goeScale, season);
    }

    /**
     * Gives the same result as getGOE(Season, int), taking the arguments in the other order.
     */
    public float getGOE(int goeScale, Season season) {
        return DanceLiftValues.getGOE(this, goeScale, season);
    }

    @Override
    public String getAbbreviation() {
        // For example CURVE at level 3 gives "CuLi3", STATIONARY at level 0 gives "StaLiB", and
        // EMPTY at level 2 gives "Li2".
        return mLiftType.getAbbreviation() + "Li" + (getLevel() == 0 ? "B" : mLevel);
    }

    @Override
    public String getAbbreviationWithError() {
        return getAbbreviation() + (isInvalid ? "*" : "");
    }

    @Override
    public String getSimpleName() {
        return DanceLift.class.getSimpleName();
    }

    public DanceLiftType getLiftType() {
        return mLiftType;
    }

    public void setLiftType(DanceLiftType liftType) {
        mLiftType = liftType;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        // Finds the row by this element's id and copies level, flag, type and encoded GOE from
        // baseElement, which must be a DanceLift or the cast throws; zero or several matches leave
        // the database unchanged.
        RealmResults<DanceLiftRealm> resultsLift = realm.where(DanceLiftRealm.class)
                .equalTo("id", id).findAll();
        DanceLift lift = (DanceLift) baseElement;

        if (resultsLift.size() == 1) {
            final DanceLiftRealm danceLiftRealm = resultsLift.get(0);
            danceLiftRealm.realmSet$level(lift.getLevel());
            danceLiftRealm.realmSet$isInvalid(lift.isInvalid());
            danceLiftRealm.realmSet$liftType(lift.getLiftType().toString());
            danceLiftRealm.realmSet$elementGOE(GOEConverter.convertToHexString(lift.getElementGOE()));
        }
    }

    public static DanceLift getElementFromDatabase(Realm realm, String id) {
        RealmResults<DanceLiftRealm> resultsLift = realm.where(DanceLiftRealm.class)
                .equalTo("id", id).findAll();
        // If exactly one row matches, its level, flag, type and GOE are copied in; otherwise the
        // defaults remain: STATIONARY, level 1, not invalid.
        DanceLift lift = new DanceLift();
        if (resultsLift.size() == 1) {
            DanceLiftRealm liftRealm = resultsLift.get(0);
            lift.setInvalid(liftRealm.realmGet$isInvalid());
            lift.setLevel(liftRealm.realmGet$level());
            lift.setLiftType(DanceLift.DanceLiftType.valueOf(liftRealm.realmGet$liftType()));
            lift.setElementGOE(GOEConverter.getElementGOE(liftRealm.realmGet$elementGOE()));
        }
        return lift;
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        return null;
    }
}
