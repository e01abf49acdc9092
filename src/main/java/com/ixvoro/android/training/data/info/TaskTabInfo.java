/*
 * Gson model for one task tab: its label text, a count and the task type it stands for.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * extraText and extraCode lack annotations, so Gson matches them only by field name.
 */
public class TaskTabInfo {
    /**
     *内容
     */
    @SerializedName("tabName")
    public String tabName;

    /**
     *数字
     */
    @SerializedName("count")
    public int count;

    /**
     *类型
     */
    @SerializedName("taskType")
    public int taskType;

    /**
     * 本地附加文本(接口不返回)
     */
    public String extraText;

    /**
     * 本地附加code(接口不返回)
     */
    public int extraCode;
}
