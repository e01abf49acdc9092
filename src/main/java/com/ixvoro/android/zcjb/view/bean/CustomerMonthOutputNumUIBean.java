/*
 * Monthly counterpart of the day output bean: same fields, list starting empty.
 */
package com.ixvoro.android.zcjb.view.bean;

import java.util.LinkedList;
import java.util.List;

public class CustomerMonthOutputNumUIBean {
    public Long outputNum;
    public double percent;
    public List<CustomerOutputListItemUIBean> list = new LinkedList<>();
}
