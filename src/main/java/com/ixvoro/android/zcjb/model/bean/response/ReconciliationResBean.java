package com.ixvoro.android.zcjb.model.bean.response;

import org.joda.time.DateTime;

/**
 * Holds one reconciliation row for a bill code: scan flags, fee and weights, courier, customer,
 * destination, record and sign times, and transport type.
 */
public class ReconciliationResBean {
    public String code;
    public boolean subScan;
    public boolean 代集包;
    public double fee;
    public double feeWeight;
    public String courier;
    public String cusName;
    public String dest;
    public DateTime recordTime;
    public String sendPeople;
    public DateTime signTime;
    public String transportType;

    public double originalWeight;
    public double 计泡重量;
}
