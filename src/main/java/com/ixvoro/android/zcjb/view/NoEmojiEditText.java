/*
 * An EditText that rejects any insertion containing a character outside an allowed set and reports
 * its full text to a listener after each change. emojiFilter runs on every insertion: when
 * containsEmoji finds a disallowed char, it shows a toast and drops the whole insertion. The
 * TextWatcher added in initView passes the current text to OnNoEmojiResultListener whenever a
 * listener is set.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixvoro.android.zcjb.util.AppUtils;

import java.util.Objects;

public class NoEmojiEditText extends AppCompatEditText {


    private OnNoEmojiResultListener resultListener;
    private final Context context;

    /**
     * 设置不支持emoji表情符号的监听
     *
     * @param listener 不支持emoji表情符号的结果监听
     */
    public void setOnNoEmojiResultListener(OnNoEmojiResultListener listener) {
        resultListener = listener;
    }

    public NoEmojiEditText(Context context) {
        super(context);
        // Field initializers, including emojiFilter, run as soon as super returns, so the filter
        // exists by the time initView installs it.
        this.context = context;
        initView();
    }

    public NoEmojiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NoEmojiEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // 设置不允许输入表情
        setFilters(new InputFilter[]{ emojiFilter });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole field text, not just the changed part; getText must be non-null
                // here, or requireNonNull throws.
                if (resultListener != null) {
                    resultListener.onResult(Objects.requireNonNull(getText()).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }


    /**
     * @param maxLength EditText最大输入值
     * @description 设置EditText的最大输入值
     */
    public void setMaxLength(int maxLength) {
        // This replaces the whole filter array, so emojiFilter is listed again to stay active next
        // to the length limit; any other filters set earlier are dropped.
        setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(maxLength)});
    }


    /**
     * 定义不允许输入表情的Filter
     */
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // The whole source is checked, and a single disallowed char rejects all of it; pasting
            // ten letters plus one rejected char inserts nothing. Returning "" drops the
            // insertion, and returning null keeps it as typed.
            if (containsEmoji(source.toString())) {
                AppUtils.showToast("不支持输入Emoji表情符号");
                return "";
            }
            return null;
        }
    };


    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 chars one at a time, so a character outside the Basic Multilingual Plane
        // shows up as two surrogate chars in 0xD800 to 0xDFFF, which isAllowedChar rejects.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符是否为允许输入的非Emoji字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isAllowedChar(char codePoint) {
        // Allowed chars are NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to
        // 0xFFFD. Other control chars below 0x20, all surrogates, and 0xFFFE and 0xFFFF are
        // rejected.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));

    }

    public interface OnNoEmojiResultListener {
        /**
         * 不支持输入emoji结果监听回调
         *
         * @param resultStr 输入框内容
         */
        void onResult(String resultStr);
    }
}
