/*
 * Tests the barcode preview under Robolectric by feeding it synthetic NV21 frames through the
 * shadow camera. Setup opens the preview as a screen would: a capture area covering the display, a
 * callback that records the result and asks to pause, and then the surface created and resized;
 * teardown destroys the surface. decode posts one frame and polls until the callback fires or time
 * runs out. The tests use it to check that a found code is reported once and scanning then stops,
 * and that a blank frame reports nothing while scanning continues.
 */
package com.ixvoro.android.bscan.core.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ScanPreviewTest {

    /**
     * Written by the preview callback and read by the polling loop, which may run on different
     * threads, so it is held in an AtomicReference.
     */
    private final AtomicReference<Object> decoded = new AtomicReference<>();
    private ScanPreview preview;
    private ShadowSurfaceView.FakeSurfaceHolder holder;

    /** Opens the camera the way the screen does: the surface comes, then changes size. */
    @Before
    public void openCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new ScanPreview(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        preview.setCaptureAreaPx(0, 0, metrics.widthPixels, metrics.heightPixels);
        preview.setCallback((code, frame) -> {
            decoded.set(code);
            // Returning true is the pause request that the second assertion of the first test
            // depends on.
            return true;
        });
        preview.toggleSurface();
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        holder = shadowOf(surface).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated and then surfaceChanged, the order in which
        // a real surface reports them.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, metrics.widthPixels, metrics.heightPixels);
        }
    }

    @After
    public void closeCamera() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    /** A grey NV21 preview frame, white, with the QR code of text drawn at (left, top) if given. */
    private byte[] frame(String text) throws Exception {
        Camera.Size size = preview.getCamera().getParameters().getPreviewSize();
        // NV21 stores a full-size luminance plane followed by a half-size chroma plane, so it
        // needs 3/2 bytes per pixel; for example, 640x480 gives 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 0xFF everywhere makes the luminance white; only the first plane is drawn on.
        Arrays.fill(nv21, (byte) 0xFF);
        if (text != null) {
            // Two thirds of the shorter side keeps the code, with its 10-pixel offset, inside the
            // frame for any side of at least 30 pixels.
            int side = Math.min(size.width, size.height) * 2 / 3;
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (qr.get(x, y)) {
                        // Each dark module writes luminance 0, shifted 10 pixels right and down,
                        // which leaves a white quiet border.
                        nv21[(y + 10) * size.width + x + 10] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    /** Lets the decoding thread and the main looper run for up to millis or until a code comes. */
    private Object decode(byte[] frame, int millis) throws InterruptedException {
        decoded.set(null);
        shadowOf(preview.getCamera()).invokePreviewCallback(frame);
        // Polls in rounds of 10 ms, so 300 allows at most 30 rounds; each round idles the main
        // looper so results posted to it are delivered.
        for (int i = 0; i < millis / 10 && decoded.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return decoded.get();
    }

    @Test
    public void decodesQrCodeOfPreviewFrameThenPausesAsTheCallbackAsks() throws Exception {
        assertEquals("YT1234567890", ((Result) decode(frame("YT1234567890"), 30000)).getText());

        // The same frame again must give nothing, because the callback returned true after the
        // first hit.
        assertNull(decode(frame("YT1234567890"), 300));
    }

    @Test
    public void frameWithoutCodeDoesNotCallBackAndScanningGoesOn() throws Exception {
        assertNull(decode(frame(null), 300));

        assertEquals("YT42", ((Result) decode(frame("YT42"), 3000)).getText());
    }
}
