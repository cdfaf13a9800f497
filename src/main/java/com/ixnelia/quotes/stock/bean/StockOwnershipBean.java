package com.ixnelia.quotes.stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the ownership concentration chart, as HKAnalysisModel.exeCombineData builds it: the
 * date, the top-5/10/20 holders' shares (in ten thousands: aa, d10, d20), the day's shares traded
 * (bb, in ten thousands), the number of participants (cc), the close (dd) and its change (zdf).
 * A point of the chart (StockOwnershipChartView), handed to the landscape page in its intent.
 */
public class StockOwnershipBean extends StockLineChartBean implements Parcelable {
    public String d10 = "";
    public String d20 = "";
    public String zdf = "";

    public StockOwnershipBean() {
    }

    protected StockOwnershipBean(Parcel in) {
        date = in.readString();
        aa = in.readString();
        bb = in.readString();
        cc = in.readString();
        dd = in.readString();
        d10 = in.readString();
        d20 = in.readString();
        zdf = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(aa);
        dest.writeString(bb);
        dest.writeString(cc);
        dest.writeString(dd);
        dest.writeString(d10);
        dest.writeString(d20);
        dest.writeString(zdf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StockOwnershipBean> CREATOR = new Creator<StockOwnershipBean>() {
        @Override
        public StockOwnershipBean createFromParcel(Parcel in) {
            return new StockOwnershipBean(in);
        }

        @Override
        public StockOwnershipBean[] newArray(int size) {
            return new StockOwnershipBean[size];
        }
    };
}
