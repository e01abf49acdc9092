/*
 * Empty holder with an empty nested item class; neither has any fields.
 */
package com.ixvoro.android.zcjb.view.bean;

public class InValidSignUIBean {

    public static class InValidSignItemUIBean {

    }
}
