/*
 * Hosts the customer list tab: a search box above a pull-to-refresh container that switches
 * between the list and an empty view. A presenter, created once the views exist, is asked to load
 * customers or run a search. It reports back through showCustomers, showMoreCustomers or
 * showError, and each of these hides the waiting indicator and routes a list through showList. The
 * list from showCustomers is kept in customers, so clearing the search shows it again without a
 * new request. Loading starts only from fetchData, and only while the host screen has its customer
 * tab selected.
 */
package com.ixvoro.android.zcjb.view.customer.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.Logger;
import com.ixvoro.android.zcjb.model.bean.response.CustomerListResModel;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.customer.MyCustomerActivity;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.widget.ZCJBSearchView;

import java.util.List;

public class CustomerListFragment extends BaseFragment implements CustomerListContract.CustomerListView {

    @BindView(R.id.fragment_customer_list_searchView)ZCJBSearchView searchView;
    @BindView(R.id.fragment_customer_list_recyclerViewParentLayout) ZCJBPullToRefreshLayout recyclerViewParentLayout;
    @BindView(R.id.fragment_customer_list_recyclerView) MyRecyclerView recyclerView;
    private CustomerListAdapter adapter;
    CustomerListContract.Presenter presenter;

    private ZCJBSearchView.SearchViewListener searchListener = new ZCJBSearchView.SearchViewListener() {
        @Override
        public void onSearchTextChanged(String newText) {

        }

        @Override
        public void onSearch(String content) {
            // The waiting indicator shown here is hidden again only by one of the show callbacks
            // or showError.
            showWaiting();
            presenter.search(content);
        }

        @Override
        public void onSearchCleared() {
            // Restores the list last delivered by showCustomers; if none has arrived yet this is
            // null and the empty view appears.
            showList(customers);
        }
    };

    public CustomerListFragment() {
        setName("list");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after ButterKnife has bound the views in onCreateView, so callbacks that reach
        // showList find them in place.
        presenter = new CustomerListPresenter(this);

        initViews(view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated ever ran.
        if (presenter != null) presenter.detach();
    }

    @Override
    public void fetchData() {
        fetchDataIfReady();
    }

    public void fetchDataIfReady() {
        FragmentActivity activity = getActivity();
        // 从我的客户页映射过来的
        if (activity instanceof MyCustomerActivity) {
            // 只有客户列表这个tab选中时才去获取数据并展示
            if (((MyCustomerActivity) activity).getCurrentTabPosition() == 2) {
                showWaiting();
                presenter.loadCustomers();
            }
        }
    }

    private void initViews(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CustomerListAdapter();
        recyclerView.setAdapter(adapter);

        searchView.setSearchViewListener(searchListener);
    }

    private List<CustomerListResModel.CustomerResModel> customers;

    @Override
    public void showCustomers(CustomerListResModel p) {
        // Kept for onSearchCleared to restore.
        customers = p.voList;
        hideWaiting();
        showList(p.voList);
    }

    @Override
    public void showMoreCustomers(CustomerListResModel p) {
        hideWaiting();
        showList(p.voList);
    }

    @Override
    public void showError(String error) {
        hideWaiting();
        showList(null);
    }
    private void showList(List<CustomerListResModel.CustomerResModel> customers) {
        // Skips all work while the fragment is being removed, leaving the views untouched.
        if (isRemoving()) return;
        hideWaiting();
        Logger.log("CustomerListFragment", "hideWaitingView");
        // For null or empty input the adapter keeps its previous rows; they are only hidden behind
        // the empty view.
        if (customers == null || customers.size() == 0) {
            recyclerViewParentLayout.showEmptyView();
        } else {
            recyclerViewParentLayout.showContentView();
            adapter.setItems(customers);
        }
    }
}
