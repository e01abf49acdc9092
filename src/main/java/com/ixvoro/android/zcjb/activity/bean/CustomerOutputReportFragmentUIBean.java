/*
 * Holds chart points plus a monthly total; the list starts empty rather than null.
 */
package com.ixvoro.android.zcjb.activity.bean;

import java.util.LinkedList;
import java.util.List;

public class CustomerOutputReportFragmentUIBean {
    public List<ChartUIBean> list = new LinkedList<>();
    public long totalOfMonth;
}
