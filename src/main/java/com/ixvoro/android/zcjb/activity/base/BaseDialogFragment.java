/*
 * Full-screen dialog fragment base: subclasses give a layout id and may fill views in initView.
 * The dialog is a FullScreenDialog in the NoTitleDialog style that hides the navigation bar with
 * sticky immersive flags. showIn and showDialog avoid showing the same instance twice, and
 * onCreate creates the WaitingView and clears the pending flag.
 */
package com.ixvoro.android.zcjb.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import java.util.Objects;

/**
 * 业务类Dialog基类
 * 全屏
 */

public abstract class BaseDialogFragment extends DialogFragment {

    private WaitingView waitingView;

    /**
     * True from the call to show until onCreate. show commits its transaction later, so isAdded
     * can still be false in between.
     */
    private boolean showPending;

    public void showIn(@Nullable FragmentActivity activity) {
        // A missing or finishing activity makes this a no-op.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showDialog(activity, "dialog");
    }

    public void showDialog(@NonNull androidx.fragment.app.FragmentActivity activity, String tag) {
        // The isAdded guard and the pending flag keep one instance from being shown twice.
        if (!isAdded() && !showPending) {
            show(activity.getSupportFragmentManager(), tag);
            showPending = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment now exists, so isAdded alone guards further show calls.
        showPending = false;
        waitingView = new WaitingView(getActivity());
        initStyle();
    }

    protected void initStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialog);
    }

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        return new FullScreenDialog(Objects.requireNonNull(getActivity()), getTheme());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideWaiting();
    }

    protected void showWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.showWaiting();
    }

    protected void hideWaiting() {
        if (waitingView == null) {
            return;
        }
        waitingView.dismissWaiting();
    }

    private static class FullScreenDialog extends Dialog {

        FullScreenDialog(@NonNull Context context, int themeId) {
            super(context, themeId);
        }

        @Override
        public void show() {
            super.show();
            // The flags are applied after super.show, once the dialog window has its decor view.
            if (getWindow() != null) {
                getWindow().getDecorView();
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

    }

}
