/*
 * Shows one list of settlement categories as a pie chart with a detail panel and an item list.
 * showData resets the texts, entries and adapter, then builds one pie entry per category, with
 * each slice raised to at least minSliceRatio of the total. It then styles the data set and
 * installs a selection listener. When a slice is selected, the listener spins the chart so that
 * slice's middle lands at a fixed angle, and fills the center text, detail texts and item list
 * from the category whose name matches. Percentages come from the real sums in totalSum, not from
 * the raised slice sizes.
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

public class PositiveFragment extends BaseFragment{

    /**
     * Set in onCreateView; showData dereferences it at once, so showData may only be called after
     * the view exists.
     */
    private FragmentIncomeBinding binding;
    /**
     * Reused across calls and cleared at the start of each showData, so entries never pile up.
     */
    private ArrayList<PieEntry> pieEntries = new ArrayList<>();
    /**
     * Total of every categorySum from the last non-empty showData call; the selection listener
     * reads it later, at selection time, to compute percentages.
     */
    private  float totalSum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each row shows the item's typeName, or an empty string when it is missing, and its sum
     * through String.valueOf; a null item returns early and leaves the row's previous texts.
     */
    private BindingAdapter<LayoutFinanceItemBinding, BalanceCategoryResModel.SiteBalanceType> categoryAdapter = new BindingAdapter<LayoutFinanceItemBinding, BalanceCategoryResModel.SiteBalanceType>(R.layout.layout_finance_item) {
        @Override
        public void bindItem(LayoutFinanceItemBinding viewDataBinding, int position) {
            bindFinanceItem(viewDataBinding, position);
        }

        public void bindFinanceItem(LayoutFinanceItemBinding binding, int position) {
            BalanceCategoryResModel.SiteBalanceType item = getItem(position);

            if (item == null) {
                return;
            }
            binding.a.setText(TextUtils.isEmpty(item.typeName) ? "" : item.typeName);
            binding.b.setText(String.valueOf(item.sum));
        }

    };
    /**
     * Both categories and vo must be non-null, since categories.size() and vo's deposit and
     * withdrawal are read without checks.
     */
    public void showData(final List<BalanceCategoryResModel.SettlementCategory> categories, BalanceCategoryResModel.Vo vo) {
        pieEntries.clear();
        binding.a.setCenterText("");
        binding.d.setText("");
        binding.f.setText("");
        binding.e.setText("");
        categoryAdapter.clearData();
        int size = categories.size();
        // 饼图数据加载
        if (size > 0) {
            // totalSum is recomputed only for a non-empty list; if every sum is zero or the total
            // is not positive, no entries are added and the chart gets an empty data set.
            totalSum = 0;
            for (BalanceCategoryResModel.SettlementCategory category : categories) {
                totalSum += category.categorySum;
            }
            if (totalSum > 0) {
                for (BalanceCategoryResModel.SettlementCategory category : categories) {
                    // Small shares are raised to a floor. Example: total 1000 and a category sum
                    // of 10 give 10/1000 = 0.01, which is below 0.03, so the slice gets 1000 ×
                    // 0.03 = 30. A sum of 200 keeps its own value.
                    pieEntries.add(new PieEntry((category.categorySum / totalSum > minSliceRatio ? (float) category.categorySum : (float) (totalSum * minSliceRatio)), category.categoryName));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
        ArrayList<Integer> colorList = new ArrayList<>();
        // 自定义颜色
        int[] defaultColors = new int[]{Color.rgb(200, 172, 255)};
        for (int c : defaultColors) {
            colorList.add(c);
        }
        // One custom color comes first and the library's VORDIPLOM_COLORS follow; slices take
        // colors from this list in order.
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colorList.add(c);
        }
        pieDataSet.setColors(colorList);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(10f);
        // 设置线条的属性
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLineColor(Color.LTGRAY);

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLUE);


        Description desc = new Description();
        desc.setEnabled(false);
        binding.a.setDescription(desc);

        binding.a.getLegend().setEnabled(false);
        binding.a.setExtraOffsets(26f, 5f, 26f, 5f);
        binding.a.setDrawCenterText(true);

        binding.a.setDrawEntryLabels(true);

        // These settings replace the earlier ones on the same objects, so values draw at size 10
        // in dark gray and entry labels end up disabled.
        pieData.setValueFormatter(new PercentValueFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);
        binding.a.setDrawEntryLabels(false);

        binding.a.setNoDataText("暂无数据");

        binding.a.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 代码的思路是：将当前选中的扇形的中间角度计算出来，计算出需要旋转的角度，让饼图旋转到该位置并停止
                float[] angles = binding.a.getAbsoluteAngles();
                // getAbsoluteAngles holds each slice's cumulative end angle, and the highlight's x
                // is the slice index; the first slice starts at 0.
                float worldAngle = angles[(int) h.getX()];
                float lastAngle = 0;
                if (h.getX() != 0) {
                    lastAngle = angles[(int) (h.getX() - 1)];
                }
                // Example: slices ending at 120 and 360. Selecting the second gives a middle of
                // 240; since that is over 90, the target becomes 450 − 240 = 210. Either branch
                // puts the slice middle at 90 degrees in the chart's angle space, with a rotation
                // target between 0 and 360.
                float middleAngle = lastAngle + (worldAngle - lastAngle) / 2;
                float shouldRotationAngle = 0;
                if (middleAngle <= 90) {
                    shouldRotationAngle = 90;
                } else {
                    shouldRotationAngle = 450;
                }
                shouldRotationAngle = shouldRotationAngle - middleAngle;
                // Spins over 300 ms, linearly, from the current rotation to the computed target.
                binding.a.spin(300, binding.a.getRotationAngle(), shouldRotationAngle, Easing.EasingOption.Linear);
                binding.a.postInvalidate();       // 刷新UI
                PieEntry selectInfo = (PieEntry) e;
                // Entries are matched to categories by label text, so every category with an equal
                // name is applied, and the last match wins.
                for (BalanceCategoryResModel.SettlementCategory category : categories) {
                    if (TextUtils.equals(selectInfo.getLabel(), category.categoryName)) {
                        categoryAdapter.setData(false, category.siteBalaceTotalTypeVos);
                        // Uses the real sum over totalSum, not the raised slice value. Example: 10
                        // of 1000 shows as 1%, although the slice is drawn at 3%.
                        String percent = formatPercent(category.categorySum, totalSum);
                        binding.a.setCenterText(new StringBuilder().append(TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName).append("\n").append(percent).toString());
                        binding.d.setText(TextUtils.isEmpty(category.categoryName) ? "" : category.categoryName);
                        binding.f.setText(percent);
                        binding.e.setText(String.valueOf(category.categorySum));
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        binding.a.setData(pieData);
        // With one entry or none, no slice is highlighted up front.
        if (pieEntries.size() > 1)
            binding.a.highlightValue(0f, 0f, 0);
        binding.a.invalidate();
        binding.b.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.b.setAdapter(categoryAdapter);
        // Fills the cash_tip format string with vo's deposit and withdrawal, each formatted to two
        // decimals.
        binding.c.setText(String.format(getString(R.string.cash_tip), NumberFormatUtils.INSTANCE.formatTwoDecimals(vo.deposit), NumberFormatUtils.INSTANCE.formatTwoDecimals(vo.withdrawal)));
    }

    /**
     * The float literal 0.03f is widened to double, so the value is the float's nearest value
     * rather than exactly 0.03. As a field initializer it is set before any showData call.
     */
    private double minSliceRatio = (double) 0.03f;

    /**
     * Formats in the default locale with at most two fraction digits. Example: 1 over 3 gives
     * 33.33%. A zero total would divide by zero, but callers only pass a positive totalSum.
     */
    private String formatPercent(double value, double total){
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(value / total*100) + "%";
    }


    /**
     * Left empty: data reaches this fragment only through showData.
     */
    @Override
    public void loadData() {

    }
}
