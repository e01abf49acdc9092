/*
 * Holds one withheld amount for a site, day and balance type: a key, the site code, the use date,
 * the type's code and name, the money and a time-zone id, each stored by its setter.
 */
package com.ixvoro.android.zcjb.model.local.db.withhold;

import java.util.Date;

/**
 * A site's withheld money of one balance type on one day (WithholdDetailResBean).
 */
public class FineWithholdEntity {

    private String key;
    private String siteCode;
    private Date useDate;
    private String balanceTypeCode;
    private String balanceTypeName;
    /**
     * Boxed Double, so the amount may be null as well as 0.0.
     */
    private Double balanceMoney;
    private String timeZoneId;

    public void setKey(String key) {
        this.key = key;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public void setBalanceTypeCode(String balanceTypeCode) {
        this.balanceTypeCode = balanceTypeCode;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

    public void setBalanceMoney(Double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
