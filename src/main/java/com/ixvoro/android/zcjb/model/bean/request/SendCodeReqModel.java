/*
 * Request with capitalized field names, tied to a user id.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class SendCodeReqModel extends BaseReqBean{
    public String PhoneNumber;//手机号
    public String ValidCodeType;// 业务类型
    public String UserId;
}
