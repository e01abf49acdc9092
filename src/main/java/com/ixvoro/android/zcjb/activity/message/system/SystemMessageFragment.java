/*
 * Lists system notices from the last three months, 50 per page, in a pull-to-refresh list.
 * Pull-to-refresh resets page to 1 and load-more increments it. Both then call tryLoad, whose
 * request the presenter answers through showMessages or showError. Tapping an item whose
 * jumpMethod is the material-apply type shows a waiting indicator and requests that apply's
 * detail; showApplyDetail or showError then hides the indicator. refresh() lets the hosting pager
 * start the same auto-refresh.
 */
package com.ixvoro.android.zcjb.activity.message.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.goodsApply.applyDetail.GoodsApplyDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.activity.message.Refreshable;
import com.ixvoro.android.zcjb.databinding.FragmentSysMessageBinding;
import com.ixvoro.android.zcjb.databinding.LayoutSystemMessageItemBinding;
import com.ixvoro.android.zcjb.model.bean.request.GoodsApplyDetailReq;
import com.ixvoro.android.zcjb.model.bean.request.SystemMessageReqModel;
import com.ixvoro.android.zcjb.model.bean.response.GoodsApplyDetailResp;
import com.ixvoro.android.zcjb.model.bean.response.MaterialApplyVO;
import com.ixvoro.android.zcjb.model.bean.response.SystemMessageResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.joda.time.DateTime;

public class SystemMessageFragment extends BaseFragment implements Refreshable, SystemMessageContract.View {

  private FragmentSysMessageBinding binding;
  private SystemMessagePresenter presenter;
  /**
   * 1-based page number shared by the listener, tryLoad, showMessages and showError; showError
   * rolls it back when a load-more fails.
   */
  private int page = 1;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentSysMessageBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter must exist before autoRefresh below, because the resulting onRefresh calls
    // tryLoad, which uses it.
    presenter = new SystemMessagePresenter(this);

    // Load-more stays off until a response shows more rows than the pages loaded so far.
    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request is sent; showError decrements it again if this load
        // fails.
        page++;
        tryLoad();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        tryLoad();
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    binding.recyclerView.setAdapter(adapter);

    // The first load uses the same onRefresh path, so it always starts with page 1.
    binding.refreshLayout.autoRefresh();
  }

  private void tryLoad() {
    SystemMessageReqModel reqModel = new SystemMessageReqModel();
    reqModel.current = page;
    // This size must match the 50 used in showMessages to decide whether more pages exist.
    reqModel.size = 50;
    reqModel.endRecTime = ChartDataUtils.endOfDay(DateTime.now());
    // The window runs from the start of the day three months back to the end of today, recomputed
    // on every load.
    reqModel.beginRecTime = ChartDataUtils.startOfDay(DateTime.now().minusMonths(3));
    presenter.requestMessages(reqModel);
  }

  /**
   * The adapter is raw, so the overrides below cast the binding and item to their concrete types.
   */
  BindingAdapter<LayoutSystemMessageItemBinding, SystemMessageResModel.Item> adapter = new BindingAdapter(R.layout.layout_system_message_item) {

    @Override
    public void onItemClick(ViewDataBinding data, int position) {
      handleItemClick((LayoutSystemMessageItemBinding) data, position);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindItem(ViewDataBinding data, int position) {
      bindItem((LayoutSystemMessageItemBinding) data, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(LayoutSystemMessageItemBinding binding, int position) {
      SystemMessageResModel.Item item = (SystemMessageResModel.Item) getItem(position);
      if (null == item) return;
      if (TextUtils.isEmpty(item.topic)) {
        binding.tvTopic.setText("----");
      } else {
        binding.tvTopic.setText(item.topic);
      }
      if (item.recTime == null) {
        binding.tvTime.setText("----");
      } else {
        binding.tvTime.setText(item.recTime.toString("yyyy-MM-dd HH:mm:ss"));
      }
      if (TextUtils.isEmpty(item.content)) {
        binding.tvContent.setText("----");
      } else {
        binding.tvContent.setText(item.content);
      }
      // The detail button appears only for the same jumpMethod that handleItemClick acts on.
      if ("MATERIAL_APPLY_DETAIL".equals(item.jumpMethod)) {
        binding.btnDetail.setVisibility(View.VISIBLE);
      } else {
        binding.btnDetail.setVisibility(View.GONE);
      }
    }

    public void handleItemClick(LayoutSystemMessageItemBinding binding, int position) {
      super.onItemClick(binding, position);
      SystemMessageResModel.Item item = (SystemMessageResModel.Item) getItem(position);
      if (null == item) return;
      if ("MATERIAL_APPLY_DETAIL".equals(item.jumpMethod)) {
        showWaiting();
        GoodsApplyDetailReq reqModel = new GoodsApplyDetailReq();
        // The item's jumpUrl is sent as the apply code.
        reqModel.setApplyCode(item.jumpUrl);
        presenter.requestApplyDetail(reqModel);
      }
    }
  };


  @Override
  public void refresh() {
    binding.refreshLayout.autoRefresh();
  }

  @Override
  public Context getContext2() {
    return getContext();
  }

  /**
   * 显示系统消息列表。
   *
   * <p>说明：
   * - 本方法会停止刷新/加载指示器，并根据返回数据分页更新 UI。
   * - 根据当前页（page）与接口返回的总数（data.total）判断是否还有更多数据：page * 50 < data.total。
   * - 对于第一页（page == 1），直接 setData 覆盖列表；对于后续页（page > 1），以 appendData 追加到现有列表末尾。
   * - resp 或 resp.data 为空时不会改变现有列表。
   *
   * @param resp 接口返回的分页数据对象；可为 null
   */
  @Override
  public void showMessages(SystemMessageResModel resp) {
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
    if (resp != null && resp.data != null) {
      // Example: total 120; page 2 gives 100 < 120, so load-more stays on; page 3 gives 150 < 120,
      // which is false, so load-more turns off.
      binding.refreshLayout.setEnableLoadMore(page * 50 < resp.data.total);
      if (page == 1) {
        adapter.setData(page * 50 < resp.data.total, resp.data.rows);
      } else {
        adapter.appendData(page * 50 < resp.data.total, resp.data.rows);
      }
    }
  }


  @Override
  public void showApplyDetail(GoodsApplyDetailResp respData, String applyCode) {
    hideWaiting();
    if (null == respData || null == respData.getData()) {
      AppUtils.showToast("数据为空");
      return;
    }
    // 已删除、已撤回的单子不允许查看申请详情
    if (respData.getData().getMaterialApplyVO() != null) {
      MaterialApplyVO data = respData.getData().getMaterialApplyVO();
      if (data.isDeleted()) {
        AppUtils.showToast(data.getCode() + "已删除");
        return;
      }
      if ("NEWADDED".equals(data.getApplyStatusId())) {
        AppUtils.showToast(data.getCode() + "已撤回至草稿(pc查看）");
        return;
      }
    }
    Bundle bundle = new Bundle();
    // The apply code passed on comes from the request, not from the response.
    bundle.putString("APPLY_CODE", applyCode);
    ActivityStack.jump().withExtras(bundle).target(GoodsApplyDetailActivity.class).start();
  }

  @Override
  public void showError(String errorMessage) {
    // List failures and detail failures share this callback, so hideWaiting runs for both.
    hideWaiting();
    // Example: a load-more from page 2 to 3 fails while the layout is Loading, so page goes back
    // to 2 and the next load-more asks for page 3 again.
    if (binding.refreshLayout.getState() == RefreshState.Loading && page > 1) {
      page--;
    }
    binding.refreshLayout.finishRefresh();
    binding.refreshLayout.finishLoadMore();
    AppUtils.showToast(errorMessage);
  }

  @Override
  public void loadData() {

  }
}
