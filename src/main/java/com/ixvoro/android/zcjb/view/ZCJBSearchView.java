/*
 * A transparent-background search field built in code: an EditText with a search icon and a text
 * "取消" cancel button, both at the right edge. The two swap visibility depending on whether there
 * is text. initViews builds the children before the constructor applies the XML attributes that
 * are set. A TextWatcher drives the icon/cancel swap and forwards each edit to the single
 * ZCJBSearchViewListener. The keyboard's search action and the cancel button also report through
 * that listener, after hiding the keyboard.
 */
package com.ixvoro.android.zcjb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DensityUtil;
import com.ixvoro.android.zcjb.util.StringUtils;

public class ZCJBSearchView extends RelativeLayout {

    private EditText editText;
    private ImageView searchIcon;
    private TextView cancelButton;
    private ZCJBSearchViewListener searchListener;

    public ZCJBSearchView(Context context) {
        this(context, null);
    }

    public ZCJBSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZCJBSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initViews must come first, because the attribute cases below write into editText.
        initViews();

        // 等初始化完views，再和attrs关联
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZCJBSearchView, defStyleAttr, 0);
        // Only attributes actually present are visited, so unset ones keep the defaults from
        // initViews.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The cases are indices into the shared ZCJBSearchView styleable: 0 hint, 1 hint
                // colour, 2 IME options, 3 input type, 4 initial text, 5 text colour, 6 text size.
                case 0:
                    editText.setHint(a.getString(attr));
                    break;
                case 1:
                    editText.setHintTextColor(a.getColor(attr, Color.parseColor("#999999")));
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
                    editText.setTextColor(a.getColor(attr, Color.parseColor("#333333")));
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
        // EditText
        editText = new EditText(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The 50dp right margin keeps the text out of the area where the 22dp icon and the cancel
        // text sit.
        lp.leftMargin = DensityUtil.dpToPx(20);
        lp.rightMargin = DensityUtil.dpToPx(50);
        editText.setLayoutParams(lp);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#ffffff"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        // Removes the default EditText underline, so the field takes on the parent's background.
        editText.setBackgroundDrawable(null);
        addView(editText);
        // 添加文本改变/回车监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every change, including setEditText and the cancel button's
                // setText(null).
                if (searchListener != null) {
                    searchListener.onTextChanged(editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the search icon and hides the cancel button; any text does the
                // reverse, so exactly one of the two is visible after each change.
                if (StringUtils.isNullOrEmpty(editText.getText().toString())) {
                    cancelButton.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    searchIcon.setVisibility(View.GONE);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and fall through
                // to default handling.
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
        searchIcon = new ImageView(getContext());
        // A 22dp square icon, vertically centred and 22dp in from the right edge.
        LayoutParams params = new LayoutParams(DensityUtil.dpToPx(22), DensityUtil.dpToPx(22));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        params.rightMargin = DensityUtil.dpToPx(22);
        searchIcon.setLayoutParams(params);
        searchIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(searchIcon);
        searchIcon.setImageResource(R.drawable.activity_bill_trace_ic_search);
        cancelButton = new TextView(getContext());
        // Full height with wrap-content width, centred text and 17dp in from the right, so it
        // overlaps the icon's position; the visibility swap keeps only one showing.
        LayoutParams cancelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        cancelParams.addRule(CENTER_VERTICAL);
        cancelParams.rightMargin = DensityUtil.dpToPx(17);
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setText("取消");
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setTextColor(Color.parseColor("#666666"));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(cancelButton);
        // Starts hidden, matching the empty field, in which the icon shows.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(cancelClickListener);
    }

    private OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                cancelButton.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                // setText(null) runs the watcher, which sends onTextChanged with an empty string
                // before onCancel; the visibility lines above match what the watcher would set
                // anyway.
                editText.setText(null);
                hideKeyboard();
                if (searchListener != null) {
                    searchListener.onCancel();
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
     * The size is in sp, while the XML attribute path passes pixels.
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
     * Needs editText to be attached to a window, because the call uses its window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Holds a single listener; null turns off all callbacks.
     */
    public void setSearchViewListener(ZCJBSearchViewListener searchViewListener) {
        this.searchListener = searchViewListener;
    }

    public interface ZCJBSearchViewListener {

        void onCancel();

        void onTextChanged(String changedText);

        void onSearch(String searchText);
    }

}
