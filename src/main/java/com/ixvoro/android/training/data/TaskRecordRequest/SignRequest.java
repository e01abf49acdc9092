package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 登录签名需参数
 * @Note:
 */
public class SignRequest {

    /**
     * 随机串
     */
    @SerializedName("nonceStr")
    public String nonceStr;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    public String timestamp;

    /**
     * 签名
     */
    @SerializedName("sign")
    public String sign;

    /**
     * AccessKey
     */
    @SerializedName("accessKey")
    public String accessKey;
}
