/*
 * Plain holder for a panel entry: click flag, description, code and an int icon value.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class PanelItem {
    public boolean clickable;
    public String desc;
    public String code;
    public int iconRes;
}
