package com.ixvoro.android.kit.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.Callable;

/**
 * Clipboard helper. The ClipboardManager is looked up once and then reused.
 */
public class ClipboardUtil extends BaseKit {

    private ClipboardManager clipboardManager;

    ClipboardUtil() {
    }

    /**
     * Check the android SDK is running on nougat android version or above.
     */
    public boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Check the android SDK is running on oreo android version or above.
     */
    public boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns instance of {@link ClipboardManager}
     */
    public ClipboardManager getClipboardManager(Context context) {
        // Cached from the first context passed. Later calls reuse it, whatever context they pass.
        if (isNull(clipboardManager)) {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        return clipboardManager;

    }

    /**
     * Puts the string into the clipboard.
     */
    public boolean copyText(final Context context, final CharSequence text) {
        // Only a result identical to Boolean.TRUE counts as success. Any other result from
        // callSafely yields false.
        return callSafely(new Callable() {
            @Override
            public Object call() throws Exception {
               return copyToClipboard();
            }
            public Boolean copyToClipboard() {
                // The clip is stored with an empty label.
                getClipboardManager(orAppContext(context)).setPrimaryClip(ClipData.newPlainText("", text));
                return true;
            }
        }) == Boolean.TRUE;

    }
}
