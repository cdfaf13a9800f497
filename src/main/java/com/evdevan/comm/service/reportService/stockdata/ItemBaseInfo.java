package com.evdevan.comm.service.reportService.stockdata;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Static description of one security: code (with its market prefix), name, market type, previous
 * close and listing facts.
 */
public class ItemBaseInfo implements Serializable, Cloneable, Parcelable {
    public String anpanTrueStockCode;
    /** The dark-pool (grey market) code of the stock's FuTu session, when it has one. */
    public String anpanFuTuStockCode;
    public long bbiTime;
    public float hkdcny;
    public int isFutuAnpan;
    public int m_bbi;
    public String m_itemcode;
    public int m_listingdate;
    public String m_name;
    public float m_prevclose;
    /** Last price, when the opener already knows it (0 when not). */
    public float m_zxj;
    public String m_type;
    public String spreadtype;
    /** Listing state from the static data (sszt; 0 delisted), -1 until known. */
    public int status = -1;
    public float zdf;
    /** Where the page was opened from ("stock_trend", "shzp_rank", ...; empty once used). */
    public String m_pageComeFrom = "";
    public boolean isHKSPACStock;
    public boolean isSHKeChuangBan;
    /** For a US option: the code of its underlying stock. */
    public String optionZGCode;
    /** Change (price minus previous close), when the opener knows it. */
    public float m_chg;

    public ItemBaseInfo() {
    }

    public ItemBaseInfo(String code, String name, String type) {
        this.m_itemcode = code;
        this.m_name = name;
        this.m_type = type;
    }

    /** A stock as a list row opens it: code, name, security type and change in percent. */
    public ItemBaseInfo(String code, String name, String type, double zdf) {
        this.m_itemcode = code;
        this.m_name = name;
        this.m_type = type;
        this.zdf = (float) zdf;
    }

    /** The same from a row's float change (the Kotlin callers pass the rank rows' m_zdf). */
    public ItemBaseInfo(String code, String name, String type, float zdf) {
        this(code, name, type, (double) zdf);
    }

    @Override
    public ItemBaseInfo clone() {
        try {
            return (ItemBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected ItemBaseInfo(Parcel in) {
        anpanTrueStockCode = in.readString();
        anpanFuTuStockCode = in.readString();
        bbiTime = in.readLong();
        hkdcny = in.readFloat();
        isFutuAnpan = in.readInt();
        m_bbi = in.readInt();
        m_itemcode = in.readString();
        m_listingdate = in.readInt();
        m_name = in.readString();
        m_prevclose = in.readFloat();
        m_zxj = in.readFloat();
        m_type = in.readString();
        spreadtype = in.readString();
        status = in.readInt();
        zdf = in.readFloat();
        m_pageComeFrom = in.readString();
        isHKSPACStock = in.readByte() != 0;
        isSHKeChuangBan = in.readByte() != 0;
        optionZGCode = in.readString();
        m_chg = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anpanTrueStockCode);
        dest.writeString(anpanFuTuStockCode);
        dest.writeLong(bbiTime);
        dest.writeFloat(hkdcny);
        dest.writeInt(isFutuAnpan);
        dest.writeInt(m_bbi);
        dest.writeString(m_itemcode);
        dest.writeInt(m_listingdate);
        dest.writeString(m_name);
        dest.writeFloat(m_prevclose);
        dest.writeFloat(m_zxj);
        dest.writeString(m_type);
        dest.writeString(spreadtype);
        dest.writeInt(status);
        dest.writeFloat(zdf);
        dest.writeString(m_pageComeFrom);
        dest.writeByte((byte) (isHKSPACStock ? 1 : 0));
        dest.writeByte((byte) (isSHKeChuangBan ? 1 : 0));
        dest.writeString(optionZGCode);
        dest.writeFloat(m_chg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemBaseInfo> CREATOR = new Creator<ItemBaseInfo>() {
        @Override
        public ItemBaseInfo createFromParcel(Parcel in) {
            return new ItemBaseInfo(in);
        }

        @Override
        public ItemBaseInfo[] newArray(int size) {
            return new ItemBaseInfo[size];
        }
    };
}
