/*
 * Defines a Realm-persisted team held as male and female strings, with affliation, discipline and
 * an isDeleted flag. Unlike SkaterRealm, it holds no program list. Accessor pairs implement the
 * generated proxy interface and only read or write the public fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TeamRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_TeamRealmRealmProxyInterface {
	public String id;
	/**
	 * Male and female are plain strings rather than links to SkaterRealm records, so nothing here
	 * checks that they refer to existing skaters.
	 */
	public String male;
	public String female;
	public String affliation;
	public String discipline;
	/**
	 * Deletion flag that defaults to false. Nothing in this class acts on it beyond the getter and
	 * setter.
	 */
	public boolean				isDeleted;

	public TeamRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String realmGet$affliation() {
		return affliation;
	}

	@Override
	public String realmGet$discipline() {
		return discipline;
	}

	@Override
	public String realmGet$female() {
		return female;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public boolean realmGet$isDeleted() {
		return isDeleted;
	}

	@Override
	public String realmGet$male() {
		return male;
	}

	@Override
	public void realmSet$affliation(String affliation) {
		this.affliation = affliation;
	}

	@Override
	public void realmSet$discipline(String discipline) {
		this.discipline = discipline;
	}

	@Override
	public void realmSet$female(String female) {
		this.female = female;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$isDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	@Override
	public void realmSet$male(String male) {
		this.male = male;
	}
}
