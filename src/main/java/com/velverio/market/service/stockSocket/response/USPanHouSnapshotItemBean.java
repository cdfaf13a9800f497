/*
 * Holds one US extended-session snapshot of a stock: identity fields (code, name, date, time,
 * trigger, period, elemType), price and amount fields, best bid and ask, and the RPC counts. Every
 * field is public and most also have a getter and setter. getZd and getZdf ignore their fields and
 * derive the values from xj and zs. copyEmptyBean copies only the identity fields into this
 * object.
 */
package com.velverio.market.service.stockSocket.response;

import java.io.Serializable;

/**
 * 美股盘前/盘后/夜盘 快照（11070 / 11075 推送逐项更新）
 * mj0/ml0 为买一价/量，mj1/ml1 为卖一价/量
 */
public class USPanHouSnapshotItemBean implements Serializable {

    public String code;
    public String name;
    public int date;
    public int time;
    public int trigger;
    public int period;
    /**
     * 最近一次推送的要素类型
     */
    public int elemType;
    public float zs;
    public float jk;
    public float hi;
    public float lo;
    public float xj;
    /**
     * getZd and getZdf return values computed from xj and zs, not these two fields, so only direct
     * field access reads what is stored here.
     */
    public float zd;
    public float zdf;
    public float zl;
    public float ze;
    public float buyPrice;
    public float buyVolume;
    public float sellPrice;
    public float sellVolume;
    public int buyRPC;
    public int sellRPC;
    public float mj0;
    public float ml0;
    public float mj1;
    public float ml1;
    public String jys0;
    public String jys1;

    /**
     * Takes the other snapshot's identity (stock, session, time, kind) but none of its prices: a
     * user without real-time rights sees the session with empty prices.
     */
    public void copyEmptyBean(USPanHouSnapshotItemBean other) {
        // other must not be null, since its fields are read directly. Price, amount and quote
        // fields are not touched: on a new bean they stay at 0 and null, and on a reused bean they
        // keep their old values.
        code = other.code;
        name = other.name;
        date = other.date;
        time = other.time;
        trigger = other.trigger;
        period = other.period;
        elemType = other.elemType;
    }

    /**
     * The getters and setters read and write the public fields directly with no checks, and zd and
     * zdf have no setter.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTrigger() {
        return trigger;
    }

    public void setTrigger(int trigger) {
        this.trigger = trigger;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public float getZs() {
        return zs;
    }

    public void setZs(float zs) {
        this.zs = zs;
    }

    public float getJk() {
        return jk;
    }

    public void setJk(float jk) {
        this.jk = jk;
    }

    public float getHi() {
        return hi;
    }

    public void setHi(float hi) {
        this.hi = hi;
    }

    public float getLo() {
        return lo;
    }

    public void setLo(float lo) {
        this.lo = lo;
    }

    public float getXj() {
        return xj;
    }

    public void setXj(float xj) {
        this.xj = xj;
    }

    public float getZl() {
        return zl;
    }

    public void setZl(float zl) {
        this.zl = zl;
    }

    public float getZe() {
        return ze;
    }

    public void setZe(float ze) {
        this.ze = ze;
    }

    public float getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(float buyPrice) {
        this.buyPrice = buyPrice;
    }

    public float getBuyVolume() {
        return buyVolume;
    }

    public void setBuyVolume(float buyVolume) {
        this.buyVolume = buyVolume;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public float getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(float sellVolume) {
        this.sellVolume = sellVolume;
    }

    public int getBuyRPC() {
        return buyRPC;
    }

    public void setBuyRPC(int buyRPC) {
        this.buyRPC = buyRPC;
    }

    public int getSellRPC() {
        return sellRPC;
    }

    public void setSellRPC(int sellRPC) {
        this.sellRPC = sellRPC;
    }

    public float getMj0() {
        return mj0;
    }

    public void setMj0(float mj0) {
        this.mj0 = mj0;
    }

    public float getMl0() {
        return ml0;
    }

    public void setMl0(float ml0) {
        this.ml0 = ml0;
    }

    public float getMj1() {
        return mj1;
    }

    public void setMj1(float mj1) {
        this.mj1 = mj1;
    }

    public float getMl1() {
        return ml1;
    }

    public void setMl1(float ml1) {
        this.ml1 = ml1;
    }

    public String getJys0() {
        return jys0;
    }

    public void setJys0(String jys0) {
        this.jys0 = jys0;
    }

    public String getJys1() {
        return jys1;
    }

    public void setJys1(String jys1) {
        this.jys1 = jys1;
    }

    /**
     * 涨跌额：现价减昨收，缺少任一价格时为 0
     */
    public float getZd() {
        // Both prices must be above zero, because 0 stands for a missing price. For example, xj
        // 10.5 and zs 10 give 0.5, while xj 0 gives 0 rather than -10.
        if (xj > 0 && zs > 0) {
            return xj - zs;
        }
        return 0;
    }

    /**
     * 涨跌幅（百分数）
     */
    public float getZdf() {
        // The zs > 0 test also keeps the division off zero. For example, xj 10.5 and zs 10 give
        // 0.5 / 10 * 100 = 5.0, a percentage rather than a fraction, and float arithmetic may
        // leave small rounding errors.
        if (xj > 0 && zs > 0) {
            return (xj - zs) / zs * 100;
        }
        return 0;
    }
}
