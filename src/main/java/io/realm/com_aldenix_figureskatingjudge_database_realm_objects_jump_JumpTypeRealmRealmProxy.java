/*
 * Static entry points for the JumpTypeRealm model, forwarding to RealmStore. createColumnInfo
 * looks up, by simple class name, the field names that getExpectedObjectSchemaInfo gave, so both
 * must refer to the same class. Later calls store, copy or detach objects through the resulting
 * field handles.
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
public class com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy extends com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm
    implements RealmObjectProxy {

    public com_aldenix_figureskatingjudge_database_realm_objects_jump_JumpTypeRealmRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
        RealmStore.injectObjectContext(this);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return RealmStore.getExpectedObjectSchemaInfo(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm.class);
    }

    /**
     * Makes each listed field accessible. Throws IllegalStateException if a listed name has no
     * field declared in JumpTypeRealm itself.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return RealmStore.createColumnInfo(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm.class, schemaInfo);
    }

    /**
     * A detached copy is not a RealmObjectProxy, so passing one back here stores a new object
     * rather than returning the same one.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm copyOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        return RealmStore.copyOrUpdate(realm, object, cache);
    }

    public static void insert(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    /**
     * Items are stored in iterator order, with one cache shared across them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    public static void insertOrUpdate(Realm realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm object, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, object);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        RealmStore.insert(realm, objects);
    }

    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        return RealmStore.createUsingJsonObject(realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm.class, json);
    }

    /**
     * A JSON null sets the field to null and an unknown name is skipped. A value of a type the
     * store cannot read throws IllegalArgumentException, after the object has already been
     * created.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        return RealmStore.createUsingJsonStream(realm, com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm.class, reader);
    }

    /**
     * A cached copy is reused only if it was made at a depth no deeper than this one. Worked
     * example with maxDepth 0: the object's own values are copied, but its links are null and its
     * lists empty.
     */
    public static com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm createDetachedCopy(com.aldenix.figureskatingjudge.database.realm.objects.jump.JumpTypeRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmStore.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }
}
