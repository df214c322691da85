/*
 * Models one twizzles element danced by a couple as two partner elements, one tagged MAN and one
 * tagged LADY, and treats them as a single scored element. Base value and GOE are the sums of the
 * two partners' values, and the abbreviation joins the lady's part and the man's part with "+". In
 * Realm it is stored as one TwizzlesSetRealm row that links two TwizzlesRealm rows, and it is
 * loaded back by id. When a loaded set's scale disagrees with the man's scale, the man's value is
 * copied to the set and the lady, and the row is rewritten. Parcels carry the superclass state
 * first, then the man's part, then the lady's.
 */
package com.aldenix.figureskatingjudge.model.element.ice.dance;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.database.GOEConverter;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesRealm;
import com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.TwizzlesSetRealm;
import com.aldenix.figureskatingjudge.model.Gender;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;

import io.realm.Realm;
import io.realm.RealmResults;

public class TwizzlesSet extends Twizzles implements Parcelable {
    /**
     * Set up by the constructor with Gender.MAN and level 0, and replaced as a whole when the set
     * is read from the database.
     */
    private Twizzles maleTwizzles;
    private Twizzles femaleTwizzles;


    /**
     * Only the two partners get the SEQUENTIAL type; any twizzles type the set inherits from
     * Twizzles is left as it was.
     */
    public static TwizzlesSet createSequentialTwizzleSet() {
        TwizzlesSet twizzlesSet = new TwizzlesSet();
        twizzlesSet.getMaleTwizzles().setTwizzlesType(TwizzlesType.SEQUENTIAL);
        twizzlesSet.getFemaleTwizzles().setTwizzlesType(TwizzlesType.SEQUENTIAL);
        return twizzlesSet;
    }

    public static TwizzlesSet createSynchronizedTwizzleSet() {
        TwizzlesSet twizzlesSet = new TwizzlesSet();
        twizzlesSet.getMaleTwizzles().setTwizzlesType(TwizzlesType.SYNCHRONIZED);
        twizzlesSet.getFemaleTwizzles().setTwizzlesType(TwizzlesType.SYNCHRONIZED);
        return twizzlesSet;
    }

    /**
     * Each partner gets its own Twizzles instance, so the two sides can hold different levels,
     * scales and validity flags.
     */
    public TwizzlesSet() {
        maleTwizzles = new Twizzles();
        femaleTwizzles = new Twizzles();
        maleTwizzles.setGender(Gender.MAN);
        femaleTwizzles.setGender(Gender.LADY);
        maleTwizzles.setLevel(0);
        femaleTwizzles.setLevel(0);
    }

    /**
     * Reads the superclass fields, then the man, then the lady, which must stay in step with the
     * write order in writeToParcel.
     */
    protected TwizzlesSet(Parcel in) {
        super(in);
        maleTwizzles = in.readParcelable(Twizzles.class.getClassLoader());
        femaleTwizzles = in.readParcelable(Twizzles.class.getClassLoader());
    }

    public static final Creator<TwizzlesSet> CREATOR = new Creator<TwizzlesSet>() {
        @Override
        public TwizzlesSet createFromParcel(Parcel in) {
            return new TwizzlesSet(in);
        }

        @Override
        public TwizzlesSet[] newArray(int size) {
            return new TwizzlesSet[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(maleTwizzles, flags);
        dest.writeParcelable(femaleTwizzles, flags);
    }

    @Override
    public float getBaseValue(Season season) {
        // The season is passed to both partners and the results are added, so a man's part worth
        // 3.0 and a lady's part worth 2.5 give 5.5.
        return maleTwizzles.getBaseValue(season) + femaleTwizzles.getBaseValue(season);
    }

    @Override
    public float getGOE(Season season, int judgeGOE) {
        // Both partners receive the same judge GOE, and the set reports the sum of their two GOE
        // amounts.
        return maleTwizzles.getGOE(season, judgeGOE) + femaleTwizzles.getGOE(season, judgeGOE);
    }

    @Override
    public String getAbbreviation() {
        // The lady's abbreviation comes first, then "+", then the man's.
        return femaleTwizzles.getAbbreviation() + "+" + maleTwizzles.getAbbreviation();
    }

    @Override
    public String getAbbreviationWithError() {
        return femaleTwizzles.getAbbreviationWithError() + "+" + maleTwizzles.getAbbreviationWithError();
    }

    @Override
    public String createElementInDatabase(Realm realm) {
        // realm.createObject needs an open write transaction on this realm, so callers must
        // already be inside one; the call adds three rows and links the two partner rows to the
        // set row.
        TwizzlesSetRealm twizzlesSetRealm = realm.createObject(TwizzlesSetRealm.class);
        twizzlesSetRealm.realmSet$id(this.getId());
        twizzlesSetRealm.realmSet$goe(this.getScale());
        twizzlesSetRealm.realmSet$elementGOE(GOEConverter.convertToHexString(this.elementGOE));

        TwizzlesRealm maleTwizzlesRealm = realm.createObject(TwizzlesRealm.class);
        maleTwizzlesRealm.realmSet$id(maleTwizzles.getId());
        maleTwizzlesRealm.realmSet$goe(maleTwizzles.getScale());
        maleTwizzlesRealm.realmSet$level(maleTwizzles.getLevel());
        maleTwizzlesRealm.realmSet$isInvalid(maleTwizzles.isInvalid());
        maleTwizzlesRealm.realmSet$twizzlesType(maleTwizzles.getTwizzlesType().toString());
        // The gender is written from the constant for each side, not read from the partner object.
        maleTwizzlesRealm.realmSet$twizzlesGender(Gender.MAN.toString());

        TwizzlesRealm femaleTwizzlesRealm = realm.createObject(TwizzlesRealm.class);
        femaleTwizzlesRealm.realmSet$id(femaleTwizzles.getId());
        femaleTwizzlesRealm.realmSet$goe(femaleTwizzles.getScale());
        femaleTwizzlesRealm.realmSet$level(femaleTwizzles.getLevel());
        femaleTwizzlesRealm.realmSet$isInvalid(femaleTwizzles.isInvalid());
        femaleTwizzlesRealm.realmSet$twizzlesType(femaleTwizzles.getTwizzlesType().toString());
        femaleTwizzlesRealm.realmSet$twizzlesGender(Gender.LADY.toString());

        twizzlesSetRealm.realmSet$maleTwizzles(maleTwizzlesRealm);
        twizzlesSetRealm.realmSet$femaleTwizzles(femaleTwizzlesRealm);
        return id;
    }

    @Override
    public void updateElementInDatabase(Realm realm, BaseElement baseElement) {
        // The row is found by this object's id, but every value written comes from baseElement;
        // when zero rows or several rows match, nothing is changed.
        RealmResults<TwizzlesSetRealm> twizzlesSetRealms = realm.where(TwizzlesSetRealm.class).equalTo("id", id).findAll();
        TwizzlesSet twizzlesSet = (TwizzlesSet) baseElement;

        if(twizzlesSetRealms.size() == 1) {
            TwizzlesSetRealm twizzlesSetRealm = twizzlesSetRealms.get(0);
            twizzlesSetRealm.realmSet$id(twizzlesSet.getId());
            twizzlesSetRealm.realmSet$goe(twizzlesSet.getScale());
            twizzlesSetRealm.realmSet$elementGOE(GOEConverter.convertToHexString(twizzlesSet.getElementGOE()));

            // Only validity, level, scale and type are rewritten on the linked partner rows; their
            // ids and genders keep the values they were stored with.
            TwizzlesRealm maleTwizzlesRealm = twizzlesSetRealm.realmGet$maleTwizzles();
            maleTwizzlesRealm.realmSet$isInvalid(twizzlesSet.getMaleTwizzles().isInvalid());
            maleTwizzlesRealm.realmSet$level(twizzlesSet.getMaleTwizzles().getLevel());
            maleTwizzlesRealm.realmSet$goe(twizzlesSet.getMaleTwizzles().getScale());

            maleTwizzlesRealm.realmSet$twizzlesType(twizzlesSet.getMaleTwizzles().getTwizzlesType().toString());
            TwizzlesRealm femaleTwizzlesRealm = twizzlesSetRealm.realmGet$femaleTwizzles();
            femaleTwizzlesRealm.realmSet$isInvalid(twizzlesSet.getFemaleTwizzles().isInvalid());
            femaleTwizzlesRealm.realmSet$level(twizzlesSet.getFemaleTwizzles().getLevel());
            femaleTwizzlesRealm.realmSet$goe(twizzlesSet.getFemaleTwizzles().getScale());
            femaleTwizzlesRealm.realmSet$twizzlesType(twizzlesSet.getFemaleTwizzles().getTwizzlesType().toString());
        }
    }

    /**
     * A TwizzlesSet is returned even when the id matches no row or several rows; in that case it
     * is a fresh default set with two level-0 partners.
     */
    public static TwizzlesSet getElementFromDatabase(Realm realm, String id) {
        RealmResults<TwizzlesSetRealm> twizzlesSetRealms = realm.where(TwizzlesSetRealm.class).equalTo("id", id).findAll();
        final TwizzlesSet twizzles = new TwizzlesSet();

        if(twizzlesSetRealms.size() == 1) {
            TwizzlesSetRealm twizzlesSetRealm = twizzlesSetRealms.get(0);
            twizzles.setId(twizzlesSetRealm.realmGet$id());
            twizzles.setScale(twizzlesSetRealm.realmGet$goe());

            TwizzlesRealm maleTwizzlesRealm = twizzlesSetRealm.realmGet$maleTwizzles();
            TwizzlesRealm femaleTwizzlesRealm = twizzlesSetRealm.realmGet$femaleTwizzles();

            twizzles.setMaleTwizzles(Twizzles.getElement(maleTwizzlesRealm));
            twizzles.setFemaleTwizzles(Twizzles.getElement(femaleTwizzlesRealm));

            twizzles.setElementGOE(GOEConverter.getElementGOE(twizzlesSetRealm.realmGet$elementGOE()));

            // The man's scale is taken as the value that wins, so a stored set scale of 2 with a
            // man's scale of 3 leaves the set and the lady at 3, and the row is then rewritten.
            if(twizzles.getScale() != twizzles.getMaleTwizzles().getScale()) {
                twizzles.setScale(twizzles.getMaleTwizzles().getScale());
                twizzles.getFemaleTwizzles().setScale(twizzles.getMaleTwizzles().getScale());

                // Update the twizzles set in the realm. There was a conflict between
                // the scales.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // executeTransaction starts its own write transaction, and Realm does not
                        // allow one inside another, so this load path must run outside any open
                        // transaction whenever a conflict is found.
                        twizzles.updateElementInDatabase(realm, twizzles);
                    }
                });
            }
        }
        return twizzles;
    }

    @Override
    public String getGOEText() {
        // Only the man's text is used, which matches the lady's once loading has set her scale
        // equal to his.
        return maleTwizzles.getGOEText();
    }

    @Override
    public String getSimpleName() {
        return TwizzlesSet.class.getSimpleName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Twizzles getMaleTwizzles() {
        return maleTwizzles;
    }

    public void setMaleTwizzles(Twizzles maleTwizzles) {
        this.maleTwizzles = maleTwizzles;
    }

    public Twizzles getFemaleTwizzles() {
        return femaleTwizzles;
    }

    public void setFemaleTwizzles(Twizzles femaleTwizzles) {
        this.femaleTwizzles = femaleTwizzles;
    }

    @Override
    public float getGOEScale() {
        return 0;
    }

}
