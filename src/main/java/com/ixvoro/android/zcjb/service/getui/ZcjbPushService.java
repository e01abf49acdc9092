package com.ixvoro.android.zcjb.service.getui;

import com.igexin.sdk.PushService;

/**
 * 推送服务
 */
public class ZcjbPushService extends PushService {
}
