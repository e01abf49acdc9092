package com.ixvoro.android.zcjb.model.bean.request;

/**
 * 基础请求
 */

public class BaseReqBean {

}
