/*
 * Gson model pairing a name with a task type code, read from "typeName" and "taskType".
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

public class TaskTypeInfo {
    /**
     *内容
     */
    @SerializedName("typeName")
    public String typeName;

    /**
     *类型
     */
    @SerializedName("taskType")
    public int taskType;

}
