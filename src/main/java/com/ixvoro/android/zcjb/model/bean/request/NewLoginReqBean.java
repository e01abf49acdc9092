/*
 * Login request with user name, password and site code fields.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class NewLoginReqBean extends BaseReqBean {

    public String userName;
    public String password;
    public String siteCode;
}
