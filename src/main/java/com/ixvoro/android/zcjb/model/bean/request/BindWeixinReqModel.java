/*
 * Request body carrying a single code string in weixincode.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class BindWeixinReqModel {
    public String weixincode;
}
