/*
 * Retrofit endpoint declarations for the account server; all four are POSTs whose replies arrive
 * as BizResponse envelopes wrapped in an Observable. The paths begin with "/", so Retrofit
 * resolves them against the host root of the base URL, dropping any path the base URL has. The
 * three login-flow calls take a prebuilt JSON RequestBody, while getPublicKey sends no body.
 */
package com.test.sdklibrary.net;

import com.test.sdklibrary.net.model.base.BizResponse;
import com.test.sdklibrary.net.model.response.UcLoginResModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UcLoginApi {

    @POST("/uc/rsa/getPublicKey")
    Observable<BizResponse<String>> getPublicKey();

    /**
     * 账号登陆
     */
    @Headers("Content-Type:application/json")
    @POST("/uc/second_party/login/loginByBestAccount")
    Observable<BizResponse<UcLoginResModel>> loginByBestAccount(@Body RequestBody requestBody);

    /**
     * 微信登陆
     */
    @Headers("Content-Type:application/json")
    @POST("/uc/second_party/login/auth")
    Observable<BizResponse<UcLoginResModel>> authLogin(@Body RequestBody requestBody);

    /**
     * 选择登陆的站点
     */
    @Headers("Content-Type:application/json")
    @POST("/uc/second_party/login/choose")
    Observable<BizResponse<String>> chooseSite(@Body RequestBody requestBody);

}
