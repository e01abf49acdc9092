/*
 * Request body for violation-use details at a site. Paging starts at page 1.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * 功能：违规使用详情请求对象
 */
public class IllegalUsedBillDetailReqBean extends BaseReqBean {


    public String sitecode;
    public DateTime startdate;
    public DateTime enddate;
    public int querytype;
    public int pagenumber = 1;
    public int objectsperpage;
}
