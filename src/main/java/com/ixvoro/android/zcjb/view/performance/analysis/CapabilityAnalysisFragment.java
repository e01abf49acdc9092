/*
 * Shows one salesperson's capability analysis over a chosen date range, as a radar chart with a
 * score list and a list of per-day records. The salesperson comes from a wheel popup, whose list
 * is fetched through the presenter on first use. The start and end dates are bounded by yesterday.
 * The two date text views hold the range as yyyy-MM-dd strings, and the tag of tvSaleMan holds the
 * chosen salesperson's code. Each accepted change calls requestAnalysis, and the presenter answers
 * through the CapabilityView callbacks, where showAnalysis fills both adapters and replaces the
 * empty placeholder with the content.
 */
package com.ixvoro.android.zcjb.view.performance.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.FragmentCapabiltryAnalysisBinding;
import com.ixvoro.android.zcjb.databinding.ItemSaleManRecordBinding;
import com.ixvoro.android.zcjb.databinding.LayoutRadarItemBinding;
import com.ixvoro.android.zcjb.model.bean.request.SaleManAnalysisReqModel;
import com.ixvoro.android.zcjb.model.bean.response.RadarResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManListResModel;
import com.ixvoro.android.zcjb.model.bean.response.SaleManRecordResModel;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.ixvoro.android.zcjb.util.wheel.WheelPickerPopup;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;
import com.ixvoro.android.zcjb.view.radar.RadarEntry;
import com.ixvoro.android.zcjb.view.recyclerview.BindingAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CapabilityAnalysisFragment extends BaseFragment implements CapabilityContract.CapabilityView {

    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private FragmentCapabiltryAnalysisBinding binding;
    /**
     * Created in onViewCreated with this fragment as its view; results come back through
     * showSaleMen, showAnalysis, showMessage and showError.
     */
    CapabilityPresenter presenter;
    /**
     * Cache of salesperson entries for the picker; while it is empty, a tap on the selector loads
     * the list instead of opening the picker.
     */
    List<WheelItem> saleMen = new ArrayList<>();

    // Start of the previous day; latest date that can be queried
    private static final DateTime yesterday = DateTime.now().millisOfDay().withMinimumValue().minusDays(1);

    /**
     * One row per analysis item: score name, signed and coloured score, and index; an item with no
     * entity or an empty score name leaves its row's views untouched.
     */
    BindingAdapter<LayoutRadarItemBinding, RadarResModel.Analysis> radarAdapter = new BindingAdapter<LayoutRadarItemBinding, RadarResModel.Analysis>(R.layout.layout_radar_item) {

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(LayoutRadarItemBinding binding, int position) {
            RadarResModel.Analysis analysis = getItem(position);
            if (analysis == null || analysis.entity == null || TextUtils.isEmpty(analysis.entity.scoreName)) {
                return;
            }
            binding.tvScoreName.setText(analysis.entity.scoreName);
            if (analysis.entity.score == null) {
                binding.tvScore.setText("-");
                binding.tvScore.setTextColor(getResources().getColor(R.color.red));
            } else {
                // Non-negative scores get an explicit "+", so 2.5 shows as "+" followed by
                // formatDouble(2.5), while negative scores keep their own minus sign; zero and
                // above are green, and negative or missing scores are red.
                binding.tvScore.setText(analysis.entity.score >= 0 ? "+" + StringUtils.formatDouble(analysis.entity.score.doubleValue()) : StringUtils.formatDouble(analysis.entity.score.doubleValue()));
                if (analysis.entity.score >= 0) {
                    binding.tvScore.setTextColor(getResources().getColor(R.color.c_409f10));
                } else {
                    binding.tvScore.setTextColor(getResources().getColor(R.color.red));
                }
            }

            if (analysis.entity.indexs == null) {
                binding.tvIndex.setText("-");
            } else if ("准点签收率".equals(analysis.entity.scoreName)) {
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                String result = numberFormat.format(analysis.entity.indexs.doubleValue() * 100.0);
                binding.tvIndex.setText(result + "%");
            } else {
                binding.tvIndex.setText(StringUtils.formatDouble(analysis.entity.indexs.doubleValue()));
            }
        }
    };

    /**
     * One row per daily record, using the same sign and colour rule for scores as the radar rows;
     * a missing index is left blank rather than shown as "-".
     */
    BindingAdapter<ItemSaleManRecordBinding, SaleManRecordResModel.Entity> recordAdapter = new BindingAdapter<ItemSaleManRecordBinding, SaleManRecordResModel.Entity>(R.layout.item_sale_man_record) {

        @Override
        public void bindItem(ItemSaleManRecordBinding binding, int position) {
            SaleManRecordResModel.Entity entity = getItem(position);
            if (entity == null) {
                return;
            }
            binding.tvDate.setText(entity.staticDate == null ? "-" : entity.staticDate.toString("yyyy-MM-dd"));
            binding.tvScoreName.setText(TextUtils.isEmpty(entity.scoreName) ? "-" : entity.scoreName);
            if (entity.score == null) {
                binding.tvScore.setText("-");
                binding.tvScore.setTextColor(getResources().getColor(R.color.red));
            } else {
                binding.tvScore.setText(entity.score >= 0 ? "+" + StringUtils.formatDouble(entity.score.doubleValue()) : StringUtils.formatDouble(entity.score.doubleValue()));
                if (entity.score >= 0) {
                    binding.tvScore.setTextColor(getResources().getColor(R.color.c_409f10));
                } else {
                    binding.tvScore.setTextColor(getResources().getColor(R.color.red));
                }
            }
            if (entity.indexs == null) {
                binding.tvIndex.setText("");
            } else {
                binding.tvIndex.setText(StringUtils.formatDouble(entity.indexs.doubleValue()));
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCapabiltryAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("TAG", "onViewCreated: " + yesterday.getMillis());
        // The presenter must exist before bindListeners, because the salesperson click handler
        // calls it.
        presenter = new CapabilityPresenter(this);
        fetchDataIfReady();
        bindListeners();
    }

    /**
     * Puts the screen in its initial state: content hidden, placeholder shown, both dates set to
     * yesterday, and adapters attached. No request is sent here; the first query waits for a
     * salesperson to be chosen.
     */
    private void fetchDataIfReady() {
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.tvStartDate.setText(yesterday.toString("yyyy-MM-dd"));
        binding.tvEndDate.setText(yesterday.toString("yyyy-MM-dd"));
        binding.rvRadar.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRadar.setAdapter(radarAdapter);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecord.setAdapter(recordAdapter);
    }

    private void bindListeners() {
        binding.tvStartDate.setOnClickListener(this::onStartDateClick);
        binding.tvEndDate.setOnClickListener(this::onEndDateClick);
        binding.layoutSaleMan.setOnClickListener(this::onSaleManClick);
    }

    private void onStartDateClick(View view) {
        // The dialog opens on the date currently shown; Joda months run from 1 to 12 and
        // DatePicker months from 0 to 11, hence the minus one.
        DateTime dateTime = DateTime.parse(binding.tvStartDate.getText().toString().trim());
        SdkDatePickerDialog pickerDialog = new SdkDatePickerDialog(getContext(), this::onStartDateSet, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        DatePicker datePicker = pickerDialog.getDatePicker();
        // Start dates can be picked from 38 days before yesterday up to yesterday.
        datePicker.setMaxDate(yesterday.getMillis());
        datePicker.setMinDate(yesterday.minusDays(38).getMillis());
        if (!pickerDialog.isShowing()) {
            pickerDialog.show();
        }
    }

    private void onStartDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateTime date = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        DateTime endDate = DateTime.parse(binding.tvEndDate.getText().toString().trim());
        // A start date later than the current end date is rejected with a toast, and neither date
        // changes.
        if (endDate.getMillis() < date.getMillis()) {
            AppUtils.showToast("结束时间不能小于开始时间");
            return;
        }
        // Keep the range within 31 days by pulling the end date in
        if (date.plusDays(30).getMillis() < endDate.getMillis()) {
            // Example: picking start D while the end is D+40 moves the end to D+30; an end of D+30
            // or earlier is kept.
            DateTime tempEndDate = date.plusDays(30);
            binding.tvEndDate.setText(tempEndDate.toString("yyyy-MM-dd"));
        }
        binding.tvStartDate.setText(date.toString("yyyy-MM-dd"));
        // Runs only after the shown dates are consistent; requestAnalysis does nothing until a
        // salesperson has been picked.
        requestAnalysis();
    }

    private void onEndDateClick(View view) {
        DateTime dateTime = DateTime.parse(binding.tvEndDate.getText().toString().trim());
        DateTime startDate = DateTime.parse(binding.tvStartDate.getText().toString().trim());
        // The start date is captured when the dialog opens and passed along so that onEndDateSet
        // can check the 31-day span against it.
        SdkDatePickerDialog pickerDialog = new SdkDatePickerDialog(getContext(), (v, year, month, dayOfMonth) -> this.onEndDateSet(startDate, v, year, month, dayOfMonth), dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        DatePicker datePicker = pickerDialog.getDatePicker();
        // End dates are limited to the range from the current start date to yesterday.
        datePicker.setMaxDate(yesterday.getMillis());
        datePicker.setMinDate(startDate.getMillis());
        if (!pickerDialog.isShowing()) {
            pickerDialog.show();
        }
    }

    private void onEndDateSet(DateTime startDate, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        DateTime date = DateTime.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        // With start D, an end of D+30 is accepted and D+31 is rejected with a toast, which leaves
        // the previous end date in place.
        if (date.getMillis() > startDate.plusDays(30).getMillis()) {
            AppUtils.showToast("最大查询日期间隔不能超过31天");
            return;
        }
        binding.tvEndDate.setText(date.toString("yyyy-MM-dd"));
        requestAnalysis();
    }

    private void onSaleManClick(View view) {
        // On the first tap the list is loaded, and the presenter's showSaleMen callback then opens
        // the picker; later taps reuse the cache.
        if (saleMen == null || saleMen.isEmpty()) {
            presenter.loadSaleMen();
        } else {
            showSaleManPicker();
        }
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void showSaleMen(List<SaleManListResModel.SaleMan> saleMen) {
        // Replaces the cache rather than appending to it, so loading the list again cannot
        // duplicate entries.
        this.saleMen.clear();
        this.saleMen.addAll(saleMen);
        showSaleManPicker();
    }

    @Override
    public void showError(String error) {
        AppUtils.showToast(error);
    }

    @Override
    public void showAnalysis(List<RadarResModel.Analysis> analysis, List<SaleManRecordResModel.Entity> records) {
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.GONE);

        // The record section is hidden when there are no records, while the radar part is still
        // shown.
        recordAdapter.setData(false, records);
        if (records == null || records.isEmpty()) {
            binding.layoutRecord.setVisibility(View.GONE);
        } else {
            binding.layoutRecord.setVisibility(View.VISIBLE);
        }

        // The chart needs at least three points, so with fewer it is hidden, but the score list
        // still shows every item.
        List<RadarEntry> radarPoints = buildRadarEntrys(analysis);

        radarAdapter.setData(false, analysis);
        // A radar chart needs at least three axes
        if (radarPoints.size() < 3) {
            binding.radarView.setVisibility(View.GONE);
        } else {
            binding.radarView.setDataList(radarPoints);
            binding.radarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one unlabelled entry per analysis item, with radarMapPoint scaled by 100 (0.8 becomes
     * 80.0); a null or empty input gives an empty list.
     */
    public List<RadarEntry> buildRadarEntrys(List<RadarResModel.Analysis> analysis){
        if (analysis == null || analysis.isEmpty()) {
            return new ArrayList<>();
        }
        List<RadarEntry> radarPoints = new ArrayList<>();
        for (RadarResModel.Analysis analysisItem : analysis) {
            radarPoints.add(new RadarEntry("", analysisItem.radarMapPoint * 100.0));
        }
        return radarPoints;
    }

    @SuppressLint("SetTextI18n")
    private void showSaleManPicker() {
        // The chosen item goes to onSaleManPicked; the popup is anchored to this fragment's root
        // view.
        WheelPickerPopup.getInstance(getActivity())
                .setItems(saleMen)
                .setOnSelectListener(item -> onSaleManPicked(item))
                .show(binding.getRoot());
    }

    private void onSaleManPicked(WheelItem item) {
        if (item != null) {
            // The name is for display; the code stored in the tag is what requestAnalysis sends. A
            // null selection changes nothing.
            binding.tvSaleMan.setText(item.getNameOne());
            binding.tvSaleMan.setTag(item.getStringCode());
            requestAnalysis();
        }
    }

    private void requestAnalysis() {
        // Without a chosen salesperson no request is made, so date changes made before a pick only
        // update the text.
        if (binding.tvSaleMan.getTag() == null) {
            return;
        }
        SaleManAnalysisReqModel req = new SaleManAnalysisReqModel();
        req.employeeCode = binding.tvSaleMan.getTag().toString();
        // The site id is the current user's id; fromDate and toDate widen the shown dates to the
        // start of the first day and the end of the last day through ChartDataUtils.
        req.siteId = String.valueOf(AppPrefs.getInstance().getCurrentUser().id);
        req.fromDate = ChartDataUtils.startOfDay(DateTime.parse(binding.tvStartDate.getText().toString()));
        req.toDate = ChartDataUtils.endOfDay(DateTime.parse(binding.tvEndDate.getText().toString()));
        presenter.loadAnalysis(req);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }
}
