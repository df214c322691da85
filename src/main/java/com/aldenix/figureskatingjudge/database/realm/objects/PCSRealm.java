/*
 * Stores program component scores for a Realm-persisted program: five float marks, a hasInterval
 * flag, and a string segment per component that packs every judge's mark. The constructor sets
 * hasInterval to true after any proxy context is injected. The get...Segment helpers and
 * getNoOfJudges read through the realmGet$ accessors rather than the fields, so they also work on
 * a managed proxy, whose overridden accessors read the database.
 */
package com.aldenix.figureskatingjudge.database.realm.objects;

import io.realm.RealmObject;
import io.realm.com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PCSRealm extends RealmObject
		implements com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxyInterface {
	
	/**
	 * Every instance built through the constructor starts with this set to true. It becomes false
	 * only after an explicit realmSet$hasInterval(false).
	 */
	public boolean hasInterval;
	public float skatingSkills;
	public float transitions;
	public float performance;
	public float composition;
	public float interpretation;
	
	//Managed segment
	public String skatingSkillSegment;
	public String transitionsSegment;
	public String performanceSegment;
	public String compositionSegment;
	public String interpretationSegment;

	public PCSRealm() {
		// managed proxies need their Realm context before use
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// The default goes through the setter, after the context injection above. On a managed
		// proxy the value is therefore written through the proxy's accessor rather than only to
		// the plain field.
		realmSet$hasInterval(true);
	}
	
	// each judge's mark takes two characters of the segment
	public int getNoOfJudges() {
		// Only the skating skills segment is measured; the other four segments are not checked. A
		// 14-character segment gives 7 judges, and an odd length such as 13 rounds down to 6 by
		// integer division. A null segment throws NullPointerException.
		return realmGet$skatingSkillSegment().length()/2;
	}

	public String getSkatingSkillSegment() {
		return realmGet$skatingSkillSegment();
	}

	public String getInterpretationSegment() {
		return realmGet$interpretationSegment();
	}

	public String getCompositionSegment() {
		return realmGet$compositionSegment();
	}

	public String getPerformanceSegment() {
		return realmGet$performanceSegment();
	}

	public String getTransitionsSegment() {
		return realmGet$transitionsSegment();
	}

	@Override
	public float realmGet$composition() {
		return composition;
	}

	@Override
	public String realmGet$compositionSegment() {
		return compositionSegment;
	}

	@Override
	public boolean realmGet$hasInterval() {
		return hasInterval;
	}

	@Override
	public float realmGet$interpretation() {
		return interpretation;
	}

	@Override
	public String realmGet$interpretationSegment() {
		return interpretationSegment;
	}

	@Override
	public float realmGet$performance() {
		return performance;
	}

	@Override
	public String realmGet$performanceSegment() {
		return performanceSegment;
	}

	@Override
	public String realmGet$skatingSkillSegment() {
		return skatingSkillSegment;
	}

	@Override
	public float realmGet$skatingSkills() {
		return skatingSkills;
	}

	@Override
	public float realmGet$transitions() {
		return transitions;
	}

	@Override
	public String realmGet$transitionsSegment() {
		return transitionsSegment;
	}

	@Override
	public void realmSet$composition(float composition) {
		this.composition = composition;
	}

	@Override
	public void realmSet$compositionSegment(String compositionSegment) {
		this.compositionSegment = compositionSegment;
	}

	@Override
	public void realmSet$hasInterval(boolean hasInterval) {
		this.hasInterval = hasInterval;
	}

	@Override
	public void realmSet$interpretation(float interpretation) {
		this.interpretation = interpretation;
	}

	@Override
	public void realmSet$interpretationSegment(String interpretationSegment) {
		this.interpretationSegment = interpretationSegment;
	}

	@Override
	public void realmSet$performance(float performance) {
		this.performance = performance;
	}

	@Override
	public void realmSet$performanceSegment(String performanceSegment) {
		this.performanceSegment = performanceSegment;
	}

	@Override
	public void realmSet$skatingSkillSegment(String skatingSkillSegment) {
		this.skatingSkillSegment = skatingSkillSegment;
	}

	@Override
	public void realmSet$skatingSkills(float skatingSkills) {
		this.skatingSkills = skatingSkills;
	}

	@Override
	public void realmSet$transitions(float transitions) {
		this.transitions = transitions;
	}

	@Override
	public void realmSet$transitionsSegment(String transitionsSegment) {
		this.transitionsSegment = transitionsSegment;
	}
}
