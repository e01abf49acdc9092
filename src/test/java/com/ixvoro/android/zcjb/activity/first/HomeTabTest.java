package com.ixvoro.android.zcjb.activity.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.stubserver.Figures;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.activity.first.arrival_port.ArrivalPortDetailActivity;
import com.ixvoro.android.zcjb.activity.indexes.IndexesActivity;
import com.ixvoro.android.zcjb.activity.main.MainActivity;
import com.ixvoro.android.zcjb.activity.mysite.withhold.WithholdActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.activity.oa.system_msg.SystemMsgActivity;
import com.ixvoro.android.zcjb.model.bean.response.PanelItem;
import com.ixvoro.android.zcjb.model.bean.response.QualityMonitorItem;
import com.ixvoro.android.zcjb.view.NoticeDialog;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCountActivity;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;

import org.joda.time.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab after login: the site's figures from the stand-in server, the balance alert, the
 * pop-up and the must-read notice, the menu tiles and the my-settings flags the menu tree sets, the
 * quality monitor and its arrival-port list, the sheet-count row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TabSession.fresh();
    }

    @Test
    public void homeShowsTheSiteFiguresAndItsTilesOpenTheirScreens() throws Exception {
        TabSession.login(server, "zhangsan");
        // records added at run time count on the home as on the screens it opens (seeded: the wait-take
        // total row's 37 waiting, 3 dispatches without real name and 3 of today's stopped bills not
        // intercepted, as WaybillQualityScreensTest lists them): one more of each
        String today = Figures.day(server.store().today());
        server.store().table("waybills", "intercepts").add(Json.obj("billCode", "773100012399", "date", today, "intercepted", false));
        server.store().table("waybills", "noRealName").add(Json.obj("billCode", "773100022099", "recHour", "15:00:00"));
        server.store().table("customers").add(Json.obj("id", 3099, "code", "C310101099", "name", "新开客户"));
        server.store().table("waybills", "waitTake").add(Json.obj("customer", "C310101099", "waiting", 5));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView balance = main.findViewById(R.id.fragment_first_balanceCountTv);
        TabSession.waitFor(() -> "12850.50".equals(balance.getText().toString()));
        assertEquals("上海静安一部", ((TextView) main.findViewById(R.id.fragment_first_siteNameTV)).getText().toString());
        // yesterday's withholding, the day's sum of the withholding screen it opens (WithholdActivityTest)
        assertEquals("1643.90", ((TextView) main.findViewById(R.id.fragment_first_withholdCountTV)).getText().toString());
        main.findViewById(R.id.fragment_first_withholdCountTV).performClick();
        assertEquals(WithholdActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // today's figures; the arrival ports of yesterday and today (58 + 33 + 12, 21 + 9)
        TabSession.waitFor(() -> data(main, R.id.rv_quality_monitor).size() == 10
                && "30".equals(((QualityMonitorItem) data(main, R.id.rv_quality_monitor).get(4)).data));
        List<String> figures = new ArrayList<>();
        for (Object item : data(main, R.id.rv_quality_monitor)) {
            figures.add(((QualityMonitorItem) item).data);
        }
        assertEquals(Arrays.asList("54", "5", "156", "103", "30", "91.03%", "42", "14", "4", "4"), figures);

        // every menu item of the site manager: 16 tiles, folded to the first 8; the flags of the
        // my-settings tab
        assertEquals(Arrays.asList("my_client", "wallet", "recharge", "wallet_pad_buy", "site_management", "rookie",
                "employee", "code_application_materials"), codes(main));
        assertTrue(AppPrefs.getInstance().isBestCollegeVisible());
        assertTrue(AppPrefs.getInstance().isTogetherExpressVisible());

        assertEquals("2000.00", ((TextView) main.findViewById(R.id.tvWarnAmount)).getText().toString());

        // the training server's pop-up, shown once: its date is kept for the user
        TabSession.waitFor(() -> main.getFragmentManager().findFragmentByTag("guanggao") != null);
        assertEquals(new DateTime().toString("yyyy-MM-dd"), AppPrefs.getCurrentUserPrefs().getString("popup-1", ""));

        // three must-read news unread: the notice leads to them (the pop-up's dialog may show after it)
        TabSession.waitFor(() -> notice() != null);
        notice().findViewById(R.id.view_notice_dialog_confirm).performClick();
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ((android.view.ViewGroup) main.findViewById(R.id.rv_panel)).getChildAt(0).performClick();
        assertEquals(MyCustomerActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.tvIndexesDetails).performClick();
        assertEquals(IndexesActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // the quality monitor's "should arrive" item lists the batches
        ((android.view.ViewGroup) main.findViewById(R.id.rv_quality_monitor)).getChildAt(3).performClick();
        Intent arrival = nextStarted(main);
        assertEquals(ArrivalPortDetailActivity.class.getName(), arrival.getComponent().getClassName());
        ArrivalPortDetailActivity detail = Robolectric.buildActivity(ArrivalPortDetailActivity.class, arrival).setup().get();
        assertEquals("应到未到量", ((TextView) detail.findViewById(R.id.countTitleView)).getText().toString());
        assertEquals(3, ((BindingAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView)
                detail.findViewById(R.id.recyclerView)).getAdapter()).getData().size());

        // the sheet-count row opens the sheets left per second-level site
        main.findViewById(R.id.ll_express_sheet).performClick();
        assertEquals(ExpressSheetCountActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // the pop-up's open control opens its page in the web screen, with the user it asks for (once
        // ButterKnife's one-click-at-a-time guard is released by the looper)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((PopDialogFragment) main.getFragmentManager().findFragmentByTag("guanggao")).getDialog().findViewById(R.id.btn_pic).performClick();
        Intent page = nextStarted(main);
        assertEquals(WalletWebActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("URL");
        assertTrue(url, url.startsWith(server.url() + "web/training/rules?userId=u-1001&"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("新版操作规范培训上线"));
        }
    }

    @Test
    public void aCourierSeesOnlyTheEntriesOfHisMenu() {
        TabSession.login(server, "wangwei");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabSession.waitFor(() -> !data(main, R.id.rv_panel).isEmpty());
        assertEquals(Arrays.asList("my_client", "code_performance"), codes(main));
        assertEquals(View.GONE, main.findViewById(R.id.ll_amount_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_indexes_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivExpand).getVisibility());
        assertTrue(AppPrefs.getInstance().isSkillClassRoomVisible());
        assertTrue(AppPrefs.getInstance().isHelpVisible());
        assertFalse(AppPrefs.getInstance().isBestCollegeVisible());
        assertFalse(AppPrefs.getInstance().isPayVisible());
    }

    @Test
    public void theHomePopUpIsRestoredInANewProcessWithItsOpenControl() {
        TabSession.login(server, "zhangsan");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabSession.waitFor(() -> controller.get().getFragmentManager().findFragmentByTag("guanggao") != null);

        // the system restores the screen in a new process: nothing of the old one is in memory
        ReflectionHelpers.setStaticField(PopDialogFragment.class, "dialogData", null);
        controller.recreate();
        PopDialogFragment popup = (PopDialogFragment) controller.get().getFragmentManager().findFragmentByTag("guanggao");
        assertEquals(View.VISIBLE, popup.getDialog().findViewById(R.id.btn_pic).getVisibility());
    }

    /** The items of one of the home lists (empty before its adapter is set). */
    private static List<?> data(MainActivity main, int id) {
        View view = main.findViewById(id);
        assertNotNull(view);
        BindingAdapter<?, ?> adapter = (BindingAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    private static android.app.Dialog notice() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NoticeDialog) {
                return dialog;
            }
        }
        return null;
    }

    private static List<String> codes(MainActivity main) {
        List<String> codes = new ArrayList<>();
        for (Object item : data(main, R.id.rv_panel)) {
            codes.add(((PanelItem) item).code);
        }
        return codes;
    }

    private static Intent nextStarted(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }
}
