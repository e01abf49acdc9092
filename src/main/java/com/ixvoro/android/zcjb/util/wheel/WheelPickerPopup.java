/*
 * Shows a full-screen bottom popup with a WheelPicker, cancel and confirm buttons, and a search
 * box that narrows the wheel's items. Callers chain setItems, setOnSelectListener and
 * setHideSearch, then call show. getInstance returns one popup per Activity through the static
 * instance field. The wheel's selection callback records selectedItem, and confirm passes it, or
 * the first shown item, to the listener. Every close path ends in dismiss, which clears the cached
 * instance, the Activity, the selection and any pending search.
 */
package com.ixvoro.android.zcjb.util.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WheelPickerPopup extends PopupWindow {

    private WheelPicker wheelPicker;
    private TextView cancelText, confirmText;
    private EditText searchEdit;
    private View contentView;
    private List<WheelItem> allItems;
    private WheelItem selectedItem;
    private ItemSelectListener selectListener;
    private boolean hideSearch = false;
    private Activity activity;
    private Disposable disposable;

    /**
     * Holds a popup between getInstance calls. A later getInstance call with a different Activity
     * replaces it.
     */
    private static WheelPickerPopup instance;

    public WheelPickerPopup(Context cxt) {
        super(cxt);
        // The context is cast to Activity, so any other Context type throws ClassCastException;
        // getInstance compares this field to decide whether the cached popup can be reused.
        activity = (Activity) cxt;
        initView(activity);
        initListeners();
    }

    public static WheelPickerPopup getInstance(Activity activity) {
        // A new popup is built when none is cached or the cached one belongs to another Activity.
        // Because dismiss nulls instance, the first getInstance after a dismiss also builds a
        // fresh popup, with no items or listener until they are set again.
        if (instance == null || instance.activity != activity) {
            instance = new WheelPickerPopup(activity);
        }
        return instance;
    }

    private void initView(Context cxt) {
        contentView = LayoutInflater.from(cxt).inflate(R.layout.dialog_wheel_picker_layout, null);
        cancelText = contentView.findViewById(R.id.tv_dialog_wheel_picker_cancel);
        confirmText = contentView.findViewById(R.id.tv_dialog_wheel_picker_confirm);
        searchEdit = contentView.findViewById(R.id.et_dialog_wheel_picker_search);
        wheelPicker = contentView.findViewById(R.id.wp_dialog_wheel_picker);
        allItems = new ArrayList<>();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions makes the popup cover the window, so touches
        // above the picker panel land on contentView and reach its touch listener.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.BottomPopupWindowAnimation);
    }

    private void initListeners() {
        cancelText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // If the wheel was never scrolled, onItemSelected has not set selectedItem, so the
                // first shown item is reported instead. With an empty list the listener receives
                // null. selectListener is called without a null check, so it must be set before
                // the user can confirm.
                if (selectedItem == null && wheelPicker.getData().size() != 0) {
                    selectListener.selectItem(wheelPicker.getData().get(0));
                } else {
                    selectListener.selectItem(selectedItem);
                }
                dismiss();
            }
        });
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, WheelItem wheelItem, int i) {
                selectedItem = wheelItem;
            }
        });
        // a touch released above the picker panel closes the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is the panel's offset inside contentView, the same space as event.getY
                // here; with a panel top of 900 px, a release at y 400 dismisses and a release at
                // y 950 does not.
                int position = v.findViewById(R.id.cl_wheel_picker_parent).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < position) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including touches inside the
                // panel that no child handled.
                return true;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterItems(s.toString());
            }
        });
    }

    private void filterItems(String keyWord) {
        // Cancelling the previous filter first keeps an older, slower result from replacing the
        // list for the current keyword.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // An empty keyword restores the full list at once, without starting a background job.
        if (TextUtils.isEmpty(keyWord)) {
            wheelPicker.setData(allItems);
            return;
        }

        disposable = Observable.just(keyWord)
                .map(new Function<String, List<WheelItem>>() {
                    @Override
                    public List<WheelItem> apply(String s) throws Exception {
                        // Keeps items whose first or second name contains the keyword as a
                        // case-sensitive substring, in allItems order; for keyword "ab", names
                        // "cab" and "abc" both match.
                        List<WheelItem> items = new ArrayList<>();
                        for (int i = 0; i < allItems.size(); i++) {
                            if (allItems.get(i).getNameOne().contains(s) || allItems.get(i).getNameTwo().contains(s)){
                                items.add(allItems.get(i));
                            }
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WheelItem>>() {
                    @Override
                    public void accept(List<WheelItem> items) throws Exception {
                        wheelPicker.setData(items);
                    }
                });


    }

    /**
     * Gives the wheel the new items and copies them into allItems, which filterItems searches.
     * Null or empty input shows an empty wheel and clears allItems.
     */
    public WheelPickerPopup setItems(List<WheelItem> items) {
        if (items != null && items.size() != 0) {
            wheelPicker.setData(items);
            allItems.clear();
            allItems.addAll(items);
        } else {
            wheelPicker.setData(new ArrayList<WheelItem>());
            allItems.clear();
        }
        return this;
    }

    public WheelPickerPopup show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    public WheelPickerPopup setOnSelectListener(ItemSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public WheelPickerPopup setHideSearch(boolean hideSearch) {
        this.hideSearch = hideSearch;
        searchEdit.setVisibility(hideSearch ? View.GONE : View.VISIBLE);
        return this;
    }

    public interface ItemSelectListener {
        void selectItem(WheelItem selectedItem);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (activity != null) {
            activity = null;
        }
        if (instance != null) {
            instance = null;
        }
        // Resetting selectedItem keeps a choice from an earlier showing from being reported on the
        // next confirm.
        selectedItem = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
