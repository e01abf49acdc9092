/*
 * On API 19 and below, restyles the platform date picker dialog; on newer versions it behaves like
 * DatePickerDialog, except that onStop does nothing. The constructor finds the row of
 * NumberPickers by walking down the DatePicker's first children. applyStyle then does two things.
 * It installs a show listener that recolours the title divider, the title text and the positive
 * button. It also swaps each NumberPicker's private selection divider drawable through reflection.
 */
package com.ixvoro.android.zcjb.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.DevLog;

import java.lang.reflect.Field;

public class SdkDatePickerDialog extends DatePickerDialog {

    private LinearLayout datePickerLayout;

    public SdkDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            initPickerLayout(context);
        }
    }

    /**
     * The empty body means DatePickerDialog's own stop handling never runs for this dialog, on
     * every API level.
     */
    @Override
    protected void onStop() {
        // 不调用父类的 onStop
    }

    private void initPickerLayout(Context context) {
        // Assumes the DatePicker's first child is a LinearLayout whose own first child is the
        // LinearLayout holding the NumberPickers; any other view tree makes these casts throw
        // ClassCastException.
        datePickerLayout = (LinearLayout) ((LinearLayout)getDatePicker().getChildAt(0)).getChildAt(0);
        applyStyle(context);
    }

    private void applyStyle(final Context context) {
        // datePickerLayout is only assigned under this same version check in the constructor, so
        // the loop below never reads it while it is null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            // 标题分割线和颜色在显示后设置
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // 设置DatePicker的title栏分割线
                    int titleDividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                    View titleDivider = SdkDatePickerDialog.this.findViewById(titleDividerID);
                    if (titleDivider != null) {
                        titleDivider.setBackgroundResource(R.drawable.background_gradient);
                    }

                    // 设置标题文字颜色
                    int alertTitleId = context.getResources().getIdentifier("android:id/alertTitle", null, null);
                    TextView alertTitle = (TextView) SdkDatePickerDialog.this.findViewById(alertTitleId);
                    if (alertTitle != null) {
                        alertTitle.setTextColor(context.getResources().getColor(R.color.style_color_accent));
                    }

                    // 修改底部button颜色
                    getButton(BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.style_color_accent));
                }
            });

            // 通过反射设置NumberPicker的分割线
            for (int i = 0; i < datePickerLayout.getChildCount(); i++) {
                if (datePickerLayout.getChildAt(i) instanceof NumberPicker) {
                    NumberPicker numberPicker = (NumberPicker)datePickerLayout.getChildAt(i);
                    // Scans NumberPicker's declared fields for the one named mSelectionDivider and
                    // stops at the first match, so each picker is patched at most once.
                    Field[] pickerFields = NumberPicker.class.getDeclaredFields();
                    for (Field pf : pickerFields) {
                        if ("mSelectionDivider".equals(pf.getName())) {
                            pf.setAccessible(true);
                            try {
                                pf.set(numberPicker, context.getResources().getDrawable(R.drawable.background_gradient));
                            } catch (IllegalArgumentException e) {
                                DevLog.error("DatePickerDialog19", e.getMessage());
                            } catch (Resources.NotFoundException e) {
                                DevLog.error("DatePickerDialog19", e.getMessage());
                            } catch (IllegalAccessException e) {
                                DevLog.error("DatePickerDialog19", e.getMessage());
                            }
                            break;
                        }
                    }
                }
            }

        }
    }

}
