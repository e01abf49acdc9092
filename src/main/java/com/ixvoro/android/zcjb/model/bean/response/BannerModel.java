/*
 * One banner entry from the server: title, image, link fields and the IDs it refers to.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class BannerModel {

  public long id;

  public String title;

  public String imageUrl;

  public String url;

  public int linkType;

  public String hurl;

  public String homePageRecommType;

  public long skuId;

  public long regulationId;
}
