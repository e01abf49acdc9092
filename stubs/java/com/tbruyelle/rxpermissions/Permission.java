package com.tbruyelle.rxpermissions;

/**
 * Stand-in for RxPermissions 0.9.x's Permission (com.tbruyelle.rxpermissions for RxJava 1, not
 * served here): Android's answer for one permission.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /** True when the user denied it but Android will still ask again (no "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
