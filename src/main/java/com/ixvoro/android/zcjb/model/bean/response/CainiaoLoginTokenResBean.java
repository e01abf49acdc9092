/*
 * Login response holding an error code, a message and a session token.
 */
package com.ixvoro.android.zcjb.model.bean.response;

/**
 * 功能：菜鸟登录返回token信息类
 */

public class CainiaoLoginTokenResBean {
    public int errorCode;
    public String errorMessage;
    public String token;
}
