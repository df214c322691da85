/*
 * Models an ice dance choreographic element, described by its type and an invalid flag on top of
 * the shared id, GOE scale and per-judge GOE from BaseElement. Base value and GOE come from
 * ChoreoElementValues for a given season. The element travels as a Parcelable and is stored as a
 * ChoreoRealm row keyed by id, with the type kept by enum name and the judges' GOE encoded by
 * GOEConverter.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.ChoreoElementValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.ChoreoRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChoreoElement extends BaseElement implements Parcelable {

    public static final Creator<ChoreoElement> CREATOR = new Creator<ChoreoElement>() {
        @Override
        public ChoreoElement createFromParcel(Parcel in) {
            return new ChoreoElement(in);
        }

        @Override
        public ChoreoElement[] newArray(int size) {
            return new ChoreoElement[size];
        }
    };
    private Type mType = Type.DANCE_LIFT;
    private boolean isInvalid;
    public ChoreoElement() {
    }

    /**
     * Reading order must match writeToParcel: base fields through parcel, then the invalid flag
     * byte, then the type.
     */
    protected ChoreoElement(Parcel in) {
        parcel(in);
        isInvalid = in.readByte() != 0;
        mType = (Type) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeSerializable(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getBaseValue(Season season) {
        return ChoreoElementValues.getBaseValue(this, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public float getGOE(Season season, int goeScale) {
        return ChoreoElementValues.getGOE(this, goeScale, season);
    }

    @Override
    public String getAbbreviation() {
        // The result always ends in "1", e.g. SPIN gives "ChSp1" and TWIZZLE gives "ChTw1".
        return "Ch" + getType().getAbbreviation() + "1";
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        // Must run inside a Realm write transaction, as createObject requires; returns the
        // element's own id.
        ChoreoRealm choreoRealm
                = realm.createObject(ChoreoRealm.class);
        choreoRealm.realmSet$id(getId());
        choreoRealm.realmSet$goe(getScale());
        choreoRealm.realmSet$isInvalid(isInvalid());
        // The type is stored by enum name so getElementFromDatabase can restore it with valueOf.
        choreoRealm.realmSet$type(getType().toString());
        choreoRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
        return id;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        // Looks up the row by this element's id but writes the id and other values of baseElement,
        // which must be a ChoreoElement or the cast throws; with zero or several matches nothing
        // changes.
        RealmResults<ChoreoRealm> results = realm.where(ChoreoRealm.class)
                .equalTo("id", id).findAll();

        ChoreoElement choreoElement = (ChoreoElement) baseElement;

        if (results.size() == 1) {
            final ChoreoRealm choreoRealm = results.get(0);
            choreoRealm.realmSet$id(choreoElement.getId());
            choreoRealm.realmSet$goe(choreoElement.getScale());
            choreoRealm.realmSet$type(choreoElement.getType().toString());
            choreoRealm.realmSet$isInvalid(choreoElement.isInvalid());
            choreoRealm.realmSet$elementGOE(GOEConverter.convertToHexString(choreoElement.getElementGOE()));
        }
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public static ChoreoElement getElementFromDatabase(Realm realm, String id) {
        RealmResults<ChoreoRealm> results = realm.where(ChoreoRealm.class)
                .equalTo("id", id).findAll();
        // Without exactly one matching row, the result keeps its defaults: DANCE_LIFT, not
        // invalid, and a fresh random id.
        ChoreoElement newChoreoElement = new ChoreoElement();
        if (results.size() == 1) {
            ChoreoRealm choreoRealm = results.get(0);
            newChoreoElement.setId(choreoRealm.realmGet$id());
            newChoreoElement.setInvalid(choreoRealm.realmGet$isInvalid());
            newChoreoElement.setScale(choreoRealm.realmGet$goe());
            newChoreoElement.setType(ChoreoElement.Type.valueOf(choreoRealm.realmGet$type()));
            newChoreoElement.setElementGOE(GOEConverter.getElementGOE(choreoRealm.realmGet$elementGOE()));
        }
        return newChoreoElement;
    }

    @Override
    public String getSimpleName() {
        return ChoreoElement.class.getSimpleName();
    }

    @Override
    public String getAbbreviationWithError() {
        // For example an invalid SLIDE yields "ChSL1*".
        return getAbbreviation() + (isInvalid() ? "*" : "");
    }

    /**
     * Each type holds the code placed between "Ch" and "1" in the abbreviation.
     */
    public enum Type {
        DANCE_LIFT("Li"), SPIN("Sp"), TWIZZLE("Tw"), SLIDE("SL"), CHARACTER_SS("St");

        private String abbreviation;

        Type(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }
}
