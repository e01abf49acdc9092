/*
 * Wraps one nullable WarehouseVO that callers outside the class can only read.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class CreateGoodsSiteWarehourseResp : BizResponse(){
    var data: WarehouseVO? = null
        private set
}
