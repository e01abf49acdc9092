/*
 * Adds error logging that reaches Logcat whatever AppConfig.debugEnabled says, and a debug
 * overload that appends the throwable's stack trace to the message.
 */
package com.ixvoro.android.bscan.core.log;

/**
 * Logger with errors; like Logger, debug output needs AppConfig.debugEnabled.
 */
public class CoreLogger extends Logger {
  public static void error(String tag, String msg) {
    android.util.Log.e(tag, msg);
  }

  public static void error(String tag, String msg, Throwable tr) {
    android.util.Log.e(tag, msg, tr);
  }

  public static void debug(String tag, String msg, Throwable tr) {
    debug(tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
  }
}
