/*
 * Declares the accessor pairs for the PCSRealm model: five float scores (skatingSkills,
 * transitions, performance, composition and interpretation), each with a String segment field,
 * plus a hasInterval flag.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_PCSRealmRealmProxyInterface {
    /**
     * The interface has no id accessor, so these objects cannot be looked up by an id field of
     * their own.
     */
    public boolean realmGet$hasInterval();
    public void realmSet$hasInterval(boolean value);
    public float realmGet$skatingSkills();
    public void realmSet$skatingSkills(float value);
    public float realmGet$transitions();
    public void realmSet$transitions(float value);
    public float realmGet$performance();
    public void realmSet$performance(float value);
    public float realmGet$composition();
    public void realmSet$composition(float value);
    public float realmGet$interpretation();
    public void realmSet$interpretation(float value);
    /**
     * skatingSkillSegment is spelled without the s of skatingSkills, and Realm queries must use
     * that spelling.
     */
    public String realmGet$skatingSkillSegment();
    public void realmSet$skatingSkillSegment(String value);
    public String realmGet$transitionsSegment();
    public void realmSet$transitionsSegment(String value);
    public String realmGet$performanceSegment();
    public void realmSet$performanceSegment(String value);
    public String realmGet$compositionSegment();
    public void realmSet$compositionSegment(String value);
    public String realmGet$interpretationSegment();
    public void realmSet$interpretationSegment(String value);
}
