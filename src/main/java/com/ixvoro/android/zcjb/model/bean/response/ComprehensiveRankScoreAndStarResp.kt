/*
 * Carries a list of clerk overall rankings plus a count for each star level, from one to five.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class ComprehensiveRankScoreAndStarResp : BizResponse() {
    var bexClerkOverallList: List<ComprehensiveRankBexClerkOverall>? = null
    var fiveStarNum: Long = 0
    var fourStarNum: Long = 0
    var oneStarNum: Long = 0
    var threeStarNum: Long = 0
    var twoStarNum: Long = 0

    /**
     * These message fields default to empty strings, not null.
     */
    var errorMessage = ""
    var msg = ""
}
