package com.ixvoro.android.bslog.core.auth;

/**
 * Stand-in for the in-house bslog StsCredential (not published): where and as whom the log upload
 * would sign in.
 */
public class StsCredential {
    public final String stsUrl;
    public final String project;
    public final String userId;
    public final String token;

    public StsCredential(String stsUrl, String project, String userId, String token) {
        this.stsUrl = stsUrl;
        this.project = project;
        this.userId = userId;
        this.token = token;
    }
}
