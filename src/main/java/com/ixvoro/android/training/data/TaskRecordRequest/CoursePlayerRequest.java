package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 课程开始学习接口播放接口
 * @Note:
 */
public class CoursePlayerRequest implements Serializable {

    /**
     * 精品课程id
     */
    @SerializedName("courseId")
    public String courseId;

    /**
     * 任务id
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 选修课程id
     */
    @SerializedName("electiveCourseId")
    public String electiveCourseId;

    /**
     * 课程来源
     */
    @SerializedName("courseSource")
    public int courseSource;

    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;


    /**
     * 用户code(登录模块获取)
     */
    @SerializedName("userCode")
    public String userCode;

    /**
     * 用户名(登录模块获取)
     */
    @SerializedName("userName")
    public String userName;

    /**
     * 网点编号(登录模块获取)
     */
    @SerializedName("siteCode")
    public String siteCode;

    /**
     * 部组名称(登录模块获取)
     */
    @SerializedName("siteName")
    public String siteName;

    /**
     * 区域(登录模块获取)
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 省(登录模块获取)
     */
    @SerializedName("provinceName")
    public String provinceName;

    /**
     * 城市(登录模块获取)
     */
    @SerializedName("cityName")
    public String cityName;

    /**
     * 县(登录模块获取)
     */
    @SerializedName("countyName")
    public String countyName;

}
