/*
 * Formats an epoch-millisecond string with a given pattern, defaulting to yyyy-MM-dd HH:mm:ss.
 * Null, empty or the text "null" give "", and non-numeric text throws NumberFormatException.
 */
package com.ixvoro.android.zcjb.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {

    public static String formatTimestamp(String timestamp, String dateFormat) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(Long.valueOf(timestamp)));
    }
}
