/*
 * Nullable Integer binding status with open id, user name and status description strings.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class BindWeixinResModel {
    public Integer weixinbindaccountstatus;
    public String weixinopenid;
    public String weixinusername;
    public String weixinbindaccountstatusdescription;
}
