// Stand-in for Realm Java (io.realm), its storage: Realm's native library cannot load on a desktop JVM, so one
// in-memory store, shared by every Realm of the process, holds the managed objects by model class and reads and
// writes their fields by reflection. The other io.realm classes and the generated proxies do their work through it.
// It is guarded by its class lock, which a transaction holds while it runs.
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import org.json.JSONException;
import org.json.JSONObject;

final class RealmStore {

    // schema version of the store, -1 while there is none (not opened yet, or deleted)
    private static long version = -1;
    private static RealmSchema schema;
    private static RealmProxyMediator mediator;
    private static final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    private static final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();

    private RealmStore() {
    }

    // A new store takes its schema from the mediator and starts at the configured version; a store kept at an older
    // version is migrated on a DynamicRealm first
    static synchronized void open(RealmConfiguration configuration) {
        if (version < 0) {
            mediator = configuration.getSchemaMediator();
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = mediator.getExpectedObjectSchemaInfoMap();
            OsSchemaInfo schemaInfo = new OsSchemaInfo(infos.values());
            schema = new RealmSchema();
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                columnInfos.put(clazz, mediator.createColumnInfo(clazz, schemaInfo));
                schema.classes.put(mediator.getSimpleClassNameImpl(clazz),
                        new RealmObjectSchema(clazz, infos.get(clazz).getFieldNames()));
            }
        } else if (version < configuration.getSchemaVersion() && configuration.getMigration() != null) {
            configuration.getMigration().migrate(new DynamicRealm(schema), version, configuration.getSchemaVersion());
        }
        version = Math.max(version, configuration.getSchemaVersion());
    }

    // Realm.deleteRealm: the store is emptied and opens as new
    static synchronized void clear() {
        version = -1;
        objects.clear();
    }

    static void injectObjectContext(RealmObject object) {
        object.realm = BaseRealm.objectContext.get().getRealm();
    }

    // the schema a model class expects: its instance fields
    static OsObjectSchemaInfo getExpectedObjectSchemaInfo(Class<? extends RealmModel> clazz) {
        List<String> fieldNames = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fieldNames.add(field.getName());
            }
        }
        return new OsObjectSchemaInfo(clazz.getSimpleName(), fieldNames);
    }

    static ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        Map<String, Field> fields = new LinkedHashMap<>();
        try {
            for (String fieldName : schemaInfo.getObjectSchemaInfo(clazz.getSimpleName()).getFieldNames()) {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                fields.put(fieldName, field);
            }
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        return new ColumnInfo(fields);
    }

    static synchronized <E extends RealmModel> E createObject(Realm realm, Class<E> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        E object = mediator.newInstance(clazz, realm, null, columnInfo, true, Collections.<String>emptyList());
        for (Field field : columnInfo.getFields()) {
            if (field.getType() == RealmList.class) {
                set(object, field, new RealmList<>());
            }
        }
        objects.computeIfAbsent(clazz, c -> new ArrayList<>()).add(object);
        return object;
    }

    static synchronized void executeTransaction(Realm realm, Realm.Transaction transaction) {
        transaction.execute(realm);
    }

    // a snapshot of the objects of a class that pass the filter, in the given order (null: as created)
    static synchronized <E extends RealmModel> List<E> find(Class<E> clazz, Predicate<E> filter, Comparator<E> order) {
        List<E> found = new ArrayList<>();
        for (RealmModel object : objects.getOrDefault(clazz, Collections.<RealmModel>emptyList())) {
            if (filter.test(clazz.cast(object))) {
                found.add(clazz.cast(object));
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    static synchronized Object getValue(RealmModel object, String fieldName) {
        return get(object, columnInfos.get(modelClass(object)).getField(fieldName));
    }

    static synchronized void setValue(RealmModel object, String fieldName, Object value) {
        set(object, columnInfos.get(modelClass(object)).getField(fieldName), value);
    }

    // removes the object from the store, from every RealmList holding it, and clears the links to it
    static synchronized void delete(RealmModel object) {
        objects.get(modelClass(object)).remove(object);
        for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
            for (Field field : columnInfos.get(entry.getKey()).getFields()) {
                for (RealmModel holder : entry.getValue()) {
                    Object value = get(holder, field);
                    if (value == object) {
                        set(holder, field, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeAll(Collections.singleton(object));
                    }
                }
            }
        }
    }

    static synchronized void deleteAll(Collection<?> toDelete) {
        for (Object object : new ArrayList<>(toDelete)) {
            delete((RealmModel) object);
        }
    }

    // a managed copy of an unmanaged object and of the objects it links to; managed objects are themselves
    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmModel> E copyOrUpdate(Realm realm, E object,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object == null || object instanceof RealmObjectProxy) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        E copy = createObject(realm, (Class<E>) object.getClass());
        cache.put(object, (RealmObjectProxy) copy);
        copyFields(object, copy, link -> copyOrUpdate(realm, link, cache));
        return copy;
    }

    static void insert(Realm realm, RealmModel object) {
        copyOrUpdate(realm, object, new HashMap<RealmModel, RealmObjectProxy>());
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects) {
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        while (objects.hasNext()) {
            copyOrUpdate(realm, objects.next(), cache);
        }
    }

    // an unmanaged copy of the object, and of the objects it links to up to maxDepth
    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && cached.minDepth <= currentDepth) {
            return (E) cached.object;
        }
        E copy;
        try {
            copy = (E) modelClass(object).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, copy));
        copyFields(object, copy, link -> createDetachedCopy(link, currentDepth + 1, maxDepth, cache));
        return copy;
    }

    static <E extends RealmModel> E createUsingJsonObject(Realm realm, Class<E> clazz, JSONObject json)
            throws JSONException {
        try {
            return createUsingJsonStream(realm, clazz, new JsonReader(new StringReader(json.toString())));
        } catch (IOException e) {
            throw new JSONException(e.getMessage());
        }
    }

    // a new object of the class with the fields the JSON object names
    static synchronized <E extends RealmModel> E createUsingJsonStream(Realm realm, Class<E> clazz, JsonReader reader)
            throws IOException {
        E object = createObject(realm, clazz);
        ColumnInfo columnInfo = columnInfos.get(clazz);
        reader.beginObject();
        while (reader.hasNext()) {
            Field field = columnInfo.getField(reader.nextName());
            if (field == null) {
                reader.skipValue();
            } else {
                set(object, field, readJson(realm, field.getType(), field.getGenericType(), reader));
            }
        }
        reader.endObject();
        return object;
    }

    // one JSON value as a value of the field types the models use; a Date is given in milliseconds
    private static Object readJson(Realm realm, Class<?> type, Type genericType, JsonReader reader)
            throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (RealmModel.class.isAssignableFrom(type)) {
            return createUsingJsonStream(realm, type.asSubclass(RealmModel.class), reader);
        } else if (type == RealmList.class) {
            Class<?> itemType = (Class<?>) ((ParameterizedType) genericType).getActualTypeArguments()[0];
            RealmList<Object> list = new RealmList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(readJson(realm, itemType, itemType, reader));
            }
            reader.endArray();
            return list;
        } else if (type == String.class) {
            return reader.nextString();
        } else if (type == boolean.class) {
            return reader.nextBoolean();
        } else if (type == int.class) {
            return reader.nextInt();
        } else if (type == float.class) {
            return (float) reader.nextDouble();
        } else if (type == Date.class) {
            return new Date(reader.nextLong());
        }
        throw new IllegalArgumentException("Unsupported field type: " + type);
    }

    // copies each field of one object into another, the linked and listed objects through the given copy
    private static void copyFields(RealmModel from, RealmModel to, UnaryOperator<RealmModel> copy) {
        for (Field field : columnInfos.get(modelClass(from)).getFields()) {
            Object value = get(from, field);
            if (value instanceof RealmModel) {
                value = copy.apply((RealmModel) value);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    RealmModel itemCopy = copy.apply((RealmModel) item);
                    if (itemCopy != null) {
                        list.add(itemCopy);
                    }
                }
                value = list;
            }
            set(to, field, value);
        }
    }

    // the model class of an object, managed (its proxy's superclass) or not
    private static Class<?> modelClass(RealmModel object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    private static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
