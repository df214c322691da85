/*
 * Models an ice dance lift element built from two DanceLift parts. If the second part's type is
 * EMPTY, the element is a single lift; if neither part is EMPTY, it is a combination. Scores and
 * abbreviations come from asking each part and joining the results. Both parts go through a Parcel
 * in a fixed order. They are stored as a DanceLiftElementRealm whose mLifts list holds the first
 * part at index 0 and the second at index 1, and every later read and update depends on those
 * positions.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftElementRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.DanceLiftRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift.DanceLiftType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DanceLiftElement extends BaseElement implements Parcelable {

    public static final Creator<DanceLiftElement> CREATOR = new Creator<DanceLiftElement>() {
        @Override
        public DanceLiftElement createFromParcel(Parcel in) {
            return new DanceLiftElement(in);
        }

        @Override
        public DanceLiftElement[] newArray(int size) {
            return new DanceLiftElement[size];
        }
    };
    private DanceLift firstLift;
    private DanceLift secondLift;

    public DanceLiftElement(){
        firstLift = new DanceLift();
        secondLift = new DanceLift();
        secondLift.setLiftType(DanceLiftType.EMPTY);
    }

    /**
     * Builds a second lift whose type differs from the first by stepping through the cycle
     * STATIONARY, STRAIGHT_LINE, CURVE, ROTATIONAL and back to the start; a STATIONARY first lift
     * yields STRAIGHT_LINE. The lift is returned, not stored, so the caller must pass it to
     * setSecondLift.
     */
    public DanceLift newSecondLift(){
        DanceLift newLift = new DanceLift();

        // 2nd Lift is different Lift type from first.
        switch (firstLift.getLiftType()){
            case STATIONARY:
                newLift.setLiftType(DanceLiftType.STRAIGHT_LINE);
                break;
            case STRAIGHT_LINE:
                newLift.setLiftType(DanceLiftType.CURVE);
                break;
            case CURVE:
                newLift.setLiftType(DanceLiftType.ROTATIONAL);
                break;
            case ROTATIONAL:
                newLift.setLiftType(DanceLiftType.STATIONARY);
                break;
        }

        // A first-lift type that matches no case, such as EMPTY, leaves newLift with whatever type
        // its constructor gave it.
        return newLift;
    }

    /**
     * Removes the first lift's type from the caller's list and takes the first entry left;
     * [STATIONARY, CURVE, ROTATIONAL] with a STATIONARY first lift gives CURVE. Only the first
     * matching entry is removed, so a duplicated type can still be picked. An array holding only
     * the first lift's type makes get(0) throw IndexOutOfBoundsException.
     */
    public DanceLift newSecondLift(DanceLiftType[] allLiftTypes){

        // The copy is needed because a list from Arrays.asList is fixed-size and its remove throws
        // UnsupportedOperationException.
        List<DanceLiftType> allDanceLiftTypes = new ArrayList<>(Arrays.asList(allLiftTypes));
        allDanceLiftTypes.remove(firstLift.getLiftType());

        DanceLift newLift = new DanceLift();
        newLift.setLiftType(allDanceLiftTypes.get(0));

        return newLift;
    }

    /**
     * Parcel data is read by position, so this order must mirror writeToParcel: parcel(in) in
     * place of super.writeToParcel, then the first lift, then the second.
     */
    protected DanceLiftElement(Parcel in) {
        parcel(in);
        firstLift = in.readParcelable(DanceLift.class.getClassLoader());
        secondLift = in.readParcelable(DanceLift.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(firstLift, i);
        parcel.writeParcelable(secondLift, i);
    }

    @Override
    public float getBaseValue(Season season) {
        // Plain sum of both parts, so a single lift's value also includes whatever the EMPTY
        // second part reports.
        return firstLift.getBaseValue(season) + secondLift.getBaseValue(season);
    }

    @Override
    public float getGOE(Season season, int GOE) {
        return firstLift.getGOE(GOE, season) + secondLift.getGOE(GOE, season);
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    public DanceLift getFirstLift() {
        return firstLift;
    }

    public void setFirstLift(DanceLift firstLift) {
        this.firstLift = firstLift;
    }

    public DanceLift getSecondLift() {
        return secondLift;
    }

    public void setSecondLift(DanceLift secondLift) {
        this.secondLift = secondLift;
    }

    @Override
    public String getAbbreviation() {
        // Both parts are joined with "+" only for a combination, so parts X and Y give "X+Y".
        // Otherwise only the first part's abbreviation is returned, even when the first part is
        // the EMPTY one.
        if (isCombination()){
            return firstLift.getAbbreviation() + "+" + secondLift.getAbbreviation();
        } else {
            return firstLift.getAbbreviation();
        }

    }

    @Override
    public String getAbbreviationWithError() {
        if (isCombination()){
            return firstLift.getAbbreviationWithError() + "+" + secondLift.getAbbreviationWithError();
        } else {
            return firstLift.getAbbreviationWithError();
        }

    }

    @Override
    public String createElementInDatabase(Realm realm) {

        // Realm.createObject needs an open write transaction on realm, so the caller must wrap
        // this call in one.
        DanceLiftElementRealm elementRealm = realm.createObject(DanceLiftElementRealm.class);

        elementRealm.realmSet$id(getId());
        elementRealm.realmSet$goe(getScale());
        elementRealm.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));

        DanceLiftRealm firstLiftRealm = realm.createObject(DanceLiftRealm.class);
        firstLiftRealm.realmSet$level(getFirstLift().getLevel());
        firstLiftRealm.realmSet$isInvalid(getFirstLift().isInvalid());
        // The type is saved as toString() text and rebuilt with DanceLiftType.valueOf on load, so
        // the two must agree, as an enum's default toString does.
        firstLiftRealm.realmSet$liftType(getFirstLift().getLiftType().toString());

        DanceLiftRealm secondLiftRealm = realm.createObject(DanceLiftRealm.class);
        secondLiftRealm.realmSet$level(getSecondLift().getLevel());
        secondLiftRealm.realmSet$isInvalid(getSecondLift().isInvalid());
        secondLiftRealm.realmSet$liftType(getSecondLift().getLiftType().toString());

        // Both parts are appended in this order, even when the second is EMPTY, because updates
        // and loads read index 0 as the first lift and index 1 as the second.
        elementRealm.realmGet$mLifts().add(firstLiftRealm);
        elementRealm.realmGet$mLifts().add(secondLiftRealm);

        return id;

    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement elementNew) {
        // The record is found by this element's current id, not elementNew's, and its id is then
        // overwritten with elementNew's.
        final RealmResults<DanceLiftElementRealm> elements = realm.where(DanceLiftElementRealm.class).equalTo("id", id).findAll();
        DanceLiftElement element = (DanceLiftElement) elementNew;

        // No match, or several records sharing the id, changes nothing and raises no error.
        if (elements.size() == 1) {
            elements.get(0).realmSet$id(element.getId());
            elements.get(0).realmSet$goe(element.getScale());
            elements.get(0).realmSet$elementGOE(GOEConverter.convertToHexString(element.getElementGOE()));

            // The nested lift records are edited in place by position, which assumes the two-entry
            // list from createElementInDatabase.
            DanceLiftRealm firstLiftRealm = elements.get(0).realmGet$mLifts().get(0);
            firstLiftRealm.realmSet$isInvalid(element.getFirstLift().isInvalid());
            firstLiftRealm.realmSet$level(element.getFirstLift().getLevel());
            firstLiftRealm.realmSet$liftType(element.getFirstLift().getLiftType().toString());

            DanceLiftRealm secondLiftRealm = elements.get(0).realmGet$mLifts().get(1);
            secondLiftRealm.realmSet$isInvalid(element.getSecondLift().isInvalid());
            secondLiftRealm.realmSet$level(element.getSecondLift().getLevel());
            secondLiftRealm.realmSet$liftType(element.getSecondLift().getLiftType().toString());
        }

    }

    /**
     * Never returns null. If not exactly one record matches elementID, the caller gets a fresh
     * default element whose second lift is EMPTY.
     */
    public static DanceLiftElement getElementFromDatabase(Realm realm, String elementID) {
        final RealmResults<DanceLiftElementRealm> results = realm.where(DanceLiftElementRealm.class).equalTo("id", elementID).findAll();

        DanceLiftElement element = new DanceLiftElement();
        // These are the element's own lift objects, so the setters below change the returned
        // element directly.
        DanceLift firstLift = element.getFirstLift();
        DanceLift secondLift = element.getSecondLift();

        if (results.size() == 1) {
            element.setId(results.get(0).realmGet$id());
            element.setScale(results.get(0).realmGet$goe());
            element.setElementGOE(GOEConverter.getElementGOE(results.get(0).realmGet$elementGOE()));

            DanceLiftRealm first = results.get(0).realmGet$mLifts().get(0);
            firstLift.setInvalid(first.realmGet$isInvalid());
            firstLift.setLevel(first.realmGet$level());
            firstLift.setLiftType(DanceLiftType.valueOf(first.realmGet$liftType()));

            DanceLiftRealm second = results.get(0).realmGet$mLifts().get(1);
            secondLift.setInvalid(second.realmGet$isInvalid());
            secondLift.setLevel(second.realmGet$level());
            secondLift.setLiftType(DanceLiftType.valueOf(second.realmGet$liftType()));

        }

        return element;
    }

    @Override
    public String getSimpleName() {
        return DanceLiftElement.class.getSimpleName();
    }

    public boolean isCombination(){
        // True only when neither part is EMPTY.
        return firstLift.getLiftType() != DanceLiftType.EMPTY && secondLift.getLiftType() != DanceLiftType.EMPTY;
    }
}
