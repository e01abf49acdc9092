/*
 * Shows the user's deliver order records in a pull-to-refresh list, lets the user cancel eligible
 * ones, and opens AddDeliverOrderActivity to create one. Data comes from SiteListPresenter: a pull
 * or autoRefresh calls load, and the presenter answers with showSiteList, which replaces the
 * adapter data and ends the refresh animation. Cancelling goes from a reason dialog to showWaiting
 * and presenter.cancelOrder. A successful cancel calls refreshList, which triggers another
 * autoRefresh. A BooleanEvent posted on the EventBus with a true flag also reloads the list.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.databinding.ActivityDeliverOrderBinding;
import com.ixvoro.android.zcjb.databinding.ItemDeliverOrderRecordBinding;
import com.ixvoro.android.zcjb.event.BooleanEvent;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderedSiteListResp;
import com.ixvoro.android.zcjb.util.DateUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverOrderActivity extends BaseActivity implements SiteListContract.SiteListView {
    protected ActivityDeliverOrderBinding binding;
    /**
     * Created in onCreate before initView and initEvents, because the autoRefresh in initEvents
     * reaches onRefresh, which uses it.
     */
    private SiteListPresenter listPresenter;
    /**
     * Holds the list rows; showSiteList replaces its data, and the empty layout set below is shown
     * when there are no rows.
     */
    private BindingAdapter<ItemDeliverOrderRecordBinding, DeliverOrderedSiteListResp.VoListDTO> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_order);
        setContentView(binding.getRoot());
        listPresenter=new SiteListPresenter(this);
        initView();
        initEvents();
    }

    private void initView() {
        binding.toolbar.setTitle("交件预约");
        setupToolbar(binding.toolbar);
        // Registered here so refreshListData receives BooleanEvent posts while this activity
        // exists.
        EventBus.getDefault().register(this);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BindingAdapter<ItemDeliverOrderRecordBinding, DeliverOrderedSiteListResp.VoListDTO>(R.layout.item_deliver_order_record) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(ItemDeliverOrderRecordBinding binding, int position) {
                bindRecord(binding, position);
            }


            @SuppressLint("SetTextI18n")
            public void bindRecord(ItemDeliverOrderRecordBinding binding,  int position) {
                // A null element returns early, so the recycled row keeps whatever texts and
                // visibilities it was bound with last.
                DeliverOrderedSiteListResp.VoListDTO item = (DeliverOrderedSiteListResp.VoListDTO) getItem(position);
                if (item == null) {
                    return;
                }

                // Driver and car lines read as name[phone] and name[style]; a null field is
                // printed as the text null by string concatenation.
                binding.tvDriver.setText(item.getDriverName() + "[" + item.getDriverTel() + "]");
                binding.tvCar.setText(item.getCarName() + "[" + item.getCarStyle() + "]");
                binding.tvRequireTime.setText(item.getRequireTime());
                binding.layoutRequireTime.setVisibility(View.VISIBLE);
                binding.tvCenter.setText(item.getCenterName());
                // Known status codes map to fixed Chinese labels; any unknown code is shown as the
                // raw code text.
                switch (item.getStatus()) {
                    case "UNSTART":
                        binding.tvStatus.setText("未开始");
                        break;
                    case "UNARRIVEL":
                        binding.tvStatus.setText("未到分拨");
                        break;
                    case "INHANDLE":
                        binding.tvStatus.setText("处理中");
                        break;
                    case "COMPLETE":
                        binding.tvStatus.setText("已完成");
                        break;
                    case "SITE_OFF":
                        binding.tvStatus.setText("站点取消");
                        break;
                    case "DRIVER_OFF":
                        binding.tvStatus.setText("司机中止");
                        break;
                    case "AUTO_TIMEOUT":
                        binding.tvStatus.setText("超时自动完成");
                        break;
                    default:
                        binding.tvStatus.setText(item.getStatus());
                        break;
                }


                // sendDate must be in yyyy-MM-dd form; it is parsed to a Date and reformatted with
                // DateUtils.dateFormat, and a parse failure shows a fixed placeholder text
                // instead.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = sdf1.parse(item.getSendDate());
                    binding.tvSendDate.setText(DateUtils.formatOrZero(date1, DateUtils.dateFormat));
                } catch (ParseException e) {
                    e.printStackTrace();
                    binding.tvSendDate.setText("异常时间");
                }


                // Only orders that have not reached the center yet can be cancelled
                if ("UNSTART".equals(item.getStatus()) || "UNARRIVEL".equals(item.getStatus())) {
                    binding.btnCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.btnCancel.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind, so a recycled row always cancels the
                // item captured by its latest bind.
                binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        cancelOrder(item);
                    }
                });

                // getLate returns a Boolean object, so null counts as not late and the marker
                // shows only for an explicit true.
                if (item.getLate() != null&&item.getLate()){
                    binding.ivLate.setVisibility(View.VISIBLE);
                }else {
                    binding.ivLate.setVisibility(View.GONE);
                }
            }

        }.setLoadMoreEnabled(false);

        // The empty layout's iv_empty image is made visible each time the empty view is bound.
        adapter.setEmptyView(R.layout.empty_view, new BindingAdapter.EmptyCallback() {
            @Override
            public void onBind(ViewDataBinding binding) {
                ImageView ivEmpty = binding.getRoot().findViewById(R.id.iv_empty);
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
        binding.recordList.setAdapter(adapter);
    }

    private void cancelOrder(DeliverOrderedSiteListResp.VoListDTO item) {
        CancelDeliverOrderDialog.newInstance()
                .setReasonListener(new CancelDeliverOrderDialog.ReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {
                        // The chosen reason is written onto the same item object that is then
                        // sent, so the cancel request carries it.
                        item.setCancelReason(reason);
                        // Shows the waiting indicator; SiteListPresenter.cancelOrder hides it
                        // again through hideLoading on both success and failure.
                        resetState();
                        listPresenter.cancelOrder(item);
                    }
                }).showIn(this);
    }



    private void initEvents() {
        binding.addButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityStack.jump().setTarget(AddDeliverOrderActivity.class).start();
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // autoRefresh starts the refresh animation and fires the listener set above, so the list
        // loads once on open without a manual pull.
        binding.refreshLayout.autoRefresh();
    }



    /**
     * Every refresh, manual or automatic, reloads the whole list through the presenter.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        listPresenter.load();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void refreshList() {
        // Called after a successful cancel; it goes through autoRefresh so the spinner shows while
        // the list reloads.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread; only an event whose flag is true reloads, and it calls load
     * directly without starting the refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListData(BooleanEvent event) {
        if (event != null && event.getFlag()) {
            listPresenter.load();
        }
    }

    public void resetState() {
        showWaiting();
    }

    @Override
    public void hideLoading() {
        hideWaiting();
    }


    @Override
    public void showSiteList(List<DeliverOrderedSiteListResp.VoListDTO> items) {
        // The presenter always passes a non-null list, empty on failure or when there is no data,
        // so finishRefresh below also runs on those paths.
        adapter.setData(false, items);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listPresenter.release();

    }
}
