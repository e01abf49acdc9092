/*
 * Shows two selectable rows for choosing how a customer settles payment, and hands each choice to
 * SetPayTimePresenter. When initData receives a customer code, the presenter is asked to load the
 * stored type, and selectPayTimeType mirrors a type on the rows. A tap selects its row at once and
 * then sends the new type. The day row starts selected until a stored value is applied. Back press
 * returns to CustomerDetailActivity with the same code.
 */
package com.ixvoro.android.zcjb.view.customer.list.set;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.customer.list.detail.CustomerDetailActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

@Deprecated
public class SetPayTimeTypeActivity extends BaseActivity implements SetPayTimeContract.View {


    @BindView(R.id.activity_settlement_type_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_settlement_type_dayLayout)
    RelativeLayout dayLayout;
    @BindView(R.id.activity_settlement_type_monthLayout)
    RelativeLayout monthLayout;

    SetPayTimePresenter presenter;
    private String customerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_time_type);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before initView runs, because the click listener calls it; onDestroy releases
        // it.
        presenter = new SetPayTimePresenter(this);
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void initView() {
        toolbar.setTitle("结算方式");
        dayLayout.setSelected(true);
        dayLayout.setOnClickListener(clickListener);
        monthLayout.setOnClickListener(clickListener);
    }




    /**
     * Assigned as a field initializer, so it already exists when initView attaches it during
     * onCreate.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_settlement_type_dayLayout:
                    dayLayout.setSelected(true);
                    monthLayout.setSelected(false);
                    presenter.updatePayTimeType(1); //结算方式（1：日结；2：月结）

                    break;
                case R.id.activity_settlement_type_monthLayout:
                    dayLayout.setSelected(false);
                    monthLayout.setSelected(true);
                    presenter.updatePayTimeType(2); //结算方式（1：日结；2：月结）
                    break;
            }
        }
    };

    @Override
    public void refreshData() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle or the key, customerCode stays null and no load is requested;
        // onBackPressed then passes that null code on.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("customer_code")) {
            customerCode = bundle.getString("customer_code");
            presenter.loadPayTimeType(customerCode);
        }
    }

    @Override
    public void selectPayTimeType(int paytimeType){
        // Only 1 selects the day row; any other value, such as 0 or 3, selects the month row.
        if(paytimeType == 1) {
            dayLayout.setSelected(true);
            monthLayout.setSelected(false);
        }else{
            dayLayout.setSelected(false);
            monthLayout.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with no super call: CustomerDetailActivity is started
        // with clear-top and the customer code.
        Bundle bundle = new Bundle();
        bundle.putString("customer_code", customerCode);
        ActivityStack.jump().setTarget(CustomerDetailActivity.class).setExtras(bundle).setClearTop(true).start();
    }
}
