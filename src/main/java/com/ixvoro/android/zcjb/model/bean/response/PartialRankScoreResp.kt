/*
 * Extends BizResponse with error and message text plus a nullable list of ranked entries.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class PartialRankScoreResp : BizResponse() {
    var errorMessage: String = ""
    var msg: String = ""
    var bexSiteOveral: List<PartialRankBexSiteOveral>? = null
}
