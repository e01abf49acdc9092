/*
 * Shows one customer's details under a collapsing toolbar and offers a button that opens the phone
 * dialer with the customer's number. onCreate binds views, installs the toolbar with an up arrow
 * and sets the title colours. initData then looks for a parcelled customer under the key
 * "customer" and, if found, fills the screen through showCustomer. The call button is made
 * clickable, and given the dial listener, only when that customer has a non-empty phone. The
 * customer field is shared by initData and the click listener, which shows a toast instead of
 * dialing while it is still null.
 */
package com.ixvoro.android.zcjb.view.customer.list.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.EventTracker;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.activity_customer_detail_collapsing)CollapsingToolbarLayout collapsing;
    @BindView(R.id.activity_customer_detail_toolbar)Toolbar toolbar;
    @BindView(R.id.activity_customer_detail_headImg)ImageView headImg;
    @BindView(R.id.activity_customer_detail_nameTv)TextView nameTv;
    @BindView(R.id.activity_customer_detail_numTv)TextView numTv;
    @BindView(R.id.activity_customer_detail_expressNameTv)TextView expressNameTv;
    @BindView(R.id.activity_customer_detail_contactNameTv)TextView contactNameTv;
    @BindView(R.id.activity_customer_detail_contactPhoneTv)TextView contactPhoneTv;
    @BindView(R.id.activity_customer_detail_contactAddressTv)TextView contactAddressTv;
    @BindView(R.id.activity_customer_detail_payTypeTv)TextView payTypeTv;
    @BindView(R.id.activity_customer_detail_callCustomer)Button callCustomerBtn;
    @BindView(R.id.my_customer_payTimeLayout)RelativeLayout enterEditPayTypeImg;

    private CustomerListResModel.CustomerResModel customer;

    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the call button's id is handled; a click from any other view passes through the
            // switch without effect.
            switch (v.getId()) {
                case R.id.activity_customer_detail_callCustomer:
                    if (customer == null) {
                        ToastUtil.show("未查找到该客户信息~~");
                        return;
                    }
                    // ACTION_DIAL only fills in the dialer with the number, so the user still
                    // confirms the call and no call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + customer.cusPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // 友盟统计：客户基本信息详情页-拨打电话
                    MobclickAgent.onEvent(CustomerDetailActivity.this, "click_my_clients_dial_client");
                    EventTracker.onEvent("客户基本信息详情", "打电话");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initListeners();
    }

    private void initListeners() {
        enterEditPayTypeImg.setOnClickListener(callClickListener);
        collapsing.setCollapsedTitleTextColor(Color.WHITE);
        // The expanded title is transparent, so the customer name set by showCustomer appears, in
        // white, only once the toolbar collapses.
        collapsing.setExpandedTitleColor(Color.TRANSPARENT);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // With no bundle, or one lacking the key, customer stays null and the fields keep their
        // layout defaults.
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey("customer")) {
            customer = savedInstanceState.getParcelable("customer");
            showCustomer(customer);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showCustomer(CustomerListResModel.CustomerResModel customer) {
        hideWaiting();
        collapsing.setTitle(customer.cusName);
        nameTv.setText(customer.cusName);
        // For a cusCode of 1001 the text reads 客户编号: 1001.
        numTv.setText("客户编号: " + customer.cusCode);
        expressNameTv.setText(customer.cusOperationEmployeeName);
        contactNameTv.setText(customer.contactPerson);
        contactPhoneTv.setText(customer.cusPhone);
        contactAddressTv.setText(customer.cusAddress);
        // An empty phone leaves the button unselected and unclickable, and no listener is attached
        // here.
        if (StringUtils.isEmpty(customer.cusPhone)) {
            callCustomerBtn.setSelected(false);
            callCustomerBtn.setClickable(false);
        } else {
            callCustomerBtn.setSelected(true);
            callCustomerBtn.setClickable(true);
            callCustomerBtn.setOnClickListener(callClickListener);
        }
    }

    @Override
    public void reload() {

    }
}
