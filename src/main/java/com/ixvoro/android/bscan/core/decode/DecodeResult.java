package com.ixvoro.android.bscan.core.decode;

import org.opencv.core.Mat;

public class DecodeResult {
    /**
     * What was decoded; null when nothing was found.
     */
    public Object code;
    /**
     * The frame the decoder worked on, if it keeps one.
     */
    public Mat image;
}
