/*
 * Models a pair throw jump described by a rotation count, a jump type and underrotated, downgraded
 * and invalid flags. Base value and GOE are worked out by ThrowValues from this object's state.
 * The abbreviation is built from the same fields. The element is parcelled field by field and
 * stored as a single ThrowJumpRealm row keyed by id.
 */
package com.aldenix.figureskatingjudge.model.element.jump;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.ThrowValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.jump.ThrowJumpRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.jump.Jump.JumpType;

import io.realm.Realm;
import io.realm.RealmResults;

public class ThrowElement extends BaseElement implements Parcelable {



    /**
     * Defaults give a 1-rotation TOE throw, which is also what getElementFromDatabase returns when
     * no unique row is found.
     */
    private int rotation = 1;
    private JumpType mJumpType = JumpType.TOE;
    private boolean isUnderrotated;
    private boolean isDowngraded;
    private boolean isInvalid;

    public ThrowElement() {

    }

    @Override
    public float getBaseValue(Season season) {

        return ThrowValues.getBaseValue(this, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public float getGOE(Season season, int skatersScore) {

        return ThrowValues.getGOE(this, skatersScore, season);
    }

    @Override
    public String getAbbreviation() {

        String result = "";

        result += String.valueOf(rotation);
        result += mJumpType.getAbbreviation();
        result += "Th";

        return result;
    }

    @Override
    public String getAbbreviationWithError() {

        String result = "";

        result += getAbbreviation();
        result += isUnderrotated ? "<" : "";
        result += isDowngraded ? "<<" : "";
        result += isInvalid ? "*" : "";

        return result;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public JumpType getJumpType() {
        return mJumpType;
    }

    public void setJumpType(JumpType jumpType) {
        mJumpType = jumpType;
    }

    public boolean isUnderrotated() {
        return isUnderrotated;
    }

    public void setUnderrotated(boolean isUnderrotated) {
        this.isUnderrotated = isUnderrotated;
    }

    public boolean isDowngraded() {
        return isDowngraded;
    }

    public void setDowngraded(boolean isDowngraded) {
        this.isDowngraded = isDowngraded;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public static final Creator<ThrowElement> CREATOR = new Creator<ThrowElement>() {
        @Override
        public ThrowElement createFromParcel(Parcel in) {
            return new ThrowElement(in);
        }

        @Override
        public ThrowElement[] newArray(int size) {
            return new ThrowElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing either side alone would
     * misread every later field.
     */
    public ThrowElement(Parcel in) {

        parcel(in);

        rotation = in.readInt();
        mJumpType = (JumpType) in.readSerializable();

        isInvalid = in.readByte() != 0;
        isUnderrotated = in.readByte() != 0;
        isDowngraded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        dest.writeInt(rotation);
        dest.writeSerializable(mJumpType);

        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeByte((byte) (isUnderrotated ? 1 : 0));
        dest.writeByte((byte) (isDowngraded ? 1 : 0));
    }



    @Override
    public String createElementInDatabase(Realm realm) {

        ThrowJumpRealm throwJumpRealm = realm.createObject(ThrowJumpRealm.class);

        throwJumpRealm.setId(getId());
        throwJumpRealm.setGoe(getScale());
        throwJumpRealm.setDowngraded(isDowngraded());
        throwJumpRealm.setInvalid(isInvalid());
        throwJumpRealm.setUnderrotated(isUnderrotated());
        throwJumpRealm.setJumpType(getJumpType().toString());
        throwJumpRealm.setRotation(getRotation());
        throwJumpRealm.setElementGOE(GOEConverter.convertToHexString(elementGOE));

        return this.id;
    }

    /**
     * Returns a new element with default values if zero or several rows match the id, so callers
     * cannot tell a miss apart from a stored default throw.
     */
    public static ThrowElement getElementFromDatabase(Realm realm, String Id){

        RealmResults<ThrowJumpRealm> throwJumpRealms = realm.where(ThrowJumpRealm.class)
                .equalTo("id", Id)
                .findAll();

        ThrowElement jumpElement = new ThrowElement();

        if (throwJumpRealms.size() == 1){

            ThrowJumpRealm throwJumpRealm = throwJumpRealms.get(0);
            jumpElement.setDowngraded(throwJumpRealm.isDowngraded());
            jumpElement.setInvalid(throwJumpRealm.isInvalid());
            jumpElement.setRotation(throwJumpRealm.getRotation());
            jumpElement.setScale(throwJumpRealm.getGoe());
            jumpElement.setJumpType(JumpType.valueOf(throwJumpRealm.getJumpType()));
            jumpElement.setId(throwJumpRealm.getId());
            jumpElement.setUnderrotated(throwJumpRealm.isUnderrotated());
            jumpElement.setElementGOE(GOEConverter.getElementGOE(throwJumpRealm.getElementGOE()));

        }

        return jumpElement;
    }

    @Override
    public String getSimpleName() {

        return ThrowElement.class.getSimpleName();
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {

        RealmResults<ThrowJumpRealm> throwJumpRealms = realm.where(ThrowJumpRealm.class)
                .equalTo("id", this.id)
                .findAll();

        ThrowElement throwElement = (ThrowElement) baseElement;

        if (throwJumpRealms.size() == 1){

            ThrowJumpRealm throwJumpRealm = throwJumpRealms.get(0);
            throwJumpRealm.setId(throwElement.getId());
            throwJumpRealm.setGoe(throwElement.getScale());
            throwJumpRealm.setDowngraded(throwElement.isDowngraded());
            throwJumpRealm.setInvalid(throwElement.isInvalid());
            throwJumpRealm.setUnderrotated(throwElement.isUnderrotated());
            throwJumpRealm.setJumpType(throwElement.getJumpType().toString());
            throwJumpRealm.setRotation(throwElement.getRotation());
            throwJumpRealm.setElementGOE(GOEConverter.convertToHexString(throwElement.getElementGOE()));

        }
    }
}
