/*
 * Time, title and description text of one update entry.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class UpdateDesUIBean {
    public String time;
    public String title;
    public String des;
}
