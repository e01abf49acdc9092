/*
 * Sends the account server's login-related calls and hands each result back through a simple
 * two-method callback. Each public method turns its request model into a JSON body, gets the
 * UcLoginApi service for the current base URL from NetworkManager, and subscribes an observer
 * built by callbackSubscriber. That observer keeps the last emitted value and passes it to
 * Callback.onSuccess on completion, or turns the error into a code and message pair for onFailure.
 * Each live subscription is held by a soft reference in a set shared by the instance's observers,
 * and the code synchronizes on that set at every access.
 */
package com.test.sdklibrary.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.test.sdklibrary.exclude.SkipAnnotatedFieldStrategy;
import com.test.sdklibrary.net.exception.UcLoginException;
import com.test.sdklibrary.net.model.request.ChooseSiteReqModel;
import com.test.sdklibrary.net.model.request.UcLoginReqModel;
import com.test.sdklibrary.net.model.request.UcWechatLoginReqModel;
import com.test.sdklibrary.net.model.response.UcLoginResModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class AccountRepository {
    /**
     * Read once at class load and shared by all instances; getApi reads it on every call, so a
     * value passed to setBaseUrl takes effect from the next request.
     */
    private static String baseUrl = ServerConfig.getCurrentServerUrl();
    /**
     * Dates are written as millisecond numbers by DateSerializer, null fields are kept in the
     * output, and fields picked out by SkipAnnotatedFieldStrategy are dropped.
     */
    private Gson gson=new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateSerializer())
            .setDateFormat(DateFormat.LONG)
            .setDateFormat(DateFormat.LONG)
            .serializeNulls()
            .addSerializationExclusionStrategy(new SkipAnnotatedFieldStrategy()).create();

    /**
     * Soft references let a disposable be reclaimed under memory pressure; an entry is added in
     * onSubscribe and removed on error or completion.
     */
    private HashSet<SoftReference<Disposable>> disposables = new HashSet<>();

    public void fetchPublicKey(Callback<String> callback) {
        NetworkManager.subscribeRequest(getApi().getPublicKey(), callbackSubscriber(callback));
    }

    public void loginByBestAccount(UcLoginReqModel model, Callback<UcLoginResModel> callback) {
        NetworkManager.subscribeRequest(getApi().loginByBestAccount(toRequestBody(model)), callbackSubscriber(callback));
    }

    public void chooseSite(ChooseSiteReqModel model, Callback<String> callback) {
        NetworkManager.subscribeRequest(getApi().chooseSite(toRequestBody(model)), callbackSubscriber(callback));
    }

    public void loginByWechat(UcWechatLoginReqModel model, Callback<UcLoginResModel> callback) {
        NetworkManager.subscribeRequest(getApi().authLogin(toRequestBody(model)), callbackSubscriber(callback));
    }

    /**
     * NetworkManager caches services by base URL, so repeated calls with the same URL reuse one
     * proxy.
     */
    private UcLoginApi getApi() {
        return NetworkManager.createService(UcLoginApi.class, baseUrl);
    }



    public static void setBaseUrl(String baseUrl) {
        AccountRepository.baseUrl = baseUrl;
    }

    /**
     * Example: a model whose field is left null serializes with that field present as
     * "field":null, because the Gson here calls serializeNulls.
     */
    private RequestBody toRequestBody(Object value) {
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(value));
    }

    private <T> Observer<T> callbackSubscriber(Callback<T> callback) {

        return new Observer<T>() {
            // Holds the last value from onNext; a successful response with null data reaches this
            // observer as an empty stream, so onSuccess then receives null.
            T result;
            SoftReference<Disposable> reference;

            @Override
            public void onSubscribe(Disposable d) {
                reference = new SoftReference<Disposable>(d);
                synchronized (disposables) { disposables.add(reference); }
            }

            @Override
            public void onNext(T t) {
                result = t;
            }

            @Override
            public void onError(Throwable e) {
                // The reference is null when onError arrives without onSubscribe, as with the
                // no-network path in NetworkManager; removing null from a HashSet is a no-op.
                synchronized (disposables) { disposables.remove(reference); }
                String[] errorEntity = parseError(e);
                if (callback != null) {
                    callback.onFailure(errorEntity[0], errorEntity[1]);
                }
                TextUtils.equals("1010", errorEntity[0]);
            }

            @Override
            public void onComplete() {
                synchronized (disposables) { disposables.remove(reference); }
                callback.onSuccess(result);
            }
        };
    }

    /**
     * Returns a two-element array of code then message. Example: an HttpException with status 500
     * yields "500" and "(500)" followed by the status message; any error other than
     * UcLoginException or HttpException yields "-1" and the class name, a colon and its message.
     */
    private String[] parseError(Throwable error) {
        String[] errorArray = new String[2];
        if (error instanceof UcLoginException) {
            UcLoginException e = (UcLoginException) error;
            errorArray[0] = e.code();
            errorArray[1] = e.message();
            Log.e("UcLoginException","message:"+e.message()+"code:"+e.code());
        } else if (error instanceof HttpException) {
            HttpException e = (HttpException) error;
            errorArray[0] = "" + e.code();
            errorArray[1] = formatHttpError(e);
        } else {
            errorArray[0] = "-1";
            errorArray[1] = error.getClass().getCanonicalName() + ":" + error.getMessage();
        }
        return errorArray;
    }

    private String formatHttpError(HttpException e) {
        return "(" + e.code() + ")" + e.message();
    }

    public interface Callback<T> {
        void onSuccess(T result);
        void onFailure(String code, String message);
    }


}
