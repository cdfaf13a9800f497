/*
 * Drives a trade order page: it reads a Bundle naming a market and a stock, resolves the market
 * code, stock codes, item type and trade type, then queries quotes and bid/ask levels and pushes
 * every result to an OrderTradeView. Quote data flows in from JYBQuoteRepository,
 * StockServiceProxy callbacks and pushed events, and lands in the shared fields mQuotationInfo and
 * mStockPriceTen. Each handler checks isSameStockCode or compares codes first, so a late answer
 * for an earlier stock is dropped. mRegisterCodes_jyb holds the codes subscribed for live prices
 * and decides whether a stock gets real-time or fallback price requests. Order, asset and market
 * service package requests pass through debounced streams before they reach the servers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.StockUtil;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.http.response.StockTenPrice;
import com.fennoto.module.dataservice.socket.request.QueryTradeDateRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.QueryTradeDateResponse;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;
import com.fennoto.module.tradebase.mvp.repository.AssetsDebounceRequest;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.ODSQuotesRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradebase.view.TradeAccountListPopWindow;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;
import com.fennoto.module.tradeorder.databinding.TradeorderItemAnpanTipsLayoutBinding;
import com.fennoto.module.tradeorder.view.PlaceOrderCheckListDialog;
import com.velverio.market.module.quotes.bean.StockDetailCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter's state is held in public fields that the view, anonymous callbacks and event
 * handlers all read and replace, so a change to one field's lifetime affects every handler that
 * reads it.
 */
public class OrderPagePresenter extends TradeOrderPageView {

    public static String TAG = "OrderP";

    /**
     * Set at the start of handleBundle even when the bundle is null; pageResume replays it through
     * handleBundle_request only when it is non-null.
     */
    Bundle mBundle;
    /**
     * Normalized by hanleBundle_stockCode against mMarketCode, and set to "" by clearStockInfo;
     * many methods return early when it is empty.
     */
    public String mStockCode_cms;
    /**
     * Full code built from mStockCode_cms and mMarketCode by hanleBundle_stockCode;
     * querySupportZHT and the option risk check in pageResume read it.
     */
    public String mJybStockCode;
    public String mMarketCode;
    public String mMktType;
    public String mTradeType;
    /**
     * 标识是否是修改订单
     */
    public OrderInfoResp modifyOrderInfo_cms = new OrderInfoResp();
    /**
     * Replaced as a whole by query results, cache hits and clearStockInfo; the push handlers write
     * single fields such as nowPrice into whichever object is current.
     */
    public StockQuotationInfo mQuotationInfo = new StockQuotationInfo();
    /**
     * Latest depth snapshot; isSameStockCode compares its stockCode_jyb with the current stock, so
     * callers must assign it before calling the handle methods that read it.
     */
    public StockTenPrice mStockPriceTen = new StockTenPrice();
    public String stockName = "";
    /**
     * Captured in onSubscribe of the debounced service package stream built in
     * initQueryMarketPkgsIntervalDuration.
     */
    public Disposable queryMarketServicePkgsDispose;
    public BaseUSOptionPresenter usOptionPresenter;
    public BaseAnPanPresenter anPanPresenter;

    /**
     * Value "P" forces the US option market in hanleBundle_marketCode; clearStockInfo resets it to
     * "A", and setOptionStockRP may overwrite it from a quote.
     */
    private String mItemType;
    /**
     * The true default is overwritten in the constructor by TradeOrderConfig, so the config value
     * is what handleUSAProPost and updateProPostSnapshot see.
     */
    public boolean isShowProPostNightPrice = true;
    /**
     * Set only by execUSAProPostPrice: true after a state of "1"; while it is true and the market
     * is US, onReceiveRDSPriceEvent discards pushed prices.
     */
    public boolean isProPostTime;
    public String SelectMarket;
    /**
     * Market code from before the current bundle; hanleBundle_TradeType keeps the previous trade
     * type only when this equals the new mMarketCode.
     */
    public String prevSelectMarketCode;
    /**
     * Emitter of the debounced stream; once set, queryMarketServicePkgs feeds it instead of
     * calling execQueryMarketServicePkgs directly.
     */
    public RequestHandle requestEmitter;

    public String mFormPage;
    public IMarketModuleService marketService;
    public TradeAccountListPopWindow popWindow;
    /**
     * Codes subscribed for live prices; an empty list means the stock gets no subscription and no
     * real-time depth query. addRegisterRdsList and unregisterBidAsk5Price replace it with a new
     * list instead of clearing it.
     */
    public ArrayList<String> mRegisterCodes_jyb = new ArrayList<>();
    public OrderTradeView mView;
    /**
     * Stays null until setBtnTopLayout inflates the tips row, so clearStockInfo and setTradeTips
     * check it first.
     */
    protected TradeorderItemAnpanTipsLayoutBinding anpanTipsLayoutBinding;
    public AbstractSubscriberBase vistualETFPresenter;

    /**
     * Creates the option and dark-pool helper presenters from TradeBasePresenterFactory, calling
     * getInstance before the create methods, then sets up the debounced service package stream and
     * reads the pre/post-market display flag from config.
     */
    public OrderPagePresenter(OrderTradeView mView, String mFormPage) {
        this.mView = mView;
        this.mFormPage = mFormPage;
        TradeBasePresenterFactory.getInstance();
        usOptionPresenter = TradeBasePresenterFactory.createUsOptionPresenter();
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
        initQueryMarketPkgsIntervalDuration();
        isShowProPostNightPrice = TradeOrderConfig.getDefaultInstance().showProPostNightPrice;
    }

    /**
     * Rebuilds the subscription list for a stock and subscribes it. A dark-pool stock adds its
     * dark-pool code only when one of four checks passes (trade-book app, dark pool enabled,
     * isTGMAnPanStock, isFuTuAnPanStock), and each branch adds the same code. Any other stock adds
     * its full code only when MarketUtils3.isSubscribeAllowed agrees, with the negation of
     * enableFastTrade as its first argument. When no check passes the list stays empty,
     * registerBidAsk5Price logs and returns, and execQueryPrice later takes the non-subscribed
     * route.
     */
    public void addRegisterRdsList(String stockCode_cms, String marketCode) {
        String jyb = MarketCodeUtils.buildFullCode(stockCode_cms, marketCode);
        mRegisterCodes_jyb = new ArrayList<>();
        if (isAnPanStock()) {
            String jybAnPanStockCode = anPanPresenter.getJYBAnPanStockCode(stockCode_cms, marketCode);
            if (BaseApplication.isTradeBook()) {
                mRegisterCodes_jyb.add(jybAnPanStockCode);
            } else if (MarketUtils3.isDarkPoolEnabled()) {
                mRegisterCodes_jyb.add(jybAnPanStockCode);
            } else if (anPanPresenter.isTGMAnPanStock(stockCode_cms, marketCode)) {
                mRegisterCodes_jyb.add(jybAnPanStockCode);
            } else if (anPanPresenter.isFuTuAnPanStock(stockCode_cms, marketCode)) {
                mRegisterCodes_jyb.add(jybAnPanStockCode);
            }
        } else if (MarketUtils3.isSubscribeAllowed(!TradeOrderConfig.getDefaultInstance().enableFastTrade, marketCode,
                stockCode_cms, getItemType())) {
            mRegisterCodes_jyb.add(jyb);
        }
        // A null context is passed here; on the non-option path registerBidAsk5Price casts it to
        // Activity for the market service calls.
        registerBidAsk5Price(null);
    }

    /**
     * Returns false for an empty code or a null list, so an unset stock is never treated as
     * subscribed.
     */
    public boolean isRegisterRds(String stockCode_jyb) {
        if (mRegisterCodes_jyb == null || TextUtils.isEmpty(stockCode_jyb)) {
            return false;
        }
        return mRegisterCodes_jyb.contains(stockCode_jyb);
    }

    /**
     * Guards every depth handler against a stock change during a request. For a dark-pool stock
     * the price's code is first mapped back with getJYBStockCodeNoAnPan, because the depth was
     * fetched under the dark-pool code, and the result is then compared with the regular full
     * code. On a mismatch the response is logged and discarded.
     */
    public boolean isSameStockCode() {
        String jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);
        String stockCode_jyb = mStockPriceTen.stockCode_jyb;
        if (isAnPanStock()) {
            stockCode_jyb = anPanPresenter.getJYBStockCodeNoAnPan(stockCode_jyb, mMarketCode);
        }
        if (!TextUtils.equals(stockCode_jyb, jyb) &&
                !TextUtils.equals(stockCode_jyb, jyb)) {
            AppLogger.warn("下单页面 当前股票不一致" + stockCode_jyb);
            return false;
        }
        return true;
    }

    /**
     * Chooses how to fetch bid/ask depth. A market not supported for quotes gets nothing, and a US
     * option gets nothing because its level-1 data arrives with the stock info through
     * setOptionStockRP. Dark-pool stocks go to the prefixed 96 or 98 code query, or to the
     * real-time query if subscribed. Other stocks use the real-time query when subscribed, else
     * execOfferStockPrice(false), which acts only in the HK market.
     */
    public void execQueryPrice(final String from) {
        if (!isUseJybQuote(mMarketCode, mStockCode_cms)) {
            AppLogger.warn("下单页面 当前股票不是港美A股,不查询股票买卖档位");
            return;
        }
        if (isUSAOptionStock()) {
            AppLogger.warn("下单页面 查询档位报价 不请求,期权通过股票信息接口:");
            return;
        }
        String jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);
        if (isAnPanStock()) {
            if (anPanPresenter.isTGMAnPanStock(mStockCode_cms, mMarketCode)) {
                execQueryTgmOrFutuAnPanPrice(from, ServerConfig.prefix96(mStockCode_cms));
            } else if (anPanPresenter.isFuTuAnPanStock(mStockCode_cms, mMarketCode)) {
                execQueryTgmOrFutuAnPanPrice(from, ServerConfig.prefix98(mStockCode_cms));
            } else {
                if (isRegisterRds(jyb)) {
                    execRealPTStockPrice(from, jyb);
                }
            }
        } else {
            if (isRegisterRds(jyb)) {
                execRealPTStockPrice(from, jyb);
            } else {
                execOfferStockPrice(false);
            }
        }
    }

    /**
     * Depth level count defaults to "5" and drops to "1" when isHkTradeEnabled;
     * requestRealtimeAccess is called only on the "5" path, before the fetch.
     */
    public void execRealPTStockPrice(final String from, String jyb) {
        String num = "5";
        if (MarketUtils3.isHkTradeEnabled()) {
            num = "1";
        } else {
            MarketUtils3.requestRealtimeAccess();
        }

        CallBack<StockTenPrice> callBack = new CallBack<StockTenPrice>() {

            @Override
            public void onError(String code, String msg) {
                mView.onLoadingFinished();
                mView.showToastRes(R.string.btrade_wufahuoqudangqiangpxx);
            }

            @Override
            public void onSuccess(StockTenPrice priceInfo) {
                applyPrice(priceInfo);
            }

            // The field must be assigned before handleRealPTPrice runs, because that method reads
            // mStockPriceTen rather than taking the price as an argument.
            public void applyPrice(StockTenPrice priceInfo) {
                mStockPriceTen = priceInfo;
                AppLogger.debug("下单页面 查询股票 5档价格 " + priceInfo.toString());
                handleRealPTPrice("StockPriceInfo_RDS");
                mView.onLoadingFinished();

            }
        };

        StockServiceProxy.getInstance().fetchRange(jyb, num, callBack);

    }

    /**
     * One-shot HK price fetch. On failure it shows the server message, ends the loading state and
     * calls the handleOtherRequest hook, which is empty here; on success it stores the price and
     * renders it under the tag "OfferStockHttp".
     */
    public void execOfferStockHttpForHKG(final boolean isClickOffer, final String stockCode_jyb) {

        StockServiceProxy.getInstance().subscribeSymbol(stockCode_jyb, new StockServiceCallback<StockTenPrice>() {
            @Override
            public void onFailure(String code, String message) {
                mView.showToastString(message);
                mView.onLoadingFinished();
                handleOtherRequest();
            }

            @Override
            public void success(StockTenPrice data) {
                applyTenPrice(data);
            }

            public void applyTenPrice(StockTenPrice data) {
                mStockPriceTen = data;
                String from = "OfferStockHttp";
                handleClickOfferRespone(from, isClickOffer);
            }
        });


    }

    @Override
    public void execOfferStockPrice(boolean isClickOffer) {
        // Only the HK market is handled; any other market returns without a request or a view
        // update.
        String mkt = BrokerTradeConfig.marketHk;
        if (!TextUtils.equals(mMarketCode, mkt)) {
            return;
        }

        // An empty code stops only a user-triggered fetch; an automatic call goes on with a full
        // code built from the empty stock code.
        if (TextUtils.isEmpty(mStockCode_cms) && isClickOffer) {
            mView.showToastRes(R.string.btrade_gupiaodaimaweikong);
            mView.onLoadingFinished();
            return;
        }

        String jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);

        // Either fetches fresh prices, or, for automatic calls the conditions reject, renders the
        // depth already held in mStockPriceTen.
        if (checkOfferStockReqConditions(isClickOffer, jyb)) {
            execOfferStockHttpForHKG(isClickOffer, jyb);
        } else if (!isClickOffer) {
            // The code is stamped onto the held price so isSameStockCode passes inside
            // handleClickOfferRespone and the cached values are drawn for the current stock.
            mStockPriceTen.marketCode = mMarketCode;
            mStockPriceTen.stockCode_jyb = jyb;
            String clickCache = "ClickCache";
            handleClickOfferRespone(clickCache, isClickOffer);
        }

    }

    /**
     * With enableMargin set, any non-empty code allows the request; otherwise only a user click
     * with a non-empty code does. Example: enableMargin false and isClickOffer false gives false,
     * so execOfferStockPrice renders from cache.
     */
    public boolean checkOfferStockReqConditions(boolean isClickOffer, String jyb) {

        if (TradeOrderConfig.getDefaultInstance().enableMargin) {
            return !TextUtils.isEmpty(jyb);
        }
        return isClickOffer && !TextUtils.isEmpty(jyb);
    }

    /**
     * Picks the price to prefill. With enableShort set it uses Now when it is above zero, else the
     * first sell level when that is a number above zero, else an empty price. Example: Now "0" and
     * m_sellPrice[0] 12.34 prefill the formatted "12.34". Without enableShort the price is empty
     * with tag "http-rds-Delay". The depth updates below run in every branch, but a stale stock
     * returns before them and before onLoadingFinished.
     */
    public void handleClickOfferRespone(String from, boolean isClickOffer) {
        if (!isSameStockCode()) {
            return;
        }

        StockTenPrice priceInfo = mStockPriceTen;

        String price = "";
        if (TradeOrderConfig.getDefaultInstance().enableShort) {
            float Now = NumberUtils.toFloat(priceInfo.Now);
            if (Now > 0) {
                price = TradeNumberFormatUtils.formatPriceCut(priceInfo.Now, false, mMarketCode, this.getItemType());
                mView.onPriceAndQtyChanged(price, "http-rds");
            } else {
                if (!Float.isNaN(priceInfo.m_sellPrice[0]) &&
                        priceInfo.m_sellPrice[0] > 0) {
                    price = TradeNumberFormatUtils.formatPriceCut(String.valueOf(priceInfo.m_sellPrice[0]), false, mMarketCode, this.getItemType());
                    mView.onPriceAndQtyChanged(price, "http-rds");
                } else {
                    price = "";
                    mView.onPriceAndQtyChanged(price, "http-rds");
                }
            }
        } else {
            price = "";
            mView.onPriceAndQtyChanged(price, "http-rds-Delay");
        }
        mView.updateNowPrice(priceInfo.Now, priceInfo.PrvClose);
        mView.onStockTenPriceUpdated(priceInfo);
        mView.updateBidAskPrice(priceInfo.m_buyPrice[0], priceInfo.m_sellPrice[0]);
        mView.refreshNowPriceInfo(priceInfo.date);
        mView.onLoadingFinished();
    }


    /**
     * The context is not used; the order data travels to the view under the key "PlaceOrderInfo",
     * and the view decides how to show it.
     */
    public void jumpOrderConfirm(Context context, PlaceOrderData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PlaceOrderInfo", data);
        mView.showExtraInfo(bundle);
    }

    /**
     * The tip text is ignored; the method exists so showUnSupportTip can pass it as a DataCallBack
     * method reference.
     */
    public final void refreshView(String tip) {
        mView.onRefresh();
    }

    /**
     * HK is always first, US follows when supported, and the entry keyed "mkt_zht" comes last when
     * marketHgt is supported. clickTradeAccount derives its selected index from this order, so
     * adding or reordering entries must change both places. Each label is the market label
     * followed by the user name in parentheses.
     */
    public List<PopWindowsBean> buildAccountListItems() {

        List<PopWindowsBean> result = new ArrayList<>();

        String nameFormat = "(" + TradeUserSession.getCurrent().getUserName() + ")";

        String hkMarketKey = "mkt_hk";
        String hkName = MarketCodeUtils.getMarketLabel(hkMarketKey) + nameFormat;
        PopWindowsBean hkBean = new PopWindowsBean("market", hkName, hkMarketKey);
        hkBean.bitmapResId = MarketCodeUtils.getMarketIcon(hkMarketKey);
        result.add(hkBean);

        if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa)) {
            String usaMarketKey = "mkt_usa";
            String usaMarketName = MarketCodeUtils.getMarketLabel(usaMarketKey) + nameFormat;
            PopWindowsBean usaBean = new PopWindowsBean("market", usaMarketName, usaMarketKey);
            usaBean.bitmapResId = MarketCodeUtils.getMarketIcon(usaMarketKey);
            result.add(usaBean);
        }

        if (TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketHgt)) {
            String marketKey = "mkt_zht";
            String zhtName = MarketCodeUtils.getMarketLabel(marketKey) + nameFormat;
            PopWindowsBean zhtBean = new PopWindowsBean("market", zhtName, marketKey);
            zhtBean.bitmapResId = MarketCodeUtils.getMarketIcon(marketKey);
            result.add(zhtBean);
        }

        return result;
    }


    /**
     * Runs the trade service's order check. On pass the order goes to processOrder. On failure
     * without a dialog flag, or without a message, it shows the message as a toast if there is one
     * and stops. With onlyShowPlaceOrderConfirmBtn the message appears in a dialog whose action is
     * empty, so the order is not placed. Otherwise a checklist dialog is shown, and only its
     * confirm goes on to processOrder.
     */
    public void checkPlaceOrderCondition(Context context, PlaceOrderData data) {


        BaseResult result = TradeBasePresenterFactory.createTradeService(mView).convertOrder(data);
        if (result.result) {
            processOrder(context, data);
        } else {
            if (!result.isShowDialog || TextUtils.isEmpty(result.errMsg)) {
                if (!TextUtils.isEmpty(result.errMsg)) {
                    mView.showToastString(result.errMsg);
                }
                return;
            }

            boolean onlyShowPlaceOrderConfirmBtn = result.onlyShowPlaceOrderConfirmBtn;
            if (onlyShowPlaceOrderConfirmBtn) {
                mView.showBrokerConfirm("", result.errMsg, () -> {
                });
            } else {
                mView.showOrderCheckDialog(result, new PlaceOrderCheckListDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        processOrder(context, data);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * Returns false when the option risk test dialog is shown, and false when option trade tips
     * are shown; in the second case the tips' bind callback later calls checkPlaceOrderCondition
     * directly, skipping the risk test. With no option presenter it returns true.
     */
    public boolean checkTradePermissionPass(Context context, PlaceOrderData data) {
        if (usOptionPresenter != null && usOptionPresenter.showRiskTestDialog(context, data)) {
            return false;
        }
        return usOptionPresenter == null || !usOptionPresenter.showOptionTradeTips(context, data, new OnViewBindListener() {
            @Override
            public void bindView(View view, Object tag) {
                checkPlaceOrderCondition(context, data);
            }
        });
    }

    /**
     * Unsubscribing must come before mStockCode_cms is emptied, because unregisterBidAsk5Price
     * returns early on an empty code and the subscription would otherwise stay open. The remaining
     * fields return to fresh defaults, with item type "A".
     */
    @Override
    public void clearStockInfo() {
        isProPostTime = false;
        unregisterBidAsk5Price();
        mStockCode_cms = "";
        setItemType("A");
        mJybStockCode = "";
        modifyOrderInfo_cms = new OrderInfoResp();
        mQuotationInfo = new StockQuotationInfo();
        mStockPriceTen = new StockTenPrice();
        if (anpanTipsLayoutBinding != null) {
            anpanTipsLayoutBinding.tvAnpanTips.setVisibility(View.GONE);
        }
        // Refreshes the title bar for the unchanged market after the reset.
        setPageTitle();
    }

    @Override
    public void clickOrderBtn(Context context, PlaceOrderData data) {
        // The current quote is attached first, so the permission checks, the dialogs and
        // convertOrder all see it.
        data.quotationInfo = mQuotationInfo;
        if (!checkTradePermissionPass(context, data)) {
            return;
        }
        checkPlaceOrderCondition(context, data);
    }

    /**
     * Only used in multi-market mode. Any open popup is dismissed before a new one is built from
     * buildAccountListItems.
     */
    @Override
    public void clickTradeAccount(View view) {
        if (!TradeConfig.getInstance().multiMarket) {
            return;
        }
        if (popWindow != null) {
            popWindow.dismiss();
        }
        List<PopWindowsBean> list = buildAccountListItems();
        popWindow = new TradeAccountListPopWindow(view.getContext(), list, new TradeAccountListPopWindow.OnFinishClickListener() {
            @Override
            public void onFinish(int position, PopWindowsBean bean) {
                // Maps the chosen key back to a market code, with any unknown key falling back to
                // HK, and reopens the order route with that market.
                String value = (String) bean.value;
                String marketCode = BrokerTradeConfig.marketHk;
                if (TextUtils.equals(value, "mkt_usa")) {
                    marketCode = BrokerTradeConfig.marketUsa;
                } else if (TextUtils.equals(value, "mkt_zht")) {
                    marketCode = BrokerTradeConfig.marketHgt;
                }
                Bundle bundle = new Bundle();
                bundle.putString("marketCode", marketCode);
                RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", bundle);
            }
        });
        // Preselects the entry matching the current market by its list position. Example: with US
        // supported the list is HK, US, China, so a China market selects 2; without US it selects
        // 1. Any other market leaves nothing selected.
        if (TextUtils.equals(mMarketCode, BrokerTradeConfig.marketHk)) {
            popWindow.selectPosition(0);
        } else if (TextUtils.equals(mMarketCode, BrokerTradeConfig.marketUsa)) {
            popWindow.selectPosition(1);
        } else if (MarketCodeUtils.isMainChinaMarket(mMarketCode)) {
            popWindow.selectPosition(TradeTypeUtils.isMarketSupported(BrokerTradeConfig.marketUsa) ? 2 : 1);
        }
        popWindow.setTitle("");
        // Popup height is 30% of the screen, truncated to whole pixels: a 2400 px screen gives
        // 720.
        int maxHeight = (int) (DisplayMetricsUtils.getScreenHeight() * 0.3);
        popWindow.setPopupHeight(maxHeight);
        popWindow.show(view);
    }

    /**
     * Refreshes cash and holdings. When the login connection check fails it logs, posts a
     * StringPair event with the broker key and the caller's tag, and stops. Otherwise it writes
     * the market type and broker key into the caller's bean and hands it to AssetsDebounceRequest,
     * which can merge close requests; the answer is handled by handleDebounceResponse with the
     * loading bean carried in the response.
     */
    public void execAssetsHoldStock(PageLoadingBean bean) {
        BaseResult result = ResponseHandler.checkLoginConnect();
        if (!result.result) {
            AppLogger.tag(TAG).error("下单页面 资金持仓接口," + result.errMsg);
            EventBus.getDefault().post(new StringPair(getBrokerKey(),
                    "下单页面 资金持仓接口," + bean.from + ",发起重连"));
            return;
        }
        bean.mktType = getMktType();
        bean.brokerKey = getBrokerKey();
        AppLogger.tag(TAG).info("下单页面 资金持仓 合并请求 来自:" + bean.from);
        AssetsDebounceRequest.RequestInfo info = new AssetsDebounceRequest.RequestInfo(bean,
                TradeConfig.getInstance().isNeedCurrency);
        AssetsDebounceRequest.INSTANCE.request(info, new AssetsDebounceRequest.FlowReceiver() {
            @Override
            public void onReceive(AssetsDebounceRequest.ResponseValue value) {
                handleDebounceResponse(value.getRequestInfo().getLoadingBean());
            }
        });
    }

    /**
     * Returns true only when the settings provider exists and isConfirmOrder is false, after
     * submitting the order straight away; a missing provider returns false, so the order goes to
     * the confirmation view.
     */
    public boolean execFastOrder(Context context, PlaceOrderData data) {
        ISettingsModConfigProvider provider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);

        if (provider != null && !provider.isConfirmOrder()) {
            TradeService mChecker = TradeBasePresenterFactory.createTradeService(mView);
            mChecker.submitOrder(context, data, null);
            return true;
        }
        return false;
    }

    @Override
    public void execGetPriceType(String from) {
    }

    /**
     * The context is unused; the dark-pool list is requested and a service package query is fed to
     * the debounced stream.
     */
    @Override
    public void execJYBData(Context context) {
        anPanPresenter.requestTodayDarkList();
        queryMarketServicePkgs("execJYBData");
    }

    /**
     * Saves the flag as true for the current market type; orderOrTradeNotify saves the same flag.
     */
    public void execOrderNum() {
        TradeBasePresenterFactory.getSettingsPresenter().saveFlag(mMktType, true);
    }

    @Override
    public void execPMCOrderOK(String from) {
        AppLogger.info("下单页面 接收Event 下单|改单|撤单成功 刷新资金持仓 " + from);
        execAssetsHoldStock(new PageLoadingBean(false, from));
    }

    /**
     * Posts a LoadEvent for the list first, then refreshes assets, the order-number flag and the
     * valid-date list, in that order.
     */
    @Override
    public void execPageData(PageLoadingBean bean) {
        String from = "orderPage_" + bean.from + ",刷新列表";
        LoadEvent event = new LoadEvent(from, false, getBrokerKey());
        event.mktType = getMktType();
        EventBus.getDefault().post(event);
        execAssetsHoldStock(bean);
        execOrderNum();
        execValidDateDays();
    }

    /**
     * Only the success callback is acted on: it refreshes the market tips through setHeguiTips and
     * ignores the result string; errors are dropped.
     */
    public void execQueryMarketServicePkgs() {
        StockServiceProxy.getInstance().cancelRequest(new TradeResultCallback<String>() {
            public void onResult(String result) {
                setHeguiTips();
            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                onResult(result);
            }
        });
    }

    /**
     * Final alias of clearStockInfo, called from the unsupported-market dialog in
     * showUnSupportTip.
     */
    public final void resetStockInfo() {
        clearStockInfo();
    }

    /**
     * The logged flag is true when confirmation is skipped because execFastOrder already submitted
     * the order; only when it is false does the confirmation view open.
     */
    public void processOrder(Context context, PlaceOrderData data) {
        boolean enableConfim = execFastOrder(context, data);
        AppLogger.tag(TAG).info("下单页面 订单二次确认 是否关闭= " + enableConfim);
        if (!enableConfim) {
            jumpOrderConfirm(context, data);
        }
    }

    /**
     * Loads the quote for the current stock. An empty code does nothing; a market outside the
     * supported set goes to the oversea hook, which is empty here. When the login connection is
     * down and the cache holds a quote with the same code, the cached quote is shown and no
     * request is sent; a cache miss falls through to a normal request.
     */
    @Override
    public void execQueryStockInfo(PageLoadingBean bean) {
        if (TextUtils.isEmpty(mStockCode_cms)) {
            return;
        }
        if (!isUseJybQuote(mMarketCode, mStockCode_cms)) {
            AppLogger.warn("下单页面 当前股票不是港美A股, 查询外股接口的股票信息");
            execQueryOverseaStockInfo(bean.isShowLoading, mMarketCode, mStockCode_cms);
            return;
        }

        if (!ResponseHandler.checkLoginConnect().result) {
            StockQuotationInfo quoteInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(mMarketCode, mStockCode_cms);
            if (quoteInfo != null && TextUtils.equals(quoteInfo.stockCode_cms, mStockCode_cms)) {
                mQuotationInfo = quoteInfo;
                updataQuotationInfo("checkPreRequest");
                return;
            }
        }

        if (bean.isShowLoading) {
            mView.showLoadingDialog();
        }

        // Always queries the stock's full code; a dark-pool stock adds its dark-pool code as a
        // second entry when it differs.
        final List<String> codes = new ArrayList<>();
        codes.add(MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode));

        if (isAnPanStock()) {
            /**
             * 获取暗盘股票行情，用于实时的买卖档位
             */
            String jybAnPanStockCode = anPanPresenter.getJYBAnPanStockCode(mStockCode_cms, mMarketCode);
            if (!codes.contains(jybAnPanStockCode)) {
                codes.add(jybAnPanStockCode);
            }
        }

        QuoteListener listener = new QuoteListener() {
            @Override
            public void onResult(String s, Object result) {
                handleQuoteList(s, (List<StockQuotationInfo>) result);
            }

            // An empty result is reported as error "-1". For a dark-pool stock queried under two
            // codes, the row matching mStockCode_cms becomes the base and the other row supplies
            // the latest price and first bid and ask, copied onto the base after the loop.
            // Example: base now 10.0 and dark-pool row now 10.5, buy 10.4, sell 10.6 show the base
            // with 10.5, 10.4 and 10.6. Other stocks handle the first row with the matching code
            // and stop.
            void handleQuoteList(String s, List<StockQuotationInfo> quotes) {
                if (quotes.isEmpty()) {
                    String errCode = "-1";
                    String errMsg = "";
                    handleStockInfoResponseError(errCode, errMsg);
                    return;
                }

                float napNowPrice = 0, napBuyPrice = 0, napSellPrice = 0;
                StockQuotationInfo napQuotation = null;

                for (StockQuotationInfo quotation : quotes) {
                    String stockCode_cms = quotation.stockCode_cms;
                    if (isAnPanStock() && codes.size() > 1) {
                        if (TextUtils.equals(mStockCode_cms, stockCode_cms)) {
                            napQuotation = quotation;
                            continue;
                        }

                        napNowPrice = quotation.nowPrice;
                        napBuyPrice = quotation.buy_1;
                        napSellPrice = quotation.sell_1;
                        continue;
                    }

                    if (TextUtils.equals(mStockCode_cms, stockCode_cms)) {
                        AppLogger.debug("下单页面 查询股票信息结果 " + quotation.toString());
                        handleStockInfoResponse(quotation, bean);
                        break;
                    }

                }

                if (napQuotation != null) {
                    napQuotation.nowPrice = napNowPrice;
                    napQuotation.buy_1 = napBuyPrice;
                    napQuotation.sell_1 = napSellPrice;
                    AppLogger.debug("下单页面 查询暗盘股票信息结果 " + napQuotation.toString());
                    handleStockInfoResponse(napQuotation, bean);
                }

            }
        };

        // US options are queried through queryODS, all other stocks through queryRDS, with the
        // same listener.
        JYBQuoteRepository repository = JYBQuoteRepository.INSTANCE;
        if (isUSAOptionStock()) {
            repository.queryODS("下单页面", codes, listener);
        } else {
            repository.queryRDS("下单页面", codes, listener);
        }

    }

    /**
     * Depth query for a prefixed dark-pool code with level "5"; on success the price is stored
     * before handleTgmOrFutuAnPanBidAskPrice reads it, and the source tag gains a suffix.
     */
    public void execQueryTgmOrFutuAnPanPrice(final String from, String stockCode_jyb) {

        String level = "5";
        CallBack<StockTenPrice> callBack = new CallBack<StockTenPrice>() {

            @Override
            public void onError(String code, String msg) {

                mView.onLoadingFinished();
                mView.showToastRes(R.string.btrade_wufahuoqudangqiangpxx);

            }

            @Override
            public void onSuccess(StockTenPrice priceInfo) {
                applyPrice(priceInfo);

            }

            public void applyPrice(StockTenPrice priceInfo) {

                mStockPriceTen = priceInfo;
                handleTgmOrFutuAnPanBidAskPrice(from + "QueryTgmOrFuTuAnPanPrice");
                mView.onLoadingFinished();
            }
        };


        StockServiceProxy.getInstance().fetchRange(stockCode_jyb, level, callBack);

    }

    public void execQueryOverseaStockInfo(boolean isShowLoading, String marketCode, String stockCode) {
        // 外股接口
    }

    /**
     * Only for the US market with the pre/post display enabled in config; otherwise the quote is
     * pushed to the view and nothing more is done. The view update runs before the state is
     * checked. State "1" marks the pre/post session and loads the snapshot, "-1" clears the flag,
     * and any other value is only logged.
     */
    public void execUSAProPostPrice(final String from, final String jyb) {
        if (TradeOrderConfig.getDefaultInstance().showProPostNightPrice
                && TextUtils.equals(mMarketCode, BrokerTradeConfig.marketUsa)) {
            JYBQuoteRepository.INSTANCE.queryProPostPrice("下单页面," + from, Collections.singletonList(jyb),
                    new DataCallBack<String>() {
                        @Override
                        public void onCallBack(String state) {
                            onDataReceived(state);
                        }

                        public void onDataReceived(String state) {
                            updataQuotationInfo(from);
                            isProPostTime = false;
                            if (TextUtils.equals(state, "1")) {
                                isProPostTime = true;
                                AppLogger.info("下单页面 更新美股盘前盘后行情");
                                updateProPostSnapshot(from, jyb);
                                return;
                            }
                            if (TextUtils.equals(state, "-1")) {
                                isProPostTime = false;
                                AppLogger.warn("下单页面 不是美股盘前盘后 时段");
                                return;
                            }
                            AppLogger.warn("下单页面 美股盘前盘后 查询失败");
                        }
                    });
            return;
        }
        updataQuotationInfo(from);
    }

    /**
     * Skipped when disabled in config or when the session already holds a non-empty list, so the
     * trade date list is fetched at most once per session. The query runs as an IO task, and its
     * rows are stored only when the response passes handleRespone and isNotNull.
     */
    public void execValidDateDays() {
        if (!TradeOrderConfig.getDefaultInstance().queryValidDateEnabled) {
            return;
        }
        if (TradeUserSession.getCurrent().getPositionList() != null
                && !TradeUserSession.getCurrent().getPositionList().isEmpty()) {
            AppLogger.tag(TAG).info("下单页面 期限日期有缓存 不再请求 ");
            return;
        }
        RxTaskUtils.subscribeIoWithDefaultError(new IoTask(null) {
            @Override
            public void onResult(Object param) {
                QueryTradeDateResponse response = TradeServiceRouter.getInstance()
                        .queryTradeDate(getBrokerKey(), new QueryTradeDateRequestParams());
                if (ResponseHandler.handleRespone(response) && QueryTradeDateResponse.isNotNull(response)) {
                    List<QueryTradeDateResponse.Records.RowItem> row = response.trade_list.row;
                    TradeUserSession.getCurrent().setPositionList(row);
                }
            }
        });
    }

    public String getBrokerKey() {
        return BrokerAccountSession.getBrokerKey();
    }

    /**
     * Maps null or empty to "" and returns any other value unchanged.
     */
    public String getCashMaxBuyEvent(String cashMaxBuyEvent) {
        if (!TextUtils.isEmpty(cashMaxBuyEvent)) {
            return cashMaxBuyEvent;
        } else {
            return "";
        }
    }

    /**
     * Uses the first trade field configured for the current market, or "" when the market has
     * none.
     */
    public String getDefTradeTypeIsNotHK() {

        String[] tradeFields = MarketCodeUtils.getMarketFieldList(mMarketCode);

        if (tradeFields.length > 0) {
            return tradeFields[0];
        }

        return "";
    }

    @Override
    public String getEditOrderPageTitle() {
        return ResourceUtils.getString2(R.string.btrade_gaidan);
    }

    public String getItemType() {
        return mItemType;
    }

    @Override
    public String getMarketCode() {
        return mMarketCode;
    }

    @Override
    public String getMktType() {
        return mMktType;
    }

    @Override
    public String getTradeType() {
        return mTradeType;
    }


    /**
     * The bundle is saved and logged before the null check. The parse order matters: the market
     * code comes first because stock code normalization and the full code use mMarketCode, and the
     * trade type comes after the stock code because isAnPanStock reads both. When showUnSupportTip
     * allows the stock, requests run except when called from ActivityOnCreate, and the market tips
     * are refreshed.
     */
    @Override
    public void handleBundle(Bundle bundle, String from) {

        mBundle = bundle;
        AppLogger.tag(TAG).info("下单页面 handleBundle form= " + from);
        String str = StringBundleUtils.bundleToString(bundle);
        AppLogger.tag(TAG).info("下单页面  Bundle =" + str);

        if (bundle == null) {
            return;
        }

        clearStockInfo();

        hanleBundle_marketCode(bundle);
        hanleBundle_stockCode(bundle);
        hanleBundle_TradeType(bundle);

        hanleBundleData(bundle);
        mView.bindStockInfo(mMarketCode, mStockCode_cms);

        if (showUnSupportTip(mMarketCode, bundle)) {
            if (!TextUtils.equals(from, "ActivityOnCreate")) {
                handleBundle_request(bundle);
            }
            setHeguiTips();
        }

    }

    /**
     * Applies only to HK markets with dark-pool trading supported. It clears the server base URL,
     * then lets the dark-pool presenter pick the next market code and selected market from the
     * bundle; setMarketCode also refreshes the title.
     */
    public void handleBundle_AnPanMarketCode(Bundle bundle) {
        if (!MarketCodeUtils.isHongKongMarket(mMarketCode)) {
            return;
        }

        if (!anPanPresenter.isSupportAnPanTrade()) {
            return;
        }

        ServerConfig.getInstance().setBaseUrl(null);
        String nextMarketCode = anPanPresenter.handleAnPanMarketCode(bundle, mMarketCode, SelectMarket);
        SelectMarket = anPanPresenter.handleAnPanSelectMarket(bundle, nextMarketCode, SelectMarket);
        setMarketCode(nextMarketCode);
    }

    /**
     * An order being modified replaces modifyOrderInfo_cms only when the bundle carries one. Codes
     * are registered before the query, because execQueryPrice later checks registration to pick
     * its route. Pushing an empty quote first makes the view drop the previous stock's values
     * while the new query runs.
     */
    public void handleBundle_request(Bundle bundle) {

        OrderTradeInfo info = new OrderTradeInfo();
        info.quotation = new StockQuotationInfo();
        info.marketCode = mMarketCode;
        info.stockCode = mStockCode_cms;

        if (bundle.getSerializable("orderInfo_cms") != null) {
            modifyOrderInfo_cms = (OrderInfoResp) bundle.getSerializable("orderInfo_cms");
        }

        addRegisterRdsList(mStockCode_cms, mMarketCode);
        mQuotationInfo = new StockQuotationInfo();
        updataQuotationInfo("handleBundle");
        execQueryStockInfo(new PageLoadingBean(false, "handleBundle"));
    }

    public void hanleBundleData(Bundle bundle) {

    }

    /**
     * Skipped on the edit order page, so the trade type there stays as set before. The default is
     * the market's first trade field, or the provider's default account in HK. A trade type in the
     * bundle wins; otherwise the previous one is kept when the market is unchanged and it is
     * non-empty. Example: HK to HK with "X" keeps "X", while HK to US takes the US default. A
     * dark-pool stock without showAnPanMarket is forced to tradeTypeAp on every page.
     */
    public void hanleBundle_TradeType(Bundle bundle) {
        String tradeType = bundle.getString("tradeType");

        if (!TextUtils.equals(mFormPage, "editOrderPage")) {

            ISettingsModConfigProvider mIMineConfigProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);

            String defTradeType = getDefTradeTypeIsNotHK();

            if (mIMineConfigProvider != null && TextUtils.equals(BrokerTradeConfig.marketHk, mMarketCode)) {
                defTradeType = mIMineConfigProvider.getDefaultAccount();
            }

            if (TextUtils.isEmpty(tradeType)) {
                if (!TextUtils.equals(prevSelectMarketCode, mMarketCode) ||
                        TextUtils.isEmpty(mTradeType)) {
                    tradeType = defTradeType;
                } else {
                    tradeType = mTradeType;
                }
            }
            setTradeType(tradeType);
        }
        if (isAnPanStock() && !anPanPresenter.showAnPanMarket()) {
            setTradeType(BrokerTradeConfig.tradeTypeAp);
        }
    }

    /**
     * The previous market is saved before it changes. Item type "P" forces the US option market,
     * an empty code falls back to HK, dark-pool handling may change it again, and the market type
     * is derived from the final value.
     */
    public void hanleBundle_marketCode(Bundle bundle) {
        prevSelectMarketCode = mMarketCode;
        String marketCode = bundle.getString("marketCode");
        setItemType(bundle.getString("itemType"));

        if (TextUtils.equals("P", this.getItemType())) {
            marketCode = BrokerTradeConfig.marketUsaOption;
        }

        setMarketCode(TextUtils.isEmpty(marketCode) ? BrokerTradeConfig.marketHk : marketCode);
        handleBundle_AnPanMarketCode(bundle);
        setMktType();
    }

    /**
     * When the bundle has no plain code but has a full code, the plain code is derived from the
     * full one by the dark-pool presenter. The result is normalized against the already parsed
     * market.
     */
    public void hanleBundle_stockCode(Bundle bundle) {
        String stockCode = bundle.getString("stockCode_jyb");
        mStockCode_cms = bundle.getString("stockCode_cms");
        stockName = bundle.getString("stockName");
        if (TextUtils.isEmpty(mStockCode_cms) && !TextUtils.isEmpty(stockCode)) {
            mStockCode_cms = anPanPresenter.getCMSStockCodeByJyb(stockCode);
        }
        mStockCode_cms = StockCodeUtils.normalizeStockCode(mStockCode_cms, mMarketCode);
        mJybStockCode = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);
    }

    /**
     * The response value is not read; results come from what the session holds for holdings, cash
     * and currency. Each check posts its own events independently: holdings post a max-sell
     * refresh and a dark-pool change event, cash and currency each post a loaded event.
     */
    public void handleDebounceResponse(PageLoadingBean pageLoadingBean) {
        String from = pageLoadingBean.from;
        AppLogger.info(mMktType + "下单页面 资金持仓 合并 响应：" + from);

        AccountCash cashInfo = TradeUserSession.getCurrent().getAccountCash();
        AccountCurrencyInfo currencyInfo = TradeUserSession.getCurrent().getCurrencyInfo();
        boolean result = ResponseHandler.handleRespone(TradeUserSession.getCurrent().getHoldStockInfo());


        if (result) {
            EventBus.getDefault().post(new MaxSellRefreshEvent(getBrokerKey(), from));
            EventBus.getDefault().post(new ChangeAnPanEvent(pageLoadingBean));
        }

        boolean baseResult3 = ResponseHandler.handleRespone(cashInfo);

        if (baseResult3) {
            EventBus.getDefault().post(new CashInfoLoadedEvent(getBrokerKey(), from + ",汇总资金请求"));
        }

        boolean baseResult4 = ResponseHandler.handleRespone(currencyInfo);

        if (baseResult4) {
            EventBus.getDefault().post(new CurrencyInfoLoadedEvent(getBrokerKey(), from + ",分币种资金请求"));
        }

    }

    /**
     * Acts only on params from the current broker, compared case-insensitively, and in
     * multi-market mode only on a tag matching the market type. Route marketFlagOne sets tab 1;
     * every other route sets tab 2.
     */
    @Override
    public void handleOrderTabNum(NavigationParams params) {
        if (params == null) {
            return;
        }

        if (params.source == null || !params.source.equalsIgnoreCase(getBrokerKey())) {
            return;
        }

        if (TradeConfig.getInstance().multiMarket &&
                !params.tag.equalsIgnoreCase(getMktType())) {
            return;
        }

        if (TextUtils.equals(BrokerTradeConfig.marketFlagOne, params.route)) {
            mView.setTabText(1, params.title);
        } else {
            mView.setTabText(2, params.title);
        }

    }

    /**
     * Empty hook called when the HK offer request fails.
     */
    public void handleOtherRequest() {

    }

    /**
     * Renders a pre/post snapshot stored in mStockPriceTen. It drops stale stocks and US OTC
     * stocks, copies the latest price into the quote and prefills the price with tag
     * "USSnapshotBA".
     */
    public void handleProPostPriceResponse(String from) {

        if (!isSameStockCode()) {
            return;
        }

        String stockCode_jyb = mStockPriceTen.stockCode_jyb;

        if (ReportBase.isUSOTC(stockCode_jyb, this.getItemType())) {
            AppLogger.warn("下单页面 当前股票是OTC股票" + stockCode_jyb);
            return;
        }

        String price = TradeNumberFormatUtils.formatPriceCut(mStockPriceTen.Now, false, mMarketCode, this.getItemType());

        mQuotationInfo.nowPrice = NumberUtils.toFloat(mStockPriceTen.Now);
        mView.onPriceAndQtyChanged(price, "USSnapshotBA");
        mView.onStockTenPriceUpdated(mStockPriceTen);
        mView.updateBidAskPrice(mStockPriceTen.m_buyPrice[0],
                mStockPriceTen.m_sellPrice[0]);
    }

    /**
     * Prefills the price only when MarketUtils3 unlocks the price type for this market and item
     * type; otherwise the price is empty with tag "http-rds-Delay". The latest price and depth
     * updates run in both cases. Loading is not ended here, so callers call onLoadingFinished
     * themselves.
     */
    public void handleRealPTPrice(String from) {
        if (!isSameStockCode()) {
            return;
        }

        StockTenPrice priceInfo = mStockPriceTen;

        String stockCode_jyb = priceInfo.stockCode_jyb;

        if (ReportBase.isUSOTC(stockCode_jyb, this.getItemType())) {
            AppLogger.warn("下单页面 当前股票是美股OTC股票 不更新行情" + stockCode_jyb);
            return;
        }

        /**
         * 获取行情权限
         */
        if (MarketUtils3.isPriceTypeUnlocked(mMarketCode, getItemType())) {

            String price = TradeNumberFormatUtils.formatPriceCut(priceInfo.Now, false,
                    mMarketCode, this.getItemType());
            mView.onPriceAndQtyChanged(price, "http-rds");
        } else {
            String price = "";
            mView.onPriceAndQtyChanged(price, "http-rds-Delay");
        }


        mView.updateNowPrice(priceInfo.Now, priceInfo.PrvClose);
        mView.onStockTenPriceUpdated(priceInfo);
        mView.updateBidAskPrice(priceInfo.m_buyPrice[0], priceInfo.m_sellPrice[0]);
    }

    /**
     * The loading dialog is dismissed first for both success and failure; success means a non-null
     * quote with m_result 0. The US market copies nowPrice into nowPrice_T, registers codes and
     * returns through the pre/post path, so setOptionStockRP and execQueryPrice run only for other
     * markets. There, registration comes before execQueryPrice because isRegisterRds picks its
     * route.
     */
    public void handleStockInfoResponse(StockQuotationInfo quotationInfo, PageLoadingBean bean) {
        mView.dismissLoadingDialog();
        boolean isSuccess = quotationInfo != null && quotationInfo.m_result == 0;
        if (isSuccess) {
            mQuotationInfo = quotationInfo;
            String mkt = BrokerTradeConfig.marketUsa;
            if (TextUtils.equals(mMarketCode, mkt)) {
                mQuotationInfo.nowPrice_T = quotationInfo.nowPrice;
                addRegisterRdsList(mStockCode_cms, mMarketCode);
                String jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);
                execUSAProPostPrice(bean.from, jyb);
                return;
            }

            addRegisterRdsList(mStockCode_cms, mMarketCode);
            updataQuotationInfo(bean.from);
            setOptionStockRP(mQuotationInfo);
            execQueryPrice(bean.from);
        } else {
            String errCode = "-1";
            String errMsg = "quotationInfo == null";
            handleStockInfoResponseError(errCode, errMsg);

        }

    }

    /**
     * Falls back to a fresh quote tagged with the item type, or to the cached quote for the market
     * and code when there is one. Unlike execQueryStockInfo, this does not check the cached
     * quote's code. The error toast is shown in every case.
     */
    public void handleStockInfoResponseError(String errCode, String errMsg) {
        mQuotationInfo = new StockQuotationInfo();
        mQuotationInfo.itemType = this.getItemType();

        StockQuotationInfo quoteInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(mMarketCode, mStockCode_cms);

        if (quoteInfo != null) {
            mQuotationInfo = quoteInfo;
        }
        updataQuotationInfo("StockInfoResponseError");
        mView.showToastString(mStockCode_cms + ResourceUtils.getString2(R.string.btrade_chaxun_stock_erro));
    }

    /**
     * Copies the latest price, previous close and first bid and ask from the depth into the
     * current quote, then sends both quote and depth to the view.
     */
    public void handleTgmOrFutuAnPanBidAskPrice(String from) {
        if (!isSameStockCode()) {
            return;
        }
        mQuotationInfo.setNowPrice(NumberUtils.toFloat(mStockPriceTen.Now));
        mQuotationInfo.closePrice = NumberUtils.toFloat(mStockPriceTen.PrvClose);
        mQuotationInfo.buy_1 = mStockPriceTen.m_buyPrice[0];
        mQuotationInfo.sell_1 = mStockPriceTen.m_sellPrice[0];

        updataQuotationInfo(from);
        mView.updateNowPrice(mStockPriceTen.Now, mStockPriceTen.PrvClose);
        mView.onStockTenPriceUpdated(mStockPriceTen);
        mView.updateBidAskPrice(mStockPriceTen.m_buyPrice[0], mStockPriceTen.m_sellPrice[0]);
    }

    /**
     * The from argument is the pushed stock code, and it is used only when it equals the current
     * full code and is subscribed. The snapshot, when present, always goes to the view. The latest
     * price is applied only when the trigger is 1, the period is above zero and the price is above
     * zero. Depth is built only for elemType 5 or 6, with data passed as the previous close.
     */
    @Override
    public void handleUSAProPost(String from, String data) {
        if (isShowProPostNightPrice) {
            AppLogger.verbose(from + ",下单页面,收到美股盘前盘后推送数据,当前:" + mStockCode_cms);

            boolean result = TextUtils.equals(from, MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode)) && isRegisterRds(from);

            if (result) {
                StockDetailCache stockDetailCache = MarketQuoteHelper.getInstance().getStockDetailCache(from);
                USPanHouSnapshotItemBean SnapshotItemBean = stockDetailCache.snapshotItemBean;
                if (SnapshotItemBean != null) {
                    mView.onUSPanHouSnapshot(SnapshotItemBean);

                    if (SnapshotItemBean.getTrigger() == 1 && SnapshotItemBean.getPeriod() > 0) {

                        float xj = SnapshotItemBean.getXj();

                        if (xj > 0) {
                            mQuotationInfo.nowPrice = xj;
                            mView.onPriceAndQtyChanged(String.valueOf(xj), "ProPostRDSEvent");
                        }

                        if (SnapshotItemBean.elemType == 5 || SnapshotItemBean.elemType == 6) {
                            StockTenPrice priceInfo = this.setBiaAskItemUSA(SnapshotItemBean, data);
                            mView.onStockTenPriceUpdated(priceInfo);
                            mView.updateBidAskPrice(SnapshotItemBean.getMj0(), SnapshotItemBean.getMj1());
                        }
                    }
                }

            }

        }
    }

    /**
     * Debounces service package requests by 2000 ms, so only a request followed by 2 s of quiet is
     * sent. Example: feeds at 0 s, 1.5 s and 3 s send one request at 5 s, for the last one.
     */
    public void initQueryMarketPkgsIntervalDuration() {

        Subscribable<PageLoadingBean> subscriberBase = new Subscribable<PageLoadingBean>() {
            @Override
            public void subscribe(RequestHandle emitter) {
                requestEmitter = emitter;
            }
        };

        Observable.create(subscriberBase).debounce(2000, TimeUnit.MILLISECONDS).subscribe(new ResultObserver<PageLoadingBean>() {
            public void onNextBean(PageLoadingBean s) {
                AppLogger.info("发送行情服务包请求,from = " + s.from);
                OrderPagePresenter.this.execQueryMarketServicePkgs();
            }

            @Override
            public void onComplete() {
                AppLogger.info("发送行情服务包请求,onComplete");
            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.warn("发送行情服务包请求,onError" + throwable.getMessage());
            }

            @Override
            public void onNext(PageLoadingBean bean) {
                onNextBean(bean);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                queryMarketServicePkgsDispose = disposable;
            }
        });
    }

    public boolean isAnPanStock() {
        return anPanPresenter.isAnPanStock(mStockCode_cms, mMarketCode);
    }

    public boolean isUSAOptionStock() {
        return USAOptionUtils.INSTANCE.isUSAOption(mMarketCode);
    }

    /**
     * The answer depends only on whether MarketCodeUtils supports the current mMarketCode.
     */
    public boolean isUseJybQuote(String marketCode, String stockCode) {
        if (MarketCodeUtils.isSupportedMarket(mMarketCode)) {
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveBidAskSelectPositionEvent(BidAskSelectEvent event) {
        mView.onBidAskSelected(event.position);
    }

    /**
     * Pushed depth and price events are matched against the code the stock was subscribed under,
     * which is the prefixed 96 or 98 code for those dark-pool stocks. They are dropped for another
     * stock, when not subscribed, or during the US pre/post session.
     */
    @Override
    public void onReceiveRDSPriceEvent(StockInfoSocketReceiveEvent event) {
        if (TextUtils.isEmpty(mStockCode_cms)) {
            return;
        }

        String jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);

        if (isAnPanStock()) {
            if (anPanPresenter.isTGMAnPanStock(mStockCode_cms, mMarketCode)) {
                jyb = ServerConfig.prefix96(mStockCode_cms);
            } else if (anPanPresenter.isFuTuAnPanStock(mStockCode_cms, mMarketCode)) {
                jyb = ServerConfig.prefix98(mStockCode_cms);
            }
        }

        if (!TextUtils.equals(jyb, event.stockCode)) {
            AppLogger.verbose("RDS推送股票和当前下单股票不一致:" + jyb + ",event=" + event.stockCode);
            return;
        }

        if (!isRegisterRds(jyb)) {
            AppLogger.verbose("RDS订阅, 延时|无 行情不显示报价,event=" + event.stockCode);
            return;
        }


        if (TextUtils.equals(mMarketCode, BrokerTradeConfig.marketUsa) && isProPostTime) {
            AppLogger.warn("RDS订阅,美股盘前盘后时段 不显示报价,event=" + event.stockCode);
            return;
        }

        // rds推送数据
        if (event.receiveType == 1000200) {
            if (event.itemReport == null) {
                return;
            }
            StockTenPrice stockPrice = new StockTenPrice();
            stockPrice.m_buyPrice = event.itemReport.m_buyPrice.clone();
            stockPrice.m_buyVol = event.itemReport.m_buyVol.clone();
            stockPrice.m_sellPrice = event.itemReport.m_sellPrice.clone();
            stockPrice.m_sellVol = event.itemReport.m_sellVol.clone();
            stockPrice.m_buyBrokersCount = event.itemReport.m_buyBrokersCount.clone();
            stockPrice.m_sellBrokersCount = event.itemReport.m_sellBrokersCount.clone();

            if (event.itemReport.m_prevclose > 0) {
                stockPrice.PrvClose = String.valueOf(event.itemReport.m_prevclose);
            }
            if (event.itemReport.m_nominal > 0) {
                stockPrice.Now = String.valueOf(event.itemReport.m_nominal);
            }

            mView.onStockTenPriceUpdated(stockPrice);
            mView.updateBidAskPrice(event.itemReport.m_buyPrice[0], event.itemReport.m_sellPrice[0]);

        } else if (event.receiveType == 1000100) {

            if (event.itemReport.m_nominal > 0) {
                mQuotationInfo.nowPrice = event.itemReport.m_nominal;
                mView.onLatestPriceChanged(event.itemReport.m_nominal);
            }

        }
    }

    /**
     * A traded message takes precedence: it refreshes assets and saves the order flag; an order
     * push alone only refreshes assets, and with neither nothing happens.
     */
    @Override
    public void orderOrTradeNotify(String from, TodayOrderNotify pushVO, OrderTradedMsgInfo vo) {

        if (vo != null) {
            execAssetsHoldStock(new PageLoadingBean(false, from));
            TradeBasePresenterFactory.getSettingsPresenter().saveFlag(this.getMktType(), true);
            return;
        }

        if (pushVO != null) {
            execAssetsHoldStock(new PageLoadingBean(false, from));
        }


    }

    /**
     * With the login connection down it only posts a reconnect request and stops. Otherwise it
     * refreshes the option risk status for option stocks, feeds the service package stream, then
     * loads page data.
     */
    @Override
    public void pageResume() {
        AppLogger.tag(TAG).info("下单页面可见, pageResume");
        BaseResult result = ResponseHandler.checkLoginConnect();
        if (!result.result) {
            AppLogger.tag(TAG).error("下单页面可见," + result.errMsg + ",发起重连");
            EventBus.getDefault().post(new StringPair(getBrokerKey(), "下单页面onResume"));
            return;
        }

        if (usOptionPresenter != null && usOptionPresenter.isUSOptionStock(mJybStockCode, this.getMarketCode())) {
            usOptionPresenter.queryRiskPassStatus();
        }
        queryMarketServicePkgs("pageResume");
        // The saved bundle, when one exists, is replayed on every resume. This performs the
        // requests that handleBundle skips on ActivityOnCreate.
        if (mBundle != null) {
            handleBundle_request(mBundle);
        }
        execPageData(new PageLoadingBean(false, "ActivityOnResume"));

    }

    /**
     * Routed through the debounced stream when its emitter exists, otherwise the request runs at
     * once.
     */
    public void queryMarketServicePkgs(String from) {

        if (requestEmitter != null) {
            requestEmitter.onNext(new PageLoadingBean(false, from));
            return;
        }
        execQueryMarketServicePkgs();
    }

    /**
     * Needs a full code; a result of "0" opens a reminder dialog. Its confirm callback clears the
     * stock and rebinds the view with the now empty code, and cancel keeps the stock. The view is
     * null-checked before the dialog and again inside the callback.
     */
    public void querySupportZHT() {

        if (TextUtils.isEmpty(mJybStockCode)) {
            return;
        }

        DataCallBack<String> callBack = new DataCallBack<String>() {
            @Override
            public void onCallBack(String result) {
                onDataReceived(result);
            }

            public void onDataReceived(String result) {
                if (TextUtils.equals(result, "0")) {
                    String title = ResourceUtils.getString2(R.string.btrade_jiaoyi_tixing);
                    String msgText = ResourceUtils.getString2(R.string.btrade_order_unsupport_zht);
                    String okText = ResourceUtils.getString2(R.string.btrade_rengyao_xiadan);
                    String noText = ResourceUtils.getString2(R.string.btrade_wozhidaole);

                    OrderTradeView myView = OrderPagePresenter.this.mView;

                    if (myView != null) {
                        myView.showConfirmDialog(title, msgText, okText, noText, new CommonDialog.ConfirmCancelListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void comfirm() {
                                OrderPagePresenter.this.clearStockInfo();
                                OrderTradeView myView = OrderPagePresenter.this.mView;

                                if (myView != null) {
                                    myView.bindStockInfo(mMarketCode, mStockCode_cms);
                                }
                            }
                        });
                    }

                }
            }

        };

        StockServiceProxy.getInstance().requestTrend(mJybStockCode, callBack);

    }

    @Override
    public void receiveEventStockHoldNum(OrderNumEvent event) {
    }

    /**
     * Nothing is subscribed without a stock or with an empty list. US options go to the ODS
     * repository with the list itself. Other codes are joined with commas, for example ["A", "B"]
     * becomes "A,B", and the joined string goes to both the five-level and last-price calls. The
     * market service is looked up once and cached in the field.
     */
    @Override
    public void registerBidAsk5Price(Context context) {
        if (TextUtils.isEmpty(mStockCode_cms)) {
            return;
        }

        if (mRegisterCodes_jyb == null || mRegisterCodes_jyb.isEmpty()) {
            AppLogger.warn("下单页面,延时|无权限 不订阅 现价和5档 code = " + mStockCode_cms);
            return;
        }

        boolean isUSAOption = USAOptionUtils.INSTANCE.isUSAOption(mMarketCode);

        if (isUSAOption) {
            ODSQuotesRepository.INSTANCE.registerODSPrice(mRegisterCodes_jyb);
            AppLogger.warn("下单页面,订阅美股期权 code = " + mStockCode_cms);
            return;
        }

        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < mRegisterCodes_jyb.size(); i++) {
            String code = mRegisterCodes_jyb.get(i);
            if (i == 0) {
                codes.append(code);
            } else {
                codes.append(",").append(code);
            }
        }

        if (marketService == null) {
            marketService = ServiceLocator.getInstance().get(IMarketModuleService.class);
        }
        marketService.getTradeAbidASK5((Activity) context, codes.toString());
        ArrayList<String> list = new ArrayList<>();
        list.add(codes.toString());
        marketService.registerLastPrice((Activity) context, list);
    }

    /**
     * Builds a level-one depth from a US snapshot. The close comes from PrvClose when it converts
     * to a value above zero, else from the latest price. Example: "0" with latest price 12.5 gives
     * PrvClose "12.5".
     */
    public StockTenPrice setBiaAskItemUSA(USPanHouSnapshotItemBean snapShot, String PrvClose) {
        StockTenPrice priceInfo = new StockTenPrice();

        priceInfo.m_buyPrice[0] = snapShot.getMj0();
        priceInfo.m_sellPrice[0] = snapShot.getMj1();
        priceInfo.m_buyVol[0] = (int) snapShot.getMl0();
        priceInfo.m_sellVol[0] = (int) snapShot.getMl1();

        priceInfo.m_buyBrokersCount[0] = snapShot.getBuyRPC();
        priceInfo.m_sellBrokersCount[0] = snapShot.getBuyRPC();

        float closePrice = NumberUtils.toFloat(PrvClose);
        if (closePrice <= 0) {
            closePrice = snapShot.getXj();
        }

        priceInfo.Now = String.valueOf(snapShot.getXj());
        priceInfo.PrvClose = String.valueOf(closePrice);
        priceInfo.stockCode_jyb = MarketCodeUtils.buildFullCode(mStockCode_cms, mMarketCode);
        return priceInfo;
    }

    /**
     * Mode 1 gets false for US, false for HK when isHkTradeEnabled, and true for every other case.
     * With no selected stock, mode 0 also gets false.
     */
    @Override
    public void setBidAskLevel(String marketCode, String selectStockCode) {

        int bindingMode = 1;

        if (TextUtils.equals(BrokerTradeConfig.marketUsa, marketCode)) {
            mView.onPanelVisibilityChanged(bindingMode, false);
        } else if (TextUtils.equals(BrokerTradeConfig.marketHk, marketCode)) {
            if (MarketUtils3.isHkTradeEnabled()) {
                mView.onPanelVisibilityChanged(bindingMode, false);
            } else {
                mView.onPanelVisibilityChanged(bindingMode, true);
            }
        } else if (TextUtils.equals(BrokerTradeConfig.marketSgt, marketCode) ||
                TextUtils.equals(BrokerTradeConfig.marketHgt, marketCode)) {
            mView.onPanelVisibilityChanged(bindingMode, true);
        } else {
            mView.onPanelVisibilityChanged(bindingMode, true);
        }

        if (TextUtils.isEmpty(selectStockCode)) {
            mView.onPanelVisibilityChanged(0, false);
        }
    }

    /**
     * Inflates without attaching and then adds the root explicitly; each call adds another row and
     * replaces the stored binding.
     */
    @Override
    public void setBtnTopLayout(LinearLayout layout, String from, Context context) {
        layout.setVisibility(View.VISIBLE);
        anpanTipsLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.tradeorder_item_anpan_tips_layout, layout, false);
        layout.addView(anpanTipsLayoutBinding.getRoot());
    }

    @Override
    public void setCashMaxLayout(LinearLayout layout, String from) {
    }

    @Override
    public void setFillLayout(LinearLayout layout, String from, Context context) {
    }

    @Override
    public void setFillLayoutShow(String from) {
    }

    /**
     * A non-empty dark-pool tip replaces the market tip, and the tip is shown only when a view
     * exists.
     */
    @Override
    public void setHeguiTips() {
        String tips = MarketUtils3.getMarketTip(getMktType());
        String anPanTips = anPanPresenter.showAnPanTipsByOrder(mStockCode_cms, mMarketCode);
        if (!TextUtils.isEmpty(anPanTips)) {
            tips = anPanTips;
        }
        OrderTradeView myView = this.mView;
        if (myView != null) {
            myView.showMarketPowerTip(true, tips);
        }
    }

    public void setItemType(String itemType) {
        mItemType = itemType;
    }

    /**
     * Every market change refreshes the title, because setPageTitle reads mMarketCode.
     */
    @Override
    public void setMarketCode(String marketCode) {
        mMarketCode = marketCode;
        setPageTitle();
    }

    @Override
    public void setMaxBuyBottomLayout(Context context, LinearLayout layout, String from) {
    }

    /**
     * The type is "mkt_all" unless multi-market mode is on; then HK gives "mkt_hk", US "mkt_usa"
     * and China "mkt_zht", and an unmatched market stays "mkt_all". These are the same keys
     * buildAccountListItems uses.
     */
    public void setMktType() {

        mMktType = "mkt_all";

        if (!TradeConfig.getInstance().multiMarket) {
            return;
        }

        if (MarketCodeUtils.isHongKongMarket(mMarketCode)) {
            mMktType = "mkt_hk";
        } else if (MarketCodeUtils.isUsMarket(mMarketCode)) {
            mMktType = "mkt_usa";
        } else if (MarketCodeUtils.isAnyChinaMarket(mMarketCode)) {
            mMktType = "mkt_zht";
        }

    }

    /**
     * Only for US options that carry an option code. It builds level-one depth from the quote's
     * first bid and ask and the option volumes, adopts the quote's item type when non-empty,
     * stores it and renders it through handleRealPTPrice.
     */
    public void setOptionStockRP(StockQuotationInfo quotationInfo) {

        if (!isUSAOptionStock()) {
            return;
        }

        if (TextUtils.isEmpty(quotationInfo.optionInfo.optionStockCode_jyb)) {
            return;
        }

        StockTenPrice priceInfo = new StockTenPrice();
        priceInfo.stockCode_jyb = quotationInfo.optionInfo.optionStockCode_jyb;

        priceInfo.itemType = quotationInfo.itemType;
        if (!TextUtils.isEmpty(quotationInfo.itemType)) {
            setItemType(quotationInfo.itemType);
        }

        priceInfo.Now = String.valueOf(quotationInfo.nowPrice);
        priceInfo.PrvClose = String.valueOf(quotationInfo.closePrice);
        priceInfo.m_buyPrice[0] = quotationInfo.buy_1;
        priceInfo.m_buyVol[0] = (int) quotationInfo.optionInfo.option_buy_1_vol;
        priceInfo.m_sellPrice[0] = quotationInfo.sell_1;
        priceInfo.m_sellVol[0] = (int) quotationInfo.optionInfo.option_sell_1_vol;
        mStockPriceTen = priceInfo;
        handleRealPTPrice("OptionStockRP_ODS");
    }

    /**
     * In multi-market mode the title is the market's trade label plus "(user name)", and an
     * unmatched market leaves only the name part. Otherwise the label comes from the account type
     * setting.
     */
    @Override
    public void setPageTitle() {

        String title;

        if (TradeConfig.getInstance().multiMarket) {

            String market_title = "";

            if (MarketCodeUtils.isHongKongMarket(mMarketCode)) {
                market_title = ResourceUtils.getString2(R.string.btrade_ganggu_jiaoyi);
            } else if (MarketCodeUtils.isUsMarket(mMarketCode)) {
                market_title = ResourceUtils.getString2(R.string.btrade_meigu_jiaoyi);
            } else if (MarketCodeUtils.isAnyChinaMarket(mMarketCode)) {
                market_title = ResourceUtils.getString2(R.string.btrade_agu_jiaoyi);
            }

            String username = "(" + TradeUserSession.getCurrent().getUserName() + ")";
            title = market_title + username;
        } else {

            String typeName = MarketCodeUtils.getMarketSettingValue(TradeUserSession.getCurrent().getUserInfo().accountType);
            String username = "(" + TradeUserSession.getCurrent().getUserName() + ")";

            title = typeName + username;
        }

        mView.setTitleBarTitle(title);
    }

    @Override
    public void setTabTopLayout(LinearLayout layout, String from) {
    }

    /**
     * Shows the dark-pool order tip in red text when the dark-pool presenter requires it for the
     * trade type and market, and hides the row otherwise; without an inflated row nothing changes.
     */
    @Override
    public void setTradeTips() {
        String tips = "";
        int tipsColor = 0;
        if (anPanPresenter.isNeedShowAnPanTips(getTradeType(), getMarketCode())) {
            tips = anPanPresenter.getAnPanOrderTips();
            tipsColor = R.color.red_color;
        }
        if (anpanTipsLayoutBinding != null) {
            if (!TextUtils.isEmpty(tips)) {
                anpanTipsLayoutBinding.tvAnpanTips.setVisibility(View.VISIBLE);
                anpanTipsLayoutBinding.tvAnpanTips.setText(tips);
                anpanTipsLayoutBinding.tvAnpanTips.setTextColor(ResourceUtils.getColor2(tipsColor));
            } else {
                anpanTipsLayoutBinding.tvAnpanTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setTradeType(String tradeType) {
        mTradeType = tradeType;
    }

    @Override
    public void setValidDateTipsLayout(LinearLayout layout, String from) {
    }

    /**
     * China markets start the asynchronous support check and return true at once. Dark-pool stocks
     * defer to the dark-pool presenter with refreshView as its callback. A supported market
     * returns true. Any other market shows a dialog with the market name formatted into the
     * message, whose confirm resets the stock, and returns false so handleBundle skips the
     * requests and tips.
     */
    public boolean showUnSupportTip(String marketCode, Bundle bundle) {

        boolean isZHT = MarketCodeUtils.isAnyChinaMarket(mMarketCode);

        if (isZHT) {
            querySupportZHT();
            return true;
        }

        if (isAnPanStock()) {
            Context context = mView.getContext();
            DataCallBack<String> refreshView = this::refreshView;
            return anPanPresenter.showUnSupportAnPanTip(context, bundle, mMarketCode, mStockCode_cms, refreshView);
        }

        if (TradeTypeUtils.isMarketSupported(marketCode)) {
            return true;
        }

        String temp = MarketCodeUtils.getCodeMarketValue(marketCode);

        String defaultErrMsg = ResourceUtils.getString2(R.string.btrade_order_unsupport);
        String msg = String.format(defaultErrMsg, temp);
        OrderPagePresenter myself = this;
        mView.showBrokerConfirm("", msg, () -> {
            myself.resetStockInfo();
        });
        return false;
    }

    /**
     * Without a stock nothing happens; an empty list is replaced and logged. US options unregister
     * the whole list from ODS. Other stocks unregister only the first entry through the market
     * service, after which the list is replaced with a new empty one.
     */
    @Override
    public void unregisterBidAsk5Price() {
        if (TextUtils.isEmpty(mStockCode_cms)) {
            return;
        }

        if (mRegisterCodes_jyb == null || mRegisterCodes_jyb.isEmpty()) {
            AppLogger.warn("下单页面,mRegisterCodes_jyb.isEmpty() 无法取消订阅 code = " + mStockCode_cms);
            mRegisterCodes_jyb = new ArrayList<>();
            return;
        }
        boolean isUSAOption = USAOptionUtils.INSTANCE.isUSAOption(mMarketCode);
        if (isUSAOption) {
            ODSQuotesRepository.INSTANCE.unRegisterODSPrice(mRegisterCodes_jyb);
            AppLogger.warn("下单页面,取消订阅 美股期权 code = " + mStockCode_cms);
            return;
        }
        if (marketService == null) {
            marketService = ServiceLocator.getInstance().get(IMarketModuleService.class);
        }
        marketService.unRegisterBidASK5(mRegisterCodes_jyb.get(0));

        mRegisterCodes_jyb = new ArrayList<>();
    }

    /**
     * Wraps the current quote, market, code and order being modified into one holder for the view;
     * the fields are passed as they are, not copied.
     */
    public void updataQuotationInfo(String from) {
        OrderTradeInfo info = new OrderTradeInfo();
        info.quotation = mQuotationInfo;
        info.marketCode = mMarketCode;
        info.stockCode = mStockCode_cms;
        info.orderInfo = modifyOrderInfo_cms;
        mView.onStockTradeInfoUpdated(from, info);
    }

    /**
     * Applies the cached pre/post snapshot only when display is enabled, the trigger is 1, the
     * period is from 1 to 3 and the snapshot code matches. Volumes are scaled by 100, for example
     * 2.5 becomes 250, and the first bid and ask counts hold exchange codes from StockUtil. The
     * depth is stored and rendered only when US quotes are enabled, but the snapshot goes to the
     * view whenever the checks pass.
     */
    public void updateProPostSnapshot(final String from, String jyb) {

        StockDetailCache stockDetailCache = MarketQuoteHelper.getInstance().getStockDetailCache(jyb);
        USPanHouSnapshotItemBean sbean = stockDetailCache.snapshotItemBean;


        boolean result = isShowProPostNightPrice &&
                sbean.getTrigger() == 1 &&
                sbean.getPeriod() >= 1 &&
                sbean.getPeriod() <= 3 && TextUtils.equals(jyb, sbean.getCode());

        if (result) {
            StockTenPrice tenPrice = new StockTenPrice();
            tenPrice.marketCode = mMarketCode;
            tenPrice.stockCode_jyb = jyb;
            tenPrice.Now = String.valueOf(sbean.getXj());
            tenPrice.PrvClose = String.valueOf(sbean.getZs());
            tenPrice.m_buyPrice[0] = sbean.getMj0();
            tenPrice.m_sellPrice[0] = sbean.getMj1();
            tenPrice.m_buyVol[0] = (int) (sbean.getMl0() * 100);
            tenPrice.m_sellVol[0] = (int) (sbean.getMl1() * 100);
            tenPrice.m_buyBrokersCount[0] = StockUtil.getJysNameCode(sbean.getJys0());
            tenPrice.m_sellBrokersCount[0] = StockUtil.getJysNameCode(sbean.getJys1());

            if (MarketUtils3.isUsQuoteEnabled()) {
                mStockPriceTen = tenPrice;
                handleProPostPriceResponse(from);
            }

            mView.onUSPanHouSnapshot(sbean);
        }

    }
}
