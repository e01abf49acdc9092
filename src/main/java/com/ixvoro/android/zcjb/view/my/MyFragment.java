/*
 * Shows the current user's site name and code and routes taps on the screen's rows to other
 * activities. onCreateView inflates the layout and binds the annotated fields through ButterKnife.
 * onViewCreated then attaches one shared click listener to the rows and fills the two text views,
 * so it depends on the binding having run first. The listener switches on the tapped view's id and
 * opens a screen either through the target activity's static start or through
 * ActivityStack.jump(). For three rows it also records an analytics event. The remaining lifecycle
 * overrides only delegate to the superclass.
 */
package com.ixvoro.android.zcjb.view.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.my.about.AboutAppActivity;
import com.ixvoro.android.zcjb.view.my.alarm.BalanceAlarmActivity;
import com.ixvoro.android.zcjb.activity.my.help.HelpActivity;
import com.ixvoro.android.zcjb.view.my.personal.PersonalActivity;
import com.ixvoro.android.zcjb.view.my.update.AppUpdateActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.CaiNiaoActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.WalletActivity;
import com.ixvoro.android.zcjb.activity.mysite.MySiteActivity;
import com.ixvoro.android.zcjb.activity.mysite.withhold.WithholdActivity;

@Deprecated
public class MyFragment extends BaseFragment {

    /**
     * Filled by the generated MyFragment_ViewBinding when ButterKnife.bind runs; null before
     * onCreateView and after unbinding.
     */
    @BindView(R.id.fragment_my_mySiteLayout)
    RelativeLayout mySiteLayout;
    @BindView(R.id.fragment_my_aboutAppLayout)
    RelativeLayout aboutAppLayout;
    @BindView(R.id.fragment_my_helpLayout)
    RelativeLayout helpLayout;
    @BindView(R.id.fragment_my_balanceWarningLayout)
    RelativeLayout balanceWarningLayout;
    @BindView(R.id.fragment_my_headLayout)
    LinearLayout headLayout;
    @BindView(R.id.fragment_my_updateLayout)
    RelativeLayout updateLayout;
    @BindView(R.id.fragment_my_siteNameTv)
    TextView siteNameTv;
    @BindView(R.id.fragment_my_siteIdTv)
    TextView siteIdTv;
    @BindView(R.id.fragment_my_walletLayout)
    RelativeLayout walletLayout;
    @BindView(R.id.fragment_my_withholdLayout)
    RelativeLayout withholdLayout;
    /**
     * Bound, but given no click listener in this class.
     */
    @BindView(R.id.fragment_avatar)
    ImageView avatar;
    @BindView(R.id.fragment_my_caiNiaoLayout)
    RelativeLayout caiNiaoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for options-menu callbacks; onCreateOptionsMenu adds no items and
        // onOptionsItemSelected defers to the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before onViewCreated reads the bound fields; if an id is missing from
        // fragment_my, binding throws here.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so every bound field is set; the site text is read once here and is
        // not refreshed in onStart or onResume.
        fetchDataIfReady();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 绑定点击事件并显示站点信息
    private void fetchDataIfReady() {
        // clickListener is a field initialised when the fragment is constructed, so it is already
        // non-null here even though it is declared further down.
        headLayout.setOnClickListener(clickListener);
        mySiteLayout.setOnClickListener(clickListener);
        aboutAppLayout.setOnClickListener(clickListener);
        walletLayout.setOnClickListener(clickListener);
        helpLayout.setOnClickListener(clickListener);
        balanceWarningLayout.setOnClickListener(clickListener);
        updateLayout.setOnClickListener(clickListener);
        withholdLayout.setOnClickListener(clickListener);
        caiNiaoLayout.setOnClickListener(clickListener);

        // Reads the stored current user twice, once per view: siteName goes to the name view and
        // siteCode to the id view.
        siteNameTv.setText(AppPrefs.getInstance().getCurrentUser().siteName);
        siteIdTv.setText(AppPrefs.getInstance().getCurrentUser().siteCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData() {
        // Only logs; the fragment shows nothing beyond the stored user set in fetchDataIfReady.
        DevLog.debug("MyFragment","MyFragment onFetchData");
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids not listed fall to the default case and do nothing; siteNameTv, siteIdTv and
            // avatar never receive this listener.
            switch (v.getId()) {
                case R.id.fragment_my_mySiteLayout:
                    MySiteActivity.start();
                    break;
                case R.id.fragment_my_aboutAppLayout:
                    ActivityStack.jump().setTarget(AboutAppActivity.class).start();
                    break;
                case R.id.fragment_my_walletLayout:
                    WalletActivity.start();
                    // The event is logged after the navigation call, under the category "我的" with
                    // the row's label.
                    FirebaseEvent.trackFirebaseEvent("我的", "钱包");
                    break;
                case R.id.fragment_my_helpLayout:
                    ActivityStack.jump().setTarget(HelpActivity.class).start();
                    break;
                case R.id.fragment_my_balanceWarningLayout:
                    ActivityStack.jump().setTarget(BalanceAlarmActivity.class).start();
                    FirebaseEvent.trackFirebaseEvent("我的", "余额预警提醒");
                    break;
                case R.id.fragment_my_headLayout:
                    ActivityStack.jump().setTarget(PersonalActivity.class).start();
                    break;
                case R.id.fragment_my_updateLayout:
                    ActivityStack.jump().setTarget(AppUpdateActivity.class).start();
                    break;
                case R.id.fragment_my_withholdLayout:
                    // Opens the deduction details with 0, the end of yesterday from ChartDataUtils
                    // and a fixed title, then logs the entry click.
                    WithholdActivity.start(0, ChartDataUtils.getYesterdayEnd(), "扣款明细");
                    FirebaseEvent.trackFirebaseEvent("我的", "扣款明细入口点击");
                    break;
                case R.id.fragment_my_caiNiaoLayout:
                    CaiNiaoActivity.start();
                    break;
                default:
                    break;
            }
        }
    };
}
