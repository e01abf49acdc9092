package com.ixvoro.android.zcjb.view.base;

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

import java.util.Objects;

public abstract class BaseDialogFragment extends DialogFragment {

    private boolean showPending;

    /**
     * Show the dialog in the activity. If dialog is added previously, ignore the request.
     *
     * @param activity the activity to show the dialog
     */
    public void showDialog(FragmentActivity activity) {
        // A null or finishing activity is ignored, so show is never committed on it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showDialog(activity, "dialog");
    }

    /**
     * Show the dialog in the activity. If dialog is added previously, ignore the request.
     *
     * @param activity the activity to show the dialog
     * @param tag      the tag name to display the dialog
     */
    public void showDialog(FragmentActivity activity, String tag) {
        if (!isAdded() && !showPending) {
            show(activity.getSupportFragmentManager(), tag);
            showPending = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPending = false;
        // The style must be set here, before onCreateDialog builds the dialog. Subclasses override
        // setupStyle to change it.
        setupStyle();
    }

    protected void setupStyle() {
        setStyle(0, R.style.NoTitleDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the view to the dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);

        return view;
    }

    protected abstract int getLayoutId();

    protected void initViews(View view) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity.
        return new ImmersiveDialog(Objects.requireNonNull(getActivity()), getTheme());
    }

    private static class ImmersiveDialog extends Dialog {
        ImmersiveDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void show() {
            // The flags are applied after super.show so they act on the shown window. A null
            // window skips them.
            super.show();
            if (getWindow() == null) {
                return;
            }
            getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
