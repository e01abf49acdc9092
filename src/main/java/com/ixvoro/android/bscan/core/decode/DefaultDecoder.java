/*
 * Decodes one luminance frame with a shared zxing reader. The whole frame is the crop, and the
 * binarised bitmap goes to the reader; code stays null when nothing is found, and image is never
 * set.
 */
package com.ixvoro.android.bscan.core.decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Decodes bar and QR codes with zxing; the code is the zxing Result.
 */
public class DefaultDecoder implements Decoder {

    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Synchronized because the single reader keeps state between frames and is reset after each
     * one.
     */
    @Override
    public synchronized DecodeResult decode(byte[] data, int width, int height) {
        DecodeResult result = new DecodeResult();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            result.code = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // nothing in this frame
        } finally {
            reader.reset();
        }
        return result;
    }
}
