/*
 * Defines a Realm-persisted entry that ties one skater to an event. It stores the skater and both
 * programs as strings, and the event as a link to an EventRealm object. Its accessor pairs
 * implement the generated proxy interface and only read or write the public fields.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventEntryRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_EventEntryRealmRealmProxyInterface {

	public String id;
	public String skater;
	/**
	 * Link to the event record. EventRealm keeps its own list of entries, and setting this link
	 * does not update that list, so the two sides are set separately.
	 */
	public EventRealm event;
	public String shortProgram;
	public String freeSkate;

	public EventEntryRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public EventRealm realmGet$event() {
		return event;
	}

	@Override
	public String realmGet$freeSkate() {
		return freeSkate;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$shortProgram() {
		return shortProgram;
	}

	@Override
	public String realmGet$skater() {
		return skater;
	}

	@Override
	public void realmSet$event(EventRealm event) {
		this.event = event;
	}

	@Override
	public void realmSet$freeSkate(String freeSkate) {
		this.freeSkate = freeSkate;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public void realmSet$shortProgram(String shortProgram) {
		this.shortProgram = shortProgram;
	}

	@Override
	public void realmSet$skater(String skater) {
		this.skater = skater;
	}
}
