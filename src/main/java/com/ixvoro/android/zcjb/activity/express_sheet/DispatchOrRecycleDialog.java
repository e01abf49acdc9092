/*
 * Collects a quantity and an optional remark for issuing or recycling one item, and passes them to
 * a listener. Callers configure it with setData and setConfirmListener before it is shown, because
 * onCreateView reads those fields once when it fills the views. While the user types, a text
 * watcher caps the quantity at the maximum. The confirm button rejects an empty, unparseable or
 * zero quantity, calls the listener, and then dismisses the dialog. In onStart the window is
 * widened to 90% of the screen width.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseDialogFragment;
import com.ixvoro.android.zcjb.databinding.DialogDispatchOrRecycleBinding;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;

import java.util.Objects;

public class DispatchOrRecycleDialog extends BaseDialogFragment {

    private DialogDispatchOrRecycleBinding binding;
    private String itemName; // 回收/发放对象
    /**
     * Upper bound the text watcher caps the typed count at; it is also shown in maxCountText.
     */
    private long maxCount; // 最大回收/发放数量
    /**
     * Besides choosing the labels, this value is handed back unchanged to onConfirm, so the
     * listener knows which action was confirmed.
     */
    private int dialogType; // 1：发放，其他：回收
    private ConfirmListener confirmListener;

    /**
     * Returns this so it can be chained with newInstance and setData.
     */
    public DispatchOrRecycleDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public static DispatchOrRecycleDialog newInstance() {
        return new DispatchOrRecycleDialog();
    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the layout is inflated through data binding in onCreateView instead.
        return 0;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onStart() {
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width keeps 90% of the screen, for example 1080 px minus (int)(108.0) gives 972 px.
        // The height stays at the window's current height attribute.
        int width = metrics.widthPixels;
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                .setLayout(width - ((int) (width * 0.1f)),
                        Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned before fillViews and bindEvents, since both dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_dispatch_or_recycle, container, false);
        fillViews();
        bindEvents();
        return binding.getRoot();
    }

    private void fillViews() {
        // 填充数据
        binding.targetText.setText(itemName);
        binding.maxCountText.setText(String.valueOf(maxCount));
        if (dialogType == 1) {
            binding.titleText.setText("发放");
            binding.targetLabel.setText("发放对象：");
            binding.countLabel.setText("发放数量：");
            binding.maxCountLabel.setText("最大发放量：");
            binding.confirmButton.setText("发放");
        } else {
            binding.titleText.setText("回收");
            binding.targetLabel.setText("回收对象：");
            binding.countLabel.setText("回收数量：");
            binding.maxCountLabel.setText("最大回收量：");
            binding.confirmButton.setText("回收");
        }
    }

    private void bindEvents() {
        // 关闭
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        // 确定
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (confirmListener != null) {
                    // The text is trimmed, so input made only of spaces counts as empty and keeps
                    // the dialog open.
                    if (TextUtils.isEmpty(binding.countEdit.getText().toString().trim())) {
                        AppUtils.showToast("数量不能为空");
                        return;
                    }
                    // The text watcher has already clamped parseable values to maxCount.
                    long count;
                    // A parse failure is still possible here, for example digits beyond the long
                    // range, which the watcher could not cap because its own parse threw.
                    try {
                        count = Long.parseLong(binding.countEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        AppUtils.showToast("数量格式不正确");
                        return;
                    }
                    // Zero passes the parse and the cap, so it is rejected separately.
                    if (count == 0) {
                        AppUtils.showToast("数量不能为0");
                        return;
                    }
                    // The remark is trimmed and may be an empty string.
                    confirmListener.onConfirm(dialogType, count, binding.remarkEdit.getText().toString().trim());
                }
                // Reached after a successful confirm or when no listener is set; every validation
                // failure returns above and leaves the dialog open.
                dismiss();
            }
        });
        binding.countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // With maxCount 50, typing "75" replaces the text with "50" and moves the
                    // cursor to the end. The setText call fires this method again, but 50 is not
                    // greater than 50, so the replacement does not loop.
                    if (Long.parseLong(s.toString()) > maxCount) {
                        String stringSub = String.valueOf(maxCount);
                        binding.countEdit.setText(stringSub);
                        binding.countEdit.setSelection(stringSub.length());
                        AppUtils.showToast("最大不能超过" + maxCount);
                    }
                } catch (Exception e) {
                    // Text that cannot be parsed is only logged here and left for the confirm
                    // check.
                    Log.d("DispatchOrRecycleDialog", "onTextChanged: " + e.getMessage());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Stores the values fillViews reads, so it must be called before the dialog's view is created;
     * it returns this for chaining.
     */
    public DispatchOrRecycleDialog setData(String itemName, long maxCount, int dialogType) {
        this.itemName = itemName;
        this.maxCount = maxCount;
        this.dialogType = dialogType;
        return this;
    }

    public interface ConfirmListener {
        /**
         * The dialogType echoes the value from setData, and count has already passed the empty,
         * format and zero checks.
         */
        void onConfirm(int dialogType, Long count, String remark);
    }
}
