/*
 * Reply that adds a single keep value, kept as a string, to the BizResponse fields.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class TodayReserveResBean extends BizResponse {

    public String keep;

}
