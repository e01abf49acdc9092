/*
 * Static helpers for chart screens. It computes percentage change between two periods rounded to
 * two places, formats numbers with two decimals, and gives Joda-Time day boundaries and inclusive
 * day counts. It also builds an auth query string, cuts a list of ChartUIBean points down to a
 * window of at most seven, and renders a string as a black-and-white QR bitmap.
 */
package com.ixvoro.android.zcjb.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.zcjb.activity.bean.ChartUIBean;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ChartDataUtils {

    /**
     * 计算增长率
     */
    public static float growthRatePercent(long today, long yesterday) {
        float res;
        // With no base value there is no ratio, so growth from zero counts as 100 and anything
        // else, including a negative today, as 0. Example: today 5, yesterday 3 gives 2*100/3 =
        // 66.666…, rounded to 66.67.
        if (yesterday == 0) {
            res = today > 0 ? 100 : 0;
        } else {
            res = (today - yesterday) * 100f / yesterday;
        }
        BigDecimal decimal = BigDecimal.valueOf(res);
        // BigDecimal.valueOf widens the float to double before rounding half up to two decimal
        // places.
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The same rate for averages.
     */
    public static float growthRatePercent(double today, double yesterday) {
        float res;
        if (yesterday == 0) {
            res = today > 0 ? 100 : 0;
        } else {
            // Computed in double and narrowed to float before the same two-place rounding as the
            // long version.
            res = (float) ((today - yesterday) * 100 / yesterday);
        }
        return BigDecimal.valueOf(res).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Built once on first use with the default locale of that moment, e.g. 2 becomes "2.00" and
     * 12345.678 becomes "12345.68" with no grouping separators.
     */
    private static NumberFormat numberFormat;

    public static String formatTwoDecimals(double fl) {
        if (numberFormat == null) {
            numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setGroupingUsed(false);
        }
        return numberFormat.format(fl);
    }

    public static DateTime getYesterdayEnd() {
        // The last millisecond of the day before now, in the default time zone.
        return DateTime.now().minusDays(1).millisOfDay().withMaximumValue();
    }

    public static DateTime startOfDay(DateTime dateTime) {
        return dateTime.millisOfDay().withMinimumValue();
    }

    public static DateTime endOfDay(DateTime dateTime) {
        return dateTime.millisOfDay().withMaximumValue();
    }

    public static int countDaysBetween(@NonNull DateTime startTime, @NonNull DateTime endTime) {
        // The +1 makes the count inclusive: start of one day to end of the second day after it is
        // 2 whole days, giving 3.
        return Days.daysBetween(startTime, endTime).getDays() + 1;
    }

    /**
     * Same fields as AppUtils.getAuthParams plus fixed app_version and theme values.
     */
    public static String getAuthParams() {
        String token = AppPrefs.getInstance().getCurrentUser().token;
        StringBuilder builder = new StringBuilder();
        builder.append("token=");
        builder.append(token);
        builder.append("&package_name=");
        builder.append("com.ixvoro.android.zcjb");
        builder.append("&app_version=");
        builder.append("198");
        builder.append("&theme=");
        builder.append("zcjb_android");
        return builder.toString();
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * type 1 anchors the window on startTime's day of month. Otherwise it anchors on yesterday's
     * day if startTime is in that month (type 2), or on the last day of startTime's month. The
     * result is a view over a private copy, so the caller's list is never modified.
     */
    public static List<ChartUIBean> sliceChartData(List<ChartUIBean> list, DateTime startTime, int type) {
        List<ChartUIBean> sub = new ArrayList<>();
        if (isEmptyList(list)) {
            List<ChartUIBean> another = new LinkedList<>();
            // Null or empty input gives a new empty list.
            return sub;
        } else {
            sub.addAll(list);
        }
        DateTime today = ChartDataUtils.getYesterdayEnd();
        int ofDay = type == 1 ? startTime.getDayOfMonth() : today.getDayOfMonth();
        // Only on the first day of a month: points from other months than startTime's are dropped
        // until one point remains.
        if (ofDay == 1 && sub.size() > ofDay) {
            for (int i = 0; i < sub.size(); i++) {
                DateTime dateTime = new DateTime(sub.get(i).xValue);
                int month = dateTime.getMonthOfYear();
                int ofYear = startTime.getMonthOfYear();
                if (month != ofYear) {
                    // Stepping i back means the element shifted into position i is checked next.
                    sub.remove(i--);
                    if (sub.size() == ofDay) break;
                }
            }
        }
        // 截取至当月最后一天（或当前月的当前日）为止的最多7天
        int left = type == 1 || (type == 2 && startTime.getYear() == today.getYear() && startTime.getMonthOfYear() == today.getMonthOfYear()) ? ofDay - 1 < 7 ? 0 : ofDay - 7 : (ofDay = startTime.dayOfMonth().withMaximumValue().getDayOfMonth()) - 7;
        // Lists shorter than the end index are cut to their last (up to) seven points, e.g. 5
        // points gives sub[0..5).
        if (ofDay > sub.size()) {
            ofDay = sub.size();
            left = ofDay - 7;
            if (left < 0) left = 0;
        }
        return sub.subList(left, ofDay);
    }

    /**
     * 创建二维码
     */
    public static Bitmap createQrCode(String qrStr, int widthPix, int heightPix) {

        // Empty text or a non-positive size returns null without encoding, the same result as an
        // encoding failure.
        if (TextUtils.isEmpty(qrStr)) {
            return null;
        }

        if (widthPix <= 0 || heightPix <= 0) {
            return null;
        }

        // The hints set UTF-8 text encoding, the highest error-correction level and no quiet-zone
        // margin.
        Map<EncodeHintType, String> his = new HashMap<>();
        //”UTF-8”,指定二进制编码
        if (!TextUtils.isEmpty("utf-8")) {
            his.put(EncodeHintType.CHARACTER_SET, "utf-8");
        }

        if (!TextUtils.isEmpty("H")) {
            his.put(EncodeHintType.ERROR_CORRECTION, "H");
        }

        if (!TextUtils.isEmpty("0")) {
            his.put(EncodeHintType.MARGIN, "0");
        }
        try {
            // QRCodeWriter scales the code to the requested width and height, so the matrix has
            // exactly widthPix by heightPix cells.
            BitMatrix matrix = new QRCodeWriter().encode(qrStr, BarcodeFormat.QR_CODE, widthPix, heightPix, his);
            // Pixels are stored row by row: for width 200, cell (5, 2) goes to index 2*200+5 =
            // 405.
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and clear cells opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            //设置图片的像素值，
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
