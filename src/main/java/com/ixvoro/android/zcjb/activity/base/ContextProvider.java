/*
 * Declares getContext2 for objects that can hand out an Android Context.
 */
package com.ixvoro.android.zcjb.activity.base;

import android.content.Context;

/**
 * 提供context
 */

public interface ContextProvider {
    Context getContext2();
}
