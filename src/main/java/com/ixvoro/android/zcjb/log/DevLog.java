/*
 * Writes messages to Logcat and forwards INFO and ERROR ones to LogBootstrap for upload. debug,
 * info and error each go through toMessage, an optional Logcat write, and then write. logNetwork
 * and trackDevelopEvent bridge to LogBootstrap and MobclickAgent.
 */
package com.ixvoro.android.zcjb.log;

import android.util.Log;

import com.ixvoro.android.zcjb.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

public class DevLog {

    /**
     * Gates only the Logcat output; messages still reach write when this is false.
     */
    private static boolean enabled = true;

    public static void logNetwork(String requestPath, int statusCode, String requestBody, String requestHeader, String responseBody) {
        // Arguments keep their order: writeNetLog stores the last three under requestBody,
        // requestHeader and responseBody.
        LogBootstrap.writeNetLog(requestPath, statusCode, requestBody, requestHeader, responseBody);
    }

    public static void trackDevelopEvent(String logTag) {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "develop_tag", logTag);
        info("develop_tag", logTag);
    }

    public static void debug(String tag, Object send) {
        String verbose = toMessage(send);
        if (enabled) {
            Log.d(tag, verbose);
        }
        write(tag, verbose, Log.DEBUG);
    }

    public static void info(String tag, Object send) {
        String informational = toMessage(send);

        if (enabled) {
            Log.i(tag, informational);
        }
        write(tag, informational, Log.INFO);
    }

    public static void error(String tag, Object send) {
        String error = toMessage(send);
        if (enabled) {
            Log.e(tag, error);
        }
        write(tag, error, Log.ERROR);
    }

    private static String toMessage(Object send) {
        // null becomes "NULL". A Throwable is printed to standard error and replaced by its full
        // stack trace text.
        String message = send == null ? "NULL" : send.toString();

        if (send instanceof String) {
            message = (String) send;
        } else if (send instanceof Throwable) {
            Throwable e = (Throwable) send;
            e.printStackTrace();
            message = Log.getStackTraceString(e);
        }
        return message;
    }

    private static void write(String logTag, String tag, int priority) {
        writeStore("ZCJBLog", logTag, tag, priority);
    }

    //只上传INFO及以上级别的日志
    private static void writeStore(String logModule, String filename, String desc, int level) {
        // Log.DEBUG is 3 and Log.INFO is 4, so debug() messages stop here, while info and error
        // messages are uploaded.
        if (level < Log.INFO) return;
        LogBootstrap.writeLog(logModule, filename, desc, level);
    }
}
