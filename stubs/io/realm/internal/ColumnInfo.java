// Stand-in for Realm Java (io.realm.internal): the columns of a model class, here its fields by name, made accessible
// so that the in-memory store reads and writes them.
package io.realm.internal;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public class ColumnInfo {
    private final Map<String, Field> fields;

    public ColumnInfo(Map<String, Field> fields) {
        this.fields = fields;
    }

    public Field getField(String fieldName) {
        return fields.get(fieldName);
    }

    public Collection<Field> getFields() {
        return fields.values();
    }
}
