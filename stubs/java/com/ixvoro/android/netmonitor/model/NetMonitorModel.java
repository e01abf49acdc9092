package com.ixvoro.android.netmonitor.model;

/**
 * Stand-in for the in-house netmonitor NetMonitorModel (not published): what was measured of one
 * HTTP exchange.
 */
public class NetMonitorModel {
    public String host;
    public String url;
    public String path;
    public String protocol;
    public String method;
    public String clientIp;
    public String serverIp;
    public int status;
    public long requestTime;
    public long responseTime;
    public long requestLength;
    public long responseLength;
    public long costTime;
    public String sequence;
}
