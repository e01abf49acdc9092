/*
 * Retrofit declarations for wallet account calls: phone registration, user info, balance details,
 * withdrawal, the Alipay auth sign string, WeChat and Alipay binding, the trade password and SMS
 * sending. Form-encoded calls send their whole payload as one string in a single "request" field,
 * so callers must serialize it before the call, while the POSTs without arguments send no body.
 * Each returns an RxJava 1 Observable of BaseResModel. The last two use the raw type, so their
 * data is untyped.
 */
package com.ixvoro.android.zcjb.service.account;

import com.ixvoro.android.zcjb.model.bean.response.BaseResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindAlipayResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindWeixinResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletBalanceDetailResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletWithdrawResModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WalletApi {

    /**
     * 手机号注册
     */
    @FormUrlEncoded
    @POST("account/phoneregister")
    Observable<BaseResModel<WalletAccountResModel>> phoneRegister(@Field("request") String request);

    /**
     * 获取用户信息
     */
    @POST("account/userinfo")
    Observable<BaseResModel<WalletAccountResModel>> getUserInfo();

    /**
     * 获取余额明细
     */
    @POST("account/balanceinfo")
    Observable<BaseResModel<WalletBalanceDetailResModel>> getBalanceInfo();

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("pay/withdrawpay")
    Observable<BaseResModel<WalletWithdrawResModel>> withdrawPay(@Field("request") String request);

    /**
     * 获取支付宝授权生成的签名串
     */
    @POST("alipay/authaccountsignstr")
    Observable<BaseResModel<String>> getAlipayAuthSign();

    /**
     * 绑定微信信息
     */

    @FormUrlEncoded
    @POST("account/bindweixin")
    Observable<BaseResModel<BindWeixinResModel>> bindWeixin(@Field("request") String request);

    /**
     * 绑定支付宝信息
     */
    @FormUrlEncoded
    @POST("account/bindalipay")
    Observable<BaseResModel<BindAlipayResModel>> bindAlipay(@Field("request") String request);

    /**
     * 设置交易密码
     */
    @FormUrlEncoded
    @POST("account/settraderspassword")
    Observable<BaseResModel> setTradePassword(@Field("request") String request);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("security/sendsms")
    Observable<BaseResModel> sendSms(@Field("request") String request);

}
