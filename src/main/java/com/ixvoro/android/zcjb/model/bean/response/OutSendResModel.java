/*
 * Holds a total kept as a string, plus a list of chart points.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class OutSendResModel extends BizResponse {

  public String dispCountTotal;
  public List<ValidChartBean> dispCountImgVoList;
}
