/*
 * Gson model wrapping the passing credit for a task's exam.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 任务课程中考试信息
 * @Note:
 */
public class TaskExamInfo {
    @SerializedName("passedCredit")
    public double passedCredit;
}
