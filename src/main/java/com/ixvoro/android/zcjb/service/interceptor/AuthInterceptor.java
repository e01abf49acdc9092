/*
 * OkHttp interceptor that stamps each request with client headers, plus auth headers from the
 * current user when one is stored, and then reacts to non-200 responses. A 403 shows a toast and
 * the expired-session dialog on the last tracked activity. A 500 with a parsable error body
 * becomes a thrown Server500Exception, and a 504 shows a network toast. Other codes are only
 * logged, and the response is otherwise returned unchanged.
 */
package com.ixvoro.android.zcjb.service.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.exception.Server500Exception;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.response.ErrorResBean;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class AuthInterceptor implements Interceptor {

    private static String logTag = "WalletNetInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (userBean != null) {
            //header-auth
            builder.addHeader("X-Auth-Site", userBean.siteCode)
                    .addHeader("X-Auth-User", URLEncoder.encode(userBean.userName, "UTF-8"))
                    .addHeader("X-Auth-Token", TextUtils.isEmpty(userBean.token) ? "" : userBean.token)
                    .addHeader("X-Auth-UserId", TextUtils.isEmpty(userBean.userId) ? "" : userBean.userId)
                    .addHeader("X-Auth-SiteName", URLEncoder.encode(userBean.siteName, "UTF-8"));
        }

        // A random UUID per request is sent as X-Sequence and repeated in the debug log for
        // unexpected codes, so a logged failure can be tied to the request that caused it.
        String seq = UUID.randomUUID().toString();
        //some header

        builder.addHeader("X-ClientVersion", "" + AppUtils.getInstance().getVersionCode())
                .addHeader("X-ClientTime", DateTime.now().toString())
                .addHeader("X-SerializationType", "json")
                .addHeader("X-Sequence", seq)
                .addHeader("X-SystemType", "android")
                .addHeader("X-SystemVersion", "" + Build.VERSION.SDK_INT)
                .addHeader("X-AppVersion", "198")
                .addHeader("X-PackageName", "com.ixvoro.android.zcjb")
                .addHeader("X-Auth-Type", "0")
                .addHeader("X-Auth-AppId", UrlConfig.getAppKey());

        request = builder
                .method(request.method(), request.body())
                .build();
        Response response = chain.proceed(request);


        // Any code other than exactly 200 enters here, so a 201 or 204 reaches the final else and
        // is only logged.
        if (response.code() != 200) {
            String msg = null;
            if (response.code() == 403) {
                msg = "Token过期，验证失败，请重新登录";
                // peekLast returns null when no activity is tracked, hence the check before
                // showing the dialog.
                BaseActivity baseActivity = ActivityStack.getInstance().getActivities().peekLast();
                if (baseActivity != null) {
                    baseActivity.showExpiredDialog();
                }
            } else if (response.code() == 500) {
                // peekBody copies the body without consuming it, so when parsing yields null the
                // caller can still read the original. On a parsed error the response is closed
                // first, because the thrown exception replaces it and the caller never receives
                // it.
                ErrorResBean errorResBean = JsonUtils.fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorResBean.class);
                if (errorResBean != null) {
                    Server500Exception exception = new Server500Exception(errorResBean.message);
                    exception.state = errorResBean.errorcode;
                    response.close();
                    throw exception;
                } else {
                    msg = "s9 服务调用异常";
                }
            } else if (response.code() == 504) {
                msg = "请检查你的网络";
            } else {
                DevLog.debug(logTag, "url = " + request.url() + " sequence " + seq);
            }
            if (msg != null) {
                AppUtils.showToast(msg);
            }
        }
        return response;
    }
}
