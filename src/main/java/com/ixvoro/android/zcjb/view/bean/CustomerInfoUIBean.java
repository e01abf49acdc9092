/*
 * Customer profile for display and editing; payTimeType is 1 unless set otherwise.
 */
package com.ixvoro.android.zcjb.view.bean;

public class CustomerInfoUIBean {
    /**
     * 修改客户资料是需要传递
     */
    public long id;

    public String name;
    public String code;
    public String phone;
    public String contacts;
    public String address;
    public String expressName;
    public int payTimeType = 1;

}
