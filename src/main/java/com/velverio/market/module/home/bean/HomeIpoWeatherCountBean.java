package com.velverio.market.module.home.bean;

import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;

import java.util.ArrayList;

/**
 * Counts behind the home IPO barometer; applystocksBeans are the stocks open for subscription.
 */
public class HomeIpoWeatherCountBean {
    public ArrayList<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocksBeans = new ArrayList<>();
}
