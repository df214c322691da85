/*
 * Holds a skater's first and last names on top of BaseSkater's fields. It passes itself between
 * Android components as a Parcel and copies itself into Realm as a SkaterRealm.
 * createSkaterInDatabase adds a new stored record, while updateSkaterInDatabase finds the record
 * by id and rewrites only the names and affliation.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.database.realm.objects.SkaterRealm;

import io.realm.Realm;

import java.util.UUID;

public class Skater extends BaseSkater implements Parcelable {
    private String firstName;
    private String lastName;

    /**
     * The read order must match writeToParcel exactly. isDeleted is not in the parcel, so a skater
     * read back starts with it false.
     */
    protected Skater(Parcel in) {
        id = in.readString();
        // Discipline travels as a Serializable and is cast back; a null discipline round-trips as
        // null.
        discipline = (Discipline) in.readSerializable();
        affliation = in.readString();
        firstName = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeSerializable(discipline);
        dest.writeString(affliation);
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Skater> CREATOR = new Creator<Skater>() {
        @Override
        public Skater createFromParcel(Parcel in) {
            return new Skater(in);
        }

        @Override
        public Skater[] newArray(int size) {
            return new Skater[size];
        }
    };

    /**
     * Every new skater gets a random UUID id, and discipline and affliation stay null until they
     * are set.
     */
    public Skater(String firstName, String lastName) {
        this.id = UUID.randomUUID().toString();
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getFullName() {
        return firstName + " " + lastName;
    }

    /**
     * Needs an open write transaction and a non-null discipline, since discipline.toString() is
     * called on it.
     */
    public void createSkaterInDatabase(Realm realm) {
        SkaterRealm skaterRealm = realm.createObject(SkaterRealm.class);
        skaterRealm.realmSet$firstName(firstName);
        skaterRealm.realmSet$lastName(lastName);
        skaterRealm.realmSet$id(id);
        skaterRealm.realmSet$discipline(discipline.toString());
        skaterRealm.realmSet$affliation(affliation);
    }

    public void updateSkaterInDatabase(Realm realm) {
        // Looks up the stored copy by its id field; when none exists, the call changes nothing.
        // Discipline and id keep their stored values.
        SkaterRealm skaterRealm = realm.where(SkaterRealm.class).equalTo("id", getId()).findFirst();
        if (skaterRealm != null) {
            skaterRealm.realmSet$firstName(getFirstName());
            skaterRealm.realmSet$lastName(getLastName());
            skaterRealm.realmSet$affliation(getAffliation());
        }
    }
}
