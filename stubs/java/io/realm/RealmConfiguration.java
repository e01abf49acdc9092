/*
 * Keeps settings without checking them; unlike Realm, which requires a 64-byte encryption key,
 * this stub accepts a key of any length, or null.
 */
package io.realm;

/**
 * Stand-in for Realm Java's RealmConfiguration: names the in-memory store a Realm opens. Schema
 * version, key and migration setting are kept but change nothing in memory.
 */
public class RealmConfiguration {

    private final String name;
    private final long schemaVersion;
    private final byte[] encryptionKey;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.encryptionKey = builder.encryptionKey;
    }

    public String getRealmFileName() {
        return name;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private byte[] encryptionKey;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
