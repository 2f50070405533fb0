package io.realm;

/** Stand-in for Realm Java's base class of stored models; the in-memory store needs nothing of it. */
public abstract class RealmObject {
}
