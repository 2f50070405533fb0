package io.realm;

/** Stand-in for Realm Java's string-comparison case setting. */
public enum Case {
    SENSITIVE, INSENSITIVE
}
