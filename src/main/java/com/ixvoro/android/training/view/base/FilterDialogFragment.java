/*
 * Shows a dialog pinned to the right edge that lists status labels as a single-choice list and
 * reports the chosen row index to a registered callback. A caller sets it up with initSelection
 * and setSelectListener before it is shown. setupViews then fills the list according to mode, and
 * onStart resizes the dialog window. The adapter and the buttons share selectedPosition, where -1
 * means nothing is chosen: row taps change it, and the finish button posts it.
 */
package com.ixvoro.android.training.view.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.training.R;
import com.ixvoro.android.training.databinding.ActivityTaskFittlerBinding;
import com.ixvoro.android.training.databinding.TrainingTaskFittlerItemBinding;

import java.util.Arrays;

public class FilterDialogFragment extends ViewFragment<ActivityTaskFittlerBinding> {
    /**
     * -1 marks no selection; any other value is a row index into the adapter's items.
     */
    private int selectedPosition = -1;
    /**
     * Mode 2 drops the last label; any other value, including the default 0, shows all three.
     */
    private int mode;
    private BaseBindingAdapter<TrainingTaskFittlerItemBinding, String> adapter;

    public FilterDialogFragment() {
        // Built in the constructor so the adapter already exists when setupViews attaches it to
        // the list.
        adapter = new BaseBindingAdapter<TrainingTaskFittlerItemBinding, String>(R.layout.training_task_fittler_item) {
            @Override
            public void bindBinding(TrainingTaskFittlerItemBinding binding, int position) {
                binding.nameText.setText(getItem(position));
                // The selected row gets the highlighted background and every other row the grey
                // one, so each rebind repaints a row fully.
                if (selectedPosition == position) {
                    binding.itemLayout.setBackground(getResources().getDrawable(R.drawable.common_subscript_bg_selected));
                } else {
                    binding.itemLayout.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_grey));
                }
            }

            @Override
            public void onItemClick(TrainingTaskFittlerItemBinding binding, int position) {
                super.onItemClick(binding, position);
                selectedPosition = position;
                // Rebinding every row is what turns the previously selected row back to grey;
                // refreshing only the tapped row would leave two rows highlighted.
                notifyDataSetChanged();
            }
        };
    }

    public FilterDialogFragment initSelection(int mode, Integer selectedPosition) {
        // A null position means no preselection and maps to -1. This must run before setupViews,
        // which reads mode to choose the items.
        this.selectedPosition = selectedPosition == null ? -1 : selectedPosition;
        this.mode = mode;
        return this;
    }

    public FilterDialogFragment setSelectListener(BestFragment.Callback<Integer> callback) {
        putCallback(callback);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.activity_task_fittler);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;//对齐方式
        // Width is 80 percent of the screen width, truncated: on a 1080 px screen, 1080 * 0.8 =
        // 864 px, anchored right at full height.
        lp.width = (int) (dm.widthPixels * 0.8);//宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//高度
        window.setAttributes(lp);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        if (mode == 2) {
            adapter.setItems(Arrays.asList("未开始", "学习中"));
        } else {
            adapter.setItems(Arrays.asList("未开始", "学习中", "已完成"));
        }
        // Results 0 and 1 line up with the clear and finish buttons in the order they are listed.
        setOnClickListeners(Arrays.asList(binding.cleanAllButton, binding.finishButton), new BestFragment.Callback<Integer>() {
            @Override
            public void onResult(Integer result) {
                switch (result) {
                    case 0:
                        // Clearing posts null so the listener gets an explicit empty choice, then
                        // closes.
                        postResult(null);
                        close();
                        break;
                    case 1:
                        // Finishing with no row chosen closes without posting anything.
                        if (selectedPosition != -1) {
                            postResult(selectedPosition);
                        }
                        close();
                        break;
                }
            }
        });
    }
}
