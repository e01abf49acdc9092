/*
 * Extends BizResponse with a message, a flag, a nullable list of entries and a separate count.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

/**
 * 查询待取快递响应
 */
class WaitTakeExpressResp : BizResponse() {

    val msg: String = ""

    val udf2: Boolean = false
    val voList: List<WaitTakeExpressRespVO>? = null

    /**
     * Stored as its own field; nothing here keeps it equal to the size of voList.
     */
    val voListSize: Long = 0

}
