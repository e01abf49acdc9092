package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 每日一学选项卡请求
 * @Note:
 */
public class HomeDailyTaskRequest implements Serializable {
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
     * 网点类型
     */
    @SerializedName("category")
    public int category;

    /**
     * 省
     */
    @SerializedName("provinceName")
    public String provinceName;

    /**
     * 城市
     */
    @SerializedName("cityName")
    public String cityName;

    /**
     * 县
     */
    @SerializedName("countyName")
    public String countyName;
}
