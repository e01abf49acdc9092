/*
 * Reply that adds a single todayOut value, kept as a string, to the BizResponse fields.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class TodayOutResBean extends BizResponse {

    public String todayOut;

}
