/*
 * Scans a code with the camera and returns its text to the calling activity. onCreate binds the
 * views and asks for the CAMERA permission through RxPermissions. If the permission is granted,
 * initScanner sets up the ScanPreview and starts its surface. If it is denied, a dialog offers
 * either exit or the settings page, and onRestart asks again after a return from settings. A
 * decode beeps, sets the result and finishes. The torch is switched from the icon or the volume
 * keys, and torchOn is always read back from the camera afterwards. A static MediaPlayer is shared
 * by all sound calls.
 */
package com.ixvoro.android.zcjb.activity.scan;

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
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.util.AppSettingsUtil;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

@SuppressLint("NonConstantResourceId")
public class ScanCodeActivity extends BaseActivity {
    @BindView(R.id.activity_scan_barTool)
    Toolbar toolbar;
    @BindView(R.id.cameraview)
    ScanPreview scanView;

    @BindView(R.id.activity_scan_IvLight)
    ImageView lightIv;

    /**
     * eventKey is restored in initData only when the saved state holds EVENT_KEY, and otherwise
     * stays null. onDestroy uses it as the key to remove from viewCache.
     */
    private String eventKey = null;

    private boolean torchOn = false;

    /**
     * viewCache is static, so every instance shares it and it outlives each activity. In this
     * class it is only touched by the remove in onDestroy.
     */
    private static final ArrayMap<String, TextView> viewCache = new ArrayMap<>();
    private ScanCallback scanCallback = new ScanCallback() {
        // A non-empty text goes back under the "scan_result" extra with RESULT_OK. An empty text
        // gives RESULT_CANCELED. The activity finishes in both cases, after the beep has started.
        @Override
        public boolean onDecoded(Object o, Bitmap bitmap) {
            Result result = (Result) o;
            playBeep(ScanCodeActivity.this);
            if (!TextUtils.isEmpty(result.getText())) {
                Intent intent = new Intent();
                intent.putExtra("scan_result", result.getText());
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode);
        ButterKnife.bind(this);
        toolbar.setTitle("单号扫描");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lightIv.setOnClickListener(this::toggleFlash);

        requestCameraPermission();
    }

    /**
     * torchOn and the icon's selected state follow the camera's flash mode after the change.
     */
    private void toggleFlash(View v) {
        // The branch follows the cached torchOn flag, not the live flash mode. The read-back on
        // the next line re-syncs the flag if the two differ.
        if (torchOn) {
            setFlashMode("off");
        } else {
            setFlashMode("torch");
        }
        // Reading the mode back keeps the icon honest. For example, if torchOn is false and
        // setting "torch" fails or there is no camera, isTorchLit returns false and the icon stays
        // unselected.
        torchOn = isTorchLit();
        lightIv.setSelected(torchOn);
    }

    private boolean isTorchLit() {
        try {
            Camera camera = scanView.getCamera();
            // Any failure to reach the camera or its parameters counts as unlit.
            return camera != null && "torch".equals(camera.getParameters().getFlashMode());
        } catch (Exception e) {
            return false;
        }
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions= new RxPermissions(this);
        // requestEach emits one Permission for CAMERA, and handlePermissionResult runs for it.
        // onRestart can call this again after a return from settings.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(this::handlePermissionResult,
                        ScanCodeActivity::onPermissionError,
                        ScanCodeActivity::onPermissionComplete);
    }

    private void handlePermissionResult(Permission permissionResult){
        if (permissionResult.granted) {
            Log.e("ScanCodeActivity", "requestPermissions: CAMERA permission.granted");
            initScanner();
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            Log.e("ScanCodeActivity",
                    "requestPermission: CAMERA Denied permission without ask  never again");
            new AlertDialog.Builder(this)
                    .setMessage("请您同意授予相机权限，保证扫码功能")
                    .setPositiveButton("退出页面",this::onExitClicked)
                    .setCancelable(false)
                    .show();

        } else {
           // Denied with no further prompt allowed: the only way on is the app settings page.
           Log.e("ScanCodeActivity", "requestPermission: CAMERA Denied permission with ask never again");
            new AlertDialog.Builder(this)
                    .setMessage("请前往设置页面开启权限以使应用正常运行")
                    .setPositiveButton("去设置",this::openAppSettings)
                    .setCancelable(false)
                    .show();
        }

    }

    private static void onPermissionError(Throwable throwable){
    }

    private static void onPermissionComplete(){
    }

    private void onExitClicked(DialogInterface dialog, int i){
        finish();
    }

    private void openAppSettings(DialogInterface dialog,int i){
        // The flag is set before leaving, so onRestart can tell a return from settings apart from
        // any other restart.
        returningFromSettings = true;
        AppSettingsUtil.openAppSettings(this);
    }

    private boolean returningFromSettings = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the settings page: ask again, so a permission granted there starts the scanner.
        if (returningFromSettings) {
            // The flag is cleared first, so one trip to settings triggers exactly one new request.
            returningFromSettings = false;
            requestCameraPermission();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("EVENT_KEY")) {
            eventKey = savedInstanceState.getString("EVENT_KEY");
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the volume keys, so the system volume is not changed; torchOn
        // and the icon follow the camera's flash mode.
        switch (keyCode) {
            // Unlike toggleFlash, the volume keys set a fixed mode whatever torchOn holds, so
            // pressing the same key twice has no further effect.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setFlashMode("off");
                torchOn = isTorchLit();
                lightIv.setSelected(torchOn);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                setFlashMode("torch");
                torchOn = isTorchLit();
                lightIv.setSelected(torchOn);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 把px转换成dp
     * @param pxValue 像素
     * @return dp
     */
    public int pxToDp(float pxValue)
    {
        final float scale = this.getResources().getDisplayMetrics().density;
        // A negative value skips scaling and only truncates, for example -5.7 gives -5. At density
        // 3, 72 px gives round(24.0) = 24.
        return (pxValue < 0) ?  (int) pxValue : Math.round(pxValue / scale);
    }

    /**
     * 获取系统状态栏高度
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The platform dimen is looked up by name. If it is not found the id is 0 and the method
        // returns 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initScanner() {

        int w = (int) ((1.0f) * this.getResources().getDisplayMetrics().widthPixels);
        // The capture height is half the screen width. For example, 1080 px wide gives h = 540 px,
        // which is converted with ScanPreview.pxToDp.
        int h = (int) (0.5f * w);
        scanView.setCaptureHeight(ScanPreview.pxToDp(this, h));
        // The offset is the status bar height in dp plus 32. For example, 72 px at density 3 gives
        // 24 + 32 = 56.
        scanView.setCaptureTopOffset(pxToDp(getStatusBarHeight()) + 32);
        scanView.setCallback(scanCallback);

        scanView.setEnableFocusArea(true);
        scanView.setNeedPicture(false);
        scanView.setAutofocusInterval(1500);
        scanView.setEnableFocusArea(true);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置音量键控制多媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // On Lollipop and later the window draws both bars itself in the same dark colour, and the
        // layout extends under the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#cc000000"));
            window.setNavigationBarColor(Color.parseColor("#cc000000"));
        }

        // The surface is toggled last, once the callback and every capture setting are in place.
        scanView.toggleSurface();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the entry under eventKey, which is null when no saved state carried a key.
        viewCache.remove(eventKey);
    }

    private void setFlashMode(String mode) {
        // This is a no-op when there is no camera or the mode is already set. Exceptions are
        // swallowed, so callers learn the outcome only through isTorchLit.
        try {
            if (scanView.getCamera() == null) {
                return;
            }
            Camera.Parameters parameters = scanView.getCamera().getParameters();
            if (TextUtils.equals(mode, parameters.getFlashMode())) {
                return;
            }
            parameters.setFlashMode(mode);
            scanView.getCamera().setParameters(parameters);
        } catch (Exception e) {
        }
    }

    /**
     * mediaPlayer holds at most one player at a time and is shared by every playSound call across
     * all instances.
     */
    static MediaPlayer mediaPlayer;

    public static void playBeep(Context context) {
        playSound(context, R.raw.beep);
    }

    /**
     * 播放声音
     *
     * @param context ：上下文
     * @param sound   ：播放的声音
     */
    public static void playSound(Context context, int sound) {
        try {
            // The previous player is stopped and released first, so a new sound cuts off any sound
            // still playing.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // create returns null on failure; the next call then throws, the catch logs it, and
            // mediaPlayer stays null.
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), sound);
            // On completion the player releases itself, so a finished sound does not hold its
            // resources until the next call.
            mediaPlayer.setOnCompletionListener(ScanCodeActivity::releasePlayer);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void releasePlayer(MediaPlayer mp) {
        mp.release();
        // The static field is cleared only if it still points at this player, because a later
        // playSound may already have replaced it.
        if (mediaPlayer == mp) {
            mediaPlayer = null;
        }
    }

}
