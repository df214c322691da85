/*
 * Models one jump element of one to three jumps, such as a solo jump, a combination or a sequence,
 * and computes its base value, GOE and abbreviation from them. Unused slots hold 1-rotation EMPTY
 * jumps, so all three jump fields stay non-null. mJumps holds the same three Jump objects as the
 * fields. The delete methods mostly edit jumps in place through copy and resetToEmpty, while
 * addJump replaces objects and so also updates mJumps. The element travels between components as a
 * Parcelable and is stored in Realm as one JumpElementRealm with three JumpRealm children.
 */
package com.aldenix.figureskatingjudge.model.element.jump;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class JumpElement extends BaseElement implements Parcelable {

    /**
     * When set, getBaseValue multiplies the total by 1.1.
     */
    private boolean isSecondHalf;

    private Jump mFirstJump;
    private Jump mSecondJump;
    private Jump mThirdJump;

    /**
     * Always holds the current first, second and third jump objects, in that order, for callers of
     * getJumps.
     */
    private List<Jump> mJumps;


    /**
     * Pads the second and third slots with EMPTY jumps so later code never meets null.
     */
    public JumpElement(Jump firstJump) {

        mFirstJump = firstJump;
        mSecondJump = new Jump(1, Jump.JumpType.EMPTY);
        mThirdJump = new Jump(1, Jump.JumpType.EMPTY);

        initializeJumpsArray();
    }


    public JumpElement(Jump firstJump, Jump secondJump) {

        mFirstJump = firstJump;
        mSecondJump = secondJump;
        mThirdJump = new Jump(1, Jump.JumpType.EMPTY); //emptyjump

        initializeJumpsArray();
    }

    public JumpElement(Jump firstJump, Jump secondJump, Jump thirdJump) {

        mFirstJump = firstJump;
        mSecondJump = secondJump;
        mThirdJump = thirdJump;

        initializeJumpsArray();
    }

// Fills the jumps list with the three jump fields
    private void initializeJumpsArray() {

        if (mJumps == null) {
            mJumps = new ArrayList<>();
        }

        mJumps.clear();

        mJumps.add(mFirstJump);
        mJumps.add(mSecondJump);
        mJumps.add(mThirdJump);
    }


    @Override
    public float getBaseValue(Season season) {

        float generalValue;
        float jump1BaseValue = mFirstJump.getBaseValue(season);
        float jump2BaseValue = mSecondJump.getBaseValue(season);
        float jump3BaseValue = mThirdJump.getBaseValue(season);

        generalValue = jump1BaseValue + jump2BaseValue + jump3BaseValue;

        //Added multipliers for sequences and 2-nd half of programm. Base value accounting
        if (isSecondHalf || isSequence()){

            if (isSequence()){
                generalValue *= 0.8f;
            }
            if (isSecondHalf){
                generalValue *= 1.1f;
            }
        }

        return generalValue;
    }

    /**
     * Only the second and third jumps are checked; the first jump's sequence flag is ignored.
     */
    public boolean isSequence(){

        if (mSecondJump.isSequence() || mThirdJump.isSequence()){

            return true;
        }

        return false;
    }


    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public float getGOE(Season season, int skatersScore) {

        float elementsGOE;

        //Takes the GOE of the jump with the highest base value.
        if (mFirstJump.getBaseValue(season) >= mSecondJump.getBaseValue(season) &&
                mFirstJump.getBaseValue(season) >= mThirdJump.getBaseValue(season)){

            elementsGOE = mFirstJump.getGOE(skatersScore, season);
        }
        else if (mSecondJump.getBaseValue(season) >= mFirstJump.getBaseValue(season) &&
                mSecondJump.getBaseValue(season) >= mThirdJump.getBaseValue(season)){

            elementsGOE = mSecondJump.getGOE(skatersScore, season);

        }
        else if (mThirdJump.getBaseValue(season) >= mFirstJump.getBaseValue(season) &&
                mThirdJump.getBaseValue(season) >= mSecondJump.getBaseValue(season)){

            elementsGOE = mThirdJump.getGOE(skatersScore, season);

        }
        else{
            elementsGOE = 0.0f;
        }

        return elementsGOE;
    }

    @Override
    public String getAbbreviation() {

        String result = "";
        result += mFirstJump.getAbbreviation();

        if (mSecondJump.getJumpType() != Jump.JumpType.EMPTY){

            result += "+";
            result += mSecondJump.getAbbreviation();
        }

        if (mThirdJump.getJumpType() != Jump.JumpType.EMPTY){

            result += "+";
            result += mThirdJump.getAbbreviation();
        }

        return result;
    }

    @Override
    public String getAbbreviationWithError() {
        String result = "";
        result += mFirstJump.getAbbreviationWithError();

        if (mSecondJump.getJumpType() != Jump.JumpType.EMPTY){

            result += "+";
            result += mSecondJump.getAbbreviationWithError();

        }

        if (mThirdJump.getJumpType() != Jump.JumpType.EMPTY){

            result += "+";
            result += mThirdJump.getAbbreviationWithError();
        }

        return result;
    }

    public void setSecondHalf(boolean isSecondHalf){

        this.isSecondHalf = isSecondHalf;
    }

    public Jump getFirstJump() {
        return mFirstJump;
    }

    public Jump getSecondJump() {
        return mSecondJump;
    }

    public Jump getThirdJump() {
        return mThirdJump;
    }


    /**
     * Fills the first EMPTY slot among the second and third. When both are taken the call does
     * nothing. A new object replaces the field, so mJumps must be updated too.
     */
    public void addJump(Jump jumpToAdd){

        if (mSecondJump.getJumpType() == Jump.JumpType.EMPTY){

            mSecondJump = jumpToAdd;
            mJumps.set(1, mSecondJump);
        }
        else if (mThirdJump.getJumpType() == Jump.JumpType.EMPTY){

            mThirdJump = jumpToAdd;
            mJumps.set(2, mThirdJump);
        }
    }


    public List<Jump> getJumps(){

        return mJumps;
    }


    public void deleteThirdJump(){

        // Resets the jump object in place, so mJumps needs no update.
        mThirdJump.resetToEmpty();
    }


    public void deleteSecondJump(){

        // Shifts a non-empty third jump down into the second slot by copying its values. This
        // keeps the remaining jumps contiguous without leaving a gap.
        if (mThirdJump.getJumpType() != Jump.JumpType.EMPTY){

            mSecondJump.copy(mThirdJump);
            mThirdJump.resetToEmpty();
        }
        else if (mThirdJump.getJumpType() == Jump.JumpType.EMPTY){

            mSecondJump.resetToEmpty();
        }
    }


    public void deleteFirstJump(){

        //Case when we have 3 different jumps. Example 3T+3S+3S
        if (mThirdJump.getJumpType() != Jump.JumpType.EMPTY && mSecondJump.getJumpType() != Jump.JumpType.EMPTY
                && !mSecondJump.isSequence()){

            mFirstJump.copy(mSecondJump);
            mSecondJump.copy(mThirdJump);
            mThirdJump.resetToEmpty();
        }

        //Case when we have sequence. Example 1+T+2s
        else if (mThirdJump.getJumpType() == Jump.JumpType.EMPTY && mSecondJump.isSequence()){

            // Unlike the other branches, this one creates a new object, so mJumps slot 0 is
            // replaced to keep the list in step.
            mFirstJump = new Jump(1, Jump.JumpType.TOE);
            mJumps.set(0, mFirstJump);
            mSecondJump.resetToEmpty();

        }

        //Case when we have two different solid jumps. Example 3T+3S
        else if (mThirdJump.getJumpType() == Jump.JumpType.EMPTY && mSecondJump.getJumpType() != Jump.JumpType.EMPTY){

            mFirstJump.copy(mSecondJump);
            mSecondJump.resetToEmpty();
        }

        //Case sequence. Example 1T+1T+1T
        else if (mThirdJump.getJumpType() != Jump.JumpType.EMPTY && mSecondJump.isSequence()){

            mFirstJump.copy(mThirdJump);
            mThirdJump.resetToEmpty();
        }
    }


    public boolean isSecondHalf() {
        return isSecondHalf;
    }

    public static final Creator<JumpElement> CREATOR = new Creator<JumpElement>() {
        @Override
        public JumpElement createFromParcel(Parcel in) {
            return new JumpElement(in);
        }

        @Override
        public JumpElement[] newArray(int size) {
            return new JumpElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order that writeToParcel writes: base fields first, then the three jumps,
     * the second-half flag and scale.
     */
    protected JumpElement(Parcel in) {

        parcel(in);

        mFirstJump = in.readParcelable(Jump.class.getClassLoader());
        mSecondJump = in.readParcelable(Jump.class.getClassLoader());
        mThirdJump = in.readParcelable(Jump.class.getClassLoader());

        isSecondHalf = in.readByte() != 0;
        scale = in.readInt();

        // A freshly parcelled object has no list yet, so it is built here from the three jumps
        // just read.
        if (mJumps == null){
            mJumps = new ArrayList<>();
        }

        mJumps.add(mFirstJump);
        mJumps.add(mSecondJump);
        mJumps.add(mThirdJump);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        dest.writeParcelable(mFirstJump, 0);
        dest.writeParcelable(mSecondJump, 0);
        dest.writeParcelable(mThirdJump, 0);

        dest.writeInt(isSecondHalf ? 1 : 0);
        dest.writeInt(scale);
    }


    @Override
    public String createElementInDatabase(Realm realm) {

        JumpRealm jump1 = realm.createObject(JumpRealm.class);
        jump1.setJumpRealm(getFirstJump());

        JumpRealm jump2 = realm.createObject(JumpRealm.class);
        jump2.setJumpRealm(getSecondJump());

        JumpRealm jump3 = realm.createObject(JumpRealm.class);
        jump3.setJumpRealm(getThirdJump());

        JumpElementRealm jumpElementRealm = realm.createObject(JumpElementRealm.class);

        jumpElementRealm.setId(getId());
        jumpElementRealm.getJumps().add(jump1);
        jumpElementRealm.getJumps().add(jump2);
        jumpElementRealm.getJumps().add(jump3);
        jumpElementRealm.setElementGOE(GOEConverter.convertToHexString(elementGOE));
        jumpElementRealm.setGoe(getScale());

        return this.id;
    }

    @Override
    public String getSimpleName(){

        return JumpElement.class.getSimpleName();
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {

        RealmResults<JumpElementRealm> jumpElementRealmsResult = realm.where(JumpElementRealm.class)
                .equalTo("id", baseElement.getId())
                .findAll();

        JumpElement jumpElement = (JumpElement) baseElement;

        if (jumpElementRealmsResult.size() == 1){

            JumpElementRealm baseElementRealm = jumpElementRealmsResult.get(0);

            baseElementRealm.setGoe(baseElement.getScale());
            baseElementRealm.setElementGOE(GOEConverter.convertToHexString(jumpElement.getElementGOE()));

            baseElementRealm.getJumps().get(0).setJumpRealm(jumpElement.getFirstJump());
            baseElementRealm.getJumps().get(1).setJumpRealm(jumpElement.getSecondJump());
            baseElementRealm.getJumps().get(2).setJumpRealm(jumpElement.getThirdJump());

        }
    }
}
