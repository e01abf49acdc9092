/*
 * A courier's editable profile: code, name, site, phone, comment, basic and piece salary, and
 * statues as an int.
 */
package com.ixvoro.android.zcjb.view.bean;

public class CourierInfoUIBean {
    public String courierCode;
    public String courierName;
    public int siteId;
    /**
     * 快递员id  修改快递员信息是需要传递id
     */
    public long id;
    public String comment;

    public String courierPhoneNumber;

    public float basicSalary;
    public float pieceSalary;
    public int statues;
}
