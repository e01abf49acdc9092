package com.ixvoro.android.zcjb.config.bean;

/**
 * Site code, user name and password of a login form (LoginReqBean.toLoginInfo).
 */
public class LoginBean {
    public String siteCode;
    public String userName;
    public String password;
}
