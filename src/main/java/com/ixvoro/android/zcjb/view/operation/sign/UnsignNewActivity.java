/*
 * Shows counts of unsigned bills for the current user's site over a date window that ends on a
 * passed-in day, and lets the user narrow that window to 1, 3 or 7 days. initData builds the one
 * search request and loads it. Range taps only stage a new start time, which sure or reset then
 * send through refreshData to the presenter. The presenter answers through showBillCounts or
 * showError, and each of these clears the waiting indicator that refreshData shows. Each onClick
 * branch keeps the panel highlights, searchDays and searchRequest.fromTime agreeing with one
 * another.
 */
package com.ixvoro.android.zcjb.view.operation.sign;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.model.bean.request.UnSignBillSearchReqBean;
import com.ixvoro.android.zcjb.model.bean.response.SiteUnSignBillInfoResModel;
import com.ixvoro.android.zcjb.model.bean.response.UnSignBillSearchResModel;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class UnsignNewActivity extends BaseActivity implements UnsignContract.ActivityContract {

    @BindView(R.id.activity_unsign_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_unsign_plan_sign)
    TextView planSignTv;
    @BindView(R.id.activity_unsign_plan_arrive)
    TextView planArriveTv;
    @BindView(R.id.activity_unsign_first_plan_delivery)
    TextView firstPlanDeliveryTv;
    @BindView(R.id.activity_unsign_second_plan_delivery)
    TextView secondPlanDeliveryTV;
    @BindView(R.id.activity_unsign_other_plan_delivery)
    TextView otherPlanDeliveryTV;
    @BindView(R.id.activity_unsign_first_plan_sign)
    TextView firstPlanSignTv;
    @BindView(R.id.activity_unsign_second_plan_sign)
    TextView secondPlanSignTV;
    @BindView(R.id.activity_unsign_other_plan_sign)
    TextView otherPlanSignTV;
    @BindView(R.id.activity_unsign_searchLl)
    LinearLayout searchLl;
    @BindView(R.id.activity_unsign_search_tor)
    TextView tomorrowTv;
    @BindView(R.id.activity_unsign_search_three)
    TextView threeTv;
    @BindView(R.id.activity_unsign_search_week)
    TextView weekTv;
    /**
     * Created in onCreate with this activity as its view, so results come back through the
     * contract methods below.
     */
    private UnsignContract.SitePresenter presenter;
    /**
     * Holds the site list and time window; it is null until initData runs and is changed in place
     * by onClick, so each refresh sends the current fromTime.
     */
    private UnSignBillSearchReqBean searchRequest;
    // last confirmed search range in days: 1, 3 or 7
    int searchDays = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsign_new);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        presenter = new UnsignPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_btn_search) {
            // The menu button only opens the panel; closing is left to the panel's own sure and
            // search buttons.
            if (searchLl.getVisibility() == View.GONE) {
                searchLl.setVisibility(View.VISIBLE);
                // Keeps one range highlighted; with none, sure would fall to its else branch and
                // commit one day, while week matches the initial seven-day window.
                if (!tomorrowTv.isSelected() && !weekTv.isSelected() && !threeTv.isSelected()) {
                    weekTv.setSelected(true);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three range options only stage a new fromTime and highlight, and nothing is reloaded
     * until sure or reset. Every case reads searchRequest, so initData must have
     * built it first.
     */
    @OnClick({R.id.activity_unsign_search_tor, R.id.activity_unsign_search_three, R.id.activity_unsign_search_week, R.id.activity_unsign_search_reset, R.id.activity_unsign_search_sure, R.id.activity_unsign_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_unsign_search_week:
                // If toTime is the last millisecond of day D, minus 7 days gives the last
                // millisecond of D-7 and plus 1 ms gives the start of D-6, the same start initData
                // sets.
                searchRequest.fromTime = searchRequest.toTime.minusDays(7).plusMillis(1);
                tomorrowTv.setSelected(false);
                threeTv.setSelected(false);
                weekTv.setSelected(true);
                break;
            case R.id.activity_unsign_search_three:
                // Same arithmetic as the week case: the window starts at the beginning of D-2,
                // covering three whole days.
                searchRequest.fromTime = searchRequest.toTime.minusDays(3).plusMillis(1);
                tomorrowTv.setSelected(false);
                threeTv.setSelected(true);
                weekTv.setSelected(false);
                break;
            case R.id.activity_unsign_search_tor:
                // Minus one day plus 1 ms lands on the start of D itself, so only the last day is
                // searched.
                searchRequest.fromTime = searchRequest.toTime.minusDays(1).plusMillis(1);
                tomorrowTv.setSelected(true);
                threeTv.setSelected(false);
                weekTv.setSelected(false);
                break;
            // Unlike the range taps, reset commits the seven-day window and reloads at once, but
            // leaves the panel open.
            case R.id.activity_unsign_search_reset:
                searchRequest.fromTime = searchRequest.toTime.minusDays(7).plusMillis(1);
                tomorrowTv.setSelected(false);
                threeTv.setSelected(false);
                weekTv.setSelected(true);
                searchDays = 7;
                refreshData();
                break;
            case R.id.activity_unsign_search_sure:
                // The confirmed range is read from the staged highlight, not from fromTime, which
                // the range tap already set.
                if (weekTv.isSelected()) {
                    searchDays = 7;
                } else if (threeTv.isSelected()) {
                    searchDays = 3;
                } else {
                    searchDays = 1;
                }
                refreshData();
                searchLl.setVisibility(View.GONE);
                break;
            // Closing this way drops a staged but unconfirmed choice: fromTime and the highlight
            // roll back to searchDays without a reload, so the shown counts still match the
            // request.
            case R.id.activity_unsign_search:
                searchLl.setVisibility(View.GONE);
                searchRequest.fromTime = searchRequest.toTime.minusDays(searchDays).plusMillis(1);
                tomorrowTv.setSelected(false);
                threeTv.setSelected(false);
                weekTv.setSelected(false);
                if (searchDays == 7) {
                    weekTv.setSelected(true);
                } else if (searchDays == 3) {
                    threeTv.setSelected(true);
                } else {
                    tomorrowTv.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        // The waiting indicator shown here is cleared by showBillCounts or showError, whichever
        // the presenter calls.
        showWaiting();
        presenter.searchUnsignBills(searchRequest);
    }

    @Override
    public void initData(Bundle bundle) {
        // DATE must be a string DateTime.parse accepts.
        String datatime = bundle.getString("DATE");
        List<String> siteCodes = new ArrayList<>();
        siteCodes.add(AppPrefs.getInstance().getCurrentUser().siteCode);
        searchRequest = new UnSignBillSearchReqBean();
        // If DATE parses to midnight of day D, fromTime is midnight of D-6 and toTime the last
        // millisecond of D, a seven-day window matching the week option and searchDays' initial 7.
        searchRequest.fromTime = DateTime.parse(datatime).minusDays(6);
        searchRequest.toTime = DateTime.parse(datatime).plusDays(1).minus(1L);
        searchRequest.siteCodesList = siteCodes;
        refreshData();
    }

    @Override
    public void showBillCounts(UnSignBillSearchResModel resModel) {
        hideWaiting();
        // A missing or empty list writes zeros, so counts from an earlier search never stay on
        // screen.
        if (resModel.infolist == null || resModel.infolist.size() == 0) {
            planSignTv.setText("0");
            planArriveTv.setText("0");
            firstPlanDeliveryTv.setText("0");
            secondPlanDeliveryTV.setText("0");
            otherPlanDeliveryTV.setText("0");
            firstPlanSignTv.setText("0");
            secondPlanSignTV.setText("0");
            otherPlanSignTV.setText("0");
            return;
        }
        // Only the first entry is shown; the request carries the single site code of the current
        // user.
        SiteUnSignBillInfoResModel liseInfr = resModel.infolist.get(0);
        planSignTv.setText("" + liseInfr.unsigncount);
        planArriveTv.setText("" + liseInfr.shouldsendcount);
        firstPlanDeliveryTv.setText("" + liseInfr.arrivalundispatchcount1);
        secondPlanDeliveryTV.setText("" + liseInfr.arrivalundispatchcount2);
        otherPlanDeliveryTV.setText("" + liseInfr.arrivalundispatchcount3);
        firstPlanSignTv.setText("" + liseInfr.dispatchunsigncount1);
        secondPlanSignTV.setText("" + liseInfr.dispatchunsigncount2);
        otherPlanSignTV.setText("" + liseInfr.dispatchunsigncount3);
    }

    @Override
    public void showError(String message) {
        hideWaiting();
        ToastUtil.show(message);
    }

}
