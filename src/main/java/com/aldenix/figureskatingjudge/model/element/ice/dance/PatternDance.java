/*
 * Models one section of an ice dance pattern dance: a section number, a rhythm, a level, an
 * invalid flag and four keypoint marks. Base value and GOE come from PatternDanceValues. The
 * abbreviation strings are assembled here from the section, the rhythm's short code, the level and
 * the keypoints. Fields travel through a Parcel in a fixed order and are saved to a
 * PatternDanceRealm record as numbers and enum names, which valueOf turns back into enums on load.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.Constants;
import com.aldenix.figureskatingjudge.constants.PatternDanceValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.PatternDanceRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class PatternDance extends BaseElement implements Parcelable {

    public static final Creator<PatternDance> CREATOR = new Creator<PatternDance>() {
        @Override
        public PatternDance createFromParcel(Parcel in) {
            return new PatternDance(in);
        }

        @Override
        public PatternDance[] newArray(int size) {
            return new PatternDance[size];
        }
    };
    private int mSection = 1;
    private int mLevel = 1;
    /**
     * There is no default rhythm, so setRhythm must be called before getAbbreviation or
     * createElementInDatabase, since both call methods on it.
     */
    private Rhythm mRhythm;
    private boolean isInvalid;
    /**
     * Every keypoint starts as N. All four are kept, parcelled and stored even for rhythms whose
     * abbreviation shows only three.
     */
    private Keypoint keypoint1 = Keypoint.N;
    private Keypoint keypoint2 = Keypoint.N;
    private Keypoint keypoint3 = Keypoint.N;
    private Keypoint keypoint4 = Keypoint.N;

    public PatternDance() {

    }

    /**
     * The read order mirrors writeToParcel exactly: base data, section, level, the invalid byte,
     * then rhythm and the four keypoints as Serializable enums.
     */
    protected PatternDance(Parcel in) {
        parcel(in);
        mSection = in.readInt();
        mLevel = in.readInt();
        isInvalid = in.readByte() != 0;
        mRhythm = (Rhythm) in.readSerializable();
        keypoint1 = (Keypoint) in.readSerializable();
        keypoint2 = (Keypoint) in.readSerializable();
        keypoint3 = (Keypoint) in.readSerializable();
        keypoint4 = (Keypoint) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mSection);
        parcel.writeInt(mLevel);
        parcel.writeByte((byte) (isInvalid ? 1 : 0)); //0 for false, 1 for true
        parcel.writeSerializable(mRhythm);
        parcel.writeSerializable(keypoint1);
        parcel.writeSerializable(keypoint2);
        parcel.writeSerializable(keypoint3);
        parcel.writeSerializable(keypoint4);
    }

    @Override
    public float getBaseValue(Season season) {
        return PatternDanceValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int mark) {
        return PatternDanceValues.getGOE(this, mark, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public String getAbbreviation() {
        // Section, rhythm code and level are joined with no separator. Section 1, TANGO_ROMANTICA
        // and level 2 give "1TR2"; level 0 gives "1TRB".
        return String.valueOf(mSection) + mRhythm.getAbbreviation() + (mLevel == 0 ? "B" : String.valueOf(mLevel));
    }

    @Override
    public String getAbbreviationWithError() {
        return getAbbreviation() + (isInvalid() ? "*" : "");
    }

    /**
     * An invalid element skips the keypoints and returns the starred abbreviation. Otherwise "+kp"
     * and the keypoint names are appended: keypoints Y, N, T, N give "+kpYNTN" for a rhythm in
     * RHYTHM_WITH_4KEYPOINTS and "+kpYNT" for any other.
     */
    public String getAbbreviationWithKeypointAndError(){

        if (isInvalid()){
            return getAbbreviationWithError();
        } else {

            if (Constants.INSTANCE.getRHYTHM_WITH_4KEYPOINTS().contains(getRhythm())){
                return getAbbreviation() + "+kp" + getKeypoint1().toString() + getKeypoint2().toString() + getKeypoint3().toString() + getKeypoint4().toString();
            } else {
                return getAbbreviation() + "+kp" + getKeypoint1().toString() + getKeypoint2().toString() + getKeypoint3().toString();
            }

        }

    }

    public int getSection() {
        return mSection;
    }

    public void setSection(int mSection) {
        this.mSection = mSection;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public Rhythm getRhythm() {
        return mRhythm;
    }

    public void setRhythm(Rhythm mRhythm) {
        this.mRhythm = mRhythm;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public Keypoint getKeypoint1() {
        return keypoint1;
    }

    public void setKeypoint1(Keypoint keypoint1) {
        this.keypoint1 = keypoint1;
    }

    public Keypoint getKeypoint2() {
        return keypoint2;
    }

    public void setKeypoint2(Keypoint keypoint2) {
        this.keypoint2 = keypoint2;
    }

    public Keypoint getKeypoint3() {
        return keypoint3;
    }

    public void setKeypoint3(Keypoint keypoint3) {
        this.keypoint3 = keypoint3;
    }

    public Keypoint getKeypoint4() {
        return keypoint4;
    }

    public void setKeypoint4(Keypoint keypoint4) {
        this.keypoint4 = keypoint4;
    }

    @Override
    public String getSimpleName() {
        return PatternDance.class.getSimpleName();
    }

    @Override
    public String createElementInDatabase(Realm realm) {

        // createObject needs an open Realm write transaction supplied by the caller.
        PatternDanceRealm elementRealm = realm.createObject(PatternDanceRealm.class);

        elementRealm.realmSet$id(getId());
        elementRealm.realmSet$goe(getScale());
        elementRealm.realmSet$level(getLevel());
        elementRealm.realmSet$isInvalid(isInvalid());
        // Rhythm and keypoints are stored as their constant names, since neither enum overrides
        // toString. This lets getElementFromDatabase rebuild them with valueOf.
        elementRealm.realmSet$rhythm(getRhythm().toString());
        elementRealm.realmSet$section(getSection());
        elementRealm.realmSet$keypoint1(getKeypoint1().toString());
        elementRealm.realmSet$keypoint2(getKeypoint2().toString());
        elementRealm.realmSet$keypoint3(getKeypoint3().toString());
        elementRealm.realmSet$keypoint4(getKeypoint4().toString());
        elementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));

        return id;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement newElement) {
        // Finds the record by this element's id and rewrites every field from newElement,
        // including the id. Zero or several matches leave the database unchanged, and a
        // non-PatternDance argument fails the cast.
        final RealmResults<PatternDanceRealm> elements = realm.where(PatternDanceRealm.class).equalTo("id", id).findAll();
        PatternDance element = (PatternDance) newElement;

        if (elements.size() == 1) {
            elements.get(0).realmSet$id(element.getId());
            elements.get(0).realmSet$goe(element.getScale());
            elements.get(0).realmSet$level(element.getLevel());
            elements.get(0).realmSet$isInvalid(element.isInvalid());
            elements.get(0).realmSet$section(element.getSection());
            elements.get(0).realmSet$rhythm(element.getRhythm().toString());
            elements.get(0).realmSet$keypoint1(element.getKeypoint1().toString());
            elements.get(0).realmSet$keypoint2(element.getKeypoint2().toString());
            elements.get(0).realmSet$keypoint3(element.getKeypoint3().toString());
            elements.get(0).realmSet$keypoint4(element.getKeypoint4().toString());
            elements.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(element.getElementGOE()));
        }
    }

    /**
     * If not exactly one record has elementID, a default element is returned with section 1, level
     * 1, all keypoints N and no rhythm.
     */
    public static PatternDance getElementFromDatabase(Realm realm, String elementID) {
        final RealmResults<PatternDanceRealm> results = realm.where(PatternDanceRealm.class).equalTo("id", elementID).findAll();
        PatternDance element = new PatternDance();

        if (results.size() == 1) {
            element.setId(results.get(0).realmGet$id());
            element.setInvalid(results.get(0).realmGet$isInvalid());
            element.setScale(results.get(0).realmGet$goe());
            element.setLevel(results.get(0).realmGet$level());
            element.setSection(results.get(0).realmGet$section());
            // valueOf throws IllegalArgumentException if the stored name matches no Rhythm
            // constant, for example after a constant is renamed.
            element.setRhythm(Rhythm.valueOf(results.get(0).realmGet$rhythm()));
            element.setKeypoint1(Keypoint.valueOf(results.get(0).realmGet$keypoint1()));
            element.setKeypoint2(Keypoint.valueOf(results.get(0).realmGet$keypoint2()));
            element.setKeypoint3(Keypoint.valueOf(results.get(0).realmGet$keypoint3()));
            element.setKeypoint4(Keypoint.valueOf(results.get(0).realmGet$keypoint4()));
            element.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));
        }

        return element;
    }

    /**
     * The constant names themselves are appended to abbreviations and saved to the database, so
     * renaming a constant changes both the displayed text and what older records can be read back
     * as.
     */
    public enum Keypoint {
        N,
        Y,
        T
    }

    public enum Rhythm {
        RHUMBA("RH"),
        CHA_CHA_CONGELADO("CC"),
        ARGENTINE_TANGO("A"),
        TANGO_ROMANTICA("TR"),
        TEA_TIME_FOXTROT("TTF"),
        FINNSTEP("FS");

        /**
         * The short code placed between section and level in getAbbreviation. The database stores
         * the constant name, not this code.
         */
        String abbreviation;

        Rhythm(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }
}
