/*
 * One courier's dispatch count, sign count, sign rate and average speed, plus a Joda DateTime.
 */
package com.ixvoro.android.zcjb.view.bean;

import org.joda.time.DateTime;

public class CourierCheckDetailItemUIBean {
    public String name;            //派件员名称
    public int dispatchNum;        //派件量
    public float signPercent;      //签收率
    public double timeAverage;     //平均速度
    public int signNum; //签收数
    public DateTime dateTime;
}
