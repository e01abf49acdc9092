/*
 * Shows a list dialog of five weight ranges and reports the tapped one to a listener. rangeLabels
 * supplies the rows and ranges holds the matching WeightRange objects, so the row index the dialog
 * reports picks the range at the same index. The static show method builds the fragment, sets the
 * listener and shows it under a fixed tag. The listener lives only in a field, so an instance the
 * system recreates through the default constructor reports nothing until setListener is called
 * again.
 */
package com.ixvoro.android.zcjb.view.vip.site.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 重量区间选择对话框
 */

public class SelectWeightRangeDialog extends DialogFragment {
    /**
     * Row order here must match the order of the ranges list, because a tap is looked up by index.
     */
    private String[] rangeLabels = {"全部", "0kg~0.5kg", "0.5kg~3kg", "0kg~3kg", "3kg以上"};
    private final List<WeightRange> ranges = new ArrayList<>(3);
    {
        // Double.MAX_VALUE is the open upper end for the "all" row and the "above 3kg" row. The
        // ranges overlap, and 0.5 is the max of one and the min of the next; nothing here marks
        // bounds as inclusive or exclusive.
        ranges.add(new WeightRange(0,Double.MAX_VALUE,rangeLabels[0]));
        ranges.add(new WeightRange(0,0.5,rangeLabels[1]));
        ranges.add(new WeightRange(0.5,3,rangeLabels[2]));
        ranges.add(new WeightRange(0,3,rangeLabels[3]));
        ranges.add(new WeightRange(3,Double.MAX_VALUE,rangeLabels[4]));
    }

    private OnRangeSelectedListener listener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("请选择重量区间:");
        builder.setItems(rangeLabels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, a tap only closes the dialog.
                if (listener != null) {
                    listener.onRangeSelected(ranges.get(which));
                }
            }
        });
        return builder.create();
    }

    public void setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    public static void show(BaseActivity activity, OnRangeSelectedListener listener) {
        SelectWeightRangeDialog dialog = new SelectWeightRangeDialog();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "select_weight_range_dialog");
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(WeightRange range);
    }

    public static class WeightRange {
        public WeightRange(double min, double max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        public double min;
        public double max;
        public String label;
    }
}
