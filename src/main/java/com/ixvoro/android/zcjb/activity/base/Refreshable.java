/*
 * Declares a single refresh method with no arguments and no result.
 */
package com.ixvoro.android.zcjb.activity.base;

public interface Refreshable {
    void refresh();
}
