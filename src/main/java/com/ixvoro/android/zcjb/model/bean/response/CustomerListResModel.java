/*
 * Response holding a list of customer records, each a Parcelable so Android can pass it between
 * components. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, since a Parcel is read by position. The phone array goes out as a length prefix, followed
 * by the array itself only when it is non-empty.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvoro.android.zcjb.model.bean.BizResponse;

import java.util.List;

public class CustomerListResModel extends BizResponse{
    public List<CustomerResModel> data;
    public static class CustomerResModel implements Parcelable {
        public long id;
        public String cusName;
        public String cusCode;
        public String cusPhone;
        public String cusAddress;
        public String cusOperationEmployeeName;
        public String contactPerson;
        public String wxPhoneAuthStatus;
        /**
         * Starts null; a null array and an empty array both travel through a Parcel as a count of
         * 0 and come back as null, so an empty array is not preserved.
         */
        public String [] cusPhoneList = null;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.cusName);
            dest.writeString(this.cusCode);
            dest.writeString(this.cusPhone);
            dest.writeString(this.cusAddress);
            dest.writeString(this.cusOperationEmployeeName);
            dest.writeString(this.contactPerson);
            dest.writeString(this.wxPhoneAuthStatus);
            // Writing only 0 and skipping writeStringArray tells the reader no array follows; a
            // 2-element array instead writes 2 and then the array.
            if (this.cusPhoneList == null || this.cusPhoneList.length == 0) {
                dest.writeInt(0);
            } else {
                dest.writeInt(this.cusPhoneList.length);
                dest.writeStringArray(this.cusPhoneList);
            }
        }

        public CustomerResModel() {
        }

        protected CustomerResModel(Parcel in) {
            this.id = in.readLong();
            this.cusName = in.readString();
            this.cusCode = in.readString();
            this.cusPhone = in.readString();
            this.cusAddress = in.readString();
            this.cusOperationEmployeeName = in.readString();
            this.contactPerson = in.readString();
            this.wxPhoneAuthStatus = in.readString();
            // The count written above decides whether an array follows; with a count of 3, a
            // 3-slot array is allocated and then filled by readStringArray, which needs the length
            // to match what was written.
            int cusPhoneListSize = in.readInt();
            if (cusPhoneListSize > 0) {
                this.cusPhoneList = new String[cusPhoneListSize];
                in.readStringArray(this.cusPhoneList);
            }
        }

        public static final Creator<CustomerResModel> CREATOR = new Creator<CustomerResModel>() {
            @Override
            public CustomerResModel createFromParcel(Parcel source) {
                return new CustomerResModel(source);
            }

            @Override
            public CustomerResModel[] newArray(int size) {
                return new CustomerResModel[size];
            }
        };
    }
}
