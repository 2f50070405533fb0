package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Realm Java's query results: the objects found, in order, as a list taken when the
 * query ran.
 */
public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> type;

    RealmResults(Realm realm, Class<E> type, Collection<E> found) {
        super(found);
        this.realm = realm;
        this.type = type;
    }

    /** Deletes these objects from the store and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        realm.remove(type, this);
        clear();
        return any;
    }
}
