/*
 * Builds the public IPO subscription list for market HKG by combining four sources: the open
 * subscription list, the user's own applications, a new-stock home map and live quotes.
 * execOpenApplyAllData starts the open-list request at once and, 400 ms later, the applications
 * and home requests. Their results are stored in EipoDataCache (openApplyRows, newStockHomeMap,
 * quotationMap) and in the TradeUserSession trade list, with EventBus events posted on change. The
 * open list then flows through handleIpoListResponse, handleOpenApplyResultData and
 * queryMarketStockInfo to setDateToOpenApplyListView. That method reads the caches to fill one
 * page bean per row. Click handlers route to detail, record and new-stock pages using fields of
 * those beans.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JDate;
import com.fennoto.module.dataservice.http.response.EipoNewStockHomeResponse;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.IPOListRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.tradeeipo.bean.EipoJYBNewStockHomeInfo;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新股-公开认购列表
 */

public class OpenApplyPresenter extends BaseOpenApplyPresenter {

    /**
     * The view is kept by the base presenter as mView, which every callback below drives.
     */
    public OpenApplyPresenter(RefreshListView view) {
        super(view);
    }

    @Override
    public void execOpenApplyAllData(boolean isPushData) {
        // A push refresh drops the cached open rows and shows no loading dialog; a user-started
        // load shows the dialog instead.
        if (isPushData) {
            EipoDataCache.openApplyRows = null;
        } else {
            mView.showLoadingDialog();
        }
        execOpenSubscribe();
        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // must be called on a thread that has one.
        Handler handler = new Handler();
        // The delay is counted from starting the open-list request, not from its result, so the
        // three requests can finish in any order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                execMySubscribe();
                execNewStocksHome();
            }
        }, 400);
    }

    /**
     * 获取认购列表的公开认购列表
     */
    public void execOpenSubscribe() {
        // process builds and sends the list request and returns its response to onResult; a thrown
        // error goes to the ValueConsumer below instead.
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, EIPONewOpenApplySotckInfo>(null) {
            @Override
            public void onResult(EIPONewOpenApplySotckInfo resultResponse) {
                handleOpenSubscribeResult(resultResponse);
            }

            @Override
            public EIPONewOpenApplySotckInfo process(Object o) {
                IPOListRequestParams ipoListRequestParams = new IPOListRequestParams();
                // The window runs from four months ago to now. Calendar clamps the day, so a 31st
                // moved into a 30-day month becomes the 30th.
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.add(Calendar.MONTH, -4);
                String tempBeginDate = DateFormatUtil.formatDateGmt8(currentCalendar.getTime(), "yyyy/MM/dd");
                ipoListRequestParams.market = "HKG";
                ipoListRequestParams.begin_date = tempBeginDate;
                ipoListRequestParams.end_date = DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");
                ipoListRequestParams.hideOverdue = "1";//1-不显示过期的公开认购列表
                return TradeServiceRouter.getInstance().getIpoList(ipoListRequestParams);
            }

            private void handleOpenSubscribeResult(EIPONewOpenApplySotckInfo resultResponse) {
                handleIpoListResponse(resultResponse);
            }
        }, new ValueConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable);
            }

            // On error the refresh and dialog are ended and showLoading is called; no rows or
            // empty view are shown.
            private void handleError(Throwable throwable) {
                mView.finishRefresh();
                mView.dismissLoadingDialog();
                mView.showLoading();
            }
        });
    }

    /**
     * 查询已认购的新股
     */
    public void execMySubscribe() {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, EIPOMyApplyListInfo>(null) {
            @Override
            public void onResult(EIPOMyApplyListInfo resultResponse) {
                handleMySubscribeResult(resultResponse);
            }

            @Override
            public EIPOMyApplyListInfo process(Object o) {
                // Same four-month window as the open list, repeated in the extra list_date fields.
                IPOQueryRequestParams ipoQueryRequestParams = getIPOQueryRequestParams();
                return TradeServiceRouter.getInstance().getMyIpoList(ipoQueryRequestParams);
            }


            private void handleMySubscribeResult(EIPOMyApplyListInfo resultResponse) {
                // When handleRespone rejects the response, nothing changes: the session list keeps
                // its old rows and no event is posted.
                if (ResponseHandler.handleRespone(resultResponse)) {
                    if (EIPOMyApplyListInfo.isNotNull(resultResponse) && resultResponse.records.row.size() > 0) {
                        List<EIPOMyApplyListInfo.Records.RowItem> rowList = resultResponse.records.row;
                        String apply_time = rowList.get(0).apply_time;
                        // The pattern is picked from the first row only and used for every row.
                        // "/" selects yyyy/MM/dd HH:mm:ss, "-" selects yyyy-MM-dd HH:mm:ss, and
                        // anything else, including null, selects the compact yyyyMMddHHmmss.
                        String inputTimeStampFormat = apply_time != null && apply_time.contains("/") ? "yyyy/MM/dd HH:mm:ss" :
                                (apply_time != null && apply_time.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyyMMddHHmmss");
                        // Sorts the response's own list in place, newest apply_time first, since
                        // o2 is compared to o1. If compareTo throws, as with a null parsed date,
                        // the pair counts as equal.
                        Collections.sort(rowList, (o1, o2) -> {
                            Date formatDate = JDate.getFormatDate(o1.apply_time, inputTimeStampFormat);
                            Date formatDate1 = JDate.getFormatDate(o2.apply_time, inputTimeStampFormat);
                            int compare = 0;
                            try {
                                compare = formatDate1.compareTo(formatDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return compare;
                        });
                        // The sorted rows are stored before the event is posted, so listeners read
                        // the new list.
                        TradeUserSession.getCurrent().setTradeList(rowList);
                        EventBus.getDefault().post(new MyApplyListChangedEvent());
                    } else {
                        // An empty or missing record set still replaces the session list with an
                        // empty one and posts the event, so listeners clear.
                        TradeUserSession.getCurrent().setTradeList(new ArrayList<>());
                        EventBus.getDefault().post(new MyApplyListChangedEvent());
                    }
                }
            }
        });
    }

    /**
     * 获取新股首页 接口 数据
     */
    public void execNewStocksHome() {
        StockServiceProxy.getInstance().fetchAll(new CallBack<EipoNewStockHomeResponse>() {
            @Override
            public void onSuccess(EipoNewStockHomeResponse eipoNewStockHomeResponse) {
                handleNewStocksHome(eipoNewStockHomeResponse);
            }

            private void handleNewStocksHome(EipoNewStockHomeResponse eipoNewStockHomeResponse) {
                // mergeNewStock reads from getData, so the response data must be non-null here.
                // The whole map is replaced, never merged with the old one.
                EipoDataCache.newStockHomeMap = mergeNewStock(eipoNewStockHomeResponse.getData());
                AppLogger.debug("newStocksHome: time = " + System.currentTimeMillis());
                EventBus.getDefault().post(new NewStockHomeChangedEvent());
            }

            @Override
            public void onError(String code, String msg) {
                // Errors are only logged; the previous newStockHomeMap stays and no event is
                // posted.
                AppLogger.error("execNewStocksHome code = " + code + ",msg=" + msg);
            }
        });
    }

    public IPOQueryRequestParams getIPOQueryRequestParams() {
        IPOQueryRequestParams ipoQueryRequestParams = new IPOQueryRequestParams();
        // SimpleDateFormat(String) uses the device's default time zone and locale, so these dates
        // come from a different formatter than formatDateGmt8 in execOpenSubscribe.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.add(Calendar.MONTH, -4);
        ipoQueryRequestParams.begin_date = dateFormat.format(beginCalendar.getTime());
        ipoQueryRequestParams.end_date = dateFormat.format(Calendar.getInstance().getTime());
        IPOQueryRequestParams.IPOQueryExtra extra = new IPOQueryRequestParams.IPOQueryExtra();
        extra.list_date_std = dateFormat.format(beginCalendar.getTime());
        extra.list_date_end = dateFormat.format(Calendar.getInstance().getTime());
        ipoQueryRequestParams.extra = extra;
        return ipoQueryRequestParams;
    }

    /**
     * 公开认购列表中的股票代码，带 "E" 前缀并去重
     */
    public ArrayList<String> getOpenApplyStockCodeList(List<EIPONewOpenApplySotckInfo.Records.RowItem> rowList) {
        // Builds the code list sent for quotes: each code is padded for its market, prefixed with
        // "E", and kept in first-seen order.
        ArrayList<String> stockCodeList = new ArrayList<>();
        if (rowList != null) {
            for (EIPONewOpenApplySotckInfo.Records.RowItem item : rowList) {
                // Rows with an empty market_code are padded as "HKG".
                String market = TextUtils.isEmpty(item.market_code) ? "HKG" : item.market_code;
                String stockCode = StockCodeUtils.padStockCode(item.stock_code, market);
                // Empty padded codes are skipped. If two rows pad to the same code C, only one
                // "E"+C is added.
                if (!TextUtils.isEmpty(stockCode) && !stockCodeList.contains("E" + stockCode)) {
                    stockCodeList.add("E" + stockCode);
                }
            }
        }
        return stockCodeList;
    }

    /**
     * 公开认购 列表申购按钮跳转逻辑
     */
    @Override
    public void handleApplyDetailClick(Object tag) {
        // A null tag is ignored; a tag of another type throws ClassCastException on the cast.
        if (tag != null) {
            OpenMyApplyPageBean openApplyAdapterItemBeanTemp = (OpenMyApplyPageBean) tag;
            // isSubingIPO comes from isCanReSubscribe. When true, the page opened is
            // MyApplyDetailActivity, with the source page, raw code and row name added, so
            // openApplyInfo_cmsp must be non-null there. When false, ApplyDetailActivity gets the
            // bean alone.
            if (openApplyAdapterItemBeanTemp.isSubingIPO) {
                Bundle bd = new Bundle();
                bd.putSerializable("newStockBean", openApplyAdapterItemBeanTemp);
                bd.putString("fromPage", "eipo");
                bd.putString("stockCode", openApplyAdapterItemBeanTemp.stockCode_cms_orgin);
                bd.putString("stockName_cmsp", openApplyAdapterItemBeanTemp.openApplyInfo_cmsp.stock_name);
                RouterUtils.navigateWithBundle("/tradeEIPO/MyApplyDetailActivity", "stockInfo", bd);
            } else {
                Bundle bd = new Bundle();
                bd.putSerializable("newStockBean", openApplyAdapterItemBeanTemp);
                RouterUtils.navigateWithBundle("/tradeEIPO/ApplyDetailActivity", "stockInfo", bd);
            }
        }
    }

    /**
     * 处理可认购的公开认购列表的返回
     */
    public void handleIpoListResponse(EIPONewOpenApplySotckInfo resultResponse) {
        // Refresh and dialog are ended before the checks, so they end on every outcome.
        mView.finishRefresh();
        mView.dismissLoadingDialog();
        if (ResponseHandler.handleRespone(resultResponse)) {
            if (EIPONewOpenApplySotckInfo.isNotNull(resultResponse)) {
                // The assignment caches the rows in EipoDataCache and passes the same list on.
                handleOpenApplyResultData(EipoDataCache.openApplyRows = resultResponse.records.row);
            } else {
                mView.showEmptyView();
            }
        } else {
            // Reads errMsg, so resultResponse must be non-null on this path. A message is toasted;
            // without one, showLoading is called.
            if (!TextUtils.isEmpty(resultResponse.errMsg)) {
                mView.showToastString(resultResponse.errMsg);
            } else {
                mView.showLoading();
            }
        }
    }


    /**
     * 包装公开认购列表数据
     */
    @Override
    public void handleOpenApplyResultData(List<EIPONewOpenApplySotckInfo.Records.RowItem> rowList) {
        // With no codes, no quotes are requested and the empty view is shown. Rows reach the view
        // only after the quote request succeeds. A quote error is only logged.
        ArrayList<String> openApplyStockCodeList = getOpenApplyStockCodeList(rowList);
        if (openApplyStockCodeList.size() > 0) {
            queryMarketStockInfo(openApplyStockCodeList, new CallBack<HashMap<String, StockQuotationInfo>>() {
                @Override
                public void onSuccess(HashMap<String, StockQuotationInfo> stringStockQuotationInfoHashMap) {
                    handleMarketInfo(stringStockQuotationInfoHashMap);
                }

                private void handleMarketInfo(HashMap<String, StockQuotationInfo> stockMarketInfoResponse) {
                    // The quote map argument is not used; setDateToOpenApplyListView reads
                    // EipoDataCache.quotationMap instead, which queryMarketStockInfo sets before
                    // calling onSuccess.
                    setDateToOpenApplyListView(rowList);
                }

                @Override
                public void onError(String code, String msg) {
                    AppLogger.error("queryMarketStockInfo code = " + code + ",msg=" + msg);
                }
            });
        } else {
            mView.showEmptyView();
        }
    }

    /**
     * 跳转认购记录页面
     */
    @Override
    public void handleApplyRecordsClick() {
        RouterUtils.navigate("/tradeEIPO/SubscribeRecordActivity");
    }

    /**
     * setDateToOpenApplyListView always passes false, so load-more is off whenever the list is
     * shown.
     */
    public void showCanMargin(boolean enipoShowRight) {
        mView.setLoadMoreEnabled(enipoShowRight);
    }


    public void queryMarketStockInfo(ArrayList<String> stockCodeList, CallBack<HashMap<String, StockQuotationInfo>> callBack) {
        StockServiceProxy.getInstance().fetchStockList(stockCodeList, new CallBack<List<StockQuotationInfo>>() {
            @Override
            public void onSuccess(List<StockQuotationInfo> stockQuotationInfos) {
                // The refresh ends on both the success and the error path, before the caller's
                // callback runs.
                mView.finishRefresh();
                handleQuotes(stockQuotationInfos);
            }

            private void handleQuotes(List<StockQuotationInfo> stockQuotationInfos) {
                // Keyed by stockCode_cms, and a later quote with the same key replaces an earlier
                // one. setDateToOpenApplyListView looks quotes up by the padded code without the
                // "E" prefix, so stockCode_cms must be in that form for a hit.
                HashMap<String, StockQuotationInfo> quotationInfoHashMap = new HashMap<>();
                for (int i = 0; i < stockQuotationInfos.size(); i++) {
                    StockQuotationInfo stockQuotationInfo = stockQuotationInfos.get(i);
                    quotationInfoHashMap.put(stockQuotationInfo.stockCode_cms, stockQuotationInfo);
                }
                // The cache is replaced before the callback runs, so code inside the callback sees
                // the new quotes.
                EipoDataCache.quotationMap = quotationInfoHashMap;
                // A null callback is allowed; the cache is still updated.
                if (callBack != null) {
                    callBack.onSuccess(quotationInfoHashMap);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.finishRefresh();
                if (callBack != null) {
                    callBack.onError(code, msg);
                }
            }
        });
    }

    /**
     * Turns each cached open row into one OpenMyApplyPageBean joined with home info, quote and
     * application state. The beans are sorted by end date and handed to the view.
     */
    public void setDateToOpenApplyListView(List<EIPONewOpenApplySotckInfo.Records.RowItem> list) {
        ArrayList<OpenMyApplyPageBean> tempOpenMyApplyPageItemBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OpenMyApplyPageBean openApplyAdapterItemBean = new OpenMyApplyPageBean();
            EIPONewOpenApplySotckInfo.Records.RowItem openApplyInfo_cms = list.get(i);
            String stock_code = openApplyInfo_cms.stock_code;
            String stock_name = openApplyInfo_cms.stock_name;
            // Pads with marketHk for every row regardless of market_code, unlike
            // getOpenApplyStockCodeList.
            String stockCode5Str = StockCodeUtils.padStockCode(stock_code, BrokerTradeConfig.marketHk);
            String stockCodeJYBFormat = "E" + stockCode5Str;
            openApplyAdapterItemBean.stockCodeJYB = stockCodeJYBFormat;
            // Either lookup may give null for a code missing from its map; setStockName handles
            // both nulls. newStockHomeMap keys come from getCode in mergeNewStock, so they must be
            // "E"+padded codes to match.
            EipoJYBNewStockHomeInfo stockHomeInfo_jyb = (EipoJYBNewStockHomeInfo) EipoDataCache.newStockHomeMap.get(stockCodeJYBFormat);
            StockQuotationInfo quotationInfo = (StockQuotationInfo) EipoDataCache.quotationMap.get(stockCode5Str);
            openApplyAdapterItemBean.openApplyInfo_cmsp = openApplyInfo_cms;
            openApplyAdapterItemBean.stockHomeInfo_jyb = stockHomeInfo_jyb;
            openApplyAdapterItemBean.quotationInfo = quotationInfo;
            // Must run after the three info fields above are set, because setStockName reads all
            // three.
            openApplyAdapterItemBean.stockName = setStockName(openApplyAdapterItemBean);
            // offer_price is cut to 3 decimals and grouped.
            openApplyAdapterItemBean.stockPrice = TradeNumberFormatUtils.cutDecimalAndGroup(openApplyInfo_cms.offer_price, 3, false);
            openApplyAdapterItemBean.stockCodeItem = StockCodeUtils.padStockCode(stock_code, BrokerTradeConfig.marketHk) + ".HK";
            openApplyAdapterItemBean.stockCode_cms_orgin = stock_code;
            //结束时间 stop_time
            String tempTimeStr = openApplyInfo_cms.stop_time;
            // The end time is parsed per row by its separator. Both "/" and "-" forms give
            // stockEndData as MM/dd HH:mm and sortDate as yyyy/MM/dd. Other forms go through
            // parseDate.
            if (tempTimeStr != null && tempTimeStr.contains("/")) {
                openApplyAdapterItemBean.stockEndData = DateFormatUtil.reformatDate(openApplyInfo_cms.stop_time, "yyyy/MM/dd HH:mm:ss", "MM/dd HH:mm");
                openApplyAdapterItemBean.sortDate = DateFormatUtil.reformatDate(openApplyInfo_cms.stop_time, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd");
            } else {
                if (tempTimeStr != null && tempTimeStr.contains("-")) {
                    openApplyAdapterItemBean.stockEndData = DateFormatUtil.reformatDate(openApplyInfo_cms.stop_time, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");
                    openApplyAdapterItemBean.sortDate = DateFormatUtil.reformatDate(openApplyInfo_cms.stop_time, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
                } else {//无分隔符的时间格式
                    Date date = DateFormatUtil.parseDate(openApplyInfo_cms.stop_time);
                    if (date != null) {
                        openApplyAdapterItemBean.stockEndData = DateFormatUtil.formatDate(date, "MM/dd HH:mm");
                        openApplyAdapterItemBean.sortDate = DateFormatUtil.formatDate(date, "yyyy/MM/dd");
                    } else {
                        openApplyAdapterItemBean.stockEndData = openApplyInfo_cms.stop_time;//不规则的日期
                        // When parseDate fails, sortDate is whatever reformatDate returns for the
                        // raw text under the slash pattern.
                        openApplyAdapterItemBean.sortDate = DateFormatUtil.reformatDate(openApplyAdapterItemBean.stockEndData, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd");
                    }
                }
            }
            // In this class resetStockEndDate does nothing and handleDateToOpenApplyAdapterBean
            // returns the bean unchanged; overriding either changes each bean before it is listed.
            resetStockEndDate(openApplyAdapterItemBean, openApplyInfo_cms);
            // True when the user already has a cached application in one of the states
            // isCanReSubscribe accepts; this flag picks the detail page on click.
            openApplyAdapterItemBean.isSubingIPO = isCanReSubscribe(stock_code, stock_name);
            tempOpenMyApplyPageItemBeans.add(handleDateToOpenApplyAdapterBean(openApplyAdapterItemBean));
        }
        // Ascending by sortDate, so the earliest end date comes first. A null parsed date makes
        // compareTo throw, which is caught and treated as equal. Collections.sort is stable, so
        // ties keep row order.
        Collections.sort(tempOpenMyApplyPageItemBeans, new Comparator<OpenMyApplyPageBean>() {
            @Override
            public int compare(OpenMyApplyPageBean content1, OpenMyApplyPageBean content2) {
                Date date1 = JDate.getFormatDate(content1.sortDate, "yyyy/MM/dd");
                Date date2 = JDate.getFormatDate(content2.sortDate, "yyyy/MM/dd");
                int compare = 0;
                try {
                    compare = date1.compareTo(date2);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return compare;
            }
        });
        showCanMargin(false);
        mView.showData(tempOpenMyApplyPageItemBeans);
    }

    public void resetStockEndDate(OpenMyApplyPageBean openMyApplyPageItemBean, EIPONewOpenApplySotckInfo.Records.RowItem openApplyInfo) {
    }

    public OpenMyApplyPageBean handleDateToOpenApplyAdapterBean(OpenMyApplyPageBean openApplyAdapterItemBean) {
        return openApplyAdapterItemBean;
    }


    /**
     * Picks the first usable name from home info, then the quote, skipping empty names and the
     * escaped placeholder text. It then falls back to the row's stock_name. useTradeStockName
     * forces the row name, or "" when that is empty. Example: home "A", quote "B", row "C" gives
     * "A", or "C" with the flag set.
     */
    public String setStockName(OpenMyApplyPageBean stockNewBean) {
        String stockName = "";
        if (stockNewBean.stockHomeInfo_jyb != null && !TextUtils.isEmpty(stockNewBean.stockHomeInfo_jyb.stockName) && !TextUtils.equals(stockNewBean.stockHomeInfo_jyb.stockName, "\u672a\u77e5\u80a1\u7968")) {
            stockName = stockNewBean.stockHomeInfo_jyb.stockName;
        } else if (stockNewBean.quotationInfo != null && !TextUtils.isEmpty(stockNewBean.quotationInfo.stockName) && !TextUtils.equals(stockNewBean.quotationInfo.stockName, "\u672a\u77e5\u80a1\u7968")) {
            stockName = stockNewBean.quotationInfo.stockName;
        }
        if (TextUtils.isEmpty(stockName) && stockNewBean.openApplyInfo_cmsp != null) {
            stockName = stockNewBean.openApplyInfo_cmsp.stock_name;
        }
        if (EipoConfig.getInstance().useTradeStockName) {
            if (stockNewBean.openApplyInfo_cmsp != null && !TextUtils.isEmpty(stockNewBean.openApplyInfo_cmsp.stock_name)) {
                stockName = stockNewBean.openApplyInfo_cmsp.stock_name;
            } else {
                stockName = "";
            }
        }
        return stockName;
    }

    /**
     * 判断可否在公开认购列表重复申购新股
     */
    public boolean isCanReSubscribe(String tempStockCode, String stock_name) {
        // Looks the stock up in the cached applications, by code and name when matchApplyByName is
        // set, else by code alone.
        EIPOMyApplyListInfo.Records.RowItem tempRowItem = null;
        if (EipoConfig.getInstance().matchApplyByName) {
            tempRowItem = EipoDataCache.findMyApplyByCodeAndName(tempStockCode, stock_name);
        } else {
            tempRowItem = EipoDataCache.findMyApplyByCode(tempStockCode);
        }
        // No application found means the stock is not treated as applied.
        if (tempRowItem == null) {
            return false;
        }
        // True for an empty status or any of the six listed status constants; any other status
        // gives false.
        return TextUtils.isEmpty(tempRowItem.status) || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.siefaEipoStateReceived) || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.eipoStateAccepted) || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.eipoStateAwaitingApproval)
                || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.siefaEipoStateCollected) || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.siefaEipoStatePartlyCollected) || TextUtils.equals(tempRowItem.status, BrokerTradeConfig.siefaEipoStateSubmitted);
    }


    /**
     * Flattens the three home lists into one map keyed by getCode. Null lists count as empty and
     * null beans are skipped. For a code in several lists the later loop wins: listed over listing
     * over apply.
     */
    public HashMap<String, EipoJYBNewStockHomeInfo> mergeNewStock(EipoNewStockHomeResponse.DataBean eipoNewStockHomeResponse) {
        HashMap<String, EipoJYBNewStockHomeInfo> stockNewsInfoHashMap = new HashMap<>();

        List<EipoNewStockHomeResponse.DataBean.ApplystocksBean> applystocks = eipoNewStockHomeResponse.getApplystocks();//可认购的新股
        List<EipoNewStockHomeResponse.DataBean.ListingstocksBean> listingstocks = eipoNewStockHomeResponse.getListingstocks();//即将上市的新股
        List<EipoNewStockHomeResponse.DataBean.ListedstocksBean> listedstocks = eipoNewStockHomeResponse.getListedstocks();//最近已上市的新股

        if (applystocks == null) {
            applystocks = Collections.emptyList();
        }
        if (listingstocks == null) {
            listingstocks = Collections.emptyList();
        }
        if (listedstocks == null) {
            listedstocks = Collections.emptyList();
        }

        for (EipoNewStockHomeResponse.DataBean.ApplystocksBean bean : applystocks) {
            if (bean != null) {
                // getIpoprice must be non-null. A floor rendered as 1.50 and ceiling as 2.00 give
                // "1.50-2.00".
                String stockPrice = bean.getIpoprice().getFloor() + "-" + bean.getIpoprice().getCeiling();
                EipoJYBNewStockHomeInfo new_stock_simple_info = new EipoJYBNewStockHomeInfo(bean.getName(), stockPrice);
                new_stock_simple_info.entranceFees = bean.getMinimumcapital();
                new_stock_simple_info.leftdays = bean.getLeftdays();
                // Only entries from the apply list carry subscribedActual.
                new_stock_simple_info.subscribedActual = bean.getSubscribedActual();
                new_stock_simple_info.resultdate =bean.getResultdate();
                stockNewsInfoHashMap.put(bean.getCode(), new_stock_simple_info);
            }
        }

        for (EipoNewStockHomeResponse.DataBean.ListingstocksBean bean : listingstocks) {
            if (bean != null) {
                String stockPrice = bean.getIpoprice().getFloor() + "-" + bean.getIpoprice().getCeiling();
                EipoJYBNewStockHomeInfo new_stock_simple_info = new EipoJYBNewStockHomeInfo(bean.getName(), stockPrice);
                new_stock_simple_info.entranceFees = bean.getMinimumcapital();
                new_stock_simple_info.leftdays = bean.getLeftdays();
                new_stock_simple_info.resultdate = bean.getResultdate();
                stockNewsInfoHashMap.put(bean.getCode(), new_stock_simple_info);
            }
        }

        for (EipoNewStockHomeResponse.DataBean.ListedstocksBean bean : listedstocks) {
            if (bean != null) {
                String stockPrice = bean.getIpoprice().getFloor() + "-" + bean.getIpoprice().getCeiling();
                EipoJYBNewStockHomeInfo new_stock_simple_info = new EipoJYBNewStockHomeInfo(bean.getName(), stockPrice);
                new_stock_simple_info.entranceFees = bean.getMinimumcapital();
                new_stock_simple_info.leftdays = bean.getLeftdays();
                new_stock_simple_info.resultdate = bean.getResultdate();
                stockNewsInfoHashMap.put(bean.getCode(), new_stock_simple_info);
            }
        }

        return stockNewsInfoHashMap;
    }

    /**
     * 新股列表 点击新股，跳转新股详情
     */
    @Override
    public void handleNewStockDetailClick(Object tag) {
        // A null tag is ignored; other types throw ClassCastException on the cast.
        if (tag != null) {
            OpenMyApplyPageBean openMyApplyPageBean = (OpenMyApplyPageBean) tag;
            // The name gains the code in brackets before navigation. With useTradeStockName set,
            // the quote name is used instead when a quote exists.
            String desStockCode = StockCodeUtils.padStockCode(MarketCodeUtils.stripMarketPrefix(openMyApplyPageBean.stockCodeJYB), BrokerTradeConfig.marketHk);
            String stockName = openMyApplyPageBean.stockName + "(" + desStockCode + ")";

            if (EipoConfig.getInstance().useTradeStockName && openMyApplyPageBean.quotationInfo != null) {
                stockName = openMyApplyPageBean.quotationInfo.stockName + "(" + desStockCode + ")";
            }
            // The market, calculator and buyable flags are fixed, and stockCode is passed still
            // carrying its prefix.
            String marketNo = "mkt_hk";
            ServiceLocator.getInstance().build("/newstock/NewStockDetailsActivity")
                    .withString("stockCode", openMyApplyPageBean.stockCodeJYB)
                    .withString("stockName", stockName)
                    .withString("marketNo", marketNo)
                    .withBoolean("isShowCalculator", true)
                    .withBoolean("isBuyAble", true)
                    .navigation();
        }
    }


}
