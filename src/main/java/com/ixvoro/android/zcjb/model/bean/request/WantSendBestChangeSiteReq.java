/*
 * Request type with no fields, so it carries no parameters of its own.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class WantSendBestChangeSiteReq {
}
