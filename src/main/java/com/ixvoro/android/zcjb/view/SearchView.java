/*
 * A white search bar built in code rather than from XML: an EditText with a rounded background and
 * a leading search icon, plus a clear icon on the right. initViews builds the children first, and
 * the constructor then applies only the XML attributes that are actually set, so unset attributes
 * keep the code defaults. A TextWatcher shows the clear icon while there is text and forwards each
 * edit to the single SearchViewListener. The keyboard's search action and the clear icon also
 * report through that listener, and both hide the keyboard first.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DensityUtil;
import com.ixvoro.android.zcjb.util.StringUtils;

public class SearchView extends RelativeLayout {

    private EditText editText;
    private ImageView clearButton;
    private SearchViewListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initViews must run before the attributes are read, because every case below writes into
        // editText; in the other order these writes would throw a NullPointerException.
        initViews();

        // 等初始化完views，再和attrs关联
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZCJBSearchView, defStyleAttr, 0);
        // getIndexCount and getIndex visit only attributes present in the XML or style, so a
        // default passed to a getter below is used only when a present value cannot be resolved.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The case values are indices into the ZCJBSearchView styleable, which this class
                // shares with ZCJBSearchView: 0 hint, 1 hint colour, 2 IME options, 3 input type,
                // 4 initial text, 5 text colour, 6 text size.
                case 0:
                    editText.setHint(a.getString(attr));
                    break;
                case 1:
                    editText.setHintTextColor(a.getColor(attr, ContextCompat.getColor(getContext(), R.color.color_B8B8B8)));
                    break;
                case 2:
                    editText.setImeOptions(a.getInt(attr, EditorInfo.IME_ACTION_SEARCH));
                    break;
                case 3:
                    editText.setInputType(a.getInteger(attr, InputType.TYPE_CLASS_TEXT));
                    break;
                case 4:
                    editText.setText(a.getString(attr));
                    break;
                case 5:
                    editText.setTextColor(a.getColor(attr, Color.parseColor("#666666")));
                    break;
                case 6:
                    // 默认16sp
                    int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, defaultSize));
                    break;
            }
        }

        // 注意，TypedArray用完要recycle()
        a.recycle();

    }

    private void initViews() {

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // EditText
        editText = new EditText(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 15dp horizontal and 6dp vertical margins, so the bar's white background shows around the
        // rounded field.
        lp.setMargins(DensityUtil.dpToPx(15), DensityUtil.dpToPx(6), DensityUtil.dpToPx(15), DensityUtil.dpToPx(6));
        lp.addRule(CENTER_VERTICAL);
        editText.setLayoutParams(lp);
        editText.setTextColor(Color.parseColor("#666666"));
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_B8B8B8));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_search_radius_15));
        editText.setCompoundDrawablePadding(DensityUtil.dpToPx(10));
        editText.setPadding(DensityUtil.dpToPx(10), 0, DensityUtil.dpToPx(10), 0);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_search_img);
        // The search icon is drawn at the left edge of the field, with 10dp between it and the
        // text.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        addView(editText);
        // 添加文本改变/回车监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setEditText, the initial text attribute and the
                // clear button's setText(null), so the listener also receives programmatic
                // changes.
                if (searchListener != null) {
                    searchListener.onTextChanged(editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearButton is assigned later in initViews; this watcher first fires on a text
                // change, and the earliest one is the constructor's attribute loop, which runs
                // after initViews has finished.
                if (StringUtils.isNullOrEmpty(editText.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, by returning true; any other action returns
                // false so the framework's default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    if (searchListener != null) {
                        searchListener.onSearch(editText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        // 清除Button
        clearButton = new ImageView(getContext());
        // A 22dp square clear icon, vertically centred and 22dp in from the right edge.
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(22), DensityUtil.dpToPx(22));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        params.rightMargin = DensityUtil.dpToPx(22);
        clearButton.setLayoutParams(params);
        clearButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(clearButton);
        clearButton.setImageResource(R.drawable.icon_cancel);
        LayoutParams cancelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelParams.addRule(CENTER_VERTICAL);
        cancelParams.rightMargin = DensityUtil.dpToPx(17);
        // Hidden at first; afterTextChanged shows it once the field holds text.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(clearClickListener);
    }

    private OnClickListener clearClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == clearButton) {
                clearButton.setVisibility(View.GONE);
                // setText(null) triggers the watcher, so the listener receives onTextChanged with
                // an empty string before the keyboard is hidden and onClear is called.
                editText.setText(null);
                hideKeyboard();
                if (searchListener != null) {
                    searchListener.onClear();
                }
            }
        }
    };


    public void setTextColor(@ColorInt int color) {
        editText.setTextColor(color);
    }

    public void setHintTextColor(@ColorInt int color) {
        editText.setHintTextColor(color);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Takes the size in sp, whereas the XML attribute path above passes pixels.
     */
    public void setTextSize(int size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditText(String content) {
        editText.setText(content);
    }

    public String getEditText() {
        return editText.getText().toString();
    }

    /**
     * Uses editText's window token, so the keyboard can only be hidden while the view is attached
     * to a window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and passing null turns off
     * all callbacks.
     */
    public void setSearchViewListener(SearchViewListener searchViewListener) {
        this.searchListener = searchViewListener;
    }

    public interface SearchViewListener {

        void onClear();

        void onTextChanged(String changedText);

        void onSearch(String searchText);
    }

}
