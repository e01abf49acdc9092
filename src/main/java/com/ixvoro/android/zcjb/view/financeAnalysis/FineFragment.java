/*
 * Draws a month's fine categories as a pie chart and, for the selected slice, shows its name,
 * share and amount with its sub-items listed below. The activity calls updateChart with each new
 * result. updateChart clears the previous display, rebuilds the slices from the list and installs
 * a selection listener bound to that same list. Selecting a slice spins the chart to centre it and
 * fills the panel and list. The total computed in updateChart is kept in a field so the listener
 * can work out percentages.
 */
package com.ixvoro.android.zcjb.view.financeAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.FragmentIncomeBinding;
import com.ixvoro.android.zcjb.databinding.LayoutFinanceItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.mpformatter.PercentValueFormatter;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class FineFragment extends BaseFragment {
    private FragmentIncomeBinding binding;
    /**
     * Absolute net of the signed category sums from the latest updateChart. It is the divisor for
     * each slice share and each shown percentage.
     */
    private float total;
    /**
     * Each sub-item row shows its name, empty when blank, and its sum with a leading minus.
     */
    private BindingAdapter<LayoutFinanceItemBinding, BalanceCategoryResModel.SiteBalanceType> adapter = new BindingAdapter<LayoutFinanceItemBinding, BalanceCategoryResModel.SiteBalanceType>(R.layout.layout_finance_item) {
        @Override
        public void bindItem(LayoutFinanceItemBinding binding, int position) {
            BalanceCategoryResModel.SiteBalanceType siteBalanceType = getItem(position);
            if (siteBalanceType == null) {
                return;
            }
            binding.typeNameText.setText(TextUtils.isEmpty(siteBalanceType.typeName) ? "" : siteBalanceType.typeName);
            binding.sumText.setText(String.format("-%s", String.valueOf(siteBalanceType.sum)));
        }
    };
    /**
     * Smallest share a slice is drawn at, as a fraction of the total.
     */
    private double minPercent = 0.03f;
    /**
     * Slices of the current chart, refilled on each update.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container,
                             @Nullable  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void fetchData() {

    }

    public void updateChart(List<BalanceCategoryResModel.SettlementCategory> fineSettlementCategoryList) {
        entries.clear();
        binding.pieChart.setCenterText("");
        binding.categoryNameText.setText("");
        binding.percentText.setText("");
        binding.amountText.setText("");
        adapter.clear();
        // A null or empty list skips this and ends with an empty chart and a cleared panel.
        if (fineSettlementCategoryList != null && fineSettlementCategoryList.size() > 0) {
            total = 0.00f;
            for(BalanceCategoryResModel.SettlementCategory category: fineSettlementCategoryList){
                // Categories flagged positive add to the total and the rest subtract, so +200 and
                // an unflagged 50 give 150. The absolute value keeps the total non-negative. A
                // total of 0, as when equal sums cancel, draws no slices.
                float multiplication = category.isPositive ? category.categorySum : -category.categorySum;
                total += multiplication;
            }
            total = Math.abs(total);
            if (total > 0) {
                for(BalanceCategoryResModel.SettlementCategory category: fineSettlementCategoryList){
                    // Shares at or below 3% are drawn at 3% of the total so small categories stay
                    // visible: with a total of 1000, a sum of 20 is drawn as 30. The panel's
                    // percentages use the real sums, so that category still reads 2%.
                    float value = category.categorySum / total > minPercent ? category.categorySum : (float) (total * minPercent);
                    // The category name becomes the label, which the selection listener uses to
                    // find the category again.
                    entries.add(new PieEntry(value, category.categoryName));
                }
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, null);

        // One lavender colour comes first, then the library's template colours.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : new int[]{Color.rgb(200, 172, 255)}) {
            colors.add(c);
        }

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLUE);

        Description description = new Description();
        description.setEnabled(false);
        binding.pieChart.setDescription(description);

        binding.pieChart.getLegend().setEnabled(false);

        binding.pieChart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);
        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setDrawEntryLabels(true);

        // These later calls replace the value size and colour set above, and entry labels end up
        // hidden.
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);
        binding.pieChart.setDrawEntryLabels(false); // 在扇区内部不显示标签

        binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // Absolute angles hold each slice's cumulative end angle, so the previous entry
                // gives the slice's start.
                float[] absoluteAngles = binding.pieChart.getAbsoluteAngles();
                float angle = absoluteAngles[(int) h.getX()];
                float start = 0;
                if (h.getX() != 0) {
                    start = absoluteAngles[(int) (h.getX() - 1)];
                }
                // middle angle of the selected slice
                float rotation = start + (angle - start) / 2;
                // This is the rotation that brings the slice's middle to 90 degrees. A slice from
                // 0 to 60 has its middle at 30 and needs 60. One from 120 to 180 has its middle at
                // 150 and needs 300, since 300 + 150 = 450, a full turn past 90. Using 450 for
                // middles above 90 keeps the target positive.
                float to = (rotation <= 90 ? 90 : 450) - rotation;

                binding.pieChart.spin(300, binding.pieChart.getRotationAngle(), to, Easing.EasingOption.Linear);
                binding.pieChart.postInvalidate();
                PieEntry pieEntry = (PieEntry) e;

                // The list read here is the one passed to this updateChart call, since each update
                // installs a new listener. Categories match by name, so if two share a name, each
                // rewrites the panel and the last match wins.
                for (BalanceCategoryResModel.SettlementCategory category: fineSettlementCategoryList){
                    if (TextUtils.equals(pieEntry.getLabel(), category.categoryName)) {
                        adapter.setData(false, category.siteBalaceTotalTypeVos);
                        String percent = formatPercent(category.categorySum, total);
                        binding.pieChart.setCenterText((TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName) + "\n" + percent);
                        binding.categoryNameText.setText(TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName);
                        binding.percentText.setText(percent);
                        // The amount follows the flag: positive sums print as they are, others
                        // with a leading minus.
                        binding.amountText.setText(String.format(category.isPositive? "%s": "-%s", String.valueOf(category.categorySum)));
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // 未选中任何扇区
            }
        });

        binding.pieChart.setData(data);

        // A single slice is not preselected, so its panel stays empty until it is tapped.
        if (entries.size() > 1) {
            binding.pieChart.highlightValue(0, 0, 0);
        }
        binding.pieChart.invalidate();

        // The list's layout manager and adapter are set again on every update.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private String formatPercent(float value, float total) {
        // Shows at most two decimals in the default locale's format, so 20 of 150 gives 13.33%.
        NumberFormat percentFormat = NumberFormat.getInstance();
        percentFormat.setMaximumFractionDigits(2);
        float percent = value / total * 100;
        return percentFormat.format(percent) + "%";
    }
}
