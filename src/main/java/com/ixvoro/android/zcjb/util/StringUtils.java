/*
 * Static string checks and transforms. They test emptiness, match an 11-digit mobile pattern and
 * six-digit codes, compute a lowercase MD5 hex digest and derive key bytes from it. They also
 * truncate, mask the middle of strings, test for optionally signed digit strings and map
 * bind-status codes to Chinese labels.
 */
package com.ixvoro.android.zcjb.util;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.log.DevLog;

import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null || s.length() == 0 ? "" : s;
    }

    public static boolean isMobileNumber(String num) {
        Pattern pattern = Pattern.compile("^[1][34578][0-9]{9}$");
        // Exactly 11 digits, starting with 1 and then one of 3, 4, 5, 7 or 8.
        return pattern.matcher(num).matches();
    }

    public static boolean isSixDigitCode(String code) {
        if (code.length() != 6) {
            return false;
        }

        if (code.contains(" ")) {
            return false;
        }

        Pattern pattern = Pattern.compile("[0-9]{6}");
        return pattern.matcher(code).matches();
    }

    public static String md5(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(plainText.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder(2 * b.length);
            for (int i = 0; i < b.length; i++) {
                // Masking gives the unsigned value 0–255, and padding keeps two hex characters per
                // byte, e.g. 10 becomes "0a", for 32 characters in all.
                int v = b[i] & 0xff;
                if (v < 16)
                    result.append('0');
                result.append(Integer.toHexString(v));
            }
            return result.toString();
        } catch (Exception e) {
            DevLog.error("StringUtils", e.getMessage());
            // Callers get null on failure, which getEncryptionKey passes on.
            return null;
        }
    }

    public static byte[] getEncryptionKey(String key) {
        if (key == null) {
            DevLog.info("StringUtils", "getRealmEncryptionKey param key can't null");
            return null;
        }
        String keyMd5 = StringUtils.md5(key);
        if (keyMd5 == null) return null;
        int length = keyMd5.length();
        String end = keyMd5.substring(length / 2, length);
        String begin = keyMd5.substring(0, length / 2);
        // For a 32-character digest, this is the last 16 characters, then all 32, then the first
        // 16: 64 hex characters, each one byte in getBytes.
        String realKey = end + keyMd5 + begin;
        return realKey.getBytes();
    }

    public static String truncateTo20(String originalContent) {
        if (TextUtils.isEmpty(originalContent) || originalContent.length() < 1) {
            return "";
        }
        // Cut at 20 UTF-16 chars; null and empty input already returned "" above.
        return originalContent.length() > 20 ? originalContent.substring(0, 20) : originalContent;
    }

    public static String formatDouble(double d) {
        // Uses the default locale with grouping on and up to two decimals with trailing zeros
        // dropped, e.g. 1234.5 becomes "1,234.5" in a comma-grouping locale.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);

        return nf.format(d);
    }

    public static String maskMiddle(String str) {
        if (!isNullOrEmpty(str)) {
            // Each run of at least seven word characters keeps its first three and last four, e.g.
            // "13812345678" becomes "138****5678".
            str = str.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2");
        }
        return str;
    }

    public static boolean isNumeric(String str){
        // Optional sign then any number of digits, so "", "+" and "-" also match.
        Pattern pattern = Pattern.compile("^[-+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static String getBindStatusText(int bindStatus) {
        switch (bindStatus) {
            // Codes other than 0, 1 and 2 give "".
            case 0:
                return "待解绑";
            case 1:
                return "已解绑";
            case 2:
                return "已拒绝";
            default:
                return "";
        }
    }
}
