/*
 * Device details sent to the backend with a login. Model and system version are read from the
 * AppUtils singleton when the object is built.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * 功能：登录信息发送后台
 */
public class DeviceReqBean extends BaseReqBean {

    public String key;

    public String deviceid;
    public String devicemodel = AppUtils.getInstance().getDeviceModel();   // 设备型号
    /**
     * Fixed value; the other device fields are left for the caller to fill.
     */
    public String systemtype = "Android";   // 系统类型
    public String systemversion = AppUtils.getInstance().getSystemVersion();   // 版本号
    public String phonenumber;
    public String imei;
    public String imsi;

}
