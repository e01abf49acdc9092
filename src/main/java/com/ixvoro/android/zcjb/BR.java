/*
 * Holds binding variable ids; _all, 0, stands for every property.
 */
package com.ixvoro.android.zcjb;

public class BR {
  public static final int _all = 0;
}
