/*
 * Receives payment results from the WeChat open SDK and hands them to the app's top activity.
 * Setup matches the login entry activity: the API object is created only when an app id is
 * configured, and both the launching intent and later intents are passed to it. onResp acts only
 * on the pay response type and puts the error code, as a string, under weixin_pay_response_code in
 * a Bundle.
 */
package com.ixvoro.android.zcjb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.WxConfig;
import com.ixvoro.android.zcjb.log.DevLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(WxConfig.getWxAppId())) {
            try {
                api = WXAPIFactory.createWXAPI(this, WxConfig.getWxAppId());
                api.handleIntent(this.getIntent(), this);
            } catch (Exception e) {
                DevLog.error("WXPayEntryActivity", e.getMessage());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (null != api) {
            try {
                api.handleIntent(intent, this);
            } catch (Exception e) {
                DevLog.error("WXPayEntryActivity", e.getMessage());
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            String code = String.valueOf(resp.errCode);
            Bundle data = new Bundle();
            data.putString("weixin_pay_response_code", code);
            // The last entry in ActivityStack's activity list receives the result through
            // initData.
            BaseActivity baseActivity = ActivityStack.getInstance().getActivities().getLast();
            baseActivity.initData(data);
            // finish runs only in this branch, so other response types leave this activity open.
            finish();
        }
    }

}
