/*
 * A flat row of int counters for one site: three arrivalundispatchcount and three
 * dispatchunsigncount fields, plus unsigncount and shouldsendcount, with sitecode held as an int
 * here.
 */
package com.ixvoro.android.zcjb.model.bean.response;

/**
 * 未签收详情
 *
 */
public class SiteUnSignBillInfoResModel {

    public int arrivalundispatchcount1;
    public int arrivalundispatchcount2;
    public int arrivalundispatchcount3;

    public int dispatchunsigncount1;
    public int dispatchunsigncount2;
    public int dispatchunsigncount3;

    public int sitecode;
    public int unsigncount;

    public int shouldsendcount;
}
