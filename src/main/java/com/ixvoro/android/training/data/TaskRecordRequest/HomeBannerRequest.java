package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 首页Banner请求类
 * @Note:
 */
public class HomeBannerRequest implements Serializable {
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
}
