package com.ixvoro.android.kit.core;

public class StringUtil extends BaseKit {

    private final String hexDigits = "0123456789ABCDEF";

    StringUtil() {
    }

    /**
     * Compares two character sequences for equality.
     * This method does not rely on {@code CharSequence.equals(Object)}
     * implementations in {@code s1} and {@code s2}.
     *
     * @param s1 a character sequence to compare.
     * @param s2 a character sequence to compare.
     * @return {@code true} iff two character sequences contain the same characters.
     */
    public boolean contentEquals(CharSequence s1, CharSequence s2) {
        // The same reference, including both null, is equal. Exactly one null is not.
        if (s1 == s2) return true;
        if (s1 == null || s2 == null) return false;

        final int len = s1.length();
        if (len != s2.length()) return false;

        // Two Strings use String.equals. Other CharSequence types are compared char by char after
        // the length check.
        if (s1 instanceof String && s2 instanceof String) {
            return s1.equals(s2);
        }

        for (int i = 0; i < len; i++) {
            if (s1.charAt(i) != s2.charAt(i)) return false;
        }
        return true;
    }

    /**
     * Whether the target string contains the given string.
     *
     * @param target target string
     * @param text   specific {@code CharSequence}
     * @return boolean
     */
    public boolean contains(String target, CharSequence text) {
        // Both arguments must pass isNotEmpty before String.contains is consulted.
        return isNotEmpty(target) && isNotEmpty(text) && target.contains(text);
    }

    /**
     * Returns a {@code String} vs {@code null} when {@code Object} cannot be converted to {@code String}.
     *
     * @param text an {@code Object} to receive a {@code String} or {@code null}
     * @return a {@code String} or {@code null}
     */
    public String toStringOrNull(Object text) {
        // Strings pass through unchanged. Other non-null objects go through String.valueOf, and
        // null stays null.
        return text instanceof String ? (String) text : text != null ? String.valueOf(text) : null;
    }

    /**
     * Converts {@code Object} to {@code String}, always return {@code String} (maybe empty).
     * Handles {@code null}, blank and literal {@code "null"} as an empty string.
     *
     * @param text an {@code Object} to receive a {@code String}
     * @return a {@code String}
     */
    public String toSafeString(Object text) {
        String result = toStringOrNull(text);
        // The text "null" in any letter case, e.g. "NULL", becomes "", as does anything isEmpty
        // accepts.
        return isEmpty(result) || "null".equalsIgnoreCase(result) ? "" : result;
    }

    /**
     * Converts the bytes to an upper-case hexadecimal string.
     *
     * @param bytes bytes to convert
     * @return the hexadecimal string, or {@code null} for {@code null} input
     */
    public String bytesToHex(byte[] bytes) {
        // A null array returns null. An empty array returns "".
        if (isNotNull(bytes)) {
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking before the shift keeps the index in 0..15 for negative bytes. The high
                // nibble comes first, so {0x0A, -1} gives "0AFF".
                sb.append(hexDigits.charAt((b & 0xF0) >> 4));
                sb.append(hexDigits.charAt((b & 0x0F)));
            }
            return sb.toString();
        }
        return null;
    }

}
