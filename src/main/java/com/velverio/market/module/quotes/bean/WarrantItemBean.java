/*
 * Holds one warrant quote row in mutable fields, filled by chained setters that return the
 * instance and read back by plain getters. Sort order comes from two static fields of
 * MarketSpreadCache: stockIndexH picks the column and stockIndexG picks the direction. These
 * differ from the fields JNZDataItemBean reads, so the two kinds of list can keep separate sort
 * settings. Both statics must stay fixed for the whole of a sort, because each comparison reads
 * them again. clone produces a field-by-field copy of a row.
 */
package com.velverio.market.module.quotes.bean;

import unnamed.MarketSpreadCache;

/**
 * Ordering looks at one chosen column only, so rows with different codes can tie; equals is not
 * overridden, so compareTo is not consistent with equals.
 */
public class WarrantItemBean implements Comparable<WarrantItemBean>, Cloneable {

    /**
     * The three String fields and m_CallPutType are never compared; every other private numeric
     * field maps to a sort column.
     */
    private String m_Issue;
    private String m_ItemCode;
    private String m_ItemName;
    private float m_Nominal;
    private float m_Chg;
    private float m_ChgPer;
    private float m_ImplVol;//隐含波动率
    private float m_ConvRatio;
    private float m_Delta;
    private float m_EffGearRatio;//实际杠杆比率
    private float m_PremiumPerc;//溢价
    private float m_ShrInMarkPerc;//街货占比
    private float m_Turnover;//成交额
    private float m_Shares;//成交量
    private int m_ExpiryDate;
    private float m_Strike;
    private float m_BreakEven;//盈亏平衡点
    private int m_CallPutType;
    /**
     * The public fields can be assigned directly, bypassing the setters. limitUpPrice and
     * limitDownPrice have no accessors and no sort column in this class.
     */
    public int m_marketTime;

    public float m_zf;
    //涨停价
    public float limitUpPrice;
    //跌停价
    public float limitDownPrice;

    // Difference on the column currently selected for sorting
    private float getCompareValue(WarrantItemBean itemBean){
        // Codes 1 to 16 select one field each. Unlike JNZDataItemBean, code 7 sorts by strike and
        // code 13 by break-even, so the same code can mean a different column in the two beans.
        // Any other code returns 0.
        switch (MarketSpreadCache.stockIndexH){
            case 1:
                return this.m_Nominal - itemBean.getM_Nominal();
            case 2:
                return this.m_ChgPer - itemBean.getM_ChgPer();
            case 3:
                return this.m_Turnover - itemBean.getM_Turnover();
            case 4:
                return this.m_Shares - itemBean.getM_Shares();
            case 5:
                return this.m_Chg - itemBean.getM_Chg();
            case 6:
                return this.m_zf - itemBean.getM_zf();
            case 7:
                return this.m_Strike - itemBean.getM_Strike();
            case 8:
                return this.m_ShrInMarkPerc - itemBean.getM_ShrInMarkPerc();
            case 9:
                return this.m_PremiumPerc - itemBean.getM_PremiumPerc();
            case 10:
                return this.m_Delta - itemBean.getM_Delta();
            case 11:
                return this.m_ImplVol - itemBean.getM_ImplVol();
            case 12:
                return this.m_EffGearRatio - itemBean.getM_EffGearRatio();
            case 13:
                return this.m_BreakEven - itemBean.getM_BreakEven();
            case 14:
                return this.m_ConvRatio - itemBean.getM_ConvRatio();
            case 15:
                // The int subtraction happens before widening to float, and only its sign matters
                // downstream.
                return this.m_marketTime - itemBean.getM_marketTime();
            case 16:
                return this.m_ExpiryDate - itemBean.getM_ExpiryDate();
            default:
                // An unrecognised column code makes all rows tie, so a stable sort keeps their
                // current order.
                return 0;
        }
    }

    // Sort direction: 1 ascending, -1 descending, 0 unsorted
    @Override
    public int compareTo(WarrantItemBean itemBean) {
        // Direction 0 short-circuits before any field is read, making every pair equal.
        if (MarketSpreadCache.stockIndexG == 0){
            return 0;
        }

        // Only the sign is kept, so a fractional gap like 0.02 between two deltas still orders the
        // rows, and a NaN gap leaves ret at 0.
        float mChg = getCompareValue(itemBean);
        int ret = 0;
        if (mChg > 0){
            ret = 1;
        }else if(mChg < 0){
            ret = -1;
        }
        // Example: stockIndexH 7, stockIndexG 1, strikes 10.0 and 12.5. The difference is -2.5 and
        // ret is -1, returned unchanged, so lower strikes come first.
        if (MarketSpreadCache.stockIndexG == 1 ){
            return ret;
        }else if (MarketSpreadCache.stockIndexG == -1){
            return ret * (-1);
        }else {
            // Any direction code besides 1 and -1 is treated like 0.
            return 0;
        }
    }

    /**
     * The copy is shallow, but the fields are primitives or immutable Strings, so changing the
     * copy's fields through setters does not affect the source row. Implementing Cloneable keeps
     * super.clone from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Getters hand back the stored values with no conversion.
     */
    public float getM_BreakEven() {
        return m_BreakEven;
    }

    public int getM_CallPutType() {
        return m_CallPutType;
    }

    public float getM_Chg() {
        return m_Chg;
    }

    public float getM_ChgPer() {
        return m_ChgPer;
    }

    public float getM_ConvRatio() {
        return m_ConvRatio;
    }

    public float getM_Delta() {
        return m_Delta;
    }

    public float getM_EffGearRatio() {
        return m_EffGearRatio;
    }

    public int getM_ExpiryDate() {
        return m_ExpiryDate;
    }

    public float getM_ImplVol() {
        return m_ImplVol;
    }

    public String getM_Issue() {
        return m_Issue;
    }

    public String getM_ItemCode() {
        return m_ItemCode;
    }

    public String getM_ItemName() {
        return m_ItemName;
    }

    public float getM_Nominal() {
        return m_Nominal;
    }

    public float getM_PremiumPerc() {
        return m_PremiumPerc;
    }

    public float getM_Shares() {
        return m_Shares;
    }

    public float getM_ShrInMarkPerc() {
        return m_ShrInMarkPerc;
    }

    public float getM_Strike() {
        return m_Strike;
    }

    public float getM_Turnover() {
        return m_Turnover;
    }

    public int getM_marketTime() {
        return m_marketTime;
    }

    public float getM_zf() {
        return m_zf;
    }

    /**
     * Setters store values unchecked and return this, so construction can chain as new
     * WarrantItemBean().setM_ItemCode(code).setM_Strike(12.5f).
     */
    public WarrantItemBean setM_BreakEven(float m_BreakEven) {
        this.m_BreakEven = m_BreakEven;
        return this;
    }

    public WarrantItemBean setM_CallPutType(int m_CallPutType) {
        this.m_CallPutType = m_CallPutType;
        return this;
    }

    public WarrantItemBean setM_Chg(float m_Chg) {
        this.m_Chg = m_Chg;
        return this;
    }

    public WarrantItemBean setM_ChgPer(float m_ChgPer) {
        this.m_ChgPer = m_ChgPer;
        return this;
    }

    public WarrantItemBean setM_ConvRatio(float m_ConvRatio) {
        this.m_ConvRatio = m_ConvRatio;
        return this;
    }

    public WarrantItemBean setM_Delta(float m_Delta) {
        this.m_Delta = m_Delta;
        return this;
    }

    public WarrantItemBean setM_EffGearRatio(float m_EffGearRatio) {
        this.m_EffGearRatio = m_EffGearRatio;
        return this;
    }

    public WarrantItemBean setM_ExpiryDate(int m_ExpiryDate) {
        this.m_ExpiryDate = m_ExpiryDate;
        return this;
    }

    public WarrantItemBean setM_ImplVol(float m_ImplVol) {
        this.m_ImplVol = m_ImplVol;
        return this;
    }

    public WarrantItemBean setM_Issue(String m_Issue) {
        this.m_Issue = m_Issue;
        return this;
    }

    public WarrantItemBean setM_ItemCode(String m_ItemCode) {
        this.m_ItemCode = m_ItemCode;
        return this;
    }

    public WarrantItemBean setM_ItemName(String m_ItemName) {
        this.m_ItemName = m_ItemName;
        return this;
    }

    public WarrantItemBean setM_Nominal(float m_Nominal) {
        this.m_Nominal = m_Nominal;
        return this;
    }

    public WarrantItemBean setM_PremiumPerc(float m_PremiumPerc) {
        this.m_PremiumPerc = m_PremiumPerc;
        return this;
    }

    public WarrantItemBean setM_Shares(float m_Shares) {
        this.m_Shares = m_Shares;
        return this;
    }

    public WarrantItemBean setM_ShrInMarkPerc(float m_ShrInMarkPerc) {
        this.m_ShrInMarkPerc = m_ShrInMarkPerc;
        return this;
    }

    public WarrantItemBean setM_Strike(float m_Strike) {
        this.m_Strike = m_Strike;
        return this;
    }

    public WarrantItemBean setM_Turnover(float m_Turnover) {
        this.m_Turnover = m_Turnover;
        return this;
    }

    public WarrantItemBean setM_marketTime(int m_marketTime) {
        this.m_marketTime = m_marketTime;
        return this;
    }

    /**
     * Because m_zf is public, writes may also bypass this setter.
     */
    public WarrantItemBean setM_zf(float m_zf) {
        this.m_zf = m_zf;
        return this;
    }
}
