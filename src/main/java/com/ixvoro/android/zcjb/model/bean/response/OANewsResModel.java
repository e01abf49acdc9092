/*
 * Holds one news entry and lets Android pass it between components as a Parcelable, writing and
 * reading its five fields in one fixed order.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.Date;

public class OANewsResModel extends BizResponse implements Parcelable {

  private long newsId;
  private String newsTitle;
  private Date newsCreatedate;
  private String newsEmergency;
  private boolean read;

  /**
   * Reads fields in exactly the order writeToParcel writes them. A -1 timestamp becomes a null
   * date, and any nonzero byte means read.
   */
  protected OANewsResModel(Parcel in) {
    newsId = in.readLong();
    newsTitle = in.readString();
    long tmpNewsCreatedate = in.readLong();
    newsCreatedate = tmpNewsCreatedate == -1 ? null : new Date(tmpNewsCreatedate);
    newsEmergency = in.readString();
    read = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(newsId);
    dest.writeString(newsTitle);
    // A null date is written as -1. A real date whose time is -1 ms, one millisecond before the
    // epoch, also reads back as null.
    dest.writeLong(newsCreatedate != null ? newsCreatedate.getTime() : -1L);
    dest.writeString(newsEmergency);
    dest.writeByte((byte) (read ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by the name CREATOR to rebuild single instances and arrays from a
   * Parcel.
   */
  public static final Creator<OANewsResModel> CREATOR = new Creator<OANewsResModel>() {
    @Override
    public OANewsResModel createFromParcel(Parcel in) {
      return new OANewsResModel(in);
    }

    @Override
    public OANewsResModel[] newArray(int size) {
      return new OANewsResModel[size];
    }
  };

  /**
   * True only on an exact match with the literal; a null newsEmergency gives false.
   */
  public boolean isEmergency() {
    return TextUtils.equals(newsEmergency, "紧急");
  }

  /**
   * No-arg constructor for building instances outside a Parcel.
   */
  public OANewsResModel() {
  }

  public long getNewsId() {
    return newsId;
  }

  public void setNewsId(long newsId) {
    this.newsId = newsId;
  }

  public String getNewsTitle() {
    return newsTitle;
  }

  public void setNewsTitle(String newsTitle) {
    this.newsTitle = newsTitle;
  }

  public Date getNewsCreateDate() {
    return newsCreatedate;
  }

  public void setNewsCreateDate(Date newsCreatedate) {
    this.newsCreatedate = newsCreatedate;
  }

  public String getNewsEmergency() {
    return newsEmergency;
  }

  public void setNewsEmergency(String newsEmergency) {
    this.newsEmergency = newsEmergency;
  }

  public boolean isRead() {
    return read;
  }

  public void setRead(boolean read) {
    this.read = read;
  }
}
