// Stand-in for Realm Java (io.realm): a query over the objects of one model class in the store, by the models'
// field names.
package io.realm;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    // field values in their natural order (String, Date, numbers), null first
    @SuppressWarnings("unchecked")
    private static final Comparator<Object> NATURAL_ORDER =
            Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));

    final Realm realm;
    private final Class<E> clazz;
    private Predicate<E> filter = object -> true;
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        filter = filter.and(object -> Objects.equals(value, RealmStore.getValue(object, fieldName)));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        filter = filter.and(object -> !Objects.equals(value, RealmStore.getValue(object, fieldName)));
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = (a, b) ->
                NATURAL_ORDER.compare(RealmStore.getValue(a, fieldName), RealmStore.getValue(b, fieldName));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, find());
    }

    // the query runs at once, so its results are loaded when they are returned
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> objects = find();
        return objects.isEmpty() ? null : objects.get(0);
    }

    List<E> find() {
        return RealmStore.find(clazz, filter, order);
    }
}
