/*
 * Builds a relation request that ties the associateId and provideType passed in the arguments to a
 * customer, and optionally an employee, chosen from searchable drop-down lists. On creation it
 * reads the arguments, builds the views and lists, attaches listeners, and then loads customers,
 * followed by employees when relationTag matches the literal it is compared with. Touching a
 * picker field opens a single shared PopupWindow. Its entries are filtered on an io thread as the
 * user types, and tapping one stores the selection. The submit button sends the selections in one
 * request and closes the dialog only when the server reports success.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

import com.ixvoro.android.zcjb.activity.base.BaseDialogFragment;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.databinding.DialogRealNameRelationBinding;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationCustomerReq;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationEmployeeReq;
import com.ixvoro.android.zcjb.model.bean.request.RealNameRelationReq;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationCustomerResp;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationEmployeeResp;
import com.ixvoro.android.zcjb.model.bean.response.RealNameRelationResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealNameRelationDialog extends BaseDialogFragment {


    /**
     * Inflated in onCreateView, and every listener and callback in this class reads views through
     * it.
     */
    private DialogRealNameRelationBinding binding;

    /**
     * Built over popupItems, so refilling that list and calling notifyDataSetChanged changes what
     * the popup shows.
     */
    private RealNameRelationDialog.SuggestionAdapter adapter;
    /**
     * Created lazily on the first showSuggestions call and then reused by both pickers, so only
     * one drop-down can be open at a time.
     */
    private PopupWindow popupWindow;
    private RequestService requestService;
    private ListView listView;

    private List<ExpressInfo> popupItems;//下拉列表选择的数据
    private List<ExpressInfo> customerItems;//客户数据
    private List<ExpressInfo> employeeItems;//员工数据

    private ExpressInfo selectedCustomer;//当前选择的客户
    private ExpressInfo selectedEmployee;//当前选择的员工

    /**
     * Holds only the most recent filter subscription, and onDestroy disposes it.
     */
    private io.reactivex.disposables.Disposable searchDisposable;
    /**
     * True while a drop-down is open. Both TextWatchers filter only when it is set, so code that
     * sets field text after a selection clears it first to avoid reopening the list.
     */
    private boolean searchActive = false;


    /**
     * Read from the arguments. Every branch compares it with the same literal, and a match makes
     * the employee picker visible, loaded and required.
     */
    private String relationTag;
    private Long associateId;
    private Long provideType;


    // 标记为空时同时显示员工选择
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Both branches show f and d. Only the matching branch also shows j and e, which are the
        // views tied to the employee picker.
        if (relationTag.equals("")) {
            binding.f.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.VISIBLE);
            binding.e.setVisibility(View.VISIBLE);
        } else {
            binding.f.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.GONE);
            binding.e.setVisibility(View.GONE);
        }
        // The lists must exist before loadInitialData starts the requests, because the callbacks
        // clear and fill customerItems and employeeItems.
        popupItems = new ArrayList<>();
        customerItems = new ArrayList<>();
        employeeItems = new ArrayList<>();
        // popupItems is shared by reference with the adapter, whose getCount reads this same list.
        adapter = new RealNameRelationDialog.SuggestionAdapter(getActivity(), popupItems);
        binding.d.requestFocus();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Creates requestService here, and submitRelation relies on it later, so this must run before
     * any submit is possible.
     */
    private void loadInitialData(){
        requestService = new RequestService();
        // Passing true chains the employee load after customers, so one waiting indicator covers
        // both requests.
        loadCustomers(relationTag.equals(""));
    }

    /**
     * Replaces customerItems with the customers owned by the current user's id, asking only for
     * ones whose stopped flag is false.
     */
    private void loadCustomers(boolean clear) {
        showWaiting();
        RealNameRelationCustomerReq request = new RealNameRelationCustomerReq();
        request.setStopped(false);
        request.setCusOwnerSiteId(AppPrefs.getInstance().getCurrentUser().id);
        requestService.searchRealNameCustomers(request, new RequestService.ResultCallback<RealNameRelationCustomerResp>() {
            @Override
            public void onSuccess(RealNameRelationCustomerResp result) {
                if (result != null && result.success) {
                    customerItems.clear();
                    if (result.getVoList() != null) {
                        customerItems.addAll(result.getVoList());
                    }
                    // When chaining, the indicator stays up because loadEmployees hides it. If the
                    // customer call fails or returns success false, employees are never loaded.
                    if (clear) {
                        loadEmployees();
                    } else {
                        hideWaiting();
                    }
                } else {
                    hideWaiting();
                    AppUtils.showToast((result == null ? "" : "" + result.errorMessageCN));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                hideWaiting();
                AppUtils.showToast(message);
            }
        });
    }

    /**
     * Expects showWaiting to have been called by loadCustomers. It hides the indicator first,
     * whatever the outcome.
     */
    private void loadEmployees() {
        RealNameRelationEmployeeReq request = new RealNameRelationEmployeeReq();
        List<Long> list = new ArrayList<>();
        // The owner site filter is a one-element list holding the current user's id.
        list.add(AppPrefs.getInstance().getCurrentUser().id);
        request.setOwnerSiteIds(list);
        requestService.searchRealNameEmployees(request, new RequestService.ResultCallback<RealNameRelationEmployeeResp>() {
            @Override
            public void onSuccess(RealNameRelationEmployeeResp result) {
                hideWaiting();
                // On success the old list is replaced and never appended to. A null voList leaves
                // it empty.
                if (result != null && result.success) {
                    employeeItems.clear();
                    if (result.getVoList() != null) {
                        employeeItems.addAll(result.getVoList());
                    }
                } else {
                    AppUtils.showToast((result == null ? "" : "" + result.errorMessageCN));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                hideWaiting();
                AppUtils.showToast(message);
            }
        });
    }

    /**
     * Attaches the close, submit, filter and touch handlers. It runs after setupViews, because the
     * handlers read the lists and the adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // 关闭
        binding.a.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        // Validates before sending: a customer is always required, and an employee only when
        // relationTag matches the literal. The flag passed to submitRelation decides whether the
        // employee id goes into the request.
        binding.b.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (selectedCustomer == null) {
                    AppUtils.showToast("");
                    return;
                }
                if (relationTag.equals("")) {
                    if (selectedEmployee == null) {
                        AppUtils.showToast("");
                        return;
                    }
                    submitRelation(true);
                } else {
                    submitRelation(false);
                }
            }
        });

        binding.d.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters only while a drop-down is open. Text set programmatically after a
                // selection is ignored because searchActive is false by then.
                if (searchActive) {
                    // 实时过滤
                    showSuggestions(true, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Dismissing the popup here runs its OnDismissListener, which restores the field text and
        // the arrow icon.
        binding.c.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (searchActive && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Returns false so the field still takes normal focus and cursor handling after this
        // listener runs.
        binding.d.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Because the popup is shared, an employee list left open when the user touches d
                // is dismissed before the customer list is shown.
                if (binding.e.hasFocus() && searchActive && popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Acts only on finger-up, so each tap opens the list once rather than once for
                // down and once for up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.d.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), com.ixvoro.android.zcjb.R.drawable.icon_upward_arrow), null);
                    if (selectedCustomer != null) {
                        // Clears the text and moves the current choice into the hint, so the
                        // filter starts empty and the full customer list shows while the name
                        // stays visible.
                        binding.d.setText("");
                        binding.d.setHint(selectedCustomer.getNameOne());
                    } else {
                        binding.d.setHint("");
                    }
                    // Set after the text is cleared, so the watcher does not run a separate filter
                    // when the drop-down was not yet open.
                    searchActive = true;
                    binding.d.setCursorVisible(true);
                    showSuggestions(true, "");
                }
                return false;
            }
        });
        binding.e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchActive) {
                    // 实时过滤
                    showSuggestions(false, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the d handler for employees, but it does not check the action, so the reset runs
        // on every touch event it receives.
        binding.e.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.e.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), com.ixvoro.android.zcjb.R.drawable.icon_upward_arrow), null);
                if (selectedEmployee != null) {
                    binding.e.setText("");
                    binding.e.setHint(selectedEmployee.getNameOne());
                } else {
                    binding.e.setHint("");
                }
                searchActive = true;
                binding.e.setCursorVisible(true);
                showSuggestions(false, "");
                return false;
            }
        });

    }

    /**
     * Filters customerItems or employeeItems by inputText and shows the matches under the matching
     * field. It also re-registers the item-click and dismiss handlers on each call, so the latest
     * isCustomer value governs them.
     */
    private void showSuggestions(boolean isCustomer, String inputText) {
        // The width comes from whichever field opens the popup first. Later calls resize it
        // through update.
        if (popupWindow == null) {
            View popUpView = View.inflate(getActivity(), com.ixvoro.android.zcjb.R.layout.layout_data_select, null);
            listView = (ListView) popUpView.findViewById(com.ixvoro.android.zcjb.R.id.lv_data_select);
            popupWindow = new PopupWindow(popUpView,
                    isCustomer ? binding.d.getWidth() : binding.e.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Filtering runs on an io thread and the result is applied on the main thread, because the
        // views may only be touched there.
        searchDisposable = io.reactivex.Observable.just(inputText)
                .map(new Function<String, List<ExpressInfo>>() {
                    @Override
                    public List<ExpressInfo> apply(String s) throws Exception {
                        List<ExpressInfo> myExpressInfos = new ArrayList<>();
                        // An empty query returns a copy of the whole source list. Otherwise the
                        // match is a case-sensitive substring test on getNameOne.
                        if (TextUtils.isEmpty(s)) {
                            if (isCustomer) {
                                myExpressInfos.addAll(customerItems);
                            } else {
                                myExpressInfos.addAll(employeeItems);
                            }
                        } else {
                            // For example, names Alpha, Beta and Alphabet with input "pha" keep
                            // Alpha and Alphabet, in their original order.
                            if (isCustomer) {
                                for (int i = 0; i < customerItems.size(); i++) {
                                    if (customerItems.get(i).getNameOne().contains(s)) {
                                        myExpressInfos.add(customerItems.get(i));
                                    }
                                }
                            } else {
                                for (int i = 0; i < employeeItems.size(); i++) {
                                    if (employeeItems.get(i).getNameOne().contains(s)) {
                                        myExpressInfos.add(employeeItems.get(i));
                                    }
                                }
                            }
                        }
                        return myExpressInfos;
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<ExpressInfo>>() {
                    @Override
                    public void accept(List<ExpressInfo> myExpressInfos) throws Exception {
                        // Refills the shared list in place instead of assigning a new one, so the
                        // adapter, which holds this same reference, sees the change.
                        popupItems.clear();
                        popupItems.addAll(myExpressInfos);
                        adapter.notifyDataSetChanged();
                        listView.setAdapter(adapter);
                        popupWindow.setOutsideTouchable(false);
                        popupWindow.setFocusable(false);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupWindow.showAsDropDown(isCustomer ? binding.d : binding.e, 0, 0);
                        // Caps the height at 500 pixels once there are three or more matches and
                        // wraps content below that. Two matches wrap, and five get a 500-pixel
                        // scrolling list.
                        if (popupItems.size() >= 3) {
                            popupWindow.update(isCustomer ? binding.d.getWidth() : binding.e.getWidth(), 500);
                        } else {
                            popupWindow.update(isCustomer ? binding.d.getWidth() : binding.e.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Cleared before setText, so the TextWatcher does not re-filter
                                // and reopen the list for the chosen name.
                                searchActive = false;
                                if (isCustomer) {
                                    binding.d.setText(popupItems.get(position).getNameOne());
                                    // The position indexes popupItems, which holds the filtered
                                    // results, not the full source list.
                                    selectedCustomer = popupItems.get(position);
                                } else {
                                    binding.e.setText(popupItems.get(position).getNameOne());
                                    selectedEmployee = popupItems.get(position);
                                }
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                            }
                        });

                        // Runs for every dismissal, whether from picking an item, the c click or
                        // the d touch handler. It restores the stored choice, or clears the text
                        // when nothing has been chosen.
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                searchActive = false;
                                if (isCustomer) {
                                    binding.d.setCursorVisible(false);
                                    binding.d.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), com.ixvoro.android.zcjb.R.drawable.icon_down_arrow), null);
                                    if (selectedCustomer != null) {
                                        binding.d.setText(selectedCustomer.getNameOne());
                                        // Moves the cursor to the start so a long name shows from
                                        // its beginning.
                                        binding.d.setSelection(0);
                                    } else {
                                        binding.d.setText("");
                                    }
                                } else {
                                    binding.e.setCursorVisible(false);
                                    binding.e.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), com.ixvoro.android.zcjb.R.drawable.icon_down_arrow), null);
                                    if (selectedEmployee != null) {
                                        binding.e.setText(selectedEmployee.getNameOne());
                                        binding.e.setSelection(0);
                                    } else {
                                        binding.e.setText("");
                                    }
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Renders each entry's getNameOne in a row, reusing recycled rows through the ViewHolder
     * stored in the view's tag.
     */
    private static class SuggestionAdapter extends BaseAdapter {
        private final Context context;
        private final List<ExpressInfo> items;


        static class ViewHolder {
            private TextView nameText;
        }


        public SuggestionAdapter(Context context, List<ExpressInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder viewHolder = null;
            // Inflates and tags a new row only when there is no recycled view. Otherwise it reuses
            // the holder kept in convertView.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, com.ixvoro.android.zcjb.R.layout.item_data_select, null);
                viewHolder.nameText = (TextView) view.findViewById(com.ixvoro.android.zcjb.R.id.tv_data_select_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            viewHolder.nameText.setText(items.get(position).getNameOne());
            return view;
        }
    }

    /**
     * Requires selectedCustomer, and selectedEmployee when the flag is true, to be non-null. The
     * submit click handler checks both before calling.
     */
    private void submitRelation(boolean customerAndEmployee) {
        showWaiting();
        RealNameRelationReq realNameRelationReq = new RealNameRelationReq();
        realNameRelationReq.setAssociatId(associateId);
        // The provideType and the customer and employee codes are sent as strings from their
        // getCodeOne values.
        realNameRelationReq.setProvideType(provideType.toString());
        realNameRelationReq.setCustomerId(selectedCustomer.getCodeOne().toString());
        if (customerAndEmployee) {
            realNameRelationReq.setEmployeeId(selectedEmployee.getCodeOne().toString());
        }
        requestService.submitRealNameRelation(realNameRelationReq, new RequestService.ResultCallback<RealNameRelationResp>() {
            @Override
            public void onSuccess(RealNameRelationResp result) {
                hideWaiting();
                // The dialog closes only on a successful result. On failure it stays open with the
                // selections kept, so the user can retry.
                if (result != null && result.success) {
                    AppUtils.showToast("");
                    dismiss();
                } else {
                    AppUtils.showToast((result == null ? "" : "" + result.errorMessageCN));
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideWaiting();
                AppUtils.showToast(msg);
            }
        });
    }


    public static RealNameRelationDialog newInstance() {
        return new RealNameRelationDialog();
    }

    /**
     * Sets the window width to the screen width minus 10 percent, truncated, and keeps the current
     * height. For example, 1080 minus (int)108.0 gives 972 pixels.
     */
    @Override
    public void onStart() {
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dm.widthPixels - (int) (dm.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.ixvoro.android.zcjb.R.layout.dialog_real_name_relation, container, false);
        // requireArguments throws if withRelationParams was never called. A missing long key reads
        // as 0.
        relationTag = requireArguments().getString("relationTag");
        associateId = requireArguments().getLong("associateId");
        provideType = requireArguments().getLong("provideType");
        // Order matters here: setupViews creates the lists and adapter that bindListeners and the
        // load callbacks use.
        setupViews();
        bindListeners();

        loadInitialData();

        return binding.getRoot();
    }

    /**
     * Returns this, so it can be chained with newInstance and withRelationParams before the dialog
     * is shown.
     */
    public RealNameRelationDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Stores the values as fragment arguments instead of fields. onCreateView reads them back, so
     * they must be set before the dialog is shown.
     */
    public RealNameRelationDialog withRelationParams(String relationTag, long associateId, long provideType) {
        Bundle args = new Bundle();
        args.putString("relationTag", relationTag);
        args.putLong("associateId", associateId);
        args.putLong("provideType", provideType);
        setArguments(args);
        return this;
    }


    /**
     * Calls disposeAll on the request service and disposes the latest search subscription, so the
     * main-thread consumer does not touch views after the dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestService != null) {
            requestService.disposeAll();
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

}
