/*
 * Declares realmGet$/realmSet$ pairs for eleven values: id, rhythm, elementGOE and four keypoint
 * Strings, the ints section, goe and level, and the boolean isInvalid.
 */
package io.realm;


public interface com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_PatternDanceRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$section();
    public void realmSet$section(int value);
    public int realmGet$goe();
    public void realmSet$goe(int value);
    public boolean realmGet$isInvalid();
    public void realmSet$isInvalid(boolean value);
    /**
     * The key points are four separate String values, keypoint1 to keypoint4, rather than a list,
     * so their count is fixed at four.
     */
    public String realmGet$keypoint1();
    public void realmSet$keypoint1(String value);
    public String realmGet$keypoint2();
    public void realmSet$keypoint2(String value);
    public String realmGet$keypoint3();
    public void realmSet$keypoint3(String value);
    public String realmGet$keypoint4();
    public void realmSet$keypoint4(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$rhythm();
    public void realmSet$rhythm(String value);
    public String realmGet$elementGOE();
    public void realmSet$elementGOE(String value);
}
