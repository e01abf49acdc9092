/*
 * Records one event on an application: its creator, content and a nullable create time.
 */
package com.ixvoro.android.zcjb.model.bean.response

class MaterialApplyLogVOS {
    val creator: String = ""
    val applyId: String = ""
    val content: String = ""
    val event: String = ""
    var createTime: Long? = null
        private set
}
