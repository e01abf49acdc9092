/*
 * Request carrying a single site id as a primitive long.
 */
package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 获取配送范围
 */
public class DispatchAreaReqModel {
    public long siteId;
}
