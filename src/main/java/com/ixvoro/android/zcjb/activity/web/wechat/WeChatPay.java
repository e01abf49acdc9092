/*
 * Builds a WeChat PayReq from the "pay_params" query value of a payment URI and sends it through
 * the WeChat open SDK. registerAndCheckInstalled must be called first: it creates and registers
 * the API object stored in api, which sendPayRequest then uses.
 */
package com.ixvoro.android.zcjb.activity.web.wechat;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvoro.android.zcjb.config.WxConfig;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {

    private Activity activity;
    private Uri uri;
    private IWXAPI api;

    public WeChatPay(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * pay_params is an &-separated key=value list. For example, "partnerid=P&prepayid=Q&sign=S"
     * sets partnerId P, prepayId Q and sign S. If pay_params is empty or missing, the method
     * returns false without sending anything.
     */
    public boolean sendPayRequest() {
        String params = uri.getQueryParameter("pay_params");
        if (!TextUtils.isEmpty(params)) {
            String[] paramsList = params.split("\\&");
            if (paramsList != null) {
                PayReq request = new PayReq();
                for (String s : paramsList) {
                    String extractParam = extractParam(s);
                    // Keys match by prefix. The appid value from the page is ignored and the
                    // configured id, the same one registered with the API, is used instead.
                    if (s.startsWith("appid")) {
                        request.appId = WxConfig.getWxAppId();
                    } else if (s.startsWith("partnerid")) {
                        request.partnerId = extractParam;
                    } else if (s.startsWith("prepayid")) {
                        request.prepayId = extractParam;
                    } else if (s.startsWith("noncestr")) {
                        request.nonceStr = extractParam;
                    } else if (s.startsWith("package")) {
                        request.packageValue = extractParam;
                    } else if (s.startsWith("sign")) {
                        request.sign = extractParam;
                    } else if (s.startsWith("timestamp")) {
                        request.timeStamp = extractParam;
                    }
                }
                // Installation is checked again here; the caller shows its parameter-error toast
                // when this returns false.
                if (api.isWXAppInstalled()) {
                    return api.sendReq(request);
                } else {
                    AppUtils.showToast("使用此功能需要下载安装最新版本微信");
                    return false;
                }
            }
        }
        return false;
    }

    private String extractParam(String s) {
        // Returns everything after the first '='. Without an '=', indexOf gives -1, so the whole
        // pair is returned.
        return s.substring(s.indexOf('=') + 1, s.length());
    }

    public boolean registerAndCheckInstalled() {
        api = WXAPIFactory.createWXAPI(activity, WxConfig.getWxAppId());
        api.registerApp(WxConfig.getWxAppId());
        if (api.isWXAppInstalled()) {
            return true;
        }
        return false;
    }
}
