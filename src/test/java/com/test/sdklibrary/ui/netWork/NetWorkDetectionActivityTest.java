/*
 * Checks the network detection screen. Once built, the activity times each server from
 * ServerConfig and shows one row per server with a speed label. It ends with a toast meaning
 * detection is finished. Tapping a row's status switches to that server, toasts success and
 * finishes the screen. The test polls on real time, draining the main looper, until that toast
 * appears, failing after 60 s.
 */
package com.test.sdklibrary.ui.netWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.StubServer;
import com.test.sdklibrary.R;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.net.NetworkManager;
import com.test.sdklibrary.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class NetWorkDetectionActivityTest {

    @Test
    public void everyLineIsTimedAtTheServerAndATapSwitchesToIt() throws Exception {
        // Called only to set up the shared server; the returned instance is not needed.
        StubServer.shared();
        UcConstants.application = RuntimeEnvironment.getApplication();
        // One call first, so the timed calls measure the server, not the first loading of the HTTP client.
        NetworkManager.executeCall(new Request.Builder().url(ServerConfig.getServers().get(0).serverUrl).build()).close();
        NetWorkDetectionActivity activity = Robolectric.buildActivity(NetWorkDetectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        long end = System.currentTimeMillis() + 60000;
        while (!"检测完毕".equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One row per configured server shows that every server was listed.
        assertEquals(ServerConfig.getServers().size(), list.getChildCount());
        TextView speed = list.getChildAt(0).findViewById(R.id.view_network_detection_speed);
        // Against the local stub server the first line is expected to be rated 快 (fast).
        assertEquals("快", speed.getText().toString());

        list.getChildAt(0).findViewById(R.id.view_network_detection_status).performClick();
        assertEquals("切换服务器成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
