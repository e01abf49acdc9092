package com.ixvoro.android.zcjb.model.bean.request;

public class InValidSignDetailReqModel {
    public long beginDate;
    public long endDate;
    public String siteCode;
    /** The courier whose bills are asked for; null asks for the whole site's. */
    public String employeeCode;
    /**
     * Defaults ask for 20 rows from offset 0. With limit 20, offset 40 would skip the first two
     * pages.
     */
    public int limit = 20;
    public int offset = 0;
}
