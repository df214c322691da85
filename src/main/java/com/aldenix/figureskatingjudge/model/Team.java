/*
 * Represents a pair of skaters, for example in pairs or ice dance, as a single BaseSkater whose
 * id, discipline and affiliation fields come from the base class. It can be parceled and can be
 * saved to, loaded from and updated in a Realm database. There, the team is stored as a TeamRealm
 * record that holds only the two skaters' ids, while each skater is stored as its own record.
 */
package com.aldenix.figureskatingjudge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.database.realm.objects.TeamRealm;

import io.realm.Realm;

import java.util.UUID;

public class Team extends BaseSkater implements Parcelable {
    private Skater skaterMale;
    private Skater skaterFemale;

    /**
     * Field order must match writeToParcel exactly: id, discipline (as a Serializable),
     * affiliation, male skater, female skater. Skater's class loader is passed so that the two
     * nested parcelables can be rebuilt.
     */
    protected Team(Parcel in) {
        id = in.readString();
        discipline = (Discipline) in.readSerializable();
        affliation = in.readString();
        skaterMale = in.readParcelable(Skater.class.getClassLoader());
        skaterFemale = in.readParcelable(Skater.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeSerializable(discipline);
        dest.writeString(affliation);
        dest.writeParcelable(skaterMale, 0);
        dest.writeParcelable(skaterFemale, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * The team gets a new random UUID, and both skaters are changed in place to take on the team's
     * discipline, so neither skater may be null.
     */
    public Team(Skater skaterMale, Skater skaterFemale, String affliation, Discipline discipline) {
        this.id = UUID.randomUUID().toString();
        this.skaterFemale = skaterFemale;
        this.skaterMale = skaterMale;
        this.affliation = affliation;
        this.discipline = discipline;
        skaterMale.setDiscipline(discipline);
        skaterFemale.setDiscipline(discipline);
    }

    /**
     * Used only when loading from the database, where each field is then filled in through its
     * setter.
     */
    private Team() {
        super();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public Skater getSkaterMale() {
        return skaterMale;
    }

    public void setSkaterMale(Skater skaterMale) {
        this.skaterMale = skaterMale;
    }

    public Skater getSkaterFemale() {
        return skaterFemale;
    }

    public void setSkaterFemale(Skater skaterFemale) {
        this.skaterFemale = skaterFemale;
    }

    @Override
    public String getAffliation() {
        return affliation;
    }

    @Override
    public void setAffliation(String affliation) {
        this.affliation = affliation;
    }

    @Override
    public Discipline getDiscipline() {
        return discipline;
    }

    @Override
    public void setDiscipline(Discipline discipline) {
        this.discipline = discipline;
    }

    @Override
    public String getFullName() {
        // Puts the female skater's last name first, giving "A / B" for skaters A and B.
        return skaterFemale.getLastName() + " / " + skaterMale.getLastName();
    }

    /**
     * Creating objects requires an open Realm write transaction, since Realm needs one for
     * createObject. Both skaters are written as their own records, and only their ids are stored
     * on the team record. The discipline is saved as its enum name, which getTeamFromDatabase
     * turns back into a value with valueOf.
     */
    public void createTeamInDatabase(Realm realm) {
        TeamRealm teamRealm = realm.createObject(TeamRealm.class);
        skaterMale.createSkaterInDatabase(realm);
        skaterFemale.createSkaterInDatabase(realm);
        teamRealm.realmSet$male(skaterMale.getId());
        teamRealm.realmSet$female(skaterFemale.getId());
        teamRealm.realmSet$id(id);
        teamRealm.realmSet$discipline(discipline.toString());
        teamRealm.realmSet$affliation(affliation);
    }

    /**
     * Returns null when no record has this id. Skaters are loaded by the stored ids through the
     * application's database helper, and the deleted flag is copied from the record. The
     * constructor's discipline step does not run, so the skaters keep the disciplines stored with
     * them.
     */
    public static Team getTeamFromDatabase(Realm realm, String id) {
        TeamRealm teamRealm = realm.where(TeamRealm.class).equalTo("id", id).findFirst();
        if (teamRealm != null) {
            Team team = new Team();
            team.setId(teamRealm.realmGet$id());
            team.setAffliation(teamRealm.realmGet$affliation());
            team.setSkaterMale(MyApplication.database().getSkater(realm, teamRealm.realmGet$male()));
            team.setSkaterFemale(MyApplication.database().getSkater(realm, teamRealm.realmGet$female()));
            team.setDiscipline(Discipline.valueOf(teamRealm.realmGet$discipline()));
            team.setDeleted(teamRealm.realmGet$isDeleted());
            return team;
        }
        return null;
    }

    /**
     * Does nothing when no record matches the id. Only the affiliation and discipline are
     * rewritten on the team record, and the stored skater ids stay the same. Each skater's own
     * record is then updated, all within the caller's write transaction.
     */
    public void updateTeamInDatabase(Realm realm) {
        TeamRealm teamRealm = realm.where(TeamRealm.class).equalTo("id", getId()).findFirst();
        if (teamRealm != null) {
            teamRealm.realmSet$affliation(getAffliation());
            teamRealm.realmSet$discipline(getDiscipline().toString());
            getSkaterFemale().updateSkaterInDatabase(realm);
            getSkaterMale().updateSkaterInDatabase(realm);
        }
    }
}
