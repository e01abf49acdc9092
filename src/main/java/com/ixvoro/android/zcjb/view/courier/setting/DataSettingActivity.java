/*
 * A reusable single-field editor screen: initData reads the "tag", "title", "hint", "text" and
 * "type" extras from the bundle and configures the toolbar and the EditText from them. For any
 * type other than "TEXT" a TextWatcher rewrites the text as it is typed: at most two decimals, a
 * leading zero before a lone dot, no zero before another digit, and for the title 签收率设置 a value
 * clamped to 1–100. Saving, from the menu or from the back-press dialog, returns the text as the
 * "dataResult" extra with result code 1001 and closes the screen.
 */
package com.ixvoro.android.zcjb.view.courier.setting;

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
import com.ixvoro.android.zcjb.analytics.EventTracker;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;

public class DataSettingActivity extends BaseActivity {
    @BindView(R.id.activity_data_setting_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_data_setting_etDataNumber)
    EditText etDataNumber;
    private String tag;
    /**
     * Kept only so onBackPressed can tell whether the save-or-discard dialog applies; it stays
     * null when no "title" extra was passed.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_setting);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void reload() {

    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves the field unconfigured, with the layout's own input type and no
        // watcher.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("tag")) {
            tag = bundle.getString("tag");
        }
        if (bundle.containsKey("title")) {
            toolbar.setTitle(bundle.getString("title"));
            title = bundle.getString("title");
            // The toolbar becomes the action bar only when a title is supplied, so
            // getSupportActionBar is called right after setSupportActionBar and never before it.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (bundle.containsKey("hint")) {
            etDataNumber.setHint(bundle.getString("hint"));
        }
        if (bundle.containsKey("text")) {
            etDataNumber.setText(bundle.getString("text"));
        }
        if (bundle.containsKey("type")) {
            // A missing "type" key skips this whole block; any value other than "TEXT", such as
            // "NUMBER", takes the numeric path and gets the watcher.
            if (bundle.getString("type").equals("TEXT")) {
                etDataNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                // The rate title accepts whole numbers only; every other numeric caller also
                // accepts a decimal point.
                if ("签收率设置".equals(bundle.getString("title"))) {
                    etDataNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    etDataNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // Each setText below fires this listener again with the new text, and each
                // replacement already passes the checks, so the second pass changes nothing.
                etDataNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (charSequence.toString().contains(".")) {
                            // 46 is the character code of '.'; for "12.345" the dot is at index 2
                            // and 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5) =
                            // "12.34" with the cursor at the end.
                            if (charSequence.length() - 1 - charSequence.toString().indexOf(46) > 2) {
                                CharSequence truncated = charSequence.toString().subSequence(0,
                                        charSequence.toString().indexOf(46) + 3);
                                etDataNumber.setText(truncated);
                                etDataNumber.setSelection(truncated.length());
                            }
                        }

                        // A lone "." becomes "0." with the cursor placed after the dot.
                        if (".".equals(charSequence.toString().trim())) {
                            String withLeadingZero = "0" + charSequence;
                            etDataNumber.setText(withLeadingZero);
                            etDataNumber.setSelection(2);
                        }

                        if (charSequence.toString().startsWith("0")
                                && charSequence.toString().trim().length() > 1) {
                            // "05" becomes "0", while "0.5" is kept because its second character
                            // is the dot.
                            if (!charSequence.toString().substring(1, 2).equals(".")) {
                                etDataNumber.setText(charSequence.subSequence(0, 1));
                                etDataNumber.setSelection(1);
                                // Returning here skips the range clamp for the text that was just
                                // replaced.
                                return;
                            }
                        }
                        if ("签收率设置".equals(bundle.getString("title"))) {
                            if (charSequence.length() > 0) {
                                // For the rate title, "150" is replaced by "100" and "0" by "1";
                                // the number-only input type keeps the parsed text to plain
                                // digits.
                                if (Float.parseFloat(charSequence.toString()) > 100) {
                                    etDataNumber.setText("100");
                                    etDataNumber.setSelection("100".length());
                                }
                            }
                            if (charSequence.length() > 0) {
                                if (Float.parseFloat(charSequence.toString()) < 1) {
                                    etDataNumber.setText("1");
                                    etDataNumber.setSelection("1".length());
                                }
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_btn_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                EventTracker.track("tag", "确定");
                // An empty field blocks saving with a toast and keeps the screen open.
                if (!etDataNumber.getText().toString().isEmpty()) {
                    saveResult();
                    finish();
                } else {
                    ToastUtil.show("输入内容不能为空...");
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Only the rate title with non-empty text asks before leaving; every other case goes back
     * without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (!etDataNumber.getText().toString().isEmpty()) {
            if ("签收率设置".equals(title)) {
                // The dialog can't be dismissed without a choice, so each exit runs through one of
                // its two buttons.
                final AlertDialog dialog = new AlertDialog.Builder(DataSettingActivity.this)
                        .setMessage("是否保存本次编辑？")
                        .setCancelable(false)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventTracker.track("tag", "保存");
                                saveResult();
                                DataSettingActivity.super.onBackPressed();
                            }
                        }).setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EventTracker.track("tag", "不保存");
                                DataSettingActivity.super.onBackPressed();
                            }
                        }).create();
                // The buttons exist only once the dialog is shown, so their colour is set in the
                // show callback.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.style_color_accent));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.style_color_accent));
                    }
                });
                dialog.show();
            } else {
                EventTracker.track("tag", "返回");
                super.onBackPressed();
            }
        } else {
            EventTracker.track("tag", "返回");
            super.onBackPressed();
        }
    }

    private void setupViews() {

    }

    /**
     * Result code 1001 is the value the percent screen checks for in onActivityResult.
     */
    private void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("dataResult", etDataNumber.getText().toString());
        setResult(1001, intent);
    }

}
