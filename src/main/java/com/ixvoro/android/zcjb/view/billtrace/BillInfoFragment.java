/*
 * Shows the basic details of one waybill: sender, consignee, freight, weight, amount due on
 * delivery, insured value and collection amount, in ButterKnife-bound text views. After the view
 * is created, the fragment reads a JSON string from its arguments, parses it into a BillInfoUIBean
 * and fills the views. A host can also push a new bean later through showBillInfo. Each fill first
 * resets the views to blanks and zeros when the fragment is visible, so a null bean leaves zeroed
 * fields rather than the previous bill.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.bean.BillInfoUIBean;

public class BillInfoFragment extends BaseFragment {

    @BindView(R.id.fragment_billinfo_tvBaseInfo)
    TextView tvBaseInfo;
    @BindView(R.id.fragment_billinfo_tvFreight)
    TextView tvFreight;
    @BindView(R.id.fragment_billinfo_tvWeight)
    TextView tvWeight;
    @BindView(R.id.fragment_billinfo_tvFreightCollect)
    TextView tvFreightCollect;
    @BindView(R.id.fragment_billinfo_tvInsureValue)
    TextView tvInsureValue;
    @BindView(R.id.fragment_billinfo_tvCodCharge)
    TextView tvCodCharge;
    @BindView(R.id.fragment_billinfo_tvSendMan)
    TextView tvSendMan;
    @BindView(R.id.fragment_billinfo_tvReceiveMan)
    TextView tvReceiveMan;

    /**
     * Must match the key the hosting activity uses when it puts the bill-info JSON into the
     * arguments.
     */
    private static final String ARGUMENT_KEY_BILL_INFO_DATA_JSON = "bill_info_data_json";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 重新创建View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_bill_info, container, false);
        // Binding must happen here, before onViewCreated loads the arguments, since showBillInfo
        // writes to these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here rather than in onCreate because the text views only exist once
        // onCreateView has bound them.
        loadArguments(getArguments());
    }

    @Override
    public void loadData() {

    }

    /**
     * Expects a non-null bundle. With no arguments set, getArguments would return null and
     * containsKey would throw a NullPointerException.
     */
    private void loadArguments(Bundle bundle) {
        if (bundle.containsKey(ARGUMENT_KEY_BILL_INFO_DATA_JSON)) {
            String billInfoDataJson = bundle.getString(ARGUMENT_KEY_BILL_INFO_DATA_JSON);
            // The key can be present with a null value, as when the activity builds the fragment
            // after a failed query. In that case nothing is parsed and the views keep their layout
            // text.
            if (billInfoDataJson != null) {
                BillInfoUIBean billInfo = JsonUtils.fromJson(billInfoDataJson, BillInfoUIBean.class);
                showBillInfo(billInfo);
            }
        }
    }

    public void showBillInfo(BillInfoUIBean billInfo) {
        // Resets first so that fields from an earlier bill never survive an update, including when
        // billInfo is null.
        fetchDataIfReady();
        if (billInfo != null) {
            tvSendMan.setText(billInfo.sender);
            tvReceiveMan.setText(billInfo.consignee);
            // Each value is appended to its label with string concatenation. For example, a
            // freight of 12.5 shows as "运费：12.5", and a null value shows as "运费：null".
            tvFreight.setText("运费：" + billInfo.freight);
            tvWeight.setText("重量：" + billInfo.weight);
            tvFreightCollect.setText("到付金额：" + billInfo.freightCollect);
            tvInsureValue.setText("保价金额：" + billInfo.supportValue);
            tvCodCharge.setText("代收金额：" + billInfo.collection);
        }
    }

    public void fetchDataIfReady() {
        // When the fragment is not currently visible the reset is skipped and the views keep
        // whatever they show.
        if (!isVisible()) {
            return;
        }

        // reset view
        tvSendMan.setText(null);
        tvReceiveMan.setText(null);
        tvFreight.setText("运费：0");
        tvWeight.setText("重量：0");
        tvFreightCollect.setText("到付金额：0");
        tvInsureValue.setText("保价金额：0");
        tvCodCharge.setText("代收金额：0");
    }

    /**
     * Views已准备完毕
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 显示在前台
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 离开前台
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fragment悬空中
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fragment已被销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
