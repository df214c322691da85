/*
 * Defines a Realm-persisted element record holding three strings: id, type and editRules. Its
 * getter and setter pairs implement the generated Realm proxy interface for this class.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ElementRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_ElementRealmRealmProxyInterface {

	public String id;
	public String type;
	public String editRules;

	public ElementRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Each realmGet$ and realmSet$ method below reads or writes the matching public field
	 * directly, with no checks, so null values pass through unchanged.
	 */
	@Override
	public String realmGet$editRules() {
		return editRules;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public void realmSet$editRules(String editRules) {
		this.editRules = editRules;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}
}
