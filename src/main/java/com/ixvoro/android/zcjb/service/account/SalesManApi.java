/*
 * Retrofit endpoints, returning RxJava 1 Observables wrapped in BaseResModel, for looking up a
 * salesman by user id, verifying a binding, and listing the salesmen bound to a station.
 */
package com.ixvoro.android.zcjb.service.account;

import com.ixvoro.android.zcjb.model.bean.request.UniteReqModel;
import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesManResModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SalesManApi {

    /**
     * The code argument fills the {userid} path segment, which Retrofit URL-encodes by default.
     */
    @GET("user/member/{userid}")
    Observable<BaseResModel<SalesManResModel>> getSalesMan(@Path("userid") String code);

    @POST("user/ubd/verify")
    Observable<BaseResModel<Boolean>> verifyBinding(@Body UniteReqModel param);

    @GET("user/ubd/list/{stationid}")
    Observable<BaseResModel<List<SalesManResModel>>> listBoundSalesMen(@Path("stationid") String stationId);
}
