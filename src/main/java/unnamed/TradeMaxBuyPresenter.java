/*
 * Computes and shows the maximum buy quantity, the maximum sell quantity and the reference amount
 * for a stock order screen, writing text to a TextSink. setData and setTradeType load the shared
 * state: the order info, stock code, current price and trade type. execReqMaxBuy checks that
 * state, then requestMaxBuy builds parameters from the session's cash rows and sends a buyMax
 * request. handleMaxBuyResponse then rounds the answer to whole lots, displays it and posts it on
 * EventBus. For auction or market trade types, price ticks pass through execReqMaxBuy_NowPrice
 * into an emitter that the constructor's throttled stream reads, so those requests go out at most
 * once per configured interval. Max sell is read from the session's holdings instead of a request.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams;
import com.fennoto.module.dataservice.socket.request.MaxBuyRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.MaxBuyResponse;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.market.TradeModeIniInfo;
import com.fennoto.module.tradeorder.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TradeMaxBuyPresenter extends TradeOrderBase {
    /**
     * Stock code used both in max-buy requests and to find the holding row for max sell; empty
     * means no request is made.
     */
    public String mStockCode_cms;
    /**
     * Handle of the in-flight max-buy request; it is disposed whenever a newer price, stock or
     * trade type makes its answer stale.
     */
    public Disposable buyMaxDisposable;
    private Disposable maxBuyTimerDisposable;
    /**
     * Set when the throttled stream is subscribed; pushing a price here is what triggers timed
     * auction/market requests.
     */
    public ObservableEmitter<String> requestEmitter;

    public TextSink mView;
    public OrderTradeInfo orderTradeInfo = new OrderTradeInfo();

    /**
     * Latest quote price; auction and market requests use it in place of the typed price.
     */
    public float nowPrice;


    /**
     * 是否编辑订单界面
     */
    public boolean isEditOrderPage = false;

    public OrderInfoResp orderInfo;
    /**
     * Replaced from the user session on every iSOpenSJExecMaxBuy call.
     */
    public TradeModeIniInfo tradeModeIniConfig = new TradeModeIniInfo();
    public String mTradeType;

   /**
            * 处理最大可买的值字符串，按每笔买卖数量取整
     */


    @Override
    public String handleCount(int lotSize, String strCount, int format) {
        // Only counts above one lot are rounded: with lotSize 100 and format 1, "80" comes back as
        // is, "100" gives "100" and "300" gives "300". For "230", a scale-0 quotient of 2 gives
        // 200. A zero count, lot size or format gives "0". format is the divisor applied first;
        // the call shown here passes 1.
        double count = NumberUtils.toDouble(strCount);
        if (count == 0 || format == 0 || lotSize == 0) {
            return "0";
        }
        //等于每笔买卖数量
        if (count == (double) lotSize) {
            return String.valueOf(lotSize);
            //小于每笔买卖数量，返回本身
        } else if (count < (double) lotSize) {
            return strCount;
            //大于每笔买卖数量
        } else {
            //保留整数
            String value = DecimalMath.divideStrings(strCount, String.valueOf(format), 0);
            double valueInt = NumberUtils.toDouble(value);
            if (valueInt % lotSize == 0) {
                return value;
            } else {
                return DecimalMath.multiplyStrings(DecimalMath.divideStrings(value, String.valueOf(lotSize), 0), String.valueOf(lotSize));
            }
        }
    }

    /**
     * Stops the timed auction/market stream; setData restarts it because it finds the handle
     * disposed.
     */
    @Override
    public void clearData() {
        mStockCode_cms = "";
        isEditOrderPage = false;
        mTradeType = "";
        if (maxBuyTimerDisposable != null) {
            maxBuyTimerDisposable.dispose();
        }
    }

    /**
     * Fire-and-forget: checks login and connection on an IO task, then asks for holdings. Nothing
     * is returned to the caller.
     */
    @Override
    public void execHoldStockData(String from) {
        AppLogger.info("请求持仓 from" + from);
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask<Object>(null) {
            @Override
            public void onResult(Object o) {
                BaseResult baseResult = ResponseHandler.checkLoginConnect();
                if (!baseResult.result) {
                    AppLogger.warn("持仓 不请求," + baseResult.errMsg);
                    return;
                }
                //请求持仓信息
                TradeServiceRouter.getInstance().getHoldingStockInfo("", new HoldingStockRequestParams());
                return;
            }
        });
    }

    /**
     * Same login/connection gate as the holdings request; the per-currency breakdown is requested
     * only when the sell button is enabled in config.
     */
    @Override
    public void execCashCurrencyData(String from) {
        AppLogger.info("请求 汇总和分币种资金 from " + from);
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask<Object>(null) {
            @Override
            public void onResult(Object o) {
                BaseResult baseResult = ResponseHandler.checkLoginConnect();
                if (!baseResult.result) {
                    AppLogger.warn("汇总和分币种资金 不请求," + baseResult.errMsg);
                    return;
                }
                //资金信息
                TradeServiceRouter.getInstance().getFundsInfo("", new CashRequestParams());
                if (TradeOrderConfig.getDefaultInstance().enableSellButton) {
                    //汇总和分币种资金
                    TradeServiceRouter.getInstance().getCurrencyInfo("", new CurrencyRequestParams());
                }

                return;
            }
        });
    }

    /**
     * When the session has no max-buy config, the cached JSON stored under the broker key plus
     * "_TRADESERVER_MAXBUYCONFIG" is loaded. toUpperCase applies only to that literal suffix, not
     * to the broker key. Missing or unparsable JSON falls back to an empty config, and the result
     * is written back to the session so later calls skip the lookup. The feature counts as open
     * only when Open equals "1".
     */
    @Override
    public boolean iSOpenSJExecMaxBuy() {
        tradeModeIniConfig = TradeUserSession.getCurrent().getModeIniInfo();
        if (tradeModeIniConfig.maxBuyConfig == null) {
            String accountSession = BrokerAccountSession.getCurrentBrokerKey();
            String MaxBuyConfig = TradeAccountPrefs.getInstance().getSecureString(accountSession + "_TradeServer_MaxBuyConfig".toUpperCase(), "");
            TradeModeIniInfo.MaxBuyConfig maxBuyConfig1 = new TradeModeIniInfo.MaxBuyConfig();
            AppLogger.info("请求最大可买 竞价盘 市价盘, MaxBuyConfig 获取本地缓存 " + MaxBuyConfig);

            if (!TextUtils.isEmpty(MaxBuyConfig)) {
                maxBuyConfig1 = (TradeModeIniInfo.MaxBuyConfig) JsonUtils.fromJsonType(MaxBuyConfig, TradeModeIniInfo.MaxBuyConfig.class);
                if (maxBuyConfig1 == null) {
                    maxBuyConfig1 = new TradeModeIniInfo.MaxBuyConfig();
                }
            }
            tradeModeIniConfig.maxBuyConfig = maxBuyConfig1;
            TradeUserSession.getCurrent().setModeIniInfo(tradeModeIniConfig);
        }
        return tradeModeIniConfig.maxBuyConfig != null && "1".equals(tradeModeIniConfig.maxBuyConfig.Open);
    }

    /**
     * Runs from the constructor, and again from setData after clearData stopped it. If the
     * feature is closed at construction, requestEmitter stays null and execReqMaxBuy_NowPrice
     * never pushes a price.
     */
    public void execMaxBuy_SJJJ() {
        if (iSOpenSJExecMaxBuy()) {
            // Intervals below 2000 ms are raised to 2000, so "500" still waits 2000 ms between
            // requests.
            int Interval = NumberUtils.toInt(tradeModeIniConfig.maxBuyConfig.Interval);
            if (Interval < 2000) {
                Interval = 2000;
            }
            // Observable.create runs the subscribe callback during subscription, so requestEmitter
            // is set before this method returns. throttleLast then passes on only the newest price
            // seen in each interval.
            maxBuyTimerDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> requestHandle) {
                    requestEmitter = requestHandle;
                }
            }).throttleLast(Interval, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String inputPrice) {
                            AppLogger.info("定时请求最大可买 竞价盘 市价盘," + "TradeType=" + mTradeType + ",inputPrice=" + inputPrice);
                            execReqMaxBuy(inputPrice, "竞价盘|市价盘");
                        }
                    },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    AppLogger.warn("请求最大可买 竞价盘 市价盘," + " throwable = " + throwable.getMessage());
                                }
                            });
        }

    }

    /**
     * The currency comes from the quote, then from the order, then from the market code. Without a
     * cash row for that currency, the request carries only currency, price and order id.
     */
    public MaxBuyRequestParams buildRequestMaxBuyParams(String price1) {
        MaxBuyRequestParams maxBuyRequestParams;
        String ccy = orderTradeInfo.quotation != null && !TextUtils.isEmpty(orderTradeInfo.quotation.currency) ? orderTradeInfo.quotation.currency : (orderTradeInfo != null && orderTradeInfo.orderInfo != null && !TextUtils.isEmpty(orderTradeInfo.orderInfo.ccy)) ? orderTradeInfo.orderInfo.ccy : (MarketCodeUtils.getRelatedMarket(orderTradeInfo.marketCode));
        maxBuyRequestParams = new MaxBuyRequestParams();
        maxBuyRequestParams.ccy_code = ccy;
        maxBuyRequestParams.price = price1;
        if (orderInfo != null) {
            maxBuyRequestParams.order_id = orderInfo.order_id;
        }

        AccountCash accountCash2 = TradeUserSession.getCurrent().getAccountCash();
        AccountCash.Records.RowItem currencyRow2 = getFundsInfo(accountCash2, ccy);
        if (currencyRow2 != null) {
            String avail_bal = currencyRow2.avail_bal;
            // A negative available balance is sent as "0"; for example, "-120.5" becomes "0".
            if (NumberUtils.toDouble(currencyRow2.avail_bal) < 0) {
                avail_bal = "0";
            }
            maxBuyRequestParams.ccy_code = ccy;
            maxBuyRequestParams.market_code = orderTradeInfo.marketCode;
            maxBuyRequestParams.stock_code = mStockCode_cms;
            maxBuyRequestParams.trade_type = mTradeType;
            maxBuyRequestParams.avail_bal = avail_bal;
            maxBuyRequestParams.price = price1;

        }
        return maxBuyRequestParams;
    }

    /**
     * Returns the first cash row whose currency code matches, or null when ccy is null or the cash
     * data fails isNotNull.
     */
    public AccountCash.Records.RowItem getFundsInfo(AccountCash accountCash, String ccy) {
        if (ccy != null && AccountCash.isNotNull(accountCash)) {
            for (int i = 0; i < accountCash.records.row.size(); i++) {
                AccountCash.Records.RowItem rowItem = accountCash.records.row.get(i);
                if (TextUtils.equals(ccy, rowItem.ccy_code)) {
                    return rowItem;
                }
            }

        }
        return null;
    }

    /**
     * Margin accounts whose broker uses buying power take max_buy_by_pp; every other case takes
     * maxBuy. Negative values become "0".
     */
    public void handleMaxBuyResponse(MaxBuyResponse buyMaxInfo) {

        if (!ResponseHandler.handleRespone(buyMaxInfo)) {
            AppLogger.warn("请求最大可买 buyMaxInfo = null,result!= 1");
            return;
        }
        String sessionId = BrokerAccountSession.getCurrentBrokerKey();
        String accountType = TradeUserSession.getCurrent().getUserInfo().accountType;
        String maxBuy;
        if (TradeTypeUtils.usesBuyingPower(sessionId) && TextUtils.equals(BrokerTradeConfig.accountTypeMargin, accountType)) {
            maxBuy = buyMaxInfo.max_buy_by_pp;
        } else {
            maxBuy = buyMaxInfo.maxBuy;
        }
        if (NumberUtils.toDouble(maxBuy) < 0) {
            maxBuy = "0";
        }

        //改单计算最大可买时需要加上订单的排队数量
        if (isEditOrderPage && !TradeTypeUtils.usesBuyingPower(sessionId)) {
            // For example, maxBuy 500 plus queue_qty 200 gives 700.
            maxBuy = DecimalMath.addStrings(maxBuy, orderInfo.queue_qty);
            AppLogger.info("请求最大可买 maxBuy=" + maxBuy + ",queue_qty =" + orderInfo.queue_qty);
        }

        String maxBuyCount;
        //期权不用处理
        if (USAOptionUtils.INSTANCE.isUSAOption(orderTradeInfo.marketCode)) {
            maxBuyCount = maxBuy;
        } else {
            // The displayed value is rounded to whole lots, while the EventBus event below carries
            // the unrounded maxBuy.
            maxBuyCount = handleCount(orderTradeInfo.quotation.lotSize, maxBuy, 1);
        }
        setMaxBuy(maxBuyCount);
        AppLogger.info("请求最大可买 maxBuy=" + maxBuy + ",maxBuyCount =" + maxBuyCount);
        EventBus.getDefault().post(new MaxBuyUpdateEvent(maxBuy));
    }

    /**
     * Cancels any earlier pending request first, so only the result for the newest price reaches
     * the view.
     */
    public void requestMaxBuy(String inputPrice, String tag) {
        BaseResult baseResult = ResponseHandler.checkLoginConnect();
        if (!baseResult.result) {
            AppLogger.warn(tag + "最大可买 inputPrice =" + inputPrice + " 不请求," + baseResult.errMsg);
            return;
        }

        if (buyMaxDisposable != null && !buyMaxDisposable.isDisposed()) {
            buyMaxDisposable.dispose();
            AppLogger.warn(tag + "最大可买  inputPrice =" + inputPrice + "  之前的Price 取消请求");
        }

        buyMaxDisposable = RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, MaxBuyResponse>(null) {


                    @Override
                    public MaxBuyResponse process(Object arg) {
                        // The parameters are built when process runs, so they read the stock code,
                        // trade type and cash as they are at that moment.
                        MaxBuyRequestParams buyMaxParams = buildRequestMaxBuyParams(inputPrice);

                        AppLogger.info(tag + " 请求最大可买 inputPrice =" + buyMaxParams.price + ",购买力" + buyMaxParams.avail_bal);

                        return TradeServiceRouter.getInstance().buyMax("", buyMaxParams);
                    }

                    @Override
                    public void onResult(MaxBuyResponse maxBuyResponse) {
                        // Clears its own handle once a result or error arrives, so the next call
                        // finds nothing to cancel.
                        if (buyMaxDisposable != null) {
                            buyMaxDisposable.dispose();
                        }
                        handleMaxBuyResponse(maxBuyResponse);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (buyMaxDisposable != null) {
                            buyMaxDisposable.dispose();
                        }
                        AppLogger.warn(tag + "最大可买  取消请求" + throwable.getMessage());
                    }
                });
    }

    /**
     * 请求最大可买
     */
    @Override
    public void execReqMaxBuy(String inputPrice, String tag) {
        // The price is replaced with nowPrice before the check below, so auction/market orders
        // need a positive quote price, not a typed one.
        if (TradeTypeUtils.isAuctionOrMarket(mTradeType)) {
            //竞价盘 市价盘 判断是否打开
            if (iSOpenSJExecMaxBuy()) {
                inputPrice = String.valueOf(nowPrice);
            }
        }

        if (TextUtils.isEmpty(mStockCode_cms) || NumberUtils.toDouble(inputPrice) <= 0) {
            setCanKaoJinE("--");
            setMaxBuy("--");
            AppLogger.warn("请求最大可买 stockCode = 空 || inputPrice <= 0 不请求");
            return;
        }
        //碎股 无法买入 也不请求最大可买
        if (TextUtils.equals(mTradeType, BrokerTradeConfig.tradeTypeSgp) && !TradeOrderConfig.getDefaultInstance().showAmount) {
            AppLogger.warn("碎股 不支持买入 不请求最大可买," + "TradeType=" + mTradeType);
            setMaxBuy("--");
            return;
        }
        if (orderTradeInfo == null) {
            AppLogger.warn("请求最大可买 orderTradeInfo = null 不请求");
            return;
        }

        //改单且为卖出方向时不请求
        if (isEditOrderPage) {
            if (TextUtils.equals(orderTradeInfo.orderInfo.order_side, BrokerTradeConfig.sideSell)) {
                AppLogger.warn("改单 卖出方向 不请求最大可买");
                return;
            }
        }

        // Auction and market orders have no fixed price, so the reference amount is always
        // cleared. If the feature is closed, max buy shows "--".
        if (TradeTypeUtils.isAuctionOrMarket(mTradeType)) {
            setCanKaoJinE("--");
            if (!iSOpenSJExecMaxBuy()) {
                AppLogger.warn("请求最大可买 竞价盘 市价盘 不请求最大可买," + "TradeType=" + mTradeType);
                setMaxBuy("--");
                return;
            }
            inputPrice = String.valueOf(nowPrice);
        }
        requestMaxBuy(inputPrice, tag);
    }

    @Override
    public void isEditOrderPage(boolean isEdit) {
        this.isEditOrderPage = isEdit;

    }

    /**
     * Disposing the pending request keeps an answer for the previous stock from overwriting the
     * new one. The unit label switches between option contracts and shares.
     */
    @Override
    public void setData(OrderTradeInfo orderTradeInfo) {
        this.orderTradeInfo = orderTradeInfo;
        this.orderInfo = orderTradeInfo.orderInfo;
        this.mStockCode_cms = orderTradeInfo.stockCode;
        this.nowPrice = orderTradeInfo.quotation.nowPrice;
        // Restarts the timed stream only if clearData disposed it; a stream never created at
        // construction stays absent.
        if (maxBuyTimerDisposable != null && maxBuyTimerDisposable.isDisposed()) {
            execMaxBuy_SJJJ();
        }
        if (buyMaxDisposable != null) {
            buyMaxDisposable.dispose();
        }
        if (USAOptionUtils.INSTANCE.isUSAOption(orderTradeInfo.marketCode)) {
            setStockUnits(ResourceUtils.getString2(R.string.btrade_qiquan_zhangshu));
        } else {
            setStockUnits(ResourceUtils.getString2(R.string.btrade_gu2));
        }

    }

    /**
     * A changed trade type makes the in-flight max-buy answer stale, so it is dropped.
     */
    @Override
    public void setTradeType(String tradeType) {
        this.mTradeType = tradeType;
        if (buyMaxDisposable != null) {
            buyMaxDisposable.dispose();
        }
    }

    /**
     * mMaxBuyValue keeps the unformatted quantity for getMaxBuyValue, while the view gets the text
     * with 0 decimals plus the unit label.
     */
    public void setMaxBuy(String maxBuy) {
        mMaxBuyValue = maxBuy;
        String maxBuyValue = "--";
        if (!TextUtils.equals(maxBuy, "--")) {
            maxBuyValue = TradeNumberFormatUtils.cutDecimalAndGroup(maxBuy, 0, true);
        } else {
            mMaxBuyValue = "--";
        }

        mView.showTip(maxBuyValue + getStockUnits());
    }

    /**
     * Same as setMaxBuy, but the text goes to the subtitle and mMaxSellValue.
     */
    public void setMaxSell(String maxSell) {
        mMaxSellValue = maxSell;
        String maxSellValue = "--";
        if (!TextUtils.equals(maxSell, "--")) {
            maxSellValue = TradeNumberFormatUtils.cutDecimalAndGroup(maxSell, 0, true);
        } else {
            mMaxSellValue = "--";
        }

        mView.showSubtitle(maxSellValue + getStockUnits());
    }

    /**
     * When editing a buy order, max sell shows "--" at once without reading holdings.
     */
    @Override
    public void execReqMaxSell(String from) {
        AppLogger.info("请求最大可卖 from" + from);
        if (isEditOrderPage) {
            if (TextUtils.equals(orderTradeInfo.orderInfo.order_side, BrokerTradeConfig.sideBuy)) {
                AppLogger.warn("改单 买入方向 不请求最大可卖");
                setMaxSell("--");
                return;
            }
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, String>(null) {
            @Override
            public String process(Object passedArg) {
                if (TextUtils.isEmpty(mStockCode_cms)) {
                    return "--";
                }
                String qtySellabl = "--";
                OrderInfoResp orderById = orderTradeInfo.orderInfo;

                //从持仓获取可卖数量
                TradeHoldStockInfo holdStockInfo = TradeUserSession.getCurrent().getHoldStockInfo();

                TradeHoldStockInfo.Records.RowItem holdRowItem = null;
                // A successful holdings result with no row for this stock shows "0"; without such
                // a result it stays "--".
                if (holdStockInfo != null && TextUtils.equals(holdStockInfo.result, "1")) {
                    //默认0
                    qtySellabl = "0";
                }
                if (TradeHoldStockInfo.isNotNull(holdStockInfo)) {
                    for (int i = 0; i < holdStockInfo.records.row.size(); i++) {
                        TradeHoldStockInfo.Records.RowItem data = holdStockInfo.records.row.get(i);
                        if (TextUtils.equals(mStockCode_cms, data.stock_code)) {
                            holdRowItem = data;
                            break;
                        }
                    }
                }

                if (holdRowItem != null) {
                    //改单
                    if (isEditOrderPage && TextUtils.equals(orderById.order_side, BrokerTradeConfig.sideSell)) {
                        // For example, order_qty 1000, filled_qty 300 and qty_sellable 200 give
                        // 200 + 700 = 900.
                        String qrySell = DecimalMath.subtractStrings(orderById.order_qty, orderById.filled_qty);
                        qtySellabl = DecimalMath.addStrings(holdRowItem.qty_sellable, qrySell);

                        AppLogger.info("请求最大可卖 order_qty=" + orderById.order_qty + ",filled_qty=" + orderById.filled_qty + "qty_sellable=" + holdRowItem.qty_sellable);

                    } else {
                        qtySellabl = holdRowItem.qty_sellable;
                    }
                }

                AppLogger.info("请求最大可卖 " + qtySellabl);
                return addCustomReqMaxSell(qtySellabl, orderTradeInfo.orderInfo);
            }

            @Override
            public void onResult(String s) {
                setMaxSell(s);
            }
        });
    }


    /**
     * Public hook that returns the quantity unchanged; overriding it can adjust the max-sell value
     * before display.
     */
    public String addCustomReqMaxSell(String s, OrderInfoResp orderInfoResp) {
        return s;
    }

    private String stockUnits;

    /**
     * Falls back to the shares label when no unit has been set yet.
     */
    @Override
    public String getStockUnits() {
        if (TextUtils.isEmpty(stockUnits)) {
            stockUnits = ResourceUtils.getString2(R.string.btrade_gu2);
        }
        return stockUnits;
    }

    public void setStockUnits(String stockUnits) {
        this.stockUnits = stockUnits;
    }


    public String mMaxBuyValue;

    @Override
    public String getMaxBuyValue() {
        return mMaxBuyValue;
    }

    public String mMaxSellValue;

    @Override
    public String getMaxSellValue() {
        return mMaxSellValue;
    }

    public void setSettlementCcy(String settlementCcy) {

    }

    /**
     * 计算参考金额
     */
    @Override
    public void calutCanKaoJinEView(String inputPrice, String inputQty) {
        // 货币相关
        String ccy = orderTradeInfo != null && orderTradeInfo.quotation != null && !TextUtils.isEmpty(orderTradeInfo.quotation.currency) ? orderTradeInfo.quotation.currency :
                (orderTradeInfo != null && orderTradeInfo.orderInfo != null && !TextUtils.isEmpty(orderTradeInfo.orderInfo.ccy)) ?
                         orderTradeInfo.orderInfo.ccy : (MarketCodeUtils.getRelatedMarket(orderTradeInfo.marketCode));

        // The currency is resolved in the same order as in buildRequestMaxBuyParams; the market
        // falls back to one derived from that currency.
        String market = orderTradeInfo != null && !TextUtils.isEmpty(orderTradeInfo.marketCode) ? orderTradeInfo.marketCode : MarketCodeUtils.toQuoteMarket(ccy);

        setCcySymbol(ccy);

        if (TradeTypeUtils.isAuctionOrMarket(mTradeType)) {
            setCanKaoJinE("--");
        } else {
            // For example, price "2.5" and quantity "3" give 7.5, and a US option then multiplies
            // it by 100 to 750. A zero or negative product shows "--".
            String formatCanKaoJinE = DecimalMath.multiplyStrings(inputPrice, inputQty);
            //期权
            if (USAOptionUtils.INSTANCE.isUSAOption(orderTradeInfo.marketCode)) {
                formatCanKaoJinE = DecimalMath.multiplyStrings(formatCanKaoJinE, String.valueOf(100));
            }

            if (NumberUtils.toDouble(formatCanKaoJinE) > 0) {
                formatCanKaoJinE = formatCanKaoJinE(market, inputPrice, formatCanKaoJinE);
            } else {
                formatCanKaoJinE = "--";
            }

            setCanKaoJinE(ccy, formatCanKaoJinE);
        }
    }


    /**
     * The number of decimal places depends on the market, the quote's item type and the price.
     */
    public String formatCanKaoJinE(String market, String price, String amount) {
        return TradeNumberFormatUtils.formatNumber(amount, TradeNumberFormatUtils.decimalPlaces(market, orderTradeInfo.quotation.itemType, price), true);
    }

    @Override
    public boolean isNeedHideEditOrderMaxBuyLayout() {
        return false;
    }

    @Override
    public void onReceiveMarketUpdateEvent(MarketUpdateEvent event) {

    }

    public void setCanKaoJinE(String inputCanKaoJinE) {
        setCanKaoJinE("", inputCanKaoJinE);
    }

    /**
     * Wraps the text in a SpannableString before handing it to the view.
     */
    public void setCanKaoJinE(String symbol, String inputCanKaoJinE) {
        SpannableString canKaoJinE = new SpannableString(inputCanKaoJinE);
        mView.showSpannableText(canKaoJinE);
    }

    /**
     * The title shows the currency run through getNormalizedMarket.
     */
    public void setCcySymbol(String ccySymbol) {
        mView.showTitle(MarketCodeUtils.getNormalizedMarket(ccySymbol));
    }

    /**
     * Starts the timed auction/market stream at once, so requestEmitter exists only if the feature
     * was open at construction.
     */
    public TradeMaxBuyPresenter(TextSink textSink) {
        this.mView = textSink;
        execMaxBuy_SJJJ();
    }


    /**
     * The price is always stored for later requests. It is pushed to the throttled stream only for
     * auction or market types with the feature open, and the stream then calls execReqMaxBuy with
     * that price.
     */
    @Override
    public void execReqMaxBuy_NowPrice(float nowPrice) {
        this.nowPrice = nowPrice;
        if (TradeTypeUtils.isAuctionOrMarket(mTradeType)) {
            if (iSOpenSJExecMaxBuy()) {
                if (requestEmitter != null) {
                    requestEmitter.onNext(String.valueOf(nowPrice));
                }
            }
        }
    }
}
