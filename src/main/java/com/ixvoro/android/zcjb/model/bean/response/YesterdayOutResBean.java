/*
 * Reply adding yesterdayOut and waitCollect as strings to the BizResponse fields.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class YesterdayOutResBean extends BizResponse {

    public String yesterdayOut;

    public String waitCollect;

}
