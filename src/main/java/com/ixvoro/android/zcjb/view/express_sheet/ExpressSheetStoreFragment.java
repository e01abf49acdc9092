/*
 * Shows remaining counts for stores in two lists, pdd and CaiNiao, with two tab views choosing
 * which list the RecyclerView displays. The fragment owns both lists and the selected index. The
 * presenter's loadStoreData answers through showData, which refills both lists and redraws the
 * selected one, so switching tabs later needs no new request. A refresh, started automatically
 * once the view exists and again on each pull, is the only path that reaches the presenter.
 */
package com.ixvoro.android.zcjb.view.express_sheet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.FragmentExpressSheetStoreBinding;
import com.ixvoro.android.zcjb.databinding.ItemFragmentExpressSheetStoreBinding;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountStoreDetailResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetStoreContract.ExpressSheetStorePresenter;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetStoreContract.ExpressSheetStoreView;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressSheetStoreFragment extends BaseFragment implements ExpressSheetStoreView {
    private FragmentExpressSheetStoreBinding binding;
    private ExpressSheetStorePresenter presenter;

    /**
     * Both lists are owned here and reused. showData clears and refills them in place, and showTab
     * hands these same list objects to the adapter.
     */
    private List<SheetCountStoreDetailResModel.Item> pddList = new ArrayList<>();
    private List<SheetCountStoreDetailResModel.Item> caiNiaoList = new ArrayList<>();
    /**
     * 0 selects the pdd list and 1 the CaiNiao list. The value is kept across refreshes, so new
     * data lands in the tab the user picked.
     */
    private int tabIndex = 0;

    BindingAdapter<ItemFragmentExpressSheetStoreBinding, SheetCountStoreDetailResModel.Item> adapter
            = new BindingAdapter<ItemFragmentExpressSheetStoreBinding, SheetCountStoreDetailResModel.Item>(R.layout.item_fragment_express_sheet_store) {
        @Override
        public void onBindItem(ItemFragmentExpressSheetStoreBinding binding, int position) {
            SheetCountStoreDetailResModel.Item model = getItem(position);
            // A null item skips binding, listeners included.
            if (model == null) return;

            binding.txtCount.setText(String.valueOf(model.remainNum));
            binding.txtName.setText(model.shopName);
            binding.txtCusName.setText(model.shopCusName);

            // The listeners are replaced on every bind, so a recycled row toasts the texts it
            // currently shows.
            binding.txtName.setOnClickListener(view -> onShopNameClick(binding, view));
            binding.txtCusName.setOnClickListener(view -> onCusNameClick(binding, view));
        }

        private static void onShopNameClick(ItemFragmentExpressSheetStoreBinding binding, View view) {
            // Reads the displayed text, so the toast shows the bound shop name. An empty text
            // shows no toast.
            String name = binding.txtName.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                ToastUtil.show(name);
            }
        }

        private static void onCusNameClick(ItemFragmentExpressSheetStoreBinding binding, View view) {
            String name = binding.txtCusName.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                ToastUtil.show(name);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExpressSheetStoreBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Left empty, because loading runs only through the refresh listener.
     */
    @Override
    public void fetchData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created before autoRefresh, so the refresh callback finds it set when
        // it reaches the presenter through loadData.
        presenter = new ExpressSheetStorePresenterImpl(this);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        binding.pddTab.setOnClickListener(tab -> onPddTabClick(tab));
        binding.caiNiaoTab.setOnClickListener(tab -> onCaiNiaoTabClick(tab));

        binding.refreshLayout.autoRefresh();
        // Marks the tab for tabIndex as selected before any data arrives. On first creation this
        // is the pdd tab with its still empty list.
        showTab(tabIndex);
    }

    private void refresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void onPddTabClick(View view) {
        tabIndex = 0;
        showTab(tabIndex);
    }

    private void onCaiNiaoTabClick(View view) {
        tabIndex = 1;
        showTab(tabIndex);
    }

    // Index 0 lists the pdd stores, any other index the CaiNiao stores
    private void showTab(int index) {
        if (index == 0) {
            binding.pddTab.setSelected(true);
            binding.caiNiaoTab.setSelected(false);
            // Exactly one of the two tab views is marked selected at a time.
            adapter.setData(false, pddList);
        } else {
            binding.pddTab.setSelected(false);
            binding.caiNiaoTab.setSelected(true);
            adapter.setData(false, caiNiaoList);
        }
    }

    private void loadData() {
        presenter.loadStoreData();
    }

    @Override
    public void showData(SheetCountStoreDetailResModel model) {
        // The refresh animation ends first on every response, null included.
        binding.refreshLayout.finishRefresh();

        // Both lists are cleared even when the model is null, so a null response empties both
        // tabs. A list missing from the model empties only its own tab.
        pddList.clear();
        caiNiaoList.clear();
        if (model != null) {
            if (model.pddVoList != null) {
                pddList.addAll(model.pddVoList);
            }
            if (model.caiNiaoVoList != null) {
                caiNiaoList.addAll(model.caiNiaoVoList);
            }
        }
        // Redraws whichever tab is selected. With tabIndex 1, the freshly filled CaiNiao list is
        // shown and the pdd data waits until its tab is tapped.
        showTab(tabIndex);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }
}
