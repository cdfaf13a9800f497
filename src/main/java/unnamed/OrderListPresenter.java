/*
 * Turns condition-order data into list rows and handles what the user does with those rows. Order
 * lists from a request, or single-order pushes, are kept in mAllConditionList and filled in with
 * cached or freshly queried quotes. Each order becomes an OrderAdapterItem carrying texts, colours
 * and menu states, and the items are filtered by searchKey and the selected mOrderType before
 * going to mView. Row taps come through handleConditionItemClick; each handler is throttled, then
 * either navigates through the router or submits through a TradeService.
 * handleConditionOrderRespone has to deliver a first page before load-more, push updates or the
 * status popup have any data to work with.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.BaseRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.repository.JYBQuoteRepository;
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter behind a condition-order list. It owns the full order list and the current search and
 * status-filter state, and every refresh rebuilds the rows from that list.
 */
public class OrderListPresenter extends BaseOrderListPresenter{
    //订单状态管理
    public BaseOrderStatusPresenter mOrderStatusPresenter;
    // 订单类型
    public OrderType mOrderType = OrderType.QUANBU;
    /**
     * View that receives the rebuilt rows, toasts, loading state, the empty message and the
     * status-filter label.
     */
    public ConditionOrderView mView;
    /**
     * Full market-filtered order list from the last response plus any load-more pages. It stays
     * null until handleConditionOrderRespone first runs, and push updates change its elements in
     * place.
     */
    private List<OrderInfoResp> mAllConditionList;
    /**
     * Page key passed to support checks, trade services and quote tags. The value
     * "HistroyConditionOrder" switches on history-page behaviour in filtering, the popup and the
     * detail screen.
     */
    public String mFormPage;

    /**
     * Market filter handed to the condition-order filter. setMktType maps an empty value back to
     * this default.
     */
    public String mMktType = "mkt_all";

    /**
     * The status presenter comes from the factory here, so every status name, colour rule and
     * cancel/modify check in this class uses that one instance.
     */
    public OrderListPresenter(ConditionOrderView view, String formPage) {
        mView = view;
        mFormPage = formPage;
        mOrderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
    }

    /**
     * Maps orders to rows one for one, in the same order. A null list gives an empty list rather
     * than null, so callers can check the size directly.
     */
    @Override
    public List<OrderAdapterItem> buildAdapterItemLists(List<OrderInfoResp> orderList) {
        List<OrderAdapterItem> datas = new ArrayList<>();
        if (orderList != null) {
            for (int i = 0 ; i < orderList.size(); i++) {
                datas.add(buildAdapterItemData(orderList.get(i)));
            }
        }
        return datas;
    }

    /**
     * Fills one row from an order. It reads order.quotationInfo.itemType directly, so each order
     * is expected to carry a quotation object; setStockNameInfos attaches one when a quote is
     * found. Later steps can overwrite earlier ones: status text is set up to three times, and for
     * US options the name and code are replaced at the end.
     */
    public OrderAdapterItem buildAdapterItemData(OrderInfoResp order) {
        OrderAdapterItem item = new OrderAdapterItem();
        OrderTradeInfo itemInfo = item.itemInfo;
        itemInfo.orderInfo = order;
        StockQuotationInfo quotationInfo = order.quotationInfo;
        itemInfo.quotation = quotationInfo;

        String stockCode = order.stock_code;
        String marketCode = order.market_code;
        itemInfo.stockCode = stockCode;
        itemInfo.marketCode = marketCode;

        //股票类型
        String itemType = quotationInfo.itemType;
        // 股票名称
        item.stockName.text = order.stock_name;
        // Code text gets a market suffix from the stock and market codes. For US options it is
        // replaced again in setOptionStockItemInfo.
        item.stockCode.text = MarketCodeUtils.appendMarketSuffix(stockCode, marketCode);
        // 订单类型
        item.tradeType.text = MarketCodeUtils.getSettingByKey(order.trade_type);
        //订单状态
        item.orderStatus.text = mOrderStatusPresenter.getTriggerStatusChinaName(order.trigger_status);
        // An order that is both a cancel order and isDaiChuFa shows the cancelled label instead of
        // its trigger-status name.
        if (mOrderStatusPresenter.isCancelOrder(order) && mOrderStatusPresenter.isDaiChuFa(order)) {
            item.orderStatus.text = ResourceUtils.getString2(R.string.btrade_yichedan);
        }

        // For brokers that do not use trigger status, the order-status name replaces both earlier
        // texts, so this assignment wins whenever it runs.
        if (!BrokerChecker.useTriggerStatus(BrokerAccountSession.getCurrentBrokerKey())) {
            item.orderStatus.text = mOrderStatusPresenter.getOrderStatusChinaName(order.order_status);
        }

        // 买卖方向
        if (TextUtils.equals(BrokerTradeConfig.sideBuy, order.order_side)) {
            // Side label and colour come from the default broker config and the theme. Any side
            // other than sideBuy, including null, is shown as sell.
            item.orderSide.text = BrokerTradeConfig.getDefault().labels.labelBuy;
            item.orderSide.color = ThemeManager.getTheme().getBuyColor();
        } else {
            item.orderSide.text = BrokerTradeConfig.getDefault().labels.labelSell;
            item.orderSide.color = ThemeManager.getTheme().getSellColor();
        }

        // 下单价格
        if (TradeTypeUtils.isMarketPriceType(order.trade_type)) {
            // Price text is chosen in this order: market-price types show a fixed label, then the
            // Jjp type, then price-condition orders by their reference, and everything else is
            // formatted as a limit price. A price-condition order whose reference matches none of
            // the four constants leaves the price text unset.
            item.orderPrice.text = ResourceUtils.getString2(R.string.btrade_shijia);
        } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypeJjp)) {
            item.orderPrice.text = ResourceUtils.getString2(R.string.btrade_jingjia);
        } else if (TextUtils.equals(order.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondBid)) {  //跟买
                item.orderPrice.text = ResourceUtils.getString2(R.string.btrade_genmai1_buy);
            } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondAsk)) { //跟卖
                item.orderPrice.text = ResourceUtils.getString2(R.string.btrade_genmai1_sell);
            } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondMarket)) {  //跟市价
                item.orderPrice.text = ResourceUtils.getString2(R.string.btrade_genshijia);
            } else if (TextUtils.equals(order.reference, BrokerTradeConfig.priceCondEn)) {
                // Only the priceCondEn reference shows a number for price-condition orders. It is
                // formatted with the market code and item type, the same way as a plain limit
                // order.
                item.orderPrice.text = TradeNumberFormatUtils.formatPrice(order.order_price, true, itemInfo.marketCode, itemType);
            }
        } else {
            //普通限价
            item.orderPrice.text = TradeNumberFormatUtils.formatPrice(order.order_price, true, itemInfo.marketCode, itemType);
        }

        // Quantity is cut to zero decimals and grouped before the unit string is appended.
        String orderQty = TradeNumberFormatUtils.cutDecimalAndGroup(order.order_qty, 0, true);
        // 下单数量
        item.orderQty.text = orderQty + ResourceUtils.getString2(R.string.btrade_gu);
        // 触发条件
        OrderRecord triggerCondition = setTriggerConditionText(order);
        // Only the title of the trigger record is shown in the row. For non-condition orders
        // setTriggerConditionText leaves it unset.
        item.triggerCondition.text = triggerCondition.orderTitle;
        // 设置颜色
        buildAdapterItemColor(item, order);
        // 美股期权的处理
        boolean usaOption = USAOptionUtils.INSTANCE.isUSAOption(order.market_code);
        // The option rewrite runs last, so it overwrites the name and code texts set above.
        if (usaOption) {
            setOptionStockItemInfo(item, order);
        }
        return item;
    }

    /**
     * Rewrites the name and code for a US option row. If the row has no stock name yet,
     * nameMissing is set and the code shows the bare stock_code with no suffix. Otherwise the name
     * becomes the linked underlying stock and the code becomes the expiry/strike text from
     * USAOptionUtils.
     */
    public void setOptionStockItemInfo(OrderAdapterItem item, OrderInfoResp orderInfo) {
        StockQuotationInfo quotationInfo = item.itemInfo.quotation;
        USAOptionUtils usaOptionUtils = USAOptionUtils.INSTANCE;
        //正股名称
        String optionStockName = usaOptionUtils.getOptionLinkStock(quotationInfo);
        //到期日与行权价
        String datePrice = usaOptionUtils.getOptionDatePrice(quotationInfo);
        //如果是期权，股票名称为空时 显示期权代码
        boolean tmpStockName = TextUtils.isEmpty(item.stockName.text);
        // The choice depends on the name text already on the row, which is order.stock_name, not
        // on the linked-stock result.
        if (tmpStockName) {
            item.stockName.nameMissing = true;
            item.stockName.text = "";
            item.stockCode.text = orderInfo.stock_code;
        } else {
            item.stockName.nameMissing = false;
            item.stockName.text = optionStockName;
            item.stockCode.text = datePrice;
        }
    }

    /**
     * Sets the colours, backgrounds and the five menu states for a row, following the night-mode
     * flag. Cancel and edit menus are enabled and greyed according to the status presenter's
     * support checks for this order and page. Market, again and detail menus are always enabled.
     */
    public void buildAdapterItemColor(OrderAdapterItem itemData, OrderInfoResp order) {
        itemData.stockName.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333;
        itemData.stockCode.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96: R.color.tradeorder_text666;
        itemData.tradeType.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333;
        // This default status colour is replaced right after by processTriggerStatusColor for the
        // trigger statuses it recognises.
        itemData.orderStatus.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333;
        itemData.triggerCondition.color = ThemeManager.isNightMode() ? R.color.color_666B74 : R.color.color_A6A9B6;
        itemData.orderPrice.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
        // 根据触发状态设置订单状态颜色
        processTriggerStatusColor(order.trigger_status, itemData.orderStatus);
        //设置点击背景颜色
        itemData.itemBackground = ThemeManager.isNightMode() ? R.drawable.night_listview_item_click_bg : com.evdevan.comm.R.drawable.base_item_white_bg;
        // 弹出菜单背景颜色
        itemData.menuBackground = ThemeManager.isNightMode() ? R.drawable.tradecomm_shape_rect_rad5_2332 : R.drawable.tradecomm_shape_rect_rad4_f9f9;
        //设置行情字体样式
        itemData.marketMenu.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
        // 设置查看行情图标
        itemData.marketMenu.enabled = true;
        itemData.marketMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_market_night : R.drawable.tradeorder_meun_market_day;
        //判断订单是否可以撤回
        boolean result = mOrderStatusPresenter.isSupportCancelOrder(order, mFormPage).result;
        // Only the boolean of the cancel check is used here. Its error message is shown only when
        // the user taps cancel, in clickCancelOrderItem.
        if (result) {
            itemData.cancelMenu.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            itemData.cancelMenu.enabled = true;
            itemData.cancelMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night : R.drawable.tradeorder_menu_cancle_order_day;
        } else {
            itemData.cancelMenu.color = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            itemData.cancelMenu.enabled = false;
            itemData.cancelMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_cancle_order_night_gary : R.drawable.tradeorder_menu_cancle_order_day_gary;
        }
        //判断订单是否可以改单
        boolean modifyResult = mOrderStatusPresenter.isSupportModifyOrder(order, mFormPage).result;
        // The same modify check runs again on tap in clickModifyOrderDetailItem, so the menu state
        // and the tap result agree as long as the order has not changed.
        if (modifyResult) {
            itemData.editMenu.enabled = true;
            itemData.modifyEnabled = true;
            // The no-price-change check is asked only when modifying is allowed at all. Otherwise
            // modifyWithoutPrice is forced to false.
            itemData.modifyWithoutPrice = mOrderStatusPresenter.isSupportModifyOrderNoModifyPrice(order).result;
            itemData.editMenu.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
            itemData.editMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night : R.drawable.tradeorder_meun_edit_order_day;
        } else {
            itemData.editMenu.color = ThemeManager.isNightMode() ? R.color.broker_color_646566 : R.color.color_E5E5E5;
            itemData.editMenu.enabled = false;
            itemData.modifyEnabled = false;
            itemData.modifyWithoutPrice = false;
            itemData.editMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_edit_order_night_gary : R.drawable.tradeorder_menu_edit_order_day_gary;
        }
        //再来一单
        itemData.againMenu.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
        itemData.againMenu.enabled = true;
        itemData.againMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_meun_again_order_night : R.drawable.tradeorder_meun_again_order_day;
        //订单详情
        itemData.detailMenu.color = ThemeManager.isNightMode() ? R.color.jyb_base_color_night_858B96 : R.color.tradeorder_text666;
        itemData.detailMenu.enabled = true;
        itemData.detailMenu.icon = ThemeManager.isNightMode() ? R.drawable.tradeorder_menu_detail_night : R.drawable.tradeorder_menu_detail_day;
    }

    //根据状态来显示不同的颜色
    public void processTriggerStatusColor(String triggerStatus, OrderAdapterItem.ItemStyle style) {
        // Maps trigger status strings "1" to "4" to colours, with "3" and "4" sharing the muted
        // colour. Any other value, including null, leaves the colour the caller already set.
        if (TextUtils.equals(triggerStatus, "1")) {
            style.color = R.color.broker_blue_308_color;
        } else if (TextUtils.equals(triggerStatus, "2")) {
            style.color = ThemeManager.getTheme().getTriggeredColor();
        } else if (TextUtils.equals(triggerStatus, "3") || TextUtils.equals(triggerStatus, "4")) {
            style.color = ThemeManager.isNightMode() ? R.color.color_666B74 : R.color.color_A6A9B6;
        }
    }

    //判断是否可以显示该市场行情
    public BaseResult isSupportMarketQuote(View v, OrderAdapterItem item) {
        // The result depends only on the order's market code. The error message is filled only
        // when the market is not supported.
        BaseResult result = new BaseResult();
        String marketCode = item.itemInfo.orderInfo.market_code;
        // Unsupported markets return early with result false and a localized message, which
        // clickMarketItem shows as a toast.
        if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
            result.result = false;
            result.errMsg = ResourceUtils.getString2(R.string.btrade_buzhichi_gaishichang_hangqing);
            return result;
        }
        result.result = true;
        return result;
    }

    /**
     * 点击改单
     */
    public void clickModifyOrderDetailItem(View v, OrderAdapterItem item) {
        // Uses the default throttle, not a per-view one, so a second tap within the window is
        // dropped whichever row it comes from.
        if (Throttle.isRepeatDefault()) {
            AppLogger.debug("改单,1秒钟只响应一次");
            return;
        }
        OrderTradeInfo itemInfo = item.itemInfo;
        OrderInfoResp orderInfo = itemInfo.orderInfo;
        StockQuotationInfo quotationInfo = itemInfo.quotation;
        ModifyOrderData params = new ModifyOrderData();
        params.quotationInfo = quotationInfo;
        params.orderInfo = orderInfo;
        //跳转到修改页面，携带参数
        Bundle bundle = new Bundle();
        // The bundle is built before the support check so that the same bundle can be passed when
        // the user confirms the dialog.
        bundle.putSerializable("modifyOrderInfo", params);
        BaseResult supportResult = mOrderStatusPresenter.isSupportModifyOrder(orderInfo, mFormPage);

        String errMsg = supportResult.errMsg;
        // When modifying is supported, the app navigates straight to the edit screen with the
        // order and quote packed as ModifyOrderData.
        if (supportResult.result) {
            RouterUtils.navigateWithBundle("/tradeorder/orderEditActivity", "stock_info", bundle);
        } else {
            // When modifying is not supported, a dialog with a non-empty message still lets the
            // user confirm and go to the edit screen. Cancelling does nothing.
            if (supportResult.isShowDialog && !TextUtils.isEmpty(errMsg)) {
                new ConfirmDialog(v.getContext(), errMsg, supportResult.dialogTitle, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void comfirm() {
                        RouterUtils.navigateWithBundle("/tradeorder/orderEditActivity", "stock_info", bundle);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            } else {
                // Without a dialog, the error message is toasted as it is, even if it is empty.
                mView.showToastString(errMsg);
            }
        }
    }

    /**
     * 快速改单（加价/减价）
     */
    public void clickFastModifyOrderItem(View clickView,String operaKey, OrderAdapterItem item) {
        // Vibration happens before the throttle check, so throttled repeat taps still vibrate for
        // 30 ms.
        Object systemService = clickView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (systemService != null) {
            Vibrator vibrator = (Vibrator) systemService;
            // VibrationEffect exists only from API 26. Older devices use the deprecated
            // duration-only vibrate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(30);
            }
        }
        // The throttle here is keyed on the view id, so the add-price and sub-price buttons are
        // throttled separately.
        if (Throttle.isRepeatClick(clickView.getId())) {
            AppLogger.debug("快速改单,1秒钟只响应一次");
            return;
        }
        // The settings provider decides whether a second confirmation is shown. A null provider
        // means default behaviour, not failure.
        ISettingsModConfigProvider configProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
        FingerprintTradeVerifier orderConfigChecker = TradeBasePresenterFactory.createVerifier(mView);
        // Trade verification runs only when a provider exists and the verifier reports true for
        // the "FastModifyOrder" key. In every other case the price dialog step follows without
        // verification.
        if (configProvider != null && orderConfigChecker.isTradePasswordValid("FastModifyOrder")) {
            orderConfigChecker.startTradeVerify(clickView.getContext(), new CallBack() {
                public void verifySuccess(String checkType) {
                    // After verification succeeds, an OrderChangedEvent is posted before the
                    // dialog is shown. Verification errors only toast the message, and no price
                    // change is made.
                    EventBus.getDefault().post(new OrderChangedEvent());
                    showModifyOrderDialog(clickView.getContext(), configProvider.isEnabled(), item, operaKey);
                }

                @Override
                public void onSuccess(Object data) {
                    verifySuccess((String) data);
                }

                @Override
                public void onError(String code, String errMsg) {
                    mView.showToastString(errMsg);
                }
            });
        } else {
            // With a provider, its isEnabled flag decides whether to confirm. Without one, the
            // code falls through to showing the confirmation.
            if (configProvider != null) {
                showModifyOrderDialog(clickView.getContext(), configProvider.isEnabled(), item, operaKey);
            } else {
                // 没有配置时默认弹窗确认
                showModifyOrderDialog(clickView.getContext(), true, item, operaKey);
            }
        }

    }

    /**
     * 快速改单，根据配置决定是否弹窗二次确认
     */
    public void showModifyOrderDialog(Context context, boolean showConfirm, OrderAdapterItem item, String operaKey) {
        // Works out the new price one tick up or down and submits the modify order, either at once
        // or after a confirmation dialog. Any operaKey other than "subPrice" adds to the price.
        AppLogger.info("条件单 快速改单 二次确认 是否显示 = " + showConfirm);
        ModifyOrderData params = new ModifyOrderData();
        params.pageName = mFormPage;
        OrderTradeInfo itemInfo = item.itemInfo;
        params.orderInfo = itemInfo.orderInfo;
        params.quotationInfo = itemInfo.quotation;
        // A missing quote is replaced with an empty StockQuotationInfo, so the price-spread calls
        // never receive null. The step size then depends on how the spread presenter treats an
        // empty quote.
        if (params.quotationInfo == null) {
            params.quotationInfo = new StockQuotationInfo();
        }
        StockQuotationInfo quotationInfo = params.quotationInfo;
        OrderInfoResp orderInfo = params.orderInfo;
        String marketCode = orderInfo.market_code;
        String orderPrice = orderInfo.order_price;
        TradeService orderPresenter = TradeBasePresenterFactory.createTradeService(mView);
        BasePriceSpreadPresenter spreadPresenter = TradeBasePresenterFactory.createPriceSpreadPresenter();
        String newPrice;
        // Both directions start from the order's current order_price and its market code.
        if (TextUtils.equals("subPrice", operaKey)) {
            newPrice = spreadPresenter.subPrice(orderPrice, marketCode, quotationInfo);
        } else {
            newPrice = spreadPresenter.addPrice(orderPrice, marketCode, quotationInfo);
        }
        params.newPrice = newPrice;
        // Without confirmation the full-screen loading is shown and the order is submitted with a
        // null callback, so hiding the loading is left to the trade service or the view.
        if (!showConfirm) {
            mView.showFullLoading();
            orderPresenter.submitModifyOrder(context, params, null);
            return;
        }
        // The confirmation text is a localized template filled with the new price string.
        String tips = String.format(ResourceUtils.getString2(R.string.btrade_editprice_tips), newPrice);
        new ModifyPriceDialog(context, tips, new ModifyPriceDialog.ModifyPriceDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void comfirm() {
                // Confirming follows the same loading-and-submit path as the no-confirm case.
                // Cancelling leaves the order unchanged.
                mView.showFullLoading();
                orderPresenter.submitModifyOrder(context, params, null);
            }
        }).show();
    }

    /**
     * 点击查看行情
     */
    public void clickMarketItem(View v, OrderAdapterItem item) {
        // Throttled per view id, like the fast-modify and cancel taps.
        if (Throttle.isRepeatClick(v.getId())) {
            AppLogger.debug("查看行情,1秒钟只响应一次");
            return;
        }
        // A row with no order does nothing and shows no message.
        if (item.itemInfo.orderInfo != null) {
            BaseResult result = isSupportMarketQuote(v, item);
            if (!result.result) {
                mView.showToastString(result.errMsg);
                return;
            }
            OrderInfoResp orderInfo = item.itemInfo.orderInfo;
            // Opens the stock detail for the order's market and code, with the two extra arguments
            // left empty.
            MarketCodeUtils.openStockDetail(orderInfo.market_code, orderInfo.stock_code, "", "");
        }
    }

    /**
     * 响应点击撤单按钮
     */
    public void clickCancelOrderItem(View v, OrderAdapterItem item) {
        // Throttled per view id. The cancel support check is repeated here rather than relying on
        // the menu's enabled flag.
        if (Throttle.isRepeatClick(v.getId())) {
            AppLogger.debug("撤单,1秒钟只响应一次");
            return;
        }
        OrderInfoResp orderInfo = item.itemInfo.orderInfo;
        CancelOrderData params = new CancelOrderData();
        params.orderInfo = orderInfo;
        // Uses the same support check as buildAdapterItemColor, with the same page key, so a
        // disabled cancel menu toasts the same reason here.
        BaseResult result = mOrderStatusPresenter.isSupportCancelOrder(orderInfo, mFormPage);
        if (result.result) {
            //撤单请求
            TradeService presenter = TradeBasePresenterFactory.createTradeService(mView);
            // The cancel parameters go to the trade service's requestQuote with an empty third
            // argument and a null callback, so any result is handled inside the service.
            presenter.requestQuote(v.getContext(), mFormPage, "", params, null);
        } else {
            mView.showToastString(result.errMsg);
        }
    }

    /**
     * 响应点击再来一单按钮
     */
    public void clickAgainOrderItem(View v, OrderAdapterItem item) {
        // Uses the default throttle shared with the edit and detail taps.
        if (Throttle.isRepeatDefault()) {
            AppLogger.debug("再来一单,1秒钟只响应一次");
            return;
        }
        // Each link of the chain is null-checked. A row missing any of them is silently ignored.
        if (item != null && item.itemInfo != null && item.itemInfo.orderInfo != null) {
            OrderInfoResp orderInfo = item.itemInfo.orderInfo;
            //判断该市场是否支持跳单，支持就跳转到下单页面
            boolean supported = TradeTypeUtils.isMarketSupported(orderInfo.market_code);
            // Markets that TradeTypeUtils does not support toast a message instead of opening the
            // order screen.
            if (!supported) {
                mView.showToastString(ResourceUtils.getString2(R.string.btrade_zanbuzhichigaishichang));
                return;
            }
            Bundle b = new Bundle();
            // The order screen receives both the full code, built from stock and market code, and
            // the bare stock code under separate keys.
            b.putString("stockCode_jyb", MarketCodeUtils.buildFullCode(orderInfo.stock_code, orderInfo.market_code));
            b.putString("stockCode_cms", orderInfo.stock_code);
            // A missing name is sent as an empty string so the order screen never reads a null
            // name.
            b.putString("stockName", TextUtils.isEmpty(orderInfo.stock_name) ? "" : orderInfo.stock_name);
            b.putString("marketCode", orderInfo.market_code);
            b.putString("tradeType", orderInfo.trade_type);
            b.putString("optionPrice", orderInfo.option_price);

            RouterUtils.navigateWithBundle("/tradeorder/orderActivity", "stock_info", b);
        }
    }

    /**
     * 页面跳转：点击查看订单详情信息
     * @param item 订单信息
     */
    public void clickOrderDetailItem(View v, OrderAdapterItem item) {
        // Uses the default throttle. Unlike clickAgainOrderItem, it does not null-check the item
        // or its order.
        if (Throttle.isRepeatDefault()) {
            AppLogger.debug("订单详情,1秒钟只响应一次");
            return;
        }
        OrderInfoResp orderInfo = item.itemInfo.orderInfo;
        Bundle b = new Bundle();
        OrderDetailData orderDetailParams = new OrderDetailData();
        orderDetailParams.orderInfo = orderInfo;
        // The history flag follows only the page key, so the same order opened from another page
        // is treated as current.
        if (TextUtils.equals("HistroyConditionOrder", mFormPage)) {
            orderDetailParams.historyOrder = true;
        } else {
            orderDetailParams.historyOrder = false;
        }
        b.putSerializable("orderDetailInfo", orderDetailParams);
        // Condition orders go to the condition detail screen and all others to the ordinary detail
        // screen. The test is either the condition trade type or TradeTypeUtils.isConditionOrder
        // on trigger price, condition, market and type.
        if (TradeTypeUtils.isConditionTradeType(orderInfo.trade_type) || TradeTypeUtils.isConditionOrder(orderInfo.option_price, orderInfo.trade_condition, orderInfo.market_code, orderInfo.trade_type)) {
            RouterUtils.navigateWithBundle("/tradeOrderManage/CommConditionOrderDetailActivity", "orderbundle", b);
        } else {
            RouterUtils.navigateWithBundle("/tradeOrderManage/CommOrderDetailActivity", "orderbundle", b);
        }
    }

    /**
     * Last search key passed to filterAdapterItemLists. Later rebuilds from pushes, quote replies
     * and the status popup reuse it, so the search stays applied until a new key arrives.
     */
    public String searchKey;

    /**
     * Rebuilds every row from the full list and filters it, so each search starts from all orders
     * and not from the previous result.
     */
    @Override
    public void searchKeyOrder(String searchKey) {
        List<OrderAdapterItem> datas = buildAdapterItemLists(getAllConditionList());
        List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
        // A null or empty result shows the empty message. Unlike the other refresh paths, it does
        // not first clear the list with an empty refresh.
        if (adapterItems != null && adapterItems.size() != 0) {
            mView.refreshOrders(adapterItems);
        } else {
            // The empty message comes from a fixed string resource whatever the search key or
            // status filter.
            mView.showEmptyMessage(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
        }
    }


    // 获取 显示的 订单类型名称
    public String getOrderTypeName(OrderType orderType) {
        // tabMode becomes 1 when any of the four deal-tab flags is on. It changes only the
        // DaiChuFa and YiChuFa labels, which then use the alternative strings shared with
        // getFilterConditionList's deal-tab branch.
        boolean orderMsg = OrderPageConfig.getInstance().showDealTabs || OrderPageConfig.getInstance().showDealTabsToday || OrderPageConfig.getInstance().showDealTabsHistory || OrderPageConfig.getInstance().showDealTabsCondition;
        int tabMode = 0;
        if (orderMsg) {
            tabMode = 1;
        }

        // Each OrderType maps to one string resource, and the alternative labels apply only to the
        // two types checked against tabMode.
        if (orderType == OrderType.DaiChuFa) {
            if (tabMode != 0) {
                return ResourceUtils.getString2(R.string.btrade_daichengjiao);
            }
            return ResourceUtils.getString2(R.string.btrade_daichufa);
        } else if (orderType == OrderType.YiChuFa) {
            if (tabMode != 0) {
                return ResourceUtils.getString2(R.string.btrade_yichengjiao);
            }
            return ResourceUtils.getString2(R.string.btrade_yichufa);
        } else if (orderType == OrderType.YiGuoQi) {
            return ResourceUtils.getString2(R.string.btrade_yiguoqi);
        } else if (orderType == OrderType.YiCheDan) {
            return ResourceUtils.getString2(R.string.btrade_yichedan);
        } else if (orderType == OrderType.YiJuJue) {
            return ResourceUtils.getString2(R.string.btrade_yijujue);
        } else if (orderType == OrderType.QUANBU) {
            return ResourceUtils.getString2(R.string.btrade_quanbudingdan);
        } else if (orderType == OrderType.BuyOrder) {
            return ResourceUtils.getString2(R.string.btrade_mairudingdan);
        } else if (orderType == OrderType.SellOrder) {
            return ResourceUtils.getString2(R.string.btrade_maichudingdan);
        }

        // A null or unlisted order type gets an empty label.
        return "";
    }

    /**
     * 订单类型过滤
     *
     * @param searchKey 过滤关键字
     * @param datas     列表项
     */
    @Override
    public List<OrderAdapterItem> filterAdapterItemLists(String searchKey, List<OrderAdapterItem> datas) {
        //搜索关键字的处理
        List<OrderAdapterItem> adapterItems = new ArrayList<>();
        // Storing the key here is what later rebuilds rely on. It is stored even on the history
        // page when filtering is off.
        this.searchKey = searchKey;
        OrderType orderType = getOrderType();
        String orderTypeText = getOrderTypeName(orderType);

        //历史条件单只有开启过滤时才做过滤
        if (!TextUtils.equals(mFormPage, "HistroyConditionOrder") || HistoryOrderSettings.getInstance().filterEnabled) {
            // Only this branch filters and adds a count. On the history page with filtering off,
            // the input list is returned unchanged and the label has no count.
            if (datas != null) {
                for (OrderAdapterItem item : datas) {
                    OrderInfoResp bean = item.itemInfo.orderInfo;
                    // The search uses the order's own name and falls back to the quote name when
                    // it is empty, so rows named from quotes are still searchable.
                    String fullstockName = TextUtils.isEmpty(bean.stock_name) ? bean.quotationInfo.stockName : bean.stock_name;
                    // An empty key matches every row. Otherwise a row matches when its stock code
                    // contains the key, when its name in simplified or traditional script contains
                    // it, or when its code contains it ignoring case.
                    if (TextUtils.isEmpty(searchKey) || bean.stock_code.contains(searchKey)
                            || ChineseLocaleUtils.toSimplified(fullstockName).contains(searchKey)
                            || ChineseLocaleUtils.toTraditional(fullstockName).contains(searchKey)
                            || StringBundleUtils.containsIgnoreCase(bean.stock_code, searchKey)) {

                        // After a row matches the search, only the block for the current orderType
                        // can add it. continue just skips the remaining checks, so a row is added
                        // at most once.
                        if (orderType == OrderType.YiCheDan) {
                            if (mOrderStatusPresenter.isYiCheDan(bean)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }


                        if (orderType == OrderType.DaiChuFa) {
                            if (mOrderStatusPresenter.isDaiChuFa(bean)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }

                        if (orderType == OrderType.YiChuFa) {
                            if (mOrderStatusPresenter.isYiChuFa(bean)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }

                        if (orderType == OrderType.YiGuoQi) {
                            if (mOrderStatusPresenter.isYiGuoQi(bean)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }

                        if (orderType == OrderType.YiJuJue) {
                            if (mOrderStatusPresenter.isYiJuJue(bean)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }

                        if (orderType == OrderType.BuyOrder) {
                            if (TextUtils.equals(bean.order_side, BrokerTradeConfig.sideBuy)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }

                        if (orderType == OrderType.SellOrder) {
                            if (TextUtils.equals(bean.order_side, BrokerTradeConfig.sideSell)) {
                                adapterItems.add(item);
                                continue;
                            }
                        }
                        //状态为全部时，不做状态过滤
                        if (orderType == OrderType.QUANBU) {
                            // QUANBU keeps every row that matched the search, with no status test.
                            adapterItems.add(item);
                        }

                    }
                }

                // The count is taken after filtering. For example, with the DaiChuFa filter, if 2
                // of 5 matching rows pass isDaiChuFa, the label becomes that type's name followed
                // by "(2)".
                int count = adapterItems.size();
                orderTypeText = getOrderTypeName(orderType) + "(" + count + ")";
            }
            // In the filtering branch a null input becomes an empty list, and the label then keeps
            // no count because the count step sits inside the null check.
            datas = adapterItems;

        }

        // The label is pushed to the view on every call, so the filter button always shows the
        // latest count.
        mView.setOrderTypeText(orderTypeText);
        return datas;
    }

    /**
     * 按市场过滤条件单
     */
    public List<OrderInfoResp> filterConditionOrder(List<OrderInfoResp> list) {
        // Applies the factory's condition-order filter with orderTypeCode2 and the current market
        // type. handleConditionOrderRespone calls this on each page before storing it.
        return TradeBasePresenterFactory.getConditionOrderFilter().filter(BrokerTradeConfig.orderTypeCode2, mMktType, list);
    }

    // 设置触发条件文案
    @Override
    public OrderRecord setTriggerConditionText(OrderInfoResp bean) {
        // Builds the trigger text as a localized date part followed by a condition template filled
        // with the trigger price and currency. The key label is always set, even for non-condition
        // orders.
        OrderRecord triggerCondition = new OrderRecord();
        triggerCondition.orderKey = ResourceUtils.getString2(R.string.btrade_chufa_tiaojian);

        triggerCondition.orderInfo = bean;

        String triggerDate = "--";
        // An order counts as a condition order if either the US test on trigger price, condition,
        // market and type or the general trade-type test says so.
        boolean isUSAConditionStock = TradeTypeUtils.isConditionOrder(bean.option_price, bean.trade_condition, bean.market_code, bean.trade_type);
        boolean isCommConditionStock = TradeTypeUtils.isConditionTradeType(bean.trade_type);

        // Non-condition orders return early with only the title and submitted set, so the detail
        // row hides its action.
        if (!isCommConditionStock && !isUSAConditionStock) {
            triggerCondition.submitted = true;
            return triggerCondition;
        }

        //trade_condition : 触发条件： UT(向上突破) / DT (向下跌破)/ SL
        String tmpstr_condition = bean.trade_type;
        String order_side = bean.order_side;
        String trade_condition = bean.trade_condition;

        StockQuotationInfo quotationInfo = bean.quotationInfo;

        // The shown price is option_price, the trigger price, formatted with the market and item
        // type. This reads quotationInfo.itemType, so the quote must be present here as well.
        String price = TradeNumberFormatUtils.formatPrice(bean.option_price, true, bean.market_code, quotationInfo.itemType);
        //日期 - 09-27 格式
        String orderDate;
        // Date source in priority order: expiry date, then update_time, then order_date, each
        // shown as "MM-dd" inside the same template.
        if (TextUtils.isEmpty(bean.order_expiry_date)) {
            if (TextUtils.isEmpty(bean.update_time)) {
                String result = DateFormatUtil.formatDate(DateFormatUtil.parseDate(bean.order_date), "MM-dd");
                orderDate = String.format(ResourceUtils.getString2(R.string.btrade_tiaojiandanDate), result);
            } else {
                String result = DateFormatUtil.formatDate(DateFormatUtil.parseDate(bean.update_time), "MM-dd");
                orderDate = String.format(ResourceUtils.getString2(R.string.btrade_tiaojiandanDate), result);
            }
        } else {
            String result = DateFormatUtil.formatDate(DateFormatUtil.parseDate(bean.order_expiry_date), "MM-dd");
            orderDate = String.format(ResourceUtils.getString2(R.string.btrade_tiaojiandanDate), result);
        }

        // For Zssjp and Zsxjp, only buy with UT or sell with DT gets a template. Other
        // combinations keep "--".
        if (TextUtils.equals(tmpstr_condition, BrokerTradeConfig.tradeTypeZssjp) || TextUtils.equals(tmpstr_condition, BrokerTradeConfig.tradeTypeZsxjp)) {
            triggerDate = getTradeConditionTips("--", trade_condition, order_side);
        } else if (TextUtils.equals(tmpstr_condition, BrokerTradeConfig.tradeTypeZysjp) || TextUtils.equals(tmpstr_condition, BrokerTradeConfig.tradeTypeZyxjp)) {
            //买入时向下跌破触发、卖出时向上突破触发
            if (TextUtils.equals(order_side, BrokerTradeConfig.sideBuy) && TextUtils.equals(trade_condition, "DT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanDown);
            } else if (TextUtils.equals(order_side, BrokerTradeConfig.sideSell) && TextUtils.equals(trade_condition, "UT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanUp);
            }
            //跟买/卖
        } else if (TextUtils.equals(tmpstr_condition, BrokerTradeConfig.tradeTypePriceCondition)) {
            if (TextUtils.equals(trade_condition, "UT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanUp);
            } else if (TextUtils.equals(trade_condition, "DT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanDown);
            }
        } else {
            if (TextUtils.equals(trade_condition, "UT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanUp);
            } else if (TextUtils.equals(trade_condition, "DT")) {
                triggerDate = ResourceUtils.getString2(R.string.btrade_tiaojiandanDown);
            } else if (TextUtils.equals(trade_condition, "SL")) {
                triggerDate = OrderPageConfig.getInstance().stopLossFormat;
            }
        }

        // String.format with "--" has no placeholder, so the price is dropped and the title is the
        // date part followed by "--". With a template, the formatted price and currency name fill
        // its placeholder.
        triggerCondition.orderTitle = orderDate.concat(String.format(triggerDate, price + MarketCodeUtils.getCurrencyName(bean.ccy)));
        return triggerCondition;
    }

    // 买入向上突破、卖出向下跌破时返回对应提示，否则返回默认文案
    public String getTradeConditionTips(String tips, String trade_condition, String order_side) {
        // Returns the up template for buy with UT and the down template for sell with DT. Any
        // other side or condition returns the tips argument unchanged.
        if (TextUtils.equals(order_side, BrokerTradeConfig.sideBuy)) {
            if (TextUtils.equals(trade_condition, "UT")) {
                tips = ResourceUtils.getString2(R.string.btrade_tiaojiandanUp);
            }
        } else if (TextUtils.equals(order_side, BrokerTradeConfig.sideSell)) {
            if (TextUtils.equals(trade_condition, "DT")) {
                tips = ResourceUtils.getString2(R.string.btrade_tiaojiandanDown);
            }
        }
        return tips;
    }

    @Override
    public List<OrderInfoResp> getAllConditionList() {
        // Returns the stored list itself, not a copy, so callers that change its orders change the
        // presenter's state.
        return mAllConditionList;
    }

    /**
     * Routes a row action by its key. An unknown key does nothing. The position argument is not
     * used for routing.
     */
    @Override
    public void handleConditionItemClick(View v, int position, String operaKey, OrderAdapterItem item) {
        //快速改单
        if (TextUtils.equals(operaKey, "subPrice") ||
                TextUtils.equals(operaKey, "addPrice")) {
            clickFastModifyOrderItem(v, operaKey, item);
            //点击查看行情
        } else if (TextUtils.equals(operaKey, "market")) {
            clickMarketItem(v, item);
            //点击撤单
        } else if (TextUtils.equals(operaKey, "cancelorder")) {
            clickCancelOrderItem(v, item);
            //点击改单
        } else if (TextUtils.equals(operaKey, "editorder")) {
            clickModifyOrderDetailItem(v, item);
            //再来一单
        } else if (TextUtils.equals(operaKey, "againorder")) {
            clickAgainOrderItem(v, item);
            //查看详情
        } else if (TextUtils.equals(operaKey, "detail")) {
            clickOrderDetailItem(v, item);
        }
    }

    /**
     * Current status filter, read by filterAdapterItemLists on each rebuild and changed only by
     * the popup selection.
     */
    public OrderType getOrderType() {
        return mOrderType;
    }

    @Override
    public void setMktType(String mkType) {
        // Only the stored value changes. The new market filter applies from the next
        // handleConditionOrderRespone.
        mMktType = TextUtils.isEmpty(mkType)? "mkt_all":mkType;
    }

    @Override
    public void showTriggerTypeDialog(String tag, View v, DataCallBack<String> orderCallback) {

        // Counts the full list by status and by side, applying the same search as the rows, then
        // shows a popup of filter choices with their counts. The counter names are passed
        // positionally, so their order in the getFilterConditionList call must match the indices
        // that method reads.
        int allCount = 0;
        int wait_cj = 0;
        int succ_cj = 0;
        int wait_px = 0;
        int wait_cd = 0;
        int wait_sb = 0;
        int buy_order = 0;
        int sell_order = 0;
        //统计各类型订单数量
        List<OrderInfoResp> allConditionList = getAllConditionList();
        if (allConditionList != null) {
            for (OrderInfoResp bean : allConditionList) {
                // The search skips orders that do not match. Unlike filterAdapterItemLists, it
                // uses bean.stock_name directly, with no fallback to the quote name.
                if (!TextUtils.isEmpty(searchKey) && !bean.stock_code.contains(searchKey)
                        && !ChineseLocaleUtils.toSimplified(bean.stock_name).contains(searchKey)
                        && !ChineseLocaleUtils.toTraditional(bean.stock_name).contains(searchKey)
                        && !StringBundleUtils.containsIgnoreCase(bean.stock_code, searchKey)) {
                    continue;
                }
                //统计买入与卖出订单
                if (TextUtils.equals(bean.order_side, BrokerTradeConfig.sideBuy)) {
                    buy_order++;
                } else if (TextUtils.equals(bean.order_side, BrokerTradeConfig.sideSell)) {   //卖出
                    sell_order++;
                }
                // Each order is counted under only the first status it matches, checked in this
                // order: YiCheDan, DaiChuFa, YiChuFa, YiGuoQi, YiJuJue. allCount still counts
                // orders that match none.
                if (mOrderStatusPresenter.isYiCheDan(bean)) {
                    wait_cd += 1;
                } else if (mOrderStatusPresenter.isDaiChuFa(bean)) {
                    wait_cj += 1;
                } else if (mOrderStatusPresenter.isYiChuFa(bean)) {
                    succ_cj += 1;
                } else if (mOrderStatusPresenter.isYiGuoQi(bean)) {
                    wait_px += 1;
                } else if (mOrderStatusPresenter.isYiJuJue(bean)) {
                    wait_sb += 1;
                }
                allCount += 1;
            }
        }
        // Argument order is all, wait_cj, succ_cj, wait_px, wait_cd, wait_sb, buy, sell.
        // getFilterConditionList reads them as num[0] to num[7].
        List<PopWindowsBean> conditionList = new ArrayList<>(getFilterConditionList(allCount, wait_cj, succ_cj, wait_px, wait_cd, wait_sb,buy_order,sell_order));
        for (int i = 0; i < conditionList.size(); i++) {
            PopWindowsBean item = conditionList.get(i);
            // The entry for the current filter is drawn in the highlight colour. Entries are
            // compared by identity, which works for enum values.
            if (item.value == mOrderType) {
                item.textColor = R.color.broker_blue_308_color;
            }
        }

        // The selection listener captures allConditionList as it was when the popup opened. A list
        // replaced before the user picks is not seen by this popup.
        final CommListPopup typePopup = new CommListPopup(v.getContext(),
                100,
                conditionList, new CommListPopup.OnPopItemSelectListener() {
            @Override
            public boolean onItemSelected(int position, PopWindowsBean value) {
                //更新当前选择的订单类型
                mOrderType = (OrderType) value.value;
                // With a callback, the new type's enum string is handed over and the rebuild is
                // left to the caller. The type is stored either way.
                if (orderCallback != null) {
                    orderCallback.onCallBack(mOrderType + "");
                    return true;
                }

                // Without a callback, the rows are rebuilt and filtered under the new type. An
                // empty result clears the list before the empty message is shown.
                List<OrderAdapterItem> datas = buildAdapterItemLists(allConditionList);
                List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
                if (adapterItems != null && adapterItems.size() != 0) {
                    mView.refreshOrders(adapterItems);
                } else {
                    mView.refreshOrders(new ArrayList<>());
                    mView.showEmptyMessage(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
                }
                return true;
            }
        });

        // The history page uses a centred drop-down with different offsets. Other pages use the
        // adaptive drop-down anchored below the view.
        if (TextUtils.equals(mFormPage, "HistroyConditionOrder")) {
            typePopup.showDropDown(v, DisplayMetricsUtils.dpToPx(30.0F), DisplayMetricsUtils.dpToPx(-10.0F), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            typePopup.showDropDownAdaptive(v, DisplayMetricsUtils.dpToPx(10.0F), DisplayMetricsUtils.dpToPx(-20.0F), Gravity.BOTTOM);
        }

    }

    /**
     * Builds the popup entries from positional counts, using the index layout set by
     * showTriggerTypeDialog. With any deal-tab flag on, only all, optionally buy and sell,
     * DaiChuFa, YiChuFa and YiCheDan appear, and expired and rejected are left out. Otherwise the
     * six status entries appear in a fixed order.
     */
    public List getFilterConditionList(int... num) {
        List list = new ArrayList();
        // Same four-flag test as getOrderTypeName, so the labels here match the filter button's
        // text.
        boolean orderMsg = OrderPageConfig.getInstance().showDealTabs || OrderPageConfig.getInstance().showDealTabsToday || OrderPageConfig.getInstance().showDealTabsHistory || OrderPageConfig.getInstance().showDealTabsCondition;
        if (orderMsg) {
            String tittle1 = ResourceUtils.getString2(R.string.btrade_quanbudingdan) + "(" + num[0] + ")";
            list.add(new PopWindowsBean("HistoryOrderType", tittle1, OrderType.QUANBU));
            // Buy and sell entries exist only on the history page in deal-tab mode. That path
            // reads num[6] and num[7], so the caller must pass all eight counts.
            if (TextUtils.equals(mFormPage, "HistroyConditionOrder")) {
                String tittle2 = ResourceUtils.getString2(R.string.btrade_mairudingdan) + "(" + num[6] + ")";
                list.add(new PopWindowsBean("HistoryOrderType", tittle2, OrderType.BuyOrder));
                String tittle3 = ResourceUtils.getString2(R.string.btrade_maichudingdan) + "(" + num[7] + ")";
                list.add(new PopWindowsBean("HistoryOrderType", tittle3, OrderType.SellOrder));
            }
            // In deal-tab mode, DaiChuFa and YiChuFa use the alternative labels, while YiCheDan
            // keeps its count num[4]. num[3] and num[5] are not shown.
            list.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_daichengjiao) + "(" + num[1] + ")", OrderType.DaiChuFa));
            list.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_yichengjiao) + "(" + num[2] + ")", OrderType.YiChuFa));
            list.add(new PopWindowsBean("HistoryOrderType", ResourceUtils.getString2(R.string.btrade_yichedan) + "(" + num[4] + ")", OrderType.YiCheDan));
            return list;
        } else {
            String quanBuText = ResourceUtils.getString2(R.string.btrade_quanbudingdan) + "(" + num[0] + ")";
            String daichufaText = ResourceUtils.getString2(R.string.btrade_daichufa) + "(" + num[1] + ")";
            String yichufaText = ResourceUtils.getString2(R.string.btrade_yichufa) + "(" + num[2] + ")";
            String yiguoqiText = ResourceUtils.getString2(R.string.btrade_yiguoqi) + "(" + num[3] + ")";
            String yichedanText = ResourceUtils.getString2(R.string.btrade_yichedan) + "(" + num[4] + ")";
            String yijujueText = ResourceUtils.getString2(R.string.btrade_yijujue) + "(" + num[5] + ")";
            // On the history page, the hideCount setting drops the numbers from all six labels.
            // The deal-tab branch has no such option.
            if (TextUtils.equals(mFormPage, "HistroyConditionOrder") && HistoryOrderSettings.getInstance().hideCount) {
                quanBuText = ResourceUtils.getString2(R.string.btrade_quanbudingdan);
                daichufaText = ResourceUtils.getString2(R.string.btrade_daichufa);
                yichufaText = ResourceUtils.getString2(R.string.btrade_yichufa);
                yiguoqiText = ResourceUtils.getString2(R.string.btrade_yiguoqi);
                yichedanText = ResourceUtils.getString2(R.string.btrade_yichedan);
                yijujueText = ResourceUtils.getString2(R.string.btrade_yijujue);
            }
            list.add(new PopWindowsBean("HistoryOrderType", quanBuText, OrderType.QUANBU));
            list.add(new PopWindowsBean("HistoryOrderType", daichufaText, OrderType.DaiChuFa));
            list.add(new PopWindowsBean("HistoryOrderType", yichufaText, OrderType.YiChuFa));
            list.add(new PopWindowsBean("HistoryOrderType", yiguoqiText, OrderType.YiGuoQi));
            list.add(new PopWindowsBean("HistoryOrderType", yichedanText, OrderType.YiCheDan));
            list.add(new PopWindowsBean("HistoryOrderType", yijujueText, OrderType.YiJuJue));

        }
        return list;
    }

    /**
     * Fills in name, currency and quote on each order, changing the order objects in place, and
     * returns a new list holding those same objects in input order. Every order is kept whether or
     * not a quote is found. A null or empty input gives a new empty list.
     */
    public List<OrderInfoResp> setStockNameInfos( List<OrderInfoResp> orderList, List<StockQuotationInfo> stockNameInfos) {
        List<OrderInfoResp> tempList = new ArrayList<>();
        // An empty result here leaves nothing to render, and buildAdapterItemLists then returns an
        // empty list.
        if (orderList == null || orderList.isEmpty()) {
            return tempList;
        }
        for (OrderInfoResp bean : orderList) {
            if (stockNameInfos != null) {
                for (int i = 0; i < stockNameInfos.size(); i++) {
                    StockQuotationInfo quote = stockNameInfos.get(i);
                    // The first quote whose stockCode_cms equals the order's stock_code wins, and
                    // the search stops. An order with no match keeps its earlier name and quote.
                    if (TextUtils.equals(bean.stock_code, quote.stockCode_cms)) {
                        bean.stock_name = quote.stockName;
                        // Currency is replaced only by a non-empty value, so a quote without
                        // currency keeps the order's ccy.
                        if (!TextUtils.isEmpty(quote.currency)) {
                            bean.ccy = quote.currency;
                        }
                        // 获取到报价信息，更新
                        StockQuotationInfo tmpQuoteInfo = quote.clone();
                        // Each order gets its own clone, so later changes to one order's quote do
                        // not reach the list or other orders.
                        bean.quotationInfo = tmpQuoteInfo;
                        break;
                    }
                }
                // With a reply list, every order is added whether or not it matched. The cache is
                // not consulted on this path.
                tempList.add(bean);
            } else {
                //行情缓存里面查找
                StockQuotationInfo quote = QuoteCacheMap.INSTANCE.getQuoteInfo(bean.market_code, bean.stock_code);
                // From the cache, only name and quote are updated, not currency. A cache miss
                // leaves the order as it is.
                if (quote != null) {
                    bean.stock_name = quote.stockName;
                    bean.quotationInfo = quote.clone();
                }
                tempList.add(bean);
            }
        }

        return tempList;
    }


    // 是否查询行情报价
    public boolean isUseJybQuote() {
        // Returns true here, so whether handleConditionOrderRespone queries quotes depends only on
        // skipQuoteQuery.
        return true;
    }

    /**
     * Asks for fresh quotes for the orders' supported markets: US options through ODS and all
     * others through RDS. One listener handles both replies, so each reply rebuilds the whole list
     * from orderList.
     */
    public void queryStockName_RDS(List<OrderInfoResp> orderList) {
        if (orderList == null || orderList.isEmpty()) {
            return;
        }
        List<String> rdsCodes = new ArrayList<>();
        List<String> odsCodes = new ArrayList<>();

        for (OrderInfoResp order : orderList) {
            String market_code = order.market_code;
            // Orders in unsupported markets get no quote request and keep whatever data they have.
            if (MarketCodeUtils.isSupportedMarket(market_code)) {
                // The request code is the market prefix followed by the stock code. Duplicates are
                // removed, so two orders for one stock ask for it once.
                String tmpCode = MarketCodeUtils.getMarketPrefixCode(market_code) + order.stock_code;
                //如果是美股期权 则走ODS的行情接口
                boolean usaOption = USAOptionUtils.INSTANCE.isUSAOption(market_code);
                if (usaOption) {
                    if (!odsCodes.contains(tmpCode)) {
                        odsCodes.add(tmpCode);
                    }
                } else {
                    if (!rdsCodes.contains(tmpCode)) {
                        rdsCodes.add(tmpCode);
                    }
                }
            }
        }

        // Since setStockNameInfos changes the orders in place, a second reply keeps the names and
        // quotes from the first one for orders it does not cover.
        QuoteListener listener = new QuoteListener() {
            @Override
            public void onResult(String tag, Object stockQuotationInfos) {
                handleQuoteResult(tag, (List) stockQuotationInfos);
            }

            public void handleQuoteResult(String tag, List stockQuotationInfos) {
                // The rebuild uses the orderList passed in, which in handleConditionOrderRespone
                // is the presenter's full list, and applies the stored searchKey and status
                // filter.
                List<OrderInfoResp> filterList = setStockNameInfos(orderList, stockQuotationInfos);
                List<OrderAdapterItem> datas = buildAdapterItemLists(filterList);
                List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
                if (adapterItems != null && !adapterItems.isEmpty()) {
                    mView.refreshOrders(adapterItems);
                } else {
                    mView.refreshOrders(new ArrayList<>());
                    mView.showEmptyMessage(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
                }
            }
        };
        // A query is sent only for a non-empty code list, so a list with no supported markets
        // sends nothing and leaves the rows as first drawn.
        if (!rdsCodes.isEmpty()) {
            JYBQuoteRepository.INSTANCE.queryRDS(mFormPage + "持仓列表", rdsCodes, listener);
        }
        if (!odsCodes.isEmpty()) {
            JYBQuoteRepository.INSTANCE.queryODS(mFormPage + "持仓列表", odsCodes, listener);
        }
    }

    /**
     * 条件单列表请求返回处理
     */
    @Override
    public void handleConditionOrderRespone(BaseRequestParams requestParams, List<OrderInfoResp> list, boolean skipQuoteQuery) {
        // Posts a refresh event with "-1" first. Then it filters by market, stores or appends the
        // page, draws the rows from cached quotes, and finally asks for fresh quotes, which redraw
        // the rows when they arrive.
        EventBus.getDefault().post(new OrderListRefreshEvent("-1"));
        List<OrderInfoResp> filterList = filterConditionOrder(list);
        // A load-more page is appended to the existing list, so a first page must already be
        // stored. Any other response replaces the list.
        if (isLoadMore(requestParams)) {
            mAllConditionList.addAll(filterList);
        } else {
            mAllConditionList = filterList;
        }
        List<OrderInfoResp> allConditionList = mAllConditionList;
        // The first draw uses setStockNameInfos with a null list, which takes names and quotes
        // from QuoteCacheMap. The rows appear before any network quote comes back.
        List<OrderAdapterItem> datas = buildAdapterItemLists(setStockNameInfos(allConditionList, null));
        List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
        if (adapterItems != null && adapterItems.size() != 0) {
            mView.refreshOrders(adapterItems);
        } else {
            mView.refreshOrders(new ArrayList<>());
            mView.showEmptyMessage(ResourceUtils.getString2(R.string.btrade_zanwu_dingdan));
        }
        // The quote query gets the same list object that was stored, so the reply updates the
        // stored orders.
        if (isUseJybQuote() && !skipQuoteQuery) {
            queryStockName_RDS(allConditionList);
        }
    }

    public boolean isLoadMore(BaseRequestParams requestParams) {
        // A non-empty str_begin marks a load-more request, and an empty or null one means a fresh
        // load. requestParams itself must not be null.
        if (!TextUtils.isEmpty(requestParams.str_begin)) {
            return true;
        }

        return false;
    }

    /**
     * 条件单状态推送更新
     */
    @Override
    public void updateOrderStatusPushNotify(TodayOrderNotify pushNotify, DataCallBack<String> orderCallback) {
        // Applies a status push to the first stored order with the same order_id, changing that
        // order in place, and redraws the rows. If the push is null, no list is stored or no order
        // matches, the callback gets a message asking for a fresh request.
        String message = "";
        if (pushNotify != null) {
            message = "委托订单号:" + pushNotify.order_id + ",status:" + pushNotify.order_status;
        }
        List<OrderInfoResp> allConditionList = getAllConditionList();
        boolean isExsit = false;
        if (pushNotify != null && allConditionList != null) {
            /*获取当前订单，更新显示*/
            for (int i = 0; i < allConditionList.size(); i++) {
                OrderInfoResp tempOrder = allConditionList.get(i);
                // Matching stops at the first order with the push's order_id. Null entries in the
                // list are skipped.
                if (tempOrder != null && TextUtils.equals(pushNotify.order_id, tempOrder.order_id)) {
                    /** 更新需要页面显示的值 */

                    tempOrder.order_status = pushNotify.order_status;
                    tempOrder.origin_status = pushNotify.origin_status;
                    tempOrder.trigger_status = pushNotify.trigger_status;
                    //成交价格
                    tempOrder.filled_price = pushNotify.filled_price;
                    //触发价格
                    tempOrder.option_price = pushNotify.option_price;
                    tempOrder.order_id = pushNotify.order_id;
                    tempOrder.stock_code = pushNotify.stock_code;
                    tempOrder.filled_qty = pushNotify.filled_qty;
                    tempOrder.queue_qty = pushNotify.queue_qty;
                    tempOrder.trade_type = pushNotify.trade_type;
                    tempOrder.origin_trade_type = pushNotify.origin_trade_type;
                    tempOrder.order_price = pushNotify.order_price;
                    tempOrder.order_qty = pushNotify.order_qty;
                    // update_time is replaced only by a non-empty value, so the date fallback in
                    // setTriggerConditionText keeps the old time when the push has none.
                    if (!TextUtils.isEmpty(pushNotify.update_time)) {
                        tempOrder.update_time = pushNotify.update_time;
                    }
                    tempOrder.order_time = pushNotify.order_time;
                    //买卖方向
                    tempOrder.order_side = pushNotify.order_side;
                    tempOrder.market_code = pushNotify.market_code;
                    tempOrder.consign_id = pushNotify.consign_id;
                    //备注
                    tempOrder.remark = pushNotify.remark;
                    //币种
                    tempOrder.ccy = pushNotify.ccy;

                    //条件单页
                    List<OrderAdapterItem> datas = buildAdapterItemLists(allConditionList);
                    // The whole list is rebuilt and filtered again, so a status change can move
                    // the order into or out of the current status filter.
                    List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
                    // i is the order's index in the full, unfiltered list, and is passed with the
                    // filtered rows.
                    mView.appendOrders(adapterItems, i);
                    message += ",存在列表,更新推送订单委托状态";
                    AppLogger.info(message);
                    isExsit = true;
                    break;
                }
            }
        }

        // Without a callback, a push for an unknown order is dropped silently.
        if (!isExsit && orderCallback != null) {
            String msg = message + ",没有找到存在的订单,重新请求接口";
            orderCallback.onCallBack(msg);
        }
    }


    /**
     * 成交推送更新
     */
    @Override
    public void updateOrderTradePushNotify(OrderTradedMsgInfo orderTradedMsgInfo, DataCallBack<String> orderCallback) {
        // Applies a fill push to the first stored order with the same orderID and redraws the
        // rows. Otherwise the callback gets the message so the caller can fetch again.
        List<OrderInfoResp> allConditionList = getAllConditionList();
        boolean isExsit = false;
        String message = "成交订单号:  ";
        // The order ID is added to the log message only when both the push and the list exist.
        // Otherwise the callback message keeps only the fixed prefix.
        if (orderTradedMsgInfo != null && allConditionList != null) {
            /*获取当前订单，更新显示*/
            message += orderTradedMsgInfo.orderID;
            for (int i = 0; i < allConditionList.size(); i++) {
                OrderInfoResp tempOrder = allConditionList.get(i);
                // A match sets order_status to delegationStateUnfilled and copies the fill
                // quantity, price, queue quantity, order quantity, fill time and side. Trigger
                // status and the other fields stay as they were.
                if (tempOrder != null && TextUtils.equals(orderTradedMsgInfo.orderID, tempOrder.order_id)) {

                    /** 更新需要页面显示的值 */
                    tempOrder.order_status = BrokerTradeConfig.delegationStateUnfilled;
                    //成交数量
                    tempOrder.filled_qty = orderTradedMsgInfo.filled_qty;
                    //成交价格
                    tempOrder.filled_price = orderTradedMsgInfo.filled_price;
                    //排队数量
                    tempOrder.queue_qty = orderTradedMsgInfo.queue_qty;
                    //委托数量
                    tempOrder.order_qty = orderTradedMsgInfo.order_qty;
                    tempOrder.filled_time = orderTradedMsgInfo.filled_time;
                    tempOrder.order_side = orderTradedMsgInfo.order_side;

                    //条件单页
                    List<OrderAdapterItem> datas = buildAdapterItemLists(allConditionList);
                    List<OrderAdapterItem> adapterItems = filterAdapterItemLists(searchKey, datas);
                    // As with status pushes, the filtered rows go to appendOrders together with
                    // the index from the unfiltered list.
                    mView.appendOrders(adapterItems, i);
                    isExsit = true;
                    message += ",存在列表,更新推送订单委托状态";
                    AppLogger.info(message);
                    break;
                }
            }
        }

        // The message already holds the order ID when the push existed, so the caller can log
        // which fill did not match.
        if (!isExsit && orderCallback != null) {
            message += ",没有找到存在的订单,请求接口";
            orderCallback.onCallBack(message);
        }
    }

}
