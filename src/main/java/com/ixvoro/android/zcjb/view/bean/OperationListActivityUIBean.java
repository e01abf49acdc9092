package com.ixvoro.android.zcjb.view.bean;

/**
 * Totals per category; as primitive longs they default to 0 when unset.
 */
public class OperationListActivityUIBean {
    //运输部 累积签收数量
    public long validSignAmount;
    //本部 累积签收无效数量
    public long invalidSignAmount;
    //到件总量
    public long sendAmount;
    //问题件总量
    public long problemAmount;
    //离港总量
    public long leaveAmount;
    //派件总量
    public long dispCount;
    //违规总量
    public long illegalAmount;
}
