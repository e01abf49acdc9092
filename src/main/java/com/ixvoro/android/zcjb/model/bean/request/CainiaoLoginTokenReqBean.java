/*
 * Request naming a user by code and by name, together with a site code.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class CainiaoLoginTokenReqBean {
    public String userCode;
    public String siteCode;
    public String userName;
}
