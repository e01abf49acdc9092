/*
 * Adds the stored session cookie and a fixed set of client headers to every outgoing request
 * before passing it down the OkHttp chain. These headers describe the platform, OS level, client
 * time, package and device. On the response, a new SESSION cookie is saved to UcSpConfig so later
 * requests send it back. I/O failures are logged with the URL and rethrown; HTTP error statuses
 * are only logged, and the response is returned either way.
 */
package com.test.sdklibrary.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.test.sdklibrary.prefs.UcSpConfig;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    HeaderInterceptor() {
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        String cookie = UcSpConfig.getInstance().getSession();
        // Before any session has been saved, the request goes out with no Cookie header.
        if (!TextUtils.isEmpty(cookie))
            requestBuilder.addHeader("Cookie", cookie);

        String appVersionStr = "1.4-5";

        // Brand and model are URL-encoded so characters such as spaces are safe in a header value;
        // a space becomes "+".
        String deviceInfo = URLEncoder.encode(Build.BRAND + "-" + Build.MODEL);
        requestBuilder.addHeader("X-DataSource", "joint-android")
                .addHeader("X-SystemType", "android")
                .addHeader("X-ClientTime", System.currentTimeMillis() + "")
                .addHeader("X-SystemVersion", Build.VERSION.SDK_INT + "")
                .addHeader("X-AppVersion", appVersionStr)
                .addHeader("X-PackageName", "com.test.sdklibrary")
                .addHeader("X-DeviceInfo", deviceInfo);
        // Rebuilds with the original method and body, so only the headers change.
        Request newRequest = requestBuilder.method(request.method(), request.body()).build();
        Response response;
        try {
            response = chain.proceed(newRequest);

            // Store the session cookie when the server hands out a new one
            String setCookie = response.header("Set-Cookie");
            if (setCookie != null) {
                // Only the part before the first ';' is kept, the name=value pair, so attributes
                // such as Path or Expires are dropped; it is saved only when it contains
                // "SESSION=" and differs from the stored value.
                String[] cookieStrs = setCookie.split(";");
                if (UcSpConfig.getInstance().getSession() == null || !TextUtils.equals(cookieStrs[0], UcSpConfig.getInstance().getSession())) {
                    if (cookieStrs[0].contains("SESSION=")){

                        UcSpConfig.getInstance().saveSession(cookieStrs[0]);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("net error->class:", e.getClass().getCanonicalName() + "\r\n" + "url:" + newRequest.url().toString());
            // Rethrown so the caller's Retrofit call still fails with the original exception.
            throw e;
        }

        if (!response.isSuccessful()) {
            Log.e("net error->code:", response.code() + "\r\n" + "url:" + newRequest.url().toString());
        }

        return response;
    }
}
