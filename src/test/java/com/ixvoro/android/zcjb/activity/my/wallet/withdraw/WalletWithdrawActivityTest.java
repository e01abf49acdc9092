/*
 * Tests withdrawing from the wallet. A helper types an amount digit by digit and taps confirm; if
 * a password pad opened in the window's decor view, it also taps the password digits. The server
 * store's usable balance shows what was paid out. The cases are an amount above the balance, a
 * wrong and a right password, withdrawing everything, and a user without a wallet.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.withdraw;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.stubserver.Json;
import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.wallet.WalletActivity;
import com.ixvoro.android.zcjb.view.password.PasswordInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawActivityTest {

    /**
     * Indexed by digit value, so DIGITS[c - '0'] turns the character '7' into index 7 and the
     * pad's 7 key.
     */
    private static final int[] DIGITS = {R.id.view_password_input_num0, R.id.view_password_input_num1,
            R.id.view_password_input_num2, R.id.view_password_input_num3, R.id.view_password_input_num4,
            R.id.view_password_input_num5, R.id.view_password_input_num6, R.id.view_password_input_num7,
            R.id.view_password_input_num8, R.id.view_password_input_num9};

    private static PasswordInputDialog passwordDialog(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks the decor view's children from last added to first, so the newest pad is returned;
        // null means no pad opened.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof PasswordInputDialog) {
                return (PasswordInputDialog) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** Types the amount, confirms and, when the password pad opens, enters the password. */
    private static void withdraw(WalletWithdrawActivity activity, String amount, String password) throws Exception {
        // Typed key by key: the amount field's filter takes one character at a time.
        EditText money = activity.findViewById(R.id.activity_wallet_withdraw_moneyEdit);
        // Clearing first keeps an amount typed by an earlier call in the same test from running on
        // into this one.
        money.setText("");
        for (char c : amount.toCharArray()) {
            money.append(String.valueOf(c));
        }
        click(activity.findViewById(R.id.activity_wallet_withdraw_sureBtn));
        // The pad is looked up right after the click, and the password is read only if a pad
        // appeared, so callers may pass null only when no pad is expected.
        PasswordInputDialog dialog = passwordDialog(activity);
        if (dialog != null) {
            for (char c : password.toCharArray()) {
                click(dialog.findViewById(DIGITS[c - '0']));
            }
            // Settling after the last digit lets the withdraw request finish before the test reads
            // the toast or the stored balance.
            settle(activity);
        }
    }

    private static double usableBalance(StubServer server) {
        return Json.num(server.store().table("mySiteWallet", "wallets").get(0), "usablebalance");
    }

    @Test
    public void refusesMoreThanTheBalanceAndAWrongPasswordAndPaysOutAValidOne() throws Exception {
        StubServer server = signIn("zhangsan");
        WalletWithdrawActivity.open();
        WalletWithdrawActivity activity = next(WalletWithdrawActivity.class);
        settle(activity);
        // The usable balance is shown as 1400.0, not padded to two decimals.
        assertEquals("1400.0", ((TextView) activity.findViewById(R.id.activity_wallet_withdraw_balanceTV)).getText().toString());
        click(activity.findViewById(R.id.activity_wallet_withdraw_weiXinLayout));

        // 1400.01 is 0.01 above the 1400.0 balance, so the screen refuses it with a toast before
        // any password pad appears.
        withdraw(activity, "1400.01", null);
        assertNull(passwordDialog(activity));
        assertEquals("您提现金额不能超过1400.0", lastToast());

        withdraw(activity, "100", "111111");
        assertEquals("交易密码错误", lastToast());
        // A wrong password leaves the stored balance at 1400.0, and the right one below takes 100
        // off to 1300.0.
        assertEquals(1400.0, usableBalance(server), 0.001);

        withdraw(activity, "100", "135790");
        assertEquals(1300.0, usableBalance(server), 0.001);

        WalletActivity.launch();
        WalletActivity wallet = next(WalletActivity.class);
        settle(wallet);
        // The wallet balance that read 1520.00 in the wallet test now reads 1420.00, that is 100
        // lower.
        assertEquals("余额  ¥1420.00", ((TextView) wallet.findViewById(R.id.activity_wallet_balanceTV)).getText().toString());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.activity_wallet_accountLayout).getVisibility());
    }

    @Test
    public void paysOutTheWholeUsableBalance() throws Exception {
        StubServer server = signIn("zhangsan");
        WalletWithdrawActivity.open();
        WalletWithdrawActivity activity = next(WalletWithdrawActivity.class);
        settle(activity);
        click(activity.findViewById(R.id.activity_wallet_withdraw_weiXinLayout));

        withdraw(activity, "1400", "135790");
        // Exactly 1400 passes the check, since only amounts above the balance are refused, and it
        // leaves 0.0.
        assertEquals(0.0, usableBalance(server), 0.001);
    }

    @Test
    public void showsTheServersMessageWhenTheUserHasNoWallet() throws Exception {
        signIn("wangwei");
        WalletWithdrawActivity.open();
        WalletWithdrawActivity activity = next(WalletWithdrawActivity.class);
        settle(activity);
        assertEquals("钱包未开通", lastToast());
    }
}
