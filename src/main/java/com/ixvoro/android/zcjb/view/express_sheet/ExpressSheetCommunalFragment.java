/*
 * Shows a refreshable list of remaining counts for one sheet type, chosen by the "sheet_type"
 * argument. On view creation it reads that argument, wires the refresh layout and RecyclerView,
 * creates the presenter and starts an automatic refresh. Each refresh asks the presenter for the
 * counts of that type. The presenter answers through showSheetCount, which ends the refresh
 * animation and hands the returned items to the adapter.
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
import com.ixvoro.android.zcjb.databinding.FragmentExpressSheetCommunalBinding;
import com.ixvoro.android.zcjb.databinding.ItemFragmentExpressSheetCommunalBinding;
import com.ixvoro.android.zcjb.model.bean.response.SheetCountDetailResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCommunalContract.ExpressSheetCommunalPresenter;
import com.ixvoro.android.zcjb.view.express_sheet.ExpressSheetCommunalContract.ExpressSheetCommunalView;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExpressSheetCommunalFragment extends BaseFragment implements ExpressSheetCommunalView {
    /**
     * This default is kept only when the fragment has no arguments bundle, because any bundle
     * replaces it with its "sheet_type" value.
     */
    private String sheetType = "site";

    private FragmentExpressSheetCommunalBinding binding;
    private ExpressSheetCommunalPresenter presenter;

    private BindingAdapter<ItemFragmentExpressSheetCommunalBinding, SheetCountDetailResModel.Item> adapter
            = new BindingAdapter<ItemFragmentExpressSheetCommunalBinding, SheetCountDetailResModel.Item>(R.layout.item_fragment_express_sheet_communal) {
        @Override
        public void bindItem(ItemFragmentExpressSheetCommunalBinding binding, int position) {
            SheetCountDetailResModel.Item model = getItem(position);
            // A null item skips binding entirely, including the click listener.
            if (model == null) return;

            binding.txtCount.setText(String.valueOf(model.remainNum));
            binding.txtName.setText(model.name);
            // The listener is set on every bind and replaces the one left by the row's previous
            // item.
            binding.txtName.setOnClickListener(view -> onNameClick(binding, view));
        }

        private void onNameClick(ItemFragmentExpressSheetCommunalBinding binding, View view) {
            // Reads the text the row currently displays rather than the item. An empty name shows
            // no toast.
            String name = binding.txtName.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                ToastUtil.show(name);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExpressSheetCommunalBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Left empty, because loading here runs through the refresh layout instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            sheetType = bundle.getString("sheet_type");
        }

        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> refresh(refreshLayout));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The presenter is created before autoRefresh, so the refresh listener finds it set when
        // it calls the presenter.
        presenter = new ExpressSheetCommunalPresenterImpl(this);

        binding.refreshLayout.autoRefresh();
    }

    private void refresh(RefreshLayout refreshLayout) {
        loadSheetCount();
    }

    private void loadSheetCount() {
        presenter.loadSheetCount(sheetType);
    }

    @Override
    public void showSheetCount(SheetCountDetailResModel model) {
        // The refresh animation ends first, whatever the response holds.
        binding.refreshLayout.finishRefresh();

        // A null model and a model without voList both hand null to the adapter. The first
        // argument is false in every case.
        if (model != null && model.voList != null) {
            adapter.setData(false, model.voList);
        } else {
            adapter.setData(false, null);
        }
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }
}
