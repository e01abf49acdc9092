/*
 * Holds a monthly total plus a list of ValidChartBean entries, under the key baseDataList.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class InvalidDetailResModel extends BizResponse {
    public long monthTotal;
    public List<ValidChartBean> baseDataList;
}
