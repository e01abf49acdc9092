/*
 * Finds web addresses in a TextView's current text with Linkify. Each resulting URLSpan is swapped
 * for a ClickableSpan over the same characters, which hands the span's url to the caller's
 * listener. The rebuilt text then replaces the view's text.
 */
package com.ixvoro.android.discovery.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the web links in a TextView's text clickable, reporting each click to a listener instead
 * of opening a browser.
 */
public class LinkUtils {

    public interface LinkClickListener {
        void onLinkClicked(String url);
    }

    private LinkUtils() {
    }

    public static void addLinkClickListener(TextView textView, final LinkClickListener listener) {
        SpannableString text = new SpannableString(textView.getText());
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The URLSpan is removed so that only the listener handles the tap, not the span's own
            // link opening.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClicked(span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
