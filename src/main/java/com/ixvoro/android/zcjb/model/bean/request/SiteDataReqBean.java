/*
 * Site code plus a DateTime range, with no defaults set.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class SiteDataReqBean extends BaseReqBean {
    public String sitecode;
    public DateTime fromtime;
    public DateTime totime;
}
