/*
 * Shows the current site's details and offers logout. onCreate binds the views, sets the toolbar,
 * creates SitePresenterImpl with this activity as its view, attaches the listeners and calls
 * refreshData. refreshData shows the waiting indicator and asks the presenter to load site info.
 * The presenter answers through showSiteInfo or onRequestFailed, and both hide that indicator.
 * onDestroy releases the presenter.
 */
package com.ixvoro.android.zcjb.view.my.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.bean.SiteUIBean;
import com.ixvoro.android.zcjb.activity.login.LoginActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

import java.util.Iterator;

@Deprecated
public class PersonalActivity extends BaseActivity implements PersonalContract.ActivityContract {

    @BindView(R.id.activity_personal_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_personal_logoutBtn)
    Button logoutBtn;

    @BindView(R.id.activity_personal_siteNameTV)
    TextView siteNameTV;

    @BindView(R.id.activity_personal_siteNumTV)
    TextView siteNumTV;

    @BindView(R.id.activity_personal_siteBelongTV)
    TextView siteBelongTV;

    @BindView(R.id.activity_personal_siteTypeTV)
    TextView siteTypeTV;

    @BindView(R.id.activity_personal_siteResponsiblePersonTV)
    TextView siteResponsiblePersonTV;

    @BindView(R.id.activity_personal_avatar)
    ImageView avatar;

    /**
     * Created in onCreate before refreshData runs, because refreshData calls loadSiteInfo on it;
     * onDestroy calls destroy on it.
     */
    PersonalContract.SitePresenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Must follow setContentView so the ids resolve; every bound field used below is filled
        // here.
        ButterKnife.bind(this);

        toolbar.setTitle("个人详情");
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so these two
        // lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Presenter must exist before refreshData on the next lines, or loadSiteInfo would hit a
        // null field.
        presenter = new SitePresenterImpl(this);
        setListeners();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void refreshData() {
        showWaiting();
        presenter.loadSiteInfo();
    }

    private void setListeners() {
        logoutBtn.setOnClickListener(logoutListener);

        // The logout button is always wired, but the avatar gets the listener only while a current
        // user is stored.
        if (AppPrefs.getInstance().getCurrentUser() == null) {
            return;
        }

        avatar.setOnClickListener(logoutListener);
    }

    @Override
    public void showSiteInfo(SiteUIBean siteUIBean) {
        // Balances the showWaiting in refreshData before the fields are filled from the
        // presenter's result.
        hideWaiting();
        siteNameTV.setText(siteUIBean.siteName);
        siteNumTV.setText(siteUIBean.siteNum);
        siteBelongTV.setText(siteUIBean.siteBelong);
        siteTypeTV.setText(siteUIBean.siteType);
        siteResponsiblePersonTV.setText(siteUIBean.siteResponsiblePerson);
    }

    @Override
    public void onRequestFailed() {
        // Only clears the waiting indicator; the text views keep whatever they showed before.
        hideWaiting();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shared by the logout button and the avatar; onClick acts only when the clicked view has the
     * logout button's id.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.activity_personal_logoutBtn) {

                AppPrefs.getInstance().logout();
                AppPrefs.getInstance().setEnterApp(false);
                AppPrefs.getInstance().logout();
                // The login screen is started before the loop, so it is launched while the stacked
                // activities are being finished.
                ActivityStack.jump().setTarget(LoginActivity.class).start();

                // close every open activity after returning to the login screen
                Iterator<BaseActivity> it = ActivityStack.getInstance().getActivities().iterator();
                while (it.hasNext()) {
                    it.next().finish();
                }
            }
        }
    };
}
