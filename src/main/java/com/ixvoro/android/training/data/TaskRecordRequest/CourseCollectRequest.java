package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 切换课程收藏状态
 * @Note:
 */
public class CourseCollectRequest implements Serializable {
    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 精品课程id(同列表中id)
     */
    @SerializedName("courseId")
    public String courseId;

    /**
     * 收藏状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 选修课程id
     */
    @SerializedName("electiveCourseId")
    public String electiveCourseId;

    /**
     * fragment状态
     */
    @SerializedName("fragmentState")
    public int fragmentState;
}
