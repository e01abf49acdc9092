/*
 * Extends BaseReqBean with a DateTime range, a site code and paging that defaults to page 1 of 50.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class WithholdDetailReqBean extends BaseReqBean {
    public DateTime fromtime;
    public DateTime totime;
    public int pagenumber = 1;
    public int objectsperpage = 50;
    public String sitecode;
}
