/*
 * Three string fields for a feedback submission, each empty until set.
 */
package com.ixvoro.android.zcjb.model.bean.request

/**
 * @Description: 提交反馈 请求参数 Req
 */
class SubmitFeedBackReq {
    var feedbackType: String = ""
    var opinionsContents: String = ""
    var pictureContents: String = ""
}
