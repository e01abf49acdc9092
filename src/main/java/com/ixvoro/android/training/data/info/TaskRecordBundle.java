package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 任务记录列表信息
 * @Note:
 */
public class TaskRecordBundle {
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
