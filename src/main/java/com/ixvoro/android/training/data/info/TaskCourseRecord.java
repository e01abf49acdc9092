/*
 * Gson model for one course-task row in a task record list. It holds the course's identity,
 * status, collect state, credit and its time window. Credit arrives as text here, unlike the
 * numeric credit in TaskCourseInfo. The three extra fields have no serialized-name annotation, so
 * Gson binds them only from keys spelled exactly like the field names.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * @Description: 任务课程信息
 * @Note:
 */
public class TaskCourseRecord {

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 精品课程id
     */
    @SerializedName("courseId")
    public String courseId;

    /**
     * 课程名称
     */
    @SerializedName("courseName")
    public String courseName;

    /**
     * 用户任务状态
     */
    @SerializedName("userProgressStatus")
    public int userProgressStatus;

    /**
     * 精品课程知识点名称
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

    /**
     * 收藏状态
     */
    @SerializedName("collectType")
    public int collectType;

    /**
     * 精品课程图片地址
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    /**
     * 学分
     */
    @SerializedName("credit")
    public String credit;

    /**
     * 时间
     */
    @SerializedName("time")
    public DateTime time;

    /**
     * 是否有考试关联
     */
    @SerializedName("hasExam")
    public int hasExam;

    /**
     * 访问次数
     */
    @SerializedName("pageViews")
    public int pageViews;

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
     * Task name, read from JSON key "taskName".
     */
    @SerializedName("taskName")
    public String taskName;

    /**
     * 本地附加文本(接口不返回)
     */
    public String extraText;

    /**
     * Local attached code. It stays 0 when the JSON has no "extraCode" key.
     */
    public int extraCode;

    /**
     * Set to 0 by its initializer, the same value Java gives an unset int.
     */
    public int extraIndex = 0;
}
