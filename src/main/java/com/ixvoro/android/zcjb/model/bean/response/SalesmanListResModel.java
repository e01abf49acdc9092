package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.ixvoro.android.zcjb.activity.bean.CourierDispatchInfoUIBean;

import java.util.List;

/**
 * A business response with courier dispatch rows plus counts of valid and invalid signs.
 */
public class SalesmanListResModel extends BizResponse {

    public List<CourierDispatchInfoUIBean> list;
    public int validSignTotalCount;
    public int invalidSignCount;
}
