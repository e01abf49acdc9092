package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * 任务搜索请求
 * @Note
 */
public class TaskSearchRequest {

    /**
     * 用户id
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 搜索关键字
     */
    @SerializedName("searchKey")
    public String searchKey;

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;
}
