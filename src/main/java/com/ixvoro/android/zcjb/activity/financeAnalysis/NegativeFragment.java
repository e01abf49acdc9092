/*
 * Shows the expense categories as a pie chart with a detail panel for the chosen slice, plus a
 * line with the period's deposit and withdrawal. showCategories clears the old selection, sums the
 * categories into total, turns them into slices and re-applies chart styling, the selection
 * listener and the list adapter; the summary object from the host fills the cash line. Choosing a
 * slice rotates it to 90 degrees and fills the name, share, minus-signed sum and sub-items of the
 * category with the same name.
 */
package com.ixvoro.android.zcjb.activity.financeAnalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.activity.mpformatter.PercentValueFormatter;
import com.ixvoro.android.zcjb.databinding.FragmentIncomeBinding;
import com.ixvoro.android.zcjb.databinding.LayoutFinanceItemBinding;
import com.ixvoro.android.zcjb.model.bean.response.BalanceCategoryResModel;
import com.ixvoro.android.zcjb.util.NumberFormatUtils;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;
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

    /**
     * Plain sum of the current categories' sums; the divisor for every share shown.
     */
    private float total;
    /**
     * The same list object across calls, emptied first; each new data set is built over it.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Sub-item rows of the selected category, each sum printed after a minus sign.
     */
    private BindingAdapter<LayoutFinanceItemBinding, BalanceCategoryResModel.SiteBalanceType> adapter = new BindingAdapter(R.layout.layout_finance_item) {
        @Override
        public void bindItem(ViewDataBinding binding, int position) {
            bindItem((LayoutFinanceItemBinding) binding, position);
        }

        public void bindItem(LayoutFinanceItemBinding binding, int position) {
            BalanceCategoryResModel.SiteBalanceType item = (BalanceCategoryResModel.SiteBalanceType) getItem(position);
            if (item == null) return;
            binding.nameView.setText(TextUtils.isEmpty(item.typeName) ? "" : item.typeName);
            binding.sumView.setText(String.format("-%s", String.valueOf(item.sum)));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentIncomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A slice is drawn at no less than 3% of total: e.g. with total 500 a sum of 10 is drawn as
     * 15, while the centre text still says 2%.
     */
    private double minSliceRatio = 0.03f;

    public void showCategories(List<BalanceCategoryResModel.SettlementCategory> categories, BalanceCategoryResModel.Vo userPunishBalanceSumVo) {
        entries.clear();
        binding.pieChart.setCenterText("");
        binding.categoryNameView.setText("");
        binding.percentView.setText("");
        binding.categorySumView.setText("");
        adapter.clearData();
        // categories is read with no null check, so callers must pass a list; an empty one gives a
        // chart with no slices.
        if (categories.size() > 0) {
            total = 0f;
            for (BalanceCategoryResModel.SettlementCategory category : categories) {
                // Sums are added as they are, with no sign handling; if the total is not positive
                // no slices are made.
                total += category.categorySum;
            }
            if (total > 0) {
                for (BalanceCategoryResModel.SettlementCategory category : categories) {
                    entries.add(new PieEntry((category.categorySum / total) > minSliceRatio ? (float) category.categorySum : (float) (total * minSliceRatio), category.categoryName));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, null);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : new int[]{Color.rgb(200, 172, 255),})
            colors.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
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


        Description desc = new Description();
        desc.setEnabled(false);
        binding.pieChart.setDescription(desc);
        binding.pieChart.getLegend().setEnabled(false);

        binding.pieChart.setExtraOffsets(26f, 5f, 26f, 5f);

        binding.pieChart.setDrawCenterText(true);
        binding.pieChart.setDrawEntryLabels(true);

        // The later text size and colour replace the 12 and blue set above; entry labels end up
        // off.
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.DKGRAY);

        binding.pieChart.setDrawEntryLabels(false);

        // Set again on each call so the listener sees this call's categories and total.
        binding.pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The chosen slice lies between the previous slice's end angle (0 for index 0) and
                // its own; its midpoint is spun over 300 ms to 90 degrees, using 90 - mid up to 90
                // and 450 - mid beyond so the rotation stays non-negative, e.g. a slice from 0 to
                // 60 turns to 60.
                float[] angles = binding.pieChart.getAbsoluteAngles();
                float prev = angles[(int) h.getX()];
                float value = h.getX() == 0 ? 0 : angles[(int) (h.getX() - 1)];
                float pCenter = (value + (prev - value) / 2);
                float spin = pCenter <= 90f ? 90f : 450f;
                float fromDEG = spin - pCenter;
                binding.pieChart.spin(300, binding.pieChart.getRotationAngle(), fromDEG, Easing.EasingOption.Linear);
                binding.pieChart.postInvalidate();

                PieEntry pieEntry = (PieEntry) e;
                // Lookup is by label; if two categories share a name the last one fills the
                // details.
                for (BalanceCategoryResModel.SettlementCategory category : categories) {
                    if (TextUtils.equals(pieEntry.getLabel(), category.categoryName)) {
                        adapter.setData(false, category.siteBalaceTotalTypeVos);
                        String formatPercent = formatPercent(category.categorySum, total);
                        binding.pieChart.setCenterText((TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName) + "\n" + formatPercent);
                        binding.categoryNameView.setText(TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName);
                        binding.percentView.setText(formatPercent);
                        binding.categorySumView.setText(String.format("-%s", String.valueOf(category.categorySum)));
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Set before the default highlight, which only runs with two or more slices; a single
        // slice stays unselected.
        binding.pieChart.setData(data);

        // 默认选中第一块
        if (entries.size() > 1)
            binding.pieChart.highlightValue(0F, 0F, 0);
        binding.pieChart.invalidate();
        // The adapter is reattached on every call and stays empty until a slice is selected.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // cash_tip is filled with deposit then withdrawal, both at two decimals; the summary
        // object must not be null.
        binding.cashTipView.setText(String.format(getString(R.string.cash_tip),
                NumberFormatUtils.INSTANCE.formatTwoDecimals(userPunishBalanceSumVo.deposit),
                NumberFormatUtils.INSTANCE.formatTwoDecimals(userPunishBalanceSumVo.withdrawal)));
    }

    /**
     * Share as a percentage with at most two decimals in the device locale, e.g. 75 of 300 gives
     * 25%; whole is total, which is positive whenever slices exist.
     */
    private String formatPercent(double part, double whole) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(part / whole * 100) + "%";
    }

    /**
     * No-op; data comes only through showCategories.
     */
    @Override
    public void loadData() {

    }
}
