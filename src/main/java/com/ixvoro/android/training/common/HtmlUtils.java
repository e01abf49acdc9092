/*
 * Static UI helpers: parse HTML into styled text the same way on every Android version, format a
 * count of seconds as hh:mm:ss, zero-pad numbers, and convert dp to pixels.
 */
package com.ixvoro.android.training.common;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * 项目通用工具类
 */
public class HtmlUtils {

    /**
     * 格式化网页文字
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            // we are using this flag to give a consistent behaviour
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * 将秒数转换为时分秒的格式 hh:mm:ss
     */
    public static String formatDuration(long duration) {
        // Zero or negative input gives all zeros; 100 hours or more is capped at 99:59:59.
        if (duration <= 0) return "00:00:00";
        String output;
        long durationInMin = duration / 60;
        if (durationInMin < 60) {
            output = "00:" + pad(durationInMin) + ":" + pad(duration % 60);
        } else {
            long durationInHours = durationInMin / 60;
            if (durationInHours > 99) return "99:59:59";
            // For example, 3725 s gives 62 min and 1 h, then 62 % 60 = 2 minutes and 3725 - 3600 -
            // 120 = 5 seconds, so "01:02:05".
            output = pad(durationInHours) + ":" + pad(durationInMin % 60) + ":" + pad(duration - durationInHours * 3600 - (durationInMin % 60) * 60);
        }
        return output;
    }

    /**
     * 填充
     */
    public static String pad(long value) {
        // Only 0 to 9 get a leading zero; negatives come back unpadded, e.g. -5 gives "-5".
        if (value >= 0 && value < 10) {
            return "0" + Long.toString(value);
        }
        return "" + value;
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result, e.g. 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * scale + 0.5f);
    }
}
