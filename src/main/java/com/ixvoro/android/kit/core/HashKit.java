package com.ixvoro.android.kit.core;

import java.security.MessageDigest;

/**
 * Hashes text to a fixed-length key, e.g. for the cache table.
 */
public class HashKit extends BaseKit {

    HashKit() {

    }

    /**
     * The MD5 of the UTF-8 bytes as upper-case hex, or null for null input.
     */
    public String hash(final String value) {
        if (isNull(value)) {
            return null;
        }
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            return getStringUtil().bytesToHex(digest.digest(value.getBytes("UTF-8")));
        } catch (Exception e) {
            logError(e, value);
        }
        return null;
    }
}
