/*
 * Shows a dialog, 90% of the screen wide, where the user picks one cancel reason from four
 * checkboxes that act as a single-choice group. Each checkbox, when checked, unchecks the other
 * three and stores its own reason code. The confirm button passes the stored code to the
 * ReasonListener registered through the chainable setReasonListener, then dismisses the dialog.
 * Confirming with no reason chosen only shows a toast and keeps the dialog open.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseDialogFragment;
import com.ixvoro.android.zcjb.databinding.DialogCancelDeliverOrderBinding;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;

import java.util.Objects;

public class CancelDeliverOrderDialog extends BaseDialogFragment {

    private DialogCancelDeliverOrderBinding binding;

    /**
     * Optional callback; when it is null, confirming simply dismisses the dialog.
     */
    private ReasonListener reasonListener;

    /**
     * Null until a checkbox is first checked. It changes only when a box becomes checked, so
     * unchecking a box leaves the last code in place.
     */
    private String reasonCode;

    /**
     * Returns this so the setter can be chained after newInstance().
     */
    public CancelDeliverOrderDialog setReasonListener(ReasonListener reasonListener) {
        this.reasonListener = reasonListener;
        return this;
    }

    public interface ReasonListener {
        void onReasonSelected(String reasonCode);
    }

    public static CancelDeliverOrderDialog newInstance() {
        return new CancelDeliverOrderDialog();
    }

    @Override
    public void onStart() {
        // Sets the width to the screen width minus 10% of it, truncated to an int, and keeps the
        // window's current height. For example, 1080 px wide gives 1080 - 108 = 972.
        // requireNonNull throws if there is no activity, dialog or window.
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dm.widthPixels - (int) (dm.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Listeners are bound before the root view is returned, so the buttons work as soon as the
        // dialog is shown.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_deliver_order, container, false);
        bindListeners();
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A missing choice blocks confirmation with a toast; the dialog stays open.
                if (TextUtils.isEmpty(reasonCode)) {
                    AppUtils.showToast("请先选择取消原因");
                    return;
                }
                if (reasonListener != null) {
                    reasonListener.onReasonSelected(reasonCode);
                }
                dismiss();
            }
        });

        // Each of the four reason boxes clears the other three when checked, so at most one stays
        // checked at a time.
        binding.d.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.c.setChecked(false);
                    binding.f.setChecked(false);
                    binding.e.setChecked(false);
                    reasonCode = "01";
                }
            }
        });

        binding.c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.d.setChecked(false);
                    binding.f.setChecked(false);
                    binding.e.setChecked(false);
                    reasonCode = "02";
                }
            }
        });

        binding.f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.c.setChecked(false);
                    binding.d.setChecked(false);
                    binding.e.setChecked(false);
                    reasonCode = "03";
                }
            }
        });

        binding.e.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.c.setChecked(false);
                    binding.f.setChecked(false);
                    binding.d.setChecked(false);
                    reasonCode = "99";
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }
}
