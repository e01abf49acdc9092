/*
 * A full-screen numeric keypad view that collects a six-digit entry and shows it as a row of dots.
 * On construction it inflates its layout into itself, lets ButterKnife bind the keys and collects
 * every PwdView child of the dot row. Each bound click then goes through onClick, which edits the
 * digit buffer, detaches the view and notifies the listener once six digits are buffered, and
 * repaints the dots to match the buffer length. show attaches the view to the hosting Activity's
 * decor view and dismiss removes it from its current parent, so the listener should be set before
 * the user can type.
 */
package com.ixvoro.android.zcjb.view.password;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.zcjb.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 密码输入框
 */
public class PasswordInputDialog extends LinearLayout {


    @BindView(R.id.view_password_input_closeIV)
    ImageView closeIV;
    @BindView(R.id.view_password_input_pwdLayout)
    LinearLayout pwdLayout;
    @BindView(R.id.view_password_input_num1)
    TextView num1;
    @BindView(R.id.view_password_input_num2)
    TextView num2;
    @BindView(R.id.view_password_input_num3)
    TextView num3;
    @BindView(R.id.view_password_input_num4)
    TextView num4;
    @BindView(R.id.view_password_input_num5)
    TextView num5;
    @BindView(R.id.view_password_input_num6)
    TextView num6;
    @BindView(R.id.view_password_input_num7)
    TextView num7;
    @BindView(R.id.view_password_input_num8)
    TextView num8;
    @BindView(R.id.view_password_input_num9)
    TextView num9;
    @BindView(R.id.view_password_input_num0)
    TextView num0;
    @BindView(R.id.view_password_input_delete)
    View delete;

    //PwdView 列表
    private List<PwdView> pwdViews;

    //输入密码缓存
    private StringBuilder inputBuffer;

    //密码输入监听器
    private OnPasswordListener listener;

    public PasswordInputDialog(Context context) {
        this(context, null);
    }

    public PasswordInputDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // The colour string carries an alpha byte of 0x99, so the backdrop is a translucent grey
        // over the activity content.
        this.setBackgroundColor(Color.parseColor("#997d7c7a"));
        inputBuffer = new StringBuilder();
        // Inflating with attachToRoot true puts the layout's children inside this LinearLayout,
        // and ButterKnife finds the ids under this view. pwdLayout must be bound before the scan
        // below reads it.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_password_input, this,true));
        //查找pwdView列表
        pwdViews = new LinkedList<>();
        // Only direct children of pwdLayout that are PwdView instances are kept, in layout order,
        // so dot i stands for digit i.
        for (int i = 0 ; i < pwdLayout.getChildCount(); i++) {
            if (pwdLayout.getChildAt(i) instanceof PwdView) {
                pwdViews.add(((PwdView) pwdLayout.getChildAt(i)));
            }
        }
    }


    /**
     * Each listed id gets a debouncing click listener from the binding class that calls this
     * method.
     */
    @OnClick({R.id.view_password_input_num1,
            R.id.view_password_input_num2,R.id.view_password_input_num3,
            R.id.view_password_input_num4,R.id.view_password_input_num5,
            R.id.view_password_input_num6,R.id.view_password_input_num7,
            R.id.view_password_input_num8,R.id.view_password_input_num9,
            R.id.view_password_input_num0,R.id.view_password_input_delete,
            R.id.view_password_input_closeIV})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_password_input_num0:
                inputBuffer.append('0');
                if (pwdLayout.getChildCount() >= 6) {
                    break;
                }
            case R.id.view_password_input_num1:
                inputBuffer.append('1');
                break;
            case R.id.view_password_input_num2:
                inputBuffer.append('2');
                break;
            case R.id.view_password_input_num3:
                inputBuffer.append('3');
                break;
            case R.id.view_password_input_num4:
                inputBuffer.append('4');
                break;
            case R.id.view_password_input_num5:
                inputBuffer.append('5');
                break;
            case R.id.view_password_input_num6:
                inputBuffer.append('6');
                break;
            case R.id.view_password_input_num7:
                inputBuffer.append('7');
                break;
            case R.id.view_password_input_num8:
                inputBuffer.append('8');
                break;
            case R.id.view_password_input_num9:
                inputBuffer.append('9');
                break;
            case R.id.view_password_input_delete:
                // 缓存非空时删除最后一位
                if(inputBuffer.length() > 0){
                    inputBuffer.deleteCharAt(inputBuffer.length() -1);
                }
                break;
            // The listener hears onClose before the view is detached, and the buffer keeps its
            // contents. The dot refresh at the end still runs.
            case R.id.view_password_input_closeIV:
                if (listener != null) {
                    listener.onClose();
                }
                this.dismiss();
                break;
            default:
                break;
        }
        // 已输入长度超过或等于6 表示输入完成
        if(inputBuffer.length() >= 6){
            // The view is detached before the listener receives the buffered digits, and the
            // buffer is not emptied afterwards.
            this.dismiss();
            if (inputBuffer != null && listener != null) {
                listener.onInputComplete(inputBuffer.toString());
            }

        }
        // Dots with an index below the buffer length are filled and the rest cleared. For example,
        // with three digits buffered and six dots, dots 0–2 turn black and dots 3–5 white.
        for (int i = 0; i < pwdViews.size(); i++) {
            if (inputBuffer != null && i < inputBuffer.length()) {
                pwdViews.get(i).setInputState(true);
            } else {
                pwdViews.get(i).setInputState(false);
            }
        }
    }

    /**
     * Returns this so calls can be chained, for example new
     * PasswordInputDialog(activity).setListener(l).show().
     */
    public PasswordInputDialog setListener(OnPasswordListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 关闭并销毁页面
     */
    public synchronized void dismiss() {
        // Reading the parent makes repeated calls harmless: once removed, the parent is null and
        // nothing happens.
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }

    /**
     * 显示密码输入框
     */
    public synchronized void show() {
        // A view that already has a parent cannot be added again, because addView throws for it,
        // so a second show does nothing.
        if (getParent() != null) {
            return;
        }

        // If the context is not an Activity, nothing is attached and the keypad stays hidden.
        if (getContext() instanceof Activity) {
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this);
        }
    }

    /**
     * onClose fires only from the close icon; onInputComplete receives the buffered string once
     * its length reaches six.
     */
    public interface OnPasswordListener {
        void onClose();
        void onInputComplete(String password);
    }
}
