/*
 * Builds the shared HTTP client and Retrofit services and runs the RxJava requests made through
 * them. One OkHttpClient with 30-second timeouts, retry on connection failure and
 * HeaderInterceptor is built lazily and shared by every service and by executeCall. Services are
 * cached by base URL. subscribeRequest checks connectivity, unwraps each BizResponse envelope into
 * its data or an error, runs the call on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.test.sdklibrary.net;

import androidx.annotation.NonNull;

import com.test.sdklibrary.net.exception.NoNetWorkException;
import com.test.sdklibrary.net.exception.ServerDataException;
import com.test.sdklibrary.net.exception.ServiceAlertException;
import com.test.sdklibrary.net.model.base.BizResponse;
import com.test.sdklibrary.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkManager {
    private static OkHttpClient httpClient;
    private static final HashMap<String, Object> serviceCache = new HashMap<>();

    static <T> T createService(@NonNull Class<T> clazz, @NonNull String baseUrl) {
        // A cached non-null proxy is returned directly; otherwise a Retrofit instance is built
        // with the custom JSON converter and the RxJava2 adapter, which lets endpoint methods
        // return Observable.
        if (serviceCache.containsKey(baseUrl)) {
            Object obj = serviceCache.get(baseUrl);
            if (obj != null) {
                return (T) obj;
            }
        }
        Object service = new Retrofit.Builder()
                .addConverterFactory(JsonResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(getClient())
                .build()
                .create(clazz);
        serviceCache.put(baseUrl, service);
        return (T) service;
    }

    public static OkHttpClient getClient() {
        // Built on first use and then reused, so header and cookie handling applies to every
        // request made through this class.
        if (httpClient == null) {


            final OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    ;
            builder.addInterceptor(new HeaderInterceptor())
                    .retryOnConnectionFailure(true);
            httpClient = builder.build();
        }
        return httpClient;
    }

    static <T> void subscribeRequest(Observable<BizResponse<T>> upstream, Observer<T> downstream) {
        // With no connection, onError is called on the caller's thread, without a prior
        // onSubscribe, and no request is made.
        if (!NetworkUtils.isNetworkConnected()) {
            downstream.onError(new NoNetWorkException());
            return;
        }

        upstream
                .flatMap(bizResponse -> unwrapResponse(bizResponse))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downstream);
    }

    /**
     * A null envelope becomes ServerDataException. A successful one emits its data once, or
     * completes empty when data is null. An unsuccessful one becomes ServiceAlertException built
     * from code and messageCN.
     */
    private static ObservableSource unwrapResponse(BizResponse bizResponse) throws Exception {
        if (bizResponse == null) {
            return Observable.error(new ServerDataException());
        }
        if (bizResponse.success) {
            return toObservable(bizResponse.data);
        }
        return Observable.error(new ServiceAlertException(bizResponse.code, bizResponse.messageCN));
    }

    private static <T> Observable<T> toObservable(T data) {
        // RxJava2 does not allow null items, so null data is represented as an empty completion.
        if (data == null)
            return Observable.empty();
        return Observable.just(data);
    }

    /**
     * Runs synchronously on the calling thread and throws NullPointerException for a null request.
     */
    public static Response executeCall(Request request) throws IOException {
        if (request == null) {
            throw new NullPointerException("The request can not be null");
        }

        return getClient().newCall(request).execute();
    }
}
