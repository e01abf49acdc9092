/*
 * Server reply saying whether an app code is authorized, and when that ends.
 */
package com.ixvoro.android.zcjb.model.bean.response;

/**
 * 功能：获取APP权限接口返回对象
 */
public class AppAuthorityInfoResModel {

    public String appCode;
    public boolean hasAuthority;
    public String expDate; //授权到期时间
}
