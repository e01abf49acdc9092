package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service that can't run here): every payment
 * ends unpaid, resultStatus 6001 (cancelled), in the SDK's "key={value};" result string.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
