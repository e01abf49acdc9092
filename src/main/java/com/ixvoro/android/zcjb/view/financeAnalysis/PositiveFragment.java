/*
 * Fills a pie chart of settlement categories and, for the slice the user selects, a list of that
 * category's balance types plus its name, share and sum. showBalanceData is the only entry point.
 * It clears the views, sums categorySum into totalSum, builds one PieEntry per category, styles
 * the chart and installs a selection listener. The listener and formatPercent both read totalSum,
 * so it must come from the same call that built the entries being selected. All views come from
 * the binding inflated in onCreateView, so showBalanceData can only run after that.
 */
package com.ixvoro.android.zcjb.view.financeAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.FragmentIncomeBinding;
import com.ixvoro.android.zcjb.databinding.LayoutFinanceItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel.SettlementCategory;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel.SiteBalanceType;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel.Vo;
import com.ixvoro.android.zcjb.view.base.BaseFragment;
import com.ixvoro.android.zcjb.view.mpformatter.PercentValueFormatter;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BindingAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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

public class PositiveFragment extends BaseFragment {

    private FragmentIncomeBinding binding;
    /**
     * Reused across calls and cleared at the start of showBalanceData, so the chart only holds the
     * latest categories.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Rows show a type name, blank when null or empty, and its sum; the selection listener swaps
     * in the chosen category's list.
     */
    private BindingAdapter<LayoutFinanceItemBinding, SiteBalanceType> adapter = new BindingAdapter<LayoutFinanceItemBinding, SiteBalanceType>(R.layout.layout_finance_item) {
        @Override
        public void bindItem(LayoutFinanceItemBinding binding, int position) {
            SiteBalanceType item = getItem(position);
            if (item == null) {
                return;
            }
            binding.tvTypeName.setText(TextUtils.isEmpty(item.typeName) ? "" : item.typeName);
            binding.tvSum.setText(String.valueOf(item.sum));
        }
    };
    /**
     * Sum of every categorySum from the last call with non-empty data; it is not reset when data
     * is empty.
     */
    private float totalSum;
    // slices below this share of the total are drawn at this share so they stay visible
    private double minSliceRatio = 0.03f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_income, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void fetchData() {
    }

    /**
     * Both data and vo are dereferenced, so neither may be null; vo only feeds the cash tip.
     */
    public void showBalanceData(List<SettlementCategory> data, final Vo vo) {
        // Clears entries, centre text, detail texts and rows before rebuilding, so details of an
        // old selection never outlive a reload.
        entries.clear();
        binding.pieChart.setCenterText("");
        binding.tvCategoryName.setText("");
        binding.tvPercent.setText("");
        binding.tvCategorySum.setText("");
        adapter.clear();
        if (data.size() > 0) {
            totalSum = 0;
            for (SettlementCategory datum : data) {
                totalSum += datum.categorySum;
            }
            // Entries are built only for a positive total, so with a zero or negative total the
            // chart gets an empty data set and no slice can be selected.
            if (totalSum > 0) {
                for (SettlementCategory datum : data) {
                    // Slices under the minimum share are drawn at that share instead: with a total
                    // of 1000, a category of 20 has ratio 0.02 and is drawn as 30, while 500 stays
                    // 500. The label is the category name, which the listener uses to find the
                    // real sum.
                    entries.add(new PieEntry(datum.categorySum / totalSum > minSliceRatio ? datum.categorySum : (float) (minSliceRatio * totalSum), datum.categoryName));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        // One fixed color first, then the VORDIPLOM palette; the data set cycles through the list
        // when there are more slices than colors.
        ArrayList<Integer> colors = new ArrayList<>();
        int []MY_COLORS = { Color.rgb(200,172,255) };
        for (int c : MY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        // 设置饼状图每块的颜色
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        // 选中态多出的长度
        dataSet.setSelectionShift(10f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        final PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLUE);
        Description description = new Description();
        description.setEnabled(false);
        binding.pieChart.setDescription(description);
        Legend legend = binding.pieChart.getLegend();
        legend.setEnabled(false);
        // Extra left and right offsets leave room for the value labels drawn outside the slices.
        binding.pieChart.setExtraOffsets(26, 5, 26, 5);

        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setDrawEntryLabels(true);
        // These later size, color and entry-label calls replace the earlier ones, so values end up
        // 10f dark gray with entry labels hidden.
        pieData.setValueFormatter(new PercentValueFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setNoDataText("暂无数据");
        binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Absolute angles hold each slice's cumulative end angle, so a slice runs from the
                // previous end, or 0 for the first, to its own. With ends 120, 300, 360, index 1
                // has middle 210 and target rotation 450 - 210 = 240; index 0 has middle 60 and
                // target 90 - 60 = 30.
                float[] zeroList = binding.pieChart.getAbsoluteAngles();
                float startStartAngle = zeroList[(int) h.getX()];
                float beginAng = h.getX() == 0 ? 0 : zeroList[(int) (h.getX() - 1)];
                float l = startStartAngle - beginAng;
                float newRotateAngle = beginAng + l / 2;

                // 设置高亮的时候滚动到相应的地方
                float angle = (newRotateAngle <= 90 ? 90 : 450) - newRotateAngle;
                // Animates over 300 ms from the current rotation to that target.
                binding.pieChart.spin(300, binding.pieChart.getRotationAngle(), angle, Easing.EasingOption.Linear);
                binding.pieChart.postInvalidate();

                PieEntry pe = (PieEntry) e;
                // Categories are matched by label, so with duplicate names every match runs and
                // the last one's details stay shown.
                for (SettlementCategory datum : data) {
                    if (TextUtils.equals(pe.getLabel(), datum.categoryName)) {
                        adapter.setData(false, datum.siteBalaceTotalTypeVos);
                        // Uses the real categorySum, not the enlarged slice value, so a 20-of-1000
                        // category reads 2%.
                        String percentStr = formatPercent(datum.categorySum, totalSum);
                        binding.pieChart.setCenterText((TextUtils.isEmpty(datum.categoryName) ? "" : datum.categoryName) + "\n" + percentStr);
                        binding.tvCategoryName.setText(TextUtils.isEmpty(datum.categoryName) ? "" : datum.categoryName);
                        binding.tvPercent.setText(percentStr);
                        binding.tvCategorySum.setText(String.valueOf(datum.categorySum));
                    }
                }
            }
            @Override
            public void onNothingSelected() {
            }
        });
        binding.pieChart.setData(pieData);
        // The first slice is highlighted only when there are at least two slices.
        if (this.entries.size() > 1) {
            this.binding.pieChart.highlightValue(0, 0f, 0);
        }
        binding.pieChart.invalidate();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The cash_tip string is formatted with the deposit and withdrawal of vo, in that order.
        binding.tvCashTip.setText(String.format(getString(R.string.cash_tip), vo.deposit, vo.withdrawal));
    }

    /**
     * Returns value/total as a percentage with at most two decimals in the default locale: 1 of 3
     * gives 33.333… and prints 33.33%. The listener only runs when totalSum is positive.
     */
    private String formatPercent(float value, float total) {
        NumberFormat nt = NumberFormat.getInstance();
        // 设置百分数精确度2即保留两位小数
        nt.setMaximumFractionDigits(2);
        float r = value / total;
        float p = r * 100;
        return nt.format(p) + "%";
    }
}
