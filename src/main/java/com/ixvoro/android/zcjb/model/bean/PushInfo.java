/*
 * Parcelable holder for a push message: a creation time, page, title, subtitle and a nested
 * PushParams. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * write and read the fields in the same order. CREATOR rebuilds each instance through that
 * constructor.
 */
package com.ixvoro.android.zcjb.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushInfo implements Parcelable {

    public long createTime;
    public String page;
    public String subTitle;
    public String title;
    public PushParams content;

    public PushInfo() {}

    protected PushInfo(Parcel in) {
        createTime = in.readLong();
        page = in.readString();
        title = in.readString();
        subTitle = in.readString();
        content = in.readParcelable(PushParams.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is time, page, title, subTitle, content, not the order the fields are declared
        // in. The constructor reads in this same order, and both must change together.
        dest.writeLong(createTime);
        dest.writeString(page);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeParcelable(content, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
