/*
 * Site entry that can be passed between screens; the login screen sends a list of them to the site
 * list in an ArrayList extra. writeToParcel and the Parcel constructor must keep the same field
 * order, because a parcel is read back by position. isChecked is never written, so every
 * unparceled copy has it set to false.
 */
package com.test.sdklibrary.net.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteItem implements Parcelable {

    public boolean isChecked;

    public String ownerSiteName;

    public String employeeCode;

    public long id;

    public String primaryKey;

    public String nickName;

    protected SiteItem(Parcel in) {
        ownerSiteName = in.readString();
        employeeCode = in.readString();
        id = in.readLong();
        primaryKey = in.readString();
        nickName = in.readString();
    }

    public SiteItem() {
    }

    public static final Creator<SiteItem> CREATOR = new Creator<SiteItem>() {
        @Override
        public SiteItem createFromParcel(Parcel in) {
            return new SiteItem(in);
        }

        @Override
        public SiteItem[] newArray(int size) {
            return new SiteItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerSiteName);
        dest.writeString(employeeCode);
        dest.writeLong(id);
        dest.writeString(primaryKey);
        dest.writeString(nickName);
    }
}
