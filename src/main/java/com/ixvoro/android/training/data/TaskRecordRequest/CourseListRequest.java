package com.ixvoro.android.training.data.TaskRecordRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description: 精品课程列表请求类
 * @Note:
 */
public class CourseListRequest implements Serializable {
    /**
     * 用户id(必须)
     */
    @SerializedName("userId")
    public String userId;

    /**
     * 页数
     */
    @SerializedName("currentPage")
    public int currentPage;

    /**
     * 每页数量
     */
    @SerializedName("pageSize")
    public int pageSize;

    /**
     * 显示哪些类型的课程(空全部)
     */
    @SerializedName("status")
    public Integer status;

    /**
     * 搜索的课程name
     */
    @SerializedName("keyword")
    public String keyword;

    /**
     * 区域code
     */
    @SerializedName("areaCode")
    public String areaCode;

    /**
     * 知识点id
     */
    @SerializedName("knowledgePointId")
    public String knowledgePointId;
}
