/*
 * Mutable record for one server entry: name, URL, details, an in-use flag, timing text and a check
 * state held as one of the display strings below. serverState starts as an empty string while
 * STATE_NULL is null, so a new entry's state equals none of the constants.
 */
package com.test.sdklibrary.net.model;

public class ServerInfo {
    public String serverName;

    public String serverUrl;

    public String details;

    public boolean isNowUse;

    public String useTime;

    public String serverState = "";

    public String checkType;

    public static final String STATE_NULL = null;

    public static final String STATE_FAST = "快";

    public static final String STATE_MEDIUM = "中";

    public static final String STATE_SLOW = "慢";

    public static final String STATE_FAILED = "异常";

    public static final String STATE_PASSED = "正常";

    public static final String STATE_NO_RESPONSE = "无响应";

}
