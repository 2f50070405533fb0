package io.realm;

/**
 * Stand-in for Realm Java's configuration. The in-memory store keeps no file, so the builder's
 * settings are taken and not used.
 */
public class RealmConfiguration {

    public static class Builder {
        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
