/*
 * Holds one server's check results: name, URL, check type, measured ping time, details, whether it
 * is the server in use, and a state label.
 */
package com.ixvoro.android.zcjb.model.bean;

/**
 * 功能：服务器信息
 */
public class ServerInfo {

    public static final String STATE_FAILED = "异常";
    public static final String STATE_PASSED = "正常";
    /**
     * The null label lets callers mark a state as absent.
     */
    public static final String STATE_NULL = null;
    public static final String STATE_SLOW = "慢";
    public static final String STATE_FAST = "快";
    public static final String STATE_MEDIUM = "中";
    public static final String STATE_NO_RESPONSE = "无响应";

    public String serverName;
    public String serverUrl;
    public String checkType;
    public String useTime;  //Test ping use time
    public String details;

    public boolean isNowUse;       //是否是当前使用的服务

    /**
     * Starts empty rather than null.
     */
    public String serverState = "";

}
