/*
 * Response base holding an error code, an error message and a token.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class CNBaseResModel {

  public int errorcode;
  public String errormessage;
  public String token;
}
