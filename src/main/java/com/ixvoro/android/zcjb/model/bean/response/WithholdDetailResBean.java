/*
 * Holds one withholding detail row for a site, and toWithholdObject copies it into a new
 * FineWithholdEntity.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.local.db.withhold.FineWithholdEntity;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WithholdDetailResBean {

    public DateTime usedate;
    public String sitecode;
    public String sitename;
    public long siteid;
    public String balancetypecode;
    public String balancetypename;
    public Double balancemoneysum;

    public FineWithholdEntity toWithholdObject() {
        FineWithholdEntity fineWithholdEntity = new FineWithholdEntity();
        // The key joins the usedate day, formatted as eight digits in usedate's own zone, with
        // sitecode and balancetypecode, so rows for the same day, site and type share one key;
        // usedate must be non-null.
        fineWithholdEntity.setKey(usedate.toString("yyyyMMdd") + sitecode + balancetypecode);
        fineWithholdEntity.setSiteCode(sitecode);
        // Only the instant is carried over, because a java.util.Date holds no zone.
        fineWithholdEntity.setUseDate(new Date(usedate.getMillis()));
        fineWithholdEntity.setBalanceTypeCode(balancetypecode);
        fineWithholdEntity.setBalanceTypeName(balancetypename);
        fineWithholdEntity.setBalanceMoney(balancemoneysum);
        // Stores the device's default zone ID next to the zone-less Date.
        fineWithholdEntity.setTimeZoneId(DateTimeZone.getDefault().getID());
        return fineWithholdEntity;
    }

}
