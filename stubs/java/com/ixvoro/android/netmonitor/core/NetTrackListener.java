package com.ixvoro.android.netmonitor.core;

import com.ixvoro.android.netmonitor.model.NetTrackModel;

/**
 * Stand-in for the in-house netmonitor NetTrackListener (not published): told of each tracked
 * exchange.
 */
public interface NetTrackListener {
    void onTrack(NetTrackModel model);
}
