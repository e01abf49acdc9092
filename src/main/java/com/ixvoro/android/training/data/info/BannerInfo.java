package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 首页BannerItem返回信息
 * @Note:
 */
public class BannerInfo{
    /**
     * banner标题
     */
    @SerializedName("bannerTitle")
    public String bannerTitle;

    /**
     * 图片地址
     */
    @SerializedName("imgUrl")
    public String imgUrl;

    /**
     * 跳转地址
     */
    @SerializedName("jumpUrl")
    public String jumpUrl;
}
