/*
 * Realm entity holding one site's figures for one day. Queries find it by its date and its zoneID
 * fields.
 */
package com.ixvoro.android.zcjb.model.chart.site;

import io.realm.RealmObject;

import java.util.Date;

public class SiteDataRecord extends RealmObject {
    private String dateStr;
    /**
     * Queried by range in loadLocal and hasLocalData, and by exact match in
     * OperationSummaryProvider.
     */
    private Date date;
    private long outputNum;
    private long arriveNum;
    private long problemNum;
    private long leaveNum;
    private long illegalNum;
    private long validSignNum;
    private long invalidSignNum;
    private long dispCount;
    /**
     * Compared with DateTimeZone.getDefault().getID() in every shown query, so records saved under
     * another zone are ignored.
     */
    private String zoneID;
    /**
     * Set to true by the constructor. OperationSummaryProvider only reads records where this is
     * true.
     */
    private boolean newData;
    public SiteDataRecord(){
        super();
        newData=true;
    }
    @Override
    public String toString() {
        // Lists every field except newData, under the label SiteDataObject.
        return "SiteDataObject{" +
                "dateStr='" + dateStr + '\'' +
                ", date=" + date +
                ", outputNum=" + outputNum +
                ", arriveNum=" + arriveNum +
                ", problemNum=" + problemNum +
                ", leaveNum=" + leaveNum +
                ", illegalNum=" + illegalNum +
                ", validSignNum=" + validSignNum +
                ", invalidSignNum=" + invalidSignNum +
                ", dispCount=" + dispCount +
                ", zoneID='" + zoneID + '\'' +
                '}';
    }

    /**
     * Stores the text into dateStr.
     */
    public void setDateText(String s) {
        this.dateStr=s;
    }

    public void setDate(Date startTime) {
        this.date=startTime;
    }

    public long getOutputNum() {
        return outputNum;
    }

    public long getProblemNum() {
        return problemNum;
    }

    public long getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(long leaveNum) {
        this.leaveNum=leaveNum;
    }

    /**
     * Writes the zoneID field that the queries filter on.
     */
    public void setZoneId(String id) {
        this.zoneID=id;
    }

    public long getValidSignNum() {
        return validSignNum;
    }

    public void setValidSignNum(long validSignNum) {
        this.validSignNum=validSignNum;
    }

    public long getInvalidSignNum() {
        return invalidSignNum;
    }

    public void setInvalidSignNum(long invalidSignNum) {
        this.invalidSignNum=invalidSignNum;
    }
}
