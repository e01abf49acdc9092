/*
 * Builds the key one character at a time. Characters that BitmapUtils.isChinese matches are looked
 * up in pinyin4j, using the upper-case, toneless format set once in the static block. Every other
 * character, and any character pinyin4j has no reading for, is upper-cased as is.
 */
package com.ixvoro.android.discovery.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Sort and search keys: Chinese characters become their upper-case pinyin (first reading, no
 * tone), other characters are upper-cased. "李明a" gives "LIMINGA".
 */
public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinUtil() {
    }

    /**
     * "" for null.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            // A character outside the Chinese range, such as "a" or "1", skips the lookup: "Ab1"
            // gives "AB1".
            if (BitmapUtils.isChinese(String.valueOf(c))) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings takes the first one pinyin4j lists.
                sb.append(readings[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /**
     * Gives the same result as toPinyin.
     */
    public static String getPinyin(String text) {
        return toPinyin(text);
    }
}
