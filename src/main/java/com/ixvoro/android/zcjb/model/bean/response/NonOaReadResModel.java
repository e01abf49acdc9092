/*
 * Adds no fields; the reply carries only what BizResponse declares.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class NonOaReadResModel extends BizResponse {

}
