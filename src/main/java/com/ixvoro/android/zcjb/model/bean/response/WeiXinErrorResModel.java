/*
 * An error payload holding a nullable Integer errcode and an errmsg string.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class WeiXinErrorResModel {
    public Integer errcode;

    public String errmsg;
}
