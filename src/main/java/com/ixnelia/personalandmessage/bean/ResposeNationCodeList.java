package com.ixnelia.personalandmessage.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The countries and regions with their dialling codes (/jybapp/Config/NationCodeList).
 */
public class ResposeNationCodeList extends BaseResponseBean {

    public List<DataBean> data;

    /** One country or region; currentF and isShowCurrentF are set by the list for its index. */
    public static class DataBean {
        /** Dialling code without "+", e.g. "852". */
        public String nationCode;
        public String nameEn;
        public String nameCn;
        public String nameTc;
        public String pinyin;
        public String nameShort;
        /** The index letter of the row's group. */
        public String currentF;
        /** Whether the row starts its letter group (shows the letter header). */
        public boolean isShowCurrentF;
    }
}
