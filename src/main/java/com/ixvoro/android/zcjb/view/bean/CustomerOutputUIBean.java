/*
 * One customer's current count, change percent with an isGrowth flag, and outputTotalNum as an
 * int.
 */
package com.ixvoro.android.zcjb.view.bean;

public class CustomerOutputUIBean {
    public String customerId;
    public String customerName;
    public long curNum;
    /**
     * 环比百分比
     */
    public double percent;
    public boolean isGrowth;
    public int outputTotalNum;
}
