/*
 * Holds one ranked entry of an indicator: the employee, a score, an optional index value and its
 * tags.
 */
package com.ixvoro.android.zcjb.model.bean.response

class ComprehensiveRankTop {
    /** 有数据天数  */
    var daysHaveData: Long = 0
    /** 指标值  */
    var indexs: Double? = null
    /** 成绩  */
    var score: Double = 0.toDouble()
    /** 分类名称  */
    var categorys = ""
    /** 工号  */
    var employeeCode = ""
    /** 员工名称  */
    var employeeName = ""
    /** 分数名称  */
    var scoreName = ""
    /** 网点id  */
    var siteId = ""
    /** 排名  */
    var topAndAfterTag = ""
    /**
     * A boolean flag that defaults to true, held alongside the string topAndAfterTag.
     */
    var isTopOrAfterTag = true
}
