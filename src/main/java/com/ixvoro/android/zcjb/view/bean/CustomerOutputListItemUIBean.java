/*
 * One customer's count and change percent for a date; curNum is boxed, so it can be null.
 */
package com.ixvoro.android.zcjb.view.bean;

public class CustomerOutputListItemUIBean {
    /**
     * 当前量
     */
    public Long curNum;
    /**
     * 环比百分比 上涨为正
     */
    public double percent;
    /**
     * 哪一天；
     */
    public String dateTime;
    public String customerId;
    public String customerName;
}
