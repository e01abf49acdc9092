/*
 * Wraps a LoginData payload, under the key data, in the shared response base.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class LoginInfoResBean extends BizResponse {
    public LoginData data;
}
