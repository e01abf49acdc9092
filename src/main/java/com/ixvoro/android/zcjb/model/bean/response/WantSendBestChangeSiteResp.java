/*
 * Declares no fields of its own, so only what BizResponse holds is read from the reply.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class WantSendBestChangeSiteResp extends BizResponse {
}
