/*
 * String constants naming the RDS.do functions, grouped by the area they serve. Request beans
 * splice one of them into stext straight after "RDS.do?pkgtype=". The value is sent as text, so
 * the server sees the value and never the constant's name. Changing a value changes which function
 * the server is asked for.
 */
package com.velverio.market.service.stockSocket.config;

/**
 * RDS.do 请求的 pkgtype（功能名）。应答 JSON 的 "pkgtype" 原样带回，按它选择解析的实体类。
 */
public class RDSPkgTypeMethods {
    // 个股
    public static final String RDS_Method_StockInfoDynamic = "ItemDynamic";//个股动态
    /**
     * Values are joined into the query string without URL encoding, so they must contain no &, =
     * or spaces.
     */
    public static final String RDS_Method_StockInfoStatic = "ItemStatic";//个股静态
    public static final String RDS_Method_StockInfoRP = "ItemRP";//个股报价
    public static final String RDS_Method_StockInfoKline = "ItemKLine";//日K
    public static final String RDS_Method_StockMinuteKLine = "ItemMinuteKLine";//分钟K / 五日
    public static final String RDS_Method_OLTime = "ItemTimeSharing";//分时
    public static final String RDS_Method_OLTime_Brief = "ItemTimeSharingBrief";//简版分时
    public static final String RDS_METHOD_OLHistoryTime = "ItemTimeSharingHistory";//历史分时
    /**
     * Sent by RequestKCBPanHouOLTime, whose query adds only the code and lang.
     */
    public static final String RDS_Method_KCBPanHouOLTime = "ItemKCBAfterTimeSharing";//科创板盘后分时
    public static final String RDS_METHOD_ItemStatus = "ItemStatus";//美股盘前盘后状态
    public static final String RDS_METHOD_ItemSnapshotBA = "ItemSnapshotBA";//美股盘后快照
    public static final String RDS_METHOD_StockInfoBase = "ItemBaseInfo";//个股基础信息
    public static final String RDS_METHOD_TK = "ItemTradeDetail";//成交记录
    public static final String RDS_METHOD_ITEMPRICESTATISTICSDATA = "ItemPriceStatisticsData";//分价统计
    public static final String RDS_METHOD_Current_jye = "ItemCurrentJYE";//当前成交额
    public static final String RDS_METHOD_ItemHisStreetGoods = "ItemHisStreetGoods";//街货
    public static final String RDS_METHOD_NewWeek52List = "NewWeek52List";//52周新高新低
    /**
     * Sent by RequestRDSAH, which adds six integer fields (ahe, ahv, ahety, ahvy, ahvv, ahp) after
     * the code, each written even when it is 0.
     */
    public static final String RDS_Method_ah = "ItemAH";//AH股
    public static final String RDS_Method_StockConnect = "StockConnectKLine";//南北向资金
    public static final String RDS_REQUEST_HSGTStatHisNet = "HSGTStatHisNet";//沪深港通历史净流入
    /**
     * Sent by RequestFundFlow with only the code and lang.
     */
    public static final String RDS_FUND_FLOW = "ItemFundFlow";//今日资金流向
    // 多股报价
    public static final String RDS_REQUEST_PRICE = "ItemsPrice";//行情走势
    /**
     * The name and the value differ in form. Code that refers to it uses the name, but the server
     * receives only "ItemsPriceInfo".
     */
    public static final String RDS_REQUEST_PKG100 = "ItemsPriceInfo";
    public static final String RDS_Method_MultiPrice = "MultiItemPrice";//多股报价
    // 市场
    public static final String RDS_Method_MarketDynamicData = "MarketDynamicData";
    public static final String RDS_Method_MarketStaticData = "MarketStaticData";
    public static final String RDS_Method_StockIndexData = "IndexData";
    public static final String RDS_Method_IndexStocksData = "IndexStocksData";
    /**
     * Sent by RequestIndexConstituentStocks, which pages the list with start and count and orders
     * it by sortid and sortfield.
     */
    public static final String RDS_METHOD_IndexConstituentStocks = "IndexConstituentStocks";
    public static final String RDS_Method_Rank = "Rank";
    public static final String RDS_Method_RankBA = "RankBA";
    public static final String RDS_Method_TopN = "TopN";
    public static final String RDS_STOCK_BRIEF_ZDF = "MarketBlocksBrief";//概念板块
    public static final String RDS_STOCK_BRIEF_INDUSTRY_ZDF = "MarketIndustryBlocksBrief";//行业板块
    public static final String RDS_METHOD_MARKETBLOCKRANK = "MarketBlockRank";
    public static final String RDS_METHOD_SUBNEWSTOCKRANK = "SubnewStockRank";//次新股
    public static final String RDS_RankMarketSHZP = "RankMarketSHZP";
    public static final String RDS_RankItemSHZP = "RankItemSHZP";
    /**
     * Sent by RequestDarkItemList with only the code and lang.
     */
    public static final String RDS_METHOD_DarkItemList = "DarkItemList";//暗盘列表
    public static final String RDS_MARKETPUSHED = "MarketPushed";
    public static final String RDS_MARKETSPREADTABLE = "MarketSpreadTable";
    // 经纪商
    public static final String RDS_METHOD_BROKERS = "Brokers";
    public static final String RDS_METHOD_EntryOrders = "EntryOrders";
    public static final String RDS_STATBROK_ERENTRY_ORDERS = "StatBrokerEntryOrders";//经纪商监控
    /**
     * Sent by RequestBrokerItemData, which adds market and brokercount only when they are
     * non-null.
     */
    public static final String RDS_METHOD_BROKERITEMDATA = "BrokerItemData";
    /**
     * Sent by RequestItemBrokerStatisticsData. The query is the same as for BrokerItemData plus a
     * sort value that is always written.
     */
    public static final String RDS_METHOD_ITEMBROKERSTATISTICSDATA = "ItemBrokerStatisticsData";
    public static final String RDS_GETBROKERLISTINFO = "GetBrokerListInfo";
    public static final String RDS_METHOD_CRYPTO_ETF_RANKCUSTOMSTATBROKERTRADE = "RankCustomStatBrokerTrade";
    // 全推 T+1
    public static final String RDS_METHOD_ItemTradeTicks = "ItemTradeTicks";
    public static final String RDS_METHOD_TradeResumes = "TradeResumes";
    // 异动雷达
    public static final String RDS_METHOD_YiDongAllMarketData = "RadarMarketData";
    public static final String RDS_METHOD_YiDongItemData = "RadarItemData";
    // 报价点击
    public static final String RDS_OFFER_ONCLICK_QUOTATION = "OfferQuotation";
    public static final String RDS_OFFER_ONCLICK_NUMBER = "OfferClickNumber";
}
