/*
 * Begin and end date as primitive longs; unset values stay zero.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class ValidAndInvalidReqModel {
    public long beginDate;
    public long endDate;
}
