/*
 * Shows the user's delivery appointments in a pull-to-refresh list, lets them cancel those not yet
 * handled, and opens the screen for adding one. The activity acts as the view for
 * DeliverOrderPresenter2: refreshing asks the presenter to load, and the presenter answers through
 * showList or onLoadFailed. Cancelling picks a reason in a dialog, stores it on the item and hands
 * the item to the presenter. An OrderSubmitEvent posted on the event bus can also trigger a
 * reload.
 */
package com.ixvoro.android.zcjb.view.deliverOrder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.ActivityDeliverOrderBinding;
import com.ixvoro.android.zcjb.databinding.ItemDeliverOrderRecordBinding;
import com.ixvoro.android.zcjb.event.OrderSubmitEvent;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderedSiteListResp;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.DateUtils;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.deliverOrder.contract.DeliverOrderView;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverOrderActivity extends BaseActivity implements DeliverOrderView {

    protected ActivityDeliverOrderBinding binding;

    /**
     * Each row binds one VoListDTO from the list last passed to showList.
     */
    private BindingAdapter<ItemDeliverOrderRecordBinding, DeliverOrderedSiteListResp.VoListDTO> adapter;

    private DeliverOrderPresenter2 presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_order);
        setContentView(binding.getRoot());
        // The presenter must exist before initListeners runs, because autoRefresh there leads
        // straight into onRefresh, which calls presenter.loadList.
        presenter = new DeliverOrderPresenter2(this);
        initView();
        initListeners();
    }

    private void initView() {
        binding.toolbar.setTitle("交件预约");
        setupToolbar(binding.toolbar);

        // Registering here lets refreshListData receive OrderSubmitEvent posts while this screen
        // exists.
        EventBus.getDefault().register(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BindingAdapter<ItemDeliverOrderRecordBinding, DeliverOrderedSiteListResp.VoListDTO>(R.layout.item_deliver_order_record) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(ItemDeliverOrderRecordBinding itemBinding, int position) {
                // A null item leaves the row's views as they were and skips binding.
                final DeliverOrderedSiteListResp.VoListDTO item = getItem(position);
                if (item == null)
                    return;

                itemBinding.tvDriver.setText(item.getDriverName() + "[" + item.getDriverTel() + "]");
                itemBinding.tvCar.setText(item.getCarName() + "[" + item.getCarStyle() + "]");
                itemBinding.tvRequireTime.setText(item.getRequireTime());
                itemBinding.layoutRequireTime.setVisibility(View.VISIBLE);
                itemBinding.tvCenterName.setText(item.getCenterName());
                // Known status codes get a display label; any other code is shown as its raw text,
                // so a new backend status still appears.
                switch (item.getStatus()) {
                    case "UNSTART":
                        itemBinding.tvStatus.setText("未开始");
                        break;
                    case "UNARRIVEL":
                        itemBinding.tvStatus.setText("未到分拨");
                        break;
                    case "INHANDLE":
                        itemBinding.tvStatus.setText("处理中");
                        break;
                    case "COMPLETE":
                        itemBinding.tvStatus.setText("已完成");
                        break;
                    case "SITE_OFF":
                        itemBinding.tvStatus.setText("站点取消");
                        break;
                    case "DRIVER_OFF":
                        itemBinding.tvStatus.setText("司机中止");
                        break;
                    case "AUTO_TIMEOUT":
                        itemBinding.tvStatus.setText("超时自动完成");
                        break;
                    default:
                        itemBinding.tvStatus.setText(item.getStatus());
                        break;
                }
                // The send date is read as year-month-day and redisplayed in
                // DateUtils.DISPLAY_DATE_FORMAT; if parsing fails, the row shows a fallback label
                // instead of stopping the bind.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                try {
                    date = simpleDateFormat.parse(item.getSendDate());
                    itemBinding.tvSendDate.setText(DateUtils.format(date, DateUtils.DISPLAY_DATE_FORMAT));
                } catch (ParseException parseException) {
                    parseException.printStackTrace();
                    itemBinding.tvSendDate.setText("异常时间");
                }
                // only orders that have not been handled yet can be cancelled
                if ("UNSTART".equals(item.getStatus()) || "UNARRIVEL".equals(item.getStatus())) {
                    itemBinding.btnCancel.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.btnCancel.setVisibility(View.GONE);
                }
                // The listener is replaced on each bind, so a recycled row always cancels the item
                // it currently shows, not the one it showed before.
                itemBinding.btnCancel.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showCancelDialog(item);
                    }
                });
                // getLate returns a Boolean, so null counts as not late, just like false.
                if (item.getLate() != null && item.getLate()) {
                    itemBinding.lateTag.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.lateTag.setVisibility(View.GONE);
                }
            }
        }.setLoadMoreEnabled(false);
        // When the list is empty, this layout is shown with its image made visible.
        adapter.setEmptyView(R.layout.empty_view, new BindingAdapter.OnEmptyViewBindListener() {
            @Override
            public void onEmptyViewBind(ViewDataBinding binding) {
                ImageView ivEmpty = binding.getRoot().findViewById(R.id.iv_empty);
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The chosen reason is written onto the item before it goes to the presenter, so the cancel
     * request carries it; the waiting indicator stays up until hideLoading is called.
     */
    private void showCancelDialog(DeliverOrderedSiteListResp.VoListDTO item) {
        CancelDeliverOrderDialog.newInstance().setListener(new CancelDeliverOrderDialog.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(String reason) {
                item.setCancelReason(reason);
                showLoading();
                presenter.cancelOrder(item);
            }
        }).show(this);
    }

    private void initListeners() {
        binding.btnAdd.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityNavigator.getInstance()
                        .to(AddDeliverOrderActivity.class)
                        .start();
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Starting the refresh programmatically runs onRefresh, so the first load happens without
        // the user pulling.
        binding.refreshLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadList();
    }

    @Override
    public void onLoadFailed() {
        // Passing false ends the refresh animation and marks the refresh as failed; the list keeps
        // its previous rows.
        binding.refreshLayout.finishRefresh(false);
    }

    public void showLoading() {
        showWaiting();
    }

    @Override
    public void hideLoading() {
        hideWaiting();
    }

    @Override
    public void reload() {

    }

    @Override
    public void showList(List<DeliverOrderedSiteListResp.VoListDTO> list) {
        // The adapter's data is set before the refresh indicator is stopped, so the new rows are
        // in place when the spinner disappears.
        adapter.setData(false, list);
        binding.refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(OrderSubmitEvent event) {
        // Only events that ask for a refresh reload the list; the handler runs on the main thread
        // because of ThreadMode.MAIN.
        if (event != null && event.shouldRefresh()) {
            presenter.loadList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here keeps the presenter from calling back into a destroyed activity.
        presenter.detach();
    }
}
