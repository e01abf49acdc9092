/*
 * Retrofit endpoints, returning RxJava 2 Observables, for searching OA news and for fetching
 * unread must-read news; both take a prebuilt JSON RequestBody.
 */
package com.ixvoro.android.zcjb.service.api;

import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OaNewsApi {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * in the base URL.
     */
    @Headers("Content-Type:application/json")
    @POST("/zcjb/oa?searchNewsList")
    Observable<BizOANewsResModel> searchNewsList(@Body RequestBody requestBody);

    @Headers("Content-Type:application/json")
    @POST("/mustRead/getUnReadNews")
    Observable<BizOANewsResModel> getUnreadNews(@Body RequestBody requestBody,
                                       @Header("X-Auth-Site") String site,
                                       @Header("X-Auth-User") String user);
}
