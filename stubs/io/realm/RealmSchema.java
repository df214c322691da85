// Stand-in for Realm Java (io.realm): the classes of the store, by class name.
package io.realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    // null for a class the store does not have
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    // The store holds every model class from its start, so a class a migration creates may be there already: it is
    // kept as it is
    public RealmObjectSchema create(String className) {
        // Realm itself throws when the class exists.
        return classes.computeIfAbsent(className,
                name -> new RealmObjectSchema(null, Collections.<String>emptyList()));
    }
}
