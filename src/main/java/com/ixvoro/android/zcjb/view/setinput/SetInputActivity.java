/*
 * Edits a single setting, the alert balance, in a page with a save menu item, and is marked
 * @Deprecated. initData takes the hint, edit mode, input type and title from the bundle, and in
 * mode 1 fills the field with the stored balance. Save calls commitChanges, which parses the text
 * as a double, writes it into the stored AlertBalanceBean through AppPrefs, and closes the page
 * through ActivityStack.
 */
package com.ixvoro.android.zcjb.view.setinput;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.bean.AlertBalanceBean;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;

@Deprecated
public class SetInputActivity extends BaseActivity {
    @BindView(R.id.activity_set_toolbar) Toolbar toolbar;
    @BindView(R.id.activity_set_editText) EditText editText;

    /**
     * -1 until initData reads "EditContent"; any value other than 1 turns save into a no-op and
     * skips the pre-fill.
     */
    private int editMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_input);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_btn_save, menu);
        // Makes sure the save item is shown on this page.
        menu.findItem(R.id.menu_save).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_save:
                //提交修改内容
                commitChanges();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves only in mode 1. Empty text shows a toast and stays on the page. Non-numeric text shows
     * the same toast and stays on the page.
     */
    private void commitChanges() {
        // Text such as "12.5" parses to 12.5, while "abc" fails parseDouble.
        if (editMode == 1) {
            if (StringUtils.isNullOrEmpty(editText.getText().toString())) {
                ToastUtil.show("请输入余额");
                return;
            }
            // Reads the saved bean and replaces only its balance, so its other fields are written
            // back as they were read.
            AlertBalanceBean alertBalanceBean = AppPrefs.getInstance().getAlertBalance();
            try {
                alertBalanceBean.balance = Double.parseDouble(editText.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入余额");
                return;
            }
            AppPrefs.getInstance().saveAlertBalance(alertBalanceBean);
            // Leaves through ActivityStack.finishLast() rather than finish(), and only after the
            // save.
            ActivityStack.getInstance().finishLast();
        }
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a bundle the page keeps its layout hint and title and stays in mode -1.
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("hint")) {
            editText.setHint(savedInstanceState.getString("hint"));
        }
        if (savedInstanceState.containsKey("EditContent")) {
            editMode = savedInstanceState.getInt("EditContent");
        }
        if (savedInstanceState.containsKey("InputType")) {
            editText.setInputType(savedInstanceState.getInt("InputType"));
        }
        if (savedInstanceState.containsKey("Title")) {
            toolbar.setTitle(savedInstanceState.getString("Title"));
        }

        // Runs after all the keys have been read, so the mode is final; string concatenation
        // prints a stored 100 as "100.0".
        if (editMode == 1) {
            String balanceAsStr = "" + AppPrefs.getInstance().getAlertBalance().balance;
            editText.setText(balanceAsStr);
        }
    }
}
