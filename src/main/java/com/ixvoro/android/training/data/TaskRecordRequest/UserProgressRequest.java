package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 任务标签请求
 * @Note:
 */
public class UserProgressRequest {

    /**
     * 用户id(必须)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 用户任务状态
     */
    @SerializedName("userProgressStatus")
    public int userProgressStatus;

}
