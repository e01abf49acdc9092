/*
 * A dialog that lets the user pick a staff member from a list fetched from the server and assign
 * them as the receiver of a bill supplied by the caller. Creating the view inflates the layout,
 * wires the listeners and starts loading the full list into allEmployees. Touching the text field
 * turns on filtering and opens a drop-down popup of the names containing the typed text; the
 * filtering runs off the main thread and its result is copied into filteredEmployees, which the
 * adapter reads. Clicking a row stores selectedEmployee. Confirm writes that employee onto the
 * bill, sends it, and on success notifies the listener and closes.
 */
package com.ixvoro.android.zcjb.activity.wantSendBest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseDialogFragment;
import com.ixvoro.android.zcjb.activity.express_sheet.ExpressInfo;
import com.ixvoro.android.zcjb.databinding.DialogWantSendBestChangeEmployeeBinding;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeEmployeeResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The setters return this so a caller can chain them after newInstance() before showing the
 * dialog.
 */
public class WantSendBestChangeEmployeeDialog extends BaseDialogFragment {

    private DialogWantSendBestChangeEmployeeBinding binding;
    /**
     * True only while the field is in typing mode after a touch. Item selection and popup
     * dismissal clear it, and the text watcher refilters only while it is set.
     */
    private boolean filterActive = false;
    /**
     * The full server list. It stays empty until loadEmployees succeeds, so opening the popup
     * before then shows no rows.
     */
    private List<ExpressInfo> allEmployees;
    /**
     * The same list instance the adapter holds. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private List<ExpressInfo> filteredEmployees;
    /**
     * Holds only the most recent filter subscription. Each showFilteredEmployees call overwrites
     * it, and onDestroy disposes whichever one is current.
     */
    private Disposable disposable;
    private EmployeeAdapter employeeAdapter;
    /**
     * Created on the first filter call and reused after that, together with listView.
     */
    private PopupWindow popupWindow;
    private ListView listView;
    private OnEmployeeChangedListener changeListener;
    /**
     * Null until a popup row is clicked; confirm refuses to submit while it is null.
     */
    private ExpressInfo selectedEmployee;

    // 数据对象
    private WantSendBestSiteBillsListResp.VoListDTO selectedBill;
    private RequestService service;

    /**
     * 设置改派员工变化监听器
     */
    public WantSendBestChangeEmployeeDialog setChangeListener(OnEmployeeChangedListener listener) {
        // The listener is called only after a successful assignment, just before the dialog
        // dismisses itself.
        this.changeListener = listener;
        return this;
    }

    /**
     * 设置站点数据对象
     *
     * @param siteBill 站点数据对象
     */
    public WantSendBestChangeEmployeeDialog setSiteBill(WantSendBestSiteBillsListResp.VoListDTO siteBill) {
        // Kept by reference. submitChangeEmployee writes the chosen receiver's name and id into
        // this same object before sending it, so it must be set before confirm is pressed.
        this.selectedBill = siteBill;
        return this;
    }

    public WantSendBestChangeEmployeeDialog setCancelableFlag(boolean cancelable) {
        // Wraps setCancelable so it can take part in the setter chain.
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void onStart() {
        // Sets the dialog width to 90% of the screen width and keeps the window's current height.
        // For example, widthPixels 1080 gives 1080 - 108 = 972.
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int dialogWidth = dm.widthPixels - (int) (dm.widthPixels * 0.1f);
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dialogWidth,
                Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * 创建实例
     */
    public static WantSendBestChangeEmployeeDialog newInstance() {
        return new WantSendBestChangeEmployeeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lists and adapter must exist before initService starts the request whose callback
        // fills allEmployees.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_want_send_best_change_employee, container, false);
        // 初始化列表
        initList();
        // 设置监听器
        setupListeners();
        // 初始化服务
        initService();
        return binding.getRoot();
    }

    /**
     * 初始化列表
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initList() {
        // 新建数据集合
        filteredEmployees = new ArrayList<>();
        allEmployees = new ArrayList<>();
        // 适配器设置
        employeeAdapter = new EmployeeAdapter(getActivity(), filteredEmployees);
        binding.etEmployee.requestFocus();
    }

    /**
     * 初始化服务
     */
    private void initService() {
        service = new RequestService();
        // 加载员工数据
        loadEmployees();
    }

    /**
     * 加载员工数据
     */
    private void loadEmployees() {
        // 显示加载对话框
        showWaiting();
        // On success, allEmployees is cleared and refilled from voList; a null voList leaves it
        // empty. A null or unsuccessful response shows a toast and returns before the clear, so
        // any earlier content is kept.
        service.getWantSendBestChangeEmployees(new RequestService.ResultCallback<WantSendBestChangeEmployeeResp>() {
            @Override
            public void onSuccess(WantSendBestChangeEmployeeResp resp) {
                // 关闭加载对话框
                hideWaiting();
                // 检查响应是否成功
                if (resp == null || !resp.success) {
                    AppUtils.showToast(resp == null ? "" : "" + resp.message);
                    return;
                }
                // 清空现有列表
                allEmployees.clear();
                // 添加到列表
                if (resp.getVoList() != null) {
                    allEmployees.addAll(resp.getVoList());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // 关闭加载对话框
                hideWaiting();
                // 显示失败提示
                AppUtils.showToast(message);
            }
        });
    }

    /**
     * 设置监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // 取消按钮
        binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        // 确定按钮
        binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Stops the submit, which reads selectedEmployee's name and code, when nothing has
                // been chosen yet.
                if (selectedEmployee == null) {
                    AppUtils.showToast("");
                    return;
                }
                // 提交改派员工
                submitChangeEmployee();
            }
        });
        // 输入文本变化监听
        binding.etEmployee.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入时显示过滤员工
                if (filterActive) {
                    // Because of this guard, text set by the program after a selection or
                    // dismissal does not reopen the popup.
                    showFilteredEmployees(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 点击关闭弹窗
        binding.layoutContent.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping elsewhere in the content closes the popup, and its dismiss listener then
                // restores the field.
                if (filterActive && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // 员工选择框点击事件
        binding.etEmployee.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch first closes an open popup. Only ACTION_UP switches to typing mode: an
                // existing selection is moved from the text into the hint, so filtering starts
                // from empty text and the full list is shown. Returning false lets the field go on
                // handling the touch itself.
                if (filterActive && popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.etEmployee.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_upward_arrow), null);
                    if (selectedEmployee != null) {
                        binding.etEmployee.setText("");
                        binding.etEmployee.setHint(selectedEmployee.getNameOne());
                    } else {
                        binding.etEmployee.setHint("");
                    }
                    filterActive = true;
                    binding.etEmployee.setCursorVisible(true);
                    showFilteredEmployees("");
                }
                return false;
            }
        });
    }

    /**
     * 显示过滤后的员工列表
     */
    private void showFilteredEmployees(String s) {
        // The popup width is taken from the field's width when the popup is first built.
        if (popupWindow == null) {
            View view = View.inflate(getActivity(), R.layout.layout_data_select, null);
            listView = (ListView) view.findViewById(R.id.lv_data_select);
            popupWindow = new PopupWindow(view, binding.etEmployee.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // The map step runs on an io thread and the subscriber runs on the main thread. Example:
        // with names "AB", "BA" and "CD" and input "A", the case-sensitive contains check keeps
        // "AB" and "BA".
        disposable = io.reactivex.Observable.just(s)
                .map(new Function<String, List<ExpressInfo>>() {
                    @Override
                    public List<ExpressInfo> apply(String s) throws Exception {
                        List<ExpressInfo> getAllEmployee = new ArrayList<>();
                        // Empty input copies every employee.
                        if (TextUtils.isEmpty(s)) {
                            getAllEmployee.addAll(allEmployees);
                        } else {
                            for (int i = 0; i < allEmployees.size(); i++) {
                                if (allEmployees.get(i).getNameOne().contains(s)) {
                                    getAllEmployee.add(allEmployees.get(i));
                                }
                            }
                        }
                        return getAllEmployee;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ExpressInfo>>() {
                    @Override
                    public void accept(List<ExpressInfo> getAllEmployee) throws Exception {
                        // Refilling the shared list in place and then notifying updates the rows
                        // shown by the adapter.
                        filteredEmployees.clear();
                        filteredEmployees.addAll(getAllEmployee);
                        employeeAdapter.notifyDataSetChanged();

                        listView.setAdapter(employeeAdapter);
                        // With the popup not focusable, the text field keeps focus, so typed
                        // characters keep reaching it while the list is shown.
                        popupWindow.setOutsideTouchable(false);     //设置点击外部不消失
                        popupWindow.setFocusable(false);            //popupWindow不获取焦点
                        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // The popup is anchored directly below the text field.
                        popupWindow.showAsDropDown(binding.etEmployee, 0, 0);

                        // With three or more rows, the height is capped at 500 px and the list
                        // scrolls; fewer rows wrap their content.
                        if (filteredEmployees.size() >= 3) {
                            popupWindow.update(binding.etEmployee.getWidth(), 500);
                        } else {
                            popupWindow.update(binding.etEmployee.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }

                        // Item点击事件
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // filterActive is cleared before setText so the watcher does not
                            // refilter. The position indexes filteredEmployees, the same list the
                            // adapter draws.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                filterActive = false;
                                binding.etEmployee.setText(filteredEmployees.get(position).getNameOne());
                                selectedEmployee = filteredEmployees.get(position);
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                            }
                        });

                        // 设置监听
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            // Runs on every dismissal path, whether from a row click, a content
                            // tap or a new touch. It leaves typing mode, hides the cursor, shows
                            // the down arrow, and restores the chosen name with the caret at the
                            // start, or clears the text.
                            @Override
                            public void onDismiss() {
                                filterActive = false;
                                // 取消光标
                                binding.etEmployee.setCursorVisible(false);
                                binding.etEmployee.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_down_arrow), null);
                                if (selectedEmployee != null) {
                                    binding.etEmployee.setText(selectedEmployee.getNameOne());
                                    binding.etEmployee.setSelection(0);
                                } else {
                                    binding.etEmployee.setText("");
                                }
                            }
                        });

                    }
                });
    }

    /**
     * 提交改派员工
     */
    private void submitChangeEmployee() {
        // 显示加载对话框
        showWaiting();
        // 设置选中的改派员工信息
        selectedBill.setRecGoodsManName(selectedEmployee.getNameOne());
        // The employee's code is sent as the receiver id.
        selectedBill.setRecGoodsManId(selectedEmployee.getCodeOne());
        // On failure or an unsuccessful response, only a toast is shown and the dialog stays open
        // so the user can confirm again.
        service.assignWantSendBestReceiver(selectedBill, new RequestService.ResultCallback<WantSendBestChangeSiteResp>() {
            @Override
            public void onSuccess(WantSendBestChangeSiteResp resp) {
                // 关闭加载对话框
                hideWaiting();
                // 检查响应是否成功
                if (resp == null || !resp.success) {
                    AppUtils.showToast(resp == null ? "" : "" + resp.message);
                    return;
                }
                // 显示成功提示
                AppUtils.showToast("");
                // 通知监听器
                if (changeListener != null) {
                    changeListener.onEmployeeChanged();
                }
                dismiss();
            }

            @Override
            public void onFailure(String code, String message) {
                // 关闭加载对话框
                hideWaiting();
                // 显示失败提示
                AppUtils.showToast(message);
            }
        });
    }

    /**
     * 列表适配器
     */
    private static class EmployeeAdapter extends BaseAdapter {
        /**
         * This is the activity obtained in initList; it is used to inflate the row views.
         */
        private final Context context;
        private final List<ExpressInfo> employees;

        public EmployeeAdapter(Context context, List<ExpressInfo> employees) {
            this.context = context;
            this.employees = employees;
        }

        @Override
        public int getCount() {
            // The row count follows the shared filteredEmployees list.
            return employees.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // Reuses recycled rows through the ViewHolder stored in the view's tag, so
            // findViewById runs only when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_data_select, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_data_select_name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            // The row text joins both name fields of the employee.
            viewHolder.nameView.setText(employees.get(position).getNameOne() + "" + employees.get(position).getNameTwo() + "");
            return view;
        }

        static class ViewHolder {
            private TextView nameView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 释放服务
        if (service != null) {
            // Asks the service to dispose of its pending requests when the fragment is destroyed.
            service.disposeAll();
        }
        // Cancels an unfinished filter run so its main-thread callback no longer updates the
        // popup.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 员工变化监听器
     */
    public interface OnEmployeeChangedListener {
        /**
         * 员工变化回调
         */
        void onEmployeeChanged();
    }
}
