/*
 * A site's account row, with isDirect and isOpen flags and string code, account, name and type.
 */
package com.ixvoro.android.zcjb.view.bean;

import org.joda.time.DateTime;

public class SiteBalanceUIBean {
    public boolean isDirect;//是否是直营部
    public String siteCode;
    public String account;
    public String siteName;
    public boolean isOpen;
    public String siteType;
    public DateTime openAccountTime; // 开户时间
}
