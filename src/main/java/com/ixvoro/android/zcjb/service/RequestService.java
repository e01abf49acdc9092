/*
 * Sends the app's HTTP requests through Retrofit interfaces built by RxRequestHelper, and reports
 * each outcome to a ResultCallback. A typical method serializes its request bean with toJsonBody,
 * calls one API method, and passes the resulting Observable to one of three RxRequestHelper
 * subscribe variants together with an observer from toObserver. That observer records its
 * Disposable in the shared disposables set, keeps the last emitted value, and calls onSuccess when
 * the stream completes, or turns the Throwable into a code and message pair for onFailure. Most
 * calls use the S9 mobile base URL, the score calls use the Eye URL, and OA news uses its own
 * host. The two radar and score methods return their Observable without subscribing.
 */
package com.ixvoro.android.zcjb.service;

import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.PieChartUiResponse;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.model.bean.request.ApplyMaterialsRecordReq;
import com.ixvoro.android.zcjb.model.bean.request.ApplyOperationMaterialsReq;
import com.ixvoro.android.zcjb.model.bean.request.ArrivalPortReqModel;
import com.ixvoro.android.zcjb.model.bean.request.BalanceCategoryReqModel;
import com.ixvoro.android.zcjb.model.bean.request.CainiaoLoginTokenReqBean;
import com.ixvoro.android.zcjb.model.bean.request.CustomerChartReqModel;
import com.ixvoro.android.zcjb.model.bean.request.CustomerListReq;
import com.ixvoro.android.zcjb.model.bean.request.CustomerOutBoundCountReqModel;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderCreateReq;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderSearchListReq;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderedSiteListReq;
import com.ixvoro.android.zcjb.model.bean.request.DispatchAreaReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetDispatchOrRecycleReq;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetRealNameReq;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetRecordReq;
import com.ixvoro.android.zcjb.model.bean.request.ExpressCostCustomerReq;
import com.ixvoro.android.zcjb.model.bean.request.ExpressCostRecordReq;
import com.ixvoro.android.zcjb.model.bean.request.FineDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq;
import com.ixvoro.android.zcjb.model.bean.request.InValidSignDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.IndexesReqModel;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerModifyInfoReq;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerQrCodeReq;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerScanResultReq;
import com.ixvoro.android.zcjb.model.bean.request.NonOaDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.NonOaListReqModel;
import com.ixvoro.android.zcjb.model.bean.request.NonOaReadReqModel;
import com.ixvoro.android.zcjb.model.bean.request.OAReqModel;
import com.ixvoro.android.zcjb.model.bean.request.OperationCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.OperationDataReq;
import com.ixvoro.android.zcjb.model.bean.request.OutSendDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.OutSendReqBean;
import com.ixvoro.android.zcjb.model.bean.request.OutgoingDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.ProblemDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationCustomerReq;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationEmployeeReq;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationReq;
import com.ixvoro.android.zcjb.model.bean.request.RechargeRecordDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.RechargeRecordReqModel;
import com.ixvoro.android.zcjb.model.bean.request.SaleManAnalysisReqModel;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanDetailReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SalesmanListReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceReq;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.request.SendDetailChartReqModel;
import com.ixvoro.android.zcjb.model.bean.request.StayCountReqBean;
import com.ixvoro.android.zcjb.model.bean.request.SysMsgReqModel;
import com.ixvoro.android.zcjb.model.bean.request.SystemMessageReqModel;
import com.ixvoro.android.zcjb.model.bean.request.TotalOutBoundDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ValidAndInvalidReqModel;
import com.ixvoro.android.zcjb.model.bean.request.ValidSignDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.request.WantSendBestSiteReq;
import com.ixvoro.android.zcjb.model.bean.request.WeightPieReqModel;
import com.ixvoro.android.zcjb.model.bean.request.WithholdDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.response.AgreementTypeResp;
import com.ixvoro.android.zcjb.model.bean.response.AlertMoneyResModel;
import com.ixvoro.android.zcjb.model.bean.response.ApplyMaterialsRecordRes;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortResModel;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.model.bean.response.BestCollegeKeyResModel;
import com.ixvoro.android.zcjb.model.bean.response.BizOANewsResModel;
import com.ixvoro.android.zcjb.model.bean.response.CainiaoTokenResModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerChartResModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.model.bean.response.CustomerOutBoundCountResModel;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderDriverResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderSearchListResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderTruckResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderedSiteListResp;
import com.ixvoro.android.zcjb.model.bean.response.DispatchAreaResModel;
import com.ixvoro.android.zcjb.model.bean.response.DispatchInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetBigSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetDispatchOrRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetListDataResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxDispatchResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetMaxRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetRealNameResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetRecordResp;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.ExpressCostRecordResp;
import com.ixvoro.android.zcjb.model.bean.response.FineDetailResBean;
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp;
import com.ixvoro.android.zcjb.model.bean.response.InValidSignDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.IndexesResModel;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerModifyInfoResp;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerQrCodeResp;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerScanResultResp;
import com.ixvoro.android.zcjb.model.bean.response.LoginInfoResBean;
import com.ixvoro.android.zcjb.model.bean.response.MenuResModel;
import com.ixvoro.android.zcjb.model.bean.response.NewLoginResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaReadResModel;
import com.ixvoro.android.zcjb.model.bean.response.OperationResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutSendDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutSendResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutgoingDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.PayBindResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;
import com.ixvoro.android.zcjb.model.bean.response.ProblemDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.RadarResModel;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationEmployeeResp;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationResp;
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecord;
import com.ixvoro.android.zcjb.model.bean.response.RechargeRecordDetailWrapper;
import com.ixvoro.android.zcjb.model.bean.response.RemainAmountResBean;
import com.ixvoro.android.zcjb.model.bean.response.SaleManListResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManRecordResModel;
import com.ixvoro.android.zcjb.model.bean.response.SalesmanListResBean;
import com.ixvoro.android.zcjb.model.bean.response.SendDetailChartResModel;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountStoreDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.SiteOutPutQuantityResp;
import com.ixvoro.android.zcjb.model.bean.response.StayCountResModel;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;
import com.ixvoro.android.zcjb.model.bean.response.TodayOutResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodayReserveResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp;
import com.ixvoro.android.zcjb.model.bean.response.TogetherExpressQrCodeResp;
import com.ixvoro.android.zcjb.model.bean.response.ValidDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeEmployeeResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WithholdDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayFeeFineResBean;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayOutResBean;
import com.ixvoro.android.zcjb.service.api.OaNewsApi;
import com.ixvoro.android.zcjb.service.api.ZcjbApiService;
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
import com.ixvoro.android.zcjb.service.api.ViewOnlyApi;
import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Thin wrapper over the Retrofit services. Each method builds the request and subscribes it
 * through RxRequestHelper with an observer from toObserver(). Every subscription is tracked
 * until disposeAll() is called, so owners should call it when they are torn down.
 */
public class RequestService {
    /**
     * Holds the Disposable of each subscription made with an observer from toObserver; onSubscribe
     * adds to it and nothing in this class removes an entry except disposeAll. Being a HashSet,
     * the same Disposable added twice is kept once.
     */
    private HashSet<Disposable> disposables = new HashSet<Disposable>();

    // 余额
    public void getRemainAmount(ResultCallback<RemainAmountResBean> resultCallback) {
        // Calls without parameters, like this one, pass the API Observable straight to
        // subscribeBizResponse; the callback hears nothing until the stream ends, then gets the
        // last emitted value or a mapped error.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainAmount(), toObserver(resultCallback));
    }

    // 昨日收入，罚款
    public void getYesterdayFeeAndFine(ResultCallback<YesterdayFeeFineResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getYesterdayFeeAndFine(), toObserver(resultCallback));
    }

    public void getDispatchInfo(ResultCallback<DispatchInfoResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getDispatchInfo(), toObserver(resultCallback));
    }

    public void getTodayReserve(ResultCallback<TodayReserveResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getTodayReserve(), toObserver(resultCallback));
    }

    public void getTodayOut(ResultCallback<TodayOutResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getTodayOut(), toObserver(resultCallback));
    }

    public void getFineTotal(FineDetailReqBean requestBean, ResultCallback<FineDetailResBean> resultCallback) {
        // The body is the bean serialized by toJsonBody at call time, so later changes to
        // requestBean after this method returns do not affect what is sent.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getFineTotal(toJsonBody(requestBean)), toObserver(resultCallback));
    }

    public void getYesterdayOut(ResultCallback<YesterdayOutResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getYesterdayOut(), toObserver(resultCallback));
    }

    // 签收总量统计
    public void searchDispatchSignCount(SalesmanListReqBean salesmanListReqBean, ResultCallback<DispatchListActivityUIBean> resultCallback) {
        // The result type here is a UI bean, not a response model, and no mapping step sits
        // between the API and the callback, so the bean's fields are what the response is read
        // into.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchDispatchSignCount(toJsonBody(salesmanListReqBean)), toObserver(resultCallback));
    }

    // 工号签收件量统计
    public void getSignCountByEmpGroupDay(SalesmanDetailReqBean salesmanDetailReqBean, ResultCallback<DispatchDetailActivityUIBean> resultCallback) {
        // Detail request for the totals fetched by searchDispatchSignCount above; the two use
        // different request beans, SalesmanListReqBean for the list and SalesmanDetailReqBean for
        // one employee.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getSignCountByEmpGroupDay(toJsonBody(salesmanDetailReqBean)), toObserver(resultCallback));
    }

    public void getSalesmanList(ResultCallback<SalesmanListResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getSalesmanList(), toObserver(resultCallback));
    }

    public void bindPushCid(String data, ResultCallback<BizResponse> resultCallback) {
        // data is passed as a plain String argument, not through toJsonBody, so it reaches the API
        // method unchanged; the callback receives the generic BizResponse.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().bindPushClientId(data), toObserver(resultCallback));
    }

    // 获取OA新闻
    public void searchNewsList(OAReqModel req, ResultCallback<BizOANewsResModel> resultCallback) {
        // OA calls pair obtainOaApi with subscribeBizOAResponse; if one of the two is changed for
        // a call, the other should be kept in step with it.
        RxRequestHelper.subscribeBizOAResponse(obtainOaApi().searchNewsList(toJsonBody(req)), toObserver(resultCallback));
    }

    // 根据条件获取未读新闻列表
    public void getUnreadNews(SysMsgReqModel req, String newsIds, String infoIds, ResultCallback<BizOANewsResModel> resultCallback) {
        // Besides the JSON body, newsIds and infoIds go to the OA API as separate String
        // arguments, unchanged and unchecked here.
        RxRequestHelper.subscribeBizOAResponse(obtainOaApi().getUnreadNews(toJsonBody(req), newsIds, infoIds), toObserver(resultCallback));
    }

    public void searchCustomerOutBoundCount(CustomerOutBoundCountReqModel req, ResultCallback<CustomerOutBoundCountResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchCustomerOutBoundCount(toJsonBody(req)), toObserver(resultCallback));
    }

    // 留仓件量图片
    public void searchStayImages(StayCountReqBean req, ResultCallback<StayCountResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchStayImages(toJsonBody(req)), toObserver(resultCallback));
    }

    // 发件明细图片
    public void searchOutgoingDetailImages(OutgoingDetailReqBean req, ResultCallback<OutgoingDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchOutgoingDetailImages(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchProblemDetailImages(ProblemDetailReqBean req, ResultCallback<ProblemDetailResModel> resultCallback) {
        // None of the image searches adds defaults or paging to its bean here, so each request
        // bean must already hold every field its endpoint reads.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchProblemDetailImages(toJsonBody(req)), toObserver(resultCallback));
    }

    // 当前用户登录信息
    public void getLoginInfo(ResultCallback<LoginInfoResBean> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getLoginInfo(), toObserver(resultCallback));
    }

    public void searchAvgWeight(WeightPieReqModel req, ResultCallback<PieChartUiResponse> resultCallback) {
        // The average-weight result arrives as PieChartUiResponse, the chart bean itself, with no
        // conversion in between.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchAvgWeight(toJsonBody(req)), toObserver(resultCallback));
    }

    // 无效签收详情
    public void searchInvalidSignDetails(InValidSignDetailReqModel req, ResultCallback<InValidSignDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchInvalidSignDetails(toJsonBody(req)), toObserver(resultCallback));
    }

    // 有效签收详情
    public void getValidSignDetails(ValidSignDetailReqModel req, ResultCallback<ValidSignDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getValidSignDetails(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchSiteOutCount(TotalOutBoundDetailReqModel req, ResultCallback<ValidSignDetailResModel> resultCallback) {
        // Takes TotalOutBoundDetailReqModel but reports through ValidSignDetailResModel, the same
        // result type as getValidSignDetails just above.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchSiteOutCount(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchDispatchAreas(DispatchAreaReqModel req, ResultCallback<DispatchAreaResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchDispatchAreas(toJsonBody(req)), toObserver(resultCallback));
    }

    /**
     * requestBody is a bean that toJsonBody serializes like the other requests; despite the name,
     * it is not an OkHttp RequestBody.
     */
    public void getCainiaoToken(CainiaoLoginTokenReqBean requestBody, ResultCallback<CainiaoTokenResModel> resultCallback) {
        // Uses subscribeBizResponseLockAware, like the menu and dispatch-order calls, not plain subscribe.
        // Keep the same variant if this call is moved.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getCainiaoToken(toJsonBody(requestBody)), toObserver(resultCallback));
    }

    // 预警金额
    public void searchAlertMoney(long siteId, ResultCallback<AlertMoneyResModel> resultCallback) {
        // toJsonBody receives the boxed Long itself rather than a request bean, so the body is
        // whatever JsonUtils writes for a bare Long, with no field name around it.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchAlertMoney(toJsonBody(siteId)), toObserver(resultCallback));
    }

    // 积分
    public void queryScore(IndexesReqModel req, ResultCallback<IndexesResModel> resultCallback) {
        // The two score calls are the only ones built through obtainIndexApi, which uses
        // UrlConfig.getEyeBaseUrl; moving them to obtainZcjbApi would send them to the S9 mobile
        // host instead.
        RxRequestHelper.subscribeBizResponse(obtainIndexApi().queryScore(toJsonBody(req)), toObserver(resultCallback));
    }

    public void queryScoreByDay(IndexesReqModel req, ResultCallback<IndexesResModel> resultCallback) {
        // Same request model as queryScore, so one IndexesReqModel instance can serve both; only
        // the endpoint differs.
        RxRequestHelper.subscribeBizResponse(obtainIndexApi().queryScoreByDay(toJsonBody(req)), toObserver(resultCallback));
    }

    // OA新闻 - 非OA系统的公告信息
    public void getNonOaList(NonOaListReqModel req, ResultCallback<NonOaListResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getNonOaList(toJsonBody(req)), toObserver(resultCallback));
    }

    // OA新闻 - 非OA系统的公告详情信息
    public void getNonOaDetail(NonOaDetailReqModel req, ResultCallback<NonOaDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getNonOaDetail(toJsonBody(req)), toObserver(resultCallback));
    }

    // OA新闻 - 非OA系统标记为已读
    public void markNonOaRead(NonOaReadReqModel req, ResultCallback<NonOaReadResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().markNonOaRead(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchCustomerOutImages(CustomerChartReqModel req, ResultCallback<CustomerChartResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchCustomerOutImages(toJsonBody(req)), toObserver(resultCallback));
    }

    // 有效与无效签收详情
    public void getValidDetails(ValidAndInvalidReqModel req, ResultCallback<ValidDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getValidDetails(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchSendDetailChart(SendDetailChartReqModel req, ResultCallback<SendDetailChartResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchSendDetailChart(toJsonBody(req)), toObserver(resultCallback));
    }

    // 获取百世大学的key
    public void generateBestCollegeKey(ResultCallback<BestCollegeKeyResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().generateBestCollegeKey(), toObserver(resultCallback));
    }

    public void searchArrivalPorts(ArrivalPortReqModel req, ResultCallback<ArrivalPortResModel> resultCallback) {
        // The Java name differs from the API method it calls, searchEndSendShouldArrive; search
        // for that name when tracing the endpoint.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchEndSendShouldArrive(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchArrivalUndispatched(ArrivalPortReqModel req, ResultCallback<ArrivalPortResModel> resultCallback) {
        // Shares request and result types with searchArrivalPorts; only the API method,
        // searchEndSendArrivalUnDisp, differs.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchEndSendArrivalUnDisp(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchBalanceCategory(BalanceCategoryReqModel req, ResultCallback<BalanceCategoryResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchBalanceCategory(toJsonBody(req)), toObserver(resultCallback));
    }

    public void verifyRequestWallet(ResultCallback<ArrivalPortResModel> resultCallback) {
        // siteCode is read from AppPrefs when the call is made, not passed in; if getCurrentUser()
        // returned null, a NullPointerException would be thrown here, before any request or
        // callback.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().verifyRequestWallet(AppPrefs.getInstance().getCurrentUser().siteCode), toObserver(resultCallback));
    }

    public void getWithholdDetail(WithholdDetailReqModel req, ResultCallback<WithholdDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getWithholdDetail(toJsonBody(req)), toObserver(resultCallback));
    }

    public void getSheetCountStoreDetail(ResultCallback<SheetCountStoreDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getSheetCountStoreDetail(), toObserver(resultCallback));
    }

    public void loginByTicket(ResultCallback<NewLoginResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().loginByTicket(), toObserver(resultCallback));
    }

    // 获取app菜单权限
    public void getAppMenuTree(ResultCallback<MenuResModel> resultCallback) {
        // Uses the lock-aware variant; any onError it delivers is still mapped by toErrorMessages
        // like the plain calls.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getAppMenuTree(), toObserver(resultCallback));
    }

    public void searchDeliverOrderedSites(DeliverOrderedSiteListReq req, ResultCallback<DeliverOrderedSiteListResp> resultCallback) {
        // Every deliver-order call from here through createDisApply uses
        // subscribeBizResponseLockAware, as do the two package-cost calls and checkRealNameInfo;
        // keep that variant when adding calls to this group.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().searchDeliverOrderedSites(toJsonBody(req)), toObserver(resultCallback));
    }

    // 派单取消
    public void cancelSiteDisApply(DeliverOrderedSiteListResp.VoListDTO req, ResultCallback<DeliverOrderCancelResp> resultCallback) {
        // The body is a row of an earlier DeliverOrderedSiteListResp, serialized back as is, so
        // every field that row carries is sent.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().cancelSiteDisApply(toJsonBody(req)), toObserver(resultCallback));
    }

    public void getLastDisApply(ResultCallback<DeliverOrderCancelResp> resultCallback) {
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getLastDisApply(), toObserver(resultCallback));
    }

    public void searchCenterResource(SearchCenterResourceReq req, ResultCallback<SearchCenterResourceResp> resultCallback) {
        // SearchCenterResourceResp sits in the request package yet serves as the result type here;
        // the import path is where to find it.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().searchCenterResource(toJsonBody(req)), toObserver(resultCallback));
    }

    // 获取目标站点列表
    public void searchSiteList(DeliverOrderSearchListReq req, ResultCallback<DeliverOrderSearchListResp> resultCallback) {
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().searchSiteList(toJsonBody(req)), toObserver(resultCallback));
    }

    // 班车资源
    public void getDeliverOrderTrucks(ResultCallback<DeliverOrderTruckResp> resultCallback) {
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getDeliverOrderTrucks(), toObserver(resultCallback));
    }

    // 班车驾驶
    public void getDeliverOrderDrivers(ResultCallback<DeliverOrderDriverResp> resultCallback) {
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getDeliverOrderDrivers(), toObserver(resultCallback));
    }

    // 创建派单
    public void createDisApply(DeliverOrderCreateReq req, ResultCallback<PostDeliverOrderResp> resultCallback) {
        // Each call subscribes a new request; nothing in this class blocks a second creation
        // started before the first completes.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().createDisApply(toJsonBody(req)), toObserver(resultCallback));
    }

    // 查询包裹成本记录客户列表
    public void getExpressCostCustomers(ExpressCostCustomerReq req, ResultCallback<ExpressCostCustomerResp> resultCallback) {
        // The customer list for package-cost records and the records search both use the
        // lock-aware variant, unlike the image searches that follow.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().getExpressCostCustomers(toJsonBody(req)), toObserver(resultCallback));
    }

    // 包裹成本记录
    public void searchExpressCostRecords(ExpressCostRecordReq req, ResultCallback<ExpressCostRecordResp> resultCallback) {
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().searchExpressCostRecords(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchDispatchCountImages(OutSendReqBean req, ResultCallback<OutSendResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchDispatchCountImages(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchOutSendDetailImages(OutSendDetailReqModel req, ResultCallback<OutSendDetailResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchOutSendDetailImages(toJsonBody(req)), toObserver(resultCallback));
    }

    // 系统消息
    public void getSystemNotices(SystemMessageReqModel req, ResultCallback<SystemMessageResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getSystemNotices(toJsonBody(req)), toObserver(resultCallback));
    }

    // 查询业务员列表
    public void getSaleManList(String siteId, ResultCallback<SaleManListResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getSaleManList(siteId), toObserver(resultCallback));
    }

    // 雷达图
    public Observable<RadarResModel> getPersonalRadarMap(SaleManAnalysisReqModel req) {
        // Returns the Observable without subscribing: with Retrofit's RxJava adapter nothing is
        // sent until the caller subscribes, no RxRequestHelper variant is applied, and disposeAll
        // cannot cancel it unless the caller subscribes with toObserver.
        return obtainZcjbApi().getPersonalRadarMap(toJsonBody(req));
    }

    public Observable<SaleManRecordResModel> getPersonalIndividualScore(SaleManAnalysisReqModel req) {
        // Same contract as getPersonalRadarMap; both take SaleManAnalysisReqModel, so one instance
        // can serve both calls.
        return obtainZcjbApi().getPersonalIndividualScore(toJsonBody(req));
    }

    // 充值记录
    public void getRechargeList(RechargeRecordReqModel req, ResultCallback<RechargeRecord> resultCallback) {
        // Unlike most calls, the model's fields go to the API as separate arguments in this order:
        // siteId, userId, pageNumber, objectsPerPage. A null req throws NullPointerException here,
        // before anything is sent.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRechargeList(req.siteId, req.userId, req.pageNumber, req.objectsPerPage), toObserver(resultCallback));
    }

    // 充值详情
    public void getRechargeDetail(RechargeRecordDetailReqModel req, ResultCallback<RechargeRecordDetailWrapper> resultCallback) {
        // Arguments go as orderId, siteId, userId, an order different from getRechargeList, where
        // siteId comes first.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRechargeDetail(req.orderId, req.siteId, req.userId), toObserver(resultCallback));
    }

    // 获取电子面单归属大网点
    public void getElectronicSheetBigSite(ResultCallback<ElectronicSheetBigSiteResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getElectronicSheetBigSite(), toObserver(resultCallback));
    }

    // 获取所有电子面单业务员列表
    public void getRemainBillNumberList(boolean containWillVoid, int sortBy, int desc, ResultCallback<ElectronicSheetListDataResp> resultCallback) {
        // sortBy and desc pass through unchanged and this class checks no range; the trailing 100
        // is fixed in all four remaining-bill list calls and is not exposed to callers.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberList(containWillVoid, sortBy, desc, 100), toObserver(resultCallback));
    }

    // 根据条件查询所有电子面单业务员列表
    public void getRemainBillNumberListByUserName(boolean containWillVoid, int sortBy, int desc, String empCode, ResultCallback<ElectronicSheetListDataResp> resultCallback) {
        // empCode is forwarded as is; a null or empty value does not fall back to
        // getRemainBillNumberList here, so choosing between the two is the caller's job.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberListByUserName(containWillVoid, sortBy, desc, empCode, 100), toObserver(resultCallback));
    }

    // 根据数据来源查询电子面单业务员列表
    public void getRemainBillNumberListByDataSource(String dataSource, boolean containWillVoid, int sortBy, ResultCallback<ElectronicSheetListDataResp> resultCallback) {
        // This method takes dataSource before containWillVoid, but the API receives
        // containWillVoid first; keep that reordering when editing. There is no desc parameter,
        // and the fourth argument is fixed at 4.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberListByDataSource(containWillVoid, dataSource, sortBy, 4, 100), toObserver(resultCallback));
    }

    // 根据数据来源和条件查询电子面单业务员列表
    public void getRemainBillNumberListByDataSourceAndUserName(String dataSource, boolean containWillVoid, int sortBy, String empCode, ResultCallback<ElectronicSheetListDataResp> resultCallback) {
        // empCode sits between the fixed 4 and the fixed 100, following the API's parameter order;
        // the caller's dataSource-first order is rearranged as in the method above.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberListByDataSourceAndUserName(containWillVoid, dataSource, sortBy, 4, empCode, 100), toObserver(resultCallback));
    }

    public void searchSiteOutPutQuantity(OperationDataReq req, ResultCallback<SiteOutPutQuantityResp> resultCallback) {
        // Java name and API name differ here: this calls searchSiteOperateCount.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchSiteOperateCount(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchDispatchAndProblemCount(OperationCountReqBean req, ResultCallback<OperationResModel> resultCallback) {
        // This and searchWareCount share OperationCountReqBean and OperationResModel, so one
        // request bean can be reused for both; only the endpoint differs.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchDispatchAndProblemCount(toJsonBody(req)), toObserver(resultCallback));
    }

    public void searchWareCount(OperationCountReqBean req, ResultCallback<OperationResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchWareCount(toJsonBody(req)), toObserver(resultCallback));
    }

    // 校验实名信息
    public void checkRealNameInfo(ElectronicSheetRealNameReq req, ResultCallback<ElectronicSheetRealNameResp> resultCallback) {
        // Among the electronic-sheet calls, only this real-name check uses the lock-aware variant.
        RxRequestHelper.subscribeBizResponseLockAware(obtainZcjbApi().checkRealNameInfo(toJsonBody(req)), toObserver(resultCallback));
    }

    // 获取当前网点电子面单余量
    public void getCurrentRemainBillNumber(ResultCallback<ElectronicSheetMaxDispatchResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getCurrentRemainBillNumber(), toObserver(resultCallback));
    }

    // 按数据来源获取业务员当前能回收的最大的电子面单数
    public void getRemainBillNumberByDataSource(String dataSource, Long userId, int billAccountType, ResultCallback<ElectronicSheetMaxRecycleResp> resultCallback) {
        // userId is a boxed Long passed unchanged; a null is handed to the API as null rather than
        // rejected here.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberByDataSource(dataSource, userId, billAccountType), toObserver(resultCallback));
    }

    // 获取业务员当前能回收的最大的电子面单数
    public void getRemainBillNumberById(Long userId, int billAccountType, ResultCallback<ElectronicSheetMaxRecycleResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getRemainBillNumberById(userId, billAccountType), toObserver(resultCallback));
    }

    // 查询电子面单记录
    public void searchBillAccountRecords(ElectronicSheetRecordReq req, ResultCallback<ElectronicSheetRecordResp> resultCallback) {
        // Records are searched with a JSON body, while the remaining-count lookups above pass
        // their values as direct arguments.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchBillAccountRecords(toJsonBody(req)), toObserver(resultCallback));
    }

    // 创建电子面单单据
    public void createBillAccountDetails(List<ElectronicSheetDispatchOrRecycleReq> req, ResultCallback<ElectronicSheetDispatchOrRecycleResp> resultCallback) {
        // The whole list is serialized as one JSON value, so several dispatch or recycle entries
        // go out in a single request. obtainCenterApi builds the same ZcjbApiService on the same
        // base URL as obtainZcjbApi.
        RxRequestHelper.subscribeBizResponse(obtainCenterApi().createBillAccountDetails(toJsonBody(req)), toObserver(resultCallback));
    }

    // 根据实名信息查询客户
    public void searchRealNameCustomers(RealNameRelationCustomerReq req, ResultCallback<RealNameRelationCustomerResp> resultCallback) {
        // obtainAdminApi is used only by the two real-name searches and also resolves to
        // ZcjbApiService on the S9 mobile URL.
        RxRequestHelper.subscribeBizResponse(obtainAdminApi().searchRealNameCustomers(toJsonBody(req)), toObserver(resultCallback));
    }

    // 根据实名信息查询员工信息
    public void searchRealNameEmployees(RealNameRelationEmployeeReq req, ResultCallback<RealNameRelationEmployeeResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainAdminApi().searchRealNameEmployees(toJsonBody(req)), toObserver(resultCallback));
    }

    // 关联上传实名信息
    public void submitRealNameRelation(RealNameRelationReq req, ResultCallback<RealNameRelationResp> resultCallback) {
        // The submission goes through obtainZcjbApi, not obtainAdminApi like the two lookups
        // before it.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().submitRealNameRelation(toJsonBody(req)), toObserver(resultCallback));
    }

    public void bindWxAccount(ResultCallback<PayBindResp> resultCallback) {
        // The current user's id is read from AppPrefs at call time; a later user switch does not
        // change a request already built.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().bindWxAccount(AppPrefs.getInstance().getCurrentUser().id), toObserver(resultCallback));
    }

    // 查询签收率
    public void getTodaySignRate(String day, ResultCallback<TodaySignRateResp> resultCallback) {
        // day is passed as a String, unchanged and unparsed; the user id comes from AppPrefs at
        // call time, as in the call above.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getTodaySignRate(AppPrefs.getInstance().getCurrentUser().id, day), toObserver(resultCallback));
    }

    public void getCustomerAgreementTypes(ResultCallback<AgreementTypeResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getCustomerAgreementTypes(), toObserver(resultCallback));
    }

    // 获取网点可变更员工列表
    public void getWantSendBestChangeEmployees(ResultCallback<WantSendBestChangeEmployeeResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getWantSendBestChangeEmployees(AppPrefs.getInstance().getCurrentUser().id), toObserver(resultCallback));
    }

    public void searchWantSendBestTransSites(WantSendBestSiteReq req, ResultCallback<WantSendBestSiteResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchWantSendBestTransSites(toJsonBody(req)), toObserver(resultCallback));
    }

    public void transformWantSendBestBills(WantSendBestSiteBillsListResp.VoListDTO req, ResultCallback<WantSendBestChangeSiteResp> resultCallback) {
        // The body is a row of a WantSendBestSiteBillsListResp sent back serialized; the next
        // method takes the same row type and result type and differs only in endpoint.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().transformWantSendBestBills(toJsonBody(req)), toObserver(resultCallback));
    }

    public void assignWantSendBestReceiver(WantSendBestSiteBillsListResp.VoListDTO req, ResultCallback<WantSendBestChangeSiteResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().assignWantSendBestReceiver(toJsonBody(req)), toObserver(resultCallback));
    }

    public void getInviteCustomerQrCode(InviteCustomerQrCodeReq req, ResultCallback<InviteCustomerQrCodeResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getInviteCustomerQrCode(toJsonBody(req)), toObserver(resultCallback));
    }

    // 查询二维码扫描结果
    public void queryInviteCustomerScanResult(InviteCustomerScanResultReq req, ResultCallback<InviteCustomerScanResultResp> resultCallback) {
        // Each call is one request; checking the scan result repeatedly adds another entry to
        // disposables per round.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().queryInviteCustomerScanResult(toJsonBody(req)), toObserver(resultCallback));
    }

    // 设置客户信息
    public void setInviteCustomerInfo(InviteCustomerModifyInfoReq req, ResultCallback<InviteCustomerModifyInfoResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().setInviteCustomerInfo(toJsonBody(req)), toObserver(resultCallback));
    }

    public void getTogetherExpressQrCode(ResultCallback<TogetherExpressQrCodeResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getTogetherExpressQrCode(), toObserver(resultCallback));
    }

    // 查询客户列表
    public void searchCustomerList(CustomerListReq req, ResultCallback<CustomerListResModel> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().searchCustomerList(toJsonBody(req)), toObserver(resultCallback));
    }

    // 查询货物申请记录列表
    public void getApplyMaterialsRecord(ApplyMaterialsRecordReq req, ResultCallback<ApplyMaterialsRecordRes> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getApplyMaterialsRecord(toJsonBody(req)), toObserver(resultCallback));
    }

    public void withdrawGoodsApply(ApplyOperationMaterialsReq req, ResultCallback<BizResponse> resultCallback) {
        // Withdraw and remove both send ApplyOperationMaterialsReq and report only a BizResponse;
        // which operation runs is decided by the endpoint alone.
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().withdrawGoodsApply(toJsonBody(req)), toObserver(resultCallback));
    }

    public void removeGoodsApply(ApplyOperationMaterialsReq req, ResultCallback<BizResponse> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().removeGoodsApply(toJsonBody(req)), toObserver(resultCallback));
    }

    // 获取货物申请详情
    public void getGoodsApplyDetail(GoodsApplyDetailReq req, ResultCallback<GoodsApplyDetailResp> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainZcjbApi().getGoodsApplyDetail(toJsonBody(req)), toObserver(resultCallback));
    }

    private String[] toErrorMessages(Throwable e) {
        // Both slots start null; every branch below either fills index 0 and 1 or replaces the
        // array with at least two parts, so onError can read errors[0] and errors[1] without a
        // bounds problem.
        String[] errors = new String[2];
        if (e instanceof UnknownServiceException) {
            // The message is read as a code and a text joined by "::". For example, "E01::库存不足"
            // becomes ["E01", "库存不足"]. The split result replaces the preset array, so the size of
            // the array follows the message. A message without the separator gets the generic text.
            String[] parts = e.getMessage() == null ? new String[0] : e.getMessage().split("::");
            // String.split drops trailing empty strings, so "E01::" yields one part and takes the
            // generic branch, while "::text" yields ["", "text"] and passes with an empty code.
            if (parts.length >= 2) {
                errors = parts;
            } else {
                errors[0] = "";
                // A null message leads here through the empty parts array, and string
                // concatenation then writes the word null after the newline.
                errors[1] = "未知错误，请重试\n" + e.getMessage();
            }
        } else if (e instanceof HttpException)  {
            HttpException httpException = (HttpException) e;
            // The code slot holds the HTTP status as text, so 404 becomes "404"; every non-service
            // branch below leaves it empty instead.
            errors[0] = "" + httpException.code();
            // 提示错误信息
            errors[1] = getHttpErrorMessage(httpException.code());
        }  else if (e instanceof SocketException) {
            // 提示错误信息
            errors[0] = "";
            // The low-level message follows a newline, so the user sees the prompt on the first
            // line and the exception detail below it.
            errors[1] = "连接异常，请重试\n" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            // 提示错误信息
            errors[0] = "";
            // In the JDK, SocketTimeoutException extends InterruptedIOException, not
            // SocketException, so it is not caught by the branch above and reaches this one.
            errors[1] = "请求超时，请重试\n" + e.getMessage();
        } else if (e instanceof JsonProcessingException || e instanceof JSONException) {
            // 提示错误信息
            errors[0] = "";
            // Jackson and org.json parse failures share one message; any other exception type
            // falls through to the last branch.
            errors[1] = "解析错误，请重试\n" + e.getMessage();
        } else {
            errors[0] = "";
            // Any other Throwable, such as a RuntimeException thrown inside the stream, ends here
            // with an empty code.
            errors[1] = "未知错误，请重试\n" + e.getMessage();
        }
        return errors;
    }

    /**
     * Maps an HTTP status to user text: 403 asks for a new login, 404 reports an invalid address,
     * and any other status, for example 500, gets the generic service text ending in "(500)".
     */
    private String getHttpErrorMessage(int code) {
        if (code == 403) {
            return "用户信息失效,请重新登录";
        }
        if (code == 404) {
            return "请求地址无效";
        }
        return "服务异常,请重试(" + code + ")";
    }

    // view-only screens
    // 客户出件分布（重量、地区）
    public void searchCustomerOut(CustomerOutReqModel req, ResultCallback<ViewOnlyResp<List<CustomerOutResModel>>> resultCallback) {
        // View-only calls return their payload wrapped in ViewOnlyResp and still go through
        // subscribeBizResponse, so any onError they deliver is mapped the same way as for the
        // other calls.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerOut(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户出件地区详情
    public void searchCustomerDestRatio(CustomerOutDistributionReqModel req, ResultCallback<ViewOnlyResp<CustomerOutResModel>> resultCallback) {
        // Same request model as searchCustomerWeightDistribution below; only the endpoint and the
        // wrapped result type differ.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerDestRatio(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户出件重量分布
    public void searchCustomerWeightDistribution(CustomerOutDistributionReqModel req, ResultCallback<ViewOnlyResp<CustomerOutDistributionResModel>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerWeightDistribution(toJsonBody(req)), toObserver(resultCallback));
    }

    // 站点出件分布
    public void searchSiteOutDistribution(SiteOutDistributionReqModel req, ResultCallback<ViewOnlyResp<List<SiteOutDistributionResItemModel>>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchSiteOutDistribution(toJsonBody(req)), toObserver(resultCallback));
    }

    // 站点考核
    public void searchSiteCheck(SiteCheckReqBean req, ResultCallback<ViewOnlyResp<List<SiteCheckUIBean>>> resultCallback) {
        // SiteCheckUIBean, a view bean, is used directly as the list element of the response, so
        // changing its fields changes what is read from the server.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchSiteCheck(toJsonBody(req)), toObserver(resultCallback));
    }

    // 业务员考核
    public void searchCourierCheck(CourierCheckReqDetailBean req, ResultCallback<ViewOnlyResp<CourierCheckDetailResBean>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCourierCheck(toJsonBody(req)), toObserver(resultCallback));
    }

    // 业务员考核详情
    public void searchCourierCheckByDay(CourierCheckReqDetailBean req, ResultCallback<ViewOnlyResp<List<CourierCheckDetailItemUIBean>>> resultCallback) {
        // Takes the same request bean as searchCourierCheck; this one yields a list of per-item
        // beans instead of one detail object.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCourierCheckByDay(toJsonBody(req)), toObserver(resultCallback));
    }

    // 运单追踪
    public void queryBillTrace(BillBasicInfoReqBean req, ResultCallback<ViewOnlyResp<BillTraceActivityUIBean>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().queryBillTrace(toJsonBody(req)), toObserver(resultCallback));
    }

    // 实名查询
    public void searchRealNameRecords(RealNameRecordReqModel req, ResultCallback<ViewOnlyResp<List<RealNameRecordResModel>>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchRealNameRecords(toJsonBody(req)), toObserver(resultCallback));
    }

    // 到件量
    public void searchSiteArrive(ZcjbSiteBillReqBean req, ResultCallback<ViewOnlyResp<ArriveChartActivityUIBean>> resultCallback) {
        // ZcjbSiteBillReqBean is shared by searchSiteArrive, searchIllegalUsed and
        // searchSiteCompare, each with its own result type.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchSiteArrive(toJsonBody(req)), toObserver(resultCallback));
    }

    // 违规使用
    public void searchIllegalUsed(ZcjbSiteBillReqBean req, ResultCallback<ViewOnlyResp<IllegalChartActivityUIBean>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchIllegalUsed(toJsonBody(req)), toObserver(resultCallback));
    }

    // 违规使用总量
    public void searchIllegalCount(IllegalCountReqBean req, ResultCallback<ViewOnlyResp<IllegalChartActivityUIBean>> resultCallback) {
        // searchIllegalCount and searchIllegalUsed both deliver IllegalChartActivityUIBean, each
        // built from a different request bean.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchIllegalCount(toJsonBody(req)), toObserver(resultCallback));
    }

    // 违规使用明细
    public void searchIllegalBills(IllegalUsedBillDetailReqBean req, ResultCallback<ViewOnlyResp<List<String>>> resultCallback) {
        // The payload is a plain list of strings; whatever list the response holds, including an
        // empty one, is handed to onSuccess unchanged.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchIllegalBills(toJsonBody(req)), toObserver(resultCallback));
    }

    // 未签收
    public void searchUnsignBills(UnSignBillSearchReqBean req, ResultCallback<ViewOnlyResp<UnSignBillSearchResModel>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchUnsignBills(toJsonBody(req)), toObserver(resultCallback));
    }

    // 未签收（旧）
    public void searchUnsign(UnsignReqModel req, ResultCallback<ViewOnlyResp<UnsignResModel>> resultCallback) {
        // The older unsigned query has its own request and result types and is separate from
        // searchUnsignBills, not a wrapper around it.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchUnsign(toJsonBody(req)), toObserver(resultCallback));
    }

    // 多站点比较
    public void searchSiteCompare(ZcjbSiteBillReqBean req, ResultCallback<ViewOnlyResp<List<SiteCompareUIBean>>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchSiteCompare(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户运单
    public void searchCustomerBills(CustomerBillReqBean req, ResultCallback<ViewOnlyResp<List<CustomerBillUIBean>>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerBills(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户出件报表
    public void searchCustomerSendReport(CustomerSendBillsDataReqBean req, ResultCallback<ViewOnlyResp<CustomerOutputReportFragmentUIBean>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerSendReport(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户结算方式
    public void getPayTimeType(CustomerBillReqBean req, ResultCallback<ViewOnlyResp<Integer>> resultCallback) {
        // getPayTimeType and setPayTimeType send the same CustomerBillReqBean that
        // searchCustomerBills uses, so the setter's new value has to travel inside that bean.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().getPayTimeType(toJsonBody(req)), toObserver(resultCallback));
    }

    // 修改客户结算方式
    public void setPayTimeType(CustomerBillReqBean req, ResultCallback<ViewOnlyResp<Integer>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().setPayTimeType(toJsonBody(req)), toObserver(resultCallback));
    }

    // 扫码对账
    public void queryReconciliation(ReconciliationReqBean req, ResultCallback<ViewOnlyResp<ReconciliationResBean>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().queryReconciliation(toJsonBody(req)), toObserver(resultCallback));
    }

    // 客户对账
    public void searchCustomerReconciliations(CusReconciliationReqBean req, ResultCallback<ViewOnlyResp<List<CusReconciliationResBean>>> resultCallback) {
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().searchCustomerReconciliations(toJsonBody(req)), toObserver(resultCallback));
    }

    // 电子面单余量（二级站点、业务员、客户）
    public void getSheetCountDetail(String type, ResultCallback<SheetCountDetailResModel> resultCallback) {
        // type is sent as a raw String; nothing here checks it against the kinds named above.
        RxRequestHelper.subscribeBizResponse(obtainViewOnlyApi().getSheetCountDetail(type), toObserver(resultCallback));
    }

    /**
     * The view-only screens' calls, on the same gateway as obtainZcjbApi().
     */
    private ViewOnlyApi obtainViewOnlyApi() {
        // Like the other obtain methods, it asks RxRequestHelper for the service on every call;
        // any caching is up to RxRequestHelper.
        return RxRequestHelper.createService(ViewOnlyApi.class, UrlConfig.getS9MobileBaseUrl());
    }

    /**
     * After the loop the set is empty and this instance can still issue requests, which are
     * tracked again from their onSubscribe.
     */
    public void disposeAll() {
        // The iterator's remove drops entries during the loop; removing through the set itself
        // here would throw ConcurrentModificationException.
        Iterator<Disposable> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            Disposable d = iterator.next();
            // Disposing a subscription that has already ended has no effect in RxJava, so finished
            // requests left in the set are simply cleared.
            d.dispose();
            iterator.remove();
        }
    }

    /**
     * A service is requested from RxRequestHelper on every call instead of being kept in a
     * field here.
     */
    private ZcjbApiService obtainZcjbApi() {
        return RxRequestHelper.createService(ZcjbApiService.class, UrlConfig.getS9MobileBaseUrl());
    }

    private ZcjbApiService obtainCenterApi() {
        // Same interface and base URL as obtainZcjbApi; only createBillAccountDetails uses it.
        return RxRequestHelper.createService(ZcjbApiService.class, UrlConfig.getS9MobileBaseUrl());
    }


    private ZcjbApiService obtainAdminApi() {
        return RxRequestHelper.createService(ZcjbApiService.class, UrlConfig.getS9MobileBaseUrl());
    }

    private ZcjbApiService obtainIndexApi() {
        // Same ZcjbApiService interface as the S9 calls, but built on the Eye base URL, so its
        // methods are resolved against a different host.
        return RxRequestHelper.createService(ZcjbApiService.class, UrlConfig.getEyeBaseUrl());
    }

    /**
     * OA news uses its own interface and host, and is subscribed with subscribeBizOAResponse.
     */
    private OaNewsApi obtainOaApi() {
        return RxRequestHelper.createService(OaNewsApi.class, UrlConfig.getOaProdBaseUrl());
    }

    private RequestBody toJsonBody(Object obj) {
        // JsonUtils receives whatever object it is given: beans, lists, rows of earlier responses
        // and the boxed long from searchAlertMoney all go through here. Serialization runs on the
        // calling thread when the request method is called, before subscription.
        String jsonString = JsonUtils.toJson(obj);
        // The media type names no charset; OkHttp then encodes the string as UTF-8 and adds
        // charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), jsonString);
    }

    /**
     * Each call builds a new observer with its own result field, so concurrent requests cannot
     * overwrite each other's values. Being public, it also lets callers subscribe the Observables
     * from the radar and score methods so that disposeAll tracks them.
     */
    public <T> Observer<T> toObserver(final ResultCallback<T> callback) {
        return new Observer<T>() {
            // Starts null and is set only in onNext; each observer serves one subscription, so it
            // is never reset.
            T result;

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription before any value arrives, which is what lets
                // disposeAll cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void onNext(T t) {
                // Keeps only the latest value: if the stream emits several items, the earlier ones
                // are overwritten and only the last reaches onSuccess.
                result = t;
            }

            @Override
            public void onError(Throwable e) {
                // Each failure is reduced to a code and a text; the original Throwable is not
                // passed to the callback.
                String[] errors = toErrorMessages(e);
                // A null callback is allowed: the request still runs and its outcome is dropped.
                if (callback != null) {
                    callback.onFailure(errors[0], errors[1]);
                }
            }

            @Override
            public void onComplete() {
                // onSuccess runs on completion, not on each value; a stream that completes without
                // emitting leaves result null, and onSuccess receives null.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        };
    }

    /**
     * Under the Observer contract, onError and onComplete are mutually exclusive terminal events,
     * so a callback gets at most one of onSuccess or onFailure per request.
     */
    public interface ResultCallback<T> {
        void onSuccess(T obj);

        /**
         * errorCode is the HTTP status as text, the part before "::" of a service message, or
         * empty for other failures; msg is the user-facing text.
         */
        void onFailure(String errorCode, String msg);
    }
}
