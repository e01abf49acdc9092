package com.ixvoro.android.training.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 用户信息
 * @Note:
 */
public class UserAppInfo {
    /**
     * 用户ID
     */
    @SerializedName("userId")
    public String userId;

    /**
     * userCode
     */
    @SerializedName("userCode")
    public String userCode;

    /**
     * 姓名
     */
    @SerializedName("userName")
    public String userName;

    /**
     * 所属网点编号
     */
    @SerializedName("siteCode")
    public String siteCode;

    /**
     * 所属网点名称
     */
    @SerializedName("siteName")
    public String siteName;

    /**
     * 客户端版本(AndroidPad,IosPad)
     */
    @SerializedName("clientVersion")
    public String clientVersion;

    /**
     * 系统版本(Android8.1,iOS12.2)
     */
    @SerializedName("systemVersion")
    public String systemVersion;

    /**
     * App版本(1.0.0)
     */
    @SerializedName("appVersion")
    public String appVersion;

    /**
     * 应用编码
     */
    @SerializedName("appName")
    public String appName;

    /**
     * 用户accessKey
     */
    @SerializedName("accessKey")
    public String accessKey;

    /**
     * secretKey
     */
    @SerializedName("secretKey")
    public String secretKey;
}
