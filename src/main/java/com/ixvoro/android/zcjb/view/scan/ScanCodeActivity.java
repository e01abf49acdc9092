/*
 * Shows a camera preview that scans one barcode and hands its text back to the calling screen as
 * the activity result. onCreate binds the views and asks for the camera permission. A grant leads
 * to startCamera, which sets up the preview and starts scanning. A denial shows a dialog that
 * either closes the page or opens the app settings, and onRestart asks again on return from
 * settings. A scan beeps through a shared static MediaPlayer, sets RESULT_OK with a "scan_result"
 * extra (or RESULT_CANCELED for empty text), and finishes. The torch is switched from the light
 * icon or the volume keys, always by reading the camera's flash mode back.
 */
package com.ixvoro.android.zcjb.view.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.bscan.core.scan.ScanCallback;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

@SuppressLint("NonConstantResourceId")
public class ScanCodeActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; onDestroy removes the entry stored under this
     * instance's eventKey.
     */
    private static final ArrayMap<String, TextView> textViewMap = new ArrayMap<>();
    @BindView(R.id.cameraview) ScanPreview scanView;
    @BindView(R.id.activity_scan_barTool) Toolbar toolbar;
    @BindView(R.id.activity_scan_IvLight) ImageView lightIv;
    /**
     * Stays null unless initData finds "EVENT_KEY" in its bundle.
     */
    private String eventKey = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode);
        ButterKnife.bind(this);

        toolbar.setTitle("单号扫描");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tapping the light icon toggles the torch; its selected state mirrors whether the torch
        // is really lit.
        lightIv.setOnClickListener(view -> toggleTorch(view));

        //检查是否有摄像头访问权限
        requestCameraPermission();
    }

    /**
     * Follows the camera's flash mode after each change and drives lightIv's selected state.
     */
    private boolean torchOn = false;
    /**
     * Picks the new mode from the cached flag, then re-reads the camera, so a change that silently
     * fails (no camera yet, or a parameter error) leaves torchOn false and the icon unselected.
     */
    private void toggleTorch(View view) {
        if (torchOn == true) {
            setTorchMode("off");
        } else {
            setTorchMode("torch");
        }
        torchOn = isTorchLit();
        lightIv.setSelected(torchOn);
    }

    /**
     * Lit only when a camera exists and its flash mode is exactly "torch"; any exception counts as
     * off.
     */
    private boolean isTorchLit() {
        try {
            Camera camera = scanView.getCamera();
            return camera != null && "torch".equals(camera.getParameters().getFlashMode());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * requestEach emits one Permission per requested name, so with only CAMERA
     * handlePermissionResult runs once per request; errors and completion go to handlers that do
     * nothing.
     */
    private void requestCameraPermission() {
        new RxPermissions(ScanCodeActivity.this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> handlePermissionResult(permission), t -> onError(t),
                        () -> onPermissionCompleted());
    }

    private void handlePermissionResult(Permission permission) {
        // Three outcomes: granted starts the camera, denied-but-askable offers only an exit, and
        // denied-for-good sends the user to settings.
        if (permission.granted) {
            // `permission.name` is granted !
            Log.e("ScanCodeActivity","requestPermissions: CAMERA permission.granted");
            startCamera();
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            Log.e("ScanCodeActivity","requestPermission: CAMERA Denied permission without ask  never again");
            // Not cancelable, so the dialog can only be left through its button, which finishes
            // the page.
            new AlertDialog.Builder(ScanCodeActivity.this)
                    .setMessage("请您同意授予相机权限，保证扫码功能")
                    .setPositiveButton("退出页面", (dialog, which) -> finishOnDialogClick(dialog, which))
                    .setCancelable(false)
                    .show();
        } else {
            // 第一次申请被拒或者多次申请不再询问，不能重复进行申请，
            // 只能去转翻页面，让用户去打开相机权限
            // Denied permission with ask never again
            // Need to go to the settings
            Log.e("ScanCodeActivity","requestPermission: CAMERA Denied permission with ask never again");
            // The system prompt will not appear again in this case, so the only way forward is the
            // settings screen; this dialog is also not cancelable.
            new AlertDialog.Builder(ScanCodeActivity.this)
                    .setMessage("请前往设置页面开启权限以使应用正常运行")
                    .setPositiveButton("去设置", (dialog, which) -> openAppSettings(dialog, which))
                    .setCancelable(false)
                    .show();
        }
    }

    private void finishOnDialogClick(DialogInterface dialog, int witch) {
        finish();
    }

    private void openAppSettings(DialogInterface dialog, int witch) {
        // Set before leaving, so onRestart can tell a return from settings apart from any other
        // restart.
        returningFromSettings = true;
        AppSettingsUtil.openSettings(ScanCodeActivity.this);
    }

    private boolean returningFromSettings = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first so later ordinary restarts do not re-request; the new request
        // can grant and start the camera, or show a dialog again.
        if (returningFromSettings) {
            returningFromSettings = false;
            requestCameraPermission();
        }
    }
    private static void onPermissionCompleted() {
    }
    private static void onError(Throwable e){
        // errors are ignored
    }

    @Override
    public void reload() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a bundle that contains the key changes eventKey.
        if(savedInstanceState != null && savedInstanceState.containsKey("EVENT_KEY")){
            eventKey = savedInstanceState.getString("EVENT_KEY");
        }
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        // Volume down forces the torch off and volume up forces it on; returning true consumes the
        // key so the volume does not change, while every other key goes to the default handling.
        switch (code) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setTorchMode("off");
                torchOn = isTorchLit();
                lightIv.setSelected(torchOn);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                setTorchMode("torch");
                torchOn = isTorchLit();
                lightIv.setSelected(torchOn);
                return true;
        }
        return super.onKeyDown(code, event);
    }

    /**
     * Negative input is only truncated, for example -5.7 gives -5; otherwise the value is divided
     * by density and rounded, so 72 px at density 3.0 gives 24.
     */
    public int pxToDp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;

        return pxValue < 0 ? (int) pxValue : Math.round(pxValue / scale);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen by name; result stays 0 when the lookup returns no positive
        // id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Expects a ZXing Result; every scan ends the activity, whether or not text was found.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public boolean onScanResult(Object rawResult, Bitmap barcode) {
            Result result = (Result)rawResult;
            playBeep(ScanCodeActivity.this);

           // Empty text becomes RESULT_CANCELED, so callers only ever receive a non-empty
           // "scan_result".
           if (!TextUtils.isEmpty(result.getText())) {
                Intent data = new Intent();
                data.putExtra("scan_result", result.getText());
                setResult(RESULT_OK, data);
            } else
                setResult(RESULT_CANCELED);
            finish();
            return false;
        }
    };

    private void startCamera() {
        // The capture box height is half the screen width, for example 540 px on a 1080 px wide
        // screen, converted by ScanPreview's own pxToDp.
        scanView.setCaptureHeight(ScanPreview.pxToDp(
                ScanCodeActivity.this,
                (int) (getResources().getDisplayMetrics().widthPixels * 1d / 2)));
        // Pushes the capture box below the status bar plus 32, for example a 72 px bar at density
        // 3.0 gives 24 + 32 = 56.
        scanView.setCaptureTopOffset(pxToDp(getStatusBarHeight()) + 32);

        // The callback is set before startScan below, so the first result already has a receiver.
        scanView.setCallback(scanCallback);

        scanView.setEnableFocusArea(true);
        scanView.setNeedPicture(false);
        scanView.setAutofocusInterval(1500);
        scanView.setEnableFocusArea(true);

        // Keeps the display awake for as long as the scanning window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // 设置状态栏背景色为半透明，实现扫描页沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#cc000000"));
            window.setNavigationBarColor(Color.parseColor("#cc000000"));
        }

        // Comes last, after size, callback, focus and window setup are all in place.
        scanView.startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textViewMap.remove(eventKey);
    }

    /**
     * Does nothing without a camera or when the mode is already set; exceptions are swallowed, so
     * callers re-read the real state through isTorchLit.
     */
    private void setTorchMode(String torchMode) {
        try {
            if (scanView.getCamera() == null) {
                return;
            }
            Camera.Parameters parameters = scanView.getCamera().getParameters();
            if (!TextUtils.equals(torchMode, parameters.getFlashMode())) {
                parameters.setFlashMode(torchMode);
                scanView.getCamera().setParameters(parameters);
            }
        } catch (Exception e) {
            //ignored
        }
    }
    /**
     * Holds at most one beep player for the whole process, since each new sound stops and releases
     * the previous one first.
     */
    static MediaPlayer beepPlayer;
    public static void playBeep(Context context) {
        playSound(context, R.raw.beep);
    }

    public static void playSound(Context context, int id) {
        try {
            if (beepPlayer != null) {
                beepPlayer.stop();
                beepPlayer.release();
                beepPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // MediaPlayer.create returns null on failure; the next call then throws, and the
            // exception is caught and printed.
            beepPlayer = MediaPlayer.create(context.getApplicationContext(), id);
            beepPlayer.setOnCompletionListener(ScanCodeActivity::releasePlayer);
            beepPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static field only if it still holds this player, because a newer beep may already
     * have replaced it.
     */
    private static void releasePlayer(MediaPlayer mp) {
        mp.release();
        if (beepPlayer == mp) {
            beepPlayer = null;
        }
    }
}
