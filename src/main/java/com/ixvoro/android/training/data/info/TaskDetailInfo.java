package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * @Description: 任务详情返回信息
 * @Note:
 */
public class TaskDetailInfo {

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 用户任务状态
     */
    @SerializedName("userTaskProgressStatus")
    public int userTaskProgressStatus;

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;

    /**
     * 任务名称
     */
    @SerializedName("taskName")
    public String taskName;

    /**
     * 知识点名称
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

    /**
     * 生效时间
     */
    @SerializedName("effectiveTime")
    public DateTime effectiveTime;

    /**
     * 过期时间
     */
    @SerializedName("expiredTime")
    public DateTime expiredTime;

    /**
     * 考试信息
     */
    @SerializedName("taskExamInfo")
    public TaskExamInfo taskExamInfo;

    /**
     * 课程信息
     */
    @SerializedName("taskCourseInfo")
    public TaskCourseInfo taskCourseInfo;

    /**
     * 布局id
     */
    @SerializedName("layoutId")
    public int layoutId;

    /**
     * 访问次数
     */
    @SerializedName("pageViews")
    public int pageViews;

}
