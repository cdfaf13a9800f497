package com.velverio.market.module.home.bean;

import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import com.velverio.market.module.newstock.model.NewStockHomeInfo;

import java.util.ArrayList;

/**
 * Counts behind the home IPO barometer; applystocksBeans are the stocks open for subscription.
 */
public class HomeIpoWeatherCountBean {
    public ArrayList<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocksBeans = new ArrayList<>();
    public ArrayList<NewStockHomeInfo> newStockHomeInfos;
    /** Counts as text: open for subscription, to be listed, dark pools today, results, listed today. */
    public String todayApplyCount;
    public String daiShangShiCount;
    public String todayAnpanCount;
    public String resultCount;
    public String todayListCount;
    public ArrayList<String> todayApplyCodeList;
    public ArrayList<String> daiShangShiCodeList;
    public ArrayList<String> anPanCodeList;
    public ArrayList<String> todayMarketCodeList;
}
