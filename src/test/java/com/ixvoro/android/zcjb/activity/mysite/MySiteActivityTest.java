/*
 * Signs in a seeded user, opens the my-site screen through its static start and checks the site
 * code and level it shows once its request is answered. It then follows the dispatch-area row to
 * the district screen. The expected district text is read from the server's seed store, so the
 * test follows whatever the seed holds.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySiteActivityTest {

    @Test
    public void showsTheSiteAndItsDispatchAreasFromTheServer() throws Exception {
        StubServer server = signIn("zhangsan");
        // next reads the application's next started intent and fails if there is none, so this
        // call must start the activity before next is called.
        MySiteActivity.start();
        MySiteActivity mySite = next(MySiteActivity.class);
        // settle blocks until the waiting view has left the decor, so the asserted texts come from
        // the server's answer and not from the layout's initial values.
        settle(mySite);
        assertEquals("310101", ((TextView) mySite.findViewById(R.id.tvSiteCode)).getText().toString());
        assertEquals("一级网点", ((TextView) mySite.findViewById(R.id.tvSiteLevel)).getText().toString());

        click(mySite.findViewById(R.id.rlNotResponseDistrict));
        DistrictInfoActivity district = next(DistrictInfoActivity.class);
        // The dispatchArea object inside the mySiteWallet section holds notDispatchRange, which is
        // the text the district screen must show.
        String expected = Json.str(Json.child(server.store().section("mySiteWallet"), "dispatchArea"), "notDispatchRange");
        assertEquals(expected, ((TextView) district.findViewById(R.id.activity_dispatch_info_tvContent)).getText().toString());
    }
}
