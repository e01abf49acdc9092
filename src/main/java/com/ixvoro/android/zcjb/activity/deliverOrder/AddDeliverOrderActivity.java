/*
 * Collects the fields of a new delivery booking and submits it through DeliverOrderPresenter. The
 * presenter's load call fills the center, driver and truck pick lists through the show*Result
 * callbacks. Choosing a center triggers a resource search, whose result becomes one checkbox per
 * resource. Each checkbox adds or removes an entry in detailMap. On submit, the checked entries,
 * date, bus type and picks are copied into deliverOrderReq and validated in a fixed order before
 * createOrder is called; showCreateResult then reports the outcome and posts a BooleanEvent.
 */
package com.ixvoro.android.zcjb.activity.deliverOrder;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.databinding.ActivityAddDeliverOrderBinding;
import com.ixvoro.android.zcjb.event.BooleanEvent;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderCreateReq;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderDriverResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderSearchListResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderTruckResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DateUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.ixvoro.android.zcjb.util.wheel.WheelPickerPopup;
import com.ixvoro.android.zcjb.view.SdkDatePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class AddDeliverOrderActivity extends BaseActivity implements DeliverOrderContract.DeliverOrderView {
    private ActivityAddDeliverOrderBinding binding;
    private DeliverOrderPresenter presenter;

    /**
     * Request object built up across the listeners and sent unchanged to presenter.createOrder;
     * picker selections write into it directly as they happen.
     */
    private DeliverOrderCreateReq deliverOrderReq;
    /**
     * Rebuilt from detailMap on every submit, so it only holds the resources checked at that
     * moment.
     */
    private List<DeliverOrderCreateReq.DetailVOsDTO> detailVOs;

    /**
     * Backing lists for the three wheel pickers; they are filled by showSearchList,
     * showDriverResult and showTruckResult and read when a picker opens.
     */
    private List<WheelItem> centerItems;
    private List<WheelItem> driverItems;
    private List<WheelItem> truckItems;


    /**
     * Last non-empty resource search result; the checkbox listeners read from it by index when
     * toggled, after showCenterResource has returned.
     */
    private SearchCenterResourceResp searchCenterResp;

    /**
     * Always midnight of the chosen day, because it is parsed from a date-only string; submit
     * formats it with a time part, giving 00:00:00.
     */
    private DateTime sendDate;

    /**
     * Keyed by the resource's position in the search result; a null value or a missing key means
     * that resource is not checked.
     */
    private HashMap<Integer, DeliverOrderCreateReq.DetailVOsDTO> detailMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_deliver_order);
        setContentView(binding.getRoot());
        // Must be created before setupViews, which calls presenter.load().
        presenter = new DeliverOrderPresenter(AddDeliverOrderActivity.this);
        setupViews();
        initListeners();
    }

    private void setupViews() {
        binding.p.setTitle("新增预约");
        setupToolbar(binding.p);
        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, giving today at
        // 00:00.
        sendDate = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
        binding.r.setText(DateTime.now().toString("yyyy-MM-dd"));
        presenter.load();
        deliverOrderReq = new DeliverOrderCreateReq();
        detailVOs = new ArrayList<>();
        centerItems = new ArrayList<>();
        driverItems = new ArrayList<>();
        truckItems = new ArrayList<>();
        detailMap = new HashMap<>();
    }

    private void initListeners() {
        binding.j.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The selectable window depends on the time of day. Before noon it runs from
                // yesterday to tomorrow; from noon on it runs from today to the day after
                // tomorrow. For example, at 14:00 the latest date is today's midnight plus two
                // days.
                if (DateUtils.isBeforeNoon(new Date())) {
                    DateTime now = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(AddDeliverOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so index 0 is written as month 1
                            // in the string before parsing.
                            DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" +
                                    dayOfMonth);
                            // Rejects a date later than the upper bound with a toast and keeps the
                            // previous sendDate; otherwise the new date is stored and shown in r.
                            if (dateTime.getMillis() > now.plusDays(1).getMillis()) {
                                AppUtils.showToast("最大查询日期不能超过" + now.plusDays(1).toString("yyyy-MM-dd"));
                            } else {
                                sendDate = dateTime;
                                binding.r.setText(sendDate.toString("yyyy-MM-dd"));
                            }
                        }
                    }, sendDate.getYear(), sendDate.getMonthOfYear() - 1, sendDate.getDayOfMonth());
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // Bounds are midnight values from now, so the picker allows exactly three
                    // calendar days: yesterday, today and tomorrow.
                    datePicker.setMaxDate(now.plusDays(1).getMillis());//本日起往后一天
                    datePicker.setMinDate(now.minusDays(1).getMillis());//本日起往前一天
                    datePickerDialog.show();
                } else {
                    DateTime now = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
                    SdkDatePickerDialog datePickerDialog = new SdkDatePickerDialog(AddDeliverOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" +
                                    dayOfMonth);
                            if (dateTime.getMillis() > now.plusDays(2).getMillis()) {
                                AppUtils.showToast("最大查询日期不能超过" + now.plusDays(2).toString("yyyy-MM-dd"));
                            } else {
                                sendDate = dateTime;
                                binding.r.setText(sendDate.toString("yyyy-MM-dd"));
                            }
                        }
                    }, sendDate.getYear(), sendDate.getMonthOfYear() - 1, sendDate.getDayOfMonth());
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    datePicker.setMaxDate(now.plusDays(2).getMillis());//本日起往后两天
                    // Afternoon window: today through two days ahead; the lower bound is today's
                    // midnight, so earlier days cannot be picked.
                    datePicker.setMinDate(now.getMillis());//本日起
                    datePickerDialog.show();
                }
            }
        });


        binding.t.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Selecting a center stores its name and code in the request and starts a resource
                // search; the result arrives in showCenterResource, which replaces any resources
                // chosen for the previous center.
                WheelPickerPopup.getInstance(AddDeliverOrderActivity.this)
                        .setItems(centerItems)
                        .setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                            @Override
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    binding.t.setText(item.getNameOne());
                                    deliverOrderReq.setCenterName(item.getNameOne());
                                    deliverOrderReq.setCenterCode(item.getStringCode());
                                    binding.t.setText(item.getNameOne());
                                    showWaiting();
                                    presenter.enableLoading();
                                    presenter.searchCenter(deliverOrderReq.getCenterCode());
                                }
                            }
                        })
                        .show(binding.getRoot());
            }
        });

        binding.q.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                WheelPickerPopup.getInstance(AddDeliverOrderActivity.this)
                        .setItems(truckItems)
                        .setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    // Shows both names joined with no separator, while only
                                    // nameOne is stored as carName and the item's string code as
                                    // carStyle.
                                    binding.q.setText(item.getNameOne() + item.getNameTwo());
                                    deliverOrderReq.setCarName(item.getNameOne());
                                    deliverOrderReq.setCarStyle(item.getStringCode());
                                }
                            }
                        })
                        .show(binding.getRoot());
            }
        });

        binding.s.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                WheelPickerPopup.getInstance(AddDeliverOrderActivity.this)
                        .setItems(driverItems)
                        .setOnSelectListener(new WheelPickerPopup.ItemSelectListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    binding.s.setText(item.getNameOne() + item.getNameTwo());
                                    deliverOrderReq.setDriverName(item.getNameOne());
                                    // The driver item's string code is stored as the driver phone
                                    // number; submit requires both this and the driver name.
                                    deliverOrderReq.setDriverTel(item.getStringCode());
                                }
                            }
                        })
                        .show(binding.getRoot());
            }
        });

        // o and n behave as a pair: checking one unchecks the other. Unchecking a box does not
        // change busType here; submit re-reads both boxes.
        binding.o.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deliverOrderReq.setBusType("REGULAR_BUS");
                    binding.n.setChecked(false);
                    binding.c.setEnabled(true);
                }
            }
        });

        binding.n.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deliverOrderReq.setBusType("EXTRA_BUS");
                    binding.o.setChecked(false);
                    // Unchecking c fires its own listener, so lastBus is reset to false before c
                    // is disabled.
                    binding.c.setChecked(false);
                    binding.c.setEnabled(false);
                }
            }
        });

        binding.c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deliverOrderReq.setLastBus(isChecked);
            }
        });

        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Only non-null map values are taken, because showCenterResource seeds each index
                // with null until its checkbox is checked.
                detailVOs.clear();
                for (DeliverOrderCreateReq.DetailVOsDTO detailVosDto : detailMap.values()) {
                    if (detailVosDto != null) {
                        detailVOs.add(detailVosDto);
                    }
                }
                deliverOrderReq.setDetailVOs(detailVOs);
                // Checks run in this order: center code, center name, at least one resource, car
                // name, driver name, driver phone. The first one that fails shows its toast and
                // nothing is sent.
                if (!StringUtils.isNullOrEmpty(deliverOrderReq.getCenterCode())) {
                    if (!StringUtils.isNullOrEmpty(deliverOrderReq.getCenterName())) {
                        if (deliverOrderReq.getDetailVOs() != null && deliverOrderReq.getDetailVOs().size() != 0) {
                            if (!StringUtils.isNullOrEmpty(deliverOrderReq.getCarName())) {
                                if (!StringUtils.isNullOrEmpty(deliverOrderReq.getDriverName())) {
                                    if (!StringUtils.isNullOrEmpty(deliverOrderReq.getDriverTel())) {
                                        showLoading();
                                        // Bus type and lastBus are taken again from the checkbox
                                        // states at submit time, so the request matches what is
                                        // shown.
                                        if (binding.o.isChecked()) {
                                            deliverOrderReq.setBusType("REGULAR_BUS");
                                        }
                                        if (binding.n.isChecked()) {
                                            deliverOrderReq.setBusType("EXTRA_BUS");
                                        }
                                        // With sendDate at midnight, this yields the chosen day
                                        // followed by 00:00:00.
                                        deliverOrderReq.setSendDate(sendDate.toString("yyyy-MM-dd HH:mm:ss"));
                                        deliverOrderReq.setLastBus(binding.c.isChecked());
                                        presenter.createOrder(deliverOrderReq);
                                    } else {
                                        AppUtils.showToast("请选择交件司机");
                                    }
                                } else {
                                    AppUtils.showToast("请选择交件司机");
                                }
                            } else {
                                AppUtils.showToast("请选择交件车辆");
                            }

                        } else {
                            AppUtils.showToast("请选择交件区域");
                        }
                    } else {
                        AppUtils.showToast("请选择交件分拨");
                    }
                } else {
                    AppUtils.showToast("请选择交件分拨");
                }
            }
        });

        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityStack.getInstance().finishLast();
            }
        });
    }

    @Override
    public void showLoading() {
        showWaiting();
    }

    @Override
    public void hideLoading() {
        hideWaiting();
    }

    @Override
    public void showCancelResult(DeliverOrderCancelResp resp) {
        // Takes the center from the response's vo and runs the same resource search as a manual
        // center pick.
        binding.t.setText(resp.getVo().getCenterName());
        deliverOrderReq.setCenterName(resp.getVo().getCenterName());
        deliverOrderReq.setCenterCode(resp.getVo().getCenterCode());
        showWaiting();
        presenter.searchCenter(deliverOrderReq.getCenterCode());
    }

    @Override
    public void showCenterResource(SearchCenterResourceResp resp) {
        // Clears every earlier resource selection before rebuilding: the request's details, the
        // collected list, the checkbox container g and detailMap. C stays visible unless at least
        // one resource comes back.
        deliverOrderReq.setDetailVOs(null);
        detailVOs.clear();
        binding.g.setVisibility(View.GONE);
        binding.g.removeAllViews();
        binding.C.setVisibility(View.VISIBLE);
        detailMap.clear();
        if (resp != null && resp.getVoList() != null && resp.getVoList().size() != 0) {
            searchCenterResp = resp;
            for (int i = 0; i < resp.getVoList().size(); i++) {
                binding.C.setVisibility(View.GONE);
                binding.g.setVisibility(View.VISIBLE);
                // Seeds the index with null so that the map has one key per listed resource.
                detailMap.put(i, null);
                CheckBox checkBox = new CheckBox(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                checkBox.setLayoutParams(layoutParams);
                checkBox.setTextColor(ContextCompat.getColor(this, R.color.COLOR_666666));
                checkBox.setChecked(false);
                // The anonymous listener needs an effectively final copy of the loop index to find
                // its resource later.
                int index = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            DeliverOrderCreateReq.DetailVOsDTO detailVo = new DeliverOrderCreateReq.DetailVOsDTO();
                            // Builds the detail entry when the box is checked, copying the center,
                            // resource and deadline of the item at this index; checking again
                            // replaces the entry under the same key.
                            detailVo.setCenterCode(searchCenterResp.getVoList().get(index).getCenterCode());
                            detailVo.setCenterName(searchCenterResp.getVoList().get(index).getCenterName());
                            detailVo.setResourceCode(searchCenterResp.getVoList().get(index).getResourceCode());
                            detailVo.setResourceName(searchCenterResp.getVoList().get(index).getResourceName());
                            detailVo.setDeadline(searchCenterResp.getVoList().get(index).getDeadline());
                            detailMap.put(index, detailVo);
                        } else {
                            // Unchecking removes the index's entry, and submit then skips that
                            // resource.
                            if (detailMap.get(index) != null) {
                                detailMap.remove(index);
                            }
                        }
                    }
                });
                checkBox.setText(resp.getVoList().get(i).getResourceName());
                binding.g.addView(checkBox);
            }
        } else {
            // No resources: g is hidden and cleared, and C is shown instead. searchCenterResp is
            // dropped, so no stale result is kept.
            binding.g.setVisibility(View.GONE);
            binding.C.setVisibility(View.VISIBLE);
            searchCenterResp = null;
        }
    }

    @Override
    public void showSearchList(DeliverOrderSearchListResp resp) {
        if (resp != null && resp.getVoList() != null) {
            // Appends to the picker list. A null response or list clears the list and blanks the
            // shown center text.
            centerItems.addAll(resp.getVoList());
        } else {
            binding.t.setText("");
            centerItems.clear();
        }
    }

    @Override
    public void showDriverResult(DeliverOrderDriverResp resp) {
        if (resp != null && resp.getVoList() != null) {
            driverItems.addAll(resp.getVoList());
        } else {
            binding.s.setText("");
            driverItems.clear();
        }
    }

    @Override
    public void showTruckResult(DeliverOrderTruckResp resp) {
        if (resp != null && resp.getVoList() != null) {
            truckItems.addAll(resp.getVoList());
        } else {
            binding.q.setText("");
            truckItems.clear();
        }
    }

    @Override
    public void showCreateResult(PostDeliverOrderResp resp) {
        hideWaiting();
        // On success, e is shown, d is hidden, and a BooleanEvent(true) is posted on the default
        // EventBus for any subscribers. On failure, a toast is shown with the server's
        // errorMessageCN.
        if (resp.success) {
            AppUtils.showToast("预约成功");
            binding.e.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.GONE);
            EventBus.getDefault().post(new BooleanEvent(true));
        } else {
            AppUtils.showToast("预约失败：" + resp.errorMessageCN);
        }

    }


    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown.
        presenter.release();
    }

    @Override
    public void refreshData() {
    }
}
