package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 用户数据统计接口返回信息
 * @Note:
 */
public class UserStatisticsInfo {

    /**
     * 总学分
     */
    @SerializedName("totalCredit")
    public double totalCredit;

    /**
     * 省内学分排名
     */
    @SerializedName("provinceRank")
    public int provinceRank;

    /**
     * 全国学分排名
     */
    @SerializedName("nationalRank")
    public int nationalRank;

    /**
     * 总参加考试次数
     */
    @SerializedName("examCount")
    public int examCount;

    /**
     * 完成课程数
     */
    @SerializedName("finishedCourseCount")
    public int finishedCourseCount;

    /**
     * 学习时长
     */
    @SerializedName("learningSecond")
    public long learningSecond;

    /**
     * 任务通过率
     */
    @SerializedName("passedTaskRate")
    public double passedTaskRate;

    /**
     * 收藏课程数
     */
    @SerializedName("collectCount")
    public int collectCount;

    /**
     * 任务数
     */
    @SerializedName("taskCount")
    public int taskCount;

}
