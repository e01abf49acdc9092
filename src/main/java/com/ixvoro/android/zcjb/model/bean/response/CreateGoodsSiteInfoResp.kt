/*
 * Wraps one nullable SiteInfoVO that callers outside the class can only read.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class CreateGoodsSiteInfoResp : BizResponse() {
    var data: SiteInfoVO? = null
        private set
}
