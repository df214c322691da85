/*
 * Static entry points for the StepSequenceComboRealm model, each of which passes the model class
 * or object on to RealmStore. getExpectedObjectSchemaInfo names the model's instance fields, and
 * createColumnInfo turns those names into reflective handles that RealmStore.open keeps per class.
 * The copy, insert and JSON methods read and write fields only through those handles.
 */
package io.realm;


import android.util.JsonReader;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy extends com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm
    implements RealmObjectProxy {

    public com_aldenix_figureskatingjudge_database_realm_objects_ice_dance_StepSequenceComboRealmRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
        RealmStore.injectObjectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return RealmStore.getExpectedObjectSchemaInfo(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm.class);
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return RealmStore.createColumnInfo(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm.class, schemaInfo);
    }

    /**
     * Returns null and already managed objects as they are. Any other object is stored as a new
     * one, even if an equal object is already in the store. The cache keeps an object that is
     * linked twice, or in a cycle, from being copied twice.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm copyOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, cache);
    }

    public static void insert(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    /**
     * One cache is shared over the whole iterator, so an object linked from several items is
     * stored only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    public static void insertOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    public static com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        return RealmStore.createUsingJsonObject(realm, com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm.class, json);
    }

    /**
     * Creates the object before reading, so it stays in the store even if the reader then throws.
     * Names with no matching field are skipped, and nested objects are stored as objects of their
     * own.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        return RealmStore.createUsingJsonStream(realm, com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm.class, reader);
    }

    /**
     * Worked example with maxDepth 1: the object is copied at depth 0 and its links at depth 1.
     * Their own links return null, so lists at that level come back empty.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm createDetachedCopy(com.aldenix.figureskatingjudge.database.realm.objects.ice.dance.StepSequenceComboRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmStore.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
