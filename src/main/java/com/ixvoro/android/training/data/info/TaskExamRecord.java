/*
 * Gson model for one exam-task row in a task record list, holding status, passing credit and
 * timing fields. The three extra fields carry no serialized-name annotation, so Gson binds them
 * only from keys spelled exactly like the field names.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * @Description: 任务考试信息
 * @Note:
 */
public class TaskExamRecord {

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 用户任务状态
     */
    @SerializedName("userProgressStatus")
    public int userProgressStatus;

    /**
     * Knowledge point name, read from JSON key "knowledgePointName".
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

    /**
     * 及格学分
     */
    @SerializedName("passedCredit")
    public double passedCredit;

    /**
     * 考试完成时间
     */
    @SerializedName("completeTime")
    public DateTime completeTime;

    /**
     * 考试更新时间
     */
    @SerializedName("updateTime")
    public DateTime updateTime;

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
     * 任务名称
     */
    @SerializedName("taskName")
    public String taskName;

    /**
     * 本地附加文本(接口不返回)
     */
    public String extraText;

    /**
     * 本地附加code(接口不返回)
     */
    public int extraCode;

    /**
     * Index value; it starts at 0 unless assigned.
     */
    public int extraIndex = 0;
}
