package org.opencv.core;

/**
 * Stand-in for OpenCV's Mat (the OpenCV Android SDK loads native code, which the host can't):
 * only the size the scan module reads. An empty Mat, as OpenCV's new Mat() is.
 */
public class Mat {

    private int rows;
    private int cols;

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }
}
