/*
 * Walks wallet registration for a user whose wallet screen offers the register button. A code is
 * requested for a phone number and read back from the server's SMS endpoints. A wrong code is
 * refused, and the right one registers and finishes the form. The resumed wallet screen then hides
 * the button and shows the phone.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.register;

import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.click;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.lastToast;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.next;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.pauseAndResume;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.settle;
import static com.ixvoro.android.zcjb.activity.mysite.SiteScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.stubserver.StubServer;
import com.ixvoro.android.stubserver.SiteWalletEndpoints;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.my.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletRegisterActivityTest {

    @Test
    public void registersTheWalletWithTheSmsCodeTheServerSent() throws Exception {
        StubServer server = signIn("wangwei");
        WalletActivity.launch();
        WalletActivity wallet = next(WalletActivity.class);
        settle(wallet);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.activity_wallet_registerBtn).getVisibility());

        click(wallet.findViewById(R.id.activity_wallet_registerBtn));
        WalletRegisterActivity register = next(WalletRegisterActivity.class);
        ((EditText) register.findViewById(R.id.activity_wallet_register_phoneEdit)).setText("13900000011");
        click(register.findViewById(R.id.activity_wallet_register_getCodeBtn));
        settle(register);
        // The code is looked up by phone number only after settling, since the code request must
        // reach the server first.
        String code = server.endpoints(SiteWalletEndpoints.class).smsCode("13900000011");

        ((EditText) register.findViewById(R.id.activity_wallet_register_pwd1Edit)).setText("246810");
        ((EditText) register.findViewById(R.id.activity_wallet_register_pwd2Edit)).setText("246810");
        ((EditText) register.findViewById(R.id.activity_wallet_register_codeEdit)).setText(code.equals("000000") ? "000001" : "000000");
        click(register.findViewById(R.id.activity_wallet_register_registerBtn));
        settle(register);
        assertEquals("验证码错误", lastToast());

        ((EditText) register.findViewById(R.id.activity_wallet_register_codeEdit)).setText(code);
        click(register.findViewById(R.id.activity_wallet_register_registerBtn));
        settle(register);
        assertEquals("注册成功", lastToast());
        assertTrue(register.isFinishing());

        // The wallet screen is paused and resumed, then settled, before it is expected to show the
        // registered state: the register button is gone and the safe phone reads 13900000011.
        pauseAndResume(wallet);
        settle(wallet);
        assertEquals(View.GONE, wallet.findViewById(R.id.activity_wallet_registerBtn).getVisibility());
        assertEquals("13900000011", ((TextView) wallet.findViewById(R.id.activity_wallet_accountSafePhoneTV)).getText().toString());
    }
}
