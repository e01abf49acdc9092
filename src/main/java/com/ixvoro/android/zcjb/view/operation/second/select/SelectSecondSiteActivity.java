/*
 * Lets the user pick at least two sites from a list and opens the site comparison screen with
 * them. onCreate binds the views and builds the RecyclerView around a SelectSecondSiteAdapter.
 * initData keeps the incoming Bundle, decodes the site_uibean_arr_json list from it and hands that
 * list to the adapter. Tapping the contrast button reads the adapter's selected sites and adds
 * their siteNum values as JSON under second_site_json to that same Bundle. The whole Bundle is
 * then forwarded as extras to SiteCompareActivity.
 */
package com.ixvoro.android.zcjb.view.operation.second.select;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.androidlibs.common.json.JsonUtils;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.operation.second.compare.SiteCompareActivity;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.LinkedList;
import java.util.List;

//选择多个站点进行对比
public class SelectSecondSiteActivity extends BaseActivity {

    @BindView(R.id.activity_select_second_site_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_select_second_site_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_select_second_site_contrastBtn)
    Button contrastBtn;

    /**
     * Created in initRecyclerView, and initData calls setSites on it, so initData relies on
     * onCreate having run first.
     */
    private SelectSecondSiteAdapter adapter;

    //启动时传入的数据，对比时传给站点对比界面
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_second_site);
        ButterKnife.bind(this);

        toolbar.setTitle("站点选择");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The button is set selected once here and never changed afterwards, so its look does not
        // track how many sites are picked.
        contrastBtn.setSelected(true);

        adapter = new SelectSecondSiteAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.activity_select_second_site_contrastBtn})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_select_second_site_contrastBtn) {
            // No Bundle came in through initData, so there is nothing to extend and forward, and
            // the click does nothing.
            if (savedState == null) {
                return;
            }
            List<SiteUIBean> sites = adapter.getSelectedSites();
            // Null comes back when the adapter has no site list; a single pick is also rejected,
            // e.g. choosing one of five rows only shows the toast.
            if (sites == null || sites.size() < 2) {
                ToastUtil.show("至少选择两个站点进行对比");
                return;
            }
            List<String> siteNumList = new LinkedList<>();
            for (SiteUIBean site : sites) {
                siteNumList.add(site.siteNum);
            }
            // The received Bundle itself is modified, so the comparison screen gets the original
            // keys plus this list, in ascending list position as the adapter returns them.
            savedState.putString("second_site_json", JsonUtils.toJson(siteNumList));
            //跳转到站点对比界面
            ActivityStack.jump().setTarget(SiteCompareActivity.class).setExtras(savedState).start();
        }
    }

    @Override
    public void initData(Bundle data) {
        if (data == null) {
            return;
        }
        this.savedState = data;
        // Without this key the adapter holds no sites, getSelectedSites returns null and the
        // contrast button only shows the toast.
        if (data.containsKey("site_uibean_arr_json")) {
            List<SiteUIBean> sites = (List<SiteUIBean>) JsonUtils.fromJson(data.getString("site_uibean_arr_json"), new TypeReference<List<SiteUIBean>>() {});
            adapter.setSites(sites);
        }
    }

    @Override
    public void refreshData() {

    }
}
