package com.ixvoro.android.netmonitor.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-house netmonitor NetTrackConfig (not published): which request paths are
 * tracked and which parts of the exchange are kept.
 */
public class NetTrackConfig {
    List<String> trackPaths = new ArrayList<>();
    boolean trackRequestBody;
    boolean trackResponseBody;
    boolean trackRequestHeader;

    public NetTrackConfig setTrackPaths(List<String> paths) {
        this.trackPaths = paths != null ? paths : new ArrayList<String>();
        return this;
    }

    public NetTrackConfig setTrackRequestBody(boolean track) {
        this.trackRequestBody = track;
        return this;
    }

    public NetTrackConfig setTrackResponseBody(boolean track) {
        this.trackResponseBody = track;
        return this;
    }

    public NetTrackConfig setTrackRequestHeader(boolean track) {
        this.trackRequestHeader = track;
        return this;
    }
}
