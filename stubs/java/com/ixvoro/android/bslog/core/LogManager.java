package com.ixvoro.android.bslog.core;

import android.content.Context;

import com.ixvoro.android.bslog.core.auth.StsCredential;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-house bslog LogManager (not published), which uploads log entries to a
 * cloud log service this program must not reach. Entries wait in memory, the newest 500 at most;
 * nothing is uploaded.
 */
public class LogManager {

    private static final int MAX_PENDING = 500;
    private static final LogManager instance = new LogManager();

    private final List<LogItem> pending = new ArrayList<>();
    private String endpoint;
    private String project;
    private StsCredential credential;
    private long uploadInterval;

    public static LogManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public synchronized void configure(String endpoint, String project, StsCredential credential) {
        this.endpoint = endpoint;
        this.project = project;
        this.credential = credential;
    }

    public synchronized void setUploadInterval(long millis) {
        this.uploadInterval = millis;
    }

    public synchronized void add(LogItem item) {
        if (pending.size() == MAX_PENDING) {
            pending.remove(0);
        }
        pending.add(item);
    }
}
