/*
 * Time-bounded request whose constructor presets type to site; both DateTime bounds start null.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import org.joda.time.DateTime;

public class WeightPieReqModel {
    public String type;
    public DateTime startTimeDate;
    public DateTime endTimeDate;

    public WeightPieReqModel() {
        type = "site";
    }
}
