/*
 * Shows a dialog with three decimal fields for target percentages and hands the parsed values to a
 * listener on confirm. The chained setters store a listener, the cancelable flag and the starting
 * strings. onCreateView reads those strings once through fillInputs, then attaches the click
 * handlers and a DecimalInputFilter to each field, so withTargets only takes effect if called
 * before the view is built. While typing, the filter keeps each field to one decimal place and no
 * more than 100. On confirm, empty or unparsable text gets a toast and the dialog stays open.
 */
package com.ixvoro.android.zcjb.activity.todaySignRate;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseDialogFragment;
import com.ixvoro.android.zcjb.databinding.DialogTodaySignRateTargetBinding;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;

import java.util.Objects;

public class TodaySignRateTargetDialog extends BaseDialogFragment {
    private DialogTodaySignRateTargetBinding binding;

    // 回调
    private OnTargetConfirmListener listener;
    /**
     * Raw strings for the three fields: set by withTargets and overwritten on confirm before any
     * check. fillInputs uses them only when all three are non-null.
     */
    private String target1400;
    private String target1800;
    private String target2000;

    public TodaySignRateTargetDialog setListener(OnTargetConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public static TodaySignRateTargetDialog newInstance() {
        return new TodaySignRateTargetDialog();
    }

    @Override
    public void onStart() {
        // 设置宽度为屏幕90%
        DisplayMetrics metrics = new DisplayMetrics();
        // Throws if the fragment has no activity or dialog window at this point. Example:
        // widthPixels 1080 gives 1080 - 108 = 972 px wide, and the window keeps its current
        // height.
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                .setLayout(metrics.widthPixels - (int) (metrics.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog sets the returned root as its content.
        // fillInputs must run after this line because it writes into the bound fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_today_sign_rate_target, container, false);
        fillInputs();

        bindListeners();
        return binding.getRoot();
    }

    /**
     * Targets not set through withTargets, e.g. after the dialog is recreated, leave the fields as
     * they are.
     */
    private void fillInputs() {
        if (target1400 == null || target1800 == null || target2000 == null) {
            return;
        }
        binding.c.setText(target1400);
        // Putting the cursor at the end of each value lets typing continue after the prefilled
        // text.
        binding.c.setSelection(target1400.length());

        binding.d.setText(target1800);
        binding.d.setSelection(target1800.length());

        binding.e.setText(target2000);
        binding.e.setSelection(target2000.length());
    }

    private void bindListeners() {
        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A click on a dismisses without calling the listener.
                dismiss();
            }
        });

        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener set, confirm skips every check and just dismisses.
                if (listener != null) {
                    // Values are trimmed and stored back into the fields, so a failed check still
                    // replaces the strings given by withTargets.
                    target1400 = binding.c.getText().toString().trim();
                    target1800 = binding.d.getText().toString().trim();
                    target2000 = binding.e.getText().toString().trim();

                    // Fields are checked in order and only the first empty one is reported; the
                    // dialog stays open.
                    if (TextUtils.isEmpty(target1400)) {
                        AppUtils.showToast("一派1400目标值不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(target1800)) {
                        AppUtils.showToast("一派1800目标值不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(target2000)) {
                        AppUtils.showToast("二派2000目标值不能为空");
                        return;
                    }

                    double target1400Double;
                    double target1800Double;
                    double target2000Double;
                    // Parsing is all-or-nothing: one bad field logs the error, shows a toast and
                    // returns without calling onConfirm or dismissing.
                    try {
                        target1400Double = Double.parseDouble(target1400);
                        target1800Double = Double.parseDouble(target1800);
                        target2000Double = Double.parseDouble(target2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast("非法输入");
                        DevLog.error("TodaySignRateTargetDialog", "非法输入：" + e.getMessage());
                        return;
                    }

                    // Reached only when all three parse; dismissal follows the callback.
                    listener.onConfirm(target1400Double, target1800Double, target2000Double);
                }
                dismiss();
            }
        });

        // 输入框过滤
        binding.c.setFilters(new InputFilter[]{new DecimalInputFilter(binding.c)});
        binding.d.setFilters(new InputFilter[]{new DecimalInputFilter(binding.d)});
        binding.e.setFilters(new InputFilter[]{new DecimalInputFilter(binding.e)});
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * 设置弹窗是否可以取消
     *
     * @param cancelable 是否可以取消
     */
    public TodaySignRateTargetDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public interface OnTargetConfirmListener {
        void onConfirm(double target1400, double target1800, double target2000);
    }

    /**
     * Checks each edit by building the text it would produce. It either keeps the inserted text
     * unchanged or returns an empty string to drop it.
     */
    static class DecimalInputFilter implements InputFilter {
        private final EditText editText;

        public DecimalInputFilter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The candidate text replaces the range dstart..dend of dest with the new input.
            String newInput = source.subSequence(start, end).toString();          // 新输入的内容
            String currentText = dest.toString();
            // 模拟拼接后的字符串
            String tempText = currentText.substring(0, dstart) + newInput + currentText.substring(dend);

            // When the field is empty before the edit, only a bare "." is refused and any other
            // input passes unchecked. Otherwise the would-be text must pass the decimal-place,
            // parse and 100 limits.
            if (!TextUtils.isEmpty(currentText) && !TextUtils.isEmpty(tempText)) {
                // 小数点后已有一位，不再允许输入
                int dotPos = tempText.indexOf(".");
                // More than one digit after the dot, e.g. "12.55", is refused.
                if (dotPos != -1 && dotPos < tempText.length() - 2) {
                    // Example: "12.5" has its dot at index 2 and length 4, so 2 < 2 fails and it
                    // passes; "12.55" gives 2 < 3 and is dropped.
                    return "";
                }

                double value;
                try {
                    // Text that is not a number, such as "1.." (dot at 1, length 3, so it passes
                    // the dot check), is dropped here. A trailing dot like "12." parses as 12 and
                    // is allowed.
                    value = Double.parseDouble(tempText);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
                // 大于100，不允许
                if (value > 100d) {
                    // The limit is strict: "100" and "100.0" pass, while "100.1" is dropped with a
                    // toast.
                    AppUtils.showToast("最大为100.0%，小数点后最多保留1位");
                    return "";
                }
            } else {
                if (newInput.equals(".")) {
                    return "";
                }
            }

            // 否则允许原样输入
            return source;
        }
    }

    /**
     * Stores the strings for fillInputs; they reach the fields only if set before onCreateView
     * runs.
     */
    public TodaySignRateTargetDialog withTargets(String target1400, String target1800, String target2000) {
        this.target1400 = target1400;
        this.target1800 = target1800;
        this.target2000 = target2000;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
