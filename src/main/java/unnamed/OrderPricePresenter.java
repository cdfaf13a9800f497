/*
 * Drives the price and quantity inputs of an order form: it holds the current stock's quote
 * fields, fills the order and three target price boxes through setPriceText, steps prices along
 * the spread grid and steps quantities by lot size. Quote changes arrive through
 * updateQuotationInfo, setTradePrice, onLastPriceChanged and onQuoteEvent, which refill the boxes
 * according to priceType, the trade type and the page type. bindPriceInput and bindTargetInput
 * attach text watchers plus debounced Rx streams that hand values to QuantityChangeHandler and
 * PriceChangeHandler, and those post tip tasks back through the pending view fields. onDestroy
 * must be called to dispose the streams, cancel queued tasks and dismiss the tips.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class OrderPricePresenter extends BaseOrderPricePresenter {

    /**
     * Set by onDestroy; PriceUpdateTask and QuantityUpdateTask check it when they run and stop
     * once it is true.
     */
    public boolean disposed;
    /**
     * Created lazily by PriceUpdateTask and reused, so later edits update the same tip; dismissed
     * and nulled in onDestroy.
     */
    public TipPopup priceTipPopup;
    /**
     * Set true by the step buttons. The change handlers only queue tip tasks while this or
     * priceEditing is true, and the tasks or the Rx error consumers set it back to false.
     */
    public boolean inputBusy;
    /**
     * Assigned by setEditing; the other condition that lets the change handlers queue tip tasks.
     */
    public boolean priceEditing;

    public String stockCode;
    /**
     * Goes back to the HK market in clearStockInfo and is replaced from the quote info in
     * updateQuotationInfo.
     */
    public String marketCode;
    public String tradeType;    // 交易类型
    /**
     * Assigned only in setPriceType; decides which price refills the order box when quotes change.
     */
    public String priceType;    // 委托价格类型
    /**
     * Price type for price-condition orders. It defaults to the auto code, and any other value
     * stops setPriceText from writing the order box.
     */
    public String orderPriceType; // 条件单 委托价格类型
    /**
     * Defaults to "UT"; getUpDownLabel treats every value other than "DT" as the rise label.
     */
    public String priceUpDownType;    // 涨跌幅度类型
    public String currency;
    /**
     * Kept as text. updateQuantityText forces it to "1" for US options, and onQuantityStepClick
     * uses it as the step.
     */
    public String lotSize;                // 每手股数
    public float lastPrice;           // 最新价
    public float buyPrice1;           // 买价
    public float sellPrice1;          // 卖价
    /**
     * Takes the place of lastPrice for US stocks when priceLevel is set. setPresetPrice also
     * refreshes the boxes; setPresetPriceSilently only stores.
     */
    public float presetPrice;
    /**
     * Zero means no level. onLastPriceChanged resets it to zero, and formatCurrentPrice only uses
     * presetPrice for levels 1 to 3.
     */
    public int priceLevel;
    public String pageType;

    /**
     * Price tip task posted by PriceChangeHandler and the view it was posted on, kept so a newer
     * edit or onDestroy can remove it before it runs.
     */
    public View pendingView;                // 回调延迟View
    public Runnable pendingViewTask;        // 回调延迟Runnable
    /**
     * Amount tip task posted by QuantityChangeHandler and its view, cancelled the same way through
     * clearPendingPrice.
     */
    public View pendingPriceView;        // 回调延迟View
    public Runnable pendingPriceTask;        // 回调延迟Runnable
    /**
     * Amount tip popup, created lazily by QuantityUpdateTask and dismissed in onDestroy.
     */
    public TipPopup quantityTipPopup;

    public String itemType = "";
    public String spreadType = "";
    /**
     * Starts as an empty quote object; updateQuotationInfo and clearStockInfo replace it as a
     * whole.
     */
    public StockQuotationInfo quotationInfo = new StockQuotationInfo();
    /**
     * Holds both Rx input subscriptions; disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public OrderPriceView orderView;
    public BasePriceSpreadPresenter spreadPresenter;
    public BaseAnPanPresenter anPanPresenter;

    /**
     * Popup bean type tags. Each item listener acts only on beans whose type matches its own tag.
     */
    private static final String AutoPriceType = "AutoPriceType"; // 自动单独的类型
    private static final String PriceType = "PriceType";
    private static final String PriceUpDownType = "PriceUpDownType";

    // 类型
    private static final String InputPriceType_Order = "InputPriceType_Order";
    private static final String InputPriceType_Target = "InputPriceType_Target";
    private static final String InputPriceType_Target22 = "InputPriceType_Target22";
    private static final String InputPriceType_TargetSL = "InputPriceType_TargetSL";

    /**
     * Quote sources that onQuoteEvent reacts to.
     */
    private static final String AnPanPrice = "http-rds";
    private static final String HourPrice = "USSnapshotBA";
    /**
     * Click identifiers from the step buttons; any other value is handled as a decrease.
     */
    private static final String AddPriceClick = "AddPrice";
    private static final String AddQuantityClick = "AddNum";
    /**
     * Page type that freezes prices: automatic refills are skipped and popup choices are limited.
     */
    private final static String editOrderPage = "editOrderPage";

    /**
     * Debounce in milliseconds for the stream in bindPriceInput; DELAY22 is the one for
     * bindTargetInput.
     */
    private static final int DELAY = 200; // 延迟时间
    private static final int DELAY22 = 300;

    /**
     * Both helper presenters come from the factory before initDefaults runs, so they exist for
     * every later call.
     */
    public OrderPricePresenter(OrderPriceView orderView) {
        this.orderView = orderView;
        spreadPresenter = TradeBasePresenterFactory.createPriceSpreadPresenter();
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
        initDefaults();
    }

    /**
     * Builds the popup entries for price-condition orders: auto, follow-market (HK, or when follow
     * is supported), bid and ask. The current orderPriceType is blue. If price types are locked
     * for this market and item type, every entry except auto is grey with a lock icon. On the edit
     * page the current entry is blue and every other entry is grey and cannot be clicked, which
     * overrides the earlier colour.
     */
    public List buildAutoPriceTypeList() {
        // 条件单类型集合
        List<String> list = new ArrayList<>();
        list.add(BrokerTradeConfig.priceCondEn);
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) || MarketCodeUtils.isFollowMarketSupported(marketCode)) {
            list.add(BrokerTradeConfig.priceCondMarket);
        }
        list.add(BrokerTradeConfig.priceCondBid);
        list.add(BrokerTradeConfig.priceCondAsk);

        List<PopWindowsBean> popList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String type = list.get(i);
            String title = getPriceTypeLabel(type);
            PopWindowsBean bean = new PopWindowsBean(AutoPriceType, title, type);

            // 当前选中的
            if (TextUtils.equals(orderPriceType, type)) {
                bean.textColor = R.color.broker_blue_308_color;
            }

            if (!TextUtils.equals(type, BrokerTradeConfig.priceCondEn) && !MarketUtils3.isPriceTypeUnlocked(marketCode, itemType)) {
                bean.textColor = ThemeManager.getInstance().getGreyColor();
                bean.drawableRight = R.drawable.btrade_suotou;
            }

            // The bean is added before the edit-page changes below. Those changes still apply
            // because the list holds the same object.
            popList.add(bean);

            // 改单页面只保留当前选中的类型可点击
            if (TextUtils.equals(pageType, editOrderPage)) {
                if (TextUtils.equals(orderPriceType, type)) {
                    bean.textColor = R.color.broker_blue_308_color;
                } else {
                    bean.textColor = ThemeManager.getInstance().getGreyColor();
                    bean.isEnabledClick = false; // 失效点击
                }
            }
        }
        return popList;
    }

    /**
     * Builds the entries for the normal price type popup from four fixed codes. The loop variable
     * shadows the priceType field, so the field is read only for currPriceType before the loop.
     * The current entry is matched by label, not by code.
     */
    public List buildPriceTypeList() {
        String[] list = new String[]{BrokerTradeConfig.priceTypeZdj, BrokerTradeConfig.priceTypeXj
                , BrokerTradeConfig.quoteBuyOne, BrokerTradeConfig.quoteSellOne};
        // 当前选中的
        String currPriceType = MarketCodeUtils.getPriceTypeLabel(priceType);

        List<PopWindowsBean> popList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            String priceType = list[i];
            String title = MarketCodeUtils.getPriceTypeLabel(priceType);
            PopWindowsBean bean = new PopWindowsBean(PriceType, title, priceType);

            if (TextUtils.equals(currPriceType, title)) {
                bean.textColor = R.color.broker_blue_308_color;
            }
            if (!TextUtils.equals(priceType, BrokerTradeConfig.priceTypeZdj) && !MarketUtils3.isPriceTypeUnlocked(marketCode, itemType)) {
                bean.textColor = ThemeManager.getInstance().getGreyColor();
                bean.drawableRight = R.drawable.btrade_suotou;
            }

            popList.add(bean);
        }
        return popList;
    }

    /**
     * Cancels the queued amount tip if it has not run yet. Both fields are always nulled, even
     * when only one was set.
     */
    public final void clearPendingPrice() {
        if (pendingPriceView != null && pendingPriceTask != null) {
            pendingPriceView.removeCallbacks(pendingPriceTask);
        }
        pendingPriceView = null;
        pendingPriceTask = null;
    }

    /**
     * Same as clearPendingPrice for the queued price tip.
     */
    public final void clearPendingView() {
        if (pendingView != null && pendingViewTask != null) {
            pendingView.removeCallbacks(pendingViewTask);
        }
        pendingView = null;
        pendingViewTask = null;
    }

    /**
     * 返回值为 价差值和 修正价格，无价差时为空数组
     */
    public Double[] calculateSpreadPrices(String text) {
        // Returns an empty array in these cases: an empty itemType, an unsupported market, an HK
        // quote without a spread type, a zero spread, or a price already on the grid. Otherwise
        // the offset is the price modulo the spread, computed on values scaled by 10000. For 10.07
        // with spread 0.05, 100700 % 500 = 200, which gives an offset of 0.02 and a corrected
        // price of 10.05, so the result is {0.05, 10.05}.
        if (!TextUtils.isEmpty(itemType) && MarketCodeUtils.isSupportedMarket(marketCode)) {
            if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk)
                    && TextUtils.isEmpty(spreadType)) {
                return new Double[0];
            }
            double spread = spreadPresenter.getSpreadForMarket("Sub", text, marketCode, quotationInfo);
            if (spread != 0) {
                double priceReal = DecimalMath.multiplyDoubles(NumberUtils.toDouble(text), 10000) % (spread * 10000) / 10000;
                if (priceReal == 0) {
                    return new Double[0];
                }
                String data = DecimalMath.subtractStrings(String.valueOf(text), String.valueOf(priceReal));
                double priceR = NumberUtils.toDouble(data);
                AppLogger.verbose("价差偏移量=" + priceReal + ",修正价格=" + NumberUtils.toPlainString(priceR));
                return new Double[]{spread, priceR};
            }
            return new Double[0];
        }
        return new Double[0];
    }

    /**
     * Maps a condition price type code to its display string; unknown codes give an empty title.
     */
    public String getPriceTypeLabel(String type) {
        String title = "";
        if (TextUtils.equals(BrokerTradeConfig.priceCondEn, type)) { // 自动
            title = ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.btrade_zhidingjia);
        } else if (TextUtils.equals(BrokerTradeConfig.priceCondMarket, type)) {
            title = ResourceUtils.getString2(R.string.btrade_genshijia);
        } else if (TextUtils.equals(BrokerTradeConfig.priceCondBid, type)) {
            title = ResourceUtils.getString2(R.string.btrade_genmai1_buy);
        } else if (TextUtils.equals(BrokerTradeConfig.priceCondAsk, type)) {
            title = ResourceUtils.getString2(R.string.btrade_genmai1_sell);
        }
        return title;
    }

    /**
     * Counts digits from the left and returns the index just past the digitCount-th one, so commas
     * between digits are skipped: for "1,234" and 2 digits it returns 3. A count of zero or less
     * gives 0, and a count above the number of digits present gives the text length.
     */
    public final int findCursorPosition(CharSequence str, int digitCount) {// 返回光标要在的位置。从0开始计数
        if (digitCount <= 0) return 0;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                count++;
                if (count == digitCount)
                    return i + 1;
            }
        }
        return str.length();
    }

    /**
     * Picks the price to prefill. It returns empty in two cases: a non-AnPan stock in a supported
     * market with locked price types and shorting disabled, or a US option when option prices are
     * unavailable. Otherwise it tries lastPrice, then the quote's nowPrice. For US stocks with
     * modify enabled and a price level of 1 to 3, presetPrice overrides either. sellPrice1 is the
     * last fallback. A price that is still not positive, or is infinite, gives empty.
     */
    public String formatCurrentPrice() {
        if (!anPanPresenter.isAnPanStock(stockCode, marketCode)
                && !MarketUtils3.isPriceTypeUnlocked(marketCode, itemType)
                && MarketCodeUtils.isSupportedMarket(marketCode)
                && !TradeOrderConfig.getDefaultInstance().enableShort) {
            return "";
        }
        if (isUSAOptionStock() && !MarketUtils3.isOptionPriceAvailable()) {
            return "";
        }

        float price = lastPrice;
        // The negated comparison also rejects NaN, which a plain price <= 0 test would let
        // through.
        if (!(price > 0.00f) || Float.isInfinite(price)) {
            price = quotationInfo.nowPrice;
        }
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa) && TradeOrderConfig.getDefaultInstance().enableModify) {
            if (priceLevel >= 1 && priceLevel <= 3 && presetPrice > 0.00f && !Float.isInfinite(presetPrice)) {
                price = presetPrice;
            }
        }
        // 价格仍无效时使用卖一价
        if (!(price > 0.00f) || Float.isInfinite(price)) {
            price = sellPrice1;
        }
        if (price > 0.00f && !Float.isInfinite(price)) {
            return TradeNumberFormatUtils.formatPriceCut(String.valueOf(price), false, marketCode, itemType);
        }
        return "";
    }

    /**
     * Clamps the cursor to the text first, so a selection of -1 counts nothing and a position past
     * the end counts every digit. For "1234" with cursor 3 the result is 3.
     */
    public final int countDigitsBefore(CharSequence text, int cursorPosition) {// 返回光标之前有多少个数字。从0开始计数
        int count = 0;
        cursorPosition = Math.max(0, Math.min(cursorPosition, text.length()));
        for (int i = 0; i < cursorPosition; i++) {
            if (Character.isDigit(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Every value other than "DT", including null, yields the rise label.
     */
    public String getUpDownLabel(String type) {
        String label = ResourceUtils.getString2(R.string.btrade_jiage_zhangzhi);
        if (TextUtils.equals(type, "UT")) {
            return ResourceUtils.getString2(R.string.btrade_jiage_zhangzhi);
        } else if (TextUtils.equals(type, "DT")) {
            return ResourceUtils.getString2(R.string.btrade_jiage_diezhi);
        }
        return label;
    }

    /**
     * Starting values: the auto condition price type and the rise direction. clearStockInfo resets
     * the same two values.
     */
    public void initDefaults() {
        // 默认选中自动
        orderPriceType = BrokerTradeConfig.priceCondEn;
        priceUpDownType = "UT";
    }

    /**
     * Null or empty text gives false. Text of only zeros and commas, such as "0,000", gives true,
     * and the quantity watcher then leaves that input as typed.
     */
    public final boolean isZeroOrComma(CharSequence text) {// 是否是0和逗号组成的字符串
        if (TextUtils.isEmpty(text)) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '0' || c == ',')
                continue;
            return false;
        }
        return true;
    }

    public boolean isUSAOptionStock() {
        return USAOptionUtils.INSTANCE.isUSAOption(marketCode);
    }

    /**
     * Handles a price plus or minus tap for one of the four boxes. Target boxes of trigger orders
     * on the edit page are left alone. The price type is first switched to the specified-price
     * code. An off-grid price is then snapped down with calculateSpreadPrices before the spread
     * presenter steps it, and a negative result is clamped to 0. The new text is written and the
     * matching spread labels are refreshed.
     */
    @Override
    public void onPriceStepClick(String positionFrom, String text, String inputType) {
        AppLogger.info("下单页面 点击价格加减按钮 clickType" + positionFrom + ",inputPrice = " + text + ",form=" + inputType);
        if (TextUtils.equals(pageType, editOrderPage)
                && TradeTypeUtils.isTriggerOrder(marketCode, tradeType)
                && (TextUtils.equals(inputType, InputPriceType_Target)
                || TextUtils.equals(inputType, InputPriceType_TargetSL))) { // 目标价
            return; // 不处理加减事件
        }
        // Set before the stock code check so the tip handlers accept the edit this tap causes; the
        // early returns below do not reset it.
        inputBusy = true;

        if (TextUtils.isEmpty(stockCode)) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_gupiaodaimaweikong));
            return;
        }
        if (TradeTypeUtils.isPriceInputDisabled(tradeType) && TextUtils.equals(inputType, InputPriceType_Order)) {
            return;
        }
        // setPriceType itself rewrites the order box with the current price; the stepped value
        // written below replaces it.
        if (!TextUtils.equals(priceType, BrokerTradeConfig.priceTypeZdj)) {
            setPriceType(BrokerTradeConfig.priceTypeZdj);
        }
        // 进行点击处理
        Double[] doubles = calculateSpreadPrices(text);
        // With off-grid input the step starts from the corrected price, so 10.07 on a 0.05 grid
        // steps from 10.05.
        if (doubles.length > 0)
            text = NumberUtils.toPlainString(doubles[1]);
        boolean isAddPrice = TextUtils.equals(positionFrom, AddPriceClick);
        double priceValue = NumberUtils.toDouble(isAddPrice ? spreadPresenter.addPrice(text, marketCode, quotationInfo) : spreadPresenter.subPrice(text, marketCode, quotationInfo));
        text = NumberUtils.toPlainString(priceValue < 0 ? 0 : priceValue);
        setPriceText(text, inputType);

        // Order spread labels are skipped for price-condition orders with a non-auto price type,
        // because that box shows a label instead of a number.
        if (TextUtils.equals(InputPriceType_Order, inputType)) {
            if (!TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition)
                    || TextUtils.equals(orderPriceType, BrokerTradeConfig.priceCondEn)) {
                updatePriceView(text, marketCode, quotationInfo);
            }
        } else {
            if (TextUtils.equals(InputPriceType_Target, inputType))
                updateTargetPrice(text, marketCode, quotationInfo);
            else if (TextUtils.equals(InputPriceType_Target22, inputType))
                updateTarget22Price(text, marketCode, quotationInfo);
            else if (TextUtils.equals(InputPriceType_TargetSL, inputType)) {
                updateTargetSLPrice(text, marketCode, quotationInfo);
            }
        }
    }

    /**
     * Truncates the editable in place to at most maxDigits characters; no limit applies when
     * maxDigits is zero or less.
     */
    public void limitEditableLength(Editable str, SimpleTextWatcher watcher, String marketCode, StockQuotationInfo quotationInfo) {// 限制文本长度。
        int i = TradeOrderConfig.getDefaultInstance().maxDigits;
        if (i > 0 && str.length() >= i) { // 限制输入长度
            str.delete(i, str.length());
        }
    }

    /**
     * Steps the quantity. Sgp trades move by 1 and all other trades by lotSize, and a decrease is
     * clamped at 0. A value under one lot counts as 0 first, so with lotSize 100 an input of 50
     * becomes 100 on plus and 0 on minus.
     */
    @Override
    public void onQuantityStepClick(String positionFrom, String text) {
        AppLogger.info("下单页面 点击 加减数量 按钮 clickType" + positionFrom + ",inputNum = " + text);
        inputBusy = true;
        if (TextUtils.isEmpty(stockCode)) {
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_gupiaodaimaweikong));
            return;
        }

        double d = NumberUtils.toDouble(text);
        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeSgp)) {
            if (!TextUtils.equals(positionFrom, AddQuantityClick)) { // 减
                double sub = d - 1.0d;
                if (sub < 0) {
                    sub = 0;
                }
                setEntrustQuantity(NumberUtils.orDefault(String.valueOf(sub), "0"));
            } else { // 加
                setEntrustQuantity(NumberUtils.orDefault(String.valueOf(d + 1.0d), "0"));
            }

            return;
        }

        double lot_size_d = NumberUtils.toDouble(lotSize);
        if (d < lot_size_d) { // 对于只输入0的情况
            d = 0;
        }
        if (!TextUtils.equals(positionFrom, AddQuantityClick)) { // 减
            double sub = d - lot_size_d;
            if (sub < 0) {
                sub = 0;
            }
            setEntrustQuantity(NumberUtils.orDefault(String.valueOf(sub), "0"));
        } else {
            double plus = d + lot_size_d;
            setEntrustQuantity(NumberUtils.orDefault(String.valueOf(plus), "0"));
        }
    }

    /**
     * True only on the edit page for a price-condition order whose price type is not auto. Such
     * orders hide the order spread and have the price box disabled.
     */
    public boolean isConditionalEditOrder() {
        return TextUtils.equals(pageType, editOrderPage) && !TextUtils.equals(orderPriceType, BrokerTradeConfig.priceCondEn) && TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition);
    }

    @Override
    public String getOrderPriceType() {
        return orderPriceType;
    }

    /**
     * 格式化价格
     */
    public String formatPriceInput(String price, String inputType) {
        // Values that are not positive become an empty string, so a price of 0 clears the box
        // instead of showing 0.
        double priceValue = NumberUtils.toDouble(price);
        if (priceValue <= 0) {
            return "";
        }
        return TradeNumberFormatUtils.formatPriceCut(NumberUtils.toPlainString(priceValue), false, marketCode, itemType);
    }

    /**
     * Resets every stock field for an empty form. marketCode goes back to HK before the boxes are
     * written, because setPriceText and the spread updaters read it, and the quote is replaced
     * before updatePriceView runs. At the end, setPriceType re-applies the current price type so
     * the order box and its title follow the cleared values.
     */
    @Override
    public void clearStockInfo() {
        // 股票信息
        this.lastPrice = 0.00f;
        this.presetPrice = 0.00f;
        this.priceLevel = 0;
        this.stockCode = "";
        this.lotSize = "";
        this.itemType = "";
        this.currency = "";
        this.buyPrice1 = 0.00f;
        this.sellPrice1 = 0.00f;

        inputBusy = false;
        priceEditing = false;

        this.marketCode = BrokerTradeConfig.marketHk;

        setPriceText("", InputPriceType_Order);
        setEntrustQuantity("");

        this.quotationInfo = new StockQuotationInfo();
        updatePriceView("", "", this.quotationInfo);
        updateQuantityText("--");
        setPriceText("--", InputPriceType_Target);
        setPriceText("--", InputPriceType_Target22);
        setPriceText("--", InputPriceType_TargetSL);
        // 默认 整手 数量图标
        orderView.setQuantityIcon(R.drawable.tradeorder_ordernum, false);
        orderView.setPriceUpDownText(ResourceUtils.getString2(R.string.btrade_jiage_zhangzhi));
        //初始化默认的类型
        this.orderPriceType = BrokerTradeConfig.priceCondEn;
        this.priceUpDownType = "UT"; // 默认涨幅

        setPriceType(priceType);
    }

    @Override
    public String getPriceUpDownType() {
        return priceUpDownType;
    }

    /**
     * Refills the order box, and the target box that matches the trade type, with
     * formatCurrentPrice, then refreshes the order spread labels. Nothing changes on the edit page
     * or when from contains "onRefresh"; from must not be null.
     */
    public void refreshPrice(String from) {
        if (!TextUtils.equals(pageType, editOrderPage) && !from.contains("onRefresh")) {
            String priceValue = formatCurrentPrice();
            setPriceText(priceValue, InputPriceType_Order);
            // Price-condition orders use the Target22 box; other conditional orders use Target.
            if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition))
                setPriceText(priceValue, InputPriceType_Target22);
            else if (TradeTypeUtils.isConditionalOrder(tradeType))
                setPriceText(priceValue, InputPriceType_Target);
            updatePriceView(priceValue, marketCode, quotationInfo);
            return;
        }
        AppLogger.error("改单页面和下拉刷新,不改变委托价格");
    }

    /**
     * Switches the image between the selected and normal icons, using the view tag as the state;
     * with no tag yet, the first call selects. The new state is posted on EventBus as a
     * BooleanHolder and stored back in the tag.
     */
    @Override
    public void toggleTheme(ImageView iv) {
        Object tag = iv.getTag();
        boolean mIsDayTheme = true;
        if (tag != null) {
            mIsDayTheme = !((Boolean) tag);
        }

        if (mIsDayTheme) {
            iv.setImageResource(R.drawable.tradeorder_ordernum_selecet_day);
        } else {
            iv.setImageResource(ThemeManager.isNightMode() ? R.drawable.tradeorder_ordernum_night : R.drawable.tradeorder_ordernum);
        }
        BooleanHolder event = new BooleanHolder(mIsDayTheme);
        EventBus.getDefault().post(event);
        iv.setTag(Boolean.valueOf(mIsDayTheme));
    }

    /**
     * 设置股票 lotSize
     */
    public void updateQuantityText(String lotSize) {
        // The hint shows when the given text parses to 0, judged before the US option override. US
        // options get lotSize "1" with the contract unit appended, and Sgp trades always show 1.
        int lotSize_ = NumberUtils.toInt(lotSize);
        boolean lotSizeZero = lotSize_ == 0;
        String quantityText = lotSize;
        if (isUSAOptionStock()) {
            this.lotSize = "1";
            quantityText = this.lotSize + ResourceUtils.getString2(R.string.btrade_qiquan_zhangshu);
        }
        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeSgp)) {
            orderView.setLotSizeText("1");
        } else {
            orderView.setLotSizeText(quantityText);
        }
        orderView.setLotSizeHintVisibility(lotSizeZero ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPriceTypePopup(View view) {
        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
            showAutoPriceTypePopup(view);
            return;
        }
        // 显示委托价
        showPriceTypeMenu(view);
    }

    /**
     * 更新委托价的价差
     */
    public void updatePriceView(String targetStr, String marketCode, StockQuotationInfo quotationInfo) {
        // 条件单报价隐藏
        boolean isDisableScoreChange = isConditionalEditOrder();
        if (isDisableScoreChange) {
            orderView.setOrderSpreadVisibility(View.GONE);
            return;
        }
        // The add and sub labels come from the spread presenter. The row is VISIBLE only when
        // spreadType, the quote's itemType and the text are all empty, and GONE otherwise.
        boolean inViewVisiable = TextUtils.isEmpty(spreadType)
                && TextUtils.isEmpty(quotationInfo.itemType)
                && TextUtils.isEmpty(targetStr);
        String addOne = spreadPresenter.getSpreadAdd(targetStr, marketCode, quotationInfo);
        String subOne = spreadPresenter.getSpreadSub(targetStr, marketCode, quotationInfo);
        orderView.setOrderSpread(addOne, subOne);
        orderView.setOrderSpreadVisibility(inViewVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPriceUpDownPopup(View view) {
        showPriceUpDownMenu(view);
    }

    /**
     * Sets the title for a price type, in the buy colour for bid, the sell colour for ask, and a
     * day or night grey otherwise.
     */
    public void updatePriceTypeTitle(String priceType) {
        String title = MarketCodeUtils.getPriceTypeTitle(priceType);
        int color;
        if (TextUtils.equals(priceType, BrokerTradeConfig.quoteBuyOne)) {
            color = ThemeManager.getInstance().getBuyColor();
        } else if (TextUtils.equals(priceType, BrokerTradeConfig.quoteSellOne)) {
            color = ThemeManager.getInstance().getSellColor();
        } else {
            color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.jyb_base_color_666;
        }
        orderView.setPriceTypeTitle(title, color);
    }

    @Override
    public String getMarketCode() {
        return marketCode;
    }

    @Override
    public String getTradeType() {
        return tradeType;
    }

    /**
     * Teardown: marks the presenter disposed so tasks already queued exit, disposes both input
     * streams, cancels queued tip tasks and dismisses any tips.
     */
    @Override
    public void onDestroy() {
        disposed = true;
        disposables.dispose(); // 清理所有订阅
        clearPendingView();
        clearPendingPrice();
        if (priceTipPopup != null) {
            priceTipPopup.dismiss();
            priceTipPopup = null;
        }
        if (quantityTipPopup != null) {
            quantityTipPopup.dismiss();
            quantityTipPopup = null;
        }
    }

    /**
     * Stores the preset price and refills the boxes at once through refreshPriceTexts.
     */
    public void setPresetPrice(float presetPrice) {
        this.presetPrice = presetPrice;
        refreshPriceTexts();
    }

    /**
     * Applies a condition price type choice. With typeClick "cms", the label is written only for
     * non-auto types. With "onFocusChange", auto is forced whatever was chosen and the box is
     * cleared. Any other source clears the box for auto and shows the label otherwise. Conditional
     * edit orders then have the box disabled.
     */
    @Override
    public void onPriceTypeChanged(String selectedType, String typeClick) {
        this.orderPriceType = selectedType;
        String label = getPriceTypeLabel(selectedType);
        if (TextUtils.equals(typeClick, "cms")) {
            if (!TextUtils.equals(this.orderPriceType, BrokerTradeConfig.priceCondEn)) {
                orderView.setOrderPriceText(label);
            }
        } else if (TextUtils.equals(typeClick, "onFocusChange")) {
            orderPriceType = BrokerTradeConfig.priceCondEn;
            orderView.setOrderPriceText("");
        } else {
            if (TextUtils.equals(selectedType, BrokerTradeConfig.priceCondEn)) {
                orderView.setOrderPriceText("");
            } else {
                orderView.setOrderPriceText(label);
            }
        }
        if (isConditionalEditOrder()) {
            orderView.setOrderPriceEnabled(false);// 默认不可点击
        }
    }

    /**
     * Refreshes the Target box spread labels. Visibility follows the same rule as updatePriceView
     * but without the edit-page check.
     */
    public void updateTargetPrice(String targetStr, String marketCode, StockQuotationInfo quotationInfo) {
        boolean inViewVisiable = TextUtils.isEmpty(spreadType)
                && TextUtils.isEmpty(quotationInfo.itemType)
                && TextUtils.isEmpty(targetStr);
        String addOne = spreadPresenter.getSpreadAdd(targetStr, marketCode, quotationInfo);
        String subOne = spreadPresenter.getSpreadSub(targetStr, marketCode, quotationInfo);
        orderView.setTargetSpread(addOne, subOne);
        orderView.setTargetSpreadVisibility(inViewVisiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores bid and ask; the order box follows them only when the price type is bid or ask.
     */
    @Override
    public void setTradePrice(float buyPrice, float sellPrice) {
        this.buyPrice1 = buyPrice;
        this.sellPrice1 = sellPrice;
        if (TextUtils.equals(priceType, BrokerTradeConfig.quoteBuyOne)) {
            setPriceText(String.valueOf(buyPrice), InputPriceType_Order);
        } else if (TextUtils.equals(priceType, BrokerTradeConfig.quoteSellOne)) {
            setPriceText(String.valueOf(sellPrice), InputPriceType_Order);
        }
    }

    /**
     * Same as updateTargetPrice for the stop-loss box.
     */
    public void updateTargetSLPrice(String targetStr, String marketCode, StockQuotationInfo quotationInfo) {
        boolean inViewVisiable = TextUtils.isEmpty(spreadType)
                && TextUtils.isEmpty(quotationInfo.itemType)
                && TextUtils.isEmpty(targetStr);
        String addOne = spreadPresenter.getSpreadAdd(targetStr, marketCode, quotationInfo);
        String subOne = spreadPresenter.getSpreadSub(targetStr, marketCode, quotationInfo);

        orderView.setTargetSLSpread(addOne, subOne);
        orderView.setTargetSLSpreadVisibility(inViewVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * Resets the condition area for the given trade type with the BASIC order type.
     */
    public void applyBasicOrder(String tradeType) {
        updateConditionalOrderUI(tradeType, BrokerConditionalOrder.BASIC);
    }

    /**
     * 委托数量文本改变监听
     */
    @Override
    public void bindPriceInput(EditText priceEditText, EditText quantityEdit) {
        // The watcher reformats the text of priceEditText as a quantity through
        // setEntrustQuantity. The debounced value goes to QuantityChangeHandler together with
        // quantityEdit.
        priceEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Detaches itself while editing so its own changes do not call it again, and
                // reattaches at the end.
                priceEditText.removeTextChangedListener(this);
                int i = TradeOrderConfig.getDefaultInstance().maxDigits;
                // Keeps at most maxDigits - 1 characters, one fewer than limitEditableLength
                // allows.
                if (i > 0 && editable.length() >= i) { // 限制输入长度
                    editable.delete(i - 1, editable.length());
                }

                // Digits before the cursor are counted before reformatting, so the cursor can be
                // put back after the same digit. If "1234" with the cursor at 3 is reformatted as
                // "1,234", the cursor goes to 4.
                int digitCount = countDigitsBefore(editable, priceEditText.getSelectionEnd());
                String s = editable.toString();

                // Text of only zeros and commas is left as typed, since setEntrustQuantity turns
                // values of 0 or less into empty text.
                if (!isZeroOrComma(s)) {
                    setEntrustQuantity(s);
                    priceEditText.setSelection(findCursorPosition(priceEditText.getText(), digitCount));
                }
                priceEditText.addTextChangedListener(this);
            }
        });
        // Waits for 200 ms without changes on the main thread and strips commas, so "1,000"
        // arrives as "1000". switchMap delivers only the latest value. Results come back on the
        // main thread, and errors are logged and clear inputBusy. The disposable is kept for
        // onDestroy.
        Disposable d = RxTextView.textChanges(priceEditText)
                .debounce(DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) {
                        String trim = charSequence.toString().trim();
                        if (!TextUtils.equals(trim, "")) {
                            TextUtils.equals(trim, "N/A");
                        }
                        return true;
                    }
                }).switchMap(new Function<CharSequence, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(CharSequence charSequence) {
                        String trim = charSequence.toString().trim();
                        String trim2 = trim;
                        if (!TextUtils.isEmpty(trim) && trim.contains(",")) {
                            trim2 = trim.replace(",", "");
                        }
                        final String temp = trim2;
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) {
                                emitter.onNext(temp);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuantityChangeHandler(this, priceEditText, quantityEdit), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        AppLogger.error("委托股数变动", throwable);
                        inputBusy = false;
                    }
                });
        disposables.add(d);
    }

    /**
     * Same as updateTargetPrice for the Target22 box.
     */
    public void updateTarget22Price(String targetStr, String marketCode, StockQuotationInfo quotationInfo) {
        boolean inViewVisiable = TextUtils.isEmpty(spreadType)
                && TextUtils.isEmpty(quotationInfo.itemType)
                && TextUtils.isEmpty(targetStr);
        String addOne = spreadPresenter.getSpreadAdd(targetStr, marketCode, quotationInfo);
        String subOne = spreadPresenter.getSpreadSub(targetStr, marketCode, quotationInfo);

        orderView.setTarget22Spread(addOne, subOne);
        orderView.setTarget22SpreadVisibility(inViewVisiable ? View.VISIBLE : View.GONE);
    }

    /**
     * 价格文本改变监听
     */
    @Override
    public void bindTargetInput(EditText editText, String inputType) {
        // The watcher trims the text to maxDigits and refreshes the spread labels of the box named
        // by inputType, detaching itself during the edit.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                editText.removeTextChangedListener(this);
                limitEditableLength(editable, this, marketCode, quotationInfo);
                String targetStr = editable.toString().trim();// 进行价格文本处理
                if (TextUtils.equals(inputType, InputPriceType_Target))
                    updateTargetPrice(targetStr, marketCode, quotationInfo);
                else if (TextUtils.equals(inputType, InputPriceType_Target22))
                    updateTarget22Price(targetStr, marketCode, quotationInfo);
                else if (TextUtils.equals(inputType, InputPriceType_Order)) {
                    updatePriceView(targetStr, marketCode, quotationInfo);
                } else if (TextUtils.equals(inputType, InputPriceType_TargetSL))
                    updateTargetSLPrice(targetStr, marketCode, quotationInfo);
                editText.addTextChangedListener(this);
            }
        });
        // Debounces by 300 ms and delivers the latest trimmed text, with commas kept, to
        // PriceChangeHandler for this inputType; errors clear inputBusy.
        Disposable d = RxTextView.textChanges(editText)
                .debounce(DELAY22, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) {
                        String trim = charSequence.toString().trim();
                        return true;
                    }
                }).switchMap(new Function<CharSequence, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(CharSequence charSequence) {
                        final String finaltext = charSequence.toString().trim();
                        AppLogger.debug("EditText 价格变动:" + finaltext);
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) {
                                emitter.onNext(finaltext);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PriceChangeHandler(this, inputType, editText), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        AppLogger.error("editText:" + inputType, throwable);
                        inputBusy = false;
                    }
                });
        disposables.add(d);
    }

    public void setPresetPriceSilently(float f) {
        this.presetPrice = f;
    }

    @Override
    public void setPageType(String type) {
        pageType = type;
    }

    /**
     * Shows the condition price type popup. Choosing a locked type shows a tip and returns false.
     * The second tip text covers the US special item type, US options and the HGT and SGT markets,
     * and the first covers all others. An entry that cannot be clicked also returns false. An
     * accepted choice goes to onPriceTypeChanged and returns true, as does a bean of another type.
     */
    public void showAutoPriceTypePopup(View view) {
        List priceTypeList = buildAutoPriceTypeList();
        Context context = view.getContext();
        PriceTrackPopup popup = new PriceTrackPopup(context, priceTypeList, new PriceTrackPopup.ItemClickListener() {
            @Override
            public boolean onItemChosen(int position, PopWindowsBean bean) {
                if (bean != null && TextUtils.equals(AutoPriceType, bean.type)) {
                    String type = (String) bean.value;
                    if (!TextUtils.equals(type, BrokerTradeConfig.priceCondEn)
                            && !MarketUtils3.isPriceTypeUnlocked(marketCode, itemType)) {
                        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa)
                                && TextUtils.equals(itemType, MarketUtils3.specialItemType)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips));
                        }
                        return false;
                    }

                    if (bean.isEnabledClick) {
                        onPriceTypeChanged(type, "ClickPopwinds");
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
                return true;
            }
        });
        popup.updateGuideline();
        popup.showAsDropDown(view, -DisplayMetricsUtils.dpToPx(5.0F), -DisplayMetricsUtils.dpToPx(10.0F), 85);
    }

    @Override
    public void setEditing(boolean editing) {
        this.priceEditing = editing;
    }

    /**
     * Shows the normal price type popup with the same lock tips. An accepted type goes to
     * setPriceType and is posted on EventBus with the market code.
     */
    public void showPriceTypeMenu(View view) {
        List popList = buildPriceTypeList();
        Context context = view.getContext();
        PriceTrackPopup popup = new PriceTrackPopup(context, popList, new PriceTrackPopup.ItemClickListener() {
            @Override
            public boolean onItemChosen(int position, PopWindowsBean bean) {
                if (bean != null && TextUtils.equals(PriceType, bean.type)) {
                    String type = (String) bean.value;
                    if (!TextUtils.equals(type, BrokerTradeConfig.priceTypeZdj)
                            && !MarketUtils3.isPriceTypeUnlocked(marketCode, itemType)) {
                        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa)
                                && TextUtils.equals(itemType, MarketUtils3.specialItemType)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsaOption)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHgt) || TextUtils.equals(marketCode, BrokerTradeConfig.marketSgt)) {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips2));
                        } else {
                            JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_priceTypeTips));
                        }
                        return false;
                    }
                    setPriceType(type);
                    EventBus.getDefault().post(new NamedValue(marketCode, type));
                }
                return true;
            }
        });
        popup.updateGuideline();
        popup.showAsDropDown(view, -DisplayMetricsUtils.dpToPx(5.0F), -DisplayMetricsUtils.dpToPx(10.0F), 85);
    }

    /**
     * 更新委托数量
     */
    @Override
    public void setEntrustQuantity(String str) {
        // Values of 0 or less become empty text, and other values are formatted with no decimals.
        // The view is updated only when maxDigits is positive and the text fits. Otherwise the box
        // keeps its old text and the overflow is logged.
        double d = NumberUtils.toDouble(str);
        String num = d <= 0 ? "" : TradeNumberFormatUtils.formatNumber(str, 0, true);
        int i = TradeOrderConfig.getDefaultInstance().maxDigits;
        if (i > 0 && num.length() <= i) {
            orderView.setQuantityText(num);
            return;
        }
        AppLogger.error("委托数量超过输入长度限制");
    }

    /**
     * Builds the rise and fall entries and highlights "UT" when it is current, or the fall entry
     * for any other value. A choice stores the bean value and shows its name.
     */
    public void showPriceUpDownMenu(View view) {
        List popList = new ArrayList<>();

        popList.add(new PopWindowsBean(PriceUpDownType, getUpDownLabel("UT"), "UT"));
        popList.add(new PopWindowsBean(PriceUpDownType, getUpDownLabel("DT"), "DT"));

        if (TextUtils.equals(priceUpDownType, "UT")) {
            ((PopWindowsBean) popList.get(0)).textColor = R.color.broker_blue_308_color;
        } else {
            ((PopWindowsBean) popList.get(1)).textColor = R.color.broker_blue_308_color;
        }

        Context context = view.getContext();
        CommListPopup popup = new CommListPopup(context, popList, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean bean) {
                if (bean != null && TextUtils.equals(PriceUpDownType, bean.type)) {
                    priceUpDownType = (String) bean.value;
                    orderView.setPriceUpDownText(bean.name);
                }
                return true;
            }
        });

        popup.setRightMargin();
        popup.showDropDown(view, -DisplayMetricsUtils.dpToPx(5.0F), -DisplayMetricsUtils.dpToPx(10.0F), 85);
    }

    /**
     * Formats the text and sends it to the box named by inputType. Nothing is written when
     * maxDigits is 0 or less, or when the formatted text is longer than maxDigits. The order box
     * is also left alone when the trade type disables price input, or for price-condition orders
     * with a non-auto price type. Unknown inputType values write nothing.
     */
    @Override
    public void setPriceText(String text, String inputType) {
        String priceRet = formatPriceInput(text, inputType);
        int i = TradeOrderConfig.getDefaultInstance().maxDigits;
        if (i <= 0 || priceRet.length() > i) {
            AppLogger.error("超过输入长度限制");
            return;
        }
        if (TextUtils.equals(inputType, InputPriceType_Order)) {
            if (TradeTypeUtils.isPriceInputDisabled(tradeType) || (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition) && !TextUtils.equals(orderPriceType, BrokerTradeConfig.priceCondEn))) {
                return;
            }
            orderView.setOrderPriceText(priceRet);
        } else if (TextUtils.equals(inputType, InputPriceType_Target)) {
            orderView.setTargetPriceText(priceRet);
        } else if (TextUtils.equals(inputType, InputPriceType_Target22)) {
            orderView.setTarget22PriceText(priceRet);
        } else if (TextUtils.equals(inputType, InputPriceType_TargetSL)) {
            orderView.setTargetSLPriceText(priceRet);
        }
    }

    /**
     * Only when preset prices are enabled, writes presetPrice into the order box, and for
     * conditional orders into Target and Target22 as well; the stop-loss box is not touched.
     */
    public void refreshPriceTexts() {
        if (MarketUtils3.isPresetPriceEnabled()) {
            setPriceText(String.valueOf(presetPrice), InputPriceType_Order);
            if (TradeTypeUtils.isConditionalOrder(tradeType)) {
                setPriceText(String.valueOf(presetPrice), InputPriceType_Target);
                setPriceText(String.valueOf(presetPrice), InputPriceType_Target22);
            }
        }
    }

    /**
     * Handles a quote value in two passes. If the price type is not the specified-price code,
     * ProPostRDSEvent updates the preset price, the two target names write their box, and any
     * other source writes the order box. Then, whatever the price type: a BidAskList value
     * switches to the specified-price type and fills the order box; an hour snapshot stores the
     * preset price and refreshes outside the edit page; an AnPan value does the same switch as
     * BidAskList, but only with extended hours enabled and outside the edit page.
     */
    @Override
    public void onQuoteEvent(String value, String from) {
        if (!TextUtils.equals(priceType, BrokerTradeConfig.priceTypeZdj)) {
            if (TextUtils.equals(from, "ProPostRDSEvent")) {
                setPresetPrice(NumberUtils.toFloat(value));
            } else if (TextUtils.equals(from, InputPriceType_Target22)) {
                setPriceText(value, InputPriceType_Target22);
            } else if (TextUtils.equals(from, InputPriceType_Target)) {
                setPriceText(value, InputPriceType_Target);
            } else {
                setPriceText(value, InputPriceType_Order);
            }
        }

        if (TextUtils.equals(from, "BidAskList")) {
            setPriceType(BrokerTradeConfig.priceTypeZdj);
            setPriceText(value, InputPriceType_Order);
        } else if (TextUtils.equals(from, HourPrice)) {
            setPresetPriceSilently(NumberUtils.toFloat(value));
            if (!TextUtils.equals(pageType, editOrderPage)) {
                refreshPriceTexts();
            }
        } else if (TextUtils.equals(from, AnPanPrice)) {
            if (TradeOrderConfig.getDefaultInstance().enableExtendedHours && !TextUtils.equals(pageType, editOrderPage)) {
                setPriceType(BrokerTradeConfig.priceTypeZdj);
                setPriceText(value, InputPriceType_Order);
            }
        }
    }

    /**
     * Stores the type, records it in the user session and fills the order box. The specified-price
     * type uses formatCurrentPrice, and Xj uses lastPrice or, for US stocks with a price level,
     * presetPrice. Bid and ask use the stored quote. Unknown types leave the box unchanged, and
     * the title is updated in every case.
     */
    @Override
    public void setPriceType(String priceType) {
        this.priceType = priceType;
        TradeUserSession currentData = TradeUserSession.getCurrent();
        currentData.setServerKey(priceType);

        if ((TextUtils.equals(BrokerTradeConfig.priceTypeZdj, priceType))) {
            setPriceText(formatCurrentPrice(), InputPriceType_Order);
        } else if (TextUtils.equals(BrokerTradeConfig.priceTypeXj, priceType)) {
            float f = lastPrice;

            if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa) && priceLevel > 0) { // 美股时段设置
                f = presetPrice;
            }

            setPriceText(String.valueOf(f), InputPriceType_Order);
        } else if (TextUtils.equals(BrokerTradeConfig.quoteBuyOne, priceType)) {
            setPriceText(String.valueOf(buyPrice1), InputPriceType_Order);
        } else if (TextUtils.equals(BrokerTradeConfig.quoteSellOne, priceType)) {
            setPriceText(String.valueOf(sellPrice1), InputPriceType_Order);
        }

        // 通知更新价格档标题
        updatePriceTypeTitle(priceType);
    }

    @Override
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    /**
     * Assigns the trade type first, because setPriceText and updateConditionalOrderUI read the
     * field. The three target boxes get the current price only for conditional orders whose price
     * types are unlocked in a supported market, and are cleared otherwise. The condition area, the
     * lot text and the price type are then updated.
     */
    @Override
    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        String priceText = "";
        if (TradeTypeUtils.isConditionalOrder(tradeType) && MarketUtils3.isPriceTypeUnlocked(marketCode, itemType) && MarketCodeUtils.isSupportedMarket(marketCode)) {
            priceText = formatCurrentPrice();
        }
        setPriceText(priceText, InputPriceType_Target);
        setPriceText(priceText, InputPriceType_Target22);
        setPriceText(priceText, InputPriceType_TargetSL);

        applyBasicOrder(tradeType);

        updateQuantityText(lotSize);
        setPriceType(BrokerTradeConfig.priceTypeZdj);
    }

    @Override
    public void setPriceUpDownType(String type) {
        priceUpDownType = type;
        // 涨跌幅
        String priceUpDownPercent = getUpDownLabel(type);
        orderView.setPriceUpDownText(priceUpDownPercent);
    }

    @Override
    public void setPriceLevel(int i) {
        this.priceLevel = i;
    }

    /**
     * Takes a new quote. It stops when there is no stock code or no info; otherwise it copies the
     * quote fields and the market code and refreshes the lot text. Outside the edit page and pull
     * refresh, it also refreshes the spread labels from nowPrice, refills prices and resets the
     * quantity to one lot.
     */
    @Override
    public void updateQuotationInfo(String from, OrderTradeInfo orderTradeInfo) {
        if (TextUtils.isEmpty(stockCode)) {
            AppLogger.error("股票为空,updataQuotationInfo");
            return;
        }

        if (orderTradeInfo == null) {
            AppLogger.error("orderTradeInfo == null,updateQuotationInfo");
            return;
        }

        String subject = from;
        // A null source becomes empty so the contains checks here and in refreshPrice can run.
        if (subject == null) {
            subject = "";
        }
        AppLogger.debug("输入框 更新行情报价信息 from = ".concat(subject));
        StockQuotationInfo stockQuotationInfo = orderTradeInfo.quotation;
        this.quotationInfo = stockQuotationInfo;
        this.itemType = stockQuotationInfo.itemType;
        this.currency = stockQuotationInfo.currency;
        this.spreadType = stockQuotationInfo.spreadtype;
        this.marketCode = orderTradeInfo.marketCode;
        this.buyPrice1 = stockQuotationInfo.buy_1;
        this.sellPrice1 = stockQuotationInfo.sell_1;
        this.lotSize = String.valueOf(stockQuotationInfo.lotSize);
        updateQuantityText(this.lotSize);// 每手股数
        // 改单页面或者下拉刷新，不重置。
        if (!TextUtils.equals(pageType, editOrderPage) && !subject.contains("onRefresh")) {
            updatePriceView(String.valueOf(orderTradeInfo.quotation.nowPrice), marketCode, quotationInfo);
            refreshPrice(subject);
            setEntrustQuantity(lotSize);
            return;
        }
        AppLogger.error("改单页面和下单刷新,不重置委托数量 委托价格");
    }

    /**
     * priceLevel drops to 0, so later Xj choices use lastPrice and formatCurrentPrice no longer
     * uses presetPrice. The order box follows only when the price type is Xj.
     */
    @Override
    public void onLastPriceChanged(float price) {
        this.lastPrice = price;
        this.priceLevel = 0;
        if (TextUtils.equals(priceType, BrokerTradeConfig.priceTypeXj)) {
            setPriceText(String.valueOf(price), InputPriceType_Order);
        }
    }

    @Override
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * 更新条件单显示状态
     * @param tradeType
     * @param orderType
     */
    @Override
    public void updateConditionalOrderUI(String tradeType, BrokerConditionalOrder orderType) {
        // Sets the visibility of the price, condition, trailing stop, range and price-condition
        // rows for a trade type and order type; orderType must not be null because its name is
        // read.
        orderView.setPriceInputVisibility(TradeTypeUtils.isPriceInputDisabled(tradeType) ? View.GONE : View.VISIBLE);
        // The condition row shows for conditional trades, Cjp, or the UT, DT and SL order types.
        // Hints are set only for trigger orders, and SL also shows the trailing stop.
        if (TradeTypeUtils.isConditionalOrder(tradeType) || TextUtils.equals(BrokerTradeConfig.tradeTypeCjp, tradeType) || orderType == BrokerConditionalOrder.UT || orderType == BrokerConditionalOrder.DT || orderType == BrokerConditionalOrder.SL) {
            orderView.setConditionVisibility(View.VISIBLE);
            if (TradeTypeUtils.isTriggerOrder(marketCode, tradeType)) {
                if (orderType == BrokerConditionalOrder.UT) {
                    orderView.setConditionHint(TradeOrderConfig.getDefaultInstance().conditionUpText);
                }
                if (orderType == BrokerConditionalOrder.DT) {
                    orderView.setConditionHint(TradeOrderConfig.getDefaultInstance().conditionDownText);
                }
                if (orderType == BrokerConditionalOrder.SL) {
                    orderView.setTrailingStopVisibility(View.VISIBLE);
                    orderView.setConditionHint(TradeOrderConfig.getDefaultInstance().emptyText);
                    orderView.setTrailingStopHint(TradeOrderConfig.getDefaultInstance().trailingStopText);
                }
            }
        } else if (TextUtils.equals(BrokerTradeConfig.tradeTypePriceCondition, tradeType)) {
            orderView.setTrailingStopVisibility(View.GONE);
            orderView.setConditionVisibility(View.GONE);
        } else { //  非条件单(BASIC)
            orderView.setTrailingStopVisibility(View.GONE);
            orderView.setConditionVisibility(View.GONE);
        }
        // The range row is VISIBLE only for non-conditional trades that hidesUpDownRange does not
        // exclude, and INVISIBLE otherwise.
        if (!TradeTypeUtils.isConditionalOrder(tradeType) &&
                !TradeTypeUtils.hidesUpDownRange("", orderType.name(), marketCode, tradeType)) {
            orderView.setUpDownRangeVisibility(View.VISIBLE);
        } else {
            orderView.setUpDownRangeVisibility(View.INVISIBLE);
        }

        if (TextUtils.equals(this.tradeType, BrokerTradeConfig.tradeTypeZsxjp) ||
                TextUtils.equals(this.tradeType, BrokerTradeConfig.tradeTypeZssjp) ||
                TextUtils.equals(this.tradeType, BrokerTradeConfig.tradeTypeZyxjp) ||
                TextUtils.equals(this.tradeType, BrokerTradeConfig.tradeTypeZysjp)) {
        }
        // Reads the field rather than the parameter, and overrides the rows above for
        // price-condition trades.
        if (TextUtils.equals(this.tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {// 股价条件委托
            orderView.setUpDownRangeVisibility(View.VISIBLE);
            orderView.setConditionVisibility(View.GONE);
            orderView.setTrailingStopVisibility(View.GONE);
            orderView.setPriceConditionVisibility(View.VISIBLE);
        } else {
            orderView.setPriceConditionVisibility(View.GONE);
        }
    }
}
