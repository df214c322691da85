/*
 * Models a pair twist lift with a rotation count, level and downgrade and invalid flags on top of
 * BaseElement's data. It builds its abbreviation and hands base value and GOE to TwistLiftValues
 * per Season. The element moves through Parcels and persists as a TwistLiftRealm row.
 * createElementInDatabase inserts the row, getElementFromDatabase rebuilds an element from a row
 * found by id, and updateElementInDatabase overwrites an existing row.
 */
package com.aldenix.figureskatingjudge.model.element.twist;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.TwistLiftValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.twist.lift.TwistLiftRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class TwistLiftElement extends BaseElement implements Parcelable {

    public static final Creator<TwistLiftElement> CREATOR = new Creator<TwistLiftElement>() {
        @Override
        public TwistLiftElement createFromParcel(Parcel in) {
            return new TwistLiftElement(in);
        }

        @Override
        public TwistLiftElement[] newArray(int size) {
            return new TwistLiftElement[size];
        }
    };
    private int mLevel;
    private boolean isInvalid;
    private boolean isDowngraded;
    /**
     * Defaults to one rotation, which is also what an element built from a missing row keeps.
     */
    private int mRotation = 1;

    public TwistLiftElement() {

    }

    /**
     * Base data is read first to match writeToParcel, which writes super's data before anything
     * else. Level, rotation and the two flag bytes then follow in the same order they are written.
     */
    protected TwistLiftElement(Parcel in) {
        parcel(in);
        mLevel = in.readInt();
        mRotation = in.readInt();
        isInvalid = in.readByte() != 0;
        isDowngraded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mLevel);
        dest.writeInt(mRotation);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeByte((byte) (isDowngraded ? 1 : 0));
    }

    @Override
    public float getBaseValue(Season season) {
        return TwistLiftValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int index) {
        return TwistLiftValues.getGOE(this, index, season);
    }

    @Override
    public String getAbbreviation() {
        return (String.valueOf(mRotation) + "Tw" + (mLevel == 0 ? "B" : String.valueOf(mLevel)));
    }

    @Override
    public String getAbbreviationWithError() {
        return getAbbreviation() + (isDowngraded() ? "<<" : "") + (isInvalid() ? "*" : "");
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    public int getLevel() {
        return mLevel;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getRotation() {
        return mRotation;
    }

    public void setRotation(int rotation) {
        mRotation = rotation;
    }

    public boolean isDowngraded() {
        return isDowngraded;
    }

    public void setDowngraded(boolean downgraded) {
        isDowngraded = downgraded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires an open Realm write transaction. It stores the scale as goe, the flags, level and
     * rotation, and the GOE as a GOEConverter string, then returns the id.
     */
    @Override
    public String createElementInDatabase(Realm realm) {
        TwistLiftRealm object = realm.createObject(TwistLiftRealm.class);

        object.realmSet$id(getId());
        object.realmSet$goe(getScale());
        object.realmSet$isDowngraded(isDowngraded());
        object.realmSet$isInvalid(isInvalid());
        object.realmSet$level(getLevel());
        object.realmSet$rotation(getRotation());

        object.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));

        return id;
    }

    /**
     * Always returns a new element. Unless exactly one row has the id, the element keeps its
     * defaults (rotation 1, level 0, both flags false) and setId is never called.
     */
    public static TwistLiftElement getElementFromDatabase(Realm realm, String twistLiftElementID) {
        RealmResults<TwistLiftRealm> search = realm.where(TwistLiftRealm.class).equalTo("id", twistLiftElementID).findAll();

        TwistLiftElement twistLiftElement = new TwistLiftElement();

        if (search.size() == 1) {
            TwistLiftRealm realmObj = search.get(0);

            twistLiftElement.setDowngraded(realmObj.realmGet$isDowngraded());
            twistLiftElement.setInvalid(realmObj.realmGet$isInvalid());
            twistLiftElement.setRotation(realmObj.realmGet$rotation());
            twistLiftElement.setScale(realmObj.realmGet$goe());
            twistLiftElement.setLevel(realmObj.realmGet$level());
            twistLiftElement.setId(realmObj.realmGet$id());
            twistLiftElement.setElementGOE(GOEConverter.getElementGOE(realmObj.realmGet$elementGOE()));
        }

        return twistLiftElement;
    }

    @Override
    public String getSimpleName() {
        return TwistLiftElement.class.getSimpleName();
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement element) {
        RealmResults<TwistLiftRealm> search = realm.where(TwistLiftRealm.class).equalTo("id", id).findAll();
        TwistLiftElement twistLiftElement = (TwistLiftElement) element;

        if (search.size() == 1) {
            TwistLiftRealm realmObj = search.get(0);

            realmObj.realmSet$id(twistLiftElement.getId());
            realmObj.realmSet$goe(twistLiftElement.getScale());
            realmObj.realmSet$isDowngraded(twistLiftElement.isDowngraded());
            realmObj.realmSet$isInvalid(twistLiftElement.isInvalid());
            realmObj.realmSet$level(twistLiftElement.getLevel());
            realmObj.realmSet$rotation(twistLiftElement.getRotation());

            realmObj.realmSet$elementGOE(GOEConverter.convertToHexString(twistLiftElement.getElementGOE()));
        }
    }
}
