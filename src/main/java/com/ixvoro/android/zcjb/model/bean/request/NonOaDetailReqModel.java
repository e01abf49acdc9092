/*
 * Request naming one notice by its int id.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class NonOaDetailReqModel {
    public int noticeId;
}
