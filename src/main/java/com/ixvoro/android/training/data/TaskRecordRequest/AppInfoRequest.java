package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 获取应用信息请求
 * @Note:
 */
public class AppInfoRequest {

    /**
     * 应用id
     */
    @SerializedName("appId")
    public String appId;

    /**
     * 系统类型
     */
    @SerializedName("osType")
    public int osType;

}
