/*
 * Read-only contract for items exposing two String names and one Long code.
 */
package com.ixvoro.android.zcjb.activity.express_sheet;

public interface ExpressInfo {
    String getNameOne();
    String getNameTwo();
    Long getCodeOne();
}
