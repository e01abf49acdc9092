/*
 * Builds the captcha HTTP tasks from a VerifyConfig: init requests a new instance, loadImage
 * delegates to CaptchaImageTask, and verifyFirst submits an answer for an instance. Every request
 * carries the android source header. Each path is appended directly to the config host, so the
 * host must end with a slash for the URL to join correctly.
 */
package com.ixvoro.android.verify;

import com.ixvoro.android.kit.tool.http.HttpTask;

import okhttp3.Request;

/**
 * Description：验证码接口<br>
 */
class CaptchaService {

    final VerifyConfig config;
    final String baseUrl;

    CaptchaService(VerifyConfig config) {
        this.config = config;
        this.baseUrl = config.getHost();
    }

    /**
     * Request.Builder.header replaces any earlier value with the same name, so calling this twice
     * on one builder leaves a single header.
     */
    void addSourceHeader(Request.Builder builder) {
        builder.header("best-captcha-source", "android");    //标注此次请求来源于android
    }

    public HttpTask<VerifyResponse<VerifyInstance>> init() {
        return new HttpTask<VerifyResponse<VerifyInstance>>() {

            @Override
            protected Request buildRequest() {
                addSourceHeader(getRequestBuilder());
                setUrl(baseUrl + "api/captcha/init");
                getFormBuilder()
                        .add("appKey", config.getAppKey())
                        .add("type", config.getVerifyType());
                return super.buildRequest();
            }
        };
    }

    public HttpTask<VerifyResponse<Object>> loadImage(String imageName) {
        return new CaptchaImageTask(this, imageName);
    }

    /**
     * Sends the app key, instance id and answer string as form fields to the first verification
     * endpoint.
     */
    public HttpTask<VerifyResponse<FirstVerifyResult>> verifyFirst(String instanceId, String verifyReq) {
        return new HttpTask<VerifyResponse<FirstVerifyResult>>() {

            @Override
            protected Request buildRequest() {
                addSourceHeader(getRequestBuilder());
                setUrl(baseUrl + "api/captcha/verify/first");
                getFormBuilder()
                        .add("appKey", config.getAppKey())
                        .add("instanceId", instanceId)
                        .add("verifyReq", verifyReq);
                return super.buildRequest();
            }
        };
    }
}
