package com.ixvoro.android.stubserver;

/**
 * Stand-in server (see StubServer): one group of endpoints, one file per feature area. It adds its
 * routes in register; handlers read the request from Call and the data from call.store.
 */
public interface Endpoints {

    void register(Router router);
}
