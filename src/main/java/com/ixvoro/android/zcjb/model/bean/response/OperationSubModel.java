/*
 * Six int counters; as primitives they are 0 until assigned.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class OperationSubModel {
  public int dispCount;
  public int stayCount;
  public int problemCount;
  public int validSignCount;
  public int inValidSignCount;
  public int illegalCount;
}
