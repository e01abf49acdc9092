/*
 * Response that carries the remaining amount as an unparsed String.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class RemainAmountResBean extends BizResponse {
    public String remainAmount;
}
