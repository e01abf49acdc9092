/*
 * Shows one customer's details from the "customer" Parcelable in the saved-state bundle given to
 * initData, with masked phone numbers, a collapsible contact section and an authorization status.
 * The call button opens the dialer with the first unmasked number. While the status reads
 * unauthorized, the invite row starts InviteCustomerDialog tagged TYPE_DETAIL_ADD. An
 * InviteCustomerScanEvent with that code, received through EventBus between onCreate and
 * onDestroy, opens an info dialog. The dialog's result marks the customer authorized and adds the
 * entered phone.
 */
package com.ixvoro.android.zcjb.activity.customer.list.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerDialog;
import com.ixvoro.android.zcjb.activity.customer.inviteCustomer.InviteCustomerInfoDialog;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.event.InviteCustomerScanEvent;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.model.bean.response.InviteCustomerModifyInfoResp;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.activity_customer_detail_headImg)
    ImageView headImg;
    @BindView(R.id.activity_customer_detail_nameTv)
    TextView nameTv;
    @BindView(R.id.activity_customer_detail_numTv)
    TextView numTv;
    @BindView(R.id.activity_customer_detail_expressNameTv)
    TextView expressNameTv;
    @BindView(R.id.activity_customer_detail_contactNameTv)
    TextView contactNameTv;
    @BindView(R.id.activity_customer_detail_callCustomer)
    Button callCustomerBtn;
    @BindView(R.id.activity_customer_detail_contactPhoneTv)
    TextView contactPhoneTv;
    @BindView(R.id.activity_customer_detail_contactAddressTv)
    TextView contactAddressTv;
    @BindView(R.id.ll_customer_detail_contact_info)
    LinearLayout llContactInfo;
    @BindView(R.id.rl_customer_detail_contact)
    RelativeLayout rlContact;
    @BindView(R.id.activity_customer_detail_collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.activity_customer_detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_customer_detail_contact_arrow)
    ImageView ivContactArrow;
    @BindView(R.id.iv_customer_detail_big_boss_arrow)
    ImageView ivStatusArrow;
    @BindView(R.id.tv_customer_detail_big_boss_status)
    TextView tvStatus;
    @BindView(R.id.rl_customer_detail_invite)
    RelativeLayout rlInvite;

    /**
     * Set only in initData; it stays null when no saved state is given, and the call handler
     * checks for that.
     */
    private CustomerListResModel.CustomerResModel customer;

    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_customer_detail_callCustomer:
                    if (customer != null && customer.cusPhoneList != null && customer.cusPhoneList.length != 0) {
                        // Dials the first raw number from cusPhoneList, not the masked text on
                        // screen; ACTION_DIAL only opens the dialer with that number filled in.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.cusPhoneList[0]));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        MobclickAgent.onEvent(CustomerDetailActivity.this,"click_my_clients_dial_client");
                        FirebaseEvent.trackFirebaseEvent("客户基本信息详情","打电话");
                    } else {
                        AppUtils.showToast("未查找到该客户信息~~");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it.
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        // The blank title leaves the customer name to the collapsing layout, whose title
        // showCustomer sets.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registered here and unregistered in onDestroy, so invite events reach the activity only
        // while it is alive.
        EventBus.getDefault().register(this);
        setupCollapsingToolbar();
    }
    @Override
    public void refreshData() {

    }
    private void setupCollapsingToolbar() {
        // The expanded title is transparent, so the name shows only when the toolbar collapses.
        collapsing.setCollapsedTitleTextColor(Color.WHITE);
        collapsing.setExpandedTitleColor(Color.TRANSPARENT);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a bundle nothing is shown and customer stays null.
        if (null == savedInstanceState) {
            return;
        }

        if (savedInstanceState.containsKey("customer")) {
            customer = savedInstanceState.getParcelable("customer");
            showCustomer(customer);
        }
    }

    /**
     * 收到邀请客户事件后弹出客户信息框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InviteCustomerScanEvent message) {
        // Only events tagged TYPE_DETAIL_ADD open the info dialog; that is the typeSource this
        // screen sends when it starts the invite.
        if (message != null && message.getCode().equals("TYPE_DETAIL_ADD")){
            InviteCustomerInfoDialog.newInstance().setCancelableFlag(false)
                    .setScanData(message.getData())
                    .setModifyListener(new InviteCustomerInfoDialog.ModifyCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onModified(InviteCustomerModifyInfoResp respData,String inputPhone,String contactPerson) {
                            // Marks the customer authorized on screen only, leaving
                            // customer.wxPhoneAuthStatus as it was, and posts the string event
                            // "detail_update" for other subscribers.
                            tvStatus.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.COLOR_333333));
                            ivStatusArrow.setVisibility(View.INVISIBLE);
                            tvStatus.setText("已授权");
                            EventBus.getDefault().post("detail_update");
                            //展示手机号
                            String oldPhone = contactPhoneTv.getText().toString().trim();
                            if (TextUtils.isEmpty(oldPhone)) {
                                contactPhoneTv.setText(StringUtils.maskMiddle(inputPhone));
                            } else {
                                contactPhoneTv.setText(oldPhone + ";" + StringUtils.maskMiddle(inputPhone));
                            }

                            //展示联系人
                            if (respData !=null){
                                // nameTv changes from the customer name to the entered contact
                                // person, but only when a response object came back.
                                nameTv.setText(contactPerson);
                            }
                        }
        }).showIn(CustomerDetailActivity.this);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showCustomer(CustomerListResModel.CustomerResModel customer) {
        this.hideWaiting();
        collapsing.setTitle(customer.cusName);
        nameTv.setText(customer.cusName);
        numTv.setText("客户编号: " + customer.cusCode);
        expressNameTv.setText(customer.cusOperationEmployeeName);
        contactNameTv.setText(customer.contactPerson);
        contactAddressTv.setText(customer.cusAddress);

        // Same masking and ';' joining as the list rows; a null or empty array gives an empty
        // string, which disables the call button below.
        String[] phoneArray = customer.cusPhoneList;
        StringBuilder phoneNum = new StringBuilder();
        if (null == phoneArray || phoneArray.length == 0) {
            phoneNum.append("");
        } else if (phoneArray.length == 1) {
            phoneNum.append(StringUtils.maskMiddle(phoneArray[0]));
        }else {
            for (int i = 0; i < phoneArray.length - 1; i++) {
                phoneNum.append(StringUtils.maskMiddle(phoneArray[i])).append(";");
            }
            phoneNum.append(StringUtils.maskMiddle(phoneArray[phoneArray.length - 1]));
        }

        customer.cusPhone = phoneNum.toString();

        contactPhoneTv.setText(customer.cusPhone);
        // 判断是否可以打电话，如果客户电话为空，则不能打电话
        if (StringUtils.isNullOrEmpty(customer.cusPhone)) {
            callCustomerBtn.setSelected(false);
            callCustomerBtn.setClickable(false);
        } else {
            callCustomerBtn.setSelected(true);
            callCustomerBtn.setClickable(true);
            callCustomerBtn.setOnClickListener(callClickListener);
        }

        rlContact.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Toggles between GONE and VISIBLE; any state other than GONE, including
                // INVISIBLE, collapses the section.
                if (llContactInfo.getVisibility() == View.GONE) {
                    llContactInfo.setVisibility(View.VISIBLE);
                    ivContactArrow.setImageDrawable(ContextCompat.getDrawable(CustomerDetailActivity.this, R.drawable.icon_upward_arrow));
                } else {
                    llContactInfo.setVisibility(View.GONE);
                    ivContactArrow.setImageDrawable(ContextCompat.getDrawable(CustomerDetailActivity.this, R.drawable.icon_down_arrow));
                }
            }
        });

        // Same three-way mapping as the list row; the arrow is visible only for unauthorized, the
        // one state in which the invite row reacts.
        if (TextUtils.isEmpty(customer.wxPhoneAuthStatus)){
            tvStatus.setText("状态异常");
            tvStatus.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_red));
            ivStatusArrow.setVisibility(View.INVISIBLE);
        } else  if ("1".equals(customer.wxPhoneAuthStatus)){
            tvStatus.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(),R.color.COLOR_333333));
            ivStatusArrow.setVisibility(View.INVISIBLE);
            tvStatus.setText("已授权");
        }else {
            tvStatus.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_red));
            ivStatusArrow.setVisibility(View.VISIBLE);
            tvStatus.setText("未授权");
        }

        //邀请客户弹框
        rlInvite.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The check reads the label, not the model, so once onModified sets it to
                // authorized the row stops opening the invite.
                String status = tvStatus.getText().toString().trim();
                if (status.equals("未授权")){
                    MobclickAgent.onEvent(CustomerDetailActivity.this,"click_invite_customer");
                    Intent intent = new Intent(CustomerDetailActivity.this, InviteCustomerDialog.class);
                    intent.putExtra("",customer.cusCode);
                    // This typeSource is the code onMessageEvent accepts.
                    intent.putExtra("typeSource","TYPE_DETAIL_ADD");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
