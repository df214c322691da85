/*
 * Models a step or choreographic sequence element. It holds a level plus choreo and invalid flags
 * on top of BaseElement's id, scale and GOE data, builds its scoring abbreviation, and hands base
 * value and GOE lookup to StepSeqSingleValues for a given Season. It travels as a Parcelable and
 * is stored as a StepElementRealm row. createElementInDatabase inserts that row keyed by id, and
 * updateElementInDatabase later rewrites its columns from a StepElement with the same id.
 */
package com.aldenix.figureskatingjudge.model.element.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.StepSeqSingleValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.step.StepElementRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class StepElement extends BaseElement implements Parcelable {

    private boolean isChoreoSequence;
    private int level;
    private boolean isInvalid;

    /**
     * parcel(in) restores the base-class data first, because writeToParcel writes super's data
     * before the step fields. The step fields then follow in the order they are written: choreo
     * flag, level, invalid flag.
     */
    protected StepElement(Parcel in) {
        parcel(in);
        isChoreoSequence = in.readByte() != 0;
        level = in.readInt();
        isInvalid = in.readByte() != 0;
    }

    public StepElement() {
        super();
    }

    public static final Creator<StepElement> CREATOR = new Creator<StepElement>() {
        @Override
        public StepElement createFromParcel(Parcel in) {
            return new StepElement(in);
        }

        @Override
        public StepElement[] newArray(int size) {
            return new StepElement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isChoreoSequence ? 1 : 0);
        dest.writeInt(level);
        dest.writeInt(isInvalid ? 1 : 0);
    }

    @Override
    public float getBaseValue(Season season) {
        return StepSeqSingleValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int index) {
        return StepSeqSingleValues.getGOE(this, index, season);
    }

    /**
     * The choreo flag takes precedence over level, so a choreo sequence is always "ChSq1".
     * Otherwise level 0 gives "StSqB" and level 3 gives "StSq3".
     */
    @Override
    public String getAbbreviation() {
        if (isChoreoSequence)
            return "ChSq1";
        else if (level == 0)
            return "StSqB";
        return "StSq" + String.valueOf(level);
    }

    @Override
    public String getAbbreviationWithError() {
        if (isInvalid)
            return getAbbreviation() + "*";
        return getAbbreviation();
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    public boolean isChoreoSequence() {
        return isChoreoSequence;
    }

    public void setChoreoSequence(boolean choreoSequence) {
        isChoreoSequence = choreoSequence;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    /**
     * The copy keeps the same id and edit rule, so it maps to the same database row. The GOE
     * object is passed through its copy(), while the other values are assigned directly.
     */
    public static StepElement makeCopyOf(StepElement stepElement) {
        StepElement copy = new StepElement();

        copy.setElementGOE(stepElement.getElementGOE().copy());
        copy.setLevel(stepElement.getLevel());
        copy.setInvalid(stepElement.isInvalid());
        copy.setScale(stepElement.getScale());
        copy.setChoreoSequence(stepElement.isChoreoSequence());
        copy.setId(stepElement.getId());
        copy.setEditRule(stepElement.getEditRule());

        return copy;
    }

    /**
     * Must run inside a Realm write transaction, as createObject requires. The scale goes into the
     * goe column, and the per-judge GOE is stored as a string from GOEConverter; the id is
     * returned to the caller.
     */
    @Override
    public String createElementInDatabase(Realm realm) {
        StepElementRealm object = realm.createObject(StepElementRealm.class);

        object.realmSet$id(getId());
        object.realmSet$goe(getScale());
        object.realmSet$isChoreo(isChoreoSequence());
        object.realmSet$isInvalid(isInvalid());
        object.realmSet$level(getLevel());

        object.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));

        return id;
    }

    @Override
    public String getSimpleName() {
        return StepElement.class.getSimpleName();
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement element) {
        RealmResults<StepElementRealm> search = realm.where(StepElementRealm.class).equalTo("id", element.getId()).findAll();
        StepElement stepElement = (StepElement) element;

        if (search.size() == 1) {
            StepElementRealm stepElementRealm = search.get(0);
            stepElementRealm.realmSet$goe(element.getScale());
            stepElementRealm.realmSet$level(stepElement.getLevel());
            stepElementRealm.realmSet$isInvalid(stepElement.isInvalid());
            stepElementRealm.realmSet$isChoreo(stepElement.isChoreoSequence());
            stepElementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(stepElement.getElementGOE()));
        }
    }
}
