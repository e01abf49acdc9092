/*
 * Parses an Alipay result string into its status, result and memo texts. The constructor splits
 * the string on semicolons. For each known key it keeps the text between that key's opening brace
 * and the part's last closing brace. Fields not found stay null, as do all three for an empty or
 * null input.
 */
package com.ixvoro.android.zcjb.activity.web.alipay;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}", split into
 * its parts.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because a resultStatus part also starts with
            // result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        // For memo={ok} the prefix is memo={, so the value runs from just after it to the last
        // brace, giving ok.
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
