/*
 * Paged request for a user and site, with 20 objects per page by default.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class RechargeRecordReqModel {
    public long userId;
    public long siteId;
    public int pageNumber;
    public int objectsPerPage = 20;
}
