package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 更新选修课学习记录请求
 * @Note:
 */
public class UpDateRequest implements Serializable {
    /**
     * 选修课程id
     */
    @SerializedName("electiveCourseId")
    public String electiveCourseId;

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 用户id(登陆模块获取)
     */
    @SerializedName("userId")
    public String userId;

}
