package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 上报完成进度
 * @Note:
 */
public class CourseFinishRequest implements Serializable {

    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 选修课程id(同列表中id)
     */
    @SerializedName("electiveCourseId")
    public String electiveCourseId;

    /**
     * 课程id(同列表中id)
     */
    @SerializedName("courseId")
    public String courseId;

    /**
     * 课程来源
     */
    @SerializedName("courseSource")
    public int courseSource;

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 完成进度
     */
    @SerializedName("status")
    public Integer status;

    /**
     * 学习时长
     */
    @SerializedName("learningTime")
    public double learningTime;
}
