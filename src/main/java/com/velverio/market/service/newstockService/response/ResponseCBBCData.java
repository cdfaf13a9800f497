/*
 * Extends BaseResponseBean with a list of DataBean bands plus summary values: a previous close, a
 * date, highs and lows, totals, peaks, a text, and a String named ResponseCBBCInfo. Most summary
 * values are Strings; only MaxNewNZS and MaxNewXZS are doubles, so the rest need parsing before
 * any arithmetic. Every N_ or NZS value has an X_ or XZS partner of the same type. Each DataBean
 * holds both sides' numbers for one band, an isniu flag, and Android layout params marked
 * transient so that Java serialization skips them.
 */
package com.velverio.market.service.newstockService.response;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * The CBBC distribution chart's data (HSCBBCDrawView), as CbbcPresenter builds it from a
 * ResponseCBBCInfo: the bear then bull price bands (data; each band's range jl, its lower price
 * min, bull or bear, outstanding N_JH/X_JH, count N_ZS/X_ZS and its change), the index's previous
 * close, the day and the peaks. Numeric fields typed as the presenter fills them. The layout
 * params (lp*, *_wide) are what NiuXionFragment computes for a band's row; they are not data.
 */
public class ResponseCBBCData extends BaseResponseBean {
    /**
     * Bands are kept in the order received. getData hands back this list itself, so edits made
     * through it change the bean.
     */
    public java.util.ArrayList<DataBean> data;
    public String IndexPrvClose;
    public String LastDate;
    /**
     * Among the summary values only this pair is double. A fresh bean holds 0.0 in each until
     * filled.
     */
    public double MaxNewNZS;
    public double MaxNewXZS;
    /**
     * The highs and lows on each side are Strings, so comparing them needs parsing first; as text,
     * "10" sorts before "9".
     */
    public String N_High;
    public String N_Low;
    /**
     * ResponseCBBCInfo is a plain String field, so it holds text, not a nested object.
     */
    public String ResponseCBBCInfo;
    public String SecMaxHighNZS;
    public String SecMaxHighXZS;
    public String stext;
    /**
     * The totals are Strings, while the per-band N_ZS and X_ZS are doubles. Summing bands and
     * checking the result against a total therefore needs TotalNZS or TotalXZS parsed first.
     */
    public String TotalNZS;
    public String TotalXZS;
    public String X_High;
    public String X_Low;

    public java.util.ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(java.util.ArrayList<DataBean> data) {
        this.data = data;
    }

    public String getIndexPrvClose() {
        return IndexPrvClose;
    }

    public void setIndexPrvClose(String IndexPrvClose) {
        this.IndexPrvClose = IndexPrvClose;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String LastDate) {
        this.LastDate = LastDate;
    }

    public double getMaxNewNZS() {
        return MaxNewNZS;
    }

    public void setMaxNewNZS(double MaxNewNZS) {
        this.MaxNewNZS = MaxNewNZS;
    }

    public double getMaxNewXZS() {
        return MaxNewXZS;
    }

    public void setMaxNewXZS(double MaxNewXZS) {
        this.MaxNewXZS = MaxNewXZS;
    }

    public String getN_High() {
        return N_High;
    }

    public void setN_High(String N_High) {
        this.N_High = N_High;
    }

    public String getN_Low() {
        return N_Low;
    }

    public void setN_Low(String N_Low) {
        this.N_Low = N_Low;
    }

    public String getResponseCBBCInfo() {
        return ResponseCBBCInfo;
    }

    public void setResponseCBBCInfo(String ResponseCBBCInfo) {
        this.ResponseCBBCInfo = ResponseCBBCInfo;
    }

    public String getSecMaxHighNZS() {
        return SecMaxHighNZS;
    }

    public void setSecMaxHighNZS(String SecMaxHighNZS) {
        this.SecMaxHighNZS = SecMaxHighNZS;
    }

    public String getSecMaxHighXZS() {
        return SecMaxHighXZS;
    }

    public void setSecMaxHighXZS(String SecMaxHighXZS) {
        this.SecMaxHighXZS = SecMaxHighXZS;
    }

    public String getStext() {
        return stext;
    }

    public void setStext(String stext) {
        this.stext = stext;
    }

    public String getTotalNZS() {
        return TotalNZS;
    }

    public void setTotalNZS(String TotalNZS) {
        this.TotalNZS = TotalNZS;
    }

    public String getTotalXZS() {
        return TotalXZS;
    }

    public void setTotalXZS(String TotalXZS) {
        this.TotalXZS = TotalXZS;
    }

    public String getX_High() {
        return X_High;
    }

    public void setX_High(String X_High) {
        this.X_High = X_High;
    }

    public String getX_Low() {
        return X_Low;
    }

    public void setX_Low(String X_Low) {
        this.X_Low = X_Low;
    }

    /**
     * One band. Nine fields carry values: isniu, jl, min, and the N_ and X_ triples. The other
     * seven are transient Android layout params, so Java serialization skips them and they read
     * back null after deserialization until set again.
     */
    public static class DataBean {
        public transient ViewGroup.LayoutParams backgroud_color_wide;
        public transient ViewGroup.LayoutParams commen_scale_text_wide;
        /**
         * A fresh DataBean has isniu false, min 0 and every double 0.0, so a band the filler
         * missed reads as zero rather than as absent.
         */
        public boolean isniu;
        public String jl;
        public transient ViewGroup.LayoutParams lp;
        /**
         * lp_divider alone is a LinearLayout.LayoutParams, which adds margins, gravity and weight
         * to the plain width and height carried by the other ViewGroup.LayoutParams fields.
         */
        public transient LinearLayout.LayoutParams lp_divider;
        public transient ViewGroup.LayoutParams lpchansparantview;
        public transient ViewGroup.LayoutParams lpNIndexRange;
        /**
         * min is a long while jl stays a String, so min cannot hold a fraction: 12.5 would have to
         * become 12 or 13 before it is stored here.
         */
        public long min;
        /**
         * N_INCREMENTAL and X_INCREMENTAL are ints, while the JH and ZS values beside them are
         * doubles.
         */
        public int N_INCREMENTAL;
        public double N_JH;
        public double N_ZS;
        public transient ViewGroup.LayoutParams start_scale_text_wide;
        public int X_INCREMENTAL;
        public double X_JH;
        public double X_ZS;

        public DataBean() {
        }

        public ViewGroup.LayoutParams getBackgroud_color_wide() {
            return backgroud_color_wide;
        }

        public void setBackgroud_color_wide(ViewGroup.LayoutParams backgroud_color_wide) {
            this.backgroud_color_wide = backgroud_color_wide;
        }

        public ViewGroup.LayoutParams getCommen_scale_text_wide() {
            return commen_scale_text_wide;
        }

        public void setCommen_scale_text_wide(ViewGroup.LayoutParams commen_scale_text_wide) {
            this.commen_scale_text_wide = commen_scale_text_wide;
        }

        public boolean getIsniu() {
            return isniu;
        }

        public void setIsniu(boolean isniu) {
            this.isniu = isniu;
        }

        public String getJl() {
            return jl;
        }

        public void setJl(String jl) {
            this.jl = jl;
        }

        public ViewGroup.LayoutParams getLp() {
            return lp;
        }

        public void setLp(ViewGroup.LayoutParams lp) {
            this.lp = lp;
        }

        public LinearLayout.LayoutParams getLp_divider() {
            return lp_divider;
        }

        public void setLp_divider(LinearLayout.LayoutParams lp_divider) {
            this.lp_divider = lp_divider;
        }

        public ViewGroup.LayoutParams getLpchansparantview() {
            return lpchansparantview;
        }

        public void setLpchansparantview(ViewGroup.LayoutParams lpchansparantview) {
            this.lpchansparantview = lpchansparantview;
        }

        public ViewGroup.LayoutParams getLpNIndexRange() {
            return lpNIndexRange;
        }

        public void setLpNIndexRange(ViewGroup.LayoutParams lpNIndexRange) {
            this.lpNIndexRange = lpNIndexRange;
        }

        public long getMin() {
            return min;
        }

        public void setMin(long min) {
            this.min = min;
        }

        public int getN_INCREMENTAL() {
            return N_INCREMENTAL;
        }

        public void setN_INCREMENTAL(int N_INCREMENTAL) {
            this.N_INCREMENTAL = N_INCREMENTAL;
        }

        public double getN_JH() {
            return N_JH;
        }

        public void setN_JH(double N_JH) {
            this.N_JH = N_JH;
        }

        public double getN_ZS() {
            return N_ZS;
        }

        public void setN_ZS(double N_ZS) {
            this.N_ZS = N_ZS;
        }



        public ViewGroup.LayoutParams getStart_scale_text_wide() {
            return start_scale_text_wide;
        }

        public void setStart_scale_text_wide(ViewGroup.LayoutParams start_scale_text_wide) {
            this.start_scale_text_wide = start_scale_text_wide;
        }

        public int getX_INCREMENTAL() {
            return X_INCREMENTAL;
        }

        public void setX_INCREMENTAL(int X_INCREMENTAL) {
            this.X_INCREMENTAL = X_INCREMENTAL;
        }

        public double getX_JH() {
            return X_JH;
        }

        public void setX_JH(double X_JH) {
            this.X_JH = X_JH;
        }

        public double getX_ZS() {
            return X_ZS;
        }

        public void setX_ZS(double X_ZS) {
            this.X_ZS = X_ZS;
        }
    }
}
