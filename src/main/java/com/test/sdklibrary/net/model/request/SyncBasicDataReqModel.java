/*
 * Plain request fields: a numeric id, a code string and a second numeric id.
 */
package com.test.sdklibrary.net.model.request;

public class SyncBasicDataReqModel {

    public long id;

    public String code;

    public long jtdId;

}
