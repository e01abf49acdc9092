/*
 * Writes debug and error lines to the Android log under the tag LogKit, each prefixed with the
 * class, method, file and line of the code that called it, and returns the same text. Both log
 * entry points do nothing and return an empty string while the enabled flag is false, which is its
 * default. Passing a throwable makes the entry error level and appends that throwable's stack
 * trace.
 */
package com.ixvoro.android.kit.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

public class LogUtil extends BaseKit {
    //实例单例化
    private static LogUtil kit = new LogUtil();

    /**
     * 返回 实例对象
     *
     * @return 当前组件库对象实例
     */
    static LogUtil getInstance2() {
        // Returns the single static instance created when the class loads.
        return kit;
    }

    private boolean enabled = false;

    //避免被其他类初始化
    LogUtil() {
    }

    /**
     * 日志输出 开关
     * 默认为false
     *
     * @param enabled true/false
     */
    public LogUtil setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * 当前日志输出是否启动
     *
     * @return true:启动; false:关闭
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 记录日志,出于调试
     *
     * @param logs 日志
     * @return 包含调用日志的组装字符串
     */
    @Override
    public String log(Object... logs) {
        // The stack trace is captured here, so printLog also sees this method and getStackTrace
        // among its frames and must skip past them.
        return enabled ? printLog(Thread.currentThread().getStackTrace(), null, logs) : "";
    }

    /**
     * 记录错误日志。
     *
     * @param logs 日志
     * @return 包含调用日志的组装字符串
     */
    @Override
    public String logError(Throwable e, Object... logs) {
        return enabled ? printLog(Thread.currentThread().getStackTrace(), e, logs) : "";

    }

    private String printLog(StackTraceElement[] stackTraceElements, Throwable e, Object[] logs) {
        // Uses the first frame from the top that is not native, not in Thread or this class, and
        // whose method name contains neither log nor access$. A caller whose own method name
        // contains log is skipped as well. If no frame qualifies, nothing is printed and an empty
        // string is returned.
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (!stackTraceElement.isNativeMethod()
                    && !stackTraceElement.getClassName().equals(Thread.class.getName())
                    && !stackTraceElement.getClassName().equals(LogUtil.class.getName())
                    && !stackTraceElement.getMethodName().contains("log")
                    && !stackTraceElement.getMethodName().contains("access$")) {

                /* 格式化日志 */
                String message = formatMessage(e, logs);

                /* 信息  */
                if (TextUtils.isEmpty(message)) {
                    // An empty message becomes one space, so the line still ends with text after
                    // the location.
                    message = " ";
                }

                /* 最终日志 */
                String logMessage = String.format(Locale.US, "%s.%s(%s:%s) %s", stackTraceElement.getClassName().substring(stackTraceElement.getClassName().lastIndexOf(".") + 1), stackTraceElement.getMethodName(), stackTraceElement.getFileName(), stackTraceElement.getLineNumber(), message);
                if (logMessage.length() > 4000) {
                    // Text over 4000 characters is printed one line at a time, and each line is
                    // cut into pieces of at most 4000 characters. i jumps to the newline that
                    // ended the line, and the loop increment steps past it. For 9000 characters
                    // with no newline, the pieces are 0-4000, 4000-8000 and 8000-9000.
                    int chunkCount = logMessage.length();
                    int maxLogSize = 4000;
                    // print line by line, splitting lines longer than maxLogSize
                    for (int i = 0; i < chunkCount; i++) {
                        int start = i;
                        int end = Math.min(logMessage.length(), chunkCount);
                        int nextInt = logMessage.indexOf('\n', start);
                        if (nextInt != -1) end = nextInt;
                        while (true) {
                            int chunkEnd = Math.min(end, start + maxLogSize);
                            // Error level is used only when a throwable was passed.
                            Log.println(e == null ? Log.INFO : Log.ERROR, "LogKit", logMessage.substring(start, chunkEnd));
                            start = chunkEnd;
                            if (start >= end) break;
                        }
                        i = end;
                    }
                } else {
                    Log.println(e == null ? Log.INFO : Log.ERROR, "LogKit", logMessage);
                }
                // Returns the whole formatted text rather than the printed pieces, after the first
                // matching frame only.
                return logMessage;
            }
        }
        return "";
    }

    /**
     * 转变成string
     *
     * @param logs 日志内容
     */
    private String formatMessage(Throwable e, Object... logs) {
        String message = "";
        if (logs.length > 0) {
            // Arrays.toString wraps the arguments in brackets, so log("a", 1) gives [a, 1].
            message = Arrays.toString(logs);
        }
        if (e != null) {
            // With no arguments, the message starts with the newline before the trace.
            message += "\n" + getStackTraceString(e);
        }
        return message;
    }

    public String getStackTraceString(Throwable stackTrace) {
        // The stream is closed even if printing fails. Any throwable is printed to standard error,
        // and an empty string is returned.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                stackTrace.printStackTrace(new PrintStream(stream));
                return stream.toString();
            } finally {
                getIo().closeQuietly(stream);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

}
