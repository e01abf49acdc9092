/*
 * Dialog for picking a cancellation reason, built as a fragment and returned through a listener.
 * onStart sizes its window to ninety percent of the screen width. onCreateView inflates the
 * binding and wires four mutually exclusive check boxes along with the cancel and confirm buttons.
 * Confirm passes reason to the listener only when it is non-empty, and then dismisses.
 */
package com.ixvoro.android.zcjb.view.deliverOrder;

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

import com.ixvoro.android.androidlibs.common.view.CommonToast;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.databinding.DialogCancelDeliverOrderBinding;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.view.base.BaseDialogFragment;

import java.util.Objects;

public class CancelDeliverOrderDialog extends BaseDialogFragment {

    private DialogCancelDeliverOrderBinding binding;
    /**
     * Reset by each check box when it becomes checked, and read by the confirm handler.
     */
    private String reason;
    /**
     * Optional. Confirm skips the callback when it is null but still dismisses.
     */
    private OnReasonSelectedListener listener;


    public interface OnReasonSelectedListener {
        void onReasonSelected(String reason);
    }

    /**
     * No arguments are passed. The listener must be attached through setListener.
     */
    public static CancelDeliverOrderDialog newInstance() {
        return new CancelDeliverOrderDialog();
    }


    @Override
    public void onStart() {
        // Width is the screen width minus ten percent, cast down. For example, 1080 gives 1080 -
        // 108 = 972. The window keeps its current height attribute.
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dm.widthPixels - (int) (dm.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        // The size is set on the window before the base onStart runs.
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated here from the binding rather than through getLayoutId, which
        // returns 0.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_deliver_order, container, false);
        initListeners();
        return binding.getRoot();
    }

    private void initListeners() {

        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CancelDeliverOrderDialog.this.dismiss();
            }
        });

        // An empty or null reason shows a toast and keeps the dialog open. Otherwise the listener
        // is called before dismissal.
        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (TextUtils.isEmpty(reason)) {
                    CommonToast.show(BaseApplication.getInstance(), "");
                } else {
                    if (listener != null){
                        listener.onReasonSelected(reason);
                    }
                    CancelDeliverOrderDialog.this.dismiss();

                }
            }
        });

        // Each of c, d, e and f unchecks the other three when it is checked. The nested calls pass
        // false and so do nothing further.
        binding.d.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.c.setChecked(false);
                    binding.f.setChecked(false);
                    binding.e.setChecked(false);
                    reason = "";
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
                    reason = "";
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
                    reason = "";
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
                    reason = "";
                }
            }
        });


    }

    /**
     * Returns this, so it can be chained after newInstance.
     */
    public CancelDeliverOrderDialog setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
