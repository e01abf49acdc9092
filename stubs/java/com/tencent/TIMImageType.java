package com.tencent;

/** Stand-in for the Tencent IM SDK v2 image size type. */
public enum TIMImageType {
    Original, Thumb, Large
}
