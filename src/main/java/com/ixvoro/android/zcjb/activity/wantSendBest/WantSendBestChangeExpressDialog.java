/*
 * Lets the user pick a transfer site for a bill by typing in a text field and then confirm the
 * move. Each edit starts a remote search, by site code when the text is numeric and by name
 * otherwise. The results refill one shared list, which a drop-down popup shows, and tapping a row
 * sets the selection. Confirm rechecks that selection against the latest results on a background
 * thread, writes it into the bill, submits the bill, and on success notifies the listener and
 * dismisses. setBill must be called before confirming, because submitChange writes into bill.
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
import com.ixvoro.android.zcjb.databinding.DialogWantSendBestChangeExpressBinding;
import com.ixvoro.android.zcjb.model.bean.request.WantSendBestSiteReq;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestChangeSiteResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteBillsListResp;
import com.ixvoro.android.zcjb.model.bean.response.WantSendBestSiteResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WantSendBestChangeExpressDialog extends BaseDialogFragment {
    private DialogWantSendBestChangeExpressBinding binding;
    private ExpressChangeListener listener;
    private RequestService service;

    public WantSendBestChangeExpressDialog setListener(ExpressChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The adapter holds this same list instance, so clearing and refilling it in the search
     * callback and then calling notifyDataSetChanged is what refreshes the popup rows.
     */
    private List<ExpressInfo> expressList;
    /**
     * Set only by a popup row click and not cleared when the text is edited afterwards, which is
     * why confirm revalidates it against the current results.
     */
    private ExpressInfo selectedExpress;
    private ExpressAdapter adapter;
    private PopupWindow popupWindow;
    private ListView listView;
    private Disposable disposable;
    private WantSendBestSiteBillsListResp.VoListDTO bill;
    /**
     * Raised just before a programmatic setText so that the onTextChanged it triggers skips the
     * search; that callback lowers it again.
     */
    private boolean ignoreTextChange = false;

    public static WantSendBestChangeExpressDialog newInstance() {
        return new WantSendBestChangeExpressDialog();
    }

    @Override
    public void onStart() {
        // Dialog width is the screen width minus 10 percent, and the height is left unchanged; for
        // example, 1080 px becomes 1080 - 108 = 972 px.
        DisplayMetrics dm = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);

        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(dm.widthPixels - (int) (dm.widthPixels * 0.1f), Objects.requireNonNull(getDialog().getWindow()).getAttributes().height);
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes from data binding here rather than from getLayoutId, which returns 0.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_want_send_best_change_express, container, false);
        initAdapter();
        bindListeners();
        initService();
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {
        expressList = new ArrayList<>();
        adapter = new ExpressAdapter(getActivity(), expressList);
        // Focus goes to the search field so the user can start typing straight away.
        binding.etExpress.requestFocus();
    }

    private void initService() {
        service = new RequestService();
    }

    private void searchExpress(String key) {
        // An empty key returns early, so clearing the field leaves the previous list and popup as
        // they were.
        if (TextUtils.isEmpty(key)) return;

        WantSendBestSiteReq expressReq = new WantSendBestSiteReq();
        // key是数字认为代表网点编码
        if (StringUtils.isNumeric(key)) {
            expressReq.setSiteCodeLike(key);
        } else {
            expressReq.setSiteNameLike(key);
        }

        service.searchWantSendBestTransSites(expressReq, new RequestService.ResultCallback<WantSendBestSiteResp>() {

            @Override
            public void onSuccess(WantSendBestSiteResp data) {
                // A null response shows an empty toast, and a failed one shows the server message;
                // neither touches the list.
                if (data == null || !data.success) {
                    AppUtils.showToast(data == null ? "" : ("" + data.message));
                    return;
                }
                // The list is cleared before the empty check, so a search with no hits empties the
                // rows and closes any open popup.
                expressList.clear();
                if (data.getVoList() == null || data.getVoList().size() == 0) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return;
                }
                expressList.addAll(data.getVoList());
                showPopup();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                AppUtils.showToast(message);
            }
        });
    }

    private void showPopup() {
        // The popup is built once, lazily, with the field's width at that moment; later calls
        // reuse it and resize it through update.
        if (popupWindow == null) {
            View view = View.inflate(getActivity(), R.layout.layout_data_select, null);
            listView = (ListView) view.findViewById(R.id.lv_data_select);
            popupWindow = new PopupWindow(view, binding.etExpress.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        popupWindow.setOutsideTouchable(false);
        // Non-focusable, so the text field keeps input focus and typing can continue while the
        // results are shown.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(binding.etExpress, 0, 0);
        // The up arrow marks an open list, and the dismiss listener below switches it back to the
        // down arrow.
        binding.etExpress.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.icon_upward_arrow), null);
        // Three or more results cap the popup at 500 px high, and fewer wrap their content. For
        // example, 5 hits give a height of 500 and 2 hits give wrap_content.
        if (expressList.size() >= 3) {
            popupWindow.update(binding.etExpress.getWidth(), 500);
        } else {
            popupWindow.update(binding.etExpress.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag must be set before setText, or filling in the chosen name would start a
                // new search and reopen the popup.
                ignoreTextChange = true;
                String dataName = expressList.get(position).getNameOne();
                binding.etExpress.setText(dataName);
                // This puts the cursor after the inserted name, or at 0 when the name is null.
                binding.etExpress.setSelection(dataName == null ? 0 : dataName.length());
                selectedExpress = expressList.get(position);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.etExpress.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.icon_down_arrow), null);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Confirm does nothing beyond a toast until a popup row has been picked.
                if (selectedExpress == null) {
                    AppUtils.showToast("");
                    return;
                }
                validateSelection();
            }
        });

        binding.etExpress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each raised flag swallows exactly one text change, so the next real keystroke
                // searches again.
                if (ignoreTextChange) {
                    ignoreTextChange = false;
                } else {
                    searchExpress(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A tap on the dialog body closes the result popup.
        binding.layoutContent.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void validateSelection() {
        // The waiting indicator is hidden later, either when validation fails or in submitChange's
        // callbacks.
        showWaiting();
        // A copy taken here on the main thread, where search responses refill expressList
        final List<ExpressInfo> shownList = new ArrayList<>(expressList);
        disposable = io.reactivex.Observable.just(selectedExpress).map(new Function<ExpressInfo, Boolean>() {
            @Override
            public Boolean apply(ExpressInfo selectedExpress) throws Exception {
                // The selection is accepted only if an entry with equal nameOne and nameTwo is in
                // the latest results. For example, if the user picks a row and then types new text
                // whose results omit it, the check returns false and a toast is shown.
                for (int index = 0; index < shownList.size(); index++) {
                    if (selectedExpress.getNameOne().equals(shownList.get(index).getNameOne())
                            && selectedExpress.getNameTwo().equals(shownList.get(index).getNameTwo())) {
                        return true;
                    }
                }
                return false;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean exist) throws Exception {
                if (exist) {
                    submitChange();
                } else {
                    hideWaiting();
                    AppUtils.showToast("");
                }
            }
        });
    }

    private void submitChange() {
        // The chosen nameOne goes into the bill's udf8. req refers to the same object, so the
        // caller's bill is changed even if the request fails.
        bill.setUdf8(selectedExpress.getNameOne());
        WantSendBestSiteBillsListResp.VoListDTO req = bill;
        service.transformWantSendBestBills(req, new RequestService.ResultCallback<WantSendBestChangeSiteResp>() {
            @Override
            public void onSuccess(WantSendBestChangeSiteResp data) {
                hideWaiting();
                // On success this shows a toast, calls the listener and closes the dialog.
                // Otherwise the waiting indicator is already hidden and the message is shown.
                if (data != null && data.success) {
                    AppUtils.showToast("");
                    if (listener != null) {
                        listener.onChanged();
                    }
                    dismiss();
                    return;
                }
                AppUtils.showToast(data == null ? "" : ("" + data.message));
            }

            @Override
            public void onFailure(String errorCode, String message) {
                hideWaiting();
                AppUtils.showToast(message);
            }
        });
    }

    /**
     * Static and given the dialog's list, so it always renders whatever expressList holds at the
     * moment.
     */
    private static class ExpressAdapter extends BaseAdapter {
        private final Context context;
        private final List<ExpressInfo> items;

        public ExpressAdapter(Context context, List<ExpressInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns null and getItemId returns 0; the click handler reads expressList by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A recycled row reuses its ViewHolder from the tag, which saves a fresh inflate and
            // findViewById.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_data_select, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_data_select_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The row text is nameOne followed directly by nameTwo, so "A" and "B" display as
            // "AB".
            holder.nameText.setText(items.get(position).getNameOne() + "" + items.get(position).getNameTwo() + "");
            return convertView;
        }

        static class ViewHolder {
            private TextView nameText;
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    /**
     * Like setListener and setBill, this returns the dialog so that calls can be chained after
     * newInstance.
     */
    public WantSendBestChangeExpressDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Stores the reference without copying it, so submitChange's write to udf8 shows in the
     * caller's object.
     */
    public WantSendBestChangeExpressDialog setBill(WantSendBestSiteBillsListResp.VoListDTO VoListDTO) {
        bill = VoListDTO;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposeAll is called on the service, and any pending validation subscription is
        // disposed, when the dialog is destroyed.
        if (service != null) {
            service.disposeAll();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Called only after a successful submit, just before the dialog dismisses itself.
     */
    public interface ExpressChangeListener {
        void onChanged();
    }
}
