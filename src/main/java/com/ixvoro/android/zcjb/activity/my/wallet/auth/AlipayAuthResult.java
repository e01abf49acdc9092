/*
 * Parses the map into four nullable strings that the getters return; anything missing from the
 * input leaves its field null.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.auth;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：AuthTask.authV2 返回的 Map（resultStatus、result）。result 是
 * "key=value&key=value" 形式，从中取 result_code、auth_code、alipay_open_id。
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets 为 true 时去掉各值两端的引号
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null; an empty result keeps only resultStatus.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Split at the first '=', so a value containing '=' stays whole; a pair with no '=' is
            // skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // With removeBrackets true, auth_code="abc" stores abc; with false it keeps the
            // quotes.
            String value = removeBrackets ? removeBrackets(pair.substring(index + 1)) : pair.substring(index + 1);
            // Keys are matched exactly, other keys are ignored, and a repeated key keeps its last
            // value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    private String removeBrackets(String value) {
        // Strips only when quotes close both ends, so a lone " is left as it is.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
