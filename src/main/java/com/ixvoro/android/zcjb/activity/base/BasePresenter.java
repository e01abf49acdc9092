package com.ixvoro.android.zcjb.activity.base;

/**
 * Base of the page presenters (OA page, best college). refresh disposes the requests still pending;
 * detach is called when the page goes away and does the same unless a presenter has more to drop.
 */
public interface BasePresenter extends Refreshable {

    default void detach() {
        refresh();
    }
}
