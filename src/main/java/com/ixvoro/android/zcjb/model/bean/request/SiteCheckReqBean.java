package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

/**
 * The field is siteCode in camel case, so its JSON key differs from sibling requests' sitecode.
 */
public class SiteCheckReqBean extends BaseReqBean {

    /**
     * 1.sitecode 网点编码
     * 2.begintime 开始时间
     * 3.endtime 结束时间
     */
    public String siteCode;
    public DateTime begintime;
    public DateTime endtime;
}
