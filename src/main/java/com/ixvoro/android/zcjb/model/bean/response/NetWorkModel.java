package com.ixvoro.android.zcjb.model.bean.response;

/**
 * Holds a name with its speed and status, all kept as text.
 */
public class NetWorkModel {
   public String name;
   public String speed;
   public String status;
}
