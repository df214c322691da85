/*
 * Defines a Realm-persisted skating program identified by id, season, discipline, level and type.
 * It holds a list of ElementRealm records, one linked PCSRealm for component scores, and an
 * integer deduction. Accessor pairs implement the generated proxy interface and only read or write
 * the public fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProgramRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_ProgramRealmRealmProxyInterface {

	public String id;
	public String season;
	public String discipline;
	public String level;
	public String type;
	/**
	 * Ordered list of the program's elements. It is null on a new unmanaged instance until
	 * realmSet$elementRealm assigns a list.
	 */
	public RealmList<ElementRealm> elementRealm;
	/**
	 * Single link to the component score record. Any PCSRealm built through its constructor starts
	 * with hasInterval set to true.
	 */
	public PCSRealm pcs;
	/**
	 * Deduction is stored as a whole number and defaults to 0. No sign or range check is made when
	 * it is set.
	 */
	public int deduction;

	public ProgramRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public int realmGet$deduction() {
		return deduction;
	}

	@Override
	public String realmGet$discipline() {
		return discipline;
	}

	@Override
	public RealmList<ElementRealm> realmGet$elementRealm() {
		return elementRealm;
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
	public PCSRealm realmGet$pcs() {
		return pcs;
	}

	@Override
	public String realmGet$season() {
		return season;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public void realmSet$deduction(int deduction) {
		this.deduction = deduction;
	}

	@Override
	public void realmSet$discipline(String discipline) {
		this.discipline = discipline;
	}

	@Override
	public void realmSet$elementRealm(RealmList<ElementRealm> elementRealm) {
		this.elementRealm = elementRealm;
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
	public void realmSet$pcs(PCSRealm pcs) {
		this.pcs = pcs;
	}

	@Override
	public void realmSet$season(String season) {
		this.season = season;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}
}
