/*
 * Gson model pairing a learning-progress state with the daily task record it belongs to.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyTaskInfo implements Serializable {

    /**
     * 学习进度
     */
    @SerializedName("state")
    public int state;

    @SerializedName("dailyTaskInfo")
    public TaskInfo dailyTaskInfo;
}
