/*
 * Holds two amounts and a list of chart beans from the activity layer.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.activity.bean.SendChartUIBean;
import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OutgoingDetailResModel extends BizResponse {

  /**
   * The JSON keys udf1 and udf2 bind to these renamed fields, yearAmount and monthAmount.
   */
  @JsonProperty("udf1")
  public String yearAmount;
  @JsonProperty("udf2")
  public String monthAmount;

  public List<SendChartUIBean> voList;
}
