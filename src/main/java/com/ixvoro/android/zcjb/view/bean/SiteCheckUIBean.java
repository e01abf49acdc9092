/*
 * Site check figures built on BaseReqBean; the two sign-rate fields are boxed Doubles and so may
 * be null, unlike the primitive counts.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.ixvoro.android.zcjb.model.bean.request.BaseReqBean;

import org.joda.time.DateTime;

public class SiteCheckUIBean extends BaseReqBean {
    public int dispatchNum;     //派件数
    public int signNum;         //签收数
    public double timeAverage;  //平均速度
    public Double timeSignRate; //提交前6项平均签收率
    public Double timeFourSignRate; //提交前4项平均签收率

    public DateTime dateTime;
}
