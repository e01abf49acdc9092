/*
 * Pairs a date string with a boxed Long quantity that may be null.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class CountInfoResBean {
    public String datestr;
    public Long quantity;
}
