package com.ixvoro.android.kit.core;

/**
 * Encodes a captcha answer made of several values for the captcha server.
 */
public class CryptoKit extends BaseKit {

    CryptoKit() {

    }

    /**
     * The values joined by commas, e.g. {"01", "12"} gives "01,12"; the captcha server reads the
     * values as they are.
     */
    public String encrypt(final String[] values) {
        return isNull(values) ? null : android.text.TextUtils.join(",", values);
    }
}
