/*
 * Shows a paged list of electronic sheet holdings for one sheet type and lets the user dispatch
 * sheets to, or recycle sheets from, a row's holder. Refresh and load-more use either the plain
 * list query or the keyword query, chosen by searchMode, and both share pageIndex. Results arrive
 * in submitBatch, which replaces the list, or in submitRecycleBatch, which appends to it. A row
 * action asks the presenter for the holder's remaining count, and querySheets then opens a dialog
 * whose confirmation builds one request. The row position is carried through every step so that,
 * after a successful submit, queryDispatchOrder can update that same row's remaining count.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.FragmentElectronicSheetBinding;
import com.ixvoro.android.zcjb.model.bean.request.ElectronicSheetDispatchOrRecycleReq;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetDispatchOrRecycleResp;
import com.ixvoro.android.zcjb.model.bean.response.ElectronicSheetListDataResp;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 单据组件
 */
public class ElectronicSheetFragment extends BaseFragment implements ElectronicSheetContract.Presenter {

    /**
     * Default sheet type, replaced by the "sheet_type" argument when arguments exist; its value
     * picks the detail and platform type ids in querySheets and is passed to the adapter and to
     * every presenter query.
     */
    private String sheetType = "SecondSite";
    /**
     * Read from "big_site_type"; when true, submitBatch puts a title String at index 0 of
     * sheetItems, so every data row sits one position later.
     */
    private boolean bigSiteType; // 是否是大站点
    private FragmentElectronicSheetBinding electronicSheetBinding;
    private ElectronicSheetContract.View presenter; // 电子单据组件presenter
    private ElectronicSheetAdapter adapter;

    /**
     * Backing list shared with the adapter. Besides response rows it can hold a leading title
     * String or, for an empty result, a single Integer, which is why it is typed List<Object>.
     */
    private final List<Object> sheetItems = new ArrayList<>(); // 电子单据list

    /**
     * When true, paging calls tryLoad with the search box text instead of loadSheets; onSearch
     * sets it for a non-empty query, and onCancel or an empty query clears it.
     */
    private boolean searchMode; // 是否在搜索模式
    /**
     * Next page to request. It is reset to 1 before any refresh or new search and is incremented
     * only after a non-empty page arrives, so after an empty page the next load-more asks for the
     * same page again.
     */
    private int pageIndex = 1; // 加载第几页

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        electronicSheetBinding = FragmentElectronicSheetBinding.inflate(inflater);
        return electronicSheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional; without them the defaults above stay in place ("SecondSite", not
        // a big site).
        Bundle bundle = getArguments();
        if (bundle != null) {
            sheetType = bundle.getString("sheet_type");
            bigSiteType = bundle.getBoolean("big_site_type");
        }
        electronicSheetBinding.smartRefresh.setOnRefreshListener(refreshLayout -> reloadFromFirstPage(refreshLayout));
        // Refresh resets pageIndex to 1 while load-more keeps the current value; both pick the
        // keyword or plain query by searchMode.
        electronicSheetBinding.smartRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (searchMode) {
                    tryLoad();
                } else
                    loadSheets();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (searchMode) {
                    tryLoad();
                } else
                    loadSheets();
            }
        });
        electronicSheetBinding.searchView.setSearchViewListener(new ZCJBSearchView.ZCJBSearchViewListener() {
            @Override
            public void onTextChanged(String newText) {
            }

            @Override
            public void onSearch(String query) {
                // An empty query falls back to the plain list; in either case paging restarts from
                // page 1 and the progress is shown until a result callback hides it.
                showWaiting();
                if (TextUtils.isEmpty(query)) {
                    searchMode = false;
                    pageIndex = 1;
                    loadSheets();
                } else {
                    searchMode = true;
                    pageIndex = 1;
                    tryLoad();
                }
            }

            @Override
            public void onCancel() {
                showWaiting();
                searchMode = false;
                pageIndex = 1;
                loadSheets();
            }
        });
        adapter = new ElectronicSheetAdapter();
        // The adapter gets the same big-site flag and sheet type that drive the queries.
        adapter.setSheetMode(bigSiteType, sheetType);
        adapter.setSendListener(new ElectronicSheetAdapter.SendListener() { // 发放
            @Override
            public void onSend(ElectronicSheetListDataResp.VoListDTO item, int position) {
                // getUserId is boxed, so this check guards the longValue() unboxing below and
                // rejects the row with a toast.
                if (item.getUserId() == null) {
                    AppUtils.showToast("数据异常");
                    return;
                }
                // A row whose user id equals the logged-in user's id is ignored silently, so no
                // dispatch flow starts for it.
                if (item.getUserId().longValue() == AppPrefs.getInstance().getCurrentUser().id) {
                    return;
                }
                showWaiting();
                // Operation type 1 and the row position are handed to the presenter and come back
                // as operationType and position in querySheets.
                presenter.showSheetItem(item, 1, sheetType, position);

            }
        });
        adapter.setRecycleListener(new ElectronicSheetAdapter.RecycleListener() { // 回收
            @Override
            public void onRecycle(ElectronicSheetListDataResp.VoListDTO item, int position) {
                if (item.getUserId() == null) {
                    AppUtils.showToast("数据异常");
                    return;
                }
                if (item.getUserId().longValue() == AppPrefs.getInstance().getCurrentUser().id) {
                    return;
                }
                showWaiting();
                // Operation type 2 follows the same path as onSend, with the same null and
                // same-user checks.
                presenter.showSheetItem(item, 2, sheetType, position);
            }
        });
        adapter.setBigSiteListener(new ElectronicSheetAdapter.BigSiteListener() {
            @Override
            public void onBigSiteClick(ElectronicSheetListDataResp.VoListDTO item) {
                // The same null guard is needed here because putLong below unboxes getUserId.
                if (item.getUserId() == null) {
                    AppUtils.showToast("数据异常");
                    return;
                }
                // The detail screen receives the holder's names, id and the current sheet type
                // under these keys.
                Bundle bundle = new Bundle();
                bundle.putString("UseName", item.getUseName());
                bundle.putString("CusName", item.getCusName());
                bundle.putLong("UserId", item.getUserId());
                bundle.putString("SheetType", sheetType);
                ActivityStack.jump()
                        .setTarget(ElectronicSheetDetailActivity.class)
                        .setExtras(bundle)
                        .start();
            }
        });
        adapter.setOperationListener(new ElectronicSheetAdapter.OperationListener() {
            @Override
            public void onOperate(ElectronicSheetListDataResp.VoListDTO item) {
                if (item.getUserId() == null) {
                    AppUtils.showToast("数据异常");
                    return;
                }
                // The record screen receives the same keys as the detail screen except CusName.
                Bundle bundle = new Bundle();
                bundle.putString("UseName", item.getUseName());
                bundle.putLong("UserId", item.getUserId());
                bundle.putString("SheetType", sheetType);
                ActivityStack.jump()
                        .setTarget(ElectronicSheetRecordActivity.class)
                        .setExtras(bundle)
                        .start();
            }
        });
        // The same list instance is handed to the adapter here and again after each load.
        adapter.setItems(sheetItems);
        electronicSheetBinding.brvList.setLayoutManager(new LinearLayoutManager(getContext()));
        electronicSheetBinding.brvList.setAdapter(adapter);
        electronicSheetBinding.brvList.setNestedScrollingEnabled(false);
        // The presenter must exist before autoRefresh, because the refresh listener it triggers
        // calls loadSheets, which uses presenter.
        presenter = new ElectronicSheetPresenter(this);
        // autoRefresh fires the refresh listener, which loads page 1 through loadSheets because
        // searchMode starts false.
        electronicSheetBinding.smartRefresh.autoRefresh(); // 刷新
    }

    /**
     * Same reset-and-branch logic as onRefresh.
     */
    private void reloadFromFirstPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        if (searchMode) {
            tryLoad();
        } else
            loadSheets();
    }

    private void tryLoad() {
        // The current search box text is sent as the keyword, together with the same type,
        // big-site flag and page that loadSheets uses.
        presenter.showSheetStatusMessage(sheetType, bigSiteType, pageIndex, electronicSheetBinding.searchView.getEditText()/*搜索关键字*/);
    }

    @Override
    public void querySheets(int operationType, String useSite, Long useSiteId, Long remainBillNumber, int position) {
        hideWaiting();
        if (remainBillNumber == null) {
            return;
        }
        // The dialog gets the use site name, remaining count and operation type; its confirm
        // callback returns the type plus the entered bill number and remark.
        DispatchOrRecycleDialog.newInstance().setData(useSite, remainBillNumber.longValue(), operationType)
                .setConfirmListener(new DispatchOrRecycleDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(int type, Long billNum, String remark) {
                        List<ElectronicSheetDispatchOrRecycleReq> dispatchOrRecycleReqs = new ArrayList<>();
                        ElectronicSheetDispatchOrRecycleReq req = new ElectronicSheetDispatchOrRecycleReq();
                        // The providing side is filled from the logged-in user's id, site name and
                        // user name, and the record date is the current time in milliseconds.
                        req.setProvideSiteId(AppPrefs.getInstance().getCurrentUser().id);
                        req.setProvideSite(AppPrefs.getInstance().getCurrentUser().siteName);
                        req.setProvideMan(AppPrefs.getInstance().getCurrentUser().userName);
                        req.setRecordDate(DateTime.now().getMillis());
                        req.setUseSite(useSite);
                        req.setUseSiteId(useSiteId);
                        req.setBillNumber(billNum);
                        req.setReMark(remark);
                        // Example: with sheetType "Employee", type 1 yields detail type 3 and
                        // platform type 1, and any other type yields 6. Each recycle detail type
                        // is its dispatch detail type plus 3 (1→4, 3→6, 2→5). A sheet type outside
                        // the six cases leaves the detail and platform fields unset.
                        if (type == 1) {

                            switch (sheetType) {
                                case "SecondSite":
                                    req.setDetailType(1L); // 网点发放
                                    req.setDetailTypeName("网点发放");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Employee":
                                    req.setDetailType(3L); // 业务员发放
                                    req.setDetailTypeName("业务员发放");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Customer":
                                    req.setDetailType(2L); // 客户发放
                                    req.setDetailTypeName("客户发放");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Pdd":
                                    req.setDetailType(2L); // 客户发放
                                    req.setDetailTypeName("客户发放");
                                    req.setPlatformTypeId(3L);
                                    req.setPlatformTypeName("拼多多");
                                    break;
                                case "CaiNiao":
                                    req.setDetailType(2L); // 客户发放
                                    req.setDetailTypeName("客户发放");
                                    req.setPlatformTypeId(2L);
                                    req.setPlatformTypeName("菜鸟");
                                    break;
                                case "DanceByte":
                                    req.setDetailType(2L); // 客户发放
                                    req.setDetailTypeName("客户发放");
                                    req.setPlatformTypeId(4L);
                                    req.setPlatformTypeName("字节");
                                    break;
                            }
                            // The one-element list for type 1 is submitted through recycleOrders,
                            // which calls presenter.showRecycleList.
                            dispatchOrRecycleReqs.add(req);
                            recycleOrders(dispatchOrRecycleReqs, position);
                        } else {
                            switch (sheetType) {
                                case "SecondSite":
                                    req.setDetailType(4L); // 网点回收
                                    req.setDetailTypeName("网点回收");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Employee":
                                    req.setDetailType(6L); // 业务员回收
                                    req.setDetailTypeName("业务员回收");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Customer":
                                    req.setDetailType(5L); // 客户回收
                                    req.setDetailTypeName("客户回收");
                                    req.setPlatformTypeId(1L);
                                    req.setPlatformTypeName("示例快递");
                                    break;
                                case "Pdd":
                                    req.setDetailType(5L); // 客户回收
                                    req.setDetailTypeName("客户回收");
                                    req.setPlatformTypeId(3L);
                                    req.setPlatformTypeName("拼多多");
                                    break;
                                case "CaiNiao":
                                    req.setDetailType(5L); // 客户回收
                                    req.setDetailTypeName("客户回收");
                                    req.setPlatformTypeId(2L);
                                    req.setPlatformTypeName("菜鸟");
                                    break;
                                case "DanceByte":
                                    req.setDetailType(5L); // 客户回收
                                    req.setDetailTypeName("客户回收");
                                    req.setPlatformTypeId(4L);
                                    req.setPlatformTypeName("字节");
                                    break;
                            }
                            dispatchOrRecycleReqs.add(req);
                            // Every other type is submitted through dispatchOrders, which calls
                            // presenter.showDispatchList.
                            dispatchOrders(dispatchOrRecycleReqs, position);
                        }
                    }
                }).showIn(getActivity());
    }

    private void dispatchOrders(List<ElectronicSheetDispatchOrRecycleReq> dispatchOrRecycleReqs, int position) {
        // The progress is shown again here because querySheets hid it before opening the dialog.
        showWaiting();
        presenter.showDispatchList(dispatchOrRecycleReqs, position);
    }

    @Override
    public void submitDispatch(ElectronicSheetDispatchOrRecycleResp.VoListDTO voListDTO, int position) {
        // A null result only ends the progress, with no toast.
        if (voListDTO == null) {
            hideWaiting();
            return;
        }
        if (voListDTO.getSuccessX()) {
            AppUtils.showToast("发放成功");
            // On success the progress stays visible. After a one-second delay on a Handler for the
            // current thread, the presenter is asked for the use site's figures for the same
            // position.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.showDispatchInfo(voListDTO.getUseSiteId(), sheetType, position);
                }
            }, 1000);
        } else {
            // On failure the server message is appended to the toast and the progress is hidden.
            AppUtils.showToast("请求失败：" + voListDTO.getMessageX());
            hideWaiting();
        }
    }

    @Override
    public void submitRecycle(ElectronicSheetDispatchOrRecycleResp.VoListDTO voListDTO, int position) {
        // Same handling as submitDispatch; only the success text differs.
        if (voListDTO == null) {
            hideWaiting();
            return;
        }
        if (voListDTO.getSuccessX()) {
            AppUtils.showToast("回收成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.showDispatchInfo(voListDTO.getUseSiteId(), sheetType, position);
                }
            }, 1000);
        } else {
            AppUtils.showToast("请求失败：" + voListDTO.getMessageX());
            hideWaiting();
        }
    }

    @Override
    public void queryDispatchOrder(int position, Long remainBillNumber) {
        // The progress is hidden first so that it ends even when the count is null.
        hideWaiting();
        if (remainBillNumber == null) {
            return;
        }
        // position must index sheetItems itself, counting the title at index 0 in big-site mode.
        // An index that lands on the title String or the empty-list Integer would fail this cast.
        ElectronicSheetListDataResp.VoListDTO dto = ((ElectronicSheetListDataResp.VoListDTO) sheetItems.get(position));
        dto.setRemainBillNumber(remainBillNumber); // 剩余单据数
        // Only the changed row is rebound.
        adapter.notifyItemChanged(position);
    }

    private void recycleOrders(List<ElectronicSheetDispatchOrRecycleReq> dispatchOrRecycleReqs, int position) {
        showWaiting();
        presenter.showRecycleList(dispatchOrRecycleReqs, position);
    }

    private void loadSheets() {
        // Plain query with no keyword, for the current page.
        presenter.showSheetStatus(sheetType, bigSiteType, pageIndex);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void submitBatch(List<?> items) {
        // Both indicators are finished because this result may answer either a refresh or a
        // load-more.
        electronicSheetBinding.smartRefresh.finishRefresh();
        electronicSheetBinding.smartRefresh.finishLoadMore();
        hideWaiting();
        // An empty or null result replaces the list with a single Integer element and leaves
        // pageIndex unchanged.
        if (items == null || items.size() == 0) {
            sheetItems.clear();
            sheetItems.add(17);
            adapter.setItems(sheetItems);
        } else {
            // Earlier rows are cleared, so this batch replaces the contents. Example: in big-site
            // mode, 10 items give 11 entries, and item i sits at position i+1. pageIndex then
            // advances.
            sheetItems.clear();
            if (bigSiteType) {
                sheetItems.add("大站点标题");
            }
            sheetItems.addAll(items);
            adapter.setItems(sheetItems);
            pageIndex++;
        }
    }

    @Override
    public void submitRecycleBatch(List<?> items) {
        electronicSheetBinding.smartRefresh.finishRefresh();
        electronicSheetBinding.smartRefresh.finishLoadMore();
        hideWaiting();
        // Here rows are appended with no title added. An empty batch only shows a toast and leaves
        // both the list and pageIndex unchanged.
        if (items == null || items.size() == 0) {
            AppUtils.showToast("没有更多数据了");
        } else {
            sheetItems.addAll(items);
            adapter.setItems(sheetItems);
            pageIndex++;
        }
    }

    @Override
    public Context getContext2() {
        // Plain wrapper around getContext for the contract; it returns null while the fragment is
        // not attached.
        return getContext();
    }

    @Override
    public void queryRange(long rangeBillNumberEnd, long rangeBillNumberStart) {
        // The range end is passed before the start, along with the current sheet type, and the
        // dialog can be dismissed by the user.
        hideWaiting();
        RealNameRelationDialog.newInstance().withCancelable(true).
                withRelationParams(sheetType, rangeBillNumberEnd, rangeBillNumberStart)
                .showIn(getActivity());
    }
}
