/*
 * Presents a page of trade orders. Raw order responses arrive in handleConditionOrderResponse and
 * can be enriched with quotes in loadQuotes. convertToItems turns them into ItemHolder rows, and
 * getAllItems filters those rows by status, side and search text before handing them to the
 * ConditionOrderListView. displayList holds the raw response rows and sourceList the built
 * holders; the push handlers (pushOrderStatus, pushOrderTraded, handleEvent) patch one holder in
 * sourceList in place and then refresh either that row or the whole list. Row taps pass through
 * onItemClick to the cancel, edit, detail, market and quick price-change flows, most of them
 * guarded by a click throttle and by the status presenter's cancel and modify checks.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Several public methods here are hooks that return fixed defaults or do nothing
 * (isAutoQueryEnabled, matchesExtraFilter, onListPrepared, onActivateClick), so list behaviour can
 * be changed by overriding them without touching the build and filter flow.
 */
public class OrderRowsPresenter extends BaseOrderRowsPresenter {
    /**
     * Active filter key read by getAllItems and getStatusFilterTitle. It starts as "allOrder", is
     * replaced through setPageTitle and is read back by getPageName. An empty value also shows
     * every row.
     */
    public String statusFilter;
    /**
     * Search text matched against stock code and stock name in getAllItems. It is written by
     * setPageName and returned by getPageTitle; null or empty turns the text filter off.
     */
    public String searchKey;
    /**
     * Market filter set through setMktType. It is compared with "mkt_hk", "mkt_usa" and "mkt_all",
     * appears in quote query tags and is passed to buildOrderItems.
     */
    public String marketType;
    /**
     * ItemHolders built by the last rebuildItems call. This is the unfiltered set that the push
     * handlers search by order id, exposed through getConditionItems. It is null until the first
     * rebuild.
     */
    public List sourceList;

    public ConditionOrderListView orderView;
    /**
     * Raw rows from the latest response, appended to when a response continues a previous page.
     * loadQuotes and convertToItems cast each element to OrderInfoResp. An appending response
     * needs this list to have been set already by a non-appending one.
     */
    public List displayList;
    public BaseOrderStatusPresenter statusPresenter;
    public String pageName;
    /**
     * Ensures at most one row per conversion is flagged for the HK fast-modify guide;
     * convertToItems resets it at the start of each non-empty conversion.
     */
    public boolean hasFlaggedFirst;
    public BaseAnPanPresenter anPanPresenter;

    /**
     * The filter starts as "allOrder", so the first build shows every order. The status and
     * dark-pool presenters come from the factory and are reused for every row.
     */
    public OrderRowsPresenter(ConditionOrderListView orderView, String pageName) {
        this.orderView = orderView;
        this.pageName = pageName;
        statusFilter = "allOrder";
        statusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
    }

    /**
     * Builds one ItemHolder per OrderInfoResp, keeping input order. Each holder is filled by
     * fillHistoryItem on the "HistroyOrder" page and by selectItem on any other page. Null or
     * empty input gives an empty list and leaves hasFlaggedFirst unchanged. Only the first row
     * passing isHkFastModifyAllowed is flagged: if rows 0 and 2 both pass, row 0 is flagged and
     * row 2 is not.
     */
    public List convertToItems(List dataList) {
        List items = new ArrayList();
        if (dataList != null && !dataList.isEmpty()) {
            hasFlaggedFirst = false;
            for (int i = 0; i < dataList.size(); i++) {
                OrderInfoResp orderInfoResp = (OrderInfoResp) dataList.get(i);
                ItemHolder holder = new ItemHolder();
                // The holder takes the order's own quotationInfo. fillQuotations may have replaced
                // it with a cloned cached or fetched quote before conversion.
                holder.tradeInfo.orderInfo = orderInfoResp;
                holder.tradeInfo.quotation = orderInfoResp.quotationInfo;
                fillAnPanFlag(holder, orderInfoResp);
                if (TextUtils.equals(pageName, "HistroyOrder")) {
                    fillHistoryItem(i, holder);
                } else {
                    selectItem(i, holder);
                }
                if (isHkFastModifyAllowed(orderInfoResp) && !hasFlaggedFirst) {
                    hasFlaggedFirst = true;
                    holder.flagged = true;
                }
                items.add(holder);
            }
        }
        return items;
    }

    /**
     * Fills a holder for the history layout. The right-hand number column shows the order quantity
     * instead of a live price, and the two lower columns show order date and time through
     * fillOrderTime. It returns without changes when the holder, its trade info or its order is
     * null. The position argument is not read.
     */
    public void fillHistoryItem(int position, ItemHolder holder) {
        if (holder == null || holder.tradeInfo == null
                || holder.tradeInfo.orderInfo == null) {
            return;
        }
        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
        StockQuotationInfo quotationInfo = holder.tradeInfo.quotation;
        // An empty StockQuotationInfo is used locally when no quote is attached, so the itemType
        // and currency reads below do not fail; holder.tradeInfo.quotation itself stays null.
        if (quotationInfo == null) {
            quotationInfo = new StockQuotationInfo();
        }
        holder.tradeInfo.stockCode = orderInfoResp.stock_code;
        holder.tradeInfo.marketCode = orderInfoResp.market_code;
        fillSideInfo(holder);
        holder.name.text = resolveStockName(holder);
        holder.code.text = buildMarketStockCode(holder);


        // The quantity is cut to zero decimals and grouped, the same formatting the live layout
        // uses for its quantity columns.
        String onRightNum = TradeNumberFormatUtils.cutDecimalAndGroup(orderInfoResp.order_qty, 0, true);
        holder.nowPriceOrQty.textSize = 14;
        holder.nowPriceOrQty.text = onRightNum;

        fillOrderTime(holder);

        holder.status.iconRes = statusPresenter.getOrderStatusIcon(orderInfoResp.order_status);
        holder.status.text = statusPresenter.getOrderStatusChinaName(orderInfoResp.order_status);

        // Order-price label precedence works as follows. A price-condition order whose origin type
        // is a market-price type shows btrade_shijia, and so does any order whose trade type is a
        // market-price type. A tradeTypeJjp order shows btrade_jingjia. Only the remaining types
        // show order_price, formatted with the quote's itemType.
        if (TextUtils.equals(orderInfoResp.trade_type, BrokerTradeConfig.tradeTypePriceCondition) && TradeTypeUtils.isMarketPriceType(orderInfoResp.origin_trade_type)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_shijia);
        } else if (TradeTypeUtils.isMarketPriceType(orderInfoResp.trade_type)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_shijia);
        } else if (TextUtils.equals(orderInfoResp.trade_type, BrokerTradeConfig.tradeTypeJjp)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_jingjia);
        } else {
            String ITEM_TYPE = quotationInfo.itemType;
            String orderPrice = TradeNumberFormatUtils.formatPriceCut(orderInfoResp.order_price, true, orderInfoResp.market_code, ITEM_TYPE);
            holder.orderPrice.text = orderPrice;
        }

        // The status presenter decides cancel availability for this page. The enabled flag, text
        // colour and icon are set together for the night or day theme, so the menu appearance
        // always agrees with whether it can be used.
        BaseResult supportCancelOptins = statusPresenter.isSupportCancelOrder(orderInfoResp, pageName);
        if (supportCancelOptins.result) {
            holder.cancelMenu.textColor = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            holder.cancelMenu.enabled = true;
            holder.cancelMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night : R.drawable.tradeorder_menu_cancle_order_day;

        } else {
            holder.cancelMenu.textColor = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            holder.cancelMenu.enabled = false;
            holder.cancelMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night_gary : R.drawable.tradeorder_menu_cancle_order_day_gary;

        }

        // canModifyPrice is asked of the presenter only when modifying is supported; otherwise
        // canEdit and canModifyPrice are both forced false.
        BaseResult supportModfyOptins = statusPresenter.isSupportModifyOrder(orderInfoResp, pageName);
        if (supportModfyOptins.result) {
            holder.editMenu.enabled = true;
            holder.canEdit = true;
            holder.canModifyPrice = statusPresenter.isSupportModifyOrderNoModifyPrice(orderInfoResp).result;
            holder.editMenu.textColor = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            holder.editMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night : R.drawable.tradeorder_meun_edit_order_day;

        } else {

            holder.editMenu.textColor = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            holder.editMenu.enabled = false;
            holder.canEdit = false;
            holder.canModifyPrice = false;
            holder.editMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night_gary : R.drawable.tradeorder_menu_edit_order_day_gary;

        }
        // The quote's currency is preferred; the order's ccy is used when the quote has none,
        // including when no quote was attached.
        holder.currency.text = TextUtils.isEmpty(quotationInfo.currency) ? orderInfoResp.ccy : quotationInfo.currency;

        // For US options fillUsaOptionInfo runs last, because it may replace the name and code
        // text set above.
        if (USAOptionUtils.INSTANCE.isUSAOption(orderInfoResp.market_code)) {
            fillUsaOptionInfo(holder);
        }
    }

    /**
     * Fills a holder for the live layout: current price, order price, order and filled quantities,
     * cancel and edit menus, the quick-modify switch and grey colouring. It uses the same null
     * guard as fillHistoryItem, and position is not read.
     */
    @Override
    public void selectItem(int position, ItemHolder holder) {
        if (holder == null || holder.tradeInfo == null
                || holder.tradeInfo.orderInfo == null) {
            return;
        }
        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
        StockQuotationInfo quotationInfo = holder.tradeInfo.quotation;
        if (quotationInfo == null) {
            quotationInfo = new StockQuotationInfo();
        }
        holder.tradeInfo.stockCode = orderInfoResp.stock_code;
        holder.tradeInfo.marketCode = orderInfoResp.market_code;
        fillSideInfo(holder);
        // The theme is captured on the holder as well as being used for the colour and icon
        // choices below.
        holder.nightMode = ThemeManager.isNightMode();
        holder.status.text = statusPresenter.getOrderStatusChinaName(orderInfoResp.order_status);
        holder.status.iconRes = statusPresenter.getOrderStatusIcon(orderInfoResp.order_status);

        holder.name.text = resolveStockName(holder);
        holder.code.text = buildMarketStockCode(holder);

        // resolveNowPrice picks the TGM or FuTu price for those dark-pool orders and falls back to
        // the close price when the result is zero. For the USA market the price is forced to 0
        // when US quotes are disabled, so the column shows "--" instead of a number.
        float nowPrice = resolveNowPrice(orderInfoResp, quotationInfo);
        if (TextUtils.equals(orderInfoResp.market_code, BrokerTradeConfig.marketUsa)) {
            if (!MarketUtils3.isUsQuoteEnabled()) {
                nowPrice = 0;
            }
        }

        String ITEM_TYPE = quotationInfo.itemType;
        // Any non-positive price shows "--", including one from an empty quote.
        if (nowPrice <= 0) {
            holder.nowPriceOrQty.text = "--";
        } else {
            holder.nowPriceOrQty.text = TradeNumberFormatUtils.formatPriceCut(String.valueOf(nowPrice), true, holder.tradeInfo.marketCode, ITEM_TYPE);
        }

        if (TextUtils.equals(orderInfoResp.trade_type, BrokerTradeConfig.tradeTypePriceCondition)
                && TradeTypeUtils.isMarketPriceType(orderInfoResp.origin_trade_type)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_shijia);
        } else if (TradeTypeUtils.isMarketPriceType(orderInfoResp.trade_type)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_shijia);
        } else if (TextUtils.equals(orderInfoResp.trade_type, BrokerTradeConfig.tradeTypeJjp)) {
            holder.orderPrice.text = ResourceUtils.getString2(R.string.btrade_jingjia);
        } else {
            String orderPrice = TradeNumberFormatUtils.formatPriceCut(orderInfoResp.order_price, true, holder.tradeInfo.marketCode, ITEM_TYPE);
            holder.orderPrice.text = orderPrice;
        }

        // In this layout the two lower columns hold order quantity and filled quantity, unlike the
        // history layout, where they hold date and time.
        holder.dateOrOrderQty.text = TradeNumberFormatUtils.cutDecimalAndGroup(orderInfoResp.order_qty, 0, true);
        holder.timeOrFilledQty.text = TradeNumberFormatUtils.cutDecimalAndGroup(orderInfoResp.filled_qty, 0, true);


        boolean result = statusPresenter.isSupportCancelOrder(orderInfoResp, pageName).result;
        if (result) {
            holder.cancelMenu.textColor = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            holder.cancelMenu.enabled = true;
            holder.cancelMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night : R.drawable.tradeorder_menu_cancle_order_day;
        } else {
            holder.cancelMenu.textColor = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            holder.cancelMenu.enabled = false;
            holder.cancelMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night_gary : R.drawable.tradeorder_menu_cancle_order_day_gary;
        }

        boolean modifyResult = statusPresenter.isSupportModifyOrder(orderInfoResp, pageName).result;
        if (modifyResult) {
            holder.editMenu.enabled = true;
            holder.canEdit = true;
            holder.canModifyPrice = statusPresenter.isSupportModifyOrderNoModifyPrice(orderInfoResp).result;
            holder.editMenu.textColor = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            holder.editMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night : R.drawable.tradeorder_meun_edit_order_day;
        } else {
            holder.editMenu.textColor = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            holder.editMenu.enabled = false;
            holder.canEdit = false;
            holder.canModifyPrice = false;
            holder.editMenu.iconRes = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night_gary : R.drawable.tradeorder_menu_edit_order_day_gary;
        }
        // Every rebuild sets quick modify back to enabled; handleEvent turns it off for a single
        // order until the next rebuild resets it.
        holder.quickModifyEnabled = true;
        holder.currency.text = TextUtils.isEmpty(quotationInfo.currency) ? orderInfoResp.ccy : quotationInfo.currency;

        // The text size is applied before grey colouring, and a subclass can override
        // applyDefaultTextSize to change it.
        applyDefaultTextSize(holder);

        // 置灰状态
        applyGreyColors(holder);

        if (USAOptionUtils.INSTANCE.isUSAOption(orderInfoResp.market_code)) {
            fillUsaOptionInfo(holder);
        }
    }

    /**
     * Returns the rows to display and updates the filter button text. On the "HistroyOrder" page
     * with historyOrderEnabled, the whole sourceList is returned unfiltered and the title carries
     * no count. Otherwise each holder must pass the text filter and then match statusFilter. The
     * text filter passes when searchKey is empty, when it appears in the stock code (plain or
     * through containsIgnoreCase), or when it appears in the simplified or traditional form of the
     * name.
     */
    @Override
    public List getAllItems() {
        String title = "";
        List<ItemHolder> items = new ArrayList<>();

        if (TextUtils.equals(pageName, "HistroyOrder") && OrderPageConfig.getInstance().historyOrderEnabled) {
            items = sourceList;
            title = getStatusFilterTitle(statusFilter);
            orderView.setButtonText(title);
        } else {

            if (sourceList != null) {
                // This local shadows the searchKey field but reads it through getPageTitle, so
                // overriding getPageTitle changes what is matched.
                String searchKey = getPageTitle();
                for (int i = 0; i < sourceList.size(); i++) {
                    ItemHolder holder = (ItemHolder) sourceList.get(i);

                    OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
                    String stockName = resolveStockName(holder);

                    // Example: searchKey "12" matches stock code "00123" by plain contains; a
                    // letter key in another case matches only through containsIgnoreCase.
                    if (TextUtils.isEmpty(searchKey) || orderInfoResp.stock_code.contains(searchKey)
                            || ChineseLocaleUtils.toSimplified(stockName).contains(searchKey)
                            || ChineseLocaleUtils.toTraditional(stockName).contains(searchKey)
                            || StringBundleUtils.containsIgnoreCase(orderInfoResp.stock_code, searchKey)) {

                        // Status keys and side keys are two independent if-chains tested against
                        // the same statusFilter. "waitOrder", "finishOrder" and "cancelOrder" ask
                        // the status presenter; "allOrder" or empty accepts every row; "buyOrder"
                        // and "sellOrder" compare order_side with sideBuy or sideSell.
                        if (TextUtils.equals(statusFilter, "waitOrder") && statusPresenter.isWaitOrder(orderInfoResp)) {
                            items.add(holder);
                        } else if (TextUtils.equals(statusFilter, "finishOrder") && statusPresenter.isTradedOrder(orderInfoResp)) {
                            items.add(holder);
                        } else if (TextUtils.equals(statusFilter, "cancelOrder") && statusPresenter.isCancelOrder(orderInfoResp)) {
                            items.add(holder);
                        } else if (TextUtils.equals(statusFilter, "allOrder") || TextUtils.isEmpty(statusFilter)) {
                            items.add(holder); //页面显示全部--全部
                        }

                        if (TextUtils.equals(statusFilter, "buyOrder") && TextUtils.equals(orderInfoResp.order_side, BrokerTradeConfig.sideBuy)) {
                            items.add(holder);
                        } else if (TextUtils.equals(statusFilter, "sellOrder") && TextUtils.equals(orderInfoResp.order_side, BrokerTradeConfig.sideSell)) {
                            items.add(holder);
                        }
                        // matchesExtraFilter returns false here, so this adds nothing unless
                        // overridden. Each accepting branch adds the holder once, so an override
                        // should only accept keys that the chains above do not handle.
                        if (matchesExtraFilter(statusFilter, orderInfoResp)) {
                            items.add(holder);
                        }
                    }

                }
            }
            // Example: statusFilter "waitOrder" with three matching holders sets the button to the
            // btrade_daichengjiao string followed by "(3)".
            title = getStatusFilterTitle(statusFilter) + "(" + items.size() + ")";
            orderView.setButtonText(title);
        }

        return items;
    }

    /**
     * Returns the unfiltered holders, which the push handlers search by order id whatever the
     * current filter.
     */
    @Override
    public List getConditionItems() {
        return sourceList;
    }

    /**
     * Returns the raw response rows kept in displayList, not the built holders.
     */
    @Override
    public List getAdapterItems() {
        return displayList;
    }

    /**
     * Returns the status filter key kept in statusFilter; setPageTitle is the matching setter.
     */
    @Override
    public String getPageName() {
        return statusFilter;
    }

    /**
     * Returns the search key; setPageName is the matching setter.
     */
    @Override
    public String getPageTitle() {
        return searchKey;
    }

    /**
     * Sends a row action string to its handler; the match is case-sensitive. A null holder and
     * unknown actions are ignored. "subPrice" and "addPrice" both go to onPriceClick, and
     * quickModifyPrice later chooses the direction from the action.
     */
    @Override
    public void onItemClick(View view, int position, String action, ItemHolder holder) {
        if (holder == null) {
            return;
        }
        if (TextUtils.equals("subPrice", action) || TextUtils.equals("addPrice", action)) {
            onPriceClick(view, action, holder);
        } else if (TextUtils.equals("cancelorder", action)) {
            onCancelClick(view, holder);
        } else if (TextUtils.equals("editorder", action)) {
            onEditClick(view, holder);
        } else if (TextUtils.equals("market", action)) {
            onMarketClick(view, holder);
        } else if (TextUtils.equals("detail", action)) {
            onDetailClick(view, holder);
        } else if (TextUtils.equals("activate", action)) {
            onActivateClick(view, holder);
        } else if (TextUtils.equals("ShowChildItem", action)) {
            onChildItemClick(view, position, holder);
        }
    }


    /**
     * Builds rows with buildOrderItems, which filters by the marketType field. A non-empty
     * params.str_begin means a following page, so the rows are appended; otherwise they replace
     * displayList. With auto query on and allowFilter false, the list is rebuilt only when the
     * quote callback in loadQuotes returns. Otherwise it is rebuilt at once with whatever quotes
     * the rows already carry.
     */
    @Override
    public void handleConditionOrderResponse(BaseRequestParams params, List orderResps, boolean allowFilter) {
        List<ItemHolder> newItems = buildOrderItems(marketType, orderResps);
        if (hasStartCondition(params)) {
            // 有起始条件时追加数据
            displayList.addAll(newItems);
        } else {
            displayList = newItems;
        }

        // 订阅行情更新界面
        if (isAutoQueryEnabled() && !allowFilter) {
            loadQuotes(displayList);
        } else {
            rebuildItems(displayList);
        }

    }


    /**
     * Stores the filter key only; the list changes at the next getAllItems call, for example from
     * rebuildItems or setPageName.
     */
    @Override
    public void setPageTitle(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    /**
     * Stores the search key. When searchEnabled is set, it also filters sourceList at once: a null
     * or empty result clears the view and shows the btrade_zanwu_dingdan empty message. With
     * search disabled the key takes effect at the next getAllItems call.
     */
    @Override
    public void setPageName(String pageName) {
        this.searchKey = pageName;

        // 搜索列表
        if (OrderPageConfig.getInstance().searchEnabled) {
            List items = getAllItems();
            if (items == null || items.size() == 0) {
                orderView.updateData(new ArrayList());
                orderView.showEmptyView(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
                return;
            }
            orderView.updateData(items);
        }
    }


    /**
     * Handles a quick-modify event whose value is an order id. The first non-null holder in
     * sourceList with that id gets quickModifyEnabled set to false. The list is then filtered
     * again, and only that row is refreshed if it is visible; otherwise the whole list is. With no
     * match the event is only logged. A non-null holder is assumed to carry tradeInfo.orderInfo.
     */
    @Override
    public void handleEvent(KeyValuePair event) {
        String tag = "快速改单 orderId:  " + event.value;
        List conList = getConditionItems();

        if (conList != null) {
            for (int i = 0; i < conList.size(); i++) {
                ItemHolder holder = (ItemHolder) conList.get(i);
                if (holder != null) {
                    if (TextUtils.equals(event.value, holder.tradeInfo.orderInfo.order_id)) {
                        holder.quickModifyEnabled = false;

                        List items = getAllItems();
                        // The index passed is the holder's position in the filtered list from
                        // getAllItems.
                        int index = items.indexOf(holder);
                        if (index >= 0) {
                            orderView.updateOrderList(items, index);
                        } else {
                            orderView.updateData(items);
                        }

                        AppLogger.info(tag + ",存在列表,更新快速改单 置灰状态,orderPrice:" + holder.tradeInfo.orderInfo.order_price);
                        return;
                    }
                }

            }
        }
        AppLogger.info(tag + ",没有找到存在的订单");
    }

    /**
     * Applies an order-status push to the first holder in sourceList with the same order id. It
     * copies the notification's fields into the holder's OrderInfoResp, refills the row and
     * refreshes it. The pageName argument shadows the field and picks the layout, while the cancel
     * and modify checks inside the fill methods use the field. With no match, or a null
     * notification or list, callBack gets a message so the caller can re-request; callBack may be
     * null.
     */
    @Override
    public void pushOrderStatus(String pageName, TodayOrderNotify orderNotify, DataCallBack callBack) {
        boolean checkExist = false;
        String tag = "";

        if (orderNotify != null) {
            tag = "委托订单号:" + orderNotify.order_id + ",status:" + orderNotify.order_status;
        }

        List conList = getConditionItems();
        if (orderNotify != null && conList != null) {
            for (int i = 0; i < conList.size(); i++) {
                ItemHolder holder = (ItemHolder) conList.get(i);
                if (holder != null) {
                    if (TextUtils.equals(orderNotify.order_id, holder.tradeInfo.orderInfo.order_id)) {
                        checkExist = true;

                        OrderInfoResp orderInfo = holder.tradeInfo.orderInfo;
                        orderInfo.order_status = orderNotify.order_status;                                // 委托状态
                        orderInfo.origin_status = orderNotify.origin_status;
                        orderInfo.filled_price = orderNotify.filled_price;
                        orderInfo.option_price = orderNotify.option_price;
                        orderInfo.order_id = orderNotify.order_id;
                        orderInfo.stock_code = orderNotify.stock_code;
                        orderInfo.filled_qty = orderNotify.filled_qty;
                        orderInfo.queue_qty = orderNotify.queue_qty;
                        orderInfo.trade_type = orderNotify.trade_type;      // 交易类型
                        orderInfo.order_price = orderNotify.order_price;                                    // 委托价格
                        orderInfo.order_qty = orderNotify.order_qty;            // 委托数量
                        orderInfo.update_time = orderNotify.update_time;  // 更新时间
                        // 创建时间
                        if (!TextUtils.isEmpty(orderNotify.order_time) && orderNotify.order_time.contains("-")) {
                            orderInfo.order_time = DateTimeUtils.reformatDate(orderNotify.order_time, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                            orderInfo.order_date = DateTimeUtils.reformatDate(orderNotify.order_time, "yyyy-MM-dd HH:mm:ss", "MM/dd");
                        } else {
                            orderInfo.order_time = DateTimeUtils.reformatDate(orderNotify.order_time, "yyyy/MM/dd HH:mm:ss", "HH:mm:ss");
                            orderInfo.order_date = DateTimeUtils.reformatDate(orderNotify.order_time, "yyyy/MM/dd HH:mm:ss", "MM/dd");
                        }
                        orderInfo.order_side = orderNotify.order_side;       // 交易方式
                        orderInfo.lastAction = orderNotify.lastAction;
                        orderInfo.market_code = orderNotify.market_code;                                  //市场代码
                        orderInfo.consign_id = orderNotify.consign_id;   // 委托业务编号
                        orderInfo.remark = orderNotify.remark;
                        orderInfo.ccy = orderNotify.ccy;

                        // The holder is refilled in place, so it keeps its identity and indexOf
                        // can find it in the freshly filtered list.
                        if (TextUtils.equals(pageName, "HistroyOrder")) {
                            fillHistoryItem(i, holder);
                        } else {
                            selectItem(i, holder);
                        }
                        List items = getAllItems();
                        // The index is the position in the filtered items just built.
                        int index = items.indexOf(holder);
                        if (index >= 0) {
                            orderView.updateOrderList(items, index);
                        } else {
                            orderView.updateData(items);
                        }
                        AppLogger.info(tag + ",存在列表,更新推送订单委托状态");
                        // Only the first holder with this order id is updated.
                        break;
                    }
                }
            }
        }

        if (!checkExist) {
            if (callBack != null) {
                callBack.onCallBack(tag + ",没有找到存在的订单,重新请求接口");
            }
        }
    }

    /**
     * Follows the same flow as pushOrderStatus for fill pushes, but copies only status,
     * quantities, fill price and side, and stores filled_time as update_time. The tag carries the
     * order id only when msgEntity and the list are both non-null, so the fallback message sent
     * for a null list has no id.
     */
    @Override
    public void pushOrderTraded(String pageName, OrderTradedMsgInfo msgEntity, DataCallBack callBack) {
        boolean checkExist = false;
        List conList = getConditionItems();
        String tag = "成交订单号:  ";

        if (msgEntity != null && conList != null) {
            tag = "成交订单号:  " + msgEntity.orderID;
            for (int i = 0; i < conList.size(); i++) {
                ItemHolder holder = (ItemHolder) conList.get(i);
                if (holder != null) {
                    if (TextUtils.equals(msgEntity.orderID, holder.tradeInfo.orderInfo.order_id)) {
                        checkExist = true;
                        OrderInfoResp orderInfo = holder.tradeInfo.orderInfo;

                        orderInfo.order_status = msgEntity.order_status;
                        orderInfo.filled_qty = msgEntity.filled_qty;
                        orderInfo.filled_price = msgEntity.filled_price;
                        orderInfo.queue_qty = msgEntity.queue_qty;
                        orderInfo.order_qty = msgEntity.order_qty;
                        orderInfo.update_time = msgEntity.filled_time;
                        orderInfo.order_side = msgEntity.order_side;

                        if (TextUtils.equals(pageName, "HistroyOrder")) {
                            fillHistoryItem(i, holder);
                        } else {
                            selectItem(i, holder);
                        }

                        List items = getAllItems();
                        int index = items.indexOf(holder);
                        if (index >= 0) {
                            orderView.updateOrderList(items, index);
                        } else {
                            orderView.updateData(items);
                        }
                        AppLogger.info(tag + ",存在列表,更新推送订单成交状态");
                        break;
                    }
                }
            }
        }

        if (!checkExist) {
            if (callBack != null) {
                callBack.onCallBack(tag + ",没有找到存在的订单,请求接口");
            }
        }
    }

    /**
     * Only stores the market; it takes effect at the next buildOrderItems, quote load or HK
     * fast-modify check, and nothing is refreshed here.
     */
    @Override
    public void setMktType(String type) {
        marketType = type;
    }

    /**
     * Buy and sell orders get the configured label and the theme's buy or sell colour. Any other
     * side, including null, shows btrade_weizhi in the tips colour. In the live layout
     * applyGreyColors may override this colour afterwards.
     */
    public void fillSideInfo(ItemHolder holder) {
        OrderInfoResp resp = holder.tradeInfo.orderInfo;
        if (TextUtils.equals(BrokerTradeConfig.sideBuy, resp.order_side)) {
            holder.side.text = BrokerTradeConfig.getDefault().labels.labelBuy;
            holder.side.textColor = ThemeManager.getTheme().getBuyColor();
        } else if (TextUtils.equals(BrokerTradeConfig.sideSell, resp.order_side)) {
            holder.side.text = BrokerTradeConfig.getDefault().labels.labelSell;
            holder.side.textColor = ThemeManager.getTheme().getSellColor();
        } else {
            holder.side.text = ResourceUtils.getString2(R.string.btrade_weizhi);
            holder.side.textColor = R.color.tradeorder_tipsText;
        }
    }

    /**
     * Repeated taps on the same view id are dropped as Throttle.isRepeatClick decides. Stock
     * detail opens only for markets that checkMarketSupported accepts; other markets get a toast.
     */
    public void onMarketClick(View v, ItemHolder holder) {
        if (Throttle.isRepeatClick(v.getId())) {
            String tag = "查看行情";
            AppLogger.warn(tag + ",1秒钟只响应一次");
            return;
        }
        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;

        if (orderInfoResp == null)
            return;

        if (checkMarketSupported(v, holder))
            MarketCodeUtils.openStockDetail(orderInfoResp.market_code, orderInfoResp.stock_code, "", "");
    }

    /**
     * Opens the edit screen with the order and its quote packed in a ModifyOrderData under
     * "modifyOrderInfo". When modifying is not supported, a dialog appears only if isShowDialog is
     * set and errMsg is non-empty, and confirming it still navigates. Otherwise errMsg is toasted.
     * The quote may be null here, unlike in quickModifyPrice, which substitutes an empty one.
     */
    public void onEditClick(View v, ItemHolder holder) {
        if (Throttle.isRepeatClick(v.getId())) {
            String tag = "改单";
            AppLogger.warn(tag + ",1秒钟只响应一次");
            return;
        }

        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
        StockQuotationInfo quotationInfo = holder.tradeInfo.quotation;


        ModifyOrderData modifyOrderData = new ModifyOrderData();
        modifyOrderData.quotationInfo = quotationInfo;
        modifyOrderData.orderInfo = orderInfoResp;

        BaseResult baseResult = statusPresenter.isSupportModifyOrder(orderInfoResp, pageName);
        if (baseResult.result) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("modifyOrderInfo", modifyOrderData);
            RouterUtils.navigateWithBundle("/tradeorder/orderEditActivity", "stock_info", bundle);
        } else if ((baseResult.isShowDialog) && !TextUtils.isEmpty(baseResult.errMsg)) {
            new CommonDialog(v.getContext(), baseResult.errMsg, baseResult.dialogTitle, new CommonDialog.ConfirmCancelListener() {
                @Override
                public void cancel() {
                }

                @Override
                public void comfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("modifyOrderInfo", modifyOrderData);
                    RouterUtils.navigateWithBundle("/tradeorder/orderEditActivity", "stock_info", bundle);
                }
            }).show();
        } else {
            orderView.showToastString(baseResult.errMsg);
        }
    }

    /**
     * Sends the cancel request through TradeService.requestQuote with a CancelOrderData and the
     * source key pageName + "_commOrder". When the status presenter rejects the cancel, its errMsg
     * is toasted and nothing is sent.
     */
    public void onCancelClick(View v, ItemHolder holder) {
        if (Throttle.isRepeatClick(v.getId())) {
            String tag = "撤单";
            AppLogger.warn(tag + ",1秒钟只响应一次");
            return;
        }

        OrderInfoResp orderInfo = holder.tradeInfo.orderInfo;

        BaseResult baseResult = statusPresenter.isSupportCancelOrder(orderInfo, pageName);
        if (!baseResult.result) {
            orderView.showToastString(baseResult.errMsg);
            return;
        }
        CancelOrderData bankOrderData = new CancelOrderData();
        bankOrderData.orderInfo = orderInfo;
        TradeService tradeService = TradeBasePresenterFactory.createTradeService(orderView);
        tradeService.requestQuote(v.getContext(), pageName + "_commOrder", "", bankOrderData, null);
    }


    /**
     * Prepares quote requests for raw order rows. Rows in unsupported markets are skipped. Each
     * other row gets a clone of its cached quote, or an empty one, tagged with the order's codes
     * and dark-pool type. US options go into a separate code list for queryODS. Both queries share
     * requestCall, so each response applies quotes to all of orderList and rebuilds the list; with
     * US options present the list can be rebuilt twice.
     */
    public void loadQuotes(List orderList) {
        if (orderList == null)
            return;


        List<StockQuotationInfo> rdsReqList = new ArrayList<StockQuotationInfo>();
        List<String> odsReqList = new ArrayList<String>();

        // 使用缓存赋值行情
        for (Object item : orderList) {
            OrderInfoResp orderInfoResp = (OrderInfoResp) item;
            String marketCode = orderInfoResp.market_code;
            String stockCode = orderInfoResp.stock_code;
            if (!MarketCodeUtils.isSupportedMarket(marketCode))
                continue;
            StockQuotationInfo quotationInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(marketCode, stockCode);
            if (quotationInfo == null) {
                quotationInfo = new StockQuotationInfo();
            }
            // The cached quote is cloned before stockCode_cms, marketCode_cms and darkType are
            // written. Responses are later matched back to orders by stockCode_cms in
            // fillQuotations.
            quotationInfo = quotationInfo.clone();
            quotationInfo.stockCode_cms = stockCode;
            quotationInfo.marketCode_cms = marketCode;

            // Dark-pool orders are tagged "TGM", "FuTu" or empty; other orders keep whatever
            // darkType the cloned quote already had.
            if (anPanPresenter.isAnPanOrder(orderInfoResp)) {
                if (anPanPresenter.isTGMAnPanOrder(orderInfoResp)) {
                    quotationInfo.darkType = "TGM";
                } else if (anPanPresenter.isFuTuAnPanOrder(orderInfoResp)) {
                    quotationInfo.darkType = "FuTu";
                } else {
                    quotationInfo.darkType = "";
                }

            }
            // 美股期权
            if (USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                odsReqList.add(MarketCodeUtils.buildFullCode(stockCode, marketCode));
            } else {
                rdsReqList.add(quotationInfo);
            }
        }


        // An empty or null result applies cached quotes only; a non-empty result also overrides
        // them by stock code. Either way rebuildItems then rebuilds and redisplays the list.
        QuoteListener requestCall = new QuoteListener() {
            @Override
            public void onResult(String tag, Object result) {
                applyQuotes(tag, (List) result);
            }


            public void applyQuotes(String tag, List quoteList) {
                if (quoteList == null || quoteList.isEmpty()) {
                    fillQuotations(tag, orderList, null);
                    AppLogger.debug(tag + "," + "使用缓存 更新订单行情信息 ");
                } else {

                    AppLogger.info(tag + "," + "更新订单行情信息");
                    fillQuotations(tag, orderList, quoteList);

                }

                rebuildItems(orderList);
            }


        };

        // The hook runs before any query is sent and does nothing here.
        onListPrepared(orderList);

        // isQueryDark decides whether dark-pool quotes are requested, and isUsaMarketPage is
        // passed as a further flag. The RDS query is sent even when rdsReqList is empty, so the
        // callback and the rebuild still happen.
        boolean checkDrak = anPanPresenter.isQueryDark(marketType);
        JYBQuoteRepository.INSTANCE.queryRDSQuotes("order",
                pageName + "," + marketType + "今日订单|历史订单 列表",

                rdsReqList,
                isUsaMarketPage(),
                checkDrak,
                requestCall);


        // The ODS query is sent only when at least one US option row exists.
        if (!odsReqList.isEmpty()) {

            JYBQuoteRepository.INSTANCE.queryODS(pageName + "," + marketType + "今日订单|历史订单 列表", odsReqList, requestCall);

        }


    }


    /**
     * Always true here; an override returning false makes handleConditionOrderResponse rebuild
     * immediately without loading quotes.
     */
    public boolean isAutoQueryEnabled() {
        return true;
    }

    /**
     * Attaches a clone of the cached quote to each raw row, from getQuoteInfo for supported
     * markets and from getQuoteInfoForOverseaStock otherwise. When the cache has nothing, the row
     * keeps its previous quote. Then any quote in quoteList whose stockCode_cms equals the row's
     * stock_code replaces it and sets ccy from its currency. The match ignores market, and the
     * last match wins.
     */
    public void fillQuotations(String tag, List orderList, List quoteList) {
        for (Object item : orderList) {
            OrderInfoResp orderInfoResp = (OrderInfoResp) item;
            StockQuotationInfo quotationInfo = null;

            if (MarketCodeUtils.isSupportedMarket(orderInfoResp.market_code)) {
                quotationInfo = QuoteCacheMap.INSTANCE.getQuoteInfo(orderInfoResp.market_code, orderInfoResp.stock_code);
            } else {
                quotationInfo = QuoteCacheMap.INSTANCE.getQuoteInfoForOverseaStock(orderInfoResp.market_code, orderInfoResp.stock_code);
            }

            if (quotationInfo != null) {
                quotationInfo = quotationInfo.clone();
            }

            if (quotationInfo != null) {
                orderInfoResp.quotationInfo = quotationInfo;
            }

            if (quoteList != null) {
                for (int i = 0; i < quoteList.size(); i++) {
                    StockQuotationInfo quote = (StockQuotationInfo) quoteList.get(i);
                    String stockCode = quote.stockCode_cms;
                    if (TextUtils.equals(orderInfoResp.stock_code, stockCode)) {
                        orderInfoResp.ccy = quote.currency;
                        orderInfoResp.quotationInfo = quote.clone();
                    }
                }
            }
        }
    }

    /**
     * Converts raw order rows (this parameter shadows the sourceList field) into holders, stores
     * them as sourceList and then filters them through getAllItems. An empty filtered result
     * clears the view and shows the btrade_zanwu_dingdan message instead of an empty list.
     */
    public void rebuildItems(List sourceList) {
        long startTime = System.currentTimeMillis();

        setSourceList(convertToItems(sourceList));
        List items = getAllItems();

        AppLogger.trace("构建订单列表 " + Thread.currentThread().getName() + "耗时:" + (System.currentTimeMillis() - startTime) + "ms");

        if (items.size() == 0) {
            orderView.updateData(new ArrayList());
            orderView.showEmptyView(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
            return;
        }
        orderView.updateData(items);
    }

    public void setSourceList(List list) {
        this.sourceList = list;
    }

    /**
     * Empty hook, called by loadQuotes with the raw rows before the quote queries go out.
     */
    public void onListPrepared(List sourceList) {
    }

    /**
     * The quote's name is preferred unless it is empty or equals, ignoring case, the
     * btrade_weizhigupiao string; in those cases the order's own stock_name is used. The name is
     * read from the order's quotationInfo, which convertToItems also gives the holder.
     */
    public String resolveStockName(ItemHolder holder) {
        OrderInfoResp orderInfo = holder.tradeInfo.orderInfo;
        String stockName = orderInfo.quotationInfo == null ? null : orderInfo.quotationInfo.stockName;
        if (TextUtils.isEmpty(stockName) || stockName.equalsIgnoreCase(ResourceUtils.getString2(R.string.btrade_weizhigupiao))) {
            stockName = orderInfo.stock_name;
        }
        return stockName;
    }

    /**
     * Builds the displayed code by passing stock_code and market_code to
     * MarketCodeUtils.appendMarketSuffix.
     */
    public String buildMarketStockCode(ItemHolder holder) {
        OrderInfoResp orderInfo = holder.tradeInfo.orderInfo;
        return MarketCodeUtils.appendMarketSuffix(orderInfo.stock_code, orderInfo.market_code);
    }

    /**
     * A TGM dark-pool order reads nowPrice_TGM and a FuTu one nowPrice_FuTu; other orders read
     * nowPrice. A zero result falls back to closePrice: a TGM order with nowPrice_TGM 0 and
     * closePrice 12.5 gives 12.5. A result still at zero or below makes selectItem show "--".
     */
    public float resolveNowPrice(OrderInfoResp orderInfoResp, StockQuotationInfo quotationInfo) {
        float nowPrice = quotationInfo.nowPrice;
        if (anPanPresenter.isAnPanOrder(orderInfoResp)) {
            if (anPanPresenter.isTGMAnPanOrder(orderInfoResp)) {
                nowPrice = quotationInfo.nowPrice_TGM;
            } else if (anPanPresenter.isFuTuAnPanOrder(orderInfoResp)) {
                nowPrice = quotationInfo.nowPrice_FuTu;
            } else {
                nowPrice = quotationInfo.nowPrice;
            }
        }

        if (nowPrice == 0) {
            nowPrice = quotationInfo.closePrice;
        }
        return nowPrice;
    }

    /**
     * True only when US quotes are enabled, the page is todayOrderPage, assetsPage or orderPage,
     * and marketType is mkt_usa or mkt_all. The result is passed to queryRDSQuotes.
     */
    public boolean isUsaMarketPage() {
        return MarketUtils3.isUsQuoteEnabled() && (TextUtils.equals(pageName, "todayOrderPage")
                || TextUtils.equals(pageName, "assetsPage")
                || TextUtils.equals(pageName, "orderPage"))
                && (TextUtils.equals(marketType, "mkt_usa")
                || TextUtils.equals(marketType, "mkt_all"));
    }

    /**
     * A non-empty str_begin marks a continuation request, whose rows are appended instead of
     * replacing displayList. The argument must be non-null.
     */
    public boolean hasStartCondition(BaseRequestParams presenter) {
        return !TextUtils.isEmpty(presenter.str_begin);
    }

    /**
     * All five conditions must hold: an HK market page, hkFastModifyEnabled, a non-null order, a
     * filled quantity above zero and a visible broker-code guide. For example, filled_qty "0"
     * gives false and "100" passes that check.
     */
    public boolean isHkFastModifyAllowed(OrderInfoResp orderInfoResp) {
        return TextUtils.equals(marketType, "mkt_hk")
                && OrderPageConfig.getInstance().hkFastModifyEnabled
                && orderInfoResp != null
                && NumberUtils.toFloat(orderInfoResp.filled_qty) > 0f
                && TradePrefs.isBrokerCodeGuideVisible();
    }

    /**
     * Computes the new price from the order price, market and quote through the spread presenter:
     * subPrice for "subPrice" and addPrice for any other action. It then submits a ModifyOrderData
     * carrying newPrice and pageName. With showTips false it submits at once; otherwise a dialog
     * showing the new price in btrade_editprice_tips asks first, and cancelling sends nothing.
     */
    public void quickModifyPrice(final Context context, boolean showTips, ItemHolder holder, String action) {
        AppLogger.info("快速改单 二次确认 是否显示 = " + showTips);

        final TradeService tradeService = TradeBasePresenterFactory.createTradeService(orderView);

        final ModifyOrderData bankOrderData = new ModifyOrderData();
        OrderTradeInfo orderTrade = holder.tradeInfo;
        bankOrderData.pageName = pageName;
        bankOrderData.orderInfo = orderTrade.orderInfo;
        bankOrderData.quotationInfo = orderTrade.quotation;
        if (bankOrderData.quotationInfo == null) {
            bankOrderData.quotationInfo = new StockQuotationInfo();
        }

        StockQuotationInfo quotationInfo = bankOrderData.quotationInfo;
        OrderInfoResp orderInfoResp = bankOrderData.orderInfo;
        String marketCode = orderInfoResp.market_code;
        String orderPrice = orderInfoResp.order_price;

        BasePriceSpreadPresenter spreadPresenter = TradeBasePresenterFactory.createPriceSpreadPresenter();
        String modifyPrice = "";
        if (TextUtils.equals("subPrice", action)) {
            modifyPrice = spreadPresenter.subPrice(orderPrice, marketCode, quotationInfo);
        } else {
            modifyPrice = spreadPresenter.addPrice(orderPrice, marketCode, quotationInfo);
        }
        bankOrderData.newPrice = modifyPrice;

        if (!showTips) {
            tradeService.submitModifyOrder(context, bankOrderData, null);
            return;
        }

        String tips = String.format(ResourceUtils.getString2(R.string.btrade_editprice_tips), modifyPrice);
        ModifyPriceDialog modifyPriceDialog = new ModifyPriceDialog(context,
                tips,
                new ModifyPriceDialog.ModifyPriceDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void comfirm() {

                        tradeService.submitModifyOrder(context, bankOrderData, null);
                    }
                });
        modifyPriceDialog.show();
    }

    /**
     * The guide view appears only for orders that pass isHkFastModifyAllowed, the same check that
     * flags the first such row.
     */
    public void onChildItemClick(View view, int position, ItemHolder holder) {
        if (isHkFastModifyAllowed(holder.tradeInfo.orderInfo)) {
            orderView.showGuideView(view);
        }
    }


    /**
     * Extra filter hook for getAllItems; it returns false here, so no extra rows are added.
     */
    public boolean matchesExtraFilter(String statusFilter, OrderInfoResp orderInfoResp) {
        return false;
    }


    /**
     * A 30 ms vibration plays first, using VibrationEffect on API 26 and later and the older long
     * overload below that. It runs before the throttle check, so throttled taps still vibrate.
     */
    public void onPriceClick(final View v, final String action, ItemHolder holder) {

        Object vibratorObj = v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibratorObj != null) {
            Vibrator vibrator = (Vibrator) vibratorObj;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(30);
            }
        }


        if (Throttle.isRepeatClick(v.getId())) {
            AppLogger.warn("快速改单,1秒钟只响应一次");
            return;
        }

        // When the settings provider resolves and the verifier reports a valid trade password for
        // "FastModifyOrder", trade verification runs first. On success it posts
        // PlaceOrderAuthEvent and then modifies, using the provider's isEnabled as showTips; on
        // error it toasts the message. Without verification, the provider's isEnabled decides
        // showTips, and with no provider the confirmation dialog is always shown.
        final ISettingsModConfigProvider commConfigProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);

        FingerprintTradeVerifier verifier = TradeBasePresenterFactory.createVerifier(orderView);
        if (commConfigProvider != null && verifier.isTradePasswordValid("FastModifyOrder")) {
            verifier.startTradeVerify(v.getContext(), new CallBack() {
                @Override
                public void onSuccess(Object o) {
                    onCallBack((String) o);
                }

                public void onCallBack(String callBack) {
                    EventBus.getDefault().post(new PlaceOrderAuthEvent());
                    quickModifyPrice(v.getContext(), commConfigProvider.isEnabled(), holder, action);
                }

                @Override
                public void onError(String callBack, String message) {
                    orderView.showToastString(message);
                }
            });
        } else {
            if (commConfigProvider != null) {
                quickModifyPrice(v.getContext(), commConfigProvider.isEnabled(), holder, action);
            } else {
                quickModifyPrice(v.getContext(), true, holder, action);
            }
        }
    }


    /**
     * Empty hook; the "activate" action has no effect here.
     */
    public void onActivateClick(View v, ItemHolder holder) {

    }

    /**
     * Throttled like the other taps. The detail screen is told the order is historical for the
     * "HistroyOrder" and "HistroyConditionDetail" pages, and the order travels in an
     * OrderDetailData under "orderDetailInfo".
     */
    public void onDetailClick(View v, ItemHolder holder) {
        if (Throttle.isRepeatClick(v.getId())) {
            String tag = "订单详情";
            AppLogger.warn(tag + ",1秒钟只响应一次");
            return;
        }

        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
        Bundle bundle = new Bundle();
        OrderDetailData detailData = new OrderDetailData();
        detailData.orderInfo = orderInfoResp;
        detailData.historyOrder = TextUtils.equals("HistroyOrder", pageName)
                || TextUtils.equals("HistroyConditionDetail", pageName);
        bundle.putSerializable("orderDetailInfo", detailData);
        RouterUtils.navigateWithBundle("/tradeOrderManage/CommOrderDetailActivity", "orderbundle", bundle);
    }

    /**
     * Maps a filter key to its button label; null, empty, "allOrder" and any unknown key all give
     * btrade_quanbu.
     */
    public String getStatusFilterTitle(String statusFilter) {
        String title;
        if (TextUtils.equals(statusFilter, "waitOrder")) {
            title = ResourceUtils.getString2(R.string.btrade_daichengjiao);
        } else if (TextUtils.equals(statusFilter, "finishOrder")) {
            title = ResourceUtils.getString2(R.string.btrade_yichengjiao);
        } else if (TextUtils.equals(statusFilter, "cancelOrder")) {
            title = ResourceUtils.getString2(R.string.btrade_yichedan);
        } else if (TextUtils.equals(statusFilter, "buyOrder")) {
            title = ResourceUtils.getString2(R.string.btrade_mairu);
        } else if (TextUtils.equals(statusFilter, "sellOrder")) {
            title = ResourceUtils.getString2(R.string.btrade_maichu);
        } else {
            title = ResourceUtils.getString2(R.string.btrade_quanbu);
        }
        return title;
    }

    /**
     * The marketType argument is not read; the query uses the marketType field together with
     * marketFlagOne.
     */
    public List buildOrderItems(String marketType, List dataList) {
        return TradeBasePresenterFactory.getSettingsPresenter().queryItems(BrokerTradeConfig.marketFlagOne, this.marketType, dataList);
    }

    /**
     * The live layout's default size for the price column, matching the fixed size the history
     * layout sets directly.
     */
    public void applyDefaultTextSize(ItemHolder holder) {
        holder.nowPriceOrQty.textSize = 14;
    }

    /**
     * Greys the text of the main columns when the order status is in orderItemContentGrey or the
     * presenter's extra condition holds. The menus and the currency are left untouched, and rows
     * that are not greyed keep the colours set earlier, such as the side colour from fillSideInfo.
     */
    public final void applyGreyColors(ItemHolder holder) {
        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;
        if (statusPresenter.orderItemContentGrey().contains(orderInfoResp.order_status) || statusPresenter.checkOtherConditionForItemContentGrey(orderInfoResp)) {
            int greyColor = ThemeManager.getTheme().getGreyColor();
            holder.side.textColor = greyColor;
            holder.status.textColor = greyColor;
            holder.name.textColor = greyColor;
            holder.code.textColor = greyColor;
            holder.nowPriceOrQty.textColor = greyColor;
            holder.orderPrice.textColor = greyColor;
            holder.dateOrOrderQty.textColor = greyColor;
            holder.timeOrFilledQty.textColor = greyColor;
        }
    }

    /**
     * When the name set earlier is empty, the name content is hidden and the code column falls
     * back to the plain stock code. Otherwise the name shows the option's linked stock and the
     * code shows the option's date and price string, both taken from the holder's quote.
     */
    public void fillUsaOptionInfo(ItemHolder holder) {
        StockQuotationInfo quotationInfo = holder.tradeInfo.quotation;
        String linkStock = USAOptionUtils.INSTANCE.getOptionLinkStock(quotationInfo);
        String datePrice = USAOptionUtils.INSTANCE.getOptionDatePrice(quotationInfo);
        String name = holder.name.text;

        if (TextUtils.isEmpty(name)) {
            holder.name.hideContent = true;
            holder.name.text = name;
            holder.code.text = holder.tradeInfo.stockCode;
        } else {
            holder.name.hideContent = false;
            holder.name.text = linkStock;
            holder.code.text = datePrice;
        }
    }

    /**
     * Joins order_date and order_time, or uses the time alone when there is no date. Scheduled
     * trade types with a process_time use that instead. A "/" in the value selects the slash
     * pattern. US markets go through convertUsaEstTime and add btrade_meidong to the date, and
     * show the raw value as the date when conversion returns null. Other markets use reformatDate.
     */
    public void fillOrderTime(ItemHolder holder) {
        OrderInfoResp orderInfoResp = holder.tradeInfo.orderInfo;

        String time = TextUtils.isEmpty(orderInfoResp.order_date)
                ? orderInfoResp.order_time
                : orderInfoResp.order_date + " " + orderInfoResp.order_time;

        if (TradeTypeUtils.isScheduledType(orderInfoResp.trade_type)) {
            if (!TextUtils.isEmpty(orderInfoResp.process_time)) {
                time = orderInfoResp.process_time;
            }
        }

        String dateFormat = "MM/dd";
        String timeFormat = "HH:mm:ss";
        String format = "yyyy-MM-dd HH:mm:ss";

        if (!TextUtils.isEmpty(time) && time.contains("/")) {
            format = "yyyy/MM/dd HH:mm:ss";
        }

        String date;
        String orderTime;
        if (MarketCodeUtils.isUsMarket(orderInfoResp.market_code)) {
            date = DateFormatUtil.convertUsaEstTime(time, format, dateFormat);
            if (date != null) {
                date = date + ResourceUtils.getString2(R.string.btrade_meidong);
            } else {
                date = time;
            }
            orderTime = DateFormatUtil.convertUsaEstTime(time, format, timeFormat);
        } else {
            date = DateTimeUtils.reformatDate(time, format, dateFormat);
            orderTime = DateTimeUtils.reformatDate(time, format, timeFormat);
        }

        holder.dateOrOrderQty.text = date;
        holder.timeOrFilledQty.text = orderTime;
    }

    /**
     * Dark-pool orders get the generic dark flag first, which TGM and HuiLi orders then replace
     * with their own icons; any other dark-pool order keeps the generic flag. Non-dark orders keep
     * the holder's default icon.
     */
    public void fillAnPanFlag(ItemHolder holder, OrderInfoResp resp) {
        if (anPanPresenter.isAnPanOrder(resp)) {
            holder.anPanFlagIcon = R.drawable.tradecomm_drakflag;
            if (anPanPresenter.isTGMAnPanOrder(resp)) {
                holder.anPanFlagIcon = R.drawable.tradecomm_anpan_tgm;
            } else if (anPanPresenter.isHuiLiAnPanOrder(resp)) {
                holder.anPanFlagIcon = R.drawable.tradecomm_anpan_huili;
            } else {
                anPanPresenter.isFuTuAnPanOrder(resp);
            }
        }
    }

    /**
     * Returns false and shows the btrade_buzhichi_gaishichang_hangqing toast when the order's
     * market is not supported for quotes, so the caller skips opening the stock detail.
     */
    public boolean checkMarketSupported(View v, ItemHolder holder) {
        if (!MarketCodeUtils.isSupportedMarket(holder.tradeInfo.orderInfo.market_code)) {
            orderView.showToastString(ResourceUtils.getString2(R.string.btrade_buzhichi_gaishichang_hangqing));
            return false;
        }
        return true;
    }
}
