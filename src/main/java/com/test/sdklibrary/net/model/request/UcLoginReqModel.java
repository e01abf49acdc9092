/*
 * Password-login request. doLogin in the login screen fills it from the input fields, the
 * verification result, the app id and the mode "0" or "1".
 */
package com.test.sdklibrary.net.model.request;

public class UcLoginReqModel {

    public String bestId;

    public String userPassword;

    public String validate;

    public String code;

    public String instanceId;

    public String appName;

    public String mode;
}
