/*
 * Plain holder of one courier's identity, contact details, salary figures and a status code, with
 * no logic.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class CourierInfoUIBean {
    public long id;
    public int siteId;
    public String courierCode;
    public String courierName;
    public String courierPhoneNumber;
    public String comment;
    public float basicSalary;
    public float pieceSalary;
    public int statues;
}
