package com.evdevan.comm.service.reportService.stockdata;

/** A full-tick push of an HK stock's ten best levels a side: price, volume and broker count per level. */
public class StPushFullTickHKQuote10 {
    public String stockCode;
    public float[] buyPrice = new float[10];
    public float[] buyVolume = new float[10];
    public int[] buyBrokerSize = new int[10];
    public float[] sellPrice = new float[10];
    public float[] sellVolume = new float[10];
    public int[] sellBrokerSize = new int[10];
}
