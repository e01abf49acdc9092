package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 个人中心测试url请求
 * @Note:
 */
public class CenterUserExamRequest implements Serializable {
    /**
     * 用户id(登录模块获取)
     */
    @SerializedName("userId")
    public String userId;
}
