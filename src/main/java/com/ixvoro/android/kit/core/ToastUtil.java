package com.ixvoro.android.kit.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows at most one toast at a time. Each new toast cancels the one before it.
 */
public class ToastUtil extends BaseKit {

    private Toast toast;

    ToastUtil() {
    }

    /**
     * Display toast on an UI thread.
     */
    public void showToast(String text) {
        showToast(getContext(), text);
    }

    /**
     * Display toast on an UI thread. If current thread is not the UI thread, it will
     * run it on the UI thread.
     */
    public void showToast(Context context, String text) {
        showOnUiThread(context, text);
    }

    /**
     * Replacement for {@code Toast#show()} which guaranties is called on main thread
     */
    public void showOnUiThread(final Context context, final String message) {
        // A null context or empty message shows nothing.
        if(isNull(context) || isEmpty(message)) return;
        // The toast is created and shown on the main thread. Calls from other threads are posted
        // to the UI thread.
        if (getExecutor().isMainThread()) {

            showImmediately(context, message);
        } else {

            getExecutor().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showImmediately(context, message);
                }
            });
        }
    }

    /**
     * Displays toast using the specified {@code context}
     */
    private void showImmediately(Context context, String message) {

        // An Exception thrown while cancelling, making or showing the toast is swallowed and does
        // not reach the caller.
        try {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception ignore) {
        }
    }

}
