/*
 * Drives the site balance screen end to end. A signed-in user's stored balance is overwritten and
 * the screen is launched to check how it shows that balance. Then the recharge button and the
 * bill-list menu item are followed to the screens they open.
 */
package com.ixvoro.android.zcjb.activity.my.site.balance;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.charge.ChargeBalanceActivity;
import com.ixvoro.android.zcjb.activity.charge.RechargeRecordsActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteBalanceActivityTest {

    @Test
    public void showsTheBalanceAndLeadsToRechargeAndItsRecords() throws Exception {
        signIn("zhangsan");
        UserBean user = AppPrefs.getInstance().getCurrentUser();
        // The balance is changed on the stored user and written back before launch, so the screen
        // reads 12850.5 and shows it with two decimals as "12850.50".
        user.curBalance = 12850.5;
        AppPrefs.getInstance().setCurrentUser(user);

        SiteBalanceActivity.launch();
        SiteBalanceActivity balance = next(SiteBalanceActivity.class);
        assertEquals("12850.50", ((TextView) balance.findViewById(R.id.activity_site_balance_balanceTV)).getText().toString());

        // The server first confirms that this site may recharge.
        click(balance.findViewById(R.id.activity_site_balance_rechargeBtn));
        // settle runs before next so that the server's reply allowing recharge has arrived and the
        // charge screen exists, which must then report the site as not locked.
        settle(balance);
        ChargeBalanceActivity charge = next(ChargeBalanceActivity.class);
        assertFalse(charge.isLockSite());

        shadowOf(balance).clickMenuItem(R.id.menu_btn_bill_list);
        next(RechargeRecordsActivity.class);
    }
}
