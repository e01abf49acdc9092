/*
 * Wraps one FineDetailEntity, under the key vo, in the shared response base.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class FineDetailResBean extends BizResponse {
    public FineDetailEntity vo;
}
