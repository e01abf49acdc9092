/*
 * Gson model with the same fields and JSON keys as TaskRecordBundle: a task type plus separate
 * exam and course record lists.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Either list is null when its key is absent.
 */
public class TaskRecordPage {

    /**
     * 任务类型
     */
    @SerializedName("taskType")
    public int taskType;

    /**
     * 考试任务记录列表
     */
    @SerializedName("userTaskRecordExamOutputs")
    public List<TaskExamRecord> userTaskRecordExamOutputs;

    /**
     * 课程任务记录列表
     */
    @SerializedName("userTaskRecordCourseOutputs")
    public List<TaskCourseRecord> userTaskRecordCourseOutputs;
}
