/*
 * Builds lazily created, shared clients for two server APIs. One OkHttpClient and one Jackson
 * ObjectMapper are reused by both Retrofit services, which use the RxJava 1 call adapter. The
 * services differ only in the path appended to UrlConfig.getServerUrl(): "api/" for wallet calls
 * and "bapi/" for salesman calls. Each getter builds its object on first call and returns the same
 * instance afterwards, so later changes to the server URL do not reach services that were already
 * created.
 */
package com.ixvoro.android.zcjb.service;

import com.ixvoro.android.netmonitor.core.NetMonitorInterceptor;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.service.account.SalesManApi;
import com.ixvoro.android.zcjb.service.account.WalletApi;
import com.ixvoro.android.zcjb.service.interceptor.AuthInterceptor;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.joda.time.DateTimeZone;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiClient {

    private static OkHttpClient okHttpClient;
    private static ObjectMapper objectMapper;

    private static WalletApi walletApi;
    private static SalesManApi salesManApi;

    /**
     * Public and created eagerly so other code can reach the same monitor instance that the shared
     * client uses.
     */
    public static final NetMonitorInterceptor netMonitorInterceptor = new NetMonitorInterceptor();


    /**
     * OkHttp runs application interceptors in the order they were added, so the monitor sees each
     * request after AuthInterceptor has handled it. Retries on connection failure are turned off,
     * so a dropped connection fails the call at once.
     */
    public static OkHttpClient getOkHttpClient(){
        if(okHttpClient==null){
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new AuthInterceptor())
                    .addInterceptor(netMonitorInterceptor)
                    .retryOnConnectionFailure(false)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Reads and writes fields directly whatever their visibility. It skips unknown JSON
     * properties, omits null values on output, and handles Joda types.
     */
    public static ObjectMapper getObjectMapper(){
        if(objectMapper==null){
            objectMapper = new ObjectMapper()
                    .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            // The pattern puts a colon before the milliseconds and a numeric zone offset last, for
            // example 2020-01-02T03:04:05:678+0800.
            SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSSZ", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());
            objectMapper.setDateFormat(dateFormat);
            objectMapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
            objectMapper.registerModule(new JodaModule());
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        }
        return objectMapper;
    }

    public static WalletApi getWalletApi(){
        if (walletApi == null){
            // The converter and client come from the shared getters, so both services parse dates
            // the same way and pass through the same interceptors.
            walletApi = new Retrofit.Builder()
                    .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(UrlConfig.getServerUrl() + "api/")
                    .client(getOkHttpClient())
                    .build().create(WalletApi.class);
        }
        return walletApi;
    }

    public static SalesManApi getSalesManApi(){
        if (salesManApi == null){
            salesManApi = new Retrofit.Builder()
                    .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(UrlConfig.getServerUrl() + "bapi/")
                    .client(getOkHttpClient())
                    .build().create(SalesManApi.class);
        }
        return salesManApi;
    }

}
