package com.ixvoro.android.zcjb.acra;

import com.ixvoro.android.zcjb.log.DevLog;

/**
 * Sends the report of a crash to the app's uploaded log.
 */
public class CrashReporter {

    private final String report;

    public CrashReporter(String report) {
        this.report = report;
    }

    public void send() {
        DevLog.error("CrashReporter", report);
    }
}
