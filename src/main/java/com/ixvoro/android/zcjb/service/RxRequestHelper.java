/*
 * Sets up Retrofit services on a shared OkHttpClient and ObjectMapper, and runs business responses
 * through RxJava 2 pipelines. createService caches one proxy per interface and base URL. Every
 * request passes through device, tracking and monitoring interceptors, and the monitor callback
 * turns each request into a log item. The subscribe methods reject the call early when the network
 * is down, then run the request on the io scheduler and deliver results on the main thread. Failed
 * responses become UnknownServiceException errors whose message has the form "code::message". Code
 * 70001 also opens the site-lock dialog on the most recent activity.
 */
package com.ixvoro.android.zcjb.service;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.bslog.core.LogItem;
import com.ixvoro.android.bslog.core.LogManager;
import com.ixvoro.android.netmonitor.callback.NetMonitorCallback;
import com.ixvoro.android.netmonitor.core.NetMonitorInterceptor;
import com.ixvoro.android.netmonitor.core.NetTrackConfig;
import com.ixvoro.android.netmonitor.core.NetTrackInterceptor;
import com.ixvoro.android.netmonitor.core.NetTrackListener;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.netmonitor.model.NetTrackModel;
import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.log.ApiPaths;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.BizOAResponse;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.service.interceptor.DeviceInterceptor;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownServiceException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import org.joda.time.DateTimeZone;
import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RxRequestHelper {

    private static OkHttpClient okHttpClient;
    private static ObjectMapper objectMapper;
    /**
     * Keyed by the interface's simple name joined to the base URL, so one interface used against
     * two hosts gets two separate proxies.
     */
    private final static HashMap<String, Object> retrofitCache = new HashMap<>();
    /**
     * Builds one log item per monitored request and files it in the "netmonitorstore" store. The
     * user id and site code are added only when a current user is stored, and numeric fields are
     * turned into strings before they are put.
     */
    private static final NetMonitorCallback netMonitorListener = new NetMonitorCallback() {
        @Override
        public void onMonitor(NetMonitorModel netMonitorModel, boolean isSuccess, boolean isFromCache) {
            LogItem logBuilder = new LogItem();
            UserBean bean = new UserBean();
            bean = AppPrefs.getInstance().getCurrentUser();
            logBuilder.logStore = "netmonitorstore";
            if (bean != null){
                logBuilder.userId = bean.userId + "";
                logBuilder.put("siteCode",bean.siteCode);
            }
            logBuilder.put("host", netMonitorModel.host);
            logBuilder.put("url", netMonitorModel.url);
            logBuilder.put("protocol", netMonitorModel.protocol);
            logBuilder.put("method", netMonitorModel.method);
            logBuilder.put("clientIp", netMonitorModel.clientIp);
            logBuilder.put("serverIp", netMonitorModel.serverIp);
            logBuilder.put("status", String.valueOf(netMonitorModel.status));
            logBuilder.put("requestTime", java.lang.Long.toString(netMonitorModel.requestTime));
            logBuilder.put("responseTime", java.lang.Long.toString(netMonitorModel.responseTime));
            logBuilder.put("requestLength", java.lang.Long.toString(netMonitorModel.requestLength));
            logBuilder.put("responseLength", java.lang.Long.toString(netMonitorModel.responseLength));
            logBuilder.put("costTime",String.valueOf(netMonitorModel.costTime));
            logBuilder.put("sequence", netMonitorModel.sequence);
            logBuilder.put("device", Build.FINGERPRINT);
            logBuilder.put("ver", "Android-198");
            logBuilder.put("path", netMonitorModel.path);
            LogManager.getInstance().add(logBuilder);
        }
    };

    /**
     * Returns the cached proxy when one exists; a key that maps to null is treated as missing and
     * is rebuilt. For example, WalletApi with base "base/" is looked up under "WalletApibase/".
     */
    @SuppressWarnings("unchecked")
    public static <T> T createService(@NonNull Class<T> clz, @NonNull String baseUrl) {
        String key = clz.getSimpleName() + baseUrl;
        if (retrofitCache.containsKey(key)) {
            Object obj = retrofitCache.get(key);
            if (obj != null) {
                return (T) obj;
            }
        }
        T instance = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .build()
                .create(clz);
        retrofitCache.put(key, instance);
        return instance;
    }

    /**
     * Same setup as the other shared mapper, except that java.util.Date values use "yyyy-MM-dd
     * HH:mm:ss" in the device time zone, for example 2020-01-02 03:04:05.
     */
    public static ObjectMapper getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper()
                    .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());
            objectMapper.setDateFormat(dateFormat);
            objectMapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
            objectMapper.registerModule(new JodaModule());
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        }
        return objectMapper;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Request bodies, response bodies and request headers are tracked, with the track
            // paths taken from ApiPaths.apiPaths().
            NetTrackConfig trackConfig = new NetTrackConfig().setTrackPaths(ApiPaths.apiPaths());
            trackConfig.setTrackResponseBody(true);
            trackConfig.setTrackRequestBody(true);
            trackConfig.setTrackRequestHeader(true);
            NetTrackInterceptor httpTracker = new NetTrackInterceptor(trackConfig);
            httpTracker.setTrackListener(new NetTrackListener() {
                @Override
                public void onTrack(NetTrackModel context) {
                    // Integer.parseInt throws unless the tracked status is a decimal string such
                    // as "200".
                    DevLog.logNetwork(context.path,Integer.parseInt(context.status),
                            context.requestBody,
                            context.requestHeader,
                            context.responseBody);
                }
            });
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            // DeviceInterceptor is added first, so the tracker and the monitor see the request
            // after it has been handled.
            builder.addInterceptor(new DeviceInterceptor());
            builder.addInterceptor(httpTracker);
            builder.addInterceptor(createNetMonitorInterceptor())
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(createSslSocketFactory());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * Passing null key managers, trust managers and random source makes the context use the
     * platform defaults.
     */
    private static synchronized SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            // default trust managers verify the server certificate chain
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(); // The system has no TLS. Just give up.
        }
    }

    private static NetMonitorInterceptor createNetMonitorInterceptor() {
        NetMonitorInterceptor interceptor = new NetMonitorInterceptor();
        interceptor.setCallback(netMonitorListener);
        return interceptor;
    }

    /**
     * With no network, onError is called at once on the caller's thread and the source is never
     * subscribed. Otherwise each response is checked on the io scheduler and delivered on the main
     * thread.
     */
    public static void subscribeBizResponse(Observable<? extends BizResponse> source, Observer<? extends BizResponse> subscriber) {
        if (!NetStateHelper.isConnected()) {
            subscriber.onError(new UnknownServiceException("-1::网络不可用"));
            return;
        }
        source.flatMap(bizResponse -> parseBizResponse(bizResponse))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Null becomes a parse error and success passes the response through; anything else becomes an
     * error. The code part uses errorCode, then code, then "-001", and the text uses
     * errorMessageCN, then message, then a fixed fallback. For example, errorCode empty, code
     * "500", errorMessageCN empty and message "bad" give "500::bad".
     */
    private static ObservableSource parseBizResponse(BizResponse bizResponse) throws Exception {
        if (bizResponse == null) {
            return Observable.error(new JSONException("json parse exception"));
        } else if (bizResponse.success) {
            return toObservable(bizResponse);
        }
        // The dialog is shown as a side effect; the flow still falls through to the generic error
        // below.
        if ("70001".equals(bizResponse.code)) {
            handleSiteLock();
        }

        return Observable.error(new UnknownServiceException(
                (TextUtils.isEmpty(bizResponse.errorCode) && TextUtils.isEmpty(bizResponse.code) ? "-001" : TextUtils.isEmpty(bizResponse.errorCode) ? bizResponse.code : bizResponse.errorCode) + "::"
                        + (TextUtils.isEmpty(bizResponse.errorMessageCN) && TextUtils.isEmpty(bizResponse.message) ? "未知错误～" : TextUtils.isEmpty(bizResponse.errorMessageCN) ? bizResponse.message : bizResponse.errorMessageCN)
        ));
    }

    /**
     * Use this form when the subscriber must inspect unsuccessful responses itself.
     */
    public static void subscribeBizResponseLockAware(Observable<? extends BizResponse> source, Observer<? extends BizResponse> subscriber) {
        if (!NetStateHelper.isConnected()) {
            subscriber.onError(new UnknownServiceException("-1::网络不可用"));
            return;
        }
        source.flatMap(bizResponse -> parseBizResponseLockAware(bizResponse))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Unlike parseBizResponse, the success flag is not checked: only a null response or code 70001
     * fails, and every other response, failed ones included, reaches onNext unchanged.
     */
    private static ObservableSource parseBizResponseLockAware(BizResponse bizResponse) throws Exception {
        if (bizResponse == null) {
            return Observable.error(new JSONException("json parse exception"));
        }

        if ("70001".equals(bizResponse.code)) {
            handleSiteLock();
            return Observable.error(new UnknownServiceException(
                    (TextUtils.isEmpty(bizResponse.code) ? "-001" : bizResponse.code) + "::"
                            + (TextUtils.isEmpty(bizResponse.message) ? "站点已锁定，请解锁后再操作" : bizResponse.message)
            ));
        }

        return Observable.just(bizResponse);
    }

    private static void handleSiteLock() {
        // Takes the activity at the end of the ActivityStack list.
        BaseActivity lastActivity = ActivityStack.getInstance().getActivities().getLast();
        if (lastActivity != null) {
            lastActivity.showSiteLockDialog();
        }
    }

    /**
     * Same connectivity check and threading as subscribeBizResponse, for the OA response shape.
     */
    public static void subscribeBizOAResponse(Observable<? extends BizOAResponse> source, Observer<? extends BizOAResponse> subscriber) {
        if (!NetStateHelper.isConnected()) {
            subscriber.onError(new UnknownServiceException("-1::网络不可用"));
            return;
        }
        source.flatMap(bizOAResponse -> parseBizOAResponse(bizOAResponse))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Success means code equals "0". Code 70001 shows the lock dialog and fails with the lock
     * text, and any other code fails as "code::msg". For example, code "12" with msg empty gives
     * "12::" followed by the fixed unknown-error text.
     */
    private static ObservableSource parseBizOAResponse(BizOAResponse bizResponse) throws Exception {
        if (bizResponse == null) {
            return Observable.error(new JSONException("json parse exception"));
        } else if (TextUtils.equals("0", bizResponse.code)) {
            return toObservable(bizResponse);
        }
        if ("70001".equals(bizResponse.code)) {
            handleSiteLock();
            return Observable.error(new UnknownServiceException(
                    (TextUtils.isEmpty(bizResponse.code) ? "-001" : bizResponse.code) + "::"
                            + (TextUtils.isEmpty(bizResponse.msg) ? "站点已锁定，请解锁后再操作" : bizResponse.msg)
            ));
        }

        return Observable.error(new UnknownServiceException(
                (TextUtils.isEmpty(bizResponse.code) ? "-001" : bizResponse.code) + "::"
                        + (TextUtils.isEmpty(bizResponse.msg) ? "未知错误～" : bizResponse.msg)
        ));
    }

    /**
     * RxJava 2 rejects null in just, so a null value completes with no onNext.
     */
    private static <T> Observable<T> toObservable(T data) {
        if (data == null) {
            return Observable.empty();
        }
        return Observable.just(data);
    }

}
