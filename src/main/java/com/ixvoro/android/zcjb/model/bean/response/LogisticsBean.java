package com.ixvoro.android.zcjb.model.bean.response;

/**
 * Holds a single status string.
 */
public class LogisticsBean {
    public String status;

}
