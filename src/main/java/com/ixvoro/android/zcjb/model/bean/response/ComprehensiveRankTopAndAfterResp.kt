/*
 * Wraps a nullable list of per-indicator results, each with top and after entries.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class ComprehensiveRankTopAndAfterResp : BizResponse() {
    var result: List<ComprehensiveRankResult>? = null
}
