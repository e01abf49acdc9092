/*
 * Applies the same header stamping and status handling as AuthInterceptor, but with different auth
 * headers. The user's newToken goes out as X-Auth-Token and the older token as X-deviceToken.
 * Every request also carries a data source tag, a device id and the stored ticket. Non-200
 * responses are handled alike: dialog and toast on 403, Server500Exception or toast on 500, toast
 * on 504, and a log line otherwise.
 */
package com.ixvoro.android.zcjb.service.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.exception.Server500Exception;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.response.ErrorResBean;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class DeviceInterceptor implements Interceptor {
    private static String logTag = "WalletNetInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        UserBean userBean = AppPrefs.getInstance().getCurrentUser();
        if (userBean != null) {
            //header-auth
            builder.addHeader("X-Auth-Token",
                    TextUtils.isEmpty(userBean.newToken) ? "" : userBean.newToken)
                   .addHeader("X-deviceToken", TextUtils.isEmpty(userBean.token)?"":userBean.token);
        }
        // The UUID is fresh for each request, sent as X-Sequence and repeated in the debug log.
        // Below it, an empty device id is replaced by the fixed value "00000".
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
                .addHeader("X-Auth-AppId", UrlConfig.getAppKey())
                .addHeader("dataSource", "zcjbNew")
                .addHeader("X-DeviceId", TextUtils.isEmpty(BaseApplication.getInstance().getDeviceid()) ?
                        "00000": BaseApplication.getInstance().getDeviceid())
                .addHeader("X-ticket", AppPrefs.getInstance().getUcTicket());
        request = builder
                .method(request.method(), request.body())
                .build();
        Response response = chain.proceed(request);
        // Only an exact 200 skips this block; a 204, for example, reaches the last else and is
        // just logged with its URL and sequence.
        if (response.code() != 200) {
            String msg = null;
            if (response.code() == 403) {
                msg = "Token过期，验证失败，请重新登录";
                // Guarded because peekLast yields null when no activity is tracked.
                BaseActivity baseActivity = ActivityStack.getInstance().getActivities().peekLast();
                if (baseActivity != null) {
                    baseActivity.showExpiredDialog();
                }
            } else if (response.code() == 500) {
                // The peeked copy leaves the original body readable when parsing yields null. When
                // an error object is parsed, the response is closed before the exception replaces
                // it, since nothing else would close it.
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
            // Toasts appear only for 403, 504 and an unparsable 500; other codes stay silent apart
            // from the debug log.
            if (msg != null) {
                AppUtils.showToast(msg);
            }
        }
        return response;
    }
}
