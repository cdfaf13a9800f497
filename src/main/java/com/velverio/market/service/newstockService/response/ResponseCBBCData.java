package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseCBBCData extends BaseResponseBean {
    public DataBean data;
    public String IndexPrvClose;
    public String LastDate;
    public String MaxNewNZS;
    public String MaxNewXZS;
    public String N_High;
    public String N_Low;
    public String ResponseCBBCInfo;
    public String SecMaxHighNZS;
    public String SecMaxHighXZS;
    public String stext;
    public String TotalNZS;
    public String TotalXZS;
    public String X_High;
    public String X_Low;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public String getMaxNewNZS() {
        return MaxNewNZS;
    }

    public void setMaxNewNZS(String MaxNewNZS) {
        this.MaxNewNZS = MaxNewNZS;
    }

    public String getMaxNewXZS() {
        return MaxNewXZS;
    }

    public void setMaxNewXZS(String MaxNewXZS) {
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

    public static class DataBean {
        public String backgroud_color_wide;
        public String commen_scale_text_wide;
        public String isniu;
        public String jl;
        public String lp;
        public String lp_divider;
        public String lpchansparantview;
        public String lpNIndexRange;
        public String min;
        public String N_INCREMENTAL;
        public String N_JH;
        public String N_ZS;
        public String NiuXiongFragmentScrollingEvent;
        public String start_scale_text_wide;
        public String X_INCREMENTAL;
        public String X_JH;
        public String X_ZS;

        public DataBean() {
        }

        public String getBackgroud_color_wide() {
            return backgroud_color_wide;
        }

        public void setBackgroud_color_wide(String backgroud_color_wide) {
            this.backgroud_color_wide = backgroud_color_wide;
        }

        public String getCommen_scale_text_wide() {
            return commen_scale_text_wide;
        }

        public void setCommen_scale_text_wide(String commen_scale_text_wide) {
            this.commen_scale_text_wide = commen_scale_text_wide;
        }

        public String getIsniu() {
            return isniu;
        }

        public void setIsniu(String isniu) {
            this.isniu = isniu;
        }

        public String getJl() {
            return jl;
        }

        public void setJl(String jl) {
            this.jl = jl;
        }

        public String getLp() {
            return lp;
        }

        public void setLp(String lp) {
            this.lp = lp;
        }

        public String getLp_divider() {
            return lp_divider;
        }

        public void setLp_divider(String lp_divider) {
            this.lp_divider = lp_divider;
        }

        public String getLpchansparantview() {
            return lpchansparantview;
        }

        public void setLpchansparantview(String lpchansparantview) {
            this.lpchansparantview = lpchansparantview;
        }

        public String getLpNIndexRange() {
            return lpNIndexRange;
        }

        public void setLpNIndexRange(String lpNIndexRange) {
            this.lpNIndexRange = lpNIndexRange;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getN_INCREMENTAL() {
            return N_INCREMENTAL;
        }

        public void setN_INCREMENTAL(String N_INCREMENTAL) {
            this.N_INCREMENTAL = N_INCREMENTAL;
        }

        public String getN_JH() {
            return N_JH;
        }

        public void setN_JH(String N_JH) {
            this.N_JH = N_JH;
        }

        public String getN_ZS() {
            return N_ZS;
        }

        public void setN_ZS(String N_ZS) {
            this.N_ZS = N_ZS;
        }

        public String getNiuXiongFragmentScrollingEvent() {
            return NiuXiongFragmentScrollingEvent;
        }

        public void setNiuXiongFragmentScrollingEvent(String NiuXiongFragmentScrollingEvent) {
            this.NiuXiongFragmentScrollingEvent = NiuXiongFragmentScrollingEvent;
        }

        public String getStart_scale_text_wide() {
            return start_scale_text_wide;
        }

        public void setStart_scale_text_wide(String start_scale_text_wide) {
            this.start_scale_text_wide = start_scale_text_wide;
        }

        public String getX_INCREMENTAL() {
            return X_INCREMENTAL;
        }

        public void setX_INCREMENTAL(String X_INCREMENTAL) {
            this.X_INCREMENTAL = X_INCREMENTAL;
        }

        public String getX_JH() {
            return X_JH;
        }

        public void setX_JH(String X_JH) {
            this.X_JH = X_JH;
        }

        public String getX_ZS() {
            return X_ZS;
        }

        public void setX_ZS(String X_ZS) {
            this.X_ZS = X_ZS;
        }
    }
}
