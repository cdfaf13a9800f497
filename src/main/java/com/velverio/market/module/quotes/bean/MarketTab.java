package com.velverio.market.module.quotes.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One market tab: market code and its shown name. Parcelable: the market tab hands its tabs to
 * the order screen (MarketsSortActivity) in an Intent.
 */
public class MarketTab implements Parcelable {
    public String marketCode;
    public String marketName;

    public MarketTab(String marketCode, String marketName) {
        this.marketCode = marketCode;
        this.marketName = marketName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marketCode);
        dest.writeString(marketName);
    }

    public static final Creator<MarketTab> CREATOR = new Creator<MarketTab>() {
        @Override
        public MarketTab createFromParcel(Parcel in) {
            return new MarketTab(in.readString(), in.readString());
        }

        @Override
        public MarketTab[] newArray(int size) {
            return new MarketTab[size];
        }
    };
}
