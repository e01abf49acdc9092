/*
 * Copies a bitmap's pixels into a ZXing luminance source, binarizes it and runs the QR reader with
 * UTF-8 text and the slower, more thorough search. Every failure, including a null bitmap,
 * surfaces as NotFoundException.
 */
package com.ixvoro.android.discovery.util;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code from a picture.
 */
public class QrCodeDecoder {
    private QrCodeDecoder() {
    }

    /**
     * @throws NotFoundException when the picture holds no readable QR code
     */
    public static Result decode(Bitmap bitmap) throws NotFoundException {
        if (bitmap == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000 by 1000 picture needs a million ints, about 4 MB, on top of
        // the bitmap itself.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(image, hints);
        } catch (ChecksumException | FormatException e) {
            // Checksum and format errors are reported as not found, so callers handle a single
            // exception type.
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
