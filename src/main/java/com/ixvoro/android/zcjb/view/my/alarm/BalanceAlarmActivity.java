/*
 * Settings screen for a low-balance alert. It shows the stored threshold and on/off state from
 * AppPrefs, flips that state when the switch is tapped, and opens SetInputActivity to edit the
 * amount. The switch and the settings row share one listener that branches on view id. The row is
 * made clickable only while the alert is on. State is re-read from AppPrefs in onStart, so the
 * screen refreshes each time it comes back to the front.
 */
package com.ixvoro.android.zcjb.view.my.alarm;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.AlertBalanceBean;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.view.setinput.SetInputActivity;

/**
 * 舍弃提醒
 */
@Deprecated
public class BalanceAlarmActivity extends BaseActivity {
    @BindView(R.id.activity_balance_alarm_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_balance_alarm_switchBtn)
    ImageButton switchBtn;
    @BindView(R.id.activity_balance_alarm_setLayout)
    RelativeLayout setLayout;
    @BindView(R.id.activity_balance_alarm_balanceTv)
    TextView balanceTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_alarm);
        ButterKnife.bind(this);
        toolbar.setTitle("余额预警提醒");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Listeners are attached after ButterKnife.bind, because switchBtn and setLayout are null
        // before it.
        bindClickListeners();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, not only on creation, so values saved elsewhere
        // show up here. Appending an empty string turns the threshold into text.
        balanceTv.setText(AppPrefs.getInstance().getAlertBalance().balance + "");
        switchBtn.setSelected(AppPrefs.getInstance().getAlertBalance().isOpen);
        setLayout.setSelected(AppPrefs.getInstance().getAlertBalance().isOpen);
        // The row's selected and clickable states follow isOpen, so while the alert is off, taps
        // on the row do nothing.
        setLayout.setClickable(AppPrefs.getInstance().getAlertBalance().isOpen);
    }

    private void bindClickListeners() {
        switchBtn.setOnClickListener(clickListener);
        setLayout.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh bean is read on each click, and only isOpen is changed and written back, so
            // the stored threshold is kept.
            AlertBalanceBean bean = AppPrefs.getInstance().getAlertBalance();
            switch (v.getId()) {
                case R.id.activity_balance_alarm_switchBtn:
                    // The switch's selected state stands in for the saved isOpen value. Each
                    // branch updates the button, the row and the stored flag together so the three
                    // stay in step.
                    if (switchBtn.isSelected()) {
                        switchBtn.setSelected(false);
                        setLayout.setSelected(false);
                        setLayout.setClickable(false);
                        bean.isOpen = false;
                        AppPrefs.getInstance().saveAlertBalance(bean);
                        FirebaseEvent.trackFirebaseEvent("余额预警提醒", "关开关");
                    } else {
                        switchBtn.setSelected(true);
                        setLayout.setSelected(true);
                        setLayout.setClickable(true);
                        bean.isOpen = true;
                        AppPrefs.getInstance().saveAlertBalance(bean);
                        FirebaseEvent.trackFirebaseEvent("余额预警提醒", "开开关");
                    }
                    break;
                case R.id.activity_balance_alarm_setLayout:
                    // Extras for SetInputActivity: a title, a hint, a numbers-only input type and
                    // an EditContent value of 1.
                    Bundle Bundle = new Bundle();
                    Bundle.putString("Title", "设置预警金额");
                    Bundle.putString("hint", "请输入最小预警金额");
                    Bundle.putInt("InputType", InputType.TYPE_CLASS_NUMBER);//输入数字
                    Bundle.putInt("EditContent", 1);
                    // No result is read back here; the screen picks up any change by re-reading
                    // AppPrefs in onStart.
                    ActivityStack.jump().setTarget(SetInputActivity.class).setExtras(Bundle).start();
                    break;
            }
        }
    };

    @Override
    public void refreshData() {

    }
}
