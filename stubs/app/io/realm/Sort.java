package io.realm;

/** Stand-in for Realm Java's sort order. */
public enum Sort {
    ASCENDING, DESCENDING
}
