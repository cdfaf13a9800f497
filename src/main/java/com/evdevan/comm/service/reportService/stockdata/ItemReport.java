package com.evdevan.comm.service.reportService.stockdata;

import java.io.Serializable;

/**
 * Live quote of one security as the quote sockets deliver it: prices, volumes, ten levels of
 * bid/ask, and the static and derived figures the detail pages show.
 */
public class ItemReport implements Serializable {
    public int accuracy;
    public String ahCode;
    public String ahName;
    public String codehk;
    public String codermb;
    public float dt;
    public String dwjz;
    public String exchangetype;
    public String futuAnpanStockCode;
    public String futuAnpanStockName;
    public String fyzb;
    public String gx;
    public String gxttm;
    public float hkdcny;
    public String hkfutureCode;
    public String hkfutureName;
    public String hkus_Code;
    /** The HK/US (ADR) pair's share ratio: HK shares (ratehk) per US shares (rateus). */
    public float hkus_Ratehk;
    public float hkus_Rateus;
    /** The A/H (or dual-counter) premium of this report over the other counter, in percent (the stock page's linked-counter row). */
    public float premium_h;
    /** For a US option: its expiry date, sent with it when it is added to the watch list. */
    public String optionExpirationTime;
    public String huiliAnpanStockCode;
    public String huiliOTCStockCode;
    public String huiliOTCStockName;
    public float implvol;
    public float jhlb;
    public java.util.ArrayList<JybIndexListBean> jybindexlist;
    public String jyhb;
    public String jzcsy;
    public float kcPanHouCJE;
    public float kcPanHouCJL;
    public int kcPanHouStatus;
    public float limited_price_down;
    public float limited_price_up;
    public String listhotbrokerno;
    public String ltgb;
    public float m_bs;
    public int[] m_buyBrokersCount = new int[10];
    public float[] m_buyPrice = new float[10];
    public int[] m_buyVol = new int[10];
    public float m_chg;
    public float m_chgPer;
    public int m_cpp;
    public int m_csz;
    public int m_cxd;
    public int m_date;
    public float m_dcz;
    public String m_dq;
    public String m_freeText;
    public float m_ggbl;
    public int m_gk;
    public float m_h52;
    public int m_hgt;
    public float m_high;
    public float m_hsl;
    public double m_jhl;
    public float m_jhlb;
    public int m_jhlx;
    public float m_l52;
    public float m_lb;
    public int m_lot;
    public float m_low;
    public float m_lp;
    public double m_ltz;
    public float m_mgsy;
    public float m_nominal;
    public String m_nz;
    public float m_open;
    public float m_prevclose;
    public float m_rkgs;
    public int m_rzrq;
    public int[] m_sellBrokersCount = new int[10];
    public float[] m_sellPrice = new float[10];
    public int[] m_sellVol = new int[10];
    public int m_sgt;
    public float m_shakePer;
    public float m_shares;
    public float m_shj;
    public float m_ssl;
    public float m_sslttm;
    public int m_time;
    public double m_totalValue;
    public double m_total_turnover;
    public double m_turnover;
    public float m_wp;
    public float m_xsj;
    public double m_hg;
    public double m_hgj;
    public float m_gg;
    public float m_dhd;
    public float m_yj;
    public String m_zbl;
    public String m_zhjyrq;
    public float m_zxl;
    public float m_zxlttm;
    public String mgjzc;
    public String mgsyttm;
    public String ndmgsy;
    public String optionCcl;
    public String optionDate;
    public String optionTime;
    public String shc_msg;
    public String stockCode;
    public String stockName;
    public String streetGoodLinkCode;
    public String streetGoodLinkNameCode;
    public String yaoCaiAnpanStockCode;
    public String yaoCaiAnpanStockName;
    public String yjzr;
    /** 1 when the stock has related warrants (wl), inline warrants (jnz) or CBBCs (nx): the price header then collects its up/down picks. */
    public int yspjnz;
    public int yspnx;
    public int yspwl;
    public String zbdm;
    public String zcgm;
    public String zclb;
    public com.evdevan.comm.bean.RecommdZdfBean zdfBean;
    public String zfxl;
    public String zgb;
    public float zt;
    public String zzcsy;

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    /** For a US option: the code of its underlying stock (the snapshot trend is asked for it). */
    public String usOptionLinkStockCode;
    /** For a US option: its underlying stock's latest price (the stock page sets it on each quote). */
    public float linkCode_nominal;
    /** Index: turnover-weighted average price (zsljj) and average volume price (zsljs) of the day. */
    public double zsljj;
    public double zsljs;
}
