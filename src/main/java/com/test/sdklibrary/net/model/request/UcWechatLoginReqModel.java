/*
 * WeChat login request. onWxAuthResult fills it with the authorization code from the broadcast and
 * the app id.
 */
package com.test.sdklibrary.net.model.request;

public class UcWechatLoginReqModel {

    public String wxCode;

    public String appName;

}
