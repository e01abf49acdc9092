/*
 * Pairs a nullable Long unsignquantity with a date and the site's code and name.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import org.joda.time.DateTime;

public class SiteUnsignResBean {

    public Long unsignquantity;
    public DateTime datestr;
    public String sitecode;
    public String sitename;
}
