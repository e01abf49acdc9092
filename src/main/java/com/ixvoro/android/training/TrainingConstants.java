/*
 * Holds one shared integer constant, NONE, set to zero in a static initializer.
 */
package com.ixvoro.android.training;

/**
 * 记录常量的辅助类
 */
public class TrainingConstants {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
