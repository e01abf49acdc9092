/*
 * BizResponse wrapper whose data field carries the pie chart values.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class PieChartUiResponse extends BizResponse {

    public PieChartUiBean data;
}
