package com.ixvoro.android.zcjb.config.bean;

/**
 * The balance alarm setting: the threshold and whether the alarm is on.
 */
public class AlertBalanceBean {
    public double balance;
    public boolean isOpen;
}
