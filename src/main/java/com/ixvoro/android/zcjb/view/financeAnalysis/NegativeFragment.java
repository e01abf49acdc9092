/*
 * Draws a month's expense categories as a pie chart and, for the selected slice, shows its name,
 * share and negative amount with its sub-items listed. It also shows a cash note built from the
 * summary's deposit and withdrawal. updateChart is the entry point: it clears the last result,
 * totals the category sums, builds one slice per category when the total is above zero and
 * installs a selection listener tied to that list. Selecting a slice spins it to 90 degrees and
 * fills the panel, and with several slices the first starts selected.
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

public class NegativeFragment extends BaseFragment {
    private FragmentIncomeBinding binding;
    private ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Rows for the selected category's sub-items, each shown with a leading minus.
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
     * Plain sum of all category sums from the latest update, used for slice sizes and percentages.
     */
    private float total;
    /**
     * Floor for a slice's drawn share, as a fraction of the total.
     */
    private double minPercent = 0.03f;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void fetchData() {

    }

    public void updateChart(List<BalanceCategoryResModel.SettlementCategory> outcomeCategoryList, BalanceCategoryResModel.Vo vo) {
        entries.clear();
        binding.pieChart.setCenterText("");
        binding.categoryNameText.setText("");
        binding.percentText.setText("");
        binding.amountText.setText("");
        adapter.clear();
        // The list itself must be non-null here, and an empty one leaves the chart without slices.
        if (outcomeCategoryList.size() > 0) {

            total = 0.00f;
            for (BalanceCategoryResModel.SettlementCategory category : outcomeCategoryList) {
                // Sums are added as given, so a total of 0 or below produces no slices.
                total += category.categorySum;
            }

            if (total > 0) {
                for (BalanceCategoryResModel.SettlementCategory category : outcomeCategoryList) {
                    // For example, with a total of 500, a category of 10 is 2%, below the 3%
                    // floor, so it is drawn as 15. The panel's percentage still comes from the
                    // real 10.
                    float value = category.categorySum / total > minPercent ? category.categorySum : (float) (total * minPercent);
                    entries.add(new PieEntry(value, category.categoryName));
                }
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, null);

        ArrayList<Integer> colors = new ArrayList<>();
        // Lavender is the first colour, and the template colours follow it.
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

        // The size and colour set here override the earlier ones, and entry labels end up off.
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);
        binding.pieChart.setDrawEntryLabels(false); // 在扇区内部不显示标签

        binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // For slice i, entry i is its end angle and entry i-1 its start; slice 0 starts at
                // 0.
                float[] absoluteAngles = binding.pieChart.getAbsoluteAngles();
                float angle = absoluteAngles[(int) h.getX()];
                float start = 0;
                if (h.getX() != 0) {
                    start = absoluteAngles[(int) (h.getX() - 1)];
                }
                // middle angle of the selected slice
                float rotation = start + (angle - start) / 2;
                // The target rotation puts the slice's middle at 90 degrees. Middles past 90 use
                // 450 so the target stays positive: a middle of 200 gives 250, and 250 + 200 =
                // 450.
                float to = (rotation <= 90 ? 90 : 450) - rotation;

                binding.pieChart.spin(300, binding.pieChart.getRotationAngle(), to, Easing.EasingOption.Linear);
                binding.pieChart.postInvalidate();
                PieEntry pieEntry = (PieEntry) e;

                // Matches by label against the list passed to this call. When names repeat, the
                // last match sets the panel.
                for (BalanceCategoryResModel.SettlementCategory category : outcomeCategoryList) {
                    if (TextUtils.equals(pieEntry.getLabel(), category.categoryName)) {
                        adapter.setData(false, category.siteBalaceTotalTypeVos);
                        String percent = formatPercent(category.categorySum, total);
                        binding.pieChart.setCenterText((TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName) + "\n" + percent);
                        binding.categoryNameText.setText(TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName);
                        binding.percentText.setText(percent);
                        // Expense amounts always show a leading minus.
                        binding.amountText.setText(String.format("-%s", String.valueOf(category.categorySum)));
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // 未选中任何扇区
            }
        });

        binding.pieChart.setData(data);

        // The first slice is preselected only when there is more than one slice.
        if (entries.size() > 1) {
            binding.pieChart.highlightValue(0, 0, 0);
        }
        binding.pieChart.invalidate();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Fills the cash note from the summary's deposit and withdrawal through the cash_tip
        // format string.
        binding.cashTipText.setText(String.format(getString(R.string.cash_tip), vo.deposit, vo.withdrawal));
    }

    private String formatPercent(float value, float total) {
        // Formats the real share with at most two fraction digits, so 10 of 500 gives 2%.
        NumberFormat percentFormat = NumberFormat.getInstance();
        percentFormat.setMaximumFractionDigits(2);
        float percent = value / total * 100;
        return percentFormat.format(percent) + "%";
    }
}
