package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 弹窗配置数据源
 * @Note:
 */
public class PopupConfig {

    /**
     * popupId
     */
    @SerializedName("id")
    public String popupId;

    /**
     * 弹窗类型
     */
    @SerializedName("popupType")
    public int popupType;

    /**
     * popup背景地址
     */
    @SerializedName("bgImgUrl")
    public String bgImgUrl;

    /**
     * button图标地址
     */
    @SerializedName("btnImgUrl")
    public String btnImgUrl;

    /**
     * 是否需要token
     */
    @SerializedName("needToken")

    public boolean needToken;

    /**
     * 是否需要userId
     */
    @SerializedName("needUserId")

    public boolean needUserId;

    /**
     * 跳转地址
     */
    @SerializedName("linkAddress")

    public String linkAddress;

    /**
     * 跳转描述
     */
    @SerializedName("linkName")
    public String linkName;

    /**
     * 间隔时间
     */
    @SerializedName("intervalDay")
    public int intervalDay;

    /**
     * 弹窗频率
     */
    @SerializedName("popupFrequency")
    public int popupFrequency;
}
