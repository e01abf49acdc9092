/*
 * Response holding a voList of ArrivalPortItemModel rows, null until assigned.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.ArrayList;

public class ArrivalPortResModel extends BizResponse {
    public ArrayList<ArrivalPortItemModel> voList;
}
