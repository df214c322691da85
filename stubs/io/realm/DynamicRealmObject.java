// Stand-in for Realm Java (io.realm): an object of the store seen by field name, as a migration's transform gets it.
package io.realm;

public class DynamicRealmObject {
    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public int getInt(String fieldName) {
        return ((Number) RealmStore.getValue(object, fieldName)).intValue();
    }

    public float getFloat(String fieldName) {
        return ((Number) RealmStore.getValue(object, fieldName)).floatValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) RealmStore.getValue(object, fieldName);
    }

    public void setString(String fieldName, String value) {
        RealmStore.setValue(object, fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        RealmStore.setValue(object, fieldName, value);
    }

    public void set(String fieldName, Object value) {
        RealmStore.setValue(object, fieldName, value);
    }
}
