/*
 * Holds one ranked entry with site, employee, score and index values, all with non-null defaults.
 */
package com.ixvoro.android.zcjb.model.bean.response

class PartialRankBexSiteOveral {

    var categorys: String = ""
    var indexs: Double = 0.0
    var employeeCode: String = ""
    var employeeName: String = ""
    var score: Double = 0.0
    var scoreName: String = ""
    var siteId: String = ""

    var partialRankTag: String = "" // 偏远网点tag
    var daysHaveData: Long = 0 //历史单量天数
    /**
     * Defaults to 1.0, unlike the other numeric fields, which start at zero.
     */
    var maxIndex: Double = 1.0

}
