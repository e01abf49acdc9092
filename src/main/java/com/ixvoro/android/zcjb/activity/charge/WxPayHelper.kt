/*
 * Starts a WeChat payment from server-supplied parameters and reports the outcome to the
 * PayHandler as a Message. The what code is 21 when the response has no data, 18 when WeChat is
 * not installed or sendReq returns false, and 17 when sendReq returns true. The API is registered
 * with the configured app id before the request is built and sent.
 */
package com.ixvoro.android.zcjb.activity.charge

import androidx.appcompat.app.AppCompatActivity

import com.ixvoro.android.zcjb.config.WxConfig
import com.ixvoro.android.zcjb.model.bean.response.PayParamsResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxPayHelper : PayMethodStrategy {
    override fun pay(
        activity: AppCompatActivity,
        handler: PayMethodContext.PayHandler,
        payParamsResp: PayParamsResp
    ) {

        if (payParamsResp.data == null) {
            val msg = handler.obtainMessage()
            msg.what = 21
            msg.obj = "支付参数异常"
            handler.sendMessage(msg)
            return
        }
        val wxApi = WXAPIFactory.createWXAPI(activity, WxConfig.getWxAppId())
        wxApi.registerApp(WxConfig.getWxAppId())
        val req = PayReq()

        // Each PayReq field is copied from the response data, which was checked for null above.
        req.appId = payParamsResp.data!!.appId
        req.partnerId = payParamsResp.data!!.partnerId
        req.prepayId = payParamsResp.data!!.prepayId
        req.packageValue = payParamsResp.data!!.paramPackage
        req.timeStamp = payParamsResp.data!!.timestamp
        req.sign = payParamsResp.data!!.sign
        req.nonceStr = payParamsResp.data!!.nonceStr

        // Checked after building the request, so a missing WeChat app still ends with code 18 and
        // a message.
        if (!wxApi.isWXAppInstalled) {
            val msg = handler.obtainMessage()
            msg.what = 18
            msg.obj = "使用此功能需要下载安装最新版本微信"
            handler.sendMessage(msg)
            return
        }
        // Only this call's boolean decides between 17 and 18.
        val reqResult = wxApi.sendReq(req)
        val msg = handler.obtainMessage()
        if (reqResult) {
            msg.what = 17
        } else {
            msg.what = 18
            msg.obj = "支付失败"
        }
        handler.sendMessage(msg)
    }

    override fun cancel() {

    }
}
