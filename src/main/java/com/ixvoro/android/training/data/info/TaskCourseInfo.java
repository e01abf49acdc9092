package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 任务中课程信息
 * @Note:
 */
public class TaskCourseInfo {

    /**
     * 精品课程ID
     */
    @SerializedName("courseId")
    public String courseId;

    /**
     * 课程名称
     */
    @SerializedName("courseName")
    public String courseName;

    /**
     * 课程简介
     */
    @SerializedName("courseIntroduction")
    public String courseIntroduction;

    /**
     * 课程图片地址
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    /**
     * 附件链接
     */
    @SerializedName("attachmentUrl")
    public String attachmentUrl;

    /**
     * 学分
     */
    @SerializedName("credit")
    public double credit;

    /**
     * 任务及格学分
     */
    @SerializedName("passedCredit")
    public double passedCredit;

    /**
     * 最少上报学习时长
     */
    @SerializedName("minLearningSecond")
    public long minLearningSecond;

    /**
     * 咨询链接
     */
    @SerializedName("askLink")
    public String askLink;

}
