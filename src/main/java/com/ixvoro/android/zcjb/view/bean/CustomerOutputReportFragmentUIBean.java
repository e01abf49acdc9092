/*
 * Month total plus chart points, the list starting as an empty LinkedList.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.LinkedList;
import java.util.List;

public class CustomerOutputReportFragmentUIBean {
    public long totalOfMonth;
    public List<ChartUIBean> list = new LinkedList<>();
}
