/*
 * Converts Joda DateTime values to epoch milliseconds and back. 0 stands for null in both
 * directions, so a DateTime at exactly epoch 0 reads back as null.
 */
package com.ixvoro.android.discovery.db;

import org.joda.time.DateTime;

public class Converters {
    public static Long dateToLong(DateTime dateTime) {
        if (dateTime == null) {
            return 0L;
        } else {
            return dateTime.getMillis();
        }
    }

    public static DateTime longToDate(Long longTime) {
        if (longTime == null || longTime == 0) {
            return null;
        } else {
            return new DateTime(longTime);
        }
    }
}
