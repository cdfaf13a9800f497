/*
 * Serializable model of one open or my-apply IPO row. It combines stock codes and applied amounts
 * with the raw response rows and a pre-created home-info object and quotation object. Its boolean
 * flags record whether the edit and cancel menus are shown and whether the stock is being
 * subscribed.
 */
package com.fennoto.module.tradeeipo.bean;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;

import java.io.Serializable;

public class OpenMyApplyPageBean implements Serializable {

    public String groupName;
    public String stockCodeItem;
    public String stockCodeJYB;
    public String stockCode_cms_orgin;
    public String myApplyStockQty;
    public String myapplyStockAmount;



    public String stockName;
    public String stockPrice;


    public String stockEndData;

    public String sortDate;


    /**
     * Unlike stockHomeInfo_jyb and quotationInfo, these two response rows start as null and must
     * be checked before use.
     */
    public EIPONewOpenApplySotckInfo.Records.RowItem openApplyInfo_cmsp;
    public EIPOMyApplyListInfo.Records.RowItem myApplyInfo_cmsp;


    public EipoJYBNewStockHomeInfo stockHomeInfo_jyb = new EipoJYBNewStockHomeInfo();
    public StockQuotationInfo quotationInfo = new StockQuotationInfo();

    public boolean isShowEditMenu;
    public boolean isShowCancelMenu;
    public boolean isSubingIPO;

    public String cusItemValue;

}
