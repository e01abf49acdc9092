package com.ixvoro.android.training.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 用户区域信息，用于查询任务列表
 * @Note:
 */
public class RegionInfo {

    /**
     * 省
     */
    @SerializedName("provinceName")
    public String provinceName;

    /**
     * 城市code
     */
    @SerializedName("cityCode")
    public String cityCode;

    /**
     * 城市名称
     */
    @SerializedName("cityName")
    public String cityName;

    /**
     * 县
     */
    @SerializedName("countyName")
    public String countyName;
}
