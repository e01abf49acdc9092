/*
 * One dated entry with an int sendNum and an average weight, with no behavior.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import org.joda.time.DateTime;

/**
 * 出港部派送信息
 *
 */
public class SiteOutDistributionResItemModel {

    public DateTime sendDate;

    public int sendNum;

    public double avgWeight;

}
