/*
 * Offset paging with a default limit of 50, plus an owner type.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WithholdDetailReqModel {
    public int offset;
    public int limit = 50;
    public String ownerType;
}
