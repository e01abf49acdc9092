/*
 * Lets the user edit one value, set up entirely from the Bundle given to initData, and returns it
 * to the caller as an activity result. The bundle's tag, title, hint, text and type keys configure
 * the page. A type other than TEXT switches to numeric input and adds a watcher that keeps at most
 * two decimals and fixes leading dots and zeros; for one specific title it also clamps the value
 * between 1 and 100. Saving from the menu, or confirming the dialog shown on back for that title,
 * puts the text under dataResult with result code 1001.
 */
package com.ixvoro.android.zcjb.activity.courier.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.log.FirebaseEvent;
import com.ixvoro.android.zcjb.util.AppUtils;

public class DataSettingActivity extends BaseActivity {

    @BindView(R.id.activity_data_setting_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_data_setting_etDataNumber)
    EditText etDataNumber;
    /**
     * Kept so onBackPressed can decide whether to ask about saving; it is set only when the bundle
     * has a title key.
     */
    private String pageTitle;//页面title标题
    private String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no bundle the page keeps its layout defaults: no title, hint, preset text or input
        // watcher.
        if (savedInstanceState == null) return;
        if (savedInstanceState.containsKey("tag")) {//如果页面存在tag的话 将tag取出来
            pageTag = savedInstanceState.getString("tag");
        }

        if (savedInstanceState.containsKey("title")) {
            toolbar.setTitle(savedInstanceState.getString("title"));
            pageTitle = savedInstanceState.getString("title");
            // The toolbar becomes the action bar with an up arrow only inside this branch, so a
            // bundle without a title leaves it unattached.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState.containsKey("hint")) {
            etDataNumber.setHint(savedInstanceState.getString("hint"));
        }
        if (savedInstanceState.containsKey("text")) {
            etDataNumber.setText(savedInstanceState.getString("text"));
        }
        // When type is missing, the input type stays as the layout defines it and no watcher is
        // added.
        if (savedInstanceState.containsKey("type")) { // num text 用来判断输入 是数字还是字符串
            if (savedInstanceState.getString("type").equals("TEXT")) {
                etDataNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                // The special title allows whole numbers only; any other non-TEXT type also allows
                // a decimal point.
                if ("签收率设置".equals(savedInstanceState.getString("title"))) {
                    etDataNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    etDataNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // Each correction below calls setText, which runs onTextChanged again with the
                // corrected text, and then moves the cursor to the end.
                etDataNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //小数点后只能有2位小数
                        if (s.toString().contains(".")) {
                            // Digits after the point are length minus 1 minus the point index; for
                            // 12.345 that is 6-1-2 = 3, so the text is cut to the first 2+3
                            // characters and becomes 12.34.
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                CharSequence sequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                etDataNumber.setText(sequence);
                                etDataNumber.setSelection(sequence.length());
                            }
                        }
                        //如果第一个输入的是.号就转换0.
                        if (".".equals(s.toString().trim())) {
                            // A lone point becomes 0. and the cursor is placed after it, at
                            // position 2.
                            String zeroPrefixed = "0" + s;
                            etDataNumber.setText(zeroPrefixed);
                            etDataNumber.setSelection(2);
                        }
                        //如果小数点前面以0开头的话 后面只能输入点号
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            // A leading zero may only be followed by a point: typing 05 resets the
                            // field to 0, while 0.5 passes; the return skips the range check for
                            // that keystroke.
                            if (!s.toString().substring(1, 2).equals(".")) {
                                etDataNumber.setText(s.subSequence(0, 1));
                                etDataNumber.setSelection(1);
                                return;
                            }
                        }

                        // The title is read again from the captured bundle on every keystroke, so
                        // the clamp applies only on the special page.
                        if("签收率设置".equals(savedInstanceState.getString("title"))) {
                            //不能大于100
                            if (s.length() > 0 && Float.parseFloat(s.toString()) > (float) 100) {
                                // A value such as 150 becomes 100; the length check skips an empty
                                // field.
                                etDataNumber.setText("100");
                                etDataNumber.setSelection("100".length());
                            }

                            //不能小于1
                            if (s.length() > 0 && Float.parseFloat(s.toString()) < (float) 1) {
                                // A value below 1, such as 0.5 that passed the zero rule, becomes
                                // 1, so the accepted range is 1 to 100.
                                etDataNumber.setText("1");
                                etDataNumber.setSelection("1".length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

        }
    }

    @Override
    public void refreshData() {

    }

    private void initViews() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_save:
                FirebaseEvent.trackFirebaseEvent("tag", "");
                // Empty text is never returned: the user gets a toast and stays on the page.
                // Otherwise the result is set before finish so the caller receives it.
                if (!etDataNumber.getText().toString().isEmpty()) {
                    setResultData();
                    finish();
                } else {
                    AppUtils.showToast("输入内容不能为空...");
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Only non-empty text on the special-title page shows a prompt; every other back press
        // closes without setting a result.
        if (!etDataNumber.getText().toString().isEmpty()) {
            if ("签收率设置".equals(pageTitle)) {
                // The dialog cannot be cancelled, so the user must choose save or discard. Save
                // sets the result before the default back handling closes the activity.
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("是否保存本次编辑？")
                        .setCancelable(false)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FirebaseEvent.trackFirebaseEvent("tag", "");
                                setResultData();
                                // Calling the superclass directly avoids re-entering this override
                                // and showing the dialog again.
                                DataSettingActivity.super.onBackPressed();
                            }
                        })
                        .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FirebaseEvent.trackFirebaseEvent("tag", "");
                                DataSettingActivity.super.onBackPressed();
                            }
                        }).create();

                // The button colors are set in the show listener because getButton returns the
                // buttons only after the dialog is shown.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(getResources().getColor(R.color.style_color_accent));// 设置按钮文字颜色
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(getResources().getColor(R.color.style_color_accent));
                    }
                });

                dialog.show();
            } else {
                FirebaseEvent.trackFirebaseEvent("tag", "");
                super.onBackPressed();
            }
        } else {
            FirebaseEvent.trackFirebaseEvent("tag", "");
            super.onBackPressed();
        }
    }

    /**
     * 设置返回数据
     */
    private void setResultData() {
        // The caller finds the text in the dataResult extra and must check for result code 1001,
        // not RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("dataResult", etDataNumber.getText().toString());
        setResult(1001, intent);
    }

}
