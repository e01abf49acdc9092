package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 用户学习选修课程请求类
 * @Note:
 */
public class UserElectiveRequest implements Serializable {
    /**
     * 用户id(必须)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 显示哪些类型的课程(空全部)
     */
    @SerializedName("status")
    public Integer status;
}
