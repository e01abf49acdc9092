package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's org.opencv.android.Utils: matToBitmap checks, as OpenCV does, that the
 * bitmap has the Mat's size. The stand-in Mat holds no pixels, so there is nothing to copy.
 */
public class Utils {

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (mat.rows() != bitmap.getHeight() || mat.cols() != bitmap.getWidth()) {
            throw new IllegalArgumentException("Mat " + mat.cols() + "x" + mat.rows()
                    + " doesn't match bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
