/*
 * One chart point: a date string and an int value, with no link to BizResponse.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class ValidChartBean {
    //   日期
    public String date;
    // 有效率
    public int value;
}
