package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 基础参数类
 * @Note:
 */
public class BaseExamUrlRequest implements Serializable {

    /**
     * 任务id(上个页面接口获取)
     */
    @SerializedName("taskId")
    public String taskId;

    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 用户编号(登录模块获取)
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
