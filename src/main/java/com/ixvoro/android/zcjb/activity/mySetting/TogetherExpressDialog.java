/*
 * Runs as an activity styled as a dialog. It asks the server for a bind code, draws it as a 180dp
 * QR bitmap, and counts down to the code's expiry time. onCreate sets the layout, then setupWindow
 * sizes the container and creates the waiting view and request service, which requestQrCode needs
 * when it runs last. A failed request, an unsuccessful response, an empty code, a failed bitmap,
 * an expiry already passed, or the end of the countdown all show the error image and error layout.
 * While that layout is visible, tapping the QR area requests a new code. onDestroy hides loading,
 * disposes pending requests and stops the timer.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.databinding.DialogTogetherExpressBinding;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.model.bean.response.TogetherExpressQrCodeResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.DebouncedClickListener;
import com.ixvoro.android.zcjb.util.DensityUtil;
import com.ixvoro.android.zcjb.view.waiting.WaitingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 说明：一起发二维码扫码绑定弹窗
 */
public class TogetherExpressDialog extends FragmentActivity {

    private static final String TAG = "TogetherExpressDialog";

    private DialogTogetherExpressBinding binding;
    private RequestService qrCodeService;
    /**
     * Kept so a refresh can replace a running timer and onDestroy can stop it.
     */
    private Disposable countdownDisposable;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_together_express);
        setContentView(binding.getRoot());
        setupWindow();
        bindListeners();
        // Must come after setupWindow, which creates qrCodeService and waitingView.
        requestQrCode();
    }

    //------------------------------------------
    // 请求二维码
    //------------------------------------------

    private void requestQrCode() {
        showLoading();
        qrCodeService.getTogetherExpressQrCode(new RequestService.ResultCallback<TogetherExpressQrCodeResp>() {
            @Override
            public void onSuccess(TogetherExpressQrCodeResp result) {
                hideLoading();
                // A null result only shows a toast and leaves the current view state unchanged.
                if (result == null) {
                    AppUtils.showToast("请求失败");
                    return;
                }
                if (result.success) {
                    // The catch also covers startCountdown. For example, a non-numeric expireTime
                    // makes Long.parseLong throw, which ends here and shows the error image.
                    try {
                        binding.messageText.setText(result.message);
                        showQrCode(result.getBindCode());
                        startCountdown(result.getExpireTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                        DevLog.error(TAG, e.getMessage());
                        AppUtils.showToast(e.getMessage());
                        binding.messageText.setText("");
                        binding.qrCodeImage.setImageDrawable(ContextCompat.getDrawable(TogetherExpressDialog.this, R.drawable.ic_invite_customer_qrcode_error));
                        binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUtils.showToast(result.message);
                    showErrorState();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                hideLoading();
                AppUtils.showToast(errMsg);
                DevLog.error(TAG, errMsg);
                showErrorState();
            }
        });
    }

    private void showQrCode(String bindCode) {
        if (TextUtils.isEmpty(bindCode)) {
            DevLog.error(TAG, "二维码为空");
            AppUtils.showToast("二维码为空，请刷新重试");
            showErrorState();
            return;
        }
        // dp2px converts 180dp into pixels for both width and height of the bitmap.
        Bitmap qrCode = ChartDataUtils.createQrCode(bindCode,
                DensityUtil.dp2px(180.0f),
                DensityUtil.dp2px(180.0f));
        
        if (qrCode == null) {
            showErrorState();
            return;
        }
        
        binding.qrCodeImage.setImageBitmap(qrCode);
        // Hiding the error layout also turns off tap-to-refresh, because the click handler checks
        // that layout's visibility.
        binding.errorLayout.setVisibility(View.GONE);
    }

    private void showErrorState() {
        binding.messageText.setText("");
        binding.qrCodeImage.setImageDrawable(ContextCompat.getDrawable(TogetherExpressDialog.this, R.drawable.ic_invite_customer_qrcode_error));
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    //------------------------------------------
    // 倒计时
    //------------------------------------------

    private void startCountdown(String expireTime) {
        // Stops any previous timer, so a refresh never leaves two timers running.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // With no expiry time the QR code stays on screen with no countdown.
        if (TextUtils.isEmpty(expireTime)) {
            DevLog.error(TAG, "接口倒计时为空");
            return;
        }
        // expireTime is read as epoch milliseconds. Expiry 1,000,090,500 minus now 1,000,000,000
        // is 90,500 ms, and integer division gives 90 seconds. The one-element array lets the
        // consumer below change the count.
        final long[] remainingSeconds = {(Long.parseLong(expireTime) - new Date().getTime()) / 1000};
        if (remainingSeconds[0] <= 0) {
            DevLog.error(TAG, "接口倒计时异常");
            AppUtils.showToast("接口倒计时异常");
            binding.messageText.setText("接口倒计时异常");
            binding.qrCodeImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_invite_customer_qrcode_error));
            binding.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // With an initial delay of 0 the first tick arrives at once and counts down immediately. A
        // start value of 90 therefore reaches 0 on the tick at 89 seconds.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    remainingSeconds[0]--;
                    if (remainingSeconds[0] <= 0) {
                        // Disposing stops further ticks, so the expiry toast and error state
                        // appear only once.
                        countdownDisposable.dispose();
                        AppUtils.showToast("二维码已失效，请刷新");
                        // showErrorState clears the message text, so the expiry text has to be set
                        // after it.
                        showErrorState();
                        binding.messageText.setText("二维码已失效，请刷新");
                    }
                }
            });
    }

    //------------------------------------------
    // 事件
    //------------------------------------------

    private void bindListeners() {
        // 关闭按钮
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // 关闭按钮
        binding.cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // 刷新按钮
        binding.qrCodeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps on a valid code are ignored. A new code is only requested while the error
                // layout is visible.
                if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                    requestQrCode();
                }
            }
        });
    }

    //------------------------------------------
    // 辅助方法
    //------------------------------------------

    @SuppressLint("SetTextI18n")
    private void setupWindow() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        FrameLayout frameLayout = findViewById(R.id.ll_container);
        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) lp;
        // The container is sized to the display's width and height less one pixel each.
        lParams.width = screenWidth - 1;
        lParams.height = screenHeight - 1;
        frameLayout.setLayoutParams(lParams);
        // Created here, before requestQrCode calls showLoading. showLoading and hideLoading also
        // do nothing while this is null.
        waitingView = new WaitingView(this);
        qrCodeService = new RequestService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (qrCodeService != null) {
            // Drops pending requests so their callbacks do not touch the views of a destroyed
            // activity.
            qrCodeService.disposeAll();
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    protected void showLoading() {
        if (waitingView == null) {
            return;
        }
        waitingView.show();
    }

    protected void hideLoading() {
        if (waitingView == null) {
            return;
        }
        waitingView.hide();
    }
}
