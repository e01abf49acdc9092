/*
 * Wraps a PieChartUiBean as the data field of a BizResponse.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class PieChartUiResponse extends BizResponse {
    public PieChartUiBean data;
}
