/*
 * Opened through the static open call, which puts the phone number into a "phone_number" bundle
 * entry and starts this activity through ActivityStack; initData writes that entry into phoneTV.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

/**
 * 账户安全：显示钱包绑定的手机号
 */
public class AccountSafeActivity extends BaseActivity {

    private TextView phoneTV;

    public static void open(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("phone_number", phoneNumber);
        ActivityStack.jump().setTarget(AccountSafeActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_account_safe);
        Toolbar toolbar = findViewById(R.id.activity_wallet_account_safe_toolbar);
        // Found here so initData has a view to write into.
        phoneTV = findViewById(R.id.activity_wallet_account_safe_phoneTV);
        setupToolbar(toolbar);
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves the text as laid out, and a bundle without the key shows an empty
        // string.
        if (bundle != null) {
            phoneTV.setText(bundle.getString("phone_number", ""));
        }
    }

    @Override
    public void refreshData() {
    }
}
