/*
 * Request body pairing an auth code with an open id string.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class BindAlipayReqModel {
    public String authcode;
    public String alipayopenid;
}
