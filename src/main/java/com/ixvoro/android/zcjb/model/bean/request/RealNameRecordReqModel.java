/*
 * Paged request for a send site, with a bill code list that starts empty rather than null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.LinkedList;
import java.util.List;

public class RealNameRecordReqModel extends BaseReqBean {
    public String sendSiteCode;
    public int pageSize;
    public int pageNumber;
    public List<String> billCodeList = new LinkedList<>();
}
