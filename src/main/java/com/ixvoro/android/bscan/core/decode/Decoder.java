package com.ixvoro.android.bscan.core.decode;

/**
 * Decodes a code from a grey (luminance) image, one byte a pixel, row by row.
 */
public interface Decoder {
    DecodeResult decode(byte[] data, int width, int height);
}
