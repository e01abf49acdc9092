/*
 * Checks that NetStateHelper.isConnected follows the connectivity manager's active network. It
 * must be true at start, false once the active network is reported disconnected, and false when
 * there is no active network at all.
 */
package com.ixvoro.android.netstate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetStateHelperTest {

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // the application has called NetStateHelper.init; the emulated device starts on mobile data
        assertTrue(NetStateHelper.isConnected());

        // A Wi-Fi network in the DISCONNECTED state whose availability flag is true, so the result
        // must follow the connection state, not availability.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetStateHelper.isConnected());

        // Null means there is no active network, and isConnected must then return false rather
        // than fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetStateHelper.isConnected());
    }
}
