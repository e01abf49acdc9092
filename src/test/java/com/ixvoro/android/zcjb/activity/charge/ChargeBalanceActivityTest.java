/*
 * Runs the balance charge flow against the shared StubServer. Each test signs in, opens the site
 * balance screen, taps its recharge button and takes the ChargeBalanceActivity it starts. The
 * tests then type amounts, choose a payment method and submit. They check the screens that follow
 * and the orders the server's RechargeEndpoints hold. The server field is set only in openCharge
 * and read by orders, so orders works only after openCharge. Looper idling and waitUntil polls
 * carry the asynchronous requests and the QR page's repeated status checks.
 */
package com.ixvoro.android.zcjb.activity.charge;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.pauseAndResume;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.RechargeEndpoints;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.site.balance.SiteBalanceActivity;
import com.ixvoro.android.zcjb.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeBalanceActivityTest {

    /**
     * Set by openCharge at sign-in; null until then.
     */
    private StubServer server;

    /** The charge screen as the site balance screen opens it. */
    private ChargeBalanceActivity openCharge() throws Exception {
        // Signs in before the balance screen is launched, so that screen starts with a session.
        server = signIn("zhangsan");
        SiteBalanceActivity.launch();
        SiteBalanceActivity balance = next(SiteBalanceActivity.class);
        click(balance.findViewById(R.id.activity_site_balance_rechargeBtn));
        // settle runs before next, so the charge screen that the click starts has been started
        // when next looks for it.
        settle(balance);
        return next(ChargeBalanceActivity.class);
    }

    private List<JsonObject> orders() {
        // The newest order sits at index 0; the tests compare sizes taken before and after a
        // submit.
        return server.endpoints(RechargeEndpoints.class).orders(server.store());
    }

    @Test
    public void emptyOrZeroAmountsKeepPayingOffAndAnAmountShowsItsFee() throws Exception {
        ChargeBalanceActivity charge = openCharge();
        EditText amount = charge.getBinding().etChargeMoney;
        View submit = charge.getBinding().btnChargeMoneySubmit;
        // With an empty field submit starts disabled, and a zero amount keeps it so.
        assertFalse(submit.isEnabled());
        amount.setText("0");
        assertFalse(submit.isEnabled());
        amount.setText("100");
        assertTrue(submit.isEnabled());
        // Worked numbers: the fee is 0.30 on 100 under the default method (0.3%) and the real
        // amount is 100 − 0.30 = 99.70; the Alipay app test shows 1.20 on 200 (0.6%), so the fee
        // depends on the chosen method.
        assertEquals("0.30", charge.getBinding().tvChargeFeeMoney.getText().toString());
        assertEquals("99.70", charge.getBinding().tvChargeRealMoney.getText().toString());
        // Clearing the field disables submit again, so the check runs on every text change.
        amount.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppCreatesNoOrder() throws Exception {
        ChargeBalanceActivity charge = openCharge();
        // No method is clicked, so submit takes the default path that the expected toast names;
        // the order count must stay as it was, meaning no order is made before the app check.
        int before = orders().size();
        charge.getBinding().etChargeMoney.setText("100");
        click(charge.getBinding().btnChargeMoneySubmit);
        // The toast comes after the click has been handled, so it is polled for.
        waitUntil(() -> "请先安装微信".equals(lastToast()));
        assertEquals(before, orders().size());
    }

    @Test
    public void qrPageShowsTheNewOrdersCodeAndPollsItUntilPaid() throws Exception {
        ChargeBalanceActivity charge = openCharge();
        int before = orders().size();
        // The scan method sends submit to the QR page rather than to another app.
        click(charge.getBinding().llChargeAlipayScan);
        charge.getBinding().etChargeMoney.setText("100");
        click(charge.getBinding().btnChargeMoneySubmit);

        RechargeAlipayQrActivity qr = next(RechargeAlipayQrActivity.class);
        settle(qr);
        // Settling the QR page lets its order request finish, so exactly one order has been added.
        assertEquals(before + 1, orders().size());
        JsonObject order = orders().get(0);
        // dealType 2 marks the scan order; the Alipay app order in the last test carries 5.
        assertEquals(2, Json.lng(order, "dealType"));
        assertEquals("¥100.00", ((TextView) qr.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.clAlipayImage).getVisibility());

        // Unpaid, the page asks again and again; once the order is paid it shows the success screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A queued message 1 on the page's handler shows the next status check is pending while
        // the order is unpaid.
        waitUntil(() -> qr.getHandler().hasMessages(1));
        // Marks the order paid in the store by its orderId; the next poll, after three more
        // seconds of idling, finds it and starts the result screen.
        server.endpoints(RechargeEndpoints.class).settle(server.store(), Json.str(order, "orderId"), RechargeEndpoints.PAID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // peek leaves the Intent in place, so next can still take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SiteRechargeResultActivity result = next(SiteRechargeResultActivity.class);
        assertEquals("付款成功", ((TextView) result.findViewById(R.id.tvStateDesc)).getText().toString());
    }

    @Test
    public void savedQrPageTakesAFileNameWithoutColons() throws Exception {
        // Granted before the screen opens, so saving is not stopped for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChargeBalanceActivity charge = openCharge();
        click(charge.getBinding().llChargeAlipayScan);
        charge.getBinding().etChargeMoney.setText("100");
        click(charge.getBinding().btnChargeMoneySubmit);
        RechargeAlipayQrActivity qr = next(RechargeAlipayQrActivity.class);
        settle(qr);

        // Colons are not allowed in file names on the phone's shared storage.
        click(qr.binding.saveQrLayout);
        // The confirm dialog's positive button opens the image preview dialog, whose save view
        // writes the file.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_image_preview_save));
        // Exactly one file must land in the pictures subfolder for the recharge.
        File[] saved = StorageUtils.getPicturesSubDir(qr, "充值").listFiles();
        assertEquals(1, saved.length);
        // The file name is the failure message, so a bad name shows in the report.
        assertFalse(saved[0].getName(), saved[0].getName().contains(":"));
    }

    @Test
    public void alipayAppOrderEndsOnTheUnpaidResult() throws Exception {
        // An app that takes alipays: links stands for an installed Alipay app.
        ResolveInfo alipay = new ResolveInfo();
        // addResolveInfoForIntent makes a lookup of exactly this VIEW Intent return the entry;
        // only its package and class name are set.
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        ChargeBalanceActivity charge = openCharge();
        click(charge.getBinding().llChargeAlipay);
        charge.getBinding().etChargeMoney.setText("200");
        // 1.20 on 200 is 0.6%, where the default method charged 0.30 on 100.
        assertEquals("1.20", charge.getBinding().tvChargeFeeMoney.getText().toString());
        int before = orders().size();
        click(charge.getBinding().btnChargeMoneySubmit);
        // The order is created asynchronously after submit, so the count is polled.
        waitUntil(() -> orders().size() == before + 1);
        JsonObject order = orders().get(0);
        // dealType 5 and an amount of 200 identify the app order.
        assertEquals(5, Json.lng(order, "dealType"));
        assertEquals(200.0, Json.num(order, "amount"), 0.001);

        // Back from the Alipay app the order is asked for: still unpaid, so the result is pending.
        waitUntil(() -> {
            // Each poll pauses and resumes the charge screen, as a return from the other app
            // would, until the resume check starts the result screen.
            pauseAndResume(charge);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        SiteRechargeResultActivity result = next(SiteRechargeResultActivity.class);
        settle(result);
        assertEquals("支付结果确认中...", ((TextView) result.findViewById(R.id.tvStateDesc)).getText().toString());
        // While the order is unpaid the processing layout is visible as well as the pending text.
        assertEquals(View.VISIBLE, result.findViewById(R.id.llProcessing).getVisibility());

        // 查询 while the order is still unpaid: it stays pending, not failed.
        click(result.findViewById(R.id.btnQuery));
        // settle lets the query request finish before the text is read again.
        settle(result);
        assertEquals("支付结果确认中...", ((TextView) result.findViewById(R.id.tvStateDesc)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.llProcessing).getVisibility());
    }
}
