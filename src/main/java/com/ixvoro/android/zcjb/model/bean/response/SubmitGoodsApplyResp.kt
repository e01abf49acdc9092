package com.ixvoro.android.zcjb.model.bean.response

import com.ixvoro.android.zcjb.model.bean.BizResponse

/**
 * 网点调货提交 响应
 */
class SubmitGoodsApplyResp : BizResponse()
