package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 任务访问记录请求
 * @Note:
 */
public class TaskVisitRequest {


    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 访问来源
     */
    @SerializedName("visitType")
    public int visitType;

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;

    /**
     * 任务学习状态
     */
    @SerializedName("learnType")
    public int learnType;
}
