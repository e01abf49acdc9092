/*
 * BizResponse subclass carrying a single string in data.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

public class BestCollegeKeyResModel extends BizResponse {
    public String data;
}
