/*
 * Holds one fine type with its total and converts it into a withholding entity for a given site
 * and moment.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.entity.fine.FineWithholdEntity;
import com.ixvoro.android.zcjb.util.TimestampFormatter;

import java.util.Date;

import org.joda.time.DateTimeZone;

public class FineDetailItem {
    public String typeCode;
    public String typeName;
    public Double total;

    /**
     * timeNow is epoch milliseconds, as new Date(timeNow) shows. It is formatted with yyyyMMdd,
     * and siteId and typeCode are appended with no separator, so a site has one entity per type
     * per day.
     */
    public FineWithholdEntity toWithholdObject(long timeNow, String siteId) {
        FineWithholdEntity fineWithholdEntity = new FineWithholdEntity();

        String id = TimestampFormatter.formatTimestamp(String.valueOf(timeNow), "yyyyMMdd") + siteId + typeCode;
        fineWithholdEntity.setId(id);
        fineWithholdEntity.setSiteId(siteId);
        fineWithholdEntity.setDate(new Date(timeNow));
        fineWithholdEntity.setTypeCode(typeCode);
        fineWithholdEntity.setTypeName(typeName);
        fineWithholdEntity.setTotal(total);
        // Saves the device's default zone ID alongside the date.
        fineWithholdEntity.setTimeZoneId(DateTimeZone.getDefault().getID());
        return fineWithholdEntity;
    }
}
