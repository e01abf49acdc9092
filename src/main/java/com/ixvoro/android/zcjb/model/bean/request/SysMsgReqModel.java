/*
 * Paged request with 50 items per page, a fixed source tag and a caller-given page number.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SysMsgReqModel {
    public int objectsPerPage = 50;
    public String systemSource = "zcjb";
    public int pageNumber;

    public SysMsgReqModel(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
