/*
 * Outcome of a verification: success and message are fixed at construction, while description,
 * hint and content can be filled in later.
 */
package com.ixvoro.android.verify;

public class VerifyResult {

    public final boolean success;
    public final String message;
    public String description;
    public String hint;
    public String content;

    VerifyResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
