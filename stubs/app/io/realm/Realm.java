/*
 * Holds every inserted object in one map from class to list, locked on the map; insertOrUpdate
 * replaces by equal primary-key value.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm Java, whose native library exists only for Android devices. One in-memory
 * store serves the whole process, whatever the configuration: the stored objects themselves, so
 * that changes made to a found object inside a transaction are kept, as with Realm's managed
 * objects. Transactions run at once on the calling thread.
 */
public class Realm {

    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static final Realm INSTANCE = new Realm();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * The configuration is ignored and every caller shares one instance, unlike Realm, which opens
     * the file the configuration names.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return INSTANCE;
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> type) {
        synchronized (STORE) {
            return new ArrayList<>((List<E>) STORE.getOrDefault(type, new ArrayList<>()));
        }
    }

    void remove(Class<?> type, Collection<?> objects) {
        synchronized (STORE) {
            List<Object> stored = STORE.get(type);
            if (stored != null) {
                stored.removeIf(o -> objects.stream().anyMatch(x -> x == o));
            }
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    public void insertOrUpdate(Object object) {
        synchronized (STORE) {
            List<Object> stored = STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = RealmQuery.read(object, key.getName());
                for (int i = 0; i < stored.size(); i++) {
                    if (Objects.equals(RealmQuery.read(stored.get(i), key.getName()), value)) {
                        stored.set(i, object);
                        return;
                    }
                }
            }
            stored.add(object);
        }
    }

    public void insertOrUpdate(Collection<?> objects) {
        for (Object object : objects) {
            insertOrUpdate(object);
        }
    }

    public void deleteAll() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    /**
     * No transaction is tracked, so writes outside one don't throw as they do in Realm.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void executeTransactionAsync(Transaction transaction) {
        transaction.execute(this);
    }

    /** Runs the transaction, then delivers the success on the main looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        transaction.execute(this);
        new Handler(Looper.getMainLooper()).post(onSuccess::onSuccess);
    }
}
