/*
 * Defines a Realm-persisted skater with name, affliation and discipline strings, an isDeleted flag
 * and a list of ProgramRealm records. Accessor pairs implement the generated proxy interface and
 * only read or write the public fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkaterRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_SkaterRealmRealmProxyInterface {
	public String id;
	public String firstName;
	public String lastName;
	public String affliation;
	public String discipline;
	/**
	 * Deletion is stored as a flag on the record and defaults to false. Nothing in this class
	 * reads it beyond the accessor pair.
	 */
	public boolean isDeleted;
	/**
	 * Programs owned by this skater. The list is null on a new unmanaged instance until
	 * realmSet$programs assigns one, so it must be set before anything is added.
	 */
	public RealmList<ProgramRealm> programs;

	public SkaterRealm() {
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
	public String realmGet$firstName() {
		return firstName;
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
	public String realmGet$lastName() {
		return lastName;
	}

	@Override
	public RealmList<ProgramRealm> realmGet$programs() {
		return programs;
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
	public void realmSet$firstName(String firstName) {
		this.firstName = firstName;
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
	public void realmSet$lastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public void realmSet$programs(RealmList<ProgramRealm> programs) {
		this.programs = programs;
	}
}
