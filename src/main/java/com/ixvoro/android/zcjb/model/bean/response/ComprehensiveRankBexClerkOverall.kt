/*
 * Holds one clerk's overall ranking entry: ranks, composite score, star level and identity.
 * Strings default to empty and maxScore defaults to 1.0.
 */
package com.ixvoro.android.zcjb.model.bean.response

class ComprehensiveRankBexClerkOverall {
    /** 百城排名  */
    var rankInBest: Long = 0
    /** 网点排名  */
    var rankInSite: Long = 0
    /** 综合评分  */
    var score: Double = 0.toDouble()
    /** 百城星级  */
    var starLevel: Long = 0
    /** 员工工号  */
    var employeeCode = ""
    /** 员工姓名  */
    var employeeName = ""
    /** 网点id  */
    var siteId = ""
    /** 最高分  */
    var maxScore = 1.0
}
