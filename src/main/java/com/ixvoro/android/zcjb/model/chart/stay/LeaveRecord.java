/*
 * Realm entity for one day's leave count. date is used for range queries, dateStr holds the
 * server's text date used as chart label and for matching the start day, and zoneID holds the
 * default zone for filtering.
 */
package com.ixvoro.android.zcjb.model.chart.stay;

import io.realm.RealmObject;

import java.util.Date;

public class LeaveRecord extends RealmObject {
    private Date date;
    private String dateStr;
    private long count;
    private String zoneID;
    public LeaveRecord(){
        super();
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateText(String date) {
        this.dateStr=date;
    }

    public void setDate(Date date) {
        this.date=date;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count=count;
    }

    public void setZoneId(String zoneId) {
        this.zoneID=zoneId;
    }
}
