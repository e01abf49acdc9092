/*
 * Checks that AppPrefs keeps the signed-in user and session values across a simulated process
 * restart, and that logout clears them while device-level values stay. It also shows that per-user
 * preferences switch with the current user. restart flushes pending writes, empties the platform's
 * in-memory preferences cache and resets the AppPrefs singleton through reflection, so the next
 * getInstance reads everything back from the files.
 */
package com.ixvoro.android.zcjb.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.zcjb.config.bean.UserBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void storedUserSurvivesRestartAndLogoutEndsTheSession() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setCurrentUser(user("S001", "guid-1"));
        prefs.setUcTicket("ticket-1");
        prefs.setEmployee(true);
        prefs.setEmployeeId(77L);
        prefs.setUuid("uuid_198_x");
        prefs.setPrivacyPolicyStatus(true);

        // Everything after this comes from the files alone.
        restart();

        UserBean restored = AppPrefs.getInstance().getCurrentUser();
        assertEquals("S001", restored.siteCode);
        assertEquals("站点S001", restored.siteName);
        assertEquals(29, restored.siteType);
        assertEquals(9001L, restored.id);
        assertEquals("app-token", restored.newToken);
        // hasSecondSite is worked out from the restored fields, so it must agree with what was
        // stored.
        assertTrue(restored.hasSecondSite());
        assertTrue(AppPrefs.getInstance().isLoggedIn());
        assertEquals("ticket-1", AppPrefs.getInstance().getUcTicket());

        AppPrefs.getInstance().logout();
        restart();

        assertNull(AppPrefs.getInstance().getCurrentUser());
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        // After logout the ticket reads back as an empty string, not null, and the employee id as
        // -1.
        assertEquals("", AppPrefs.getInstance().getUcTicket());
        assertFalse(AppPrefs.getInstance().isEmployee());
        assertEquals(-1L, AppPrefs.getInstance().getEmployeeId());
        // the device's id and the privacy consent belong to the device, not to the session
        assertEquals("uuid_198_x", AppPrefs.getInstance().getUuid());
        assertTrue(AppPrefs.getInstance().isPrivacyPolicyStatus());
    }

    @Test
    public void homeNoticeRecordsBelongToTheSignedInUser() {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setCurrentUser(user("S001", "guid-1"));
        // Written through the current user's own preferences, which the rest of this test switches
        // away from and back to.
        AppPrefs.getCurrentUserPrefs().edit().putString("popup-7", "2026-12-01").apply();
        AppPrefs.setHomeNoticeOpened("popup-7", true);

        // The second user gets the defaults: an empty string and a notice not yet opened.
        prefs.setCurrentUser(user("S002", "guid-2"));
        assertEquals("", AppPrefs.getCurrentUserPrefs().getString("popup-7", ""));
        assertFalse(AppPrefs.isHomeNoticeOpened("popup-7"));

        // Switching back to the first user finds both records again.
        prefs.setCurrentUser(user("S001", "guid-1"));
        assertEquals("2026-12-01", AppPrefs.getCurrentUserPrefs().getString("popup-7", ""));
        assertTrue(AppPrefs.isHomeNoticeOpened("popup-7"));
    }

    /**
     * Both users built here share id 9001 and differ only in siteCode, siteName and userId.
     */
    private static UserBean user(String siteCode, String userId) {
        UserBean user = new UserBean();
        user.id = 9001L;
        user.siteCode = siteCode;
        user.siteName = "站点" + siteCode;
        user.siteType = 29;
        user.userId = userId;
        user.userName = "张三";
        user.newToken = "app-token";
        user.token = "device-token";
        return user;
    }

    /**
     * What a new process would see: pending writes reach the files, the preferences cached in
     * memory and the AppPrefs instance are dropped, and everything is read back from the files.
     */
    private static void restart() throws Exception {
        // QueuedWork.waitToFinish blocks until apply() writes reach disk; without it, clearing the
        // cache could drop values never written.
        Method waitToFinish = Class.forName("android.app.QueuedWork").getDeclaredMethod("waitToFinish");
        waitToFinish.setAccessible(true);
        waitToFinish.invoke(null);
        // The platform's static cache of loaded preferences is cleared so the next
        // getSharedPreferences reads the file again. The map can still be null if no preferences
        // were loaded.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        Map<?, ?> cached = (Map<?, ?>) cache.get(null);
        if (cached != null) {
            cached.clear();
        }
        // Clearing the singleton last makes the next getInstance build a new AppPrefs over the
        // reloaded preferences.
        Field instance = AppPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
