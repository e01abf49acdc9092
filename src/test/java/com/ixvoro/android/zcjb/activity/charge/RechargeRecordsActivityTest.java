/*
 * Makes a recharge order through PayMethodViewModel, opens RechargeRecordsActivity and checks its
 * list. The new order must come first, with its amount and unpaid state, and must start the
 * current month's section. The texts drawn on the list must equal the months in record order.
 * Clicking the row opens the detail screen. A second order and a pull to refresh then check that
 * the drawn headers follow the new rows. months builds the expected headers from the adapter's
 * records, and headers collects what a recording Canvas is asked to draw.
 */
package com.ixvoro.android.zcjb.activity.charge;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.stubserver.RechargeEndpoints;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.databinding.ItemRechargeRecordLayoutBinding;
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordItem;
import com.ixvoro.android.zcjb.util.DateUtils;
import com.ixvoro.android.zcjb.view.recyclerview.BindingHolder;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechargeRecordsActivityTest {

    @Test
    public void listsTheNewOrderFirstUnderThisMonthAndOpensItsDetail() throws Exception {
        StubServer server = signIn("zhangsan");
        // The store already holds earlier orders, so every count check is made relative to this
        // one.
        int before = server.endpoints(RechargeEndpoints.class).orders(server.store()).size();
        // A new QR order, as the charge screen asks for it.
        new PayMethodViewModel().payByMethod(2, "88");
        waitUntil(() -> server.endpoints(RechargeEndpoints.class).orders(server.store()).size() == before + 1);

        RechargeRecordsActivity records = Robolectric.buildActivity(RechargeRecordsActivity.class).setup().get();
        settle(records);
        RecyclerView list = records.getBinding().rvRecords;
        assertEquals(before + 1, records.getRecordCount());
        // The list has no real window to lay it out, so it is measured and laid out at 1080×1920
        // by hand; without this no view holder is found and nothing is drawn.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ItemRechargeRecordLayoutBinding row = (ItemRechargeRecordLayoutBinding)
                ((BindingHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        // The amount shows with a minus sign and two decimals: 88 becomes -88.00.
        assertEquals("-88.00", row.tvPayAmount.getText().toString());
        assertEquals("待支付", row.tvPayState.getText().toString());
        // The new order opens this month's section; the seeded ones lie in earlier months.
        RechargeRecordsActivity.RecordAdapter adapter = (RechargeRecordsActivity.RecordAdapter) list.getAdapter();
        assertTrue(records.getPresenter().isFirstInMonth(0, adapter.getRecords().get(0)));
        // Both sides go through formatMonth, now formatted in the same shape as createDate, so
        // only the month has to match.
        assertEquals(DateUtils.formatMonth(DateTime.now().toString("yyyy-MM-dd HH:mm:ss")),
                DateUtils.formatMonth(adapter.getRecords().get(0).createDate));

        // every month's header is drawn, the last row's too
        assertEquals(months(adapter), headers(list));

        click(row.getRoot());
        RechargeRecordDetailActivity detail = next(RechargeRecordDetailActivity.class);
        settle(detail);
        assertEquals("支付宝扫码支付", detail.getBinding().tvPayInfo.getText().toString());
        assertEquals("-88.00", detail.getBinding().tvTotalAmount.getText().toString());
        // The total shows -88.00 and the actual amount 87.74, so 0.26 is taken off the 88.
        assertEquals("¥ 87.74", detail.getBinding().tvActualAmount.getText().toString());

        // a pull to refresh with a newer order: the headers follow the new rows
        new PayMethodViewModel().payByMethod(2, "66");
        waitUntil(() -> server.endpoints(RechargeEndpoints.class).orders(server.store()).size() == before + 2);
        // autoRefresh starts the refresh layout's load; the records arrive asynchronously, so the
        // count is polled.
        records.getBinding().refreshLayout.autoRefresh();
        waitUntil(() -> records.getRecordCount() == before + 2);
        // Laid out again so the new rows get holders before the list is drawn.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(months(adapter), headers(list));
    }

    private static List<String> months(RechargeRecordsActivity.RecordAdapter adapter) {
        List<String> months = new ArrayList<>();
        for (RechargeRecordItem r : adapter.getRecords()) {
            String month = DateUtils.formatMonth(r.createDate);
            // A month is added only when it differs from the one before, so records must come
            // grouped by month; e.g. records in May, May, April give [May, April].
            if (months.isEmpty() || !months.get(months.size() - 1).equals(month)) {
                months.add(month);
            }
        }
        return months;
    }

    /** The texts the list draws: its month headers. */
    private static List<String> headers(RecyclerView list) {
        List<String> drawn = new ArrayList<>();
        // Only the drawText(String, float, float, Paint) overload is recorded, so the comparison
        // with months relies on the headers being the texts drawn through it.
        list.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }
}
