/*
 * A note of three display strings: title, time and des.
 */
package com.ixvoro.android.zcjb.view.bean;

public class UpdateDesUIBean {
    public String title;
    public String time;
    public String des;
}
