/*
 * Holds the data for lists of OL_Unit records: m_units and m_allUnitsArr, further unit lists keyed
 * by string in m_moreUnitsDic, the TradeSession list m_tses, two lists of date strings and the
 * average-price inputs in avgPriceBean. The class has no logic, so callers fill and read the
 * public fields directly.
 */
package com.evdevan.comm.service.reportService.stockdata;

import java.util.Vector;
import java.util.HashMap;
import java.util.Map;

public class OL_Data {
    /**
     * Every reference field starts as an empty object rather than null, so readers can iterate or
     * read it before anything is loaded; the int fields start at 0.
     */
    public AvgPriceBean avgPriceBean = new AvgPriceBean();
    public Vector<String> dateArr = new Vector<>();
    public Vector<String> dateAllArr = new Vector<>();
    public int m_date;
    public int m_grey;
    public TradeSession m_greySession = new TradeSession();
    public Map<String, Vector<OL_Unit>> m_moreUnitsDic = new HashMap<>();
    public Vector<TradeSession> m_tses = new Vector<>();
    public Vector<OL_Unit> m_units = new Vector<>();
    public Vector<OL_Unit> m_allUnitsArr = new Vector<>();
    public int tklastpos;

    /** Volume-weighted average price inputs of the day. */
    public static class AvgPriceBean {
        private double cje;
        private double cjl;
        private double zsljj;
        private double zsljs;

        public double getCje() {
            return cje;
        }

        public void setCje(double cje) {
            this.cje = cje;
        }

        public double getCjl() {
            return cjl;
        }

        public void setCjl(double cjl) {
            this.cjl = cjl;
        }

        public double getZsljj() {
            return zsljj;
        }

        public void setZsljj(double zsljj) {
            this.zsljj = zsljj;
        }

        public double getZsljs() {
            return zsljs;
        }

        public void setZsljs(double zsljs) {
            this.zsljs = zsljs;
        }
    }
}
