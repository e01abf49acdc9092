/*
 * Extends BaseReqBean with a DateTime range and site code; searchdatetype defaults to 2 and
 * needchild to true.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class ZcjbSiteBillReqBean extends BaseReqBean {
    public DateTime fromtime;
    public DateTime totime;
    public int searchdatetype = 2;
    public boolean needchild = true;
    public String sitecode;
}
