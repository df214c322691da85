/*
 * Defines a Realm-persisted event with its name, discipline, level, season, date and judge count,
 * plus a list of EventEntryRealm records for the skaters entered. Getter and setter pairs
 * implement the generated proxy interface and only read or write the public fields, with no
 * validation or derived values.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class EventRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_EventRealmRealmProxyInterface {

	public String id;
	public String name;
	public String discipline;
	public String level;
	/**
	 * Judge count is a plain int with no range check. It stays 0 until realmSet$noOfJudges is
	 * called.
	 */
	public int noOfJudges;
	public String season;
	public Date date;
	/**
	 * Entries for this event. The list stays null on a new unmanaged instance until
	 * realmSet$entries assigns one. Each entry also holds its own link back through
	 * EventEntryRealm.event.
	 */
	public RealmList<EventEntryRealm> entries;

	public EventRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public Date realmGet$date() {
		return date;
	}

	@Override
	public String realmGet$discipline() {
		return discipline;
	}

	@Override
	public RealmList<EventEntryRealm> realmGet$entries() {
		return entries;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$level() {
		return level;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public int realmGet$noOfJudges() {
		return noOfJudges;
	}

	@Override
	public String realmGet$season() {
		return season;
	}

	@Override
	public void realmSet$date(Date date) {
		this.date = date;
	}

	@Override
	public void realmSet$discipline(String discipline) {
		this.discipline = discipline;
	}

	@Override
	public void realmSet$entries(RealmList<EventEntryRealm> entries) {
		this.entries = entries;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$level(String level) {
		this.level = level;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$noOfJudges(int noOfJudges) {
		this.noOfJudges = noOfJudges;
	}

	@Override
	public void realmSet$season(String season) {
		this.season = season;
	}
}
