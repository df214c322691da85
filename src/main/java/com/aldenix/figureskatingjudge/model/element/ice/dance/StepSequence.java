/*
 * Models one ice dance step sequence element: pattern, execution style, level, invalid flag and
 * gender, with base value and GOE looked up in StepSequenceValues. The same fields travel three
 * ways: into a Parcel after the BaseElement fields, into the abbreviation shown for the element,
 * and into a StepSequenceRealm row where the enums are stored by name. createElementRealm and
 * getElement take the sequence or row as a parameter, so StepSequenceCombo can reuse them for its
 * two linked parts. Updates and loads find rows by id and act only when exactly one row matches.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.StepSequenceValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceRealm;
import com.aldenix.figureskatingjudge.model.Gender;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class StepSequence extends BaseElement implements Parcelable {

    /**
     * Track shapes; PATTERN_DANCE also suppresses the execution prefix in getAbbreviation.
     */
    public enum Pattern {
        MIDLINE("MiSt"),
        DIAGONAL("DiSt"),
        CIRCULAR("CiSt"),
        SERPENTINE("SeSt"),
        PATTERN_DANCE("PSt");

        private String abbreviation;

        Pattern(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }

    /**
     * IN_HOLD contributes no prefix, and ONE_FOOT_STEP replaces the pattern code in
     * getAbbreviation.
     */
    public enum Execution {
        IN_HOLD(""),
        NOT_TOUCHING("Nt"),
        ONE_FOOT_STEP("OFSt");

        private String abbreviation;

        Execution(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }

    /**
     * Defaults give a midline, in-hold, consolidated sequence at level 0, which prints as "B".
     */
    private Pattern mPattern = Pattern.MIDLINE;
    private Execution mExecution = Execution.IN_HOLD;
    private int mLevel;
    private boolean isInvalid;
    private Gender gender = Gender.CONSOLIDATE;

    public StepSequence() {

    }

    public StepSequence(Gender gender) {
        this.gender = gender;
    }

    /**
     * Reads in exactly the order writeToParcel writes: BaseElement fields through parcel, then
     * level, invalid byte, pattern, execution and gender. Changing the order on one side only
     * corrupts every field that follows.
     */
    protected StepSequence(Parcel in) {
        parcel(in);
        mLevel = in.readInt();
        isInvalid = in.readByte() != 0;
        mPattern = (Pattern) in.readSerializable();
        mExecution = (Execution) in.readSerializable();
        gender = (Gender) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(mLevel);
        // Written as 1 or 0 and read back with any nonzero byte meaning true.
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeSerializable(mPattern);
        dest.writeSerializable(mExecution);
        dest.writeSerializable(gender);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StepSequence> CREATOR = new Creator<StepSequence>() {
        @Override
        public StepSequence createFromParcel(Parcel in) {
            return new StepSequence(in);
        }

        @Override
        public StepSequence[] newArray(int size) {
            return new StepSequence[size];
        }
    };

    @Override
    public float getBaseValue(Season season) {
        return StepSequenceValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int goe) {
        return StepSequenceValues.getGOE(this, goe, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public String getAbbreviation() {

        // Three optional pieces: the execution code unless the pattern is PATTERN_DANCE, the
        // pattern code unless the execution is ONE_FOOT_STEP, then the gender text and the level,
        // with 0 shown as "B". For example NOT_TOUCHING, DIAGONAL, level 3 gives "Nt" + "DiSt" +
        // gender text + "3", and ONE_FOOT_STEP, MIDLINE, level 0 gives "OFSt" + gender text + "B".
        return (mPattern == Pattern.PATTERN_DANCE ? "" : mExecution.getAbbreviation()) +
                (mExecution != Execution.ONE_FOOT_STEP ? mPattern.getAbbreviation() : "") +
                gender.getText() + (mLevel == 0 ? "B" : mLevel);

    }

    @Override
    public String getAbbreviationWithError() {
        return getAbbreviation() + (isInvalid() ? "*" : "");
    }

    @Override
    public String getSimpleName() {
        return StepSequence.class.getSimpleName();
    }

    public Pattern getPattern() {
        return mPattern;
    }

    public void setPattern(Pattern pattern) {
        mPattern = pattern;
    }

    public Execution getExecution() {
        return mExecution;
    }

    public void setExecution(Execution execution) {
        mExecution = execution;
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

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Returns the id field so the caller gets the key the new row was stored under. Realm only
     * allows createObject inside an open write transaction.
     */
    @Override
    public String createElementInDatabase(Realm realm) {
        createElementRealm(realm, this);
        return id;
    }

    /**
     * Works on the given sequence rather than this, so a combo can store each part as its own row.
     * Pattern, execution and gender are saved with toString and restored with valueOf, which
     * accepts only an exact constant name. The scale goes into the goe column, and the element GOE
     * is saved as a hex string from GOEConverter.
     */
    protected StepSequenceRealm createElementRealm(Realm realm, StepSequence stepSequence){
        StepSequenceRealm stepSequenceRealm = realm.createObject(StepSequenceRealm.class);
        stepSequenceRealm.realmSet$id(stepSequence.getId());
        stepSequenceRealm.realmSet$goe(stepSequence.getScale());
        stepSequenceRealm.realmSet$level(stepSequence.getLevel());
        stepSequenceRealm.realmSet$isInvalid(stepSequence.isInvalid());
        stepSequenceRealm.realmSet$pattern(stepSequence.getPattern().toString());
        stepSequenceRealm.realmSet$execution(stepSequence.getExecution().toString());
        stepSequenceRealm.realmSet$gender(stepSequence.getGender().toString());
        stepSequenceRealm.realmSet$elementGOE(GOEConverter.convertToHexString(stepSequence.getElementGOE()));
        return stepSequenceRealm;
    }

    /**
     * Finds the row by this object's id but copies values from baseElement, which must be a
     * StepSequence or the cast throws ClassCastException. When zero rows or several rows match,
     * nothing is written.
     */
    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        RealmResults<StepSequenceRealm> results = realm.where(StepSequenceRealm.class).equalTo("id", id).findAll();
        StepSequence stepSequence = (StepSequence) baseElement;
        if(results.size() == 1) {
            results.get(0).realmSet$id(stepSequence.getId());
            results.get(0).realmSet$goe(stepSequence.getScale());
            results.get(0).realmSet$level(stepSequence.getLevel());
            results.get(0).realmSet$isInvalid(stepSequence.isInvalid());
            results.get(0).realmSet$pattern(stepSequence.getPattern().toString());
            results.get(0).realmSet$execution(stepSequence.getExecution().toString());
            results.get(0).realmSet$gender(stepSequence.getGender().toString());
            results.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(stepSequence.getElementGOE()));
        }
    }

    /**
     * Never returns null: when the id matches zero or several rows, the result is a default
     * StepSequence. A stored enum string that is not a constant name makes valueOf throw
     * IllegalArgumentException.
     */
    public static StepSequence getElementFromDatabase(Realm realm, String id) {
        RealmResults<StepSequenceRealm> results = realm.where(StepSequenceRealm.class).equalTo("id", id).findAll();
        StepSequence stepSequence = new StepSequence();
        if(results.size() == 1) {
            stepSequence.setId(results.get(0).realmGet$id());
            stepSequence.setInvalid(results.get(0).realmGet$isInvalid());
            stepSequence.setScale(results.get(0).realmGet$goe());
            stepSequence.setLevel(results.get(0).realmGet$level());
            stepSequence.setPattern(Pattern.valueOf(results.get(0).realmGet$pattern()));
            stepSequence.setExecution(Execution.valueOf(results.get(0).realmGet$execution()));
            stepSequence.setGender(Gender.valueOf(results.get(0).realmGet$gender()));
            stepSequence.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));
        }
        return stepSequence;
    }

    /**
     * Converts a row already in hand, such as a combo's linked part, without running a query.
     * Because there is no empty case, a null row fails with NullPointerException.
     */
    public static StepSequence getElement(StepSequenceRealm stepSequenceRealm){
        StepSequence stepSequence = new StepSequence();
        stepSequence.setId(stepSequenceRealm.realmGet$id());
        stepSequence.setInvalid(stepSequenceRealm.realmGet$isInvalid());
        stepSequence.setScale(stepSequenceRealm.realmGet$goe());
        stepSequence.setLevel(stepSequenceRealm.realmGet$level());
        stepSequence.setPattern(Pattern.valueOf(stepSequenceRealm.realmGet$pattern()));
        stepSequence.setExecution(Execution.valueOf(stepSequenceRealm.realmGet$execution()));
        stepSequence.setGender(Gender.valueOf(stepSequenceRealm.realmGet$gender()));
        stepSequence.setElementGOE(GOEConverter.getElementGOE(stepSequenceRealm.realmGet$elementGOE()));
        return stepSequence;
    }
}
