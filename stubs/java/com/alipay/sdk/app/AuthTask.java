package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (account authorisation, a sign-in service that can't run
 * here): every authorisation ends as not authorised, resultStatus 6001 (cancelled) with no result.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "未授权");
        result.put("result", "");
        return result;
    }
}
