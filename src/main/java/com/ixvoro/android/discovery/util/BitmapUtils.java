package com.ixvoro.android.discovery.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.tencent.TIMManager;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

/**
 * Bitmap-to-bytes helpers for WeChat sharing, and the string checks the discovery screens use.
 */
public class BitmapUtils {
    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern LETTER = Pattern.compile("^[A-Za-z]+$");

    private BitmapUtils() {
    }

    /**
     * Adds the signed-in user as the token query parameter: "http://a/b" gives
     * "http://a/b?token=ID", "http://a/b?x=1" gives "http://a/b?x=1&token=ID".
     */
    public static String appendToken(String url) {
        String token = TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(token)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
    }

    /** PNG bytes of the bitmap, recycling it when asked. */
    public static byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    public static byte[] toByteArray(Bitmap bmp, boolean needRecycle) {
        return bitmapToBytes(bmp, needRecycle);
    }

    /** JPEG bytes of the bitmap, lowering the quality until they fit a WeChat thumbnail. */
    public static byte[] compress(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_LIMIT && quality > 10) {
            quality -= 10;
            out.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /** True when the text holds a Chinese character. */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** True when the text is made of Latin letters only. */
    public static boolean isLetter(String text) {
        return text != null && LETTER.matcher(text).matches();
    }

    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }

    /** True for http and https urls. */
    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
