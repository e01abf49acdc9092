/*
 * Request body naming one salesman by ID.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SalesmanInfoReqBean {

    public String id;
}
