/*
 * Represents a single jump as a jump type, a rotation count and a set of recorded errors, and
 * scores it by passing itself and the season to JumpValues. The abbreviation is built from the
 * rotation count and the type code, and error markers are appended in a fixed order. Edge errors
 * are kept only for Lutz and Flip, and a sequence takes no errors at all. Parcels carry the
 * rotation count, then the type as a Serializable, then the errors.
 */
package com.aldenix.figureskatingjudge.model.element.jump;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.JumpValues;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;

public class Jump extends BaseElement implements Parcelable {

    /**
     * EMPTY means no jump has been chosen: the abbreviation is "" and isClean returns false.
     */
    private JumpType mJumpType;
    private JumpError mJumpError;
    /**
     * Starts at 1 in the default constructor and again after resetToEmpty; no range is checked.
     */
    private int mRotationCount;

    public Jump() {
        mRotationCount = 1;
        mJumpType = JumpType.EMPTY;
        mJumpError = new JumpError();
    }
    public Jump(int rotationCount, JumpType jumpType) {
        mRotationCount = rotationCount;
        mJumpType = jumpType;
        mJumpError = new JumpError();
    }

    /**
     * Read order must match writeToParcel: rotation count, type, errors.
     */
    protected Jump(Parcel in) {
        mRotationCount = in.readInt();
        mJumpType = (JumpType) in.readSerializable();
        mJumpError = in.readParcelable(JumpError.class.getClassLoader());
    }

    public static final Creator<Jump> CREATOR = new Creator<Jump>() {
        @Override
        public Jump createFromParcel(Parcel in) {
            return new Jump(in);
        }

        @Override
        public Jump[] newArray(int size) {
            return new Jump[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRotationCount);
        dest.writeSerializable(mJumpType);
        dest.writeParcelable(mJumpError, 0);
    }

    public void resetToEmpty() {
        setJumpType(JumpType.EMPTY);
        setRotationCount(1);
        mJumpError = new JumpError();
    }

    /**
     * Type and rotation count are copied by value, but the error object is shared, so adding or
     * removing an error on either jump afterwards changes both.
     */
    public void copy(Jump jump) {
        setJumpType(jump.getJumpType());
        setRotationCount(jump.getRotationCount());
        mJumpError = jump.mJumpError;
    }

    @Override
    public float getBaseValue(Season season) {
        return JumpValues.getBaseValue(this, season);
    }

    /**
     * Gives the same result as getGOE(Season, int); only the order of the arguments differs.
     */
    public float getGOE(int judgeGoe, Season season) {
        return JumpValues.getGOE(this, judgeGoe, season);
    }

    @Override
    public float getGOE(Season season, int judgeGoe) {
        return JumpValues.getGOE(this, judgeGoe, season);
    }

    @Override
    public String getAbbreviation() {
        // A triple Lutz gives "3Lz", while a SEQ jump gives "SEQ" whatever its rotation count.
        if(mJumpType == JumpType.EMPTY) return "";
        if(!isSequence()) {
            return "" + mRotationCount + mJumpType.getAbbreviation();
        } else {
            return "SEQ";
        }
    }

    @Override
    public String getAbbreviationWithError() {
        // An invalid jump shows only "*" after its abbreviation, and no other markers are added.
        // Otherwise markers follow in the order <, <<, e, !, +REP, so a triple Flip stored as
        // UNDERROTATED and WRONG_EDGE gives "3F<e".
        if(isInvalid()) return getAbbreviation() + "*";
        if(isSequence()) return "SEQ";

        String abbr = getAbbreviation();
        if(isUnderrotated()) abbr += "<";
        if(isDowngraded()) abbr +="<<";
        if(isWrongEdge()) abbr +="e";
        if(isNotClearEdge()) abbr +="!";
        if(isRepeated()) abbr +="+REP";
        return abbr;
    }

    /**
     * The type is checked at the moment of the call, so set the jump type before adding edge
     * errors or those errors are silently dropped.
     */
    public void addJumpError(JumpError.JumpErrorEnum ...errors) {
        if(isSequence()) return;

        for(JumpError.JumpErrorEnum error : errors) {
            if(error == JumpError.JumpErrorEnum.NOT_CLEAR_EDGE || error == JumpError.JumpErrorEnum.WRONG_EDGE) {
                if(mJumpType == JumpType.LUTZ || mJumpType == JumpType.FLIP) {
                    mJumpError.addJumpError(error);
                }
            } else {
                mJumpError.addJumpError(error);
            }
        }
    }

    public void removeJumpError(JumpError.JumpErrorEnum error) {
        mJumpError.remove(error);
    }

    public boolean isUnderrotated() {
        return mJumpError.contains(JumpError.JumpErrorEnum.UNDERROTATED);
    }

    public boolean isDowngraded() {
        return mJumpError.contains(JumpError.JumpErrorEnum.DOWNGRADED);
    }

    public boolean isRepeated() {
        return mJumpError.contains(JumpError.JumpErrorEnum.REPEATED);
    }

    /**
     * An edge error stored while the type was Lutz or Flip stays stored after the type changes,
     * but this method then reports false.
     */
    public boolean isWrongEdge() {
        if(mJumpType == JumpType.LUTZ || mJumpType == JumpType.FLIP) {
            return mJumpError.contains(JumpError.JumpErrorEnum.WRONG_EDGE);
        }
        return false;
    }

    public boolean isNotClearEdge() {
        if(mJumpType == JumpType.LUTZ || mJumpType == JumpType.FLIP) {
            return mJumpError.contains(JumpError.JumpErrorEnum.NOT_CLEAR_EDGE);
        }
        return false;
    }

    public boolean isInvalid() { return mJumpError.contains(JumpError.JumpErrorEnum.INVALID); }

    public boolean isSequence() { return mJumpType == JumpType.SEQ; }

    public boolean isEmpty() { return mJumpType == JumpType.EMPTY; }

    /**
     * Any stored error counts, including edge errors that isWrongEdge and isNotClearEdge no longer
     * report.
     */
    public boolean isClean() { return mJumpType != JumpType.EMPTY && mJumpError.isEmpty(); }

    public int getRotationCount() {
        return mRotationCount;
    }

    public void setRotationCount(int rotationCount) {
        mRotationCount = rotationCount;
    }

    public void setJumpType(JumpType jumpType) {
        mJumpType = jumpType;
    }

    public JumpType getJumpType() {
        return mJumpType;
    }

    /**
     * Each constant's code is appended to the rotation count in getAbbreviation; EMPTY's code is
     * "".
     */
    public static enum JumpType {
        TOE("T"),
        SALCHOW("S"),
        LOOP("Lo"),
        FLIP("F"),
        LUTZ("Lz"),
        AXEL("A"),
        SEQ("SEQ"),
        EULER("Eu"),
        EMPTY("");

        String abbr;
        JumpType(String abbreviation) {
            this.abbr = abbreviation;
        }

        public String getAbbreviation() {
            return abbr;
        }
    }

    @Override
    public String getSimpleName() {
        return Jump.class.getSimpleName();
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        return null;
    }

    @Override
    public float getGOEScale() {
        return 0;
    }
}
