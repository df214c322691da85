/*
 * Static entry points for the JumpRealm model, each forwarding to RealmStore with the model class
 * or object. RealmStore.open must have run first, because it keeps per model class the ColumnInfo
 * through which every copy, insert and JSON call reads and writes fields.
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

/**
 * This class must extend the model directly. RealmStore.modelClass takes the superclass of any
 * RealmObjectProxy, and the ColumnInfo is looked up by that class.
 */
@SuppressWarnings("all")
public class com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy extends com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm
    implements RealmObjectProxy {

    public com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpRealmRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
        // Sets the object's realm from BaseRealm's thread-local context, so it must run while that
        // context is set. Otherwise realm becomes null.
        RealmStore.injectObjectContext(this);
    }

    /**
     * Lists every non-static field declared by JumpRealm itself, under its simple class name;
     * inherited fields are left out.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return RealmStore.getExpectedObjectSchemaInfo(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm.class);
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return RealmStore.createColumnInfo(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm.class, schemaInfo);
    }

    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm copyOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, cache);
    }

    public static void insert(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    /**
     * Works the same as insert: each call stores a new object using a fresh cache. Calling it
     * twice with one unmanaged object therefore stores two copies.
     */
    public static void insertOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    /**
     * The JSONObject is written out as text and read back through createUsingJsonStream. An
     * IOException from that reading is rethrown as a JSONException carrying its message.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        return RealmStore.createUsingJsonObject(realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm.class, json);
    }

    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        return RealmStore.createUsingJsonStream(realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm.class, reader);
    }

    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm createDetachedCopy(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmStore.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
