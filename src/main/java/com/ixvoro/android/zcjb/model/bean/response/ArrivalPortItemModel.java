/*
 * Row model with a site, time-window strings, a batch and a count, which Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back by position, not by name; CREATOR is what Android calls to
 * rebuild an instance.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrivalPortItemModel implements Parcelable {
    public long siteId;
    public String siteName;
    public String arriveEndTime;
    public String dispBatch;
    public String scanStartTime;
    public String scanEndTime;
    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field has to be written here and read at the same position in the Parcel constructor,
     * or every value after it shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.siteId);
        dest.writeString(this.siteName);
        dest.writeString(this.arriveEndTime);
        dest.writeString(this.dispBatch);
        dest.writeString(this.scanStartTime);
        dest.writeString(this.scanEndTime);
        dest.writeInt(this.count);
    }

    public ArrivalPortItemModel() {
    }

    protected ArrivalPortItemModel(Parcel in) {
        this.siteId = in.readLong();
        this.siteName = in.readString();
        this.arriveEndTime = in.readString();
        this.dispBatch = in.readString();
        this.scanStartTime = in.readString();
        this.scanEndTime = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<ArrivalPortItemModel> CREATOR = new Parcelable.Creator<ArrivalPortItemModel>() {
        @Override
        public ArrivalPortItemModel createFromParcel(Parcel source) {
            return new ArrivalPortItemModel(source);
        }

        @Override
        public ArrivalPortItemModel[] newArray(int size) {
            return new ArrivalPortItemModel[size];
        }
    };
}
