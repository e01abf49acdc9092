/*
 * Account state of one site: identity, account, an open flag with its opening time, and a direct
 * flag.
 */
package com.ixvoro.android.zcjb.activity.bean;

import org.joda.time.DateTime;

public class SiteBalanceUIBean {
    public String siteCode;
    public String siteName;
    public String siteType;
    public String account;
    public boolean isOpen;
    public DateTime openAccountTime;
    public boolean isDirect;
}
