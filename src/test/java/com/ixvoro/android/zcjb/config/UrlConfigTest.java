/*
 * Checks that UrlConfig builds its URLs from the server system property, read at each call, and
 * that exactly one trailing slash separates the base from the path whether or not the setting ends
 * in one. The property's earlier value is put back or cleared in finally so later tests see the
 * setting unchanged.
 */
package com.ixvoro.android.zcjb.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlConfigTest {

    @Test
    public void urlsFollowTheServerSetting() {
        // Saved so the finally block can restore or clear it; null means it was unset.
        String before = System.getProperty(UrlConfig.SERVER_PROPERTY);
        try {
            System.setProperty(UrlConfig.SERVER_PROPERTY, "http://127.0.0.1:40001");
            assertEquals("http://127.0.0.1:40001/", UrlConfig.getS9MobileBaseUrl());
            System.setProperty(UrlConfig.SERVER_PROPERTY, "http://127.0.0.1:40002/");
            assertTrue(UrlConfig.buildCcTraceUrl("t", "B1").startsWith("http://127.0.0.1:40002/web/"));
        } finally {
            if (before == null) {
                System.clearProperty(UrlConfig.SERVER_PROPERTY);
            } else {
                System.setProperty(UrlConfig.SERVER_PROPERTY, before);
            }
        }
    }
}
