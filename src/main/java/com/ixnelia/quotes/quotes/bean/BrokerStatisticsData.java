package com.ixnelia.quotes.quotes.bean;

/**
 * One broker row of the stock's broker tracking chart: the broker (or seat) name and number, the
 * shares it bought ("buy") or sold ("sell"), its volume, its part of the issued shares now and
 * before. Rows sort with the largest shares first.
 */
public class BrokerStatisticsData implements Comparable<BrokerStatisticsData> {

    public String name;
    public int cjl;
    public int jingliang;
    public float percentage;
    public float lastPercentage;
    public String seatNo;
    public String type;

    public BrokerStatisticsData(String name, int cjl, int jingliang, float percentage, String type) {
        this(name, cjl, jingliang, percentage, "", type);
    }

    public BrokerStatisticsData(String name, int cjl, int jingliang, float percentage, String seatNo, String type) {
        this.name = name;
        this.cjl = cjl;
        this.jingliang = jingliang;
        this.percentage = percentage;
        this.seatNo = seatNo;
        this.type = type;
    }

    @Override
    public int compareTo(BrokerStatisticsData other) {
        return Integer.compare(Math.abs(other.cjl), Math.abs(cjl));
    }
}
