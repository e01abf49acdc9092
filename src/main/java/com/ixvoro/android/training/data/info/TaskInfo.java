/*
 * Gson model for a task: its id, type, progress status, name, notice start and end times, and home
 * background image and text. DailyTaskInfo wraps it together with its own state.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * @Description: 任务信息
 * @Note:
 */
public class TaskInfo {

    /**
     * 任务ID
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;


    /**
     * 用户任务状态
     */
    @SerializedName("userTaskProgressStatus")
    public int userTaskProgressStatus;

    /**
     * 任务名称
     */
    @SerializedName("taskName")
    public String taskName;

    /**
     * 任务开始时间
     */
    @SerializedName("noticeStartTime")
    public DateTime noticeStartTime;

    /**
     * 任务截止时间
     */
    @SerializedName("noticeEndTime")
    public DateTime noticeEndTime;

    /**
     * Nested course details mapped from the "taskCourseInfo" object. It is null when that key is
     * absent.
     */
    @SerializedName("taskCourseInfo")
    public TaskCourseInfo taskCourseInfo;

    /**
     * 首页 背景图片
     */
    @SerializedName("bgImgUrl")
    public String bgImgUrl;

    /**
     * 首页 背景描述
     */
    @SerializedName("bgImgDesc")
    public String bgImgDesc;

}
