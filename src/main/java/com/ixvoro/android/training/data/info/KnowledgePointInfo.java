package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 知识点返回
 * @Note:
 */
public class KnowledgePointInfo {

    /**
     * 知识点id
     */
    @SerializedName("knowledgePointId")
    public String knowledgePointId;

    /**
     * 精品课程知识点名称
     */
    @SerializedName("knowledgePointName")
    public String knowledgePointName;

    /**
     * 学习状态
     */
    @SerializedName("status")
    public Integer status;

    /**
     * 数量
     */
    @SerializedName("count")
    public int count;

    /**
     * 选修课程知识点名称
     */
    @SerializedName("name")
    public String name;
}
