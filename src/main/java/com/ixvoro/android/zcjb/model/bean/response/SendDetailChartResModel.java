/*
 * Response for a detail chart, where each voList entry pairs a name with a count and an average
 * weight.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SendDetailChartResModel extends BizResponse {
    @JsonProperty("udf2")
    public String totalCount;
    public List<ChartUIBean> voList;

    public static class ChartUIBean {
        public double avgWeight;
        public int count;
        public String name;
    }
}
