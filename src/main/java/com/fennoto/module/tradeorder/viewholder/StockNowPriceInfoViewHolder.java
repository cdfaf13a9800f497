/*
 * Drives the price header of a trade-order screen. It binds a stock code and market, then shows
 * the name, current price, change and change percent, a US pre-market, after-hours and
 * night-session row, a row for a US option's linked stock (期权正股), and a Hong Kong click-to-refresh
 * counter. Callers start with bindStock and then feed data through onQuoteUpdated,
 * onPriceReceived, onNowPriceUpdated, updateUsPanHouSnapshot and onStockSocketEvent. These all end
 * in the update*PriceViews methods, which derive the change and percent with DecimalMath and
 * format and colour the text through three setter helpers. The shared fields stockCode,
 * rawStockCode, marketType, quoteInfo, nowPrice, closePrice and isAnPanStock decide what is shown,
 * and reset clears them so the holder can be bound again.
 */
package com.fennoto.module.tradeorder.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.IMarketModuleService;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.http.response.TradeClickNumInfo;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.view.IconTextView;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.NumberUtils;
import unnamed.OrderTradeInfo;
import unnamed.TradeBasePresenterFactory;
import unnamed.ClickRefreshEvent;
import unnamed.ServiceLocator;
import unnamed.BrokerTradeConfig;
import unnamed.DecimalMath;
import unnamed.MarketConstants;
import unnamed.ResourceUtils;
import unnamed.MarketUtils3;
import unnamed.StockServiceProxy;
import unnamed.StockServiceCallback;
import unnamed.QuoteListener;
import unnamed.TradeOrderConfig;
import unnamed.TradeUserSession;
import unnamed.ViewAnimationUtils;
import unnamed.MarketCodeUtils;
import unnamed.ThemeManager;
import unnamed.Throttle;
import unnamed.BaseProPostTradePresenter;
import unnamed.AppLogger;
import unnamed.DateTimeUtils;
import unnamed.TradePresenterFactory;
import unnamed.TradeNumberFormatUtils;

/**
 * 股票现价信息 viewHolder
 *
 */

public class StockNowPriceInfoViewHolder implements DefaultLifecycleObserver, View.OnClickListener {
    /**
     * Every child view is looked up from rootView in findViews. The context is cast to Activity
     * when the linked stock's last price is registered, so it must be an Activity once a US option
     * is bound.
     */
    private View rootView;
    private Context context;
    /**
     * Decides the isAnPanStock list membership and converts grey-market codes to and from CMS
     * form, both in bindStock and in onQuoteUpdated.
     */
    private BaseAnPanPresenter presenter;

    // 股票代码
    private TextView stockCodeText;
    /**
     * These icon variants replace the plain name views when the delay drawable tradecomm_yanshi
     * must be shown beside a name.
     */
    private IconTextView stockCodeIconText,optionStockIconText;
    //现价 涨跌幅 现价涨跌
    private TextView priceText, changePercentText, changeText;
    //港股 && 没权限 -- 隐藏刷新
    private View clickRefreshView;
    private TextView clickNumText, clickTimeText;
    private ImageView clickRefreshImage;
    //美股盘前盘后
    private View uspanhouLayout;
    private ImageView usTimeIconImage;
    private TextView usTimeText;
    /**
     * During US delayed data, delayTagImage is shown when the market status is "T" and
     * delayTag2Image for any other status; clearPriceViews hides both.
     */
    private ImageView delayTagImage;
    private ImageView delayTag2Image;
    //盘前盘后行情
    private TextView panQianHouPriceText, panQianHouChangeText, panQianHouPercentText;
    // 美股期权 图层布局
    private View optionLayout;
    private TextView optionStockText, optionPriceText, optionChangeText, optionPercentText;
    private ImageView optionDelayTagImage;

    //股票代码
    private String stockCode;
    //安盘类型可以使用现价
    private boolean isAnPanStock;

    //现价
    private String nowPrice;
    //昨收价
    private String closePrice;
    //期权正股昨收价
    private String lastClosePrice;
    //市场类型
    private String marketType;
    //原始股票代码
    private String rawStockCode;

    /**
     * Starts as an empty object, so reads such as quoteInfo.itemType in bindStock, before any
     * quote arrives, work on an object rather than null. onQuoteUpdated and reset replace it.
     */
    private StockQuotationInfo quoteInfo = new StockQuotationInfo();

    // 美股期权价格处理
    private String optionStockCode;
    /**
     * Set only by updateOptionPriceViews after its close-price check. Until then getOptionPrice
     * returns the text "null", because String.valueOf maps a null reference to that string.
     */
    private String optionPrice;
    // 行情service接口
    private IMarketModuleService marketService;

    /**
     * findViews must run before registerPriceViews, because the theme calls colour the views it
     * looks up. The presenter is created first, so it exists before any bind call.
     */
    public StockNowPriceInfoViewHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        presenter = TradeBasePresenterFactory.createAnPanPresenter();
        findViews();
        registerPriceViews();
    }

    /**
     * Only label colours are themed here. Price, change and percent colours are set on every
     * update from the sign of the change.
     */
    private void registerPriceViews() {
        ThemeManager.getInstance().applyTitleColor(stockCodeText);
        ThemeManager.getInstance().applyTitleColor(optionStockText);
        ThemeManager.getInstance().applyDescColor(clickNumText);
        ThemeManager.getInstance().applyDescColor(clickTimeText);
        ThemeManager.getInstance().applyDescColor(usTimeText);
    }

    /**
     * This holder is the click listener for all five tappable views. optionLayout and
     * usOptionLayout resolve to the same id, R.id.usOptionLayout.
     */
    private void findViews() {
        stockCodeText = (TextView) rootView.findViewById(R.id.tv_stockCode);
        View stockZDFLayout = rootView.findViewById(R.id.ll_stockZDF);//现价布局
        View usOptionLayout = rootView.findViewById(R.id.usOptionLayout);//美股期权布局

        priceText = (TextView) rootView.findViewById(R.id.xj);
        changeText = (TextView) rootView.findViewById(R.id.zd);//现价涨跌
        changePercentText = (TextView) rootView.findViewById(R.id.zdf); //现价幅度

        clickRefreshView = rootView.findViewById(R.id.clickRefreshView);
        clickNumText = (TextView) rootView.findViewById(R.id.clickNum);//剩余次数
        clickTimeText = (TextView) rootView.findViewById(R.id.clickTime);//击点时间
        clickRefreshImage = (ImageView) rootView.findViewById(R.id.clickRefresh);//刷新图标（港股）

        uspanhouLayout = rootView.findViewById(R.id.uspanhouLayout);
        usTimeText = (TextView) rootView.findViewById(R.id.usTime);
        usTimeIconImage = (ImageView) rootView.findViewById(R.id.usTimeIcon);
        delayTagImage = (ImageView) rootView.findViewById(R.id.delayTag);
        delayTag2Image = (ImageView) rootView.findViewById(R.id.delayTag2);

        panQianHouPriceText = (TextView) rootView.findViewById(R.id.panQianHou_xj);
        panQianHouChangeText = (TextView) rootView.findViewById(R.id.panQianHou_zd);
        panQianHouPercentText = (TextView) rootView.findViewById(R.id.panQianHou_zdf);

        stockZDFLayout.setOnClickListener(this);

        usOptionLayout.setOnClickListener(this);
        usTimeText.setOnClickListener(this);
        usTimeIconImage.setOnClickListener(this);
        clickRefreshImage.setOnClickListener(this);
        clickRefreshView.setOnClickListener(this);

        // 美股期权 初始化
        optionLayout = rootView.findViewById(R.id.usOptionLayout);
        optionStockText = (TextView) rootView.findViewById(R.id.tvOptionStock);
        optionPriceText = (TextView) rootView.findViewById(R.id.tvOptionXj);
        optionChangeText = (TextView) rootView.findViewById(R.id.tvOptionZd);
        optionPercentText = (TextView) rootView.findViewById(R.id.tvOptionZdf);
        optionDelayTagImage = (ImageView) rootView.findViewById(R.id.optionDelayTag);

        stockCodeIconText = rootView.findViewById(R.id.itv_stockCode);
        optionStockIconText = rootView.findViewById(R.id.itv_OptionStock);
    }

    /**
     * With "--" as the price, both branches of updatePriceViews write "--" to the price, change
     * and percent views. The session row's setters also check for "--" directly, so every row
     * shows placeholders.
     */
    public void clearPriceViews() {
        // 正股
        updatePriceViews("--", "--");
        // 盘前盘后
        updatePanQianHouPriceViews("--", "--");

        delayTagImage.setVisibility(View.GONE);
        delayTag2Image.setVisibility(View.GONE);
        optionDelayTagImage.setVisibility(View.GONE);
    }

    /**
     * Fills the btrade_shengyujici format with the count. requestClickNum calls this after a
     * successful response.
     */
    public void showRemainingClickCount(String count) {
        String shengyucishu = String.format( ResourceUtils.getString(R.string.btrade_shengyujici), count);
        clickNumText.setText(shengyucishu);
    }

    public void setClickRefreshVisible(boolean visible) {
        clickRefreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //检测现价是否显示
    private void checkAnPanStock() {
        // The flag is true when the presenter lists the raw code for this market, or when
        // isSubscribeAllowed accepts it. That second check gets the negated fast-trade setting and
        // the current itemType, so it should run after quoteInfo has been replaced.
        isAnPanStock = false;
        if(presenter.isAnPanStock(rawStockCode,marketType)){
            isAnPanStock = true;
        }else{
            String itemType = quoteInfo.itemType;
            if (MarketUtils3.isSubscribeAllowed(!TradeOrderConfig.getDefaultInstance().enableFastTrade,
                    marketType, stockCode, itemType)) {
                isAnPanStock = true;
            }
        }
    }

    /**
     * Both strings must parse above zero. Otherwise the holder logs, keeps its previous prices and
     * leaves the views unchanged; for example, ("12.3", "0") is rejected.
     */
    public void onPriceReceived(String newNowPrice, String newCloserice) {
        if (NumberUtils.toFloat(newNowPrice) <= 0 || NumberUtils.toFloat(newCloserice) <= 0) {
            AppLogger.error("获取不到昨收价,现价,stockCode= " + rawStockCode);
            return;
        } else {
            nowPrice = newNowPrice;
            closePrice = newCloserice;
        }
        updatePriceViews(nowPrice, closePrice);
    }

    private void setUspanhouLayoutVisible(boolean visible) {
        uspanhouLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * When the enableModify switch is off, the session row is hidden. A US option or a null bean
     * returns without changing visibility.
     */
    public void updateUsPanHouSnapshot(USPanHouSnapshotItemBean bean) {

        //盘前盘后是否打开开关
        if (!TradeOrderConfig.getDefaultInstance().enableModify) {
            setUspanhouLayoutVisible(false);
            return;
        }

        if (isUsaOption() || bean == null) {
            return;
        }
        // Only trigger 1 with a period of 1 to 3 is shown, and anything else hides the row. Period
        // 1 maps to the btrade_panqian label, 3 to btrade_yepan and 2 to btrade_panhou. For
        // example, trigger 1 with period 2 shows the btrade_panhou label followed by the HH:mm
        // time and the btrade_meidong suffix in brackets.
        int trigger = bean.getTrigger();
        int period = bean.getPeriod();

        //只处理盘前、盘后、夜盘时段的行情
        if (trigger != 1 || period < 1 || period > 3) {
            setUspanhouLayoutVisible(false);
            return;
        }

        if (trigger == 1) {
            setUspanhouLayoutVisible(true);

            String time = JDate.getFormatTime(bean.getTime(), "HH:mm");
            String priceType = "";
            if (period == 1) {
                priceType = ResourceUtils.getString(R.string.btrade_panqian);
            } else if (period == 3) {
                priceType = ResourceUtils.getString(R.string.btrade_yepan);
            } else {
                priceType = ResourceUtils.getString(R.string.btrade_panhou);
            }

            String usTimeStr = priceType + "(" + time + ResourceUtils.getString(R.string.btrade_meidong) + ")";

            usTimeText.setText(usTimeStr);

            // The session price xj is compared against nowPrice, the regular price kept from the
            // last quote. For example, xj 101 against "100" gives a change of 1 and a percent of
            // 1. If either value is zero nothing is updated, and without US data permission every
            // price view is cleared.
            float xj = bean.getXj();

            float closePriceFloat = NumberUtils.toFloat(nowPrice);
            if (!(xj == 0f || closePriceFloat == 0f)) {
                if (MarketDataAuthorityControl.isCanShowUSMarketData()) {

                    updatePanQianHouPriceViews(String.valueOf(xj), String.valueOf(closePriceFloat));
                } else {
                    clearPriceViews();
                }

            }
        }
    }

    /**
     * 更新现价
     *
     * @param newNowPrice
     */
    public void onNowPriceUpdated(float newNowPrice) {
        // Needs a nonzero new price and a stored closePrice above zero, taken from onQuoteUpdated
        // or onPriceReceived. The nowPrice field is not updated here, so getNowPrice keeps
        // returning the last quoted value.
        if (newNowPrice == 0 || NumberUtils.toFloat(closePrice) <= 0) {
            AppLogger.error("获取不到昨收价,现价,stockCode= " + rawStockCode);
            return;
        }
        if (isAnPanStock) {
            updatePriceViews(String.valueOf(newNowPrice), closePrice);
        } else {
            clearPriceViews();
        }
    }

    /**
     * With hideStockName set, the name is replaced by the code plus its market suffix. An empty
     * name leaves both name views untouched.
     */
    public void updateStockName(String stockName, String optionStockName) {

        //只显示股票代码
        if (TradeOrderConfig.getDefaultInstance().hideStockName) {
            stockName = MarketCodeUtils.appendMarketSuffix(stockCode, marketType);
        }

        if (!TextUtils.isEmpty(stockName)) {
            stockCodeText.setText(stockName);

            // For a US option, the main line shows quoteInfo.stockName when present and stockCode
            // otherwise. The option line shows optionStockName. Each line uses the icon view with
            // the delay drawable when its delay check is true.
            if(isUsaOption()) {
                String mainStock = stockCode;
                if (!TextUtils.isEmpty(quoteInfo.stockName)) {
                    mainStock = quoteInfo.stockName;
                }
                // 期权
                if(MarketUtils3.isOptionLinkStockDelayed()) {
                    stockCodeIconText.setIconText(mainStock, R.drawable.tradecomm_yanshi);
                } else {
                    stockCodeText.setText(mainStock);
                }

                if(MarketDataAuthorityControl.isUSDelayMarket()) {
                    optionStockIconText.setIconText(optionStockName, R.drawable.tradecomm_yanshi);
                } else {
                    optionStockText.setText(optionStockName);
                }
            } else {
                // Other markets keep the text already set above. For a plain US stock, the delayed
                // case writes the name again through the icon view.
                if(TextUtils.equals(marketType, BrokerTradeConfig.marketUsa)) {
                    if(MarketDataAuthorityControl.isUSDelayMarket()) {
                        stockCodeIconText.setIconText(stockName, R.drawable.tradecomm_yanshi);
                    } else {
                        stockCodeText.setText(stockName);
                    }
                }
            }
        }
    }

    /**
     * For Hong Kong markets, the session and option rows are hidden. The refresh control is shown
     * only when fast trade is off, the presenter does not list the code, HK trading is disabled
     * and the market equals marketHk. For other markets, a US stock of the special item type hides
     * both rows and clears prices, a US option shows its row, and everything else hides them.
     */
    private void updateViewVisibility() {
        if (MarketCodeUtils.isHongKongMarket(marketType)) {
            setUspanhouLayoutVisible(false);
            setOptionLayoutVisible(false);
            if (TradeOrderConfig.getDefaultInstance().enableFastTrade) {
                setClickRefreshVisible(false);
            } else {
                if(presenter.isAnPanStock(rawStockCode,marketType)){
                    setClickRefreshVisible(false);
                }else{
                    if(!MarketUtils3.isHkTradeEnabled() &&
                            TextUtils.equals(marketType, BrokerTradeConfig.marketHk)){
                        setClickRefreshVisible(true);
                    }else{
                        setClickRefreshVisible(false);
                    }
                }

            }

        } else {
            if (MarketCodeUtils.isUsMarket(marketType) && TextUtils.equals(quoteInfo.itemType, MarketUtils3.specialItemType)) {
                setUspanhouLayoutVisible(false);

                setOptionLayoutVisible(false);

                clearPriceViews();
            } else if (isUsaOption()) {
                setOptionLayoutVisible(true);
                setClickRefreshVisible(false);
                setUspanhouLayoutVisible(false);
            } else {
                setOptionLayoutVisible(false);
                setClickRefreshVisible(false);
                setUspanhouLayoutVisible(false);
            }
        }
    }

    /**
     * Entry point for a new stock; the call order matters. requestMarketOpenStatus reads
     * isAnPanStock, so checkAnPanStock must run first. Here stockCode is the parameter, which
     * shadows the field, so the raw code is sent to the status request rather than the converted
     * this.stockCode.
     */
    public void bindStock(String stockCode, String marketType) {

        this.rawStockCode = stockCode;
        this.marketType = marketType;

        //股票代码,分市场
        if (TextUtils.equals(marketType, MarketConstants.greyMarket)) {
            // For the grey market, the presenter converts the code to CMS form. For other markets,
            // a market prefix is stripped where MarketCodeUtils supports it.
            this.stockCode = presenter.getCMSStockCodeByJyb(rawStockCode);
        } else {
            this.stockCode = MarketCodeUtils.stripMarketPrefixIfSupported(rawStockCode, marketType);
        }

        updateStockName(this.stockCode, "");
        updateViewVisibility();

        checkAnPanStock();

        requestMarketOpenStatus(stockCode);
    }

    /**
     * 更新行情
     *
     * @param ba
     */
    public void onQuoteUpdated(OrderTradeInfo ba) {
        // A quote is accepted when its CMS code, converted for the grey market, equals stockCode,
        // or when its option's JYB code equals rawStockCode. Any other quote belongs to a
        // different item and is ignored.
        if (ba == null || ba.quotation == null) {
            return;
        }
        StockQuotationInfo quotation = ba.quotation;
        String newCode = quotation.stockCode_cms;
        String convertedCode;
        if (TextUtils.equals(marketType, MarketConstants.greyMarket)) {
            convertedCode = presenter.getCMSStockCodeByNoPreFix(newCode);
        } else {
            convertedCode = newCode;
        }

        //当前的报价不是该条目，不处理
        if ((!TextUtils.equals(convertedCode, stockCode)) && !TextUtils.equals(quotation.optionInfo.optionStockCode_jyb, rawStockCode)) {
            return;
        }
        // US quotes use nowPrice_T as the current price and other markets use nowPrice. Name,
        // visibility and the isAnPanStock flag are then recomputed with the new item type.
        this.quoteInfo = quotation;
        if (TextUtils.equals(marketType, BrokerTradeConfig.marketUsa)) {
            closePrice = String.valueOf(quoteInfo.closePrice);
        } else {
            closePrice = String.valueOf(quoteInfo.closePrice);
        }

        if (TextUtils.equals(marketType, BrokerTradeConfig.marketUsa)) {
            nowPrice = String.valueOf(quoteInfo.nowPrice_T);
        } else {
            nowPrice = String.valueOf(quoteInfo.nowPrice);
        }

        //刷新代码,名称等
        updateStockName(stockCode, "");
        updateViewVisibility();
        checkAnPanStock();

        // Without the flag, "0" is passed instead of the real price while closePrice is kept, so
        // the current price stays hidden.
        if (isAnPanStock) {
            updatePriceViews(nowPrice, closePrice);
        } else {
            updatePriceViews("0", closePrice);
        }

        // For a US option, this subscribes to the linked stock named in the quote's optionInfo.
        if (isUsaOption()) {
            subscribeOptionStock(quoteInfo.optionInfo.linkStockCode_jyb);
        }
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm:ss" and writes it into clickTimeText. A null
     * result from reformatDate becomes empty text; reset relies on this by passing "".
     */
    public void setUsTime(String usTimeStr) {
        String formatedUsTimeStr = DateTimeUtils.reformatDate(usTimeStr, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm:ss");
        if(formatedUsTimeStr == null)
            formatedUsTimeStr = "";
        clickTimeText.setText(formatedUsTimeStr);
    }

    /**
     * 现价,涨幅
     *
     * @param price
     * @param closePrice
     */
    private void updatePriceViews(String price, String closePrice) {
        // A price at or below zero shows placeholders coloured by "0". Otherwise change = price −
        // close, the ratio is divided to 5 decimals and multiplied by 100. For example, "10.5"
        // against "10" gives 0.5, then 0.05, then 5, shown as a plus sign, the 2-decimal form of 5
        // and "%".
        if (NumberUtils.toFloat(price) <= 0) {
            setPriceText(priceText, "--", "0");
            setChangeTextView(changeText, "--", "0");
            setPercentTextView(changePercentText, "--", "");
        } else {
            String priceChange = DecimalMath.subtractStrings(price, closePrice);
            String percentValue = DecimalMath.divideStrings(priceChange, closePrice, 5);
            String priceChangePercent = DecimalMath.multiplyStrings(percentValue, String.valueOf(100));

            setPriceText(priceText, price, priceChange);
            setChangeTextView(changeText, price, priceChange);
            setPercentTextView(changePercentText, TextUtils.equals(price, "--") ? "--" : priceChangePercent, "%");
        }

    }

    /**
     * A close at or below zero leaves the option row and optionPrice as they were. Otherwise the
     * same change and percent steps as updatePriceViews are applied, and the price is kept for
     * getOptionPrice.
     */
    private void updateOptionPriceViews(String price, String closePrice) {
        if (NumberUtils.toFloat(closePrice) <= 0) {
            return;
        }
        this.optionPrice = price;
        String priceChange = DecimalMath.subtractStrings(price, closePrice);
        String percentValue = DecimalMath.divideStrings(priceChange, closePrice, 5);
        String priceChangePercent = DecimalMath.multiplyStrings(percentValue, String.valueOf(100));

        setPriceText(optionPriceText, price, priceChange);
        setChangeTextView(optionChangeText, price, priceChange);
        setPercentTextView(optionPercentText, TextUtils.equals(price, "--") ? "--" : priceChangePercent, "%");
    }

    // 盘前盘后现价,涨跌,涨跌幅
    private void updatePanQianHouPriceViews(String price, String closePrice) {
        // No guard runs here. clearPriceViews passes "--" for both values, and
        // updateUsPanHouSnapshot passes only nonzero floats.
        String priceChange = DecimalMath.subtractStrings(price, closePrice);
        String percentValue = DecimalMath.divideStrings(priceChange, closePrice, 5);
        String priceChangePercent = DecimalMath.multiplyStrings(percentValue, String.valueOf(100));

        setPriceText(panQianHouPriceText, price, priceChange);
        setChangeTextView(panQianHouChangeText, price, priceChange);
        setPercentTextView(panQianHouPercentText, TextUtils.equals(price, "--") ? "--" : priceChangePercent, "%");
    }

    /**
     * Asks formatNumber for 2 decimals and adds "+" when the raw value parses above zero. The text
     * colour is picked by ThemeManager from the raw, unformatted string.
     */
    private void setPercentTextView(TextView priceView, String changePercent, String suffix) {
        String formatedValue = changePercent;

        formatedValue = TradeNumberFormatUtils.formatNumber(String.valueOf(formatedValue), 2, false);
        String percentText = changePercent + suffix;

        if (NumberUtils.toFloat(changePercent) > 0) {
            percentText = "+" + formatedValue + suffix;
        } else {
            percentText = formatedValue + suffix;
        }

        // A "--" percent is shown bare, without the suffix, whatever formatNumber returned for it.
        if (TextUtils.equals(changePercent, "--")) {
            priceView.setText("--");
        } else {
            priceView.setText(percentText);
        }
        priceView.setTextColor(ResourceUtils.getColor(ThemeManager.getInstance().getColorByString(changePercent)));
    }

    /**
     * The number of decimals follows the size of the price, not of the change.
     */
    private void setChangeTextView(TextView priceView, String price, String changePrice) {

        float priceFloat = NumberUtils.toFloat(price);
        int scale = 2;
        // 1 - 3 位数 保留3位小数
        // 0 - 1 保留4位
        // > 1000  保留2位
        if (Math.abs(priceFloat) < 1) {
            scale = 4;
        } else if (Math.abs(priceFloat) >= 1 && Math.abs(priceFloat) < 1000) {
            scale = 3;
        } else {
            scale = 2;
        }
        String formatedPrice = TradeNumberFormatUtils.formatNumber(changePrice, scale, false);

        if (NumberUtils.toFloat(changePrice) > 0) {
            formatedPrice = "+" + formatedPrice;
        }

        // A "--" price forces "--" even when a change string was computed.
        if (TextUtils.equals(price, "--")) {
            priceView.setText("--");
        } else {
            priceView.setText(formatedPrice);
        }
        priceView.setTextColor(ResourceUtils.getColor(ThemeManager.getInstance().getColorByString(changePrice)));
    }

    /**
     * The price is formatted by market and item type. Its colour follows the sign of priceChange,
     * so the price and change views colour together.
     */
    private void setPriceText(TextView priceView, String price, String priceChange) {

        if (TextUtils.equals(price, "--")) {
            priceView.setText("--");
        } else {
            priceView.setText(TradeNumberFormatUtils.formatPrice(price,
                    false, marketType, quoteInfo.itemType));
        }

        priceView.setTextColor(ResourceUtils.getColor(ThemeManager.getInstance().getColorByString(priceChange)));
    }

    private void setOptionLayoutVisible(boolean visible) {
        optionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Each branch is guarded by Throttle.isRepeatDefault, so quick repeated taps are dropped.
        int id = v.getId();
        if (id == R.id.usTime || id == R.id.usTimeIcon) {
            //美股盘前盘后说明
            if (!Throttle.isRepeatDefault()) {
                // The presenter may be null, and then the tap does nothing. The current session
                // label text is passed in before the tips are shown, so the tips match the shown
                // session.
                BaseProPostTradePresenter tradeViewService = TradePresenterFactory.createPreMarketPresenter(null);
                if (tradeViewService != null) {
                    tradeViewService.setPrePostState(usTimeText.getText().toString());
                    tradeViewService.showUSProPostTimeTips(context);
                }
            }
        } else if (id == R.id.clickRefresh || id == R.id.clickRefreshView) {
            if (!Throttle.isRepeatDefault()) {
                //击点刷新
                ViewAnimationUtils.startRotateAnimation(clickRefreshImage);
                // The Handler binds to the looper of the thread running onClick. The spin stops
                // after 1000 ms whether or not the count request has returned.
                Handler handler = new Handler();
                // 刷新一秒后停止旋转
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ViewAnimationUtils.clearAnimation(clickRefreshImage);
                    }
                }, 1000);
                // The count is refreshed here, and ClickRefreshEvent is posted on the default
                // EventBus for any other subscribers.
                requestClickNum();
                EventBus.getDefault().post(new ClickRefreshEvent());
            }
        } else if (id == R.id.ll_stockZDF) {
            //现价跳转行情页面
            if (!Throttle.isRepeatDefault()) {
                // Opens the stock detail page with the market, the converted code and the raw
                // code.
                MarketCodeUtils.openStockDetail(marketType, stockCode, rawStockCode, "");
            }
        } else if (id == R.id.usOptionLayout) {//美股期权
            if (!Throttle.isRepeatDefault()) {
                // Opens the US detail page for optionStockCode, the linked stock subscribed in
                // subscribeOptionStock.
                MarketCodeUtils.openStockDetail(BrokerTradeConfig.marketUsa, "", optionStockCode, "");
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Subscribes again to the linked stock dropped in onStop. subscribeOptionStock returns at
        // once when no code was ever set.
        subscribeOptionStock(optionStockCode);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

        // Unregisters the last-price feed but keeps optionStockCode, so onResume can subscribe
        // again with the same code.
        if (!TextUtils.isEmpty(optionStockCode) && marketService != null) {
            ArrayList<String> removeStockList = new ArrayList<>();
            removeStockList.add(optionStockCode);
            marketService.unRegisterLastPrice(removeStockList);
            AppLogger.info("取消订阅期权正股RDS:" + optionStockCode);
        }
    }

    /**
     * Reads optionStockCode, so callers must run it before they replace or clear that field.
     */
    private void unregisterOptionStock() {
        if (!TextUtils.isEmpty(optionStockCode) && marketService != null) {
            ArrayList<String> removeStockList = new ArrayList<>();
            removeStockList.add(optionStockCode);
            marketService.unRegisterLastPrice(removeStockList);
        }
    }

    /**
     * Returns the holder to an unbound state with marketType set to marketHk. The old linked stock
     * is unregistered before optionStockCode is cleared, and bindStock is needed before the next
     * use.
     */
    public void reset() {
        setUspanhouLayoutVisible(false);

        closePrice = "0";
        nowPrice = "0";
        rawStockCode = "";
        unregisterOptionStock();
        optionStockCode = "";
        marketType = BrokerTradeConfig.marketHk;
        quoteInfo = new StockQuotationInfo();

        clearPriceViews();

        setUsTime("");

        isAnPanStock = false;
    }

    /**
     * 当前客户击点数量
     */
    public void requestClickNum() {

        //非快速交易, 港股, 没权限
        if (!TradeOrderConfig.getDefaultInstance().enableFastTrade) {
            if (TextUtils.equals(BrokerTradeConfig.marketHk, marketType)) {
                if (!MarketUtils3.isHkTradeEnabled()) {

                    if (TextUtils.isEmpty(rawStockCode)) {
                        return;
                    }
                    StockServiceProxy.getInstance().subscribeQuotes(new StockServiceCallback<TradeClickNumInfo>() {

                        @Override
                        public void onFailure(String code, String message) {
                            //更新击点数量
                            TradeUserSession.getOrCreate(AccountUtils.getBrokerKey(), TradeUserSession.getCurrent().getCurrentUserName()).setClickCount(-1);
                            JToast.toast(context, ResourceUtils.getString(R.string.btrade_huoqudjbj_cssb));
                        }

                        @Override
                        public void success(TradeClickNumInfo tradeClickNumInfo) {
                            // Only a non-null response whose result is "1" is a success: its count
                            // is stored in the user session and shown. Any other response stores
                            // -1 and calls onFailure, which stores -1 again and shows the toast.
                            if (tradeClickNumInfo != null && TextUtils.equals("1", tradeClickNumInfo.result)) {

                                //更新击点数量
                                TradeUserSession.getOrCreate(AccountUtils.getBrokerKey(), TradeUserSession.getCurrent().getCurrentUserName()).setClickCount(NumberUtils.toInt(tradeClickNumInfo.count));

                                showRemainingClickCount(tradeClickNumInfo.count);

                            } else {
                                //更新击点数量
                                TradeUserSession.getOrCreate(AccountUtils.getBrokerKey(), TradeUserSession.getCurrent().getCurrentUserName()).setClickCount(-1);
                                onFailure("a1", "");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 股票市场是否开盘接口
     */
    public void requestMarketOpenStatus(String stockCode) {
        // A Hong Kong stock without the flag skips the status request: it requests the click count
        // and clears prices. Only marketUsa sends the status request; other markets do nothing
        // here.
        if (!isAnPanStock && TextUtils.equals(marketType, BrokerTradeConfig.marketHk)) {
            AppLogger.debug("延时行情,不请求现价");
            requestClickNum();
            clearPriceViews();
            return;
        } else {
            if (TextUtils.equals(marketType, BrokerTradeConfig.marketUsa)) {
                StockServiceProxy.getInstance().fetchByCode(stockCode, new CallBack<ResponseUSMarketOpenStatus>() {
                    @Override
                    public void onSuccess(ResponseUSMarketOpenStatus data) {
                        // Only the first list item is read. It must have a non-empty hqzt and a
                        // code equal to the requested one, and otherwise the views are left as
                        // they were.
                        if (ResponseUSMarketOpenStatus.isNotNull(data)) {
                            ResponseUSMarketOpenStatus.StextBean.DataBean.ListBean bean = data.getStext().getData().getList().get(0);
                            String hqzt = bean.getHqzt();
                            String code = bean.getCode();
                            if (!TextUtils.isEmpty(hqzt) && TextUtils.equals(code, stockCode)) {
                                // Status "T" hides the session row. The delay tag changes only
                                // under US delayed data, and onError leaves every view unchanged.
                                if (TextUtils.equals(hqzt, "T")) {
                                    setUspanhouLayoutVisible(false);
                                    if(MarketDataAuthorityControl.isUSDelayMarket()) {
                                        delayTagImage.setVisibility(View.VISIBLE);
                                        delayTag2Image.setVisibility(View.GONE);
                                    }
                                } else {
                                    if(MarketDataAuthorityControl.isUSDelayMarket()) {
                                        delayTagImage.setVisibility(View.GONE);
                                        delayTag2Image.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
            }
        }

    }

    /**
     * Both getters use String.valueOf, so an unset value is returned as the text "null".
     */
    public String getOptionPrice() {
        return String.valueOf(optionPrice);
    }

    public String getNowPrice() {
        return String.valueOf(nowPrice);
    }

    /**
     * Whether the bound item is a US option is decided from marketType alone.
     */
    public boolean isUsaOption() {
        return USAOptionUtils.INSTANCE.isUSAOption(marketType);
    }

    public void onStockSocketEvent(StockInfoSocketReceiveEvent event) {
        // Only events whose receiveType is 1000100 are handled, and only while a US option is
        // bound. The nominal price must be above zero and belong to optionStockCode. It is
        // compared against lastClosePrice from the last RDS query.
        if (event.receiveType != 1000100) {
            return;
        }

        if (isUsaOption()) {
            float newPrice = event.itemReport.m_nominal;
            if (newPrice <= 0 || !TextUtils.equals(optionStockCode, event.stockCode)) {
                return;
            }
            updateOptionPriceViews("" + newPrice, lastClosePrice);
        }
    }

    public void subscribeOptionStock(String optionCode) {
        // An empty code is ignored. A different code unregisters the old one first, which works
        // because optionStockCode still holds the old value at that point.
        if (TextUtils.isEmpty(optionCode)) {
            return;
        }

        if (!TextUtils.equals(optionStockCode, optionCode)) {
            unregisterOptionStock();
        }
        optionStockCode = optionCode;
        ArrayList<String> addStockList = new ArrayList<>();
        addStockList.add(optionCode);

        // Queries a one-off RDS snapshot. The callback updates the option row's name and prices
        // and keeps lastClosePrice for later socket prices.
        JYBQuoteRepository.INSTANCE.queryRDS("期权正股", addStockList, new QuoteListener() {
            @Override
            public void onResult(String key, Object value) {
                List<StockQuotationInfo> list = (List<StockQuotationInfo>) value;

                String code = MarketCodeUtils.stripMarketPrefixIfSupported(optionCode, marketType);
                StockQuotationInfo quotation = null;
                if (list != null && !list.isEmpty()) {
                    // The loop has no break, so when several entries match the stripped code the
                    // last one wins. An empty or null list falls back to QuoteCacheMap.
                    for (StockQuotationInfo newQuote : list) {
                        if (TextUtils.equals(code, newQuote.stockCode_cms)) {
                            quotation = newQuote;
                        }
                    }
                } else {
                    quotation = QuoteCacheMap.INSTANCE.getQuoteInfo(marketType, optionCode);
                }

                if (quotation == null) {
                    return;
                }
                String stockName = quotation.stockName;
                if (TextUtils.isEmpty(stockName)) {
                    stockName = quotation.stockCode_cms;
                }

                updateStockName(stockCode, stockName);

                lastClosePrice = "" + quotation.closePrice;


                // Without US quote permission or delayed data, the row is set to "--" in price,
                // change and percent. This overrides whatever updateOptionPriceViews wrote with
                // the "--" price.
                if(MarketUtils3.isUsQuoteEnabled() || MarketDataAuthorityControl.isUSDelayMarket()) {
                    updateOptionPriceViews("" + quotation.nowPrice, lastClosePrice);
                } else {
                    updateOptionPriceViews("--", lastClosePrice);
                    setPriceText(optionPriceText, "--", "--");
                    setChangeTextView(optionChangeText, "--", "--");
                    setPercentTextView(optionPercentText, "--", "");
                }
            }
        });

        // The market service is looked up once and reused by the unregister paths, which skip
        // their work while it is still null.
        if (marketService == null) {
            marketService = ServiceLocator.getInstance().getService(IMarketModuleService.class);
        }
        // Registers the code for live last-price updates; the cast requires the context to be an
        // Activity.
        marketService.registerLastPrice((Activity) context, addStockList);
        AppLogger.info("订阅期权正股RDS:" + optionStockCode);
    }
}
