package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 任务列表请求类
 * @Note:
 */
public class TaskListRequest {

    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 当前页
     */
    @SerializedName("currentPage")
    public int currentPage;

    /**
     * 每页数量
     */
    @SerializedName("pageSize")
    public int pageSize;

    /**
     * 用户任务状态
     */
    @SerializedName("userProgressStatus")
    public int userProgressStatus;

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;

}
