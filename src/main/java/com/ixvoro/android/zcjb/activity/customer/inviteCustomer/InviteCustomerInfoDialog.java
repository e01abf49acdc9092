/*
 * Lets the user review and edit a customer's details taken from a scan result, then save them to
 * the server. The scan data travels in the arguments bundle that setScanData fills, and
 * onCreateView reads it back, fills the fields and wires the buttons. Saving checks the name and
 * the quantity range. It then builds a request from the scan data, overwritten by any non-empty
 * field, and reports the response through ModifyCallback. The a and i buttons report through the
 * same callback with a null result and an empty name. dismiss also disposes pending requests.
 */
package com.ixvoro.android.zcjb.activity.customer.inviteCustomer;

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
import com.ixvoro.android.zcjb.databinding.DialogInviteCustomerInfoBinding;
import com.ixvoro.android.zcjb.model.bean.request.InviteCustomerModifyInfoReq;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerModifyInfoResp;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerScanResultResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.util.Objects;

public class InviteCustomerInfoDialog extends BaseDialogFragment {

    private DialogInviteCustomerInfoBinding binding;
    private RequestService apiService;
    private InviteCustomerScanResultResp.Data scanData;
    private ModifyCallback modifyListener;
    private DismissCallback dismissListener;


    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    public void onStart() {
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width becomes the screen width less a tenth while the window keeps its own height;
        // for example, 1080 pixels minus 108 gives 972.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dm.widthPixels - (int) (dm.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    public static InviteCustomerInfoDialog newInstance() {
        return new InviteCustomerInfoDialog();
    }

    public InviteCustomerInfoDialog setCancelableFlag(boolean cancelFlag) {
        setCancelable(cancelFlag);
        return this;
    }

    public InviteCustomerInfoDialog setScanData(InviteCustomerScanResultResp.Data data) {
        Bundle args = new Bundle();
        args.putSerializable("scanData", data);
        // This replaces any earlier arguments, so only the last scan data is kept; arguments are
        // restored when the fragment is recreated, unlike a plain field.
        setArguments(args);
        return this;
    }

    public InviteCustomerInfoDialog setModifyListener(ModifyCallback modifyListener) {
        this.modifyListener = modifyListener;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_customer_info, container, false);
        apiService = new RequestService();
        // requireArguments throws when no arguments were set, so setScanData must be called before
        // the dialog is shown.
        scanData = (InviteCustomerScanResultResp.Data) requireArguments().getSerializable("scanData");
        bindData();
        bindListeners();
        return binding.getRoot();

    }

    private void bindData() {
        binding.r.setText(TextUtils.isEmpty(scanData.getWxPhone()) ? "" : scanData.getWxPhone());
        binding.f.setText(TextUtils.isEmpty(scanData.getCusName()) ? "" : scanData.getCusName());
        binding.g.setText(TextUtils.isEmpty(scanData.getMdPrice()) ? "" : scanData.getMdPrice());
        // An empty minimum quantity shows 1 as its starting value.
        binding.d.setText(TextUtils.isEmpty(scanData.getMinBuyQuantity()) ? "1" : scanData.getMinBuyQuantity());
        binding.e.setText(TextUtils.isEmpty(scanData.getMaxDayQuantity()) ? "" : scanData.getMaxDayQuantity());
        binding.h.setText(TextUtils.isEmpty(scanData.getRemark()) ? "" : scanData.getRemark());
    }

    private void bindListeners() {
        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (modifyListener != null) {
                    // Closing this way still notifies the caller, with a null result, the phone
                    // shown and an empty name, so the caller can go on without a saved change.
                    modifyListener.onModified(null, binding.r.getText().toString().trim(), "");
                }
                dismiss();
            }
        });

        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (TextUtils.isEmpty(binding.f.getText().toString().trim())) {
                    AppUtils.showToast("客户名称不能为空");
                    return;
                }
                // Rejects a minimum that is not below the maximum when both are filled; for
                // example, 5 and 5 fails, 5 and 6 passes, and the check is skipped if either field
                // is empty.
                if (!TextUtils.isEmpty(binding.d.getText().toString().trim()) && !TextUtils.isEmpty(binding.e.getText().toString().trim()) && Long.parseLong(binding.d.getText().toString().trim()) >= Long.parseLong(binding.e.getText().toString().trim())) {
                    AppUtils.showToast("可购买量区间异常");
                    return;
                }
                InviteCustomerModifyInfoReq req = new InviteCustomerModifyInfoReq();
                // Each field starts from the scanned value and is overwritten only by non-empty
                // text, so clearing a field keeps the old value; the name is always taken from the
                // field.
                req.setCusCode(scanData.getCusCode());
                req.setMdPrice(scanData.getMdPrice());
                req.setMinBuyQuantity(scanData.getMinBuyQuantity());
                req.setRemark(scanData.getRemark());
                req.setCusName(binding.f.getText().toString().trim());
                req.setMaxDayQuantity(scanData.getMaxDayQuantity());
                if (!TextUtils.isEmpty(binding.g.getText().toString().trim())) {
                    req.setMdPrice(binding.g.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(binding.d.getText().toString().trim())) {
                    req.setMinBuyQuantity(binding.d.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(binding.e.getText().toString().trim())) {
                    req.setMaxDayQuantity(binding.e.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(binding.h.getText().toString().trim())) {
                    req.setRemark(binding.h.getText().toString().trim());
                }
                submitModify(req);
            }
        });

        binding.i.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (modifyListener != null) {
                    modifyListener.onModified(null, binding.r.getText().toString().trim(), "");
                }
                dismiss();
            }
        });

        // The click reveals c and hides y itself, so it can fire only once.
        binding.y.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.c.setVisibility(View.VISIBLE);
                binding.y.setVisibility(View.GONE);
            }
        });

        // The filter reads the same EditText it is attached to.
        binding.g.setFilters(new InputFilter[]{new AmountInputFilter(binding.g)});
    }


    private void submitModify(InviteCustomerModifyInfoReq req) {
        showWaiting();
        apiService.setInviteCustomerInfo(req, new RequestService.ResultCallback<InviteCustomerModifyInfoResp>() {
            @Override
            public void onSuccess(InviteCustomerModifyInfoResp response) {
                hideWaiting();
                // Only a data value of 1 counts as success; any other value shows the response
                // message and leaves the dialog open.
                if (response != null && response.success && response.getData() == 1) {
                    AppUtils.showToast("");
                    if (modifyListener != null) {
                        // Passes the phone and the saved name so the caller can update what it
                        // shows.
                        modifyListener.onModified(response, binding.r.getText().toString().trim(), binding.f.getText().toString().trim());
                    }
                    dismiss();
                } else {
                    AppUtils.showToast(response == null ? "" : ("" + response.message));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
            }
        });
    }

    @Override
    public void dismiss() {
        // The dismiss listener and the disposal run after the base dismiss, so replies still
        // pending are dropped once the dialog closes.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        if (apiService != null) {
            apiService.disposeAll();
        }
    }

    public interface ModifyCallback {
        /**
         * result is null when the dialog closes without saving, and customerName is then empty.
         */
        void onModified(InviteCustomerModifyInfoResp result, String phone, String customerName);
    }

    public interface DismissCallback {
        void onDismissed();
    }


    /**
     * 限制金额输入：最多两位小数，上限 99999.99，不能以小数点开头
     */
    static class AmountInputFilter implements InputFilter {
        /**
         * The view whose whole current text is read on each edit.
         */
        private final EditText editText;

        public AmountInputFilter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String resultNum = source.toString();
            String oldNum = editText.getText().toString();
            if (!TextUtils.isEmpty(oldNum)) {
                // Input is refused once two digits follow the point; for example, "12.34" has its
                // point at 2, below 5 minus 2, so any more input is refused, while "12.3" passes.
                int index = oldNum.indexOf(".");
                if (index != -1 && index < (oldNum.length() - 2)) {
                    return "";
                }
                // New text is appended to the end and parsed, and text that does not parse, such
                // as "12.3.", is refused.
                resultNum = oldNum + resultNum;
                double num = 0.0d;
                try {
                    num = Double.parseDouble(resultNum);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
                // Example: "99999" plus "9" gives 999999, above the cap, so the input is refused.
                if (num > 99999.99) {
                    return "";
                }
            } else {
                // On an empty field only a lone point is refused; any other first input passes
                // unchecked.
                if (resultNum.equals(".")) {
                    return "";
                }
            }
            // Returning source accepts the input unchanged, while an empty string drops it.
            return source;
        }
    }
}
