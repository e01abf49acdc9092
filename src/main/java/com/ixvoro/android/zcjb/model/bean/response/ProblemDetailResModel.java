/*
 * Holds chart points plus a long month total, not computed here from the list.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class ProblemDetailResModel extends BizResponse {
  public List<ProblemChartBean> baseDataList;
  public long monthTotal;
}
