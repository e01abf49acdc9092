/*
 * Shows per-shop remaining sheet counts split across two tabs, both filled from a single presenter
 * response. A refresh asks the presenter for store detail. showStoreDetail then refills both lists
 * in place and redraws whichever tab selectedTab names, so the visible tab survives a reload. Tab
 * clicks only change which list the adapter shows, without loading anything. Tapping a row's shop
 * name or customer name shows that text in a toast.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.databinding.FragmentExpressSheetStoreBinding;
import com.ixvoro.android.zcjb.databinding.ItemFragmentExpressSheetStoreBinding;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountStoreDetailResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpressSheetStoreFragment extends BaseFragment implements SheetCountContract.View {

    private FragmentExpressSheetStoreBinding storeBinding;
    private SheetCountContract.Presenter presenter;

    /**
     * Both lists live as long as the fragment and are refilled in place, so switchTab always hands
     * the adapter the same two list objects.
     */
    private List<SheetCountStoreDetailResModel.Item> pddList = new ArrayList<>();
    private List<SheetCountStoreDetailResModel.Item> caiNiaoList = new ArrayList<>();
    /**
     * 0 selects caiNiaoList with primaryText marked; any other value selects pddList with
     * secondaryText marked.
     */
    private int selectedTab = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        storeBinding = FragmentExpressSheetStoreBinding.inflate(inflater);
        return storeBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before autoRefresh below, since the refresh listener reaches
        // presenter.loadStoreDetail.
        presenter = new SheetCountPresenter(this);

        storeBinding.smartRefresh.setOnRefreshListener(refreshLayout -> reloadFromFirstPage(refreshLayout));
        storeBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is a field initializer, so it is already built when the view is created.
        storeBinding.recyclerView.setAdapter(adapter);

        storeBinding.primaryText.setOnClickListener(this::onCainiaoTabClicked);
        storeBinding.secondaryText.setOnClickListener(this::onPddTabClicked);

        storeBinding.smartRefresh.autoRefresh();
        // The selected tab is drawn immediately, still with an empty list, before the first
        // response arrives.
        switchTab(selectedTab);
    }

    private void reloadFromFirstPage(RefreshLayout refreshLayout) {
        tryLoad();
    }


    private void onCainiaoTabClicked(View v) {
        selectedTab = 0;
        switchTab(selectedTab);
    }

    private void onPddTabClicked(View v) {
        selectedTab = 1;
        switchTab(selectedTab);
    }

    /**
     * Both texts are set on every switch so that only one tab stays selected.
     */
    private void switchTab(int selectedTab) {
        if (selectedTab == 0) {
            storeBinding.primaryText.setSelected(true);
            storeBinding.secondaryText.setSelected(false);
            adapter.setData(false, caiNiaoList);
        } else {
            storeBinding.primaryText.setSelected(false);
            storeBinding.secondaryText.setSelected(true);
            adapter.setData(false, pddList);
        }
    }

    /**
     * Row adapter for item_fragment_express_sheet_store; bindItem casts the generic binding to
     * this layout's binding type.
     */
    BindingAdapter<ItemFragmentExpressSheetStoreBinding, SheetCountStoreDetailResModel.Item> adapter = new BindingAdapter(R.layout.item_fragment_express_sheet_store) {
        @Override
        public void bindItem(ViewDataBinding binding, int position) {
            bindStoreItem((ItemFragmentExpressSheetStoreBinding) binding, position);
        }

        public void bindStoreItem(ItemFragmentExpressSheetStoreBinding binding, int position) {
            // A null item returns early, so the row keeps whatever a previous bind put there.
            SheetCountStoreDetailResModel.Item item = (SheetCountStoreDetailResModel.Item) getItem(position);
            if (item == null)
                return;

            // The int is converted to a String because setText with an int would be read as a
            // resource id.
            binding.remainNumText.setText((String.valueOf(item.remainNum)));
            binding.shopNameText.setText(item.shopName);
            binding.shopCusNameText.setText(item.shopCusName);

            // Listeners are set on every bind, replacing those left on a recycled row.
            binding.shopNameText.setOnClickListener(v -> copyStoreName(binding, v));
            binding.shopCusNameText.setOnClickListener(v -> copyClientName(binding, v));
        }

        private void copyStoreName(ItemFragmentExpressSheetStoreBinding binding, View v) {
            // Reads the text currently displayed and shows it as a toast only if it is non-empty;
            // nothing is written to the clipboard.
            String content = binding.shopNameText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                AppUtils.showToast(content);
            }
        }

        private void copyClientName(ItemFragmentExpressSheetStoreBinding binding, View v) {
            String content = binding.shopCusNameText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                AppUtils.showToast(content);
            }
        }
    };

    private void tryLoad() {
        presenter.loadStoreDetail();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showStoreDetail(SheetCountStoreDetailResModel response) {
        // Only refresh is finished because this screen sets no load-more listener.
        storeBinding.smartRefresh.finishRefresh();

        // Both lists are cleared even when the response is null, so a null response leaves both
        // tabs empty.
        pddList.clear();
        caiNiaoList.clear();
        if (response != null) {
            if (response.pddVoList != null) {
                pddList.addAll(response.pddVoList);
            }
            if (response.caiNiaoVoList != null) {
                caiNiaoList.addAll(response.caiNiaoVoList);
            }
        }
        // Redraws the tab the user had selected before the reload.
        switchTab(selectedTab);
    }

    @Override
    public Context getContext2() {
        // Plain wrapper around getContext for the contract; it is null while the fragment is
        // detached.
        return getContext();
    }
}
