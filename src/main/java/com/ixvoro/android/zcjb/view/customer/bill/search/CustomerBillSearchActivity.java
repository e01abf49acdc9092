/*
 * Looks up one customer's bills by bill number and shows the matches in a vertical list. The
 * customer id and an optional starting bill number arrive through initData, and a search from the
 * search view replaces the bill number and reloads. Each load goes through refreshData, which
 * shows the waiting indicator and asks the presenter for the bills. The presenter answers through
 * showBills or showEmpty, and both of these hide the indicator again. The presenter is created in
 * onCreate and released in onDestroy.
 */
package com.ixvoro.android.zcjb.view.customer.bill.search;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;
import com.ixvoro.android.zcjb.view.customer.billnum.list.CustomerOutputStateListAdapter;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

import java.util.List;

/*
 * 客户运单搜索
 */
public class CustomerBillSearchActivity extends BaseActivity implements CustomerBillSearchContract.ActivityContract {

    @BindView(R.id.activity_customer_bill_search_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_customer_bill_search_searchEdit)
    ZCJBSearchView searchEdit;
    @BindView(R.id.activity_customer_bill_search_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.activity_customer_bill_search_recyclerViewParentLayout)
    ZCJBPullToRefreshLayout recyclerViewParentLayout;

    /**
     * Built in initRecyclerView and refilled by showBills each time a non-empty result arrives.
     */
    private CustomerOutputStateListAdapter adapter;

    /**
     * Set only from the "customer_id" bundle key, so it stays null when the key is absent and is
     * passed to the presenter as it is.
     */
    private String customerId;
    /**
     * Comes from the "bill_id" bundle key or from the latest non-empty search text, whichever was
     * set last.
     */
    private String billId;

    CustomerBillSearchContract.SitePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_bill_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("客户运单搜索");
        setSupportActionBar(toolbar);
        // Created before initRecyclerView installs the search listener, because that listener
        // reaches the presenter through refreshData.
        presenter = new CustomerBillSearchPresenter(this);

        initRecyclerView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The output list fragment passes 1 or 2 here, while this screen passes its own type.
        int listType = 1000;//运单列表
        adapter = new CustomerOutputStateListAdapter(this, listType);
        recyclerView.setAdapter(adapter);

        searchEdit.setSearchViewListener(new ZCJBSearchView.ZCJBSearchViewListener() {
            @Override
            public void onSearch(String searchText) {
                // Empty text keeps the previous billId and leaves the current list on screen.
                if (StringUtils.isNullOrEmpty(searchText)) {
                    ToastUtil.show("请输入搜索运单号");
                    return;
                }
                billId = searchText;
                refreshData();
            }

            @Override
            public void onTextChanged(String newText) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void refreshData() {
        // Every load starts the indicator, and showBills or showEmpty is expected to stop it.
        showWaiting();
        presenter.loadBills(customerId, billId);
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle nothing is loaded, and the list stays empty until the user searches.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("customer_id")) {
            customerId = bundle.getString("customer_id", null);
        }
        if (bundle.containsKey("bill_id")) {
            billId = bundle.getString("bill_id", null);
            // Writes the number into the search view so the user sees what was searched, which
            // needs the views to be bound already.
            searchEdit.setEditText(billId);
        }

        // Loads even when "bill_id" was missing, in which case billId is still null.
        refreshData();
    }

    @Override
    public void showBills(List<CustomerBillUIBean> list) {
        hideWaiting();

        // A null or empty result switches to the no-data view and leaves the adapter's previous
        // rows untouched.
        if (list == null || list.size() == 0) {
            recyclerViewParentLayout.showNoDataView();
        } else {
            recyclerViewParentLayout.showContentView();
            adapter.setList(list);
        }
    }

    @Override
    public void showEmpty() {
        // Only stops the indicator and does not change which view the layout shows.
        hideWaiting();
    }
}
