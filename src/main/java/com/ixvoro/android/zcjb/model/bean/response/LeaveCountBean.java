package com.ixvoro.android.zcjb.model.bean.response;

/**
 * A name paired with its count, one entry of LeaveCountResModel's list.
 */
public class LeaveCountBean {
    public String name;
    public int count;
}
