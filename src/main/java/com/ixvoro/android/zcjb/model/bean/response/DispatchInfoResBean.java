/*
 * Binds dispatch summary figures by public field name. signRate, billNoIntercept and unRealCount
 * are primitives, so a missing key leaves 0 rather than null.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class DispatchInfoResBean extends BizResponse {

    public String todayDisp;
    public String yesterdayDisp;
    public String todayUnSign;
    public String yesterdayProblemCount;
    public double signRate;
    public long billNoIntercept;
    public long unRealCount;
    public String validCount;
    public String invalidCount;
}
