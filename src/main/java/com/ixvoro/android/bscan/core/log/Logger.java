/*
 * Thin static wrappers over android.util.Log: debug messages are written only when
 * AppConfig.debugEnabled is set, while both warning methods always log.
 */
package com.ixvoro.android.bscan.core.log;

import com.ixvoro.android.bscan.core.AppConfig;

public class Logger {
  public static void debug(String tag, String msg) {
    if (AppConfig.debugEnabled) {
      android.util.Log.d(tag, msg);
    }
  }

  public static void warn(String tag, String msg, Throwable tr) {
    android.util.Log.w(tag, msg, tr);
  }

  public static void warnMessage(String tag, String msg) {
    android.util.Log.w(tag, msg);
  }
}
