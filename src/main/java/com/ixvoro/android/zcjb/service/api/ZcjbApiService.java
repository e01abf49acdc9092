/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with each method mapping one request
 * to an RxJava2 Observable of a typed response bean. Retrofit builds the implementation from the
 * annotations, so each signature is the whole contract: HTTP verb, relative path, static headers,
 * query names and body. Most POST methods take an OkHttp RequestBody that the caller builds, so
 * the caller writes the request JSON, and the Retrofit instance's converter turns the reply into
 * the declared bean. Each returned Observable is cold: nothing is sent until subscription, and
 * every subscription sends the request again. uploadImage sends multipart parts and carries no
 * JSON Content-Type header, so Retrofit sets the multipart type itself.
 */
package com.ixvoro.android.zcjb.service.api;

import com.ixvoro.android.zcjb.activity.bean.DispatchDetailActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.DispatchListActivityUIBean;
import com.ixvoro.android.zcjb.activity.bean.PieChartUiResponse;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.response.AgreementTypeResp;
import com.ixvoro.android.zcjb.model.bean.response.AlertMoneyResModel;
import com.ixvoro.android.zcjb.model.bean.response.ApplyMaterialsRecordRes;
import com.ixvoro.android.zcjb.model.bean.response.ArrivalPortResModel;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.model.bean.response.BestCollegeKeyResModel;
import com.ixvoro.android.zcjb.model.bean.response.CainiaoTokenResModel;
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankScoreAndStarResp;
import com.ixvoro.android.zcjb.model.bean.response.ComprehensiveRankTopAndAfterResp;
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsApplyResp;
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteInfoResp;
import com.ixvoro.android.zcjb.model.bean.response.CreateGoodsSiteWarehourseResp;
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
import com.ixvoro.android.zcjb.model.bean.response.NoRealNameResp;
import com.ixvoro.android.zcjb.model.bean.response.NonOaDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaListResModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaReadResModel;
import com.ixvoro.android.zcjb.model.bean.response.OperationResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutSendDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutSendResModel;
import com.ixvoro.android.zcjb.model.bean.response.OutgoingDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.PartialRankScoreResp;
import com.ixvoro.android.zcjb.model.bean.response.PayBindResp;
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;
import com.ixvoro.android.zcjb.model.bean.response.ProblemDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.QueryPayResultResp;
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
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp;
import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptListResp;
import com.ixvoro.android.zcjb.model.bean.response.SubmitGoodsApplyResp;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;
import com.ixvoro.android.zcjb.model.bean.response.TodayOutResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodayReserveResBean;
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateResp;
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateTargetResp;
import com.ixvoro.android.zcjb.model.bean.response.TodaySignRateUpdateResp;
import com.ixvoro.android.zcjb.model.bean.response.TogetherExpressQrCodeResp;
import com.ixvoro.android.zcjb.model.bean.response.UploadFeedBackPhotoResp;
import com.ixvoro.android.zcjb.model.bean.response.ValidDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.ValidSignDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.WaitTakeExpressResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeEmployeeResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WithholdDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayFeeFineResBean;
import com.ixvoro.android.zcjb.model.bean.response.YesterdayOutResBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface ZcjbApiService {

    /**
     * 配送显示-删除配送-搜索网点
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/basis_data/site_search/searchListNew")
    Observable<DeliverOrderSearchListResp> searchSiteList(@Body RequestBody body);

    /**
     * 配送显示-提交配送申请-数据请求
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/driver/disapply/searchForSiteNew")
    Observable<DeliverOrderedSiteListResp> searchDeliverOrderedSites(@Body RequestBody body);

    /**
     * 配送显示-提交配送申请-申请配送
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/driver/disapply/create")
    Observable<PostDeliverOrderResp> createDisApply(@Body RequestBody body);

    /**
     * 配送显示-配送申请取消-数据请求
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/driver/disapply/searchLastDisApplyNew")
    Observable<DeliverOrderCancelResp> getLastDisApply();

    /**
     * 查询司机信息列表
     */
    @Headers("Content-Type:application/json")
    @GET("/q9web/driver/driver/searchDriverNew")
    Observable<DeliverOrderDriverResp> getDeliverOrderDrivers();

    /**
     * 查询车牌列表
     */
    @Headers("Content-Type:application/json")
    @GET("/q9web/driver/truck/searchTruckNew")
    Observable<DeliverOrderTruckResp> getDeliverOrderTrucks();

    /**
     * 配送申请取消操作
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/driver/disapply/siteCancelDisApplyNew")
    Observable<DeliverOrderCancelResp> cancelSiteDisApply(@Body RequestBody body);

    /**
     * 查询CenterResource列表
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/driver/disapply/searchCenterResourceNew")
    Observable<SearchCenterResourceResp> searchCenterResource(@Body RequestBody body);

    /**
     * 获取菜鸟Token
     */
    @Headers("Content-Type:application/json")
    @POST("/s9moon/common?loginCntd")
    Observable<CainiaoTokenResModel> getCainiaoToken(@Body RequestBody body);

    //溢短款信息
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchDispAndProblemCount")
    Observable<OperationResModel> searchDispatchAndProblemCount(@Body RequestBody body);

    //仓库件数
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchWareCount")
    Observable<OperationResModel> searchWareCount(@Body RequestBody body);

    //罚款信息
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/feeAndFine")
    Observable<YesterdayFeeFineResBean> getYesterdayFeeAndFine();

    //罚款明细
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/total")
    Observable<FineDetailResBean> getFineTotal(@Body RequestBody body);

    //预约取件 搜索网点
    @Headers("Content-Type:application/json")
    @POST("/q9web/q9/ordertaking/searchTransSiteForWebNew")
    Observable<WantSendBestSiteResp> searchWantSendBestTransSites(@Body RequestBody body);

    //预约取件 搜索运单列表（条码）
    @Headers("Content-Type:application/json")
    @POST("/q9taobao/restful/taoBaoBillInfo/searchSiteBills")
    Observable<WantSendBestSiteBillsListResp> searchWantSendBestSiteBills(@Body RequestBody body);

    //预约取件 运单改派（取件网点）
    @Headers("Content-Type:application/json")
    @POST("/q9web/q9/ordertaking/transformBillsNew")
    Observable<WantSendBestChangeSiteResp> transformWantSendBestBills(@Body RequestBody body);

    //预约取件 运单改派（取件员工）
    @Headers("Content-Type:application/json")
    @POST("/q9web/q9/ordertaking/assignRecGoodsManNew")
    Observable<WantSendBestChangeSiteResp> assignWantSendBestReceiver(@Body RequestBody body);

    /**
     * The relative URL already holds a query part: a bare searchFullEmployeeVosBySiteId key with
     * no value. Retrofit appends ownerSiteId after it with an ampersand, so site 1001 gives
     * /q9web/basis_data/employee?searchFullEmployeeVosBySiteId&ownerSiteId=1001. Because
     * ownerSiteId is a primitive long, it can never be null and the parameter is always sent. The
     * JSON Content-Type header goes out even though a GET carries no body, in line with the static
     * headers used on the other GETs in this interface.
     */
    @GET("/q9web/basis_data/employee?searchFullEmployeeVosBySiteId")
    @Headers("Content-Type:application/json")
    Observable<WantSendBestChangeEmployeeResp> getWantSendBestChangeEmployees(@Query("ownerSiteId") long ownerSiteId);

    //剩余发送的单数
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/outer/remainAmount")
    Observable<RemainAmountResBean> getRemainAmount();

    //今日留仓
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/keep")
    Observable<TodayReserveResBean> getTodayReserve();

    //今日出库
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchToday")
    Observable<TodayOutResBean> getTodayOut();

    //首页昨日出库
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/homePage")
    Observable<YesterdayOutResBean> getYesterdayOut();

    //客户出库图表
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchCusOutImageForZcjb")
    Observable<CustomerChartResModel> searchCustomerOutImages(@Body RequestBody body);

    //获取拼跑快递二维码
    @Headers("Content-Type:application/json")
    @GET("/gw/gp/share/bind")
    Observable<TogetherExpressQrCodeResp> getTogetherExpressQrCode();

    /**
     * 电子面单充值记录详情
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/zcjb/recharge/rechargeDetail")
    Observable<RechargeRecordDetailWrapper> getRechargeDetail(@Query("orderId") String OrderId, @Query("siteId") long siteId, @Query("userId") long userId);

    /**
     * 电子面单充值记录
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/zcjb/recharge/rechargeList")
    Observable<RechargeRecord> getRechargeList(@Query("siteId") long siteId, @Query("userId") long userId, @Query("pageNumber") int listPageNo, @Query("objectsPerPage")
    int listPageSize);

    //returnBillNumber剩余电子面单剩余张数
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchCurrentRemainBillNumber")
    Observable<ElectronicSheetMaxDispatchResp> getCurrentRemainBillNumber();

    /**
     * This method and getRemainBillNumberByDataSource below call the same GET endpoint and differ
     * only in whether a dataSource query parameter is added. userId and type are primitives and
     * are always sent, for example userId=7&type=1. On the dataSource variant, Retrofit drops the
     * parameter when the String is null, and the request then matches the one this method sends.
     * Both map the reply to ElectronicSheetMaxRecycleResp, so a change to that bean affects both
     * calls at once.
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumberById")
    Observable<ElectronicSheetMaxRecycleResp> getRemainBillNumberById(@Query("userId") long userId, @Query("type") int type);

    //查询还差张数可申请余额
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumberById")
    Observable<ElectronicSheetMaxRecycleResp> getRemainBillNumberByDataSource(@Query("dataSource") String dataSource, @Query("userId") long userId, @Query("type") int type);

    /**
     * 电子面单是否大网点
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/bigSite")
    Observable<ElectronicSheetBigSiteResp> getElectronicSheetBigSite();

    /**
     * 电子面单实名认证
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/MdRemain/haveRealInfo")
    Observable<ElectronicSheetRealNameResp> checkRealNameInfo(@Body RequestBody body);

    /**
     * 充值列表分页查询
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumber")
    Observable<ElectronicSheetListDataResp> getRemainBillNumberList(@Query("bigSite") boolean isBigSite, @Query("type") int type, @Query("currentPage") int currentPage, @Query
            ("pageSize") int pageSize);

    /**
     * 充值列表分页查询
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumber")
    Observable<ElectronicSheetListDataResp> getRemainBillNumberListByUserName(@Query("bigSite") boolean isBigSite, @Query("type") int type, @Query("currentPage") int currentPage, @Query
            ("userName") String userName, @Query("pageSize") int pageSize);

    /**
     * 充值列表分页查询
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumber")
    Observable<ElectronicSheetListDataResp> getRemainBillNumberListByDataSource(@Query("bigSite") boolean isBigSite, @Query("dataSource") String dataSource, @Query("currentPage") int
            currentPage,
                                                                                @Query("type") int type, @Query("pageSize") int pageSize);

    /**
     * 充值列表分页查询
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/MdRemain/searchRemainBillNumber")
    Observable<ElectronicSheetListDataResp> getRemainBillNumberListByDataSourceAndUserName(@Query("bigSite") boolean isBigSite, @Query("dataSource") String dataSource, @Query
            ("currentPage") int currentPage, @Query("type") int type, @Query("userName") String userName, @Query("pageSize") int pageSize);

    /**
     * 电子面单归档记录条数
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/MdRemain/searchBillAccountDetails")
    Observable<ElectronicSheetRecordResp> searchBillAccountRecords(@Body RequestBody body);

    /**
     * 电子面单分配或回收
     */
    @Headers("Content-Type:application/json")
    @POST("/express-md/restful/restfulBillAccountDetailService/createBillAccountDetails")
    Observable<ElectronicSheetDispatchOrRecycleResp> createBillAccountDetails(@Body RequestBody body);

    /**
     * 发件客户
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/mobile/baseinfo/cus")
    Observable<ExpressCostCustomerResp> getExpressCostCustomers(@Body RequestBody body);

    /**
     * 快递成本单查询记录
     */
    @POST("/s9/mobile/cost/report/search")
    @Headers("Content-Type:application/json")
    Observable<ExpressCostRecordResp> searchExpressCostRecords(@Body RequestBody body);

    /**
     * 绑定关系查询客户
     */
    @Headers("Content-Type:application/json")
    @POST("/express-site/restful/restfulCustomerService/searchCustomerByPage")
    Observable<RealNameRelationCustomerResp> searchRealNameCustomers(@Body RequestBody body);

    /**
     * 绑定关系查询员工
     */
    @Headers("Content-Type:application/json")
    @POST("/express-site/restful/restfulEmployeeService/searchEmployeeByPage")
    Observable<RealNameRelationEmployeeResp> searchRealNameEmployees(@Body RequestBody body);

    /**
     * 新绑定关系
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/MdRemain/submitRelationInfo")
    Observable<RealNameRelationResp> submitRealNameRelation(@Body RequestBody body);

    /**
     * 新绑定账户获取快递余额
     */
    @Headers("Content-Type:application/json")
    @POST("/express-war/restful/restfulBalanceAccountService/searchBalanceAccountExtended")
    Observable<AlertMoneyResModel> searchAlertMoney(@Body RequestBody body);

    /**
     * 绑定新微信账户
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/wxbind/bind")
    Observable<PayBindResp> bindWxAccount(@Query("siteId") long siteId);

    /**
     * 创建微信支付
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/recharge/wxpay/online")
    Observable<PayParamsResp> createWxpayOnlinePayment(@Body RequestBody body);

    /**
     * 创建支付宝当面付
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/recharge/alipay/qrcode")
    Observable<PayParamsResp> createAlipayQrcodePayment(@Body RequestBody body);

    /**
     * 创建支付宝定额支付
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/zcjb/recharge/alipay/online")
    Observable<PayParamsResp> createAlipayOnlinePayment(@Body RequestBody body);

    /**
     * 查询账户余额明细
     */
    @Headers("Content-Type:application/json")
    @POST("q9web/zcjb/searchSiteBalanceCategory")
    Observable<BalanceCategoryResModel> searchBalanceCategory(@Body RequestBody body);

    /**
     * 账户充值查询充值结果
     */
    @GET("/gw/zcjb/recharge/orderInfo")
    @Headers("Content-Type:application/json")
    Observable<QueryPayResultResp> getPayOrderResult(@Query("orderId") String orderId);

    /**
     * 公司概览 客户出库统计
     */
    @Headers("Content-Type:application/json")
    @POST("gw/outCount/searchData")
    Observable<CustomerOutBoundCountResModel> searchCustomerOutBoundCount(@Body RequestBody body);

    /**
     * 待揽收件
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchData")
    Observable<WaitTakeExpressResp> searchWaitTakeExpress(@Body RequestBody body);

    /**
     * 网点操作件量
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchSiteOperateCount")
    Observable<SiteOutPutQuantityResp> searchSiteOperateCount(@Body RequestBody body);

    /**
     * 公司概览 今日待签收
     */
    @Headers("Content-Type:application/json")
    @POST("q9web/zcjb/searchStayImage")
    Observable<StayCountResModel> searchStayImages(@Body RequestBody body);

    /**
     * 公司概览 发件明细 各网点明细数量（堆叠图）
     */
    @Headers("Content-Type:application/json")
    @POST("gw/outCount/searchOutImageForZcjb")
    Observable<OutgoingDetailResModel> searchOutgoingDetailImages(@Body RequestBody body);

    /**
     * 单品分析-员工绩效
     * 根据网点id查询
     */
    @GET("/gw/employee/getEmployeeBySiteId")
    @Headers("Content-Type:application/json")
    Observable<SalesmanListResBean> getSalesmanList();

    //统计配送总签收,该接口在获取配送详情，包括当日、昨日、本月都需要使用
    @Headers("Content-Type:application/json")
    @POST("/s9/api/signCount/empGroupByDay")
    Observable<DispatchDetailActivityUIBean> getSignCountByEmpGroupDay(@Body RequestBody body);

    @GET("/q9web/zcjb/searchSignRateTarget")
    @Headers("Content-Type:application/json")
    Observable<TodaySignRateTargetResp> getSignRateTarget();

    /**
     * Posts a caller-built JSON body and maps the reply straight onto DispatchListActivityUIBean,
     * a bean from the activity package rather than model.bean.response. The screen's UI model
     * therefore doubles as the wire format, and any change to its fields affects how the reply is
     * parsed. getSignCountByEmpGroupDay with DispatchDetailActivityUIBean and searchAvgWeight with
     * PieChartUiResponse follow the same pattern. As on the other POSTs here, Retrofit applies the
     * static JSON Content-Type to the RequestBody whatever media type the caller gave it.
     */
    @POST("/q9web/zcjb/searchSignCount")
    @Headers("Content-Type:application/json")
    Observable<DispatchListActivityUIBean> searchDispatchSignCount(@Body RequestBody body);

    /**
     * Sends siteId from the parameter named id and endSendDate as a raw String. Nothing here
     * checks the date's format, so the caller must supply it in the form the server accepts. With
     * site 1001 and a date value d, the request is
     * /q9web/zcjb/site/employee/sign/rate?siteId=1001&endSendDate=d, with Retrofit URL-encoding
     * the value so that characters such as spaces or colons are escaped. If endSendDate is null,
     * Retrofit leaves it out of the query; siteId, being a long, is always present.
     */
    @GET("/q9web/zcjb/site/employee/sign/rate")
    @Headers("Content-Type:application/json")
    Observable<TodaySignRateResp> getTodaySignRate(@Query("siteId") long id, @Query("endSendDate") String endSendDate);

    /**
     * Writes the sign-rate target from a caller-built JSON body. The interface fixes no field
     * layout for that body, so it must match what the server accepts. The result is parsed as
     * TodaySignRateUpdateResp, not as the bean getSignRateTarget returns. Because the Observable
     * is cold, subscribing again, for example through a retry operator, posts the save again, so
     * retries mean repeated writes.
     */
    @POST("/q9web/zcjb/saveSignRateTarget")
    @Headers("Content-Type:application/json")
    Observable<TodaySignRateUpdateResp> saveSignRateTarget(@Body RequestBody body);

    /**
     * 公司总览-配送数据
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchDispCountImg")
    Observable<OutSendResModel> searchDispatchCountImages(@Body RequestBody body);

    //发件总览各网点配送件数
    @Headers("Content-Type:application/json")
    @POST("/q9web/dispCount/outer/searchImgAll")
    Observable<OutSendDetailResModel> searchOutSendDetailImages(@Body RequestBody body);

    //近15天配送数据
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchSiteOutCount")
    Observable<ValidSignDetailResModel> searchSiteOutCount(@Body RequestBody body);

    //发件数7日趋势
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchSite2OutImageForZcjb")
    Observable<SendDetailChartResModel> searchSendDetailChart(@Body RequestBody body);

    /**
     * 公司总览-积压件详情
     */
    @Headers("Content-Type:application/json")
    @POST("q9web/zcjb/searchProblemImage")
    Observable<ProblemDetailResModel> searchProblemDetailImages(@Body RequestBody body);

    /**
     * 通过票据登录
     */
    @Headers("Content-Type:application/json")
    @POST("/authority/loginForZcjbByTicket")
    Observable<NewLoginResModel> loginByTicket();

    /**
     * 获取登录用户信息
     */
    @GET("/gw/user/zcjb/info")
    @Headers("Content-Type:application/json")
    Observable<LoginInfoResBean> getLoginInfo();

    /**
     * 获取应用菜单
     */
    @GET("/permissions/security/menu_item/getAppMenuTreeByAuth?ownerAppCode=zc")
    @Headers("Content-Type:application/json")
    Observable<MenuResModel> getAppMenuTree();

    /**
     * 绑定推送cid
     */
    @GET("/gw/messagePush/bindCid")
    @Headers("Content-Type:application/json")
    Observable<BizResponse> bindPushClientId(@Query("cid") String cid);

    /**
     * 配送明细
     */
    @Headers("Content-Type:application/json")
    @POST("s9/zcjb/getSignDetailForSite")
    Observable<ValidSignDetailResModel> getValidSignDetails(@Body RequestBody body);

    /**
     * 有效签收详情
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/getSignForSite")
    Observable<ValidDetailResModel> getValidDetails(@Body RequestBody body);

    /**
     * 无效签收详情
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/api/sign/searchInvalidSignDetailPage")
    Observable<InValidSignDetailResModel> searchInvalidSignDetails(@Body RequestBody body);

    /**
     * 扣款查询
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/getAccountBalance")
    Observable<WithholdDetailResModel> getWithholdDetail(@Body RequestBody body);

    /**
     * 获取雷达图数据
     */
    @Headers("Content-Type:application/json")
    @POST("/best-eye/site_index_score/query_score")
    Observable<IndexesResModel> queryScore(@Body RequestBody body);

    /**
     * 获取当日网点的雷达图数据
     */
    @Headers("Content-Type:application/json")
    @POST("/best-eye/site_index_score/query_score_byday")
    Observable<IndexesResModel> queryScoreByDay(@Body RequestBody body);

    /**
     * 自定义管理-获取网点列表
     */
    @Headers("Content-Type:application/json")
    @POST("/express-site/restful/restfulSiteService/searchSiteWithExtend")
    Observable<DispatchAreaResModel> searchDispatchAreas(@Body RequestBody body);

    /**
     * 查询平均重量
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/outCount/searchAvgWeight")
    Observable<PieChartUiResponse> searchAvgWeight(@Body RequestBody body);

    /**
     * Requests a key through a GET with no arguments and maps the reply to BestCollegeKeyResModel.
     * Each subscription sends a new GET. A caller that needs the key more than once should keep
     * the value it received rather than re-subscribing, because every re-subscription is another
     * round trip to the server. As with the other GETs here, the JSON Content-Type header goes out
     * on a request without a body.
     */
    @GET("/gw/generateKeyForZcjb")
    @Headers("Content-Type:application/json")
    Observable<BestCollegeKeyResModel> generateBestCollegeKey();

    @GET("/q9web/zcjb/searchSiteBillCodeByShop")
    @Headers("Content-Type:application/json")
    Observable<SheetCountStoreDetailResModel> getSheetCountStoreDetail();

    /**
     * Opens the /pigeon/app/zcjb group of endpoints, which also includes getNonOaList,
     * markNonOaRead and getNonOaDetail below. Each of them POSTs a caller-built JSON body. This
     * method parses its reply as SystemMessageResModel, while the other three use their own NonOa
     * beans, so although they share a path family, each reply has its own type and a change to one
     * bean leaves the others untouched. Like the other POSTs, it sends the JSON Content-Type with
     * the body.
     */
    @Headers("Content-Type:application/json")
    @POST("/pigeon/app/zcjb/mySysNotice")
    Observable<SystemMessageResModel> getSystemNotices(@Body RequestBody body);

    /**
     * 首页聚合接口（与Q9首页一致）
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/dispatchInfo")
    Observable<DispatchInfoResBean> getDispatchInfo();

    /**
     * 剩余未读非OA公告
     */
    @Headers("Content-Type:application/json")
    @POST("/pigeon/app/zcjb/myRecNotice")
    Observable<NonOaListResModel> getNonOaList(@Body RequestBody body);

    /**
     * 读取非OA公告
     */
    @Headers("Content-Type:application/json")
    @POST("/pigeon/app/zcjb/read")
    Observable<NonOaReadResModel> markNonOaRead(@Body RequestBody body);

    /**
     * 非OA公告详情页
     */
    @Headers("Content-Type:application/json")
    @POST("/pigeon/app/zcjb/readByNoticeId")
    Observable<NonOaDetailResModel> getNonOaDetail(@Body RequestBody body);

    /**
     * 查询今日配送 未实名配送详情
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/dispatchDetail")
    Observable<NoRealNameResp> getNoRealNameDispatchDetail();

    /**
     * 查询可拦截件数
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/search/intercepted/count")
    Observable<StopSendInterceptCountResp> getStopSendInterceptCount(@Body RequestBody body);


    /**
     * 申请物料-创建物料申请1
     */
    @GET("/gw/xiehe/material/info")
    @Headers("Content-Type:application/json")
    Observable<CreateGoodsApplyResp> getCreateGoodsApplyInfo();

    /**
     * 申请物料-获取当前网点仓库2
     */
    @GET("/gw/xiehe/material/warehouse/info")
    @Headers("Content-Type:application/json")
    Observable<CreateGoodsSiteWarehourseResp> getCreateGoodsSiteWarehouse();

    /**
     * 申请物料-获取当前二级网点3
     */
    @GET("/gw/site/current/info")
    @Headers("Content-Type:application/json")
    Observable<CreateGoodsSiteInfoResp> getCreateGoodsSiteInfo();

    /**
     * 申请物料-提交1
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/xiehe/material/apply/create")
    Observable<SubmitGoodsApplyResp> createGoodsApply(@Body RequestBody body);

    /**
     * 申请物料-申请物料记录4
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/xiehe/material/apply/info")
    Observable<ApplyMaterialsRecordRes> getApplyMaterialsRecord(@Body RequestBody body);

    /**
     * 申请物料-撤回申请（在提交申请页撤回）
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/xiehe/material/withdraw")
    Observable<BizResponse> withdrawGoodsApply(@Body RequestBody body);

    /**
     * 申请物料-删除记录
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/xiehe/material/remove")
    Observable<BizResponse> removeGoodsApply(@Body RequestBody body);

    /**
     * 申请物料-查询记录详情
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/xiehe/material/apply/detail/info")
    Observable<GoodsApplyDetailResp> getGoodsApplyDetail(@Body RequestBody body);

    /**
     * 获取客户协议类型
     */
    @GET("/gw/code/class/customer/agreement")
    @Headers("Content-Type:application/json")
    Observable<AgreementTypeResp> getCustomerAgreementTypes();


    /**
     * 查询客户
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/searchCustomer")
    Observable<CustomerListResModel> searchCustomerList(@Body RequestBody body);

    /**
     * 获取邀请二维码
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/getQrCode")
    Observable<InviteCustomerQrCodeResp> getInviteCustomerQrCode(@Body RequestBody body);

    /**
     * 查询扫码客户
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/queryScanCodeCus")
    Observable<InviteCustomerScanResultResp> queryInviteCustomerScanResult(@Body RequestBody body);

    /**
     * 设置客户信息
     */
    @Headers("Content-Type:application/json")
    @POST("/s9/zcjb/setCusInfo")
    Observable<InviteCustomerModifyInfoResp> setInviteCustomerInfo(@Body RequestBody body);

    /**
     * 意见反馈上传图片接口
     */
    @POST("/gw/file/image/upload")
    @Multipart
    Observable<UploadFeedBackPhotoResp> uploadImage(@PartMap Map<String, RequestBody> map);


    /**
     * 意见反馈接口
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/feedback/submit")
    Observable<BizResponse> submitFeedback(@Body RequestBody body);


    /**
     * 拦截时间
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/search/intercepted/detail")
    Observable<StopSendInterceptListResp> searchStopSendInterceptDetail(@Body RequestBody body);

    /**
     * 个人综合绩效排名信息
     * 个人综合绩效的综合评分分数及星级评级
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/salesman/performance/statisticsScoreAndStarLever")
    Observable<ComprehensiveRankScoreAndStarResp> getComprehensiveRankScoreAndStar(@Body RequestBody body);

    /**
     * 个人综合绩效排名信息
     * 个人综合绩效的综合评分前五名及后五名
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/salesman/performance/searchTopAndAfter")
    Observable<ComprehensiveRankTopAndAfterResp> searchComprehensiveRankTopAndAfter(@Body RequestBody body);

    /**
     * 个人综合绩效排名信息
     * 获取部分指标排名信息
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/salesman/performance/getSiteOverallScore")
    Observable<PartialRankScoreResp> getPartialRankScore(@Body RequestBody body);

    /**
     * 获取业务员绩效雷达图信息
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/salesman/performance/personalBuildRadarMap")
    Observable<RadarResModel> getPersonalRadarMap(@Body RequestBody body);

    /**
     * 根据staffnum获取个人业绩信息
     */
    @Headers("Content-Type:application/json")
    @POST("/gw/salesman/performance/personalIndividualScore")
    Observable<SaleManRecordResModel> getPersonalIndividualScore(@Body RequestBody body);


    /**
     * 根据网点siteofCode来获取转单所有业务员员工信息
     */
    @Headers("Content-Type:application/json")
    @GET("/gw/salesman/performance/searchEmployeeBySiteId")
    Observable<SaleManListResModel> getSaleManList(@Query("siteId") String siteOfCode);

    /**
     * 邦购有礼分享链接页面
     */
    @GET("/authority/verifyRequestWallet")
    @Headers("Content-Type:application/json")
    Observable<ArrivalPortResModel> verifyRequestWallet(@Query("siteCode") String siteCode);

    /**
     * 搜索应到件
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchEndSendShouldArrive")
    Observable<ArrivalPortResModel> searchEndSendShouldArrive(@Body RequestBody body);

    /**
     * 搜索已到未配件
     */
    @Headers("Content-Type:application/json")
    @POST("/q9web/zcjb/searchEndSendArrivalUnDisp")
    Observable<ArrivalPortResModel> searchEndSendArrivalUnDisp(@Body RequestBody body);
}
