package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * @Description: 课程详情
 * @Note:
 */
public class CourseDetailInfo {
    /**
     * 知识点名称
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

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
     * 任务学分
     */
    @SerializedName("credit")
    public double credit;

    /**
     * 课程附件类型
     */
    @SerializedName("attachmentType")
    public int attachmentType;

    /**
     * 课程附件链接
     */
    @SerializedName("attachmentUrl")
    public String attachmentUrl;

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
     * 最少上报学习时长
     */
    @SerializedName("minLearningSecond")
    public long minLearningSecond;

    /**
     * 收藏状态
     */
    @SerializedName("collectType")
    public int collectType;

    /**
     * 课程完成进度
     */
    @SerializedName("progressStatus")
    public int progressStatus;

    /**
     * 开始学习时间
     */
    @SerializedName("createTime")
    public DateTime createTime;

    /**
     * 最后打开时间
     */
    @SerializedName("lastOpenTime")
    public DateTime lastOpenTime;

    /**
     * 完成时间
     */
    @SerializedName("completeTime")
    public DateTime completeTime;

    /**
     * 访问次数
     */
    @SerializedName("pageViews")
    public int pageViews;

    /**
     * 咨询链接
     */
    @SerializedName("askLink")
    public String askLink;

}
