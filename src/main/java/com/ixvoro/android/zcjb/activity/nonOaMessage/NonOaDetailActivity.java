/*
 * Shows one non-OA notice. initData reads the notice id from its arguments and triggers
 * refreshData, which builds a detail request and passes it to the presenter. The presenter later
 * calls showDetail with the response, which fills the title, time and content views.
 */
package com.ixvoro.android.zcjb.activity.nonOaMessage;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.databinding.ActivityNonOaDetailBinding;
import com.ixvoro.android.zcjb.model.bean.request.NonOaDetailReqModel;
import com.ixvoro.android.zcjb.model.bean.response.NonOaDetailResModel;

public class NonOaDetailActivity extends BaseActivity implements NonOaContract.DetailView {
    private ActivityNonOaDetailBinding binding;
    private NonOaDetailPresenter presenter;
    private int noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_oa_detail);
        // The data-binding layout set here is the one binding.toolbar and the text fields refer
        // to.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_non_oa_detail);
        presenter = new NonOaDetailPresenter(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData(Bundle args) {
        // getInt returns 0 when the key is absent, and that 0 is then sent as the notice id.
        noticeId = args.getInt("detail_id");
        requestDetail();
    }

    @Override
    public void refreshData() {
        NonOaDetailReqModel args = new NonOaDetailReqModel();
        args.noticeId = noticeId;
        // Each call issues a fresh request for the same stored notice id.
        presenter.loadDetail(args);
    }

    private void requestDetail() {
        refreshData();
    }

    @Override
    public void showDetail(NonOaDetailResModel res) {
        // Empty or null strings become an empty text; res.data must be non-null, which the
        // presenter checks before calling.
        binding.titleText.setText(TextUtils.isEmpty(res.data.topic) ? "" : res.data.topic);
        binding.timeText.setText(TextUtils.isEmpty(res.data.recTime) ? "" : res.data.recTime);
        binding.contentText.setText(TextUtils.isEmpty(res.data.content) ? "" : res.data.content);
    }
}
