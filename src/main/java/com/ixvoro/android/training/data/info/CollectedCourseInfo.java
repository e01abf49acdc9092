package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * 收藏课程信息返回列表
 *
 * @Note:
 */
public class CollectedCourseInfo {

    /**
     * 选修课程id
     */
    @SerializedName("electiveCourseId")
    public String electiveCourseId;

    /**
     * 课程完成进度
     */
    @SerializedName("status")
    public int status;

    /**
     * 课程名称
     */
    @SerializedName("courseName")
    public String courseName;

    /**
     * 知识点名称
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

    /**
     * 课程图片连接
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    /**
     * 任务学分
     */
    @SerializedName("credit")
    public double credit;

    /**
     * 收藏日期
     */
    @SerializedName("collectTime")
    public DateTime collectTime;

    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    public DateTime updateTime;

    /**
     * 收藏状态
     */
    @SerializedName("collectType")
    public int collectType;

    /**
     * 布局id
     */
    @SerializedName("layoutId")
    public int layoutId;

    /**
     * 访问次数
     */
    @SerializedName("pageViews")
    public int pageViews;

}
