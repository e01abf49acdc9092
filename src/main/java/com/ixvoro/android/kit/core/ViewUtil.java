/*
 * Small helpers that change views and an activity's window: bulk click listeners, dp to pixel
 * conversion, hiding the soft keyboard, soft input and keep-screen-on settings, immersive and
 * fullscreen modes, and action bar visibility. The methods are independent of one another. Those
 * taking an activity, and hideKeyboard, do nothing for null.
 */
package com.ixvoro.android.kit.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class ViewUtil extends BaseKit {
    ViewUtil() {
    }

    /**
     * set click Listener in batch
     */
    public void setOnClickListeners(final List<? extends View> list, View.OnClickListener clickListener) {
        // The list itself must not be null. Null entries are skipped, and every other view gets
        // the same listener.
        for (View v : list) {
            if (v != null) {
                v.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 将dp转换为像素
     *
     * @param context App Context
     * @param dp      dp值
     * @return 像素值
     */
    public float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = orAppContext(context).getResources().getDisplayMetrics();
        // Display metrics are read before this check, but negative values come back unscaled.
        if (dp < 0) {
            return dp;
        }
        // Rounds to whole pixels: 10 dp at density 2.75 gives 27.5, which rounds to 28.0.
        return (float) Math.round(dp * displayMetrics.density);
    }

    public void hideKeyboard(EditText editText) {
        if (isNull(editText) || isNull(editText.getContext())) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown forcibly. Any exception here
            // is logged and swallowed.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            getLog().logError(e);
        }
    }


    /**
     * Shows (true) or hides (false) the soft keyboard when the activity's window takes focus.
     */
    public void applySoftInput(Activity activity, boolean visible) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(visible ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * Keeps the screen on while the activity's window is shown, or lets it turn off again.
     */
    public void keepScreenOn(Activity activity, boolean keepOn) {
        if (activity != null) {
            // Adding the flag for true and clearing it for false lets a second call undo the
            // first.
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Hides the navigation and status bars until the user swipes them back in.
     */
    public void hideSystemUi(Activity activity) {
        if (activity != null) {
            // Sticky immersive mode: a swipe shows the bars only briefly, and they hide again
            // without these flags being cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 隐藏状态栏
     */
    public void setFullScreen(Activity activity) {
        if (activity != null) {
            // Passing the same flag as the mask changes only the fullscreen bit and keeps the
            // window's other flags.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 隐藏或显示 actionBar
     */
    public void setActionBarVisible(Activity activity, boolean visable) {
        // The AppCompat support bar is handled first without returning, so the platform action bar
        // below is also toggled when the activity has one.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            ActionBar supportActionBar = compatActivity.getSupportActionBar();
            if (supportActionBar != null) {
                if (visable) supportActionBar.hide();
                else supportActionBar.show();
            }
        }
        if (isNotNull(activity)) {
            android.app.ActionBar actionBar = activity.getActionBar();
            // Stops here when the activity has no platform action bar.
            if (actionBar == null) return;
            if (visable) actionBar.hide();
            else actionBar.show();
        }
    }

}
