package com.fennoto.module.dataservice.http.response;

/** Ten levels of bid and ask of a stock (price, volume, broker count) with its last and previous close. */
public class StockTenPrice {
    public String stockCode_jyb;
    /** The market the order page asked for (OrderPagePresenter). */
    public String marketCode;
    public int result;
    public String err_msg;
    public String date;
    public String itemType;
    public String PrvClose;
    public String Now;
    public float[] m_buyPrice = new float[10];
    public int[] m_buyVol = new int[10];
    public int[] m_buyBrokersCount = new int[10];
    public float[] m_sellPrice = new float[10];
    public int[] m_sellVol = new int[10];
    public int[] m_sellBrokersCount = new int[10];
}
