/*
 * Models a twizzles element in ice dance: type, level, invalid flag and gender, with base value
 * and GOE taken from TwizzlesValues. The abbreviation is the type code, then the gender text, then
 * the level. Fields are parcelled after the BaseElement ones and persisted to a TwizzlesRealm row,
 * with the enums stored by name. The element GOE column is written and read only when the gender
 * is CONSOLIDATE.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.TwizzlesValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm;
import com.aldenix.figureskatingjudge.model.Gender;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class Twizzles extends BaseElement implements Parcelable {

    public enum TwizzlesType {
        STANDARD("STw"),
        SEQUENTIAL("SqTw"),
        SYNCHRONIZED("SyTw");

        String text;

        TwizzlesType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Level starts at 1, unlike StepSequence, which starts at 0. Level 0 prints as "B".
     */
    private int mLevel = 1;
    private boolean isInvalid;
    private TwizzlesType twizzlesType = TwizzlesType.STANDARD;
    private Gender gender = Gender.CONSOLIDATE;

    public Twizzles() {
    }

    /**
     * Must read in the same order writeToParcel writes: BaseElement fields first, then level,
     * invalid byte, type and gender.
     */
    protected Twizzles(Parcel in) {
        parcel(in);
        mLevel = in.readInt();
        isInvalid = in.readByte() != 0;
        twizzlesType = (TwizzlesType) in.readSerializable();
        gender = (Gender) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(mLevel);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeSerializable(twizzlesType);
        dest.writeSerializable(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Twizzles> CREATOR = new Creator<Twizzles>() {
        @Override
        public Twizzles createFromParcel(Parcel in) {
            return new Twizzles(in);
        }

        @Override
        public Twizzles[] newArray(int size) {
            return new Twizzles[size];
        }
    };

    @Override
    public float getBaseValue(Season season) {
        return TwizzlesValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int goe) {
        return TwizzlesValues.getGOE(this, goe, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public String getAbbreviation() {
        // For example SYNCHRONIZED at level 4 gives "SyTw" + gender text + "4", while level 0
        // would end in "B" instead.
        return twizzlesType.getText() + gender.getText() + (mLevel == 0 ? "B" : mLevel);
    }

    @Override
    public String getAbbreviationWithError() {
        return getAbbreviation() + (isInvalid ? "*" : "");
    }

    @Override
    public String getSimpleName() {
        return Twizzles.class.getSimpleName();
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

    public TwizzlesType getTwizzlesType() {
        return twizzlesType;
    }

    public void setTwizzlesType(TwizzlesType twizzlesType) {
        this.twizzlesType = twizzlesType;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Stores the id, the scale as goe, the level, the flag and both enums by their toString names.
     * It uses createObject, so it must run inside a write transaction.
     */
    @Override
    public String createElementInDatabase(Realm realm) {
        TwizzlesRealm twizzlesRealm = realm.createObject(TwizzlesRealm.class);
        twizzlesRealm.realmSet$id(getId());
        twizzlesRealm.realmSet$goe(getScale());
        twizzlesRealm.realmSet$level(getLevel());
        twizzlesRealm.realmSet$isInvalid(isInvalid());
        twizzlesRealm.realmSet$twizzlesGender(getGender().toString());
        twizzlesRealm.realmSet$twizzlesType(getTwizzlesType().toString());
        // Element GOE is only kept for consolidated twizzles
        if(getGender() == Gender.CONSOLIDATE){
            twizzlesRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
        }
        return id;
    }

    /**
     * Looks up the row by this id but copies values from baseElement, which must be a Twizzles.
     * The gender check reads the string just written, so it follows the new gender rather than the
     * previously stored one.
     */
    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        RealmResults<TwizzlesRealm> results = realm.where(TwizzlesRealm.class).equalTo("id", id).findAll();
        Twizzles twizzles = (Twizzles) baseElement;
        if(results.size() == 1){
            results.get(0).realmSet$id(twizzles.getId());
            results.get(0).realmSet$goe(twizzles.getScale());
            results.get(0).realmSet$level(twizzles.getLevel());
            results.get(0).realmSet$isInvalid(twizzles.isInvalid());
            results.get(0).realmSet$twizzlesGender(twizzles.gender.toString());
            results.get(0).realmSet$twizzlesType(twizzles.twizzlesType.toString());
            // The string comparison requires the stored gender to equal CONSOLIDATE's toString
            // exactly.
            if(results.get(0).realmGet$twizzlesGender().equals(Gender.CONSOLIDATE.toString())){
                results.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(twizzles.getElementGOE()));
            }
        }
    }

    /**
     * When the id matches zero or several rows, the result is a default Twizzles: level 1,
     * STANDARD, CONSOLIDATE. For rows of any other gender, elementGOE is left unset.
     */
    public static Twizzles getElementFromDatabase(Realm realm, String id) {
        RealmResults<TwizzlesRealm> results = realm.where(TwizzlesRealm.class).equalTo("id", id).findAll();
        final Twizzles twizzles = new Twizzles();
        if(results.size() == 1) {
            twizzles.setId(results.get(0).realmGet$id());
            twizzles.setInvalid(results.get(0).realmGet$isInvalid());
            twizzles.setScale(results.get(0).realmGet$goe());
            twizzles.setLevel(results.get(0).realmGet$level());
            twizzles.setTwizzlesType(TwizzlesType.valueOf(results.get(0).realmGet$twizzlesType()));
            twizzles.setGender(Gender.valueOf(results.get(0).realmGet$twizzlesGender()));
            if(results.get(0).realmGet$twizzlesGender().equals(Gender.CONSOLIDATE.toString())){
                twizzles.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));
            }
        }
        return twizzles;
    }

    /**
     * Uses the same mapping as getElementFromDatabase for a row already in hand. A null row or a
     * null stored gender throws NullPointerException.
     */
    public static Twizzles getElement(TwizzlesRealm twizzlesRealm){
        Twizzles twizzles = new Twizzles();
        twizzles.setId(twizzlesRealm.realmGet$id());
        twizzles.setInvalid(twizzlesRealm.realmGet$isInvalid());
        twizzles.setScale(twizzlesRealm.realmGet$goe());
        twizzles.setLevel(twizzlesRealm.realmGet$level());
        twizzles.setTwizzlesType(TwizzlesType.valueOf(twizzlesRealm.realmGet$twizzlesType()));
        twizzles.setGender(Gender.valueOf(twizzlesRealm.realmGet$twizzlesGender()));
        if(twizzlesRealm.realmGet$twizzlesGender().equals(Gender.CONSOLIDATE.toString())){
            twizzles.setElementGOE(GOEConverter.getElementGOE(twizzlesRealm.realmGet$elementGOE()));
        }
        return twizzles;
    }
}
