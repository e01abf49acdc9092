/*
 * Plain request fields: a chosen auth value, an app name and an auth token.
 */
package com.test.sdklibrary.net.model.request;

public class ChooseSiteReqModel {

    public String chosenAuth;

    public String appName;

    public String authToken;

}
