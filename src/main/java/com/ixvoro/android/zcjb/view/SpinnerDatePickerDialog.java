package com.ixvoro.android.zcjb.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 年月选择框: a DatePickerDialog in spinner mode (R.style.SpinnerDatePickerDialogTheme) whose day
 * column is hidden. The callers only read the year and month it reports.
 */
public class SpinnerDatePickerDialog extends DatePickerDialog {

    public SpinnerDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this(context, themeResId, listener, year, monthOfYear, dayOfMonth, true, true);
    }

    /**
     * showMonth keeps the month column visible; the year column always shows.
     */
    public SpinnerDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean showMonth) {
        this(context, themeResId, listener, year, monthOfYear, dayOfMonth, true, showMonth);
    }

    /**
     * showYear and showMonth keep the year and month columns visible.
     */
    public SpinnerDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean showYear, boolean showMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        hideColumn("day", true);
        hideColumn("month", !showMonth);
        hideColumn("year", !showYear);
    }

    private void hideColumn(String name, boolean hide) {
        int id = Resources.getSystem().getIdentifier(name, "id", "android");
        View column = id == 0 ? null : getDatePicker().findViewById(id);
        if (hide && column != null) {
            column.setVisibility(View.GONE);
        }
    }
}
