/*
 * Seven long counters for an operation list, each 0 until set.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class OperationListActivityUIBean {
    public long sendAmount;
    public long dispCount;
    public long leaveAmount;
    public long problemAmount;
    public long validSignAmount;
    public long invalidSignAmount;
    public long illegalAmount;
}
