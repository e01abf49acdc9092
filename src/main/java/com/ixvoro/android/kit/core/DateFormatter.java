package com.ixvoro.android.kit.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps one SimpleDateFormat per pattern, built with the default locale when the pattern is first
 * used. A later change of default locale does not affect formatters already cached.
 */
public class DateFormatter extends BaseKit {

    // Don't create DateFormat instances unless you actually need them.
    private final HashMap<String, SimpleDateFormat> formatCache = new HashMap<>();

    DateFormatter() {
    }

    /**
     * Formats the given date with the given format and the default Locale.
     *
     * @param format formatting string, see {@link SimpleDateFormat}
     * @return the formatted date, or {@code null} if formatting fails
     */
    public String format(String format, Date date) {
        // Any exception, such as a bad pattern, is logged with the pattern and the date, and null
        // is returned.
        try {
            SimpleDateFormat formatter = getFormatter(format);
            return formatter.format(date);
        } catch (Exception e) {
            getLog().logError(e, format, date);
        }
        return null;
    }

    public SimpleDateFormat getFormatter(String format) {
        SimpleDateFormat formatter = formatCache.get(format);
        if (formatter == null) {
            formatter = new SimpleDateFormat(format, Locale.getDefault());
            formatCache.put(format, formatter);
        }
        return formatter;
    }


}
