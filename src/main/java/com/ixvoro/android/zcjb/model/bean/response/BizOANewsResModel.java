/*
 * Extends BizOAResponse with a total count and a list of OANewsResModel items.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizOAResponse;

import java.util.List;

public class BizOANewsResModel extends BizOAResponse {
    public long count;
    public List<OANewsResModel> data;
}
