package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ad or banner. Parcelable because the app-opening ad travels to the ad page in an intent.
 */
public class BannerInfoBean implements Parcelable {
    // Ad id, reported on click
    public String mId;
    public String picUrl;
    // Inner app opened on click, and its H5 parameters as JSON text
    public String innerAppId;
    public String h5Info;
    // Label shown on the banner, empty for none
    public String label;

    public BannerInfoBean() {
    }

    protected BannerInfoBean(Parcel in) {
        mId = in.readString();
        picUrl = in.readString();
        innerAppId = in.readString();
        h5Info = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(picUrl);
        dest.writeString(innerAppId);
        dest.writeString(h5Info);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerInfoBean> CREATOR = new Creator<BannerInfoBean>() {
        @Override
        public BannerInfoBean createFromParcel(Parcel in) {
            return new BannerInfoBean(in);
        }

        @Override
        public BannerInfoBean[] newArray(int size) {
            return new BannerInfoBean[size];
        }
    };
}
