/*
 * BizResponse subclass with three string fields: item, state and responseText.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

/**
 * 菜鸟 token
 */

public class CainiaoTokenResModel extends BizResponse {
    public String item;
    public String state;
    public String responseText;
}
