/*
 * IOException subtype carrying a message plus a public int state, which stays 0 until a caller
 * assigns it because the constructor leaves it unset.
 */
package com.ixvoro.android.zcjb.exception;

import java.io.IOException;

public class Server500Exception extends IOException {

    public Server500Exception(String detailMessage) {
        super(detailMessage);
    }

    public int state;
}
