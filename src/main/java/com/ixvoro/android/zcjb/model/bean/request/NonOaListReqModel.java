/*
 * Paged list request with the platform preset to ZCJB.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class NonOaListReqModel {
    public int current;
    public int size;
    public String recPlatform = "ZCJB";
}
