/*
 * Gson model carrying one exam address returned by the server.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 考试地址信息
 * @Note:
 */
public class ExamUrlInfo {
    @SerializedName("userExamUrl")
    public String userExamUrl;
}
