/*
 * Lets a user pick one site or system and exchange it for a ticket. onCreate reads the auth token,
 * site list and user name from the launching intent. onConfirmSite builds a ChooseSiteReqModel
 * from the checked item for SiteListPresenter, whose callbacks hide the waiting view and pass the
 * ticket to the listener in UcLoginConfig. SiteAdapter keeps at most one item checked. In debug
 * mode, a footer row sends the intent's grant code straight to that listener.
 */
package com.test.sdklibrary.ui.siteList;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.test.sdklibrary.R;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.config.UcLoginConfig;
import com.test.sdklibrary.databinding.ActivityUcSiteListBinding;
import com.test.sdklibrary.databinding.ItemHeaderApplyAuthBinding;
import com.test.sdklibrary.net.model.request.ChooseSiteReqModel;
import com.test.sdklibrary.net.model.response.SiteItem;
import com.test.sdklibrary.ui.widget.WaitingView;

import java.util.ArrayList;
import java.util.List;

public class UcSiteListActivity extends AppCompatActivity implements SiteListContract.SiteListView {
    private ActivityUcSiteListBinding binding;
    private SiteListPresenter presenter;
    private WaitingView waitingView;
    private IWXAPI wxApi;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uc_site_list);
        presenter = new SiteListPresenter(this);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        String authToken = intent.getStringExtra("authToken");
        ArrayList<SiteItem> siteList = intent.getParcelableArrayListExtra("site_list");
        String userName = intent.getStringExtra("user_name");
        binding.tvUserName.setText(TextUtils.isEmpty(userName) ? "" : userName);
        wxApi = WXAPIFactory.createWXAPI(this, UcConstants.appSecret);
        // 将应用的appId注册到微信
        wxApi.registerApp(UcConstants.appSecret);
        waitingView = new WaitingView(this);
        // With no sites, debug mode still builds an adapter over the possibly null list and goes
        // on to add the footer; otherwise the no-system panel replaces the chooser, and the early
        // return leaves the choose button without a listener.
        if (siteList == null || siteList.isEmpty()) {
            if (UcConstants.debugMode) {
                binding.recycleView.setAdapter(new SiteAdapter(siteList));
            } else {
                binding.llChooseSystem.setVisibility(View.GONE);
                binding.llNoSystem.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            binding.recycleView.setAdapter(new SiteAdapter(siteList));
        }
        if (UcConstants.debugMode) {
            ItemHeaderApplyAuthBinding itemHeaderApplyAuthBinding = ItemHeaderApplyAuthBinding.inflate(LayoutInflater.from(this), null, false);
            binding.recycleView.addFooterView(itemHeaderApplyAuthBinding.getRoot());
            // The footer label falls back to a fixed unknown-app title when appChannel is empty.
            if (TextUtils.isEmpty(UcConstants.appChannel)) {
                itemHeaderApplyAuthBinding.tvName.setText("【未知应用】申请业务系统新用户授权");
            } else {
                itemHeaderApplyAuthBinding.tvName.setText("【" + UcConstants.appChannel + "】申请业务系统新用户授权");
            }
            itemHeaderApplyAuthBinding.llRoot.setOnClickListener(v -> {
                if (UcLoginConfig.getInstance().ticketListener != null) {
                    // The grant code is read from the intent when the footer is clicked, and it is
                    // passed to the listener in place of a ticket, without any site being chosen.
                    String grantCode = intent.getStringExtra("grant_code");
                    if (TextUtils.isEmpty(grantCode)) {
                        Toast.makeText(this, "grant code is empty～", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    UcLoginConfig.getInstance().ticketListener.onTicketResponse(grantCode, this);
                } else {
                    Toast.makeText(this, "请设置setOnTicketResponseListener", Toast.LENGTH_SHORT).show();
                }
            });
        }
        binding.btnChoose.setOnClickListener(v -> onConfirmSite(siteList, authToken, v));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onConfirmSite(ArrayList<SiteItem> siteList, String authToken, View v) {
        ChooseSiteReqModel reqModel = new ChooseSiteReqModel();
        // The list can be missing when only the apply-auth footer is shown
        if (siteList != null) {
            // primaryKey is preferred, and otherwise the id is sent as text; onSiteChecked keeps
            // at most one item checked, so at most one value is set here.
            for (SiteItem siteItem : siteList) {
                if (siteItem.isChecked) {
                    if (!TextUtils.isEmpty(siteItem.primaryKey)) {
                        reqModel.chosenAuth = siteItem.primaryKey;
                    } else {
                        reqModel.chosenAuth = String.valueOf(siteItem.id);
                    }
                }
            }
        }
        // With nothing checked, chosenAuth stays empty, so no request is sent and the waiting view
        // is not shown.
        if (TextUtils.isEmpty(reqModel.chosenAuth)) {
            Toast.makeText(this, "请先选择系统～", Toast.LENGTH_SHORT).show();
            return;
        }
        reqModel.authToken = authToken;
        // The waiting view shown next is hidden only by one of the two presenter callbacks.
        reqModel.appName = UcConstants.appId;
        //提交并获取ticket
        showWaiting();
        presenter.chooseSite(reqModel);
    }

    @Override
    public void onTicketReceived(String ticket) {
        hideWaiting();
        // The ticket reaches the host only through the UcLoginConfig ticketListener; with no
        // listener, or with an empty ticket, the user sees a toast and stays on this screen.
        if (UcLoginConfig.getInstance().ticketListener != null) {
            if (!TextUtils.isEmpty(ticket)) {
                UcLoginConfig.getInstance().ticketListener.onTicketResponse(ticket, this);
            } else {
                Toast.makeText(this, "ticket为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请设置setOnTicketResponseListener", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSiteError(String errorCode, String msg) {
        hideWaiting();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The message is shown for every error, and only error code 40003, compared as a string,
        // also closes the screen.
        if (TextUtils.equals(errorCode, String.valueOf(40003))) {
            finish();
        }
    }

    private void showWaiting() {
        waitingView.show();
    }

    private void hideWaiting() {
        waitingView.dismiss();
    }

    /**
     * Works on the same list object that onConfirmSite receives, so the isChecked changes made
     * here are what the confirm step reads.
     */
    static class SiteAdapter extends BaseAdapter {

        List<SiteItem> items;

        public SiteAdapter(List<SiteItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getSiteItem(position);
        }

        public SiteItem getSiteItem(int position) {
            // Returns null instead of throwing for a missing list or an out-of-range position;
            // getView indexes items directly without this check.
            return items == null || items.isEmpty() || position < 0 || position >= items.size() ? null : items.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SiteItem siteItem = items.get(position);
            if (siteItem == null) {
                return null;
            }
            SiteViewHolder siteViewHolder = null;
            // A new row inflates the layout and stores its holder in the view tag, and a recycled
            // row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uc_site, parent, false);
                siteViewHolder = new SiteViewHolder(convertView);
                convertView.setTag(siteViewHolder);
            } else {
                siteViewHolder = (SiteViewHolder) convertView.getTag();
            }
            // Items without a primaryKey show the owner site name and employee code; items with
            // one show the nick name and hide the code; empty fields are shown blank.
            if (TextUtils.isEmpty(siteItem.primaryKey)) {
                siteViewHolder.nameView.setText(TextUtils.isEmpty(siteItem.ownerSiteName) ? "" : siteItem.ownerSiteName);
                siteViewHolder.codeView.setText(TextUtils.isEmpty(siteItem.employeeCode) ? "" : siteItem.employeeCode);
                siteViewHolder.codeView.setVisibility(View.VISIBLE);
            } else {
                siteViewHolder.nameView.setText(TextUtils.isEmpty(siteItem.nickName) ? "" : siteItem.nickName);
                siteViewHolder.codeView.setVisibility(View.GONE);
            }
            // The listener is set again on every bind so that a recycled checkbox toggles the item
            // now shown, and setChecked then restores that item's state.
            siteViewHolder.checkBox.setOnClickListener(v -> onSiteChecked(siteItem, v));
            siteViewHolder.checkBox.setChecked(siteItem.isChecked);

            return convertView;
        }

        private void onSiteChecked(SiteItem siteItem, View v) {
            // Single selection: all items are cleared and the tapped one gets the opposite of its
            // old state, so tapping the checked item leaves none checked and tapping another moves
            // the check to it.
            boolean checked = siteItem.isChecked;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isChecked = false;
            }
            siteItem.isChecked = !checked;
            notifyDataSetChanged();
        }

        /**
         * Holds the row views only; it is kept in the view tag and not used by a RecyclerView.
         */
        class SiteViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            TextView nameView;
            TextView codeView;


            public SiteViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                codeView = itemView.findViewById(R.id.tv_code);
                checkBox = itemView.findViewById(R.id.cb_select);
            }
        }
    }
}
