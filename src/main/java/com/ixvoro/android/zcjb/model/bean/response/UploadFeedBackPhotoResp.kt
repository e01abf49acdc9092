/*
 * Extends BizResponse with a read-only, nullable list of strings held in data.
 */
package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

class UploadFeedBackPhotoResp : BizResponse() {

    val data: List<String>? = null

}
