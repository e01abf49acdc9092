/*
 * Bounds the time range of the operation figures with two epoch-millisecond values; both are
 * primitives, so an unset bound reads as 0.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * The time range (millis) of the operation figures.
 */
public class OperationDataReq {

    private long beginDate;
    private long endDate;

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
