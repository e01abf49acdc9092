/*
 * Keeps at most one loading dialog showing through this class. display closes any previous one,
 * stores the new instance in a static field and shows it in the given activity. dismissCurrent
 * closes and forgets it. Each dialog uses the loading layout, writes its message in setupViews and
 * sizes itself on start.
 */
package com.ixvoro.android.kit.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvoro.android.kit.R;

public class LoadingView extends BestFragment {
    private String message;
    /**
     * Static, so the dialog it holds outlives any single activity until dismissCurrent clears it.
     */
    private static LoadingView current;

    public LoadingView setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreateView, which reads the layout, runs after onCreate.
        setLayoutRes(R.layout.loading);
    }

    @Override
    protected void setupViews() {
        // Called after the view is inflated, so getView() is non-null here.
        TextView tvMessage = getView().findViewById(R.id.tvMessage);
        tvMessage.setText(message);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false); // touching outside the dialog doesn't cancel it
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A square whose side is 36% of the screen width; on a 1080 px wide screen, 388.8 is
            // truncated to 388 px.
            params.width = params.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.36);
            params.dimAmount = 0.2f;
            window.setAttributes(params);
        }
    }

    public static void display(Activity activity, String message, boolean cancelable) {
        dismissCurrent();
        current = new LoadingView();
        current.setMessage(message);
        current.setCancelable(cancelable);
        current.showIn(activity);
    }

    public static void dismissCurrent() {
        if (current != null) {
            current.close();
            current = null;
        }
    }
}
