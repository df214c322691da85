// Stand-in for Realm Java (io.realm): a class of the store, its field names and, for a model class, its objects.
package io.realm;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    // null for a class the models do not have, which has no objects
    private final Class<? extends RealmModel> clazz;
    private final Set<String> fieldNames;

    RealmObjectSchema(Class<? extends RealmModel> clazz, Collection<String> fieldNames) {
        this.clazz = clazz;
        this.fieldNames = new HashSet<>(fieldNames);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fieldNames.contains(fieldName);
    }

    // applies the function to every object of the class in the store
    public RealmObjectSchema transform(Function function) {
        if (clazz != null) {
            for (RealmModel object : RealmStore.find(clazz, any -> true, null)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
