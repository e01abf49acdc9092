/*
 * Shows the paged, searchable customer list and passes user actions to the presenter.
 * Pull-to-refresh, search, search cancel and tryLoad each reset pageOffset to 0 and ask for the
 * first page, while load-more reuses the current offset. The presenter answers with showCustomers
 * for offset 0 or for failures, and with appendCustomers otherwise. Both advance pageOffset by 20
 * after a non-empty page. The fragment owns the customers list the adapter binds from, so every
 * update changes that list before adapter.setData.
 */
package com.ixvoro.android.zcjb.activity.customer.list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.activity.customer.list.detail.CustomerDetailActivity;
import com.ixvoro.android.zcjb.application.BaseApplication;
import com.ixvoro.android.zcjb.databinding.FragmentCustomerListBinding;
import com.ixvoro.android.zcjb.databinding.ViewCustomerListItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomerListFragment extends BaseFragment implements CustomerListContract.CustomerListView {

    /**
     * Created in onViewCreated, so it stays null until the view exists; onDestroy checks for that.
     */
    CustomerListContract.CustomerListPresenter presenter;

    private List<CustomerListResModel.CustomerResModel> customers;
    private BindingAdapter<ViewCustomerListItemBinding, CustomerListResModel.CustomerResModel> adapter;

    private FragmentCustomerListBinding binding;
    /**
     * Sent with every request, including load-more, so later pages stay within the same search;
     * refresh and cancel reset it to empty.
     */
    private String searchKeyword;
    /**
     * Offset of the next request. It starts at 0 and grows by 20 per non-empty page, e.g. 0, then
     * 20 after the first page, then 40 after a load-more.
     */
    private int pageOffset=0;

    public CustomerListFragment() {
        setTitle("list");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the listeners below, which call it, and before
        // autoRefresh triggers the first load.
        presenter = new CustomerListPresenterImpl(this);
        setupRecyclerView(view);
        setupListeners();

        // 进入就刷新数据
        binding.smartRefresh.autoRefresh();
    }

    private void setupListeners() {
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> reloadFromStart(refreshLayout));
        // This listener's onRefresh repeats the reset done in reloadFromStart, so pulling down
        // gives the same unfiltered first page whichever handler the layout calls.
        binding.smartRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showWaiting();
                pageOffset=0;
                searchKeyword="";
                binding.searchView.setEditText("");
                // 重新加载数据
                presenter.loadCustomers(searchKeyword, pageOffset);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showWaiting();
                // 加载更多数据
                presenter.loadCustomers(searchKeyword, pageOffset);
            }
        });

        binding.searchView.setSearchViewListener(new ZCJBSearchView.ZCJBSearchViewListener() {
            @Override
            public void onSearch(String text) {
                showWaiting();
                pageOffset=0;
                searchKeyword=text;
                // TextUtils.isEmpty also catches null, which is turned into an empty keyword; both
                // branches then send the same first-page request.
                if (TextUtils.isEmpty(searchKeyword)) {
                    searchKeyword="";
                    presenter.loadCustomers(searchKeyword, pageOffset);
                } else {
                    presenter.loadCustomers(searchKeyword, pageOffset);
                }
            }

            @Override
            public void onCancel() {
                showWaiting();
                pageOffset=0;
                searchKeyword="";
                presenter.loadCustomers(searchKeyword, pageOffset);

            }

            @Override
            public void onTextChanged(String text) {

            }
        });
    }

    private void reloadFromStart(@NonNull RefreshLayout refreshLayout) {
        showWaiting();
        pageOffset=0;
        binding.searchView.setEditText("");
        searchKeyword="";
        presenter.loadCustomers(searchKeyword, pageOffset);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only set once onViewCreated has run; refresh makes it call disposeAll on
        // its request service.
        if (presenter != null){
            presenter.refresh();
        }

    }

    /**
     * Reloads the first page with the current keyword, sending null as empty, but only while the
     * host is MyCustomerActivity on tab 0; otherwise it does nothing.
     */
    public void tryLoad() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MyCustomerActivity
                && ((MyCustomerActivity)activity).getCurrentTab() == 0){
            pageOffset=0;
            presenter.loadCustomers(TextUtils.isEmpty(searchKeyword) ? "" : searchKeyword, pageOffset);
        }
    }

    private void setupRecyclerView(View view) {
        // Owned by the fragment: showCustomers and appendCustomers change it, and the adapter
        // reads items from it by position.
        customers = new ArrayList<>();

        LinearLayoutManager layoutMgr = new LinearLayoutManager(view.getContext());
        layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        binding.brvList.setLayoutManager(layoutMgr);

        // The adapter's own load-more is turned off; paging is driven by the refresh layout's
        // load-more callback instead.
        adapter = new BindingAdapter<ViewCustomerListItemBinding, CustomerListResModel.CustomerResModel>(R.layout.view_customer_list_item) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(ViewCustomerListItemBinding binding, int position) {
                // statusText receives the customer name, while nameText below receives the
                // authorization label.
                binding.statusText.setText(customers.get(position).cusName);

                // Each number is masked and joined with ';', e.g. numbers a, b, c become
                // mask(a);mask(b);mask(c); a null or empty array gives an empty string.
                String[] phoneArray = customers.get(position).cusPhoneList;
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

                // Writes into the shared model object, so cusPhone holds the masked, joined text
                // once the row is bound.
                customers.get(position).cusPhone = phoneNum.toString();

                binding.phoneText.setText(customers.get(position).cusPhone);

                // An empty or null status shows an error label in red, "1" shows authorized in the
                // normal color, and any other value shows unauthorized in red.
                if (TextUtils.isEmpty(customers.get(position).wxPhoneAuthStatus)){
                    binding.nameText.setText("状态异常");
                    binding.nameText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_red));
                }else if ("1".equals(customers.get(position).wxPhoneAuthStatus)){
                    binding.nameText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.COLOR_333333));
                    binding.nameText.setText("已授权");
                }else {
                    binding.nameText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.btn_red));
                    binding.nameText.setText("未授权");
                }
            }

            @Override
            public void onItemClick(ViewCustomerListItemBinding binding, int position) {
                super.onItemClick(binding, position);
                MobclickAgent.onEvent(BaseApplication.getAppContext(),"click_my_clients_info");
                Bundle bundle = new Bundle();
                // The item is put under "customer", the key CustomerDetailActivity looks up in
                // initData; the cast needs the model to implement Parcelable.
                bundle.putParcelable("customer", (Parcelable) customers.get(position));
                ActivityStack.jump()
                        .setTarget(CustomerDetailActivity.class)
                        .setExtras(bundle)
                        .start();
            }
        }.setLoadMoreEnabled(false);

        adapter.setEmptyView(R.layout.empty_view, new BindingAdapter.EmptyCallback() {
            @Override
            public void onBind(ViewDataBinding viewDataBinding) {
                // The empty layout's image is made visible whenever the list has no rows.
                ImageView imageView = viewDataBinding.getRoot().findViewById(R.id.iv_empty);
                imageView.setVisibility(View.VISIBLE);
            }
        });
        adapter.setItemClickEnabled(true);
        binding.brvList.setAdapter(adapter);
    }

    @Override
    public void showCustomers(List<CustomerListResModel.CustomerResModel> customers) {
        // Both indicators are finished because this is reached from refresh, load-more, search and
        // failure paths alike.
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        hideWaiting();
        // An empty or null page clears the rows and leaves pageOffset unchanged, since callers set
        // it to 0 before asking. The presenter also sends an empty list here on failure, which
        // clears rows already shown.
        if (customers == null || customers.size() == 0) {
            this.customers.clear();
            adapter.setData(false, this.customers);
        } else {
            this.customers.clear();
            this.customers.addAll(customers);
            adapter.setData(false, this.customers);
            // The step is 20 whatever the page size, e.g. a first page of 7 rows still moves the
            // next offset to 20.
            pageOffset+=20;
        }
    }

    @Override
    public void appendCustomers(List<CustomerListResModel.CustomerResModel> customers) {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        hideWaiting();
        // An empty later page means the end of the list: a toast is shown, and the rows and the
        // offset stay as they are.
        if (customers == null || customers.size() == 0) {
            AppUtils.showToast("没有更多数据了");
        } else {
            this.customers.addAll(customers);
            adapter.setData(false, this.customers);
            pageOffset+=20;
        }
    }
}
