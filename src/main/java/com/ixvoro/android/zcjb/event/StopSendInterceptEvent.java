/*
 * Holds a tag and a StopSendInterceptCountResp given at construction; getResponse returns that
 * same response and there are no setters.
 */
package com.ixvoro.android.zcjb.event;

import com.ixvoro.android.zcjb.model.bean.response.StopSendInterceptCountResp;

public class StopSendInterceptEvent {

    private String tag;
    private StopSendInterceptCountResp response;

    public StopSendInterceptEvent(String tag, StopSendInterceptCountResp response) {
        this.tag = tag;
        this.response = response;
    }

    public StopSendInterceptCountResp getResponse() {
        return response;
    }
}
