/*
 * One chart point: a date string paired with an int count.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class ProblemChartBean {
  public String date;
  public int count;
}
