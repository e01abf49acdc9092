/*
 * Response carrying a list of StayCountBean date-and-count entries in baseDataList.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class StayCountResModel extends BizResponse {

    public List<StayCountBean> baseDataList;
}
