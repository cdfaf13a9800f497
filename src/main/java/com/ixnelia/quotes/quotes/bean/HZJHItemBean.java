package com.ixnelia.quotes.quotes.bean;

import java.util.List;

/**
 * One index's bull/bear (CBBC) distribution as the market socket's NXZ file holds it: the index
 * close and, per call-level range [_Min, _Max], the number of outstanding certificates (_Paper).
 */
public class HZJHItemBean {
    private double HSI_Close;
    private List<CharDatasBean> Char_Datas;

    public double getHSI_Close() {
        return HSI_Close;
    }

    public List<CharDatasBean> getChar_Datas() {
        return Char_Datas;
    }

    public static class CharDatasBean {
        private int _Min;
        private int _Max;
        private double _Paper;

        public int get_Min() {
            return _Min;
        }

        public int get_Max() {
            return _Max;
        }

        public double get_Paper() {
            return _Paper;
        }
    }
}
