/*
 * Pairs a waybill's summary info with its tracking status and events.
 */
package com.ixvoro.android.zcjb.view.bean;

public class BillTraceActivityUIBean {
    public BillInfoUIBean billInfo;
    public BillTrackUIBean billTrack;
}
