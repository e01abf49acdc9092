/*
 * Carries one fine total for a site, day and fine type, with the type's code and name, the amount
 * and a time-zone id; each setter just stores its value.
 */
package com.ixvoro.android.zcjb.model.db.entity.fine;

import java.util.Date;

/**
 * A site's fine total of one type on one day (FineDetailItem).
 */
public class FineWithholdEntity {

    private String id;
    private String siteId;
    private Date date;
    private String typeCode;
    private String typeName;
    /**
     * Double rather than double, so a missing total can stay null instead of 0.0.
     */
    private Double total;
    private String timeZoneId;

    public void setId(String id) {
        this.id = id;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
