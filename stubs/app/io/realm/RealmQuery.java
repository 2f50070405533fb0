/*
 * Collects each condition as a predicate on fields read by reflection up the class chain; findAll
 * keeps the stored objects that pass all of them, then sorts that copy if sort was called.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm Java's query: conditions on the models' fields, read by name, all of which
 * must hold. A name that the class has no field for reads as null, so its conditions are false;
 * not() inverts the condition that follows it.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private Comparator<E> order;
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /**
     * Unknown names give null here, where Realm throws IllegalArgumentException for a field the
     * model lacks.
     */
    static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Predicate<E> condition = object -> {
            Object value = read(object, fieldName);
            return value != null && test.test(value);
        };
        conditions.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, stored -> casing == Case.INSENSITIVE && value != null
                ? value.equalsIgnoreCase(stored.toString()) : same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, stored -> same(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, stored -> !same(stored, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, stored -> casing == Case.INSENSITIVE
                ? stored.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : stored.toString().contains(value));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = (a, b) -> {
            Object x = read(a, fieldName);
            Object y = read(b, fieldName);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return ((Comparable) x).compareTo(y);
        };
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /**
     * The results are a snapshot, unlike Realm's live RealmResults, which follow later writes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.all(type)) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                found.add(object);
            }
        }
        if (order != null) {
            found.sort(order); // stable: equal keys keep their order
        }
        return new RealmResults<>(realm, type, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
