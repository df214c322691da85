/*
 * An element that carries no score: base value, GOE and GOE scale are all zero, both abbreviations
 * are null, and the database methods neither create nor change any row.
 */
package com.aldenix.figureskatingjudge.model.element;

import com.aldenix.figureskatingjudge.model.Season;

import io.realm.Realm;

public class SecondHalfIndicatorElement extends BaseElement {

    @Override
    public String getSimpleName() {
        return SecondHalfIndicatorElement.class.getSimpleName();
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        return null;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {

    }

    @Override
    public float getBaseValue(Season season) {
        return 0;
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

    @Override
    public float getGOE(Season season, int goeScale) {
        return 0;
    }

    @Override
    public String getAbbreviation() {
        return null;
    }

    @Override
    public String getAbbreviationWithError() {
        return null;
    }

    @Override
    public String getId() {
        // Every instance reports the same id "0", whatever setId stored, so the random id set up
        // in BaseElement is never returned by this getter.
        return "0";
    }
}
