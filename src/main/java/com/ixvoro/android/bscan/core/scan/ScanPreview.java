/*
 * Shows the camera preview in a SurfaceView and decodes the region of each preview frame that lies
 * under a capture rectangle given in screen pixels. toggleSurface adds the SurfaceView. Then
 * surfaceCreated opens the camera, and surfaceChanged configures it and starts the preview, the
 * autofocus timer and scanning. Frames arrive one at a time in onPreviewFrame through
 * setOneShotPreviewCallback; each is cropped, rotated and decoded on a thread pool. A hit is
 * posted to PreviewHandler, which passes it to the ScanCallback, while a miss or error requests
 * the next frame directly. The paused flag, shared by the UI, camera and decode threads, ends that
 * chain, and surfaceDestroyed closes the camera, timer and handler.
 */
package com.ixvoro.android.bscan.core.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixvoro.android.bscan.core.decode.DecodeResult;
import com.ixvoro.android.bscan.core.decode.DefaultDecoder;
import com.ixvoro.android.bscan.core.decode.Decoder;
import com.ixvoro.android.bscan.core.log.CoreLogger;
import com.ixvoro.android.bscan.core.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ScanPreview extends FrameLayout implements Camera.AutoFocusCallback, Camera.PreviewCallback {

    private SurfaceView surfaceView;

    /**
     * Single-thread scheduler that calls requestAutoFocus every autofocusInterval ms; created by
     * startAutoFocusTimer and shut down in closeCamera.
     */
    private ScheduledExecutorService autofocusExecutor;
    private Camera                   camera;
    /**
     * Preview size used to map screen coordinates into frame coordinates; cleared in
     * surfaceChanged and read again lazily from the camera in decodeCell.
     */
    private Size                     previewSize;
    private DisplayMetrics           displayMetrics;
    private int captureLeft;//识别区域，绝对像素
    private int captureTop;//识别区域，绝对像素
    private int captureWidth;//识别区域，绝对像素
    private int captureHeight;//识别区域，绝对像素

    private ScanCallback callback;

    /**
     * Created in surfaceChanged on the thread running the surface callbacks, so decode hits are
     * delivered back to that thread; set to null in closeCamera.
     */
    PreviewHandler handler;

    /**
     * Set by pauseScan and closeCamera. Decode tasks check it to drop their results, and
     * requestPreviewFrame checks it to stop asking for frames.
     */
    private boolean paused;

    private boolean enableFocusArea      = false;
    /**
     * True while an autoFocus call is outstanding, so timer ticks don't stack requests; cleared in
     * onAutoFocus, in closeCamera, or when autoFocus throws.
     */
    private boolean focusing;
    /**
     * When true, a decoded image is turned into a Bitmap for the callback; otherwise the callback
     * receives null for the frame.
     */
    private boolean needPicture;

    /**
     * Period of the autofocus timer in ms; read only when the timer is created, so a later change
     * has no effect until the timer is recreated.
     */
    private int     autofocusInterval = 1500;
    /**
     * Image from the most recent decode attempt, written from a decode thread whether or not a
     * code was found.
     */
    public  Mat     decodedImage;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            //设置相机
            try {
                // Order matters. The camera must already be open from surfaceCreated, and
                // parameters are applied before startPreview. The handler exists before startScan,
                // so a hit has somewhere to go. previewSize is cleared so decodeCell reads the
                // newly configured size.
                configureCamera();
                handler = new PreviewHandler(ScanPreview.this);
                camera.startPreview();
                previewSize = null;
                requestAutoFocus();
                startAutoFocusTimer();
                startScan();
            } catch (Exception e) {
                CoreLogger.error("ScanPreview", "surfaceChanged init fail", e);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                //打开相机
                //优先使用后置摄像头
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                CoreLogger.error("ScanPreview", "surfaceCreated init ", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.warn("ScanPreview", "surfaceDestroyed", null);
            closeCamera();
        }
    };

    private Date lastFocusTime = new Date();
    /**
     * Decode work runs on pooled worker threads, off the camera callback thread.
     */
    private ExecutorService executor      = Executors.newCachedThreadPool();
    private Date lastFrameTime = new Date();

    /**
     * Replaceable through setDecoder; it is called from the decode pool threads.
     */
    private Decoder decoder = new DefaultDecoder();

    public ScanPreview(Context context) {
        this(context, null, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        displayMetrics = context.getResources().getDisplayMetrics();
        this.captureLeft = 0;
        this.captureTop = 0;
        // The default capture band spans the full screen width and a quarter of that in height at
        // the top-left, e.g. 1080 x 270 on a 1080-pixel-wide screen.
        this.captureWidth = displayMetrics.widthPixels;
        this.captureHeight = displayMetrics.widthPixels/4;
    }

    public static int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest dp, e.g. 301 px at density 2.0 gives
        // 151.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Among sizes whose area lies between 640x240 and 1280x720 inclusive, picks the one whose area
     * is closest to this view's area. An exact match returns at once, and on a tie the first size
     * seen wins. With an empty list or no qualifying size it returns def. For example, a 1080x1920
     * view (2,073,600) offered 1280x720 and 640x480 picks 1280x720.
     */
    private Size chooseSize(List<Size> sizes, Size def) {
        if (sizes == null || sizes.isEmpty()) {
            return def;
        }
        Size maxSize = null;
        int maxArea  = Integer.MAX_VALUE;
        // This holds the view's area; before layout it is 0, which makes the smallest qualifying
        // size the closest.
        int width    = getWidth() * getHeight();
        for (Size size : sizes) {
            int area = size.width * size.height;
            if (area >= 640 * 240 && area <= 1280 * 720) {
                if (area == width) {
                    return size;
                }
                int gap = Math.abs(width - area);
                if (gap < maxArea) {
                    maxArea = gap;
                    maxSize = size;
                }
            }
        }
        return maxSize != null ? maxSize : def;
    }

    /**
     * 解析码
     *
     * @param srcBytes     摄像头返回的图片的字节流
     * @param originX      原始x坐标
     * @param originY      原始y坐标
     * @param originWidth  原始宽度
     * @param originHeight 原始高度
     */
    @NonNull
    private DecodeResult decodeCell(Camera camera, byte[] srcBytes, int originX, int originY, int originWidth, int originHeight) {
        try {
            Date beginDate = new Date();

            if (previewSize == null) {
                Camera.Parameters params = camera.getParameters();
                previewSize = params.getPreviewSize();
            }

            /*
             *    srcRect(x,y,width, height)   camera坐标系
             *                            |                |
             *                 - - - - - - | - - - - - - - -| - - - - - - - -
             *                  y(0)      |                |  ↑
             *                  (0,0)     |                |  | height
             *    - - - - - - - - - - - - -|- - - - - - - -|  ↓
             *                             | — — width— — → |
             *    - - - - - - - - - - - - -|- - - - - - - -|
             *        x(0)                 |                |
             *                             x(width=0)      y(y=0)
             *
             *
             *    dstRect(x,y,width, height) 二维图形坐标系，需要对srcBytes进行切割，切割取左上角坐标和宽高
             *                   |
             *      - - - - - - -| - - - - - - - - - - - - - - - - - -
             *        x(0)       ↓                  y(0)
             *         (0,0)————————————————————————→
             *                  |
             *                  |
             *     - - - - - - -|- - - - - - - - - - - - - - - - - -
             *      width(0/1)  |                    ↓ height(0/1)
             */

            int dstX = originX * previewSize.height / displayMetrics.widthPixels;
            // Preview frames are landscape, so screen x and width scale onto the frame height, and
            // screen y and height onto the frame width. For example, a 1280x720 preview on a
            // 1080x1920 screen maps capture (0, 480, 1080, 270) to dstX 0, dstY 320, dstW 720,
            // dstH 180.
            int dstY = originY * previewSize.width / displayMetrics.heightPixels;
            int dstW = originWidth * previewSize.height / displayMetrics.widthPixels;
            int dstH = originHeight * previewSize.width / displayMetrics.heightPixels;

            //对图片进行处理，完成切割，旋转处理
            byte[] dstBytes = rotateCrop(srcBytes, previewSize.width, previewSize.height, dstX, dstY, dstW, dstH);
            DecodeResult result =  decoder.decode(dstBytes, dstW, dstH);

            CoreLogger.error("ScanPreview", "decodeCell total use time:" + (new Date().getTime() - beginDate.getTime()));
            return result;
        } catch (Exception e) {
            CoreLogger.error("ScanPreview", "decodeCell error", e);
            // Any failure returns an empty DecodeResult instead of throwing, so the decode task
            // handles it like a result with no code.
            return new DecodeResult();
        }
    }

    /**
     * Cuts a cropWidth x cropHeight region out of a width x height byte plane and rotates it 90
     * degrees clockwise into portrait orientation. Output pixel (x=rows, y=cols) comes from source
     * row height-left-rows-1 and column top+cols. For example, with width 1280, height 720, left 0
     * and top 320, output (0,0) reads source row 719, column 320. It reads only the first
     * width*height bytes, which for the default NV21 preview format is the luminance plane.
     */
    private static byte[] rotateCrop(byte[] matrix, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        byte[] data = new byte[cropWidth * cropHeight];
        for (int rows = 0; rows < cropWidth; rows++) {
            for (int cols = 0; cols < cropHeight; cols++) {
                data[cols * cropWidth + rows] = matrix[(height - left - rows - 1) * width + top + cols];
            }
        }
        return data;
    }

    public static int dpToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The context must be an Activity or the cast throws. Removing the view clears keep-screen-on
     * and detaches the surface, which leads to surfaceDestroyed and closeCamera.
     */
    private void removeSurfaceView() {
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        removeView(surfaceView);
        surfaceView = null;
    }

    /**
     * Adds a full-size SurfaceView at child index 0 so any overlay children draw above it, keeps
     * the screen on, and registers surfaceCallback, which drives opening, configuring and closing
     * the camera.
     */
    private void addSurfaceView() {

        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceView = new SurfaceView(getContext());
        //view参数布局
        //LayoutParam.   1:宽度   2:高度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //加载参数
        surfaceView.setLayoutParams(lp);
        //surfaceView添加到容器
        addView(surfaceView, 0);
        //获取SurfaceView持有者，订阅者模式
        SurfaceHolder holder = surfaceView.getHolder();
        //添加该持有者类型
        //SURFACE_TYPE_PUSH_BUFFERS :有自我绘制画面的功能
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置监听
        holder.addCallback(surfaceCallback);
    }

    private void configureCamera() {
        try {
            // Rotates only the on-screen preview for portrait; preview frame bytes keep the sensor
            // orientation, which is why decodeCell rotates them itself.
            camera.setDisplayOrientation(90);
            Camera.Parameters params = camera.getParameters();
            Size               size   = params.getPreviewSize();
            // chooseSize falls back to the current preview size when no supported size fits its
            // range.
            Size               best   = chooseSize(params.getSupportedPreviewSizes(), size);
            size = best;
            params.setPreviewSize(size.width, size.height);

            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null) {
                // FOCUS_MODE_AUTO comes first because the periodic autoFocus calls drive it; the
                // continuous modes are fallbacks, and if none of the three is listed the mode is
                // left unchanged.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
            }

            CoreLogger.debug("ScanPreview", "parameters.getMaxNumFocusAreas() : " + params.getMaxNumFocusAreas());
            // Weight 1000 is the maximum a focus area can have; the area is applied only when the
            // camera supports at least one.
            if (enableFocusArea) {
                if (params.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    Rect              focusRect  = buildFocusRect();
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    params.setFocusAreas(focusAreas);
                }
            }
            // Apart from display orientation, nothing reaches the camera until this last step, so
            // an earlier exception leaves its parameters as they were.
            camera.setParameters(params);
        } catch (Exception e) {
            CoreLogger.error("ScanPreview", "configureCamera fail", e);
        }
    }

    private void startAutoFocusTimer() {
        // Creates the timer only when none is running, so repeated surfaceChanged calls don't
        // start a second one. The first request fires at once, then one fires every
        // autofocusInterval ms; requestAutoFocus ignores ticks while a focus is pending.
        if (autofocusExecutor == null || autofocusExecutor.isShutdown() || autofocusExecutor.isTerminated()) {
            autofocusExecutor = Executors.newScheduledThreadPool(1);
            autofocusExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    requestAutoFocus();
                }
            }, 0, autofocusInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Maps the capture rectangle from screen pixels toward the camera's -1000..1000 focus space.
     * Positions are taken relative to the screen center with x mirrored, scaled by 2000 over the
     * screen size, and then clamped. For example, on a 1080x1920 screen with capture (0, 0, 1080,
     * 270): top -960 → -1000, left -540 → -1000, bottom -690 → -718 (integer division truncates),
     * right 540 → 1000.
     */
    private Rect buildFocusRect() {
        //取y轴左上角点
        int top    = (captureTop - displayMetrics.heightPixels / 2);
        //取x轴左上角点
        int left   = (displayMetrics.widthPixels / 2 - (captureLeft + captureWidth));
        //自动对焦区域,高度为photoView的高度
        int bottom = top + captureHeight;
        //自动对焦区域,宽度为photoView的宽度
        int right  = left + captureWidth;

        //将屏幕像素换算成1000x1000的矩形中点。(-1000,-1000)~(1000,1000)
        top = top * 2000 / displayMetrics.heightPixels;
        left = left * 2000 / displayMetrics.widthPixels;
        bottom = bottom * 2000 / displayMetrics.heightPixels;
        right = right * 2000 / displayMetrics.widthPixels;
        //ceng屏幕像素映射到1000x1000的矩形之后，可能会产生溢出
        //不能小于-1000
        top = top < -1000 ? -1000 : top;
        left = left < -1000 ? -1000 : left;

        //不能大于1000
        bottom = bottom > 1000 ? 1000 : bottom;
        right = right > 1000 ? 1000 : right;

        Rect rect = new Rect(top, left, bottom, right);
        Logger.debug("ScanPreview", "focus rect, " + rect);
        return rect;
    }

    /**
     * Tears down in order. Paused is set first, so decode tasks still running drop their results.
     * Then pending messages are cleared, the focus timer stops, and the camera is stopped and
     * released. A task that later reaches the null handler throws into its own catch, where
     * requestPreviewFrame does nothing because paused is set.
     */
    private void closeCamera() {
        try {
            paused = true;
            if (handler != null) {
                handler.removeMessages(1);
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (autofocusExecutor != null) {
                autofocusExecutor.shutdownNow();
                autofocusExecutor = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            focusing = false;
        } catch (Exception e) {
            CoreLogger.error("ScanPreview", "CameraView.close", e);
        }
    }

    /**
     * The focusing flag allows only one outstanding autoFocus. If the call throws, for example
     * because the camera is null, the flag is reset so a later tick can retry.
     */
    private void requestAutoFocus() {
        if (focusing) {
            return;
        }
        try {
            lastFocusTime = new Date();
            focusing = true;
            camera.autoFocus(this);//触发自动对焦
        } catch (Exception e) {
            focusing = false;
        }
    }

    /**
     * Asks the camera for one more onPreviewFrame call. It does nothing while paused or after the
     * camera is closed, and it is called from both decode threads and the handler thread.
     */
    private void requestPreviewFrame() {
        try {
            if(!paused && camera!=null){
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            CoreLogger.debug("ScanPreview", "previewFrame error", e);
        }
    }

    /**
     * Adds the SurfaceView when it is absent and removes it when attached; the camera lifecycle
     * then follows through the surface callbacks.
     */
    public void toggleSurface() {
        if (surfaceView != null && surfaceView.getParent() != null) {
            removeSurfaceView();
        } else {
            addSurfaceView();
        }
    }

    /**
     * Clears paused and requests a frame; if the camera isn't open yet, only the flag changes, and
     * surfaceChanged starts scanning later.
     */
    public void startScan() {
        paused = false;
        requestPreviewFrame();
    }

    /**
     * Only stops new frame requests; a frame already requested or being decoded still arrives, but
     * its result is dropped.
     */
    public void pauseScan() {
        paused = true;
    }

    public Camera getCamera() {
        return camera;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Logger.warnMessage("ScanPreview", "onAutoFocus success:" + success + "  use time:" + (new Date().getTime() - lastFocusTime.getTime()));
        focusing = false;
        if (!success) {
            requestAutoFocus();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        Date nowTime = new Date();
        Logger.warnMessage("ScanPreview", "onPreviewFrame, from last frame use:" + (nowTime.getTime() - lastFrameTime.getTime()));
        lastFrameTime = nowTime;
        if (paused) {
            return;
        }
        // With no callback set, the next frame is requested right away, in addition to the decode
        // submitted below.
        if (callback == null) {
            requestPreviewFrame();
        }
        //提交解码任务
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    DecodeResult decodeResult = decodeCell(camera, data, captureLeft, captureTop, captureWidth, captureHeight);
                    // Checked after decoding because pauseScan or closeCamera may have run in the
                    // meantime; the result is dropped and no new frame is requested, which ends
                    // the chain.
                    if (paused) {
                        return;
                    }
                    decodedImage = decodeResult.image;
                    // A miss requests the next frame here. A hit leaves the next request to
                    // PreviewHandler, after the callback decides whether to pause.
                    if (decodeResult.code == null) {
                        requestPreviewFrame();
                        return;
                    }
                    FrameResult msgData = new FrameResult();
                    msgData.result = decodeResult;
                    if (needPicture&&null!=decodeResult.image) {
                        // matToBitmap needs a bitmap of exactly the Mat's cols x rows; RGB_565
                        // uses 2 bytes per pixel against 4 for ARGB_8888.
                        Bitmap bitmap = Bitmap.createBitmap(decodeResult.image.cols(), decodeResult.image.rows(), Bitmap.Config.RGB_565);
                        Utils.matToBitmap(decodeResult.image, bitmap);
                        msgData.bitmap = bitmap;
                    }
                    Message msg = handler.obtainMessage();
                    msg.obj = msgData;
                    msg.what = 1;
                    // what = 1 is the only message kind PreviewHandler acts on, and the one
                    // closeCamera removes.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // Any failure, including a null handler after closeCamera, leads to another
                    // frame request, which is a no-op once paused.
                    requestPreviewFrame();
                }
            }
        });
    }


    /**
     * Must be set before surfaceChanged starts the timer to take effect.
     */
    public void setAutofocusInterval(int autofocusInterval) {
        this.autofocusInterval = autofocusInterval;
    }

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes dp and stores rounded pixels, e.g. 100 dp at density 2.75 becomes 275 px. The next
     * decoded frame uses the new area, but the focus area is built only in configureCamera.
     */
    public void setCaptureArea(int captureLeft, int captureTop, int captureWidth, int captureHeight) {
        this.captureLeft = dpToPx(getContext(), captureLeft);
        this.captureTop = dpToPx(getContext(), captureTop);
        this.captureWidth = dpToPx(getContext(), captureWidth);
        this.captureHeight = dpToPx(getContext(), captureHeight);
    }

    /**
     * Values are screen pixels, the unit decodeCell scales against displayMetrics, so no
     * conversion is done.
     */
    public void setCaptureAreaPx(int captureLeft, int captureTop, int captureWidth, int captureHeight) {
        this.captureLeft = captureLeft;
        this.captureTop = captureTop;
        this.captureWidth = captureWidth;
        this.captureHeight = captureHeight;
    }

    public void setCaptureHeight(int captureHeight) {
        this.captureHeight = dpToPx(getContext(), captureHeight);
    }

    public void setCaptureTopOffset(int captureTopOffset) {
        this.captureTop = dpToPx(getContext(), captureTopOffset);
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Read only in configureCamera, so it must be set before the surface is configured.
     */
    public void setEnableFocusArea(boolean enableFocusArea) {
        this.enableFocusArea = enableFocusArea;
    }

    public void setNeedPicture(boolean needPicture) {
        this.needPicture = needPicture;
    }

    /**
     * Holds the view through a weak reference so queued messages don't keep it alive. For each
     * decoded frame it calls the callback and then either pauses scanning or requests the next
     * frame.
     */
    static class PreviewHandler extends Handler {

        WeakReference<ScanPreview> frameRef;

        public PreviewHandler(ScanPreview frame) {
            this.frameRef = new WeakReference<>(frame);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanPreview frame = frameRef.get();
            if (frame == null) {
                CoreLogger.error("ScanPreview", "scanhandler can't get preview reference");
                return;
            }
            if (msg.what == 1) {
                FrameResult data = (FrameResult) msg.obj;
                // A missing result or callback counts as not pausing, so scanning goes on with the
                // next frame.
                boolean paused = false;
                if (data != null) {
                    if (data.result!=null
                            && frame.callback != null)
                        paused = frame.callback.onDecoded(data.result.code, data.bitmap);
                }
                if (paused) {
                    frame.pauseScan();
                } else {
                    frame.requestPreviewFrame();
                }
            }
        }

    }

    /**
     * Message payload that pairs a decode result with its bitmap, which stays null unless
     * needPicture is set and an image exists.
     */
    private static class FrameResult {
        DecodeResult result;
        Bitmap bitmap;
    }
}
