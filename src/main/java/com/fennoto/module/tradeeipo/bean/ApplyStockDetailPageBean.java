/*
 * Carries everything an IPO subscription detail or modify page shows, passed around as one
 * Serializable object. The three response records are created up front, so callers can read their
 * fields without null checks. Codes, quantities, amounts, fees and loan terms are all kept as
 * unparsed strings.
 */
package com.fennoto.module.tradeeipo.bean;

import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewStockDetailInfo;

import java.io.Serializable;

public class ApplyStockDetailPageBean implements Serializable {

    public boolean isModify;//是否是修改

    /**
     * Java serialization writes these non-transient objects too, so their types must themselves be
     * serializable for this bean to serialize.
     */
    public EIPONewStockDetailInfo ipoDetail = new EIPONewStockDetailInfo();
    public EIPONewOpenApplySotckInfo.Records.RowItem openApplyInfo_cmsp = new EIPONewOpenApplySotckInfo.Records.RowItem();
    public EIPOMyApplyListInfo.Records.RowItem myApplyInfo_cmsp = new EIPOMyApplyListInfo.Records.RowItem();

    /**
     * Numeric values such as quantity and lot size stay as text, and any arithmetic must parse
     * them first.
     */
    public String stockCode;
    public String stockQty;
    public String accountID;
    public String marginMethod;
    public String marginType;
    public String lotSize;
    public boolean groupAB;

    public String issue_price_range;//招股范围


    public String stockName_cms;
    public String stockName_jyb;
    public String floor_price_jyb;

    public String orderID;
    public String applyAmount;//申购金额
    public String CommissionFee;//佣金
    public String platFee;//平台使用费
    public String totalFee;//总额
    public String accountCash;//账户资金
    public String forzeCash;//预冻结金额
    public String cashCommFee;//现金佣金

    public String leftDays;
    public String loanAmount;//融资额
    public String loanPercent;//融资百分比

    public String loanCommFee;//服务费用

    //Interest Charge
    public String loanDay;
    public String loanInterestRate;//利率
    public String loanInterestFee;//融资费用



}
