package com.ixvoro.android.zcjb.model.bean.response;

/**
 * Holds a site balance together with an error message and error code.
 */
public class SiteBalanceResModel {
   public double balance;
   public String errorMessage;
   public int errorCode;

}
