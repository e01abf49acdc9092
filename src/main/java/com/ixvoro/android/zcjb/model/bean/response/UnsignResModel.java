/*
 * Four plain int counters: dispatchCount and unDispatchCount, each with a total counterpart.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class UnsignResModel {

    public int dispatchCount;

    public int unDispatchCount;

    public int totalDispatchCount;

    public int totalUnDispatchCount;

}
