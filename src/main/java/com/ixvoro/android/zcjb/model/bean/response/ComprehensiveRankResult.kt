/*
 * Groups the top and after ranking entries of one indicator; both lists start as null.
 */
package com.ixvoro.android.zcjb.model.bean.response

class ComprehensiveRankResult {
    /** 分类名  */
    var indicator = ""
    /** top列表  */
    var topList: List<ComprehensiveRankTop>? = null
    /** after列表  */
    var afterList: List<ComprehensiveRankTop>? = null
}
