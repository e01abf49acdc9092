/*
 * Wraps the nullable detail of one goods application; callers outside can read it but not set it.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class GoodsApplyDetailResp : BizResponse() {
    var data: GoodsApplyDetailRespData? = null
        private set
}
