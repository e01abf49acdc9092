/*
 * Connects the annotated fields of WalletWithdrawActivity to the views of its layout. It routes
 * clicks on the WeChat row, the Alipay row and the confirm button to the activity's onClick. The
 * constructor looks up each view, casting it where a click listener is also needed, and keeps the
 * three clickable views in fields. unbind nulls every field and removes those listeners.
 * ButterKnife.bind in the activity creates this object.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
    private WalletWithdrawActivity target;

    /**
     * Kept so unbind can remove the click listener from the WeChat row; the next two fields do the
     * same for the Alipay row and the confirm button.
     */
    private View view2131296568;
    private View view2131296565;
    private View view2131296560;

    @UiThread
    public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType throws when a view is missing or has another type, so a layout
        // change shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_toolbar, "field 'toolbar'", Toolbar.class);
        target.balanceTV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_balanceTV, "field 'balanceTV'", TextView.class);
        target.weiXinAccountTV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_weiXinAccountTV, "field 'weiXinAccountTV'", TextView
                .class);
        // findRequiredView and castView keep lookup and casting apart, so the plain view can also
        // take the listener. The description string names both the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.activity_wallet_withdraw_weiXinLayout,
                "field 'weiXinLayout' and method 'onClick'");
        target.weiXinLayout = Utils.castView(view, R.id.activity_wallet_withdraw_weiXinLayout,
                "field 'weiXinLayout'", LinearLayout.class);
        view2131296568 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
        // rest to the activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.aliPayAccountTV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_aliPayAccountTV, "field 'aliPayAccountTV'", TextView
                .class);
        view = Utils.findRequiredView(source, R.id.activity_wallet_withdraw_aliPayLayout,
                "field 'aliPayLayout' and method 'onClick'");
        target.aliPayLayout = Utils.castView(view, R.id.activity_wallet_withdraw_aliPayLayout,
                "field 'aliPayLayout'", LinearLayout.class);
        view2131296565 = view;
        // The same forwarding for the Alipay row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.moneyEdit = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_moneyEdit, "field 'moneyEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_wallet_withdraw_sureBtn,
                "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(view, R.id.activity_wallet_withdraw_sureBtn,
                "field 'sureBtn'", Button.class);
        view2131296560 = view;
        // The same forwarding for the confirm button, so a quick double tap reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wxChoiceIV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_wxChoiceIV, "field 'wxChoiceIV'", ImageView.class);
        target.alipayChoiceIV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_alipayChoiceIV, "field 'alipayChoiceIV'", ImageView
                .class);
        target.weixinIV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_weixinIV, "field 'weixinIV'", ImageView.class);
        target.alipayIV = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_withdraw_alipayIV, "field 'alipayIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletWithdrawActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.balanceTV = null;
        target.weiXinAccountTV = null;
        target.weiXinLayout = null;
        target.aliPayAccountTV = null;
        target.aliPayLayout = null;
        target.moneyEdit = null;
        target.sureBtn = null;
        target.wxChoiceIV = null;
        target.alipayChoiceIV = null;
        target.weixinIV = null;
        target.alipayIV = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the captured target.
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
    }
}
