/*
 * Models an ice dance spin as a level, an invalid flag and a combination flag. Base value and GOE
 * are worked out by DanceSpinValues from this object and a season. The same fields are written to
 * a Parcel in a fixed order and copied into a DanceSpinRealm record matched by id.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.DanceSpinValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceSpinRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class DanceSpin extends BaseElement implements Parcelable {

    public static final Creator<DanceSpin> CREATOR = new Creator<DanceSpin>() {
        @Override
        public DanceSpin createFromParcel(Parcel in) {
            return new DanceSpin(in);
        }

        @Override
        public DanceSpin[] newArray(int size) {
            return new DanceSpin[size];
        }
    };
    private boolean isInvalid;
    private boolean isCombination;
    /**
     * A new spin starts at level 1. Level 0 is shown as "B" in the abbreviation.
     */
    private int mLevel = 1;

    public DanceSpin(){

    }

    /**
     * The read order must match writeToParcel: base data through parcel(in), then invalid,
     * combination and level. Each boolean travels as one byte, and any nonzero byte reads as true.
     */
    protected DanceSpin(Parcel in) {
        parcel(in);
        isInvalid = in.readByte() != 0;
        isCombination = in.readByte() != 0;
        mLevel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte((byte) (isInvalid ? 1 : 0)); //0 for false, 1 for true
        parcel.writeByte((byte) (isCombination ? 1 : 0)); //0 for false, 1 for true
        parcel.writeInt(mLevel);
    }

    @Override
    public float getBaseValue(Season season) {
        return DanceSpinValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int goeScale) {
        return DanceSpinValues.getGOE(this, goeScale, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public String getAbbreviation() {
        // Prefix and level are joined, so a combination spin at level 3 gives "CoSp3" and a plain
        // spin at level 0 gives "SpB". Any other level, including a negative one, is printed as
        // its number.
        return (isCombination ? "CoSp" : "Sp") + (mLevel == 0 ? "B" : String.valueOf(mLevel));
    }

    @Override
    public String getAbbreviationWithError() {
        // An invalid spin gets a trailing "*", so "Sp2" becomes "Sp2*".
        return getAbbreviation() + (isInvalid() ? "*" : "");
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public boolean isCombination() {
        return isCombination;
    }

    public void setCombination(boolean combination) {
        isCombination = combination;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    @Override
    public String createElementInDatabase(Realm realm) {

        // createObject needs an open Realm write transaction, which the caller must provide.
        DanceSpinRealm elementRealm = realm.createObject(DanceSpinRealm.class);

        elementRealm.realmSet$id(getId());
        elementRealm.realmSet$goe(getScale());
        elementRealm.realmSet$level(getLevel());
        elementRealm.realmSet$isInvalid(isInvalid());
        elementRealm.realmSet$isCombination(isCombination());
        elementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));

        return id;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement newElement) {
        // The record is matched by this spin's id. If there is no record or several share the id,
        // the update is skipped silently. The cast throws ClassCastException for any other element
        // type.
        final RealmResults<DanceSpinRealm> elements = realm.where(DanceSpinRealm.class).equalTo("id", id).findAll();
        DanceSpin element = (DanceSpin) newElement;

        if (elements.size() == 1) {
            elements.get(0).realmSet$id(element.getId());
            elements.get(0).realmSet$goe(element.getScale());
            elements.get(0).realmSet$level(element.getLevel());
            elements.get(0).realmSet$isInvalid(element.isInvalid());
            elements.get(0).realmSet$isCombination(element.isCombination());
            elements.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(element.getElementGOE()));
        }
    }

    /**
     * Never returns null. If not exactly one record matches elementID, the caller gets a default
     * spin at level 1 with both flags false.
     */
    public static DanceSpin getElementFromDatabase(Realm realm, String elementID) {
        final RealmResults<DanceSpinRealm> results = realm.where(DanceSpinRealm.class).equalTo("id", elementID).findAll();

        DanceSpin element = new DanceSpin();
        if (results.size() == 1) {
            element.setId(results.get(0).realmGet$id());
            element.setInvalid(results.get(0).realmGet$isInvalid());
            element.setScale(results.get(0).realmGet$goe());
            element.setLevel(results.get(0).realmGet$level());
            element.setCombination(results.get(0).realmGet$isCombination());
            element.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));
        }

        return element;
    }

    @Override
    public String getSimpleName() {
        return DanceSpin.class.getSimpleName();
    }
}
