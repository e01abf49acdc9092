/*
 * Builds and submits a deliver-order request from a single form. onCreate binds the layout and
 * creates the presenter, and initView asks it to load data. The presenter answers through the view
 * callbacks, which fill the centre, driver and truck option lists and, once a centre is chosen, up
 * to two resource check boxes. Listeners on pickers and check boxes write straight into the shared
 * deliverOrder object and the selectedResources map. The submit handler turns that state into the
 * detail list, checks the required fields in a fixed order, and then calls
 * presenter.createDeliverOrder, whose answer arrives in onOrderPosted.
 */
package com.ixvoro.android.zcjb.view.deliverOrder;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.ActivityAddDeliverOrderBinding;
import com.ixvoro.android.zcjb.model.bean.request.DeliverOrderCreateReq;
import com.ixvoro.android.zcjb.model.bean.request.SearchCenterResourceResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderCancelResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderDriverResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderSearchListResp;
import com.ixvoro.android.zcjb.model.bean.response.DeliverOrderTruckResp;
import com.ixvoro.android.zcjb.model.bean.response.PostDeliverOrderResp;
import com.ixvoro.android.zcjb.event.OrderSubmitEvent;
import com.ixvoro.android.zcjb.util.DateUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.StringUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.util.wheel.WheelItem;
import com.ixvoro.android.zcjb.util.wheel.WheelPicker;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;
import com.ixvoro.android.zcjb.view.widget.DayPickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Acts as the presenter's view. Every callback below mutates deliverOrder, centerResource or the
 * option lists that the listeners read later.
 */
public class AddDeliverOrderActivity extends BaseActivity implements AddDeliverOrderContract.AddDeliverOrderView {
    /**
     * Always holds a start-of-day value, because it is built from a yyyy-MM-dd string. It is used
     * both as the dialog's initial date and as the send date.
     */
    private DateTime selectedDate;
    private ActivityAddDeliverOrderBinding binding;
    private DeliverOrderPresenter presenter;
    /**
     * Null until a non-empty resource answer arrives. The resource check boxes refuse to stay
     * checked while it is null.
     */
    private SearchCenterResourceResp centerResource;
    /**
     * Single request object, filled in place by every picker and check box. It is sent as-is when
     * validation passes.
     */
    private DeliverOrderCreateReq deliverOrder;
    /**
     * Reused buffer that is rebuilt on each submit from selectedResources, in key order 0 then 1.
     */
    private List<DeliverOrderCreateReq.DetailVOsDTO> detailVOs;
    /**
     * The picker lists are appended to by the load callbacks and cleared only when a load returns
     * null.
     */
    private List<WheelItem> centerOptions;
    private List<WheelItem> DriverOptions;
    private List<WheelItem> TruckOptions;
    // checked resource per check box: 0 = first, 1 = second
    private HashMap<Integer, DeliverOrderCreateReq.DetailVOsDTO> selectedResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_deliver_order);
        setContentView(binding.getRoot());
        // The presenter must exist before initView runs, because initView calls
        // presenter.loadData.
        presenter = new DeliverOrderPresenter(this);
        initView();
        initListeners();
    }

    private void initView() {
        binding.q.setTitle("");
        setupToolbar(binding.q);
        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, so the picker
        // bounds and the submitted send date land on midnight.
        selectedDate = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
        binding.s.setText(DateTime.now().toString("yyyy-MM-dd"));
        presenter.loadData();
        deliverOrder = new DeliverOrderCreateReq();
        detailVOs = new ArrayList<>();
        centerOptions = new ArrayList<>();
        DriverOptions = new ArrayList<>();
        TruckOptions = new ArrayList<>();
        // Both keys are pre-set to null. A get on either key then returns null whether the
        // resource was never checked or was removed.
        selectedResources = new HashMap<>();
        selectedResources.put(1, null);
        selectedResources.put(0, null);
    }

    private void initListeners() {

        // Opens a date dialog whose allowed range depends on the current time. A check against the
        // day after the chosen limit also rejects any date the dialog itself lets through.
        binding.k.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // When DateUtils.isBeforeCutoffTime is true for now, the range is yesterday to
                // tomorrow. Otherwise it is today to the day after tomorrow.
                if (DateUtils.isBeforeCutoffTime(new Date())) {
                    // Today at midnight, captured once when the dialog opens, so both the picker
                    // limits and the listener's check use the same base.
                    final DateTime finalD = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
                    DayPickerDialog d = new DayPickerDialog(AddDeliverOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are zero-based, so picker month 0 becomes "1" in
                            // the parsed string.
                            DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // Compares midnight values. Tomorrow equals the limit and is accepted,
                            // while any later day shows the toast and leaves selectedDate
                            // unchanged.
                            if (dateTime.getMillis() > finalD.plusDays(1).getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + finalD.plusDays(1).toString("yyyy-MM-dd"));
                            } else {
                                selectedDate = dateTime;
                                binding.s.setText(selectedDate.toString("yyyy-MM-dd"));
                            }
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

                    DatePicker datePicker = d.getDatePicker();
                    // Sets the max before the min. With the range yesterday to tomorrow, the
                    // dialog opens on selectedDate, which starts as today and so lies inside it.
                    datePicker.setMaxDate(finalD.plusDays(1).getMillis());
                    datePicker.setMinDate(finalD.minusDays(1).getMillis());
                    d.show();
                } else {
                    final DateTime finalD = DateTime.parse(DateTime.now().toString("yyyy-MM-dd"));
                    DayPickerDialog d = new DayPickerDialog(AddDeliverOrderActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            DateTime dateTime = DateTime.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                            // After the cutoff the limit moves out one day, so the day after
                            // tomorrow is accepted and anything later is rejected.
                            if (dateTime.getMillis() > finalD.plusDays(2).getMillis()) {
                                ToastUtil.show("最大查询日期不能超过" + finalD.plusDays(2).toString("yyyy-MM-dd"));
                            } else {
                                selectedDate = dateTime;
                                binding.s.setText(selectedDate.toString("yyyy-MM-dd"));
                            }
                        }
                    }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

                    DatePicker datePicker = d.getDatePicker();
                    datePicker.setMaxDate(finalD.plusDays(2).getMillis());
                    // The minimum becomes today itself, so past days cannot be picked in this
                    // branch.
                    datePicker.setMinDate(finalD.getMillis());
                    d.show();
                }

            }
        });

        binding.u.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Chooses a centre from centerOptions. An empty list still opens the picker, but
                // with no items.
                WheelPicker.with(AddDeliverOrderActivity.this)
                        .setItems(centerOptions)
                        .setOnSelectListener(new WheelPicker.OnWheelSelectListener() {
                            @Override
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    binding.u.setText(item.getNameOne());
                                    deliverOrder.setCenterName(item.getNameOne());
                                    deliverOrder.setCenterCode(item.getStringCode());
                                    binding.u.setText(item.getNameOne());
                                    showWaiting();
                                    // Passing true makes onCenterResourcesLoaded hide the waiting
                                    // indicator shown just above.
                                    presenter.searchCenterResource(deliverOrder.getCenterCode(), true);
                                }
                            }
                        })
                        .show(binding.getRoot());
            }

        });

        // Truck choice stores item name one as the car name and the item's string code as the car
        // style. Both names are shown joined with no separator.
        binding.r.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WheelPicker.with(AddDeliverOrderActivity.this)
                        .setItems(TruckOptions)
                        .setOnSelectListener(new WheelPicker.OnWheelSelectListener() {
                            @Override
                            @SuppressLint("")
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    binding.r.setText(item.getNameOne() + item.getNameTwo());
                                    deliverOrder.setCarName(item.getNameOne());
                                    deliverOrder.setCarStyle(item.getStringCode());
                                }
                            }
                        })
                        .show(binding.getRoot());
            }
        });

        // Driver choice stores name one as the driver name and the string code as the telephone.
        // Submit requires both of them.
        binding.t.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WheelPicker.with(AddDeliverOrderActivity.this)
                        .setItems(DriverOptions)
                        .setOnSelectListener(new WheelPicker.OnWheelSelectListener() {
                            @Override
                            @SuppressLint("")
                            public void selectItem(WheelItem item) {
                                if (item != null) {
                                    binding.t.setText(item.getNameOne() + item.getNameTwo());
                                    deliverOrder.setDriverName(item.getNameOne());
                                    deliverOrder.setDriverTel(item.getStringCode());
                                }
                            }
                        })
                        .show(binding.getRoot());
            }
        });

        // Keeps p and o mutually exclusive. Checking p re-enables c, which checking o disables.
        binding.p.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deliverOrder.setBusType("REGULAR_BUS");
                    binding.o.setChecked(false);
                    binding.c.setEnabled(true);

                }
            }
        });
        // Checking o also unchecks c, whose listener then sets lastBus to false before c is
        // disabled.
        binding.o.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deliverOrder.setBusType("EXTRA_BUS");
                    binding.p.setChecked(false);
                    binding.c.setChecked(false);
                    binding.c.setEnabled(false);
                }
            }
        });
        binding.c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors c into lastBus on every change. Submit sets it again from c anyway.
                deliverOrder.setLastBus(isChecked);
            }
        });
        // Check box d stands for resource entry 0 of the current centre and e for entry 1. Each
        // stores a DetailVOsDTO copy of that entry under the same key.
        binding.d.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without loaded resources the box unchecks itself. The nested call with false
                // returns here again because centerResource is still null.
                if (centerResource == null) {
                    binding.d.setChecked(false);
                    return;
                }
                if (isChecked) {
                    // The DTO copies only centre code and name, resource code and name, and
                    // deadline from the chosen entry.
                    DeliverOrderCreateReq.DetailVOsDTO dto = new DeliverOrderCreateReq.DetailVOsDTO();
                    dto.setCenterCode(centerResource.getVoList().get(0).getCenterCode());
                    dto.setCenterName(centerResource.getVoList().get(0).getCenterName());
                    dto.setResourceCode(centerResource.getVoList().get(0).getResourceCode());
                    dto.setResourceName(centerResource.getVoList().get(0).getResourceName());
                    dto.setDeadline(centerResource.getVoList().get(0).getDeadline());
                    selectedResources.put(0, dto);
                } else {
                    // Removing the key makes a later get return null, just like the pre-set null
                    // entry.
                    if (selectedResources.get(0) != null) {
                        selectedResources.remove(0);
                    }

                }
            }
        });
        // Same as d, but for resource entry 1 under key 1. The box is only made visible when the
        // list has at least two entries.
        binding.e.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (centerResource == null) {
                    binding.e.setChecked(false);
                    return;
                }
                if (isChecked) {
                    DeliverOrderCreateReq.DetailVOsDTO dto = new DeliverOrderCreateReq.DetailVOsDTO();
                    dto.setCenterCode(centerResource.getVoList().get(1).getCenterCode());
                    dto.setCenterName(centerResource.getVoList().get(1).getCenterName());
                    dto.setResourceCode(centerResource.getVoList().get(1).getResourceCode());
                    dto.setResourceName(centerResource.getVoList().get(1).getResourceName());
                    dto.setDeadline(centerResource.getVoList().get(1).getDeadline());
                    selectedResources.put(1, dto);
                } else {
                    if (selectedResources.get(1) != null) {
                        selectedResources.remove(1);
                    }

                }
            }
        });
        // Submit flow: build the detail list, then validate centre, details, car and driver in
        // that order. The first failure shows a toast and stops, and only a fully valid form
        // reaches the presenter.
        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Clearing first keeps entries from an earlier submit from piling up. The list is
                // rebuilt with key 0 before key 1.
                detailVOs.clear();
                if (selectedResources.get(0) != null) {
                    detailVOs.add(selectedResources.get(0));
                }
                if (selectedResources.get(1) != null) {
                    detailVOs.add(selectedResources.get(1));
                }
                deliverOrder.setDetailVOs(detailVOs);


                // Centre code and name are only set by the centre picker or by onCenterSelected.
                if (StringUtils.isEmpty(deliverOrder.getCenterCode()) || StringUtils.isEmpty(deliverOrder.getCenterName())) {
                    ToastUtil.show("");
                } else {
                    if (deliverOrder.getDetailVOs() == null || deliverOrder.getDetailVOs().size() == 0) {
                        ToastUtil.show("");
                    } else {
                        if (StringUtils.isEmpty(deliverOrder.getCarName())) {
                            ToastUtil.show("");
                        } else {
                            if (StringUtils.isEmpty(deliverOrder.getDriverName()) || StringUtils.isEmpty(deliverOrder.getDriverTel())) {
                                ToastUtil.show("");
                            } else {
                                // Shows the waiting indicator, which onOrderPosted hides.
                                onLoadStart();
                                // Re-derives busType from p and o. If neither is checked, busType
                                // keeps whatever a listener last set.
                                if (binding.p.isChecked()) {
                                    deliverOrder.setBusType("REGULAR_BUS");
                                }
                                if (binding.o.isChecked()) {
                                    deliverOrder.setBusType("EXTRA_BUS");
                                }
                                // selectedDate is at midnight, so the time part is always
                                // 00:00:00.
                                deliverOrder.setSendDate(selectedDate.toString("yyyy-MM-dd HH:mm:ss"));
                                deliverOrder.setLastBus(binding.c.isChecked());
                                // The result comes back through onOrderPosted.
                                presenter.createDeliverOrder(deliverOrder);

                            }
                        }
                    }
                }
            }
        });
        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ActivityNavigator.getInstance().finishCurrentActivity();
            }
        });
    }

    @Override
    public void onLoadStart() {
        showWaiting();
    }

    @Override
    public void onLoadEnd() {
        hideWaiting();
    }


    /**
     * Presenter-chosen centre: fills the same fields as the picker. It then loads resources with
     * false, so onCenterResourcesLoaded leaves the waiting indicator showing.
     */
    @Override
    public void onCenterSelected(DeliverOrderCancelResp resp) {
        binding.u.setText(resp.getVo().getCenterName());
        deliverOrder.setCenterName(resp.getVo().getCenterName());
        deliverOrder.setCenterCode(resp.getVo().getCenterCode());
        showWaiting();
        presenter.searchCenterResource(deliverOrder.getCenterCode(), false);
    }

    /**
     * Resets every resource selection before showing the new centre's entries, so a box checked
     * for the old centre cannot be submitted for the new one.
     */
    @Override
    public void onCenterResourcesLoaded(SearchCenterResourceResp resp, boolean ischoice) {
        if (ischoice) {
            hideWaiting();
        }
        deliverOrder.setDetailVOs(null);
        // Unchecking while centerResource still points at the old answer runs the d and e
        // listeners' remove branch, which clears selectedResources.
        binding.d.setChecked(false);
        binding.e.setChecked(false);
        detailVOs.clear();
        binding.d.setVisibility(View.GONE);
        binding.e.setVisibility(View.GONE);
        binding.D.setVisibility(View.VISIBLE);
        // With no entries, centerResource becomes null and only D stays visible. The resource
        // boxes then reject checks.
        if (resp == null || resp.getVoList() == null || resp.getVoList().size() == 0) {
            binding.d.setVisibility(View.GONE);
            binding.e.setVisibility(View.GONE);
            binding.D.setVisibility(View.VISIBLE);
            centerResource = null;
            return;
        }
        centerResource = resp;
        // Only indexes 0 and 1 change the view. A third or later entry is never shown or
        // selectable.
        for (int i = 0; i <= resp.getVoList().size() - 1; i++) {
            if (i == 0) {
                binding.d.setVisibility(View.VISIBLE);
                binding.d.setText(resp.getVoList().get(i).getResourceName());
                binding.D.setVisibility(View.GONE);
            }

            if (i == 1) {
                binding.e.setVisibility(View.VISIBLE);
                binding.e.setText(resp.getVoList().get(i).getResourceName());
                binding.D.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends the centre items. On a null answer it clears both the list and the chosen centre's
     * text, but not deliverOrder's centre fields.
     */
    @Override
    public void onCenterListLoaded(DeliverOrderSearchListResp resp) {
        if (resp == null || resp.getVoList() == null) {
            binding.u.setText("");
            centerOptions.clear();
        } else {
            centerOptions.addAll(resp.getVoList());
        }
    }

    /**
     * Driver items work the same way: append on success, clear the list and the text on null.
     */
    @Override
    public void onDriverListLoaded(DeliverOrderDriverResp resp) {
        if (resp == null || resp.getVoList() == null) {
            binding.t.setText("");
            DriverOptions.clear();
        } else {
            DriverOptions.addAll(resp.getVoList());
        }
    }

    /**
     * Truck items follow the same append-or-clear rule as centres and drivers.
     */
    @Override
    public void onTruckListLoaded(DeliverOrderTruckResp resp) {
        if (resp == null || resp.getVoList() == null) {
            binding.r.setText("");
            TruckOptions.clear();
        } else {
            TruckOptions.addAll(resp.getVoList());
        }
    }

    /**
     * Hides the waiting indicator in both outcomes. resp is read without a null check.
     */
    @Override
    public void onOrderPosted(PostDeliverOrderResp resp) {
        hideWaiting();
        if (resp.success) {
            ToastUtil.show("");
            binding.g.setVisibility(View.VISIBLE);
            binding.f.setVisibility(View.GONE);
            // Posts OrderSubmitEvent(true) on the default EventBus after swapping the visibility
            // of g and f.
            EventBus.getDefault().post(new OrderSubmitEvent(true));
        } else {
            // On failure, shows the response's errorMessageCN joined to an empty prefix.
            ToastUtil.show("" + resp.errorMessageCN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the base teardown, so it stops addressing this view.
        presenter.detach();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void reload() {

    }
}
