/*
 * Receives callbacks from the WeChat open SDK, passes them on to the app and then closes. onCreate
 * builds the SDK API object only when an app id is configured and hands it the launching intent;
 * the SDK then calls onReq or onResp. onResp posts every response on the default EventBus. For
 * login authorization responses it also broadcasts the error code and the authorization code.
 */
package com.ixvoro.android.zcjb.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.android.zcjb.config.WxConfig;
import com.ixvoro.android.zcjb.log.DevLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    Context context = this;
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no app id, api stays null and onNewIntent ignores later intents.
        if (!TextUtils.isEmpty(WxConfig.getWxAppId())) {
            try {
                api = WXAPIFactory.createWXAPI(context, WxConfig.getWxAppId());
                api.handleIntent(this.getIntent(), this);
            } catch (Exception e) {
                DevLog.error("WXEntryActivity", e.getMessage());
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response type is posted, before the type check below.
        EventBus.getDefault().post(resp);
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp wechatResp = (SendAuth.Resp) resp;
            Intent intent = new Intent("com.ixvoro.android.uclogin");
            // setPackage limits delivery of the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("errCode", wechatResp.errCode);
            intent.putExtra("code", wechatResp.code);
            sendBroadcast(intent);
        }
        // Finishes after any response type, not only after an authorization response.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent matching the intent being handled.
        setIntent(intent);
        if (null != api) {
            try {
                api.handleIntent(intent, this);
            } catch (Exception e) {
                DevLog.error("WXEntryActivity", e.getMessage());
            }
        }
    }
}
