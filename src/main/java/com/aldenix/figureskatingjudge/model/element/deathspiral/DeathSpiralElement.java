/*
 * Models a pair death spiral element by its edge, level and invalid flag, on top of the shared id,
 * GOE scale and per-judge GOE held by BaseElement. Base value and GOE are taken from
 * DeathSpiralValues with this element and a season, while the abbreviation is built here from edge
 * and level. The element moves between Android components as a Parcelable and is stored as a
 * DeathSpiralRealm row keyed by the id string, with the edge kept as its enum name and the judges'
 * GOE as a hex string from GOEConverter.
 */
package com.aldenix.figureskatingjudge.model.element.deathspiral;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.constants.DeathSpiralValues;
import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.death.spiral.DeathSpiralRealm;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class DeathSpiralElement extends BaseElement implements Parcelable {

    /**
     * Each edge carries the short code that starts the element's abbreviation.
     */
    public enum Edge {
        FORWARD_INSIDE("Fi"), FORWARD_OUTSIDE("Fo"), BACKWARD_INSIDE("Bi"),
        BACKWARD_OUTSIDE("Bo"), PIVOT_FIGURE("PiF");

        private int index;

        private String abbreviation;

        Edge(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }

    private int mLevel;
    private boolean isInvalid;
    private Edge mEdge = DeathSpiralElement.Edge.FORWARD_INSIDE;

    public DeathSpiralElement() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them: base fields through parcel,
     * then level, then the invalid flag as a byte, then the edge; a change on one side must be
     * mirrored on the other.
     */
    protected DeathSpiralElement(Parcel in) {
        parcel(in);
        mLevel = in.readInt();
        isInvalid = in.readByte() != 0;
        mEdge = (Edge) in.readSerializable();
    }

    public static final Creator<DeathSpiralElement> CREATOR = new Creator<DeathSpiralElement>() {
        @Override
        public DeathSpiralElement createFromParcel(Parcel in) {
            return new DeathSpiralElement(in);
        }

        @Override
        public DeathSpiralElement[] newArray(int size) {
            return new DeathSpiralElement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mLevel);
        dest.writeByte((byte) (isInvalid ? 1 : 0));
        dest.writeSerializable(mEdge);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public float getBaseValue(Season season) {
        return DeathSpiralValues.getBaseValue(this, season);
    }

    @Override
    public float getGOE(Season season, int goeScale) {
        return DeathSpiralValues.getGOE(this, goeScale, season);
    }

    @Override
    public float getGOEScale() {
        return 0.0f;
    }

    @Override
    public String getAbbreviation() {
        // A pivot figure gives the edge code alone, "PiF", whatever the level; other edges add
        // "Ds" and the level, with level 0 shown as "B", so BACKWARD_OUTSIDE at level 4 gives
        // "BoDs4" and at level 0 gives "BoDsB".
        if (mEdge == Edge.PIVOT_FIGURE) {
            return mEdge.getAbbreviation();
        } else {
            return mEdge.getAbbreviation() + "Ds" + (mLevel == 0 ? "B" : mLevel);
        }
    }

    @Override
    public String getAbbreviationWithError() {
        // Appends "*" when the element is marked invalid, e.g. FORWARD_INSIDE at level 2 gives
        // "FiDs2*".
        return getAbbreviation() + (isInvalid() ? "*" : "");
    }

    public int getLevel() {
        return mLevel;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public Edge getEdge() {
        return mEdge;
    }

    public void setEdge(Edge edge) {
        mEdge = edge;
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        // createObject has to run inside an open Realm write transaction; the returned id is this
        // element's own id, which can later be passed to getElementFromDatabase.
        DeathSpiralRealm newDsFromDb
                = realm.createObject(DeathSpiralRealm.class);
        newDsFromDb.realmSet$id(getId());
        newDsFromDb.realmSet$goe(getScale());
        // The edge is stored by enum name and read back with valueOf, so renaming a constant makes
        // older rows fail to load.
        newDsFromDb.realmSet$edge(getEdge().toString());
        newDsFromDb.realmSet$level(getLevel());
        newDsFromDb.realmSet$isInvalid(isInvalid());
        newDsFromDb.realmSet$elementGOE(GOEConverter.convertToHexString(elementGOE));
        return id;
    }

    @Override
    public String getSimpleName() {
        return DeathSpiralElement.class.getSimpleName();
    }

    public static DeathSpiralElement getElementFromDatabase(Realm realm,
                                                            String id) {
        RealmResults<DeathSpiralRealm> resultsDs = realm.where(DeathSpiralRealm.class)
                .equalTo("id", id).findAll();
        // When the id matches no row or several rows, a new element with default fields and a new
        // random id is returned rather than null.
        DeathSpiralElement deathSpiralElement = new DeathSpiralElement();
        if (resultsDs.size() == 1) {
            DeathSpiralRealm deathSpiral = resultsDs.get(0);
            deathSpiralElement.setId(deathSpiral.realmGet$id());
            deathSpiralElement.setInvalid(deathSpiral.realmGet$isInvalid());
            deathSpiralElement.setScale(deathSpiral.realmGet$goe());
            deathSpiralElement.setLevel(deathSpiral.realmGet$level());
            deathSpiralElement.setEdge(DeathSpiralElement.Edge.valueOf(deathSpiral.realmGet$edge()));
            deathSpiralElement.setElementGOE(GOEConverter.getElementGOE(deathSpiral.realmGet$elementGOE()));
        }

        return deathSpiralElement;
    }

    /**
     * This method looks for the element in the database and updates its value
     * based on the given element
     *
     * @param realm The Realm DB
     * @param baseElement Element holding the new values
     */
    @Override
    public void updateElementInDatabase(Realm realm,
                                        BaseElement baseElement) {
        // The row is found by this element's id, and every value, the id included, is then copied
        // from baseElement, which must be a DeathSpiralElement or the cast throws
        // ClassCastException; if not exactly one row matches, nothing is written.
        RealmResults<DeathSpiralRealm> realmResults = realm.where(DeathSpiralRealm.class)
                .equalTo("id", id)
                .findAll();

        DeathSpiralElement deathSpiralElement = (DeathSpiralElement) baseElement;

        if (realmResults.size() == 1) {
            final DeathSpiralRealm deathSpiralRealm = realmResults.get(0);
            deathSpiralRealm.realmSet$id(deathSpiralElement.getId());
            deathSpiralRealm.realmSet$goe(deathSpiralElement.getScale());
            deathSpiralRealm.realmSet$edge(deathSpiralElement.getEdge().toString());
            deathSpiralRealm.realmSet$level(deathSpiralElement.getLevel());
            deathSpiralRealm.realmSet$isInvalid(deathSpiralElement.isInvalid());
            deathSpiralRealm.realmSet$elementGOE(GOEConverter.convertToHexString(deathSpiralElement.getElementGOE()));
        }
    }
}
