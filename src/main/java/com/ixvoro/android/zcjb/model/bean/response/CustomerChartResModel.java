/*
 * Chart data as a list of ChartUIBean entries, each with a name, count and average weight.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CustomerChartResModel extends BizResponse {
    /**
     * Jackson reads the udf2 key into totalCount.
     */
    @JsonProperty("udf2")
    public String totalCount;
    public List<ChartUIBean> voList;

    public static class ChartUIBean {
        public String name;
        public int count;
        public double avgWeight;
    }
}
