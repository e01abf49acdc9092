/*
 * One count paired with a date, which is kept as a String.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class StayCountBean {
    public int count;
    public String date;
}
