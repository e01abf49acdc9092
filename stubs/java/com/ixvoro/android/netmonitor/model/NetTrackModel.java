package com.ixvoro.android.netmonitor.model;

/**
 * Stand-in for the in-house netmonitor NetTrackModel (not published): one tracked exchange, its
 * path, HTTP status and the kept bodies and headers.
 */
public class NetTrackModel {
    public String path;
    public String status;
    public String requestBody;
    public String requestHeader;
    public String responseBody;
}
