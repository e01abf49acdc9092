/*
 * Plain holder: click flag, description, data string and int icon value.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class QualityMonitorItem {
    public boolean clickable;
    public String desc;
    public String data;
    public int iconRes;
}
