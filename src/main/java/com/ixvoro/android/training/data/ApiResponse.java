package com.ixvoro.android.training.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 通用接口返回response
 * @Note:
 */
public class ApiResponse<T> {
    /**
     * 返回信息
     */
    @SerializedName("message")
    public String message;

    /**
     * 返回状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 数据列表每条记录的位置序列
     */
    public int sequence;

    /**
     * 总记录数
     */
    @SerializedName("records")
    public int records;

    /**
     * 总页数
     */
    @SerializedName("total")
    public int total;

    /**
     * 返回成功标志
     */
    @SerializedName("isSuccess")
    public boolean success;

    /**
     * 返回结果集
     */
    @SerializedName("result")
    public T result;
}
