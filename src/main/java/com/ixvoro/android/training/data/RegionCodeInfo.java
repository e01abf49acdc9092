package com.ixvoro.android.training.data;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 区域code信息
 * @Note:
 */
public class RegionCodeInfo {

    /**
     * 省
     */
    @SerializedName("provincename")
    public String provinceName;

    /**
     * 城市code
     */
    @SerializedName("citycode")
    public String cityCode;

    /**
     * 城市名称
     */
    @SerializedName("cityname")
    public String cityName;

    /**
     * 区县code
     */
    @SerializedName("countycode")
    public String countyCode;

    /**
     * 区县名称
     */
    @SerializedName("countyname")
    public String countyName;
}
