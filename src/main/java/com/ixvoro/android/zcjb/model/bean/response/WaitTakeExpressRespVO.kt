/*
 * Holds one express company entry with counts, average weight and percent; its numeric fields
 * default to zero.
 */
package com.ixvoro.android.zcjb.model.bean.response

class WaitTakeExpressRespVO {

    val avgWeight: Double = 0.0

    val count: Long = 0
    val id: Long = 0

    //快递公司名称
    val name: String = ""

    val percent: Double = 0.0

    val waitCollectCount: Long = 0

}
