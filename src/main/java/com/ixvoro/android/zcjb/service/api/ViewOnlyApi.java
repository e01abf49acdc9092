package com.ixvoro.android.zcjb.service.api;

import com.ixvoro.android.zcjb.activity.bean.CustomerOutputReportFragmentUIBean;
import com.ixvoro.android.zcjb.activity.bean.SiteCompareUIBean;
import com.ixvoro.android.zcjb.model.bean.request.BillBasicInfoReqBean;
import com.ixvoro.android.zcjb.model.bean.request.CourierCheckReqDetailBean;
import com.ixvoro.android.zcjb.model.bean.request.CusReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutReqModel;
import com.ixvoro.android.zcjb.model.bean.request.CustomerSendBillsDataReqBean;
import com.ixvoro.android.zcjb.model.bean.request.IllegalCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.IllegalUsedBillDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRecordReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ReconciliationReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SiteCheckReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SiteOutDistributionReqModel;
import com.ixvoro.android.zcjb.model.bean.request.UnSignBillSearchReqBean;
import com.ixvoro.android.zcjb.model.bean.request.UnsignReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ZcjbSiteBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.CourierCheckDetailResBean;
import com.ixvoro.android.zcjb.model.bean.response.CusReconciliationResBean;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutDistributionResModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutResModel;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRecordResModel;
import com.ixvoro.android.zcjb.model.bean.response.ReconciliationResBean;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteOutDistributionResItemModel;
import com.ixvoro.android.zcjb.model.bean.response.UnSignBillSearchResModel;
import com.ixvoro.android.zcjb.model.bean.response.UnsignResModel;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.view.bean.ArriveChartActivityUIBean;
import com.ixvoro.android.zcjb.view.bean.BillTraceActivityUIBean;
import com.ixvoro.android.zcjb.view.bean.CourierCheckDetailItemUIBean;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import com.ixvoro.android.zcjb.view.bean.IllegalChartActivityUIBean;
import com.ixvoro.android.zcjb.view.bean.SiteCheckUIBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gateway calls of the screens that stand only under zcjb/view.
 */
public interface ViewOnlyApi {

    // 客户出件分布（重量、地区）
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusOutList")
    Observable<ViewOnlyResp<List<CustomerOutResModel>>> searchCustomerOut(@Body RequestBody body);

    // 客户出件地区详情
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusDestRatio")
    Observable<ViewOnlyResp<CustomerOutResModel>> searchCustomerDestRatio(@Body RequestBody body);

    // 客户出件重量分布
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusWeightRatio")
    Observable<ViewOnlyResp<CustomerOutDistributionResModel>> searchCustomerWeightDistribution(@Body RequestBody body);

    // 站点出件分布
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchSiteWeightOut")
    Observable<ViewOnlyResp<List<SiteOutDistributionResItemModel>>> searchSiteOutDistribution(@Body RequestBody body);

    // 站点考核
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/siteCheck/searchSiteSign")
    Observable<ViewOnlyResp<List<SiteCheckUIBean>>> searchSiteCheck(@Body RequestBody body);

    // 业务员考核
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/siteCheck/searchCourierSign")
    Observable<ViewOnlyResp<CourierCheckDetailResBean>> searchCourierCheck(@Body RequestBody body);

    // 业务员考核详情
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/siteCheck/searchCourierSignByDay")
    Observable<ViewOnlyResp<List<CourierCheckDetailItemUIBean>>> searchCourierCheckByDay(@Body RequestBody body);

    // 运单追踪
    @Headers("Content-Type:application/json")
    @POST("/gw/bill/trace")
    Observable<ViewOnlyResp<BillTraceActivityUIBean>> queryBillTrace(@Body RequestBody body);

    // 实名查询
    @Headers("Content-Type:application/json")
    @POST("/gw/realName/searchRecords")
    Observable<ViewOnlyResp<List<RealNameRecordResModel>>> searchRealNameRecords(@Body RequestBody body);

    // 到件量
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchSiteArrive")
    Observable<ViewOnlyResp<ArriveChartActivityUIBean>> searchSiteArrive(@Body RequestBody body);

    // 违规使用
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchIllegalUsed")
    Observable<ViewOnlyResp<IllegalChartActivityUIBean>> searchIllegalUsed(@Body RequestBody body);

    // 违规使用总量
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchIllegalCount")
    Observable<ViewOnlyResp<IllegalChartActivityUIBean>> searchIllegalCount(@Body RequestBody body);

    // 违规使用明细
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchIllegalUsedBills")
    Observable<ViewOnlyResp<List<String>>> searchIllegalBills(@Body RequestBody body);

    // 未签收
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchUnSignBills")
    Observable<ViewOnlyResp<UnSignBillSearchResModel>> searchUnsignBills(@Body RequestBody body);

    // 未签收（旧）
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchUnsign")
    Observable<ViewOnlyResp<UnsignResModel>> searchUnsign(@Body RequestBody body);

    // 多站点比较
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchSiteCompare")
    Observable<ViewOnlyResp<List<SiteCompareUIBean>>> searchSiteCompare(@Body RequestBody body);

    // 客户运单
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusBills")
    Observable<ViewOnlyResp<List<CustomerBillUIBean>>> searchCustomerBills(@Body RequestBody body);

    // 客户出件报表
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusSendReport")
    Observable<ViewOnlyResp<CustomerOutputReportFragmentUIBean>> searchCustomerSendReport(@Body RequestBody body);

    // 客户结算方式
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/getPayTimeType")
    Observable<ViewOnlyResp<Integer>> getPayTimeType(@Body RequestBody body);

    // 修改客户结算方式
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/setPayTimeType")
    Observable<ViewOnlyResp<Integer>> setPayTimeType(@Body RequestBody body);

    // 扫码对账
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/reconciliation/query")
    Observable<ViewOnlyResp<ReconciliationResBean>> queryReconciliation(@Body RequestBody body);

    // 客户对账
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/reconciliation/searchCustomer")
    Observable<ViewOnlyResp<List<CusReconciliationResBean>>> searchCustomerReconciliations(@Body RequestBody body);

    // 电子面单余量（二级站点、业务员、客户）
    @GET("/q9web/zcjb/searchSiteBillCodeByType")
    Observable<SheetCountDetailResModel> getSheetCountDetail(@Query("type") String type);
}
