/*
 * Implemented by pages that can reload their content when asked.
 */
package com.ixvoro.android.zcjb.activity.message;

public interface Refreshable {
  void refresh();
}
