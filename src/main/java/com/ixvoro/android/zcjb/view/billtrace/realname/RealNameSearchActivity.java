/*
 * Looks up the real-name record for one bill code and shows the sender name, card type, card
 * number and send date. start packs the code into a bundle and launches through ActivityStack, and
 * initData reads it back under the same key, shows it and calls refreshData. refreshData builds a
 * one-code request, shows a waiting indicator and passes the request to the presenter created in
 * onCreate. The presenter answers through showRecords or showError, and both hide the indicator.
 */
package com.ixvoro.android.zcjb.view.billtrace.realname;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRecordReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRecordResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class RealNameSearchActivity extends BaseActivity implements RealNameSearchContract.ActivityContract {

    @BindView(R.id.activity_true_name_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_true_name_code)
    TextView codeTv;
    @BindView(R.id.activity_true_name_send_name)
    TextView sendNameTv;
    @BindView(R.id.activity_true_name_card_type)
    TextView cardTypeTv;
    @BindView(R.id.activity_true_name_card_number)
    TextView cardNumberTv;
    @BindView(R.id.activity_true_name_send_time)
    TextView timeTv;
    /**
     * Set in initData; refreshData sends it as the only bill code in the request.
     */
    private String realNameCode;

    public RealNameSearchContract.SitePresenter presenter;

    /**
     * The key "realNameCode" must match the one initData reads.
     */
    public static void start(String realNameCode) {
        Bundle bundle = new Bundle();
        bundle.putString("realNameCode", realNameCode);
        ActivityStack.jump().setTarget(RealNameSearchActivity.class).setExtras(bundle).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_name_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("实名制查询");
        setSupportActionBar(toolbar);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RealNameSearchPresenter(this);
    }

    @Override
    public void refreshData() {
        List<String> list = new ArrayList<>();
        list.add(realNameCode);
        RealNameRecordReqModel model = new RealNameRecordReqModel();
        model.billCodeList = list;
        // Asks for the first page of up to 20 records, though showRecords displays only the first
        // one.
        model.pageNumber = 1;
        model.pageSize = 20;
        // Scopes the lookup to the logged-in user's site code.
        model.sendSiteCode = AppPrefs.getInstance().getCurrentUser().siteCode;
        // Every result path, success, empty or error, calls hideWaiting to pair with this.
        showWaiting();
        presenter.loadRecords(model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        realNameCode = savedInstanceState.getString("realNameCode");
        codeTv.setText("单号：" + realNameCode);
        refreshData();
    }

    @Override
    public void showRecords(List<RealNameRecordResModel> records) {
        // A null or empty result leaves the fields as they were and only hides the indicator.
        if(records == null || records.size() == 0){
            hideWaiting();
            return;
        }
        RealNameRecordResModel model = records.get(0);
        sendNameTv.setText(model.sendman);
        // The numeric card type is turned into display text by getCardType.
        cardTypeTv.setText(RealNameRecordResModel.getCardType(model.cardtype));
        cardNumberTv.setText(model.cardid);
        // Formatted as four-digit year, two-digit month and two-digit day joined by hyphens.
        timeTv.setText(model.senddate.toString("yyyy-MM-dd"));
        hideWaiting();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
        hideWaiting();
    }

}
