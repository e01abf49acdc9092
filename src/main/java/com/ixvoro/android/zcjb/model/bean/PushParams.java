/*
 * Parcelable pair of strings, otherPageId then pushId, carried inside PushInfo's content field.
 * The Parcel constructor reads them in the order writeToParcel writes them; swapping one side
 * alone would mix up the two ids without any error.
 */
package com.ixvoro.android.zcjb.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushParams implements Parcelable {

    public String otherPageId;
    public String pushId;

    public PushParams() {}

    protected PushParams(Parcel in) {
        otherPageId = in.readString();
        pushId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otherPageId);
        dest.writeString(pushId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushParams> CREATOR = new Creator<PushParams>() {
        @Override
        public PushParams createFromParcel(Parcel in) {
            return new PushParams(in);
        }

        @Override
        public PushParams[] newArray(int size) {
            return new PushParams[size];
        }
    };
}
