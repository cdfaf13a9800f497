/*
 * Checks order forms against local trading rules and then sends place, modify and cancel requests
 * for the current broker account. Each reply becomes toasts, dialogs, EventBus events and
 * TradeResultCallback calls. The convert methods run the checks. Blocking checks return their
 * first failure at once, while advisory checks all run, append their messages to one shared list
 * and are merged into a single dialog result. The submit methods show a loading view, first obtain
 * a session through SessionRequestHelper when the account is logged out or disconnected, and then
 * run the request through RxTaskUtils; the matching handle methods dismiss the loading view and
 * fan the reply out. Several public methods return their input or a passing result unchanged and
 * serve as override points.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.CancelAllOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradebase.mvp.BasePriceSpreadPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseOrderStatusPresenter;
import com.fennoto.module.tradebase.mvp.base.BaseUSOptionPresenter;
import com.fennoto.module.tradebase.route.iprovider.ISettingsModConfigProvider;
import com.fennoto.module.tradebase.utils.USAOptionUtils;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Validates place, modify and cancel requests, submits them after ensuring a session, and reports
 * outcomes via TradeResultCallback, toasts, dialogs and EventBus events.
 */
public class OrderSubmitPresenter extends TradeService {
    /**
     * Host screen used to show and dismiss the loading view and to show toasts; it may be null, so
     * most uses here are null-checked first.
     */
    public TradeContext tradeContext;
    /**
     * Settings provider resolved through the router from the shared config path; when it is
     * present and not locked, checkPriceSpread passes without walking any price band.
     */
    public ISettingsModConfigProvider settingsProvider;
    /**
     * Source of the tick sizes used by checkSpreadMultiple and by the price band walks in
     * checkPriceSpread.
     */
    public BasePriceSpreadPresenter priceSpreadPresenter;
    /**
     * Consulted by buildModifyParams to decide whether a conditional order is resent under its
     * origin_trade_type.
     */
    public BaseOrderStatusPresenter orderStatusPresenter;

    /**
     * Resolves all collaborators once per presenter; the router lookup can yield null, and
     * checkPriceSpread treats a null settingsProvider as "check enabled".
     */
    public OrderSubmitPresenter(TradeContext tradeContext) {
        this.tradeContext = tradeContext;
        this.settingsProvider = (ISettingsModConfigProvider) RouterUtils.getProvider(TradeSettingsConfig.getInstance().commConfigPath);
        this.priceSpreadPresenter = TradeBasePresenterFactory.createPriceSpreadPresenter();
        this.orderStatusPresenter = TradeBasePresenterFactory.getOrderStatusPresenter();
    }

    /**
     * Reports whether priceStr lies on the tick grid of the spread tier returned for the market
     * and quote. Buy orders ask for the "Sub" spread and every other side for the "Add" spread, so
     * the same price can be judged against a different tick depending on side.
     */
    public boolean checkSpreadMultiple(String orderSide, String priceStr, String marketCode, StockQuotationInfo quotationInfo) {
        double price = NumberUtils.toDouble(priceStr);
        boolean isBuy = TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy);
        double spread = isBuy
                ? priceSpreadPresenter.getSpreadForMarket("Sub", priceStr, marketCode, quotationInfo)
                : priceSpreadPresenter.getSpreadForMarket("Add", priceStr, marketCode, quotationInfo);
        // A zero spread counts as off-grid, so a quote with no tick fails. Scaling by 10000 turns
        // the remainder into whole ten-thousandths: price 1.25 with spread 0.05 gives 12500 % 500
        // = 0 and passes, while 1.27 gives 12700 % 500 = 200 and fails.
        return spread != 0
                && (DecimalMath.multiplyDoubles(price, 10000) % (spread * 10000)) == 0;
    }

    /**
     * Number of ticks walked down from buy_1 in checkPriceSpread: 24 for a buy order and 10 for
     * any other side. The walk itself adds one more step, so a buy order gets 25 ticks below
     * buy_1.
     */
    public int getBuyLevelCount(String orderSide) {
        return TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy) ? 24 : 10;
    }

    /**
     * Number of ticks walked up from sell_1 in checkPriceSpread: 24 for a sell order and 10
     * otherwise, plus the one extra step the loop adds, so a buy order gets 11 ticks above sell_1.
     */
    public int getSellLevelCount(String orderSide) {
        return TextUtils.equals(orderSide, BrokerTradeConfig.sideSell) ? 24 : 10;
    }

    /**
     * Picks the band-violation message by side; any side other than sideBuy, including null, gets
     * the sale text.
     */
    public String getOrderTips(String sideMarket) {
        if (TextUtils.equals(sideMarket, BrokerTradeConfig.sideBuy)) {
            return ResourceUtils.getString2(R.string.btrade_order_buy_tips);
        } else {
            return ResourceUtils.getString2(R.string.btrade_order_sale_tips);
        }
    }

    /**
     * Conditional trade types get their own max-buy text, so the warning matches the order form
     * the user is on.
     */
    public String getBuyMaxWarning(String tradeType) {
        if (TradeTypeUtils.isConditionType(tradeType)) {
            return ResourceUtils.getString2(R.string.btrade_order_error_warning_buy2);
        } else {
            return ResourceUtils.getString2(R.string.btrade_order_error_warning_buy);
        }
    }

    /**
     * Non-conditional types always get the default sell warning. Conditional types scan the
     * session holdings to choose between the text for a held stock and the text for a stock with
     * no position.
     */
    public String getSellMaxWarning(String stockCode, String tradeTypeEn) {
        if (!TradeTypeUtils.isConditionType(tradeTypeEn)) {
            return getDefaultSellWarning();
        }

        // The holdings come from the current user session; when TradeHoldStockInfo.isNotNull
        // rejects the snapshot, no rows are scanned and isNoHolding stays true.
        TradeHoldStockInfo server = TradeUserSession.getCurrent().getHoldStockInfo();
        boolean isNoHolding = true;
        if (TradeHoldStockInfo.isNotNull(server)) {
            for (TradeHoldStockInfo.Records.RowItem rowItem : server.records.row) {
                // stockCode must be non-null because equalsIgnoreCase is called on it. Codes match
                // case-insensitively, and any one matching row with a nonzero quantity marks the
                // stock as held, even if another row for it is zero.
                if (stockCode.equalsIgnoreCase(rowItem.stock_code)) {
                    if (NumberUtils.toDouble(rowItem.qty) != 0) {
                        isNoHolding = false;
                    }
                }
            }
        }
        if (isNoHolding) {
            return ResourceUtils.getString2(R.string.btrade_order_error_warning_sell3);
        } else {
            return ResourceUtils.getString2(R.string.btrade_order_error_warning_sell2);
        }
    }

    public String getDefaultSellWarning() {
        return ResourceUtils.getString2(R.string.btrade_order_error_warning_sell);
    }

    /**
     * Turns a cancel reply into UI feedback and a callback. A success notifies the callback,
     * toasts, posts CancelOrderOkEvent for the current account key and marks the order cancelled
     * in the session cache. Every failure ends in onError with a code and message chosen by the
     * branch below.
     */
    public void handleCancelResult(Context context, CancelOrderData cancelData, TradeOrderResult result, TradeResultCallback resultCallback) {
        if (tradeContext != null)
            tradeContext.dismissLoadingDialog();
        // ResponseHandler.handleRespone decides success; the success path returns before any
        // failure text is built.
        if (ResponseHandler.handleRespone(result)) {
            if (resultCallback != null) {
                resultCallback.onSuccess(result);
            }
            JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_zhishiyisongchu));
            EventBus.getDefault().post(new CancelOrderOkEvent("CancelOrderResponse", BrokerAccountSession.getCurrentKey()));

            // Mutates the caller's cancelData.orderInfo in place and stores it in the session
            // under its order_id, so later reads of that cache see the order as cancelled.
            OrderInfoResp cancelOrder = cancelData.orderInfo;
            cancelOrder.order_status = BrokerTradeConfig.delegationStateCancelled;
            TradeUserSession.getCurrent().putOrderInfo(cancelOrder.order_id, cancelOrder);
            return;
        }
        // Failure defaults. They reach the callback unchanged when result is null or carries
        // local_error_9.
        String errorMsg = ResourceUtils.getString2(R.string.btrade_chedanshibai);
        String errorCode = "-1";
        if (result == null) {
            JToast.toastCenter(errorMsg);
        } else if (TextUtils.equals(result.result, "local_error_9")) {
            // local_error_9 gets a blocking dialog with a single acknowledge button instead of a
            // toast; the stock code prefixes the message when known, e.g. "00700 " followed by the
            // failure text.
            String title = ResourceUtils.getString2(R.string.btrade_dingdan_tijiao_chaoshi1);
            String message = ResourceUtils.getString2(R.string.btrade_chedanshibai);
            if (!TextUtils.isEmpty(cancelData.orderInfo.stock_code)) {
                message = cancelData.orderInfo.stock_code + " " + ResourceUtils.getString2(R.string.btrade_chedanshibai);
            }
            errorCode = "-1";
            CommonDialog dialog = new CommonDialog(context, title, message);
            dialog.setButtonTexts("", ResourceUtils.getString2(R.string.btrade_wozhidaole));
            dialog.show();
        } else {
            // The toast prefers the server errMsg and otherwise appends the result code to the
            // default text. The callback then receives the raw result code and result.errMsg,
            // which can be null.
            errorMsg = result.errMsg != null ? result.errMsg : (errorMsg + result.result);
            JToast.toastCenter(errorMsg);
            errorCode = result.result;
            errorMsg = result.errMsg;
        }
        if (resultCallback != null) {
            resultCallback.onError(errorCode, errorMsg);
        }
    }

    /**
     * Handles a modify reply. On success it toasts through tradeContext, posts EditOrderOkEvent,
     * calls onSuccess and may post a KeyValuePair for the history link. Any other reply goes to
     * handleModifyFailure.
     */
    public void handleModifyResult(Context context, ModifyOrderData modifyData, TradeOrderResult result, TradeResultCallback resultCallback) {
        if (tradeContext != null) {
            tradeContext.dismissLoadingDialog();
        }
        if (ResponseHandler.handleRespone(result)) {
            if (tradeContext != null) {
                tradeContext.showToastString(ResourceUtils.getString2(R.string.btrade_zhishiyisongchu));
            }
            EventBus.getDefault().post(new EditOrderOkEvent("ModifyOrderResponse", BrokerAccountSession.getCurrentKey()));
            if (resultCallback != null) {
                resultCallback.onSuccess(result);
            }
            // The history link is posted only when the config enables it and the modify did not
            // come from "editOrderPage". The pair carries the source page name and the order id.
            if (TradeOrderConfig.getDefaultInstance().enableHistoryLink) {
                if (!TextUtils.equals("editOrderPage", modifyData.pageName))
                    EventBus.getDefault().post(new KeyValuePair(
                            modifyData.pageName, modifyData.orderInfo.order_id));
            }
            return;
        }
        handleModifyFailure(context, modifyData, result, resultCallback);
    }

    /**
     * Gates the bid/ask band check in checkPriceSpread. It ignores data and returns the HK trade
     * switch, so an override can decide per order.
     */
    public boolean isMarketCheckEnabled(Object data) {
        return MarketUtils3.isHkTradeEnabled();
    }

    /**
     * Reports a modify failure. A dialog is shown for local_error_9 and a toast for everything
     * else, and onError is called in both cases.
     */
    public void handleModifyFailure(Context context, ModifyOrderData modifyData, TradeOrderResult result, TradeResultCallback resultCallback) {
        String errCode = "local_error_11";
        String errMsg = ResourceUtils.getString2(R.string.btrade_gaidanshibai);
        // Server code and message replace the defaults together, and only when errMsg is
        // non-empty. A failed reply without a message is reported as local_error_11 with the
        // generic modify-failure text.
        if (result != null && !TextUtils.isEmpty(result.errMsg)) {
            errCode = result.result;
            errMsg = result.errMsg;
        }
        if (result != null && TextUtils.equals(result.result, "local_error_9")) {
            String title = ResourceUtils.getString2(R.string.btrade_dingdan_tijiao_chaoshi2);
            String message = ResourceUtils.getString2(R.string.btrade_gaidanshibai);
            if (!TextUtils.isEmpty(modifyData.requestParams.stock_code)) {
                message = modifyData.requestParams.stock_code + " " + ResourceUtils.getString2(R.string.btrade_gaidanshibai);
            }
            CommonDialog dialog = new CommonDialog(context, title, message);
            dialog.setButtonTexts("", ResourceUtils.getString2(R.string.btrade_wozhidaole));
            dialog.show();
        } else {
            if (tradeContext != null)
                tradeContext.showToastString(errMsg);
        }
        // Unlike the place path, the callback is notified on every failure branch here, including
        // the dialog one.
        if (resultCallback != null) {
            resultCallback.onError(errCode, errMsg);
        }
    }

    /**
     * Handles a place reply. It does not dismiss the loading view itself, because doPlaceOrder
     * does that just before calling here.
     */
    public void handlePlaceResult(Context context, PlaceOrderData placeData, TradeOrderResult result, TradeResultCallback resultCallback) {
        // A successful reply may still carry errMsg; it is appended to the success toast rather
        // than treated as a failure.
        if (ResponseHandler.handleRespone(result)) {
            if (TextUtils.isEmpty(result.errMsg)) {
                JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_zhishiyisongchu));
            } else {
                JToast.toastCenter(ResourceUtils.getString2(R.string.btrade_zhishiyisongchu) + result.errMsg);
            }
            // PlaceOrderOkEvent carries the whole placeData and the current account key, so
            // subscribers can refresh the right account.
            EventBus.getDefault().post(
                    new PlaceOrderOkEvent("PlaceOrderResponse", placeData, BrokerAccountSession.getCurrentKey()));
            if (resultCallback != null) {
                resultCallback.onSuccess(result);
            }
            return;
        }
        handlePlaceFailure(context, placeData, result, resultCallback);
    }

    /**
     * Dispatches place failures by result code. The three TSCI codes and local_error_9 each return
     * after their own feedback without calling resultCallback; only the generic branch at the end
     * calls onError.
     */
    public void handlePlaceFailure(Context context, PlaceOrderData placeData, TradeOrderResult result, TradeResultCallback resultCallback) {
        if (result != null && TextUtils.equals(result.result, "TSCI_010_00015")) {
            showTimeoutError(context, placeData, result);
            return;
        }
        if (result != null && TextUtils.equals(result.result, "TSCI_010_00016")) {
            showPlaceError(context, placeData, result);
            return;
        }
        if (result != null && TextUtils.equals(result.result, "TSCI_010_00017")) {
            handleUSOptionError(context, placeData, result);
            return;
        }
        // A local_error_9 result gets a blocking dialog with a single acknowledge button, prefixed
        // with the stock code when one is set.
        if (result != null && TextUtils.equals(result.result, "local_error_9")) {
            String title = ResourceUtils.getString2(R.string.btrade_dingdan_tijiao_chaoshi3);
            String message = ResourceUtils.getString2(R.string.btrade_xiadanshibai);
            if (!TextUtils.isEmpty(placeData.requestParams.stock_code)) {
                message = placeData.requestParams.stock_code + " " + ResourceUtils.getString2(R.string.btrade_xiadanshibai);
            }
            CommonDialog dialog = new CommonDialog(context, title, message);
            dialog.setButtonTexts("", ResourceUtils.getString2(R.string.btrade_wozhidaole));
            dialog.show();
            return;
        }

        // The generic branch takes the server code and message together only when errMsg is
        // non-empty; otherwise it uses local_error_11 and the generic place-failure text.
        String errCode = "local_error_11";
        String errMsg = ResourceUtils.getString2(R.string.btrade_xiadanshibai);
        if (result != null && !TextUtils.isEmpty(result.errMsg)) {
            errCode = result.result;
            errMsg = result.errMsg;
        }
        JToast.toastCenter(errMsg);
        if (resultCallback != null) {
            resultCallback.onError(errCode, errMsg);
        }
    }

    /**
     * Resets the presenters held by TradeBasePresenterFactory before toasting. result is non-null
     * here because handlePlaceFailure only calls this after matching its code.
     */
    public void showTimeoutError(Context context, PlaceOrderData placeData, TradeOrderResult result) {
        TradeBasePresenterFactory.resetPresenters();
        JToast.toastCenter(result.errMsg);
    }

    /**
     * Falls back to the generic place-failure text when there is no result or no errMsg, then
     * toasts through tradeContext.
     */
    public void showPlaceError(Context context, PlaceOrderData placeData, TradeOrderResult result) {
        String errMsg;
        String message = ResourceUtils.getString2(R.string.btrade_xiadanshibai);
        if (result == null || TextUtils.isEmpty(result.errMsg)) {
            errMsg = message;
        } else {
            errMsg = result.errMsg;
        }
        tradeContext.showToastString(errMsg);
    }

    /**
     * Hands the message to the US option presenter when the factory provides one; otherwise it
     * shows a plain toast with the same text.
     */
    public void handleUSOptionError(Context context, PlaceOrderData placeData, TradeOrderResult result) {
        BaseUSOptionPresenter usOptionPresenter = TradeBasePresenterFactory.createUsOptionPresenter();
        if (usOptionPresenter != null) {
            usOptionPresenter.handleTSCI_010_00017(context, result.errMsg);
        } else {
            JToast.toastCenter(result.errMsg);
        }
    }

    /**
     * True only for a buy whose quantity exceeds a known limit. A null maxBuy or "--" means the
     * limit is unknown and never blocks. Example: maxBuy "500" and quantity "600" gives 600 > 500,
     * so it is exceeded; quantity "500" is not.
     */
    public boolean isMaxBuyExceeded(String maxBuy, String orderSide, String orderQty, String stockCode) {
        return maxBuy != null
                && !TextUtils.equals(maxBuy, "--")
                && TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)
                && NumberUtils.toDouble(orderQty) > NumberUtils.toDouble(maxBuy);
    }

    /**
     * Mirror of isMaxBuyExceeded for sells. A null or "--" maxSell never blocks, and a quantity
     * equal to the limit passes.
     */
    public boolean isMaxSellExceeded(String maxSell, String orderSide, String orderQty, String stockCode) {
        return maxSell != null
                && !TextUtils.equals(maxSell, "--")
                && TextUtils.equals(orderSide, BrokerTradeConfig.sideSell)
                && NumberUtils.toDouble(orderQty) > NumberUtils.toDouble(maxSell);
    }

    /**
     * Shows the loading view, then either modifies straight away or first establishes a session.
     * modifyData.requestParams must already be built, which submitModifyOrder does before calling
     * here.
     */
    public void submitModify(Context context, ModifyOrderData modifyData, TradeResultCallback callback) {
        if (tradeContext != null) {
            tradeContext.showFullLoading();
        }
        String accountId = BrokerAccountSession.getCurrentKey();
        // A session is requested when the account is either logged out or its connection is down;
        // both must hold to skip straight to the request.
        if (!TradeUserSession.getByBroker(accountId).isLoggedIn() || !TradeServiceRouter.getInstance().isConnect(accountId)) {
            // Labels the session request "modifyOrder". onSuccess casts its payload to String and
            // resumes through onSessionReady. onError dismisses the loading view and shows the
            // error_code_11 toast without calling the caller's callback.
            new SessionRequestHelper().request("modifyOrder", accountId, new TradeResultCallback() {
                public void onSessionReady(String sessionResult) {
                    doModifyOrder(context, accountId, modifyData, callback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (tradeContext != null) {
                        tradeContext.dismissLoadingDialog();
                    }
                    JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_error_code_11), 2);
                }

                @Override
                public void onSuccess(Object o) {
                    onSessionReady((String) o);
                }
            });
        } else {
            doModifyOrder(context, accountId, modifyData, callback);
        }
    }

    /**
     * Runs the modify through RxTaskUtils.subscribeLatest. process sends modifyData.requestParams
     * for accountId through TradeServiceRouter, and onResult hands the reply to
     * handleModifyResult, which dismisses the loading view.
     */
    public final void doModifyOrder(Context context, String accountId, ModifyOrderData modifyData, TradeResultCallback callback) {
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public TradeOrderResult process(Object o) {
                if (MarketStatus.isPushEnabled()) {
                    TradeOrderResult result = new TradeOrderResult();
                    result.result = "-1";
                    result.errMsg = "test,改单失败";
                    SystemClock.sleep(3000);
                    return result;
                } else {
                    return TradeServiceRouter.getInstance().modifyOrder(accountId, modifyData.requestParams);
                }
            }

            @Override
            public void onResult(Object result) {
                handleResult((TradeOrderResult) result);
            }

            public void handleResult(TradeOrderResult result) {
                handleModifyResult(context, modifyData, result, callback);
            }
        });
    }

    /**
     * Same session-first flow as submitModify, labelled "OrderCancel". A session failure again
     * only dismisses the loading view and toasts, leaving callback untouched.
     */
    public void submitCancel(Context context, CancelOrderData cancelData, TradeResultCallback callback) {
        if (tradeContext != null) {
            tradeContext.showFullLoading();
        }
        String accountId = BrokerAccountSession.getCurrentKey();
        if (!TradeUserSession.getByBroker(accountId).isLoggedIn() || !TradeServiceRouter.getInstance().isConnect(accountId)) {
            new SessionRequestHelper().request("OrderCancel", accountId, new TradeResultCallback() {
                public void onSessionReady(String sessionResult) {
                    doCancelOrder(context, cancelData, callback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (tradeContext != null) {
                        tradeContext.dismissLoadingDialog();
                    }
                    JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_error_code_11), 2);
                }

                @Override
                public void onSuccess(Object o) {
                    onSessionReady((String) o);
                }
            });
        } else {
            doCancelOrder(context, cancelData, callback);
        }
    }

    /**
     * Runs the cancel through RxTaskUtils and routes the reply to handleCancelResult.
     * cancelData.cancelAllParams must be non-null, because its conditional_order field picks the
     * request type.
     */
    public final void doCancelOrder(Context context, CancelOrderData cancelData, TradeResultCallback callback) {
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public TradeOrderResult process(Object o) {
                if (MarketStatus.isMarketEnabled()) {
                    TradeOrderResult result = new TradeOrderResult();
                    result.result = "-1";
                    result.errMsg = "test,撤单失败";
                    SystemClock.sleep(3000);
                    return result;
                } else {
                    // An empty conditional_order sends a single-order cancel built from orderInfo.
                    // Otherwise cancelAllParams is sent as-is through cancelAllOrder.
                    if (TextUtils.isEmpty(cancelData.cancelAllParams.conditional_order)) {
                        CancelOrderRequestParams cancelParams = buildCancelParams(cancelData);
                        // buildCancelParams also stores the new params back into
                        // cancelData.cancelParams, which must already exist for its extra to be
                        // copied.
                        return TradeServiceRouter.getInstance().cancelOrder("", cancelParams);
                    } else {
                        CancelAllOrderRequestParams cancelParams = cancelData.cancelAllParams;
                        return TradeServiceRouter.getInstance().cancelAllOrder("", cancelParams);
                    }
                }
            }

            @Override
            public void onResult(Object result) {
                handleResult((TradeOrderResult) result);
            }

            public void handleResult(TradeOrderResult result) {
                handleCancelResult(context, cancelData, result, callback);
            }
        });
    }

    /**
     * Same session-first flow for placing, labelled "execPlaceOrder". Validation through
     * convertOrder is separate and is not run here.
     */
    @Override
    public void submitOrder(Context context, PlaceOrderData placeData, TradeResultCallback callback) {
        if (tradeContext != null) {
            tradeContext.showFullLoading();
        }
        String accountId = BrokerAccountSession.getCurrentKey();
        if (!TradeUserSession.getByBroker(accountId).isLoggedIn() || !TradeServiceRouter.getInstance().isConnect(accountId)) {
            new SessionRequestHelper().request("execPlaceOrder", accountId, new TradeResultCallback() {
                public void onSessionReady(String sessionResult) {
                    doPlaceOrder(context, placeData, callback);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    if (tradeContext != null) {
                        tradeContext.dismissLoadingDialog();
                    }
                    JToast.toastCenter(context, ResourceUtils.getString2(R.string.btrade_error_code_11), 2);
                }

                @Override
                public void onSuccess(Object o) {
                    onSessionReady((String) o);
                }
            });
        } else {
            doPlaceOrder(context, placeData, callback);
        }
    }

    /**
     * Runs the place request through RxTaskUtils. Unlike the modify and cancel paths, the loading
     * view is dismissed in handleResult before handlePlaceResult runs.
     */
    public final void doPlaceOrder(Context context, PlaceOrderData placeData, TradeResultCallback callback) {
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public TradeOrderResult process(Object o) {
                // The preparePlaceParams hook is applied inside process, so an override runs at
                // send time and can replace the params object that is sent.
                PlaceOrderRequestParams params = preparePlaceParams(placeData.requestParams);
                if (MarketStatus.isH5Enabled()) {
                    TradeOrderResult result = new TradeOrderResult();
                    result.result = "-1";
                    result.errMsg = "test,下单失败";
                    SystemClock.sleep(3000);
                    return result;
                } else {
                    return TradeServiceRouter.getInstance().placeOrder("", params);
                }
            }

            @Override
            public void onResult(Object result) {
                handleResult((TradeOrderResult) result);
            }

            public void handleResult(TradeOrderResult result) {
                if (tradeContext != null)
                    tradeContext.dismissLoadingDialog();
                handlePlaceResult(context, placeData, result, callback);
            }
        });
    }

    /**
     * Override point for adjusting params just before sending; returns its input unchanged here.
     */
    public PlaceOrderRequestParams preparePlaceParams(PlaceOrderRequestParams placeParams) {
        return placeParams;
    }

    /**
     * Override point called by checkMaxQuantity when the max-sell check fails; it does nothing
     * here.
     */
    public void onValidationResult(BaseResult convertResult) {
    }

    /**
     * Decides how a cancel is confirmed and wraps callBack so the caller hears back through the
     * plain CallBack interface. accountId is not used in this method.
     */
    public void showCancelConfirm(Context context, String accountId,
                                  boolean enableDebug,
                                  CancelOrderData cancelData,
                                  CallBack callBack) {
        AppLogger.debug("撤单确认对话框 是否显示= " + enableDebug);
        // Adapter from TradeResultCallback to CallBack. A success forwards the reply's order_id
        // and shows the sent toast, and errors are forwarded unchanged.
        TradeResultCallback resultCallback = new TradeResultCallback() {
            public void onSuccess(TradeOrderResult result) {
                if (callBack != null) {
                    callBack.onSuccess(result.order_id);
                }
                JToast.toastCenter(ResourceUtils.getString2(com.fennoto.module.dataservice.R.string.btrade_zhishiyisongchu));
            }

            // handleCancelResult calls onSuccess with a TradeResultCallback-typed reference, which
            // reaches this Object overload; it casts and delegates to the typed overload above.
            @Override
            public void onSuccess(Object o) {
                onSuccess((TradeOrderResult) o);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorMsg);
                }
            }
        };
        // The conditional-order dialog is shown only when enableDebug is set, the config marks an
        // overseas market and conditional_order is non-empty. Any other enableDebug case gets the
        // plain cancel dialog.
        if (enableDebug && TradeOrderConfig.getDefaultInstance().isOverseaMarket
                && !TextUtils.isEmpty(cancelData.cancelAllParams.conditional_order)) {
            ConditionalOrderDialog dialog = new ConditionalOrderDialog(
                    context, cancelData, new ConditionalOrderDialog.ConditionalOrderCallback() {
                @Override
                public void comfirm() {
                    submitCancel(context, cancelData, resultCallback);
                }

                @Override
                public void cancel() {
                    // Dismissing either dialog reports "-1" and "cancel" to callBack, so the
                    // caller can tell a user abort from a server error.
                    if (callBack != null) {
                        callBack.onError("-1", "cancel");
                    }
                }
            });
            dialog.show();
            return;
        }
        if (enableDebug) {
            CancelOrderDialog dialog = new CancelOrderDialog(
                    context, "", new CancelOrderDialog.CancelOrderCallback() {
                @Override
                public void comfirm() {
                    submitCancel(context, cancelData, resultCallback);
                }

                @Override
                public void cancel() {
                    if (callBack != null) {
                        callBack.onError("-1", "cancel");
                    }
                }
            });
            dialog.show();
            return;
        }
        // With enableDebug off, no dialog is shown and the cancel is sent at once.
        submitCancel(context, cancelData, resultCallback);
    }

    /**
     * Validates a place form and returns a BaseResult. Blocking checks run first and return their
     * own result on the first failure. Advisory checks then all run and are merged into one dialog
     * result. Each failure is logged through logTradeError with a prefix describing the order.
     */
    @Override
    public BaseResult convertOrder(PlaceOrderData placeData) {
        PlaceOrderRequestParams placeParams = placeData.requestParams;
        // The return value of normalizePlaceParams is ignored, so an override must change
        // placeParams in place to affect the checks that follow.
        normalizePlaceParams(placeParams);
        BaseResult result = new BaseResult();
        result.result = true;
        String stockCode = placeParams.stock_code;
        String marketCode = placeParams.market_code;
        String tradeTypeEn = placeParams.trade_type;
        String orderQty = placeParams.order_qty;
        String price = placeParams.order_price;
        String optionPrice = placeParams.extra.option_price;
        String maxBuy = placeData.maxBuy;
        String maxSell = placeData.maxSell;
        // placeData.quotationInfo and requestParams.extra must be non-null, since both are read
        // before any check runs.
        int lotSize = placeData.quotationInfo.lotSize;

        String logPrefix = "stockCode:" + stockCode + "-" + marketCode
                + ",trade_type:" + tradeTypeEn + ",order_qty:" + orderQty + ",order_price:" + price
                + ",option_price:" + optionPrice + ",maxBuy:" + maxBuy + ",maxSell:" + maxSell
                + ",lotSize:" + lotSize;
        // validatePlaceOrderParams also rewrites trade_condition, order_validity and, for two
        // trade types, clears order_price. The later checks therefore see the rewritten params.
        BaseResult paramsResult = validatePlaceOrderParams(placeData);
        if (!paramsResult.result) {
            logTradeError("addConditionOrderParams", logPrefix + paramsResult.errMsg);
            return paramsResult;
        }
        BaseResult stockCodeResult = checkStockCode(placeData.requestParams.stock_code);
        if (!stockCodeResult.result) {
            logTradeError("checkInputStockCode", logPrefix + stockCodeResult.errMsg);
            return stockCodeResult;
        }
        BaseResult priceResult = checkPrice(placeData);
        if (!priceResult.result) {
            logTradeError("checkInputPrice", logPrefix + priceResult.errMsg);
            return priceResult;
        }
        BaseResult quantityResult = checkQuantity(placeData);
        if (!quantityResult.result) {
            logTradeError("checkInputNum", logPrefix + quantityResult.errMsg);
            return quantityResult;
        }
        // The four advisory checks all run even after one fails, so each can add its message to
        // list. Every message is collected in the order the checks run.
        List<String> list = new ArrayList<>();
        BaseResult checkOptionPrice = checkOptionPriceTrigger(placeData, list);
        BaseResult checkPriceDiff = checkSpreadTier(placeData, list);
        BaseResult checkQtyPriceResult = checkPriceSpread(placeData, list);
        BaseResult checkMaxBuySellResult = checkMaxQuantity(placeData, list);
        // The merged result takes both confirm-button flags from the max-quantity check alone,
        // whatever the other checks returned.
        if (!checkPriceDiff.result || !checkOptionPrice.result
                || !checkQtyPriceResult.result || !checkMaxBuySellResult.result) {
            result.result = false;
            result.isShowDialog = true;
            result.onlyShowPlaceOrderConfirmBtn = checkMaxBuySellResult.onlyShowPlaceOrderConfirmBtn;
            result.onlyShowEditOrderConfirmBtn = checkMaxBuySellResult.onlyShowEditOrderConfirmBtn;
            // Each message is followed by a newline: messages "A" and "B" become "A\nB\n". The raw
            // list is also kept in errMsgList.
            StringBuffer errBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                errBuffer.append(list.get(i));
                errBuffer.append("\n");
            }
            result.errMsg = errBuffer.toString();
            result.errMsgList = list;
            // isShowSpearcWarn reflects only the bid/ask band check from checkPriceSpread and is
            // explicitly cleared when that check passed.
            if (!checkQtyPriceResult.result) {
                result.isShowSpearcWarn = true;
            } else {
                result.isShowSpearcWarn = false;
            }
        }

        // result is still true unless the advisory merge failed, so only merged failures are
        // logged here; blocking failures were logged before returning.
        if (!result.result) {
            logTradeError("CheckPlaceOrder", logPrefix + result.errMsg);
        }
        return result;
    }

    /**
     * Sends one trade log record per validation failure, with a fixed "-1" error result and the
     * current session user name as tradeID.
     */
    public void logTradeError(String apiName, String errMsg) {
        TradeLogInfo trackLogInfo = new TradeLogInfo();
        trackLogInfo.apiName = apiName;
        trackLogInfo.errorResult = "-1";
        trackLogInfo.errorMsg = errMsg;
        trackLogInfo.tradeID = TradeUserSession.getCurrent().getUserName();
        AppLogger.logTradeInfo(trackLogInfo);
    }

    /**
     * Chooses between showing the cancel confirmation directly and running trade verification
     * first. The settings provider is looked up with configKey rather than the default config used
     * by the constructor.
     */
    @Override
    public void requestQuote(Context context, String accountId, String configKey,
                             CancelOrderData cancelData,
                             CallBack callBack) {
        ISettingsModConfigProvider settingsModConfigProvider
                = (ISettingsModConfigProvider) RouterUtils.getProvider(
                TradeSettingsConfig.getInstance(configKey).commConfigPath);
        FingerprintTradeVerifier fingerprintPresenter =
                TradeBasePresenterFactory.createVerifier(
                        tradeContext);
        // When the provider is null, the short circuit skips isTradePasswordValid and goes
        // straight to confirmation. This also guarantees the provider is non-null in the
        // verification branch.
        if (settingsModConfigProvider == null ||
                !fingerprintPresenter.isTradePasswordValid("CancelOrder")) {
            // enableDebug defaults to true, so with no provider the cancel dialog is shown. A
            // conditional order takes isDebugMode and any other order takes isFingerprintEnabled.
            boolean enableDebug = true;
            if (settingsModConfigProvider != null) {
                if (!TextUtils.isEmpty(cancelData.cancelAllParams.conditional_order)) {
                    enableDebug = settingsModConfigProvider.isDebugMode();
                } else {
                    enableDebug = settingsModConfigProvider.isFingerprintEnabled();
                }
            }
            showCancelConfirm(
                    context, accountId, enableDebug, cancelData, callBack);
        } else {
            // After successful verification, OrderChangedEvent is posted and the confirmation
            // shows or skips its dialog according to isFingerprintEnabled, for conditional orders
            // too. A verification error is toasted and forwarded to callBack.
            fingerprintPresenter.startTradeVerify(context,
                    new CallBack() {
                        public void onVerified(String verifyResult) {
                            EventBus.getDefault().post(new OrderChangedEvent());
                            boolean enable = settingsModConfigProvider.isFingerprintEnabled();
                            showCancelConfirm(
                                    context, accountId, enable, cancelData, callBack);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            JToast.toastCenter("" + errorMessage);
                            if (callBack != null) {
                                callBack.onError(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            onVerified((String) o);
                        }
                    });
        }
    }

    /**
     * Validates a modify request and returns a BaseResult. Despite its name, it runs the modify
     * checks rather than cancel checks. Checks run only for "editOrderPage"; every other page gets
     * a passing result after the params are rebuilt.
     */
    @Override
    public BaseResult convertCancel(ModifyOrderData modifyData) {
        // The return value is ignored and modifyData.requestParams is read right after, so
        // requestParams must already be non-null for the rebuilt fields to be seen here.
        buildModifyParams(modifyData);
        BaseResult result = new BaseResult();
        result.result = true;
        ModifyOrderRequestParams params = modifyData.requestParams;
        // Missing trade_type, order_id or market_code is only logged; it does not fail the result.
        if (TextUtils.isEmpty(params.trade_type) || TextUtils.isEmpty(params.order_id) || TextUtils.isEmpty(params.market_code)) {
            String errMsg = ResourceUtils.getString2(R.string.btrade_qingqiu_canshu_cuowu)
                    + "trade_type:" + params.trade_type + ",market_code:" + params.market_code
                    + ",order_id:" + params.order_id;
            logTradeError("checkModifyParams", errMsg);
        }

        // These new-versus-old values only feed the log prefix below; the checks read them again
        // from modifyData themselves.
        String orderQty = params.order_qty;
        String price = params.order_price;
        String optionPrice = params.extra.option_price;

        String oldOrderQty = modifyData.orderInfo.order_qty;
        String oldPrice = modifyData.orderInfo.order_price;
        String oldOptionPrice = modifyData.orderInfo.option_price;
        String maxBuyQty = modifyData.maxBuy;
        String maxSellQty = modifyData.maxSell;

        String logPrefix = "orderId:" + params.order_id + ",newQty:" + orderQty
                + ",newPrice:" + price + ",option_newprice:" + optionPrice
                + ",oldQty:" + oldOrderQty + ",oldPrice:" + oldPrice + ",old_option_price:" + oldOptionPrice
                + ",maxBuy:" + maxBuyQty
                + ",maxSell:" + maxSellQty;

        if (TextUtils.equals(modifyData.pageName, "editOrderPage")) {
            // The condition-param step also rewrites trade_condition and may clear order_price, as
            // on the place path, but a missing trigger price only toasts here and does not fail.
            if (TradeTypeUtils.isConditionType(params.trade_type)) {
                BaseResult paramsResult = validateModifyParams(params);
                if (!paramsResult.result) {
                    logTradeError("addConditionOrderParams", logPrefix + paramsResult.errMsg);
                    return paramsResult;
                }
            }
            BaseResult priceResult = checkPrice(modifyData);
            if (!priceResult.result) {
                logTradeError("checkInputPrice", logPrefix + priceResult.errMsg);
                return priceResult;
            }
            BaseResult quantityResult = checkQuantity(modifyData);
            if (!quantityResult.result) {
                logTradeError("checkInputNum", logPrefix + quantityResult.errMsg);
                return quantityResult;
            }
            // Rejects an edit that changes nothing, before the advisory checks run, so an
            // unchanged form never reaches the dialog merge.
            BaseResult checkQtyPriceResult = checkModifyChanged(modifyData);
            if (!checkQtyPriceResult.result) {
                logTradeError("checkModifyQtyPrice", logPrefix + checkQtyPriceResult.errMsg);
                return checkQtyPriceResult;
            }
            BaseResult otherResult = checkOtherModifyConditions(modifyData);
            if (!otherResult.result) {
                logTradeError("checkModifyOtherConditions", logPrefix + otherResult.errMsg);
                return otherResult;
            }
            // Same merge as convertOrder, plus the filled-quantity check. isShowSpearcWarn is not
            // set on this path.
            List<String> list = new ArrayList<>();
            BaseResult checkOptionPrice = checkOptionPriceTrigger(modifyData, list);
            BaseResult checkPriceDiff = checkSpreadTier(modifyData, list);
            // Compares the new order quantity against the quantity already filled on the existing
            // order.
            BaseResult checkFilledQty = checkFilledQuantity(params.order_qty, modifyData.orderInfo.filled_qty, list);
            BaseResult checkQtyPriceResult2 = checkPriceSpread(modifyData, list);
            BaseResult checkMaxBuySellResult = checkMaxQuantity(modifyData, list);
            if (!checkQtyPriceResult.result || !checkPriceDiff.result || !checkOptionPrice.result
                    || !checkFilledQty.result || !checkQtyPriceResult2.result || !checkMaxBuySellResult.result) {
                result.result = false;
                result.isShowDialog = true;
                result.onlyShowPlaceOrderConfirmBtn = checkMaxBuySellResult.onlyShowPlaceOrderConfirmBtn;
                result.onlyShowEditOrderConfirmBtn = checkMaxBuySellResult.onlyShowEditOrderConfirmBtn;
                StringBuffer errBuffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    errBuffer.append(list.get(i));
                    errBuffer.append("\n");
                }
                result.errMsg = errBuffer.toString();
                result.errMsgList = list;
            }
            if (!result.result) {
                logTradeError("checkModifyCondition", logPrefix + result.errMsg);
            }
        }
        return result;
    }

    /**
     * Override point for extra modify rules; always passes here.
     */
    public BaseResult checkOtherModifyConditions(ModifyOrderData modifyData) {
        BaseResult result = new BaseResult();
        result.result = true;
        return result;
    }

    /**
     * Checks that the price lies inside a band of ticks, for HK orders that are not market-price
     * types. Conditional types get a band around the trigger price. Other types get a band from
     * buy_1 and sell_1, and only when isMarketCheckEnabled allows it. On failure the message is
     * also appended to list.
     */
    public BaseResult checkPriceSpread(Object data, List list) {
        // The band check runs only when the provider is missing or reports locked; an unlocked
        // provider passes at once.
        if (settingsProvider != null && !settingsProvider.isLocked()) {
            AppLogger.debug("检测 档位价差提醒 不需要价差提醒");
            BaseResult result = new BaseResult();
            result.result = true;
            return result;
        }

        String marketCode = null;
        String tradeTypeEn = "";
        String price = "";
        String orderSide = "";
        String optionPrice = "";
        String reference = "";
        // An empty quote object is the default, so data of neither known type reaches the checks
        // with empty fields and passes through the HK test.
        StockQuotationInfo sqInfo = new StockQuotationInfo();
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams requestParams = modifyData.requestParams;
            marketCode = requestParams.market_code;
            tradeTypeEn = requestParams.trade_type;
            price = requestParams.order_price;
            orderSide = requestParams.order_side;
            sqInfo = modifyData.quotationInfo;
            ModifyOrderRequestParams.Extra extra = requestParams.extra;
            optionPrice = extra.option_price;
            reference = extra.reference;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData placeData = (PlaceOrderData) data;
            PlaceOrderRequestParams placeParams = placeData.requestParams;
            marketCode = placeParams.market_code;
            tradeTypeEn = placeParams.trade_type;
            price = placeParams.order_price;
            orderSide = placeParams.order_side;
            sqInfo = placeData.quotationInfo;
            PlaceOrderRequestParams.Extra extra = placeParams.extra;
            optionPrice = extra.option_price;
            reference = extra.reference;
        }
        BaseResult result = new BaseResult();
        result.result = true;

        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) && !TradeTypeUtils.isMarketPriceType(tradeTypeEn)) {
            if (TradeTypeUtils.isConditionType(tradeTypeEn)) {
                // Price-condition orders that reference the market, ask or bid pass without a band
                // check, because they carry no fixed reference price here.
                if (TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypePriceCondition)) {
                    if (TextUtils.equals(reference, BrokerTradeConfig.priceCondMarket)
                            || TextUtils.equals(reference, BrokerTradeConfig.priceCondAsk)
                            || TextUtils.equals(reference, BrokerTradeConfig.priceCondBid)) {
                        return result;
                    }
                }
                // Builds the band from the trigger price rather than a quote. Each of 24 steps
                // moves one tick, nudged by 1e-05 and reformatted to 4 decimals, down for the
                // lower bound and up for the upper bound. With a constant 0.02 tick and trigger
                // 10.00, the band is about 9.52 to 10.48.
                double priceDouble = NumberUtils.toDouble(price);
                double optionPriceDouble = NumberUtils.toDouble(optionPrice);
                double priceMinNumber = optionPriceDouble;
                // Walk 24 price steps down and up from the trigger price
                for (int i = 0; i < 24; i++) {
                    double sellSpreadData = priceSpreadPresenter.getPriceSpreadForHK(
                            "Sub",
                            priceMinNumber,
                            BrokerTradeConfig.marketHk, sqInfo);
                    priceMinNumber = NumberUtils.toDouble(TradeNumberFormatUtils.formatDouble(
                            priceMinNumber - (sellSpreadData - 1e-05), 4, false));
                }

                for (int i = 0; i < 24; i++) {
                    double buySpread = priceSpreadPresenter.getPriceSpreadForHK(
                            "Add",
                            optionPriceDouble,
                            BrokerTradeConfig.marketHk, sqInfo);
                    optionPriceDouble = NumberUtils.toDouble(TradeNumberFormatUtils.formatDouble(
                            optionPriceDouble + (buySpread + 1e-05), 4, false));
                }
                // The price must lie strictly inside the band. The failure is raised only when
                // enableAutoFill is on; otherwise an out-of-band price passes.
                if ((!(priceDouble > priceMinNumber) || !(priceDouble < optionPriceDouble))
                        && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
                    result.result = false;
                    result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error7);
                    result.isShowDialog = true;
                    list.add(result.errMsg);
                    return result;
                }
            } else {
                if (isMarketCheckEnabled(data)) {
                    // A missing best bid for a buy, or a missing best ask for a sell, skips the
                    // check with a log entry and a passing result.
                    if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy) && sqInfo.buy_1 <= 0) {
                        logTradeError("checkPriceDiff", "buy_1 <= 0");
                        return result;
                    }
                    if (TextUtils.equals(orderSide, BrokerTradeConfig.sideSell) && sqInfo.sell_1 <= 0) {
                        logTradeError("checkPriceDiff", "sell_1 <= 0");
                        return result;
                    }
                    float buyPrice1 = sqInfo.buy_1;
                    // With no ask, the upper bound starts from buy_1 instead.
                    float sellPrice1 = sqInfo.sell_1 > 0 ? sqInfo.sell_1 : sqInfo.buy_1;
                    double changePriceNumber = NumberUtils.toDouble(price);
                    double priceMinNumber;
                    double priceMaxNumber;
                    // Both side branches run the same walk; only the step counts from
                    // getBuyLevelCount and getSellLevelCount differ. For a buy with buy_1 5.00,
                    // sell_1 5.01 and a constant 0.01 tick, the lower bound is 5.00 - 25 x 0.01 =
                    // 4.75 and the upper bound is 5.01 + 11 x 0.01 = 5.12.
                    if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                        priceMinNumber = buyPrice1;
                        for (int i = 0; i < getBuyLevelCount(orderSide) + 1; ++i) {
                            double sellSpreadData = priceSpreadPresenter.getPriceSpreadForHK(
                                    "Sub",
                                    priceMinNumber,
                                    BrokerTradeConfig.marketHk, sqInfo);
                            priceMinNumber = priceMinNumber - sellSpreadData;
                        }
                        priceMaxNumber = sellPrice1;
                        for (int i2 = 0; i2 < getSellLevelCount(orderSide) + 1; ++i2) {
                            double buySpread = priceSpreadPresenter.getPriceSpreadForHK(
                                    "Add",
                                    priceMaxNumber,
                                    BrokerTradeConfig.marketHk, sqInfo);
                            priceMaxNumber = priceMaxNumber + buySpread;
                        }
                    } else {
                        priceMinNumber = buyPrice1;
                        for (int i3 = 0; i3 < getBuyLevelCount(orderSide) + 1; ++i3) {
                            double sellSpreadData = priceSpreadPresenter.getPriceSpreadForHK(
                                    "Sub",
                                    priceMinNumber,
                                    BrokerTradeConfig.marketHk, sqInfo);
                            priceMinNumber = priceMinNumber - sellSpreadData;
                        }
                        priceMaxNumber = sellPrice1;
                        for (int i4 = 0; i4 < getSellLevelCount(orderSide) + 1; ++i4) {
                            double buySpread = priceSpreadPresenter.getPriceSpreadForHK(
                                    "Add",
                                    priceMaxNumber,
                                    BrokerTradeConfig.marketHk, sqInfo);
                            priceMaxNumber = priceMaxNumber + buySpread;
                        }
                    }
                    // The bounds are exclusive with a 1e-5 tolerance. In the example above, 5.12
                    // fails because it is not below 5.12 - 1e-5, 5.11 passes, and 4.75 fails at
                    // the lower end.
                    if (!(changePriceNumber < priceMaxNumber - 1e-5) || !(changePriceNumber > priceMinNumber + 1e-5)) {
                        String buyTips = getOrderTips(orderSide);
                        result.result = false;
                        result.errMsg = buyTips;
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                    }
                    // The out-of-band failure is already recorded in result and list before the
                    // hook runs; the hook receives the computed band and may replace the result.
                    return finishPriceSpreadCheck(data, changePriceNumber, buyPrice1, sellPrice1, priceMinNumber, priceMaxNumber, list, result);
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Override point that receives the computed band and quote prices; returns the result
     * unchanged here.
     */
    public BaseResult finishPriceSpreadCheck(Object data, double changePriceNumber, float buyPrice1, float sellPrice1, double priceMinNumber, double priceMaxNumber, List list, BaseResult result) {
        return result;
    }

    /**
     * Checks the order quantity against the max-buy or max-sell limit for the order's side. On
     * failure it adds a warning to list and posts an EventBus notice.
     */
    public BaseResult checkMaxQuantity(Object data, List list) {
        String maxBuy = null;
        String maxSell = null;
        String tradeTypeEn = "";
        String orderQty = "";
        String orderSide = "";
        String stockCode = "";
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams params = modifyData.requestParams;
            maxBuy = modifyData.maxBuy;
            maxSell = modifyData.maxSell;
            tradeTypeEn = params.trade_type;
            orderQty = params.order_qty;
            orderSide = params.order_side;
            stockCode = params.stock_code;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData placeData = (PlaceOrderData) data;
            PlaceOrderRequestParams requestParams = placeData.requestParams;
            maxBuy = placeData.maxBuy;
            maxSell = placeData.maxSell;
            tradeTypeEn = requestParams.trade_type;
            orderQty = requestParams.order_qty;
            orderSide = requestParams.order_side;
            stockCode = requestParams.stock_code;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        // Market-price buys are exempt. Market-price sells and every limit-type order are checked.
        if (!TradeTypeUtils.isMarketPriceType(tradeTypeEn) || !TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
            // The two checks are side-exclusive, since each requires its own side, so at most one
            // warning is added. A buy failure returns at once after posting NameHolder.
            if (isMaxBuyExceeded(maxBuy, orderSide, orderQty, stockCode)) {
                result.result = false;
                result.errMsg = getBuyMaxWarning(tradeTypeEn);
                result.isShowDialog = true;
                list.add(result.errMsg);
                EventBus.getDefault().post(new NameHolder("最大可买 maxBuy不足"));
                return result;
            }
            // A sell failure also calls the onValidationResult hook before posting
            // PriceWarningEvent.
            if (isMaxSellExceeded(maxSell, orderSide, orderQty, stockCode)) {
                result.result = false;
                result.errMsg = getSellMaxWarning(stockCode, tradeTypeEn);
                result.isShowDialog = true;
                onValidationResult(result);
                list.add(result.errMsg);
                EventBus.getDefault().post(new PriceWarningEvent("最大可卖 maxSell不足", false, ""));
            }
        }
        return result;
    }

    /**
     * A modified quantity must exceed what has already filled. Order 1000 with 1000 filled fails,
     * and so does 800 against 1000 filled, while 1200 passes.
     */
    public BaseResult checkFilledQuantity(String orderQty, String filledQty, List list) {
        BaseResult result = new BaseResult();
        result.result = true;
        long orderQtyNumer = NumberUtils.toLong(orderQty);
        long newOrderQtyNumber = NumberUtils.toLong(filledQty);
        if (orderQtyNumer <= newOrderQtyNumber) {
            String errMsg = ResourceUtils.getString2(R.string.btrade_editorder_error1);
            result.result = false;
            result.isShowDialog = true;
            result.errMsg = errMsg;
            list.add(result.errMsg);
        }
        return result;
    }

    /**
     * Rejects an edit whose relevant fields are all unchanged, comparing numbers rather than
     * strings, so "10" and "10.0" count as the same price. Its failure is blocking and is not
     * added to any list.
     */
    public BaseResult checkModifyChanged(ModifyOrderData modifyData) {
        ModifyOrderRequestParams modifyParams = modifyData.requestParams;
        String tradeTypeEn = modifyParams.trade_type;
        String newOrderQty = modifyParams.order_qty;
        String newPriceStr = modifyParams.order_price;
        String optionPriceStr = modifyParams.extra.option_price;

        OrderInfoResp modifyOrder = modifyData.orderInfo;
        String oldOrderQty = modifyOrder.order_qty;
        String oldPriceStr = modifyOrder.order_price;
        String oldOptionPriceStr = modifyOrder.option_price;

        BaseResult result = new BaseResult();
        result.result = true;
        // For conditional types, the price, quantity and trigger price must all be unchanged to
        // fail; changing any one of them passes.
        if (TradeTypeUtils.isConditionType(tradeTypeEn)) {
            if (NumberUtils.toDouble(newPriceStr) == NumberUtils.toDouble(oldPriceStr)
                    && (NumberUtils.toLong(newOrderQty) == NumberUtils.toLong(oldOrderQty))
                    && NumberUtils.toDouble(optionPriceStr) == NumberUtils.toDouble(oldOptionPriceStr)) {
                String errMsg = ResourceUtils.getString2(R.string.btrade_editorder_error2);
                result.result = false;
                result.errMsg = errMsg;
            }
        } else if (TradeTypeUtils.isMarketPriceType(tradeTypeEn)) {
            // For market-price types, only the quantity is compared, because the price does not
            // apply.
            if (NumberUtils.toLong(newOrderQty) == NumberUtils.toLong(oldOrderQty)) {
                String errMsg = ResourceUtils.getString2(R.string.btrade_editorder_error3);
                result.result = false;
                result.errMsg = errMsg;
            }
        } else {
            // For other types, the edit fails when both price and quantity are unchanged.
            if (NumberUtils.toDouble(newPriceStr) == NumberUtils.toDouble(oldPriceStr)
                    && (NumberUtils.toLong(newOrderQty) == NumberUtils.toLong(oldOrderQty))) {
                String errMsg = ResourceUtils.getString2(R.string.btrade_editorder_error2);
                result.result = false;
                result.errMsg = errMsg;
            }
        }

        return result;
    }

    /**
     * Validates quantity: zero is rejected with a side- and lot-aware message, and a nonzero
     * quantity must be a whole multiple of the lot size where the market requires it.
     */
    public BaseResult checkQuantity(Object data) {
        String tradeTypeEn = "";
        String quantity = "";
        String orderSide = "";
        int lotSize = 0;
        String marketCode = "";
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams requestParams = modifyData.requestParams;
            tradeTypeEn = requestParams.trade_type;
            quantity = requestParams.order_qty;
            orderSide = requestParams.order_side;
            lotSize = modifyData.quotationInfo.lotSize;
            marketCode = requestParams.market_code;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData placeData = (PlaceOrderData) data;
            PlaceOrderRequestParams requestParams = placeData.requestParams;
            tradeTypeEn = requestParams.trade_type;
            quantity = requestParams.order_qty;
            orderSide = requestParams.order_side;
            lotSize = placeData.quotationInfo.lotSize;
            marketCode = requestParams.market_code;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        if (NumberUtils.toDouble(quantity) == 0) {
            // The SGP trade type gets its own minimum-quantity text and returns before the
            // lot-size wording is built.
            if (TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeSgp) && NumberUtils.toDouble(quantity) == 0) {
                String errMsg = ResourceUtils.getString2(R.string.btrade_order_minstock_sgp);
                result.result = false;
                result.errMsg = errMsg;
                return result;
            }
            String errMsg = ResourceUtils.getString2(R.string.btrade_order_minSellstock_2);
            // The lot-size version of the text is used when lotSize is known and the market is not
            // a US option; it is formatted with the lot size, e.g. 100.
            if (lotSize != 0 && !USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                errMsg = String.format(ResourceUtils.getString2(R.string.btrade_order_minSellstock), lotSize);
            }
            // Any side other than sideBuy keeps the sell wording; a buy replaces it with the buy
            // wording built the same way.
            if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                errMsg = ResourceUtils.getString2(R.string.btrade_order_minstock_2);
                if (lotSize != 0 && !USAOptionUtils.INSTANCE.isUSAOption(marketCode)) {
                    errMsg = String.format(ResourceUtils.getString2(R.string.btrade_order_minstock), lotSize);
                }
            }
            result.result = false;
            result.errMsg = errMsg;
            return result;
        }
        // SGP orders, unsupported markets and main-China sells skip the lot-size rule; a lotSize
        // of 0 also skips it.
        if (!TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeSgp)) {
            if (MarketCodeUtils.isSupportedMarket(marketCode)) {
                // Sell orders in the main China market are not bound to the lot size
                if (!MarketCodeUtils.isMainChinaMarket(marketCode)
                        || !TextUtils.equals(orderSide, BrokerTradeConfig.sideSell)) {
                    // With lotSize 100, quantity 250 leaves 250 % 100 = 50 and fails, while 300
                    // passes.
                    if (lotSize != 0 && (NumberUtils.toDouble(quantity) % lotSize) != 0) {
                        String errMsg = String.format(ResourceUtils.getString2(R.string.btrade_order_checkLotSize_tips), lotSize);
                        result.result = false;
                        result.errMsg = errMsg;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Limit-type orders need a price above zero; market-price types are exempt. Any side other
     * than sideBuy gets the sell wording.
     */
    public BaseResult checkPrice(Object data) {
        String tradeTypeEn = "";
        String priceStr = "";
        String orderSide = "";
        if (data instanceof ModifyOrderData) {
            ModifyOrderRequestParams requestParams = ((ModifyOrderData) data).requestParams;
            tradeTypeEn = requestParams.trade_type;
            priceStr = requestParams.order_price;
            orderSide = requestParams.order_side;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderRequestParams requestParams = ((PlaceOrderData) data).requestParams;
            tradeTypeEn = requestParams.trade_type;
            priceStr = requestParams.order_price;
            orderSide = requestParams.order_side;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        if (!TradeTypeUtils.isMarketPriceType(tradeTypeEn)
                && NumberUtils.toDouble(priceStr) <= 0) {
            String errMsg = ResourceUtils.getString2(R.string.btrade_input_sell_error);
            if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                errMsg = ResourceUtils.getString2(R.string.btrade_input_buy_error);
            }
            result.result = false;
            result.errMsg = errMsg;
        }

        return result;
    }

    /**
     * Null and empty codes both fail through TextUtils.isEmpty.
     */
    public BaseResult checkStockCode(String stockCode) {
        BaseResult result = new BaseResult();
        result.result = true;
        if (TextUtils.isEmpty(stockCode)) {
            String errMsg = ResourceUtils.getString2(R.string.btrade_stockcode_empty);
            result.result = false;
            result.errMsg = errMsg;
        }
        return result;
    }

    /**
     * Checks that prices sit on the tick grid. For conditional types the trigger price is checked
     * first, and the order price is always checked. Both failures can be added to list, in which
     * case errMsg holds the second one.
     */
    public BaseResult checkSpreadTier(Object data, List list) {
        String marketCode = null;
        String tradeTypeEn = "";
        String price = "";
        String priceStr = "";
        String orderSide = "";
        StockQuotationInfo sqInfo = null;
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams requestParams = modifyData.requestParams;
            marketCode = requestParams.market_code;
            tradeTypeEn = requestParams.trade_type;
            price = requestParams.order_price;
            priceStr = requestParams.extra.option_price;
            orderSide = requestParams.order_side;
            sqInfo = modifyData.quotationInfo;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData placeData = (PlaceOrderData) data;
            PlaceOrderRequestParams requestParams = placeData.requestParams;
            marketCode = requestParams.market_code;
            tradeTypeEn = requestParams.trade_type;
            price = requestParams.order_price;
            priceStr = requestParams.extra.option_price;
            orderSide = requestParams.order_side;
            sqInfo = placeData.quotationInfo;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        if (!TradeTypeUtils.isMarketPriceType(tradeTypeEn)) {
            if (!MarketCodeUtils.isSupportedMarket(marketCode)) {
                logTradeError("checkPriceDiff", "不是港美A股 价差不检查");
                return result;
            }
            // With no quote, or a quote lacking both spreadtype and itemType, the tick cannot be
            // found, so the check is skipped and logged.
            if (sqInfo == null || (TextUtils.isEmpty(sqInfo.spreadtype) && TextUtils.isEmpty(sqInfo.itemType))) {
                logTradeError("checkPriceDiff", "spreadtype|itemType = null价差不检查");
                return result;
            }
            // The trigger-price failure is raised only when enableAutoFill is on, and it uses a
            // separate message.
            if (TradeTypeUtils.isConditionType(tradeTypeEn)) {
                if (!checkSpreadMultiple(orderSide, priceStr, marketCode, sqInfo)) {
                    if (TradeOrderConfig.getDefaultInstance().enableAutoFill) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_price_diff_tips2);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                    }
                }
            }
            if (!checkSpreadMultiple(orderSide, price, marketCode, sqInfo)) {
                result.result = false;
                result.errMsg = ResourceUtils.getString2(R.string.btrade_order_price_diff_tips);
                result.isShowDialog = true;
                list.add(result.errMsg);
            }
        }
        return result;
    }

    /**
     * For conditional orders, checks that the trigger price sits on the correct side of the
     * current price for the trade type and side. The first failure returns and adds its message to
     * list.
     */
    public BaseResult checkOptionPriceTrigger(Object data, List list) {
        StockQuotationInfo sqInfo = new StockQuotationInfo();
        String optionPrice = "";
        String tradeCondition = "";
        String tradeTypeEn = "";
        String orderSide = "";
        String marketCode = "";
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams requestParams = modifyData.requestParams;
            tradeTypeEn = requestParams.trade_type;
            marketCode = requestParams.market_code;
            orderSide = requestParams.order_side;
            optionPrice = requestParams.extra.option_price;
            sqInfo = modifyData.quotationInfo;
            tradeCondition = modifyData.tradeCondition;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData placeData = (PlaceOrderData) data;
            PlaceOrderRequestParams requestParams = placeData.requestParams;
            tradeTypeEn = requestParams.trade_type;
            marketCode = requestParams.market_code;
            orderSide = requestParams.order_side;
            optionPrice = requestParams.extra.option_price;
            sqInfo = placeData.quotationInfo;
            tradeCondition = requestParams.extra.trade_condition;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        if (TradeTypeUtils.isConditionType(tradeTypeEn)) {
            // With no current price the trigger cannot be compared, so the check is skipped and
            // logged.
            if (sqInfo.nowPrice <= 0) {
                logTradeError("checkPriceDiff", "  市价为0 不检查触发价");
                return result;
            }
            // When the order's market has its trade switch off, the trigger direction is not
            // checked.
            if ((TextUtils.equals(marketCode, BrokerTradeConfig.marketHk) && !MarketUtils3.isHkTradeEnabled())
                    || (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa) && !MarketUtils3.isUsTradeEnabled())
                    || (USAOptionUtils.INSTANCE.isUSAOption(marketCode) && !MarketUtils3.isUsOptionTradeEnabled())
                    || (MarketCodeUtils.isMainChinaMarket(marketCode) && !MarketUtils3.isChinaTradeEnabled())) {
                return result;
            }
            float currentPirce = sqInfo.nowPrice;
            // For these two trade types, a buy trigger must be above the current price and a sell
            // trigger below it. With enableAutoFill off they skip this block, match none of the
            // later branches and pass.
            if ((TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeZssjp)
                    || TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeZsxjp))
                    && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
                if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                    // Equality also fails: current 10.0 and trigger 10.0 is rejected for a buy.
                    if (NumberUtils.toFloat(optionPrice) <= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error1);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                } else if (TextUtils.equals(orderSide, BrokerTradeConfig.sideSell)) {
                    if (NumberUtils.toFloat(optionPrice) >= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error2);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                }
                return result;
            }

            // For these two trade types the direction is reversed: a buy trigger must be below the
            // current price and a sell trigger above it.
            if (TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeZysjp)
                    || TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypeZyxjp)) {
                if (TextUtils.equals(orderSide, BrokerTradeConfig.sideBuy)) {
                    if (NumberUtils.toFloat(optionPrice) >= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error3);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                } else if (TextUtils.equals(orderSide, BrokerTradeConfig.sideSell)) {
                    if (NumberUtils.toFloat(optionPrice) <= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error4);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                }
            } else if (TextUtils.equals(tradeTypeEn, BrokerTradeConfig.tradeTypePriceCondition)) {
                // Price-condition orders use trade_condition rather than side. "UT" needs a
                // trigger above the current price and "DT" needs one below it. The modify path
                // reads the condition from modifyData.tradeCondition, while the place path reads
                // it from the request extra.
                if (TextUtils.equals(tradeCondition, "UT")) {
                    if (NumberUtils.toFloat(optionPrice) <= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error5);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                } else if (TextUtils.equals(tradeCondition, "DT")) {
                    if (NumberUtils.toFloat(optionPrice) >= currentPirce) {
                        result.result = false;
                        result.errMsg = ResourceUtils.getString2(R.string.btrade_order_option_price_error6);
                        result.isShowDialog = true;
                        list.add(result.errMsg);
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Fills trade_condition from trade type and side and, for two types, clears order_price. It
     * then checks the trigger price. On this modify path a missing trigger only toasts and sets
     * errMsg while result stays true; only the price-condition branch can fail.
     */
    public BaseResult validateModifyParams(ModifyOrderRequestParams params) {
        BaseResult result = new BaseResult();
        result.result = true;
        if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZsxjp)) {
            setModifyTradeCondition(params);
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZyxjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "DT";
            } else {
                params.extra.trade_condition = "UT";
            }
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZssjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "UT";
            } else {
                params.extra.trade_condition = "DT";
            }
            // This type and the next carry only a trigger, so order_price is blanked before
            // sending.
            params.order_price = "";
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZysjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "DT";
            } else {
                params.extra.trade_condition = "UT";
            }
            params.order_price = "";
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            // A price-condition order that references priceCondEn fails without a dialog when its
            // trigger is not positive and enableAutoFill is on. Every price-condition order
            // returns here and skips the trigger check below.
            if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondEn)) {
                if (NumberUtils.toFloat(params.extra.option_price) <= 0 && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
                    result.errMsg = ResourceUtils.getString2(R.string.btrade_chufajia_tips);
                    result.result = false;
                    result.isShowDialog = false;
                    return result;
                }
            }
            return result;
        } else {
            // For any other type, the trigger check below is reached only when
            // TradeTypeUtils.isConditionOrder accepts the extra fields; otherwise the method
            // passes.
            ModifyOrderRequestParams.Extra extra = params.extra;
            boolean priceValid = TradeTypeUtils.isConditionOrder(
                    extra.option_price, extra.trade_condition, params.market_code, params.trade_type);
            if (!priceValid) {
                return result;
            }
        }
        // A trigger of zero or less with enableAutoFill on sets the tip text and toasts it, but
        // result.result is set true, so convertCancel continues.
        if (NumberUtils.toDouble(params.extra.option_price) <= 0
                && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
            String tips = ResourceUtils.getString2(R.string.btrade_chufajia_tips);
            result.result = true;
            result.errMsg = tips;
            if (tradeContext != null) {
                tradeContext.showToastString(tips);
            }
        }
        return result;
    }

    /**
     * Rebuilds modify params from the existing order and the edited values on modifyData, writing
     * into modifyData.requestParams when it exists. The extra object must be non-null, since
     * option_price is written on it.
     */
    public ModifyOrderRequestParams buildModifyParams(ModifyOrderData modifyData) {
        OrderInfoResp modifyOrder = modifyData.orderInfo;
        ModifyOrderRequestParams params = modifyData.requestParams;
        // A missing params object is replaced by a new one that is only returned, not stored on
        // modifyData; submitModifyOrder stores it itself.
        if (params == null) {
            params = new ModifyOrderRequestParams();
        }
        params.order_id = modifyOrder.order_id;
        params.market_code = modifyOrder.market_code;
        params.stock_code = modifyOrder.stock_code;
        params.order_side = modifyOrder.order_side;
        params.ccy_code = modifyOrder.ccy;
        params.trade_type = modifyOrder.trade_type;
        params.order_price = modifyData.newPrice;
        // On "editOrderPage" the edited quantity and trigger price are used; from any other page
        // the existing order's values are kept, and only the price comes from newPrice.
        if (TextUtils.equals(modifyData.pageName, "editOrderPage")) {
            params.order_qty = modifyData.editOrderQty;
            params.extra.option_price = modifyData.editOptionPrice;
        } else {
            params.order_qty = modifyOrder.order_qty;
            params.extra.option_price = modifyOrder.option_price;
        }
        // The trigger price survives only when the type is conditional and isConditionOrder
        // rejects the existing order's fields. In that case isYiChuFa can also switch trade_type
        // to origin_trade_type. Every other path clears option_price before returning.
        if (TradeTypeUtils.isConditionType(params.trade_type) && !TradeTypeUtils.isConditionOrder(
                modifyOrder.option_price, modifyOrder.trade_condition,
                modifyOrder.market_code, modifyOrder.trade_type)) {
            if (orderStatusPresenter.isYiChuFa(modifyOrder)) {
                params.trade_type = modifyOrder.origin_trade_type;
            }
            return params;
        }
        params.extra.option_price = "";
        return params;
    }

    /**
     * Buy orders get "UT" and every other side gets "DT".
     */
    public void setModifyTradeCondition(ModifyOrderRequestParams params) {
        if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
            params.extra.trade_condition = "UT";
        } else {
            params.extra.trade_condition = "DT";
        }
    }

    /**
     * Building before submitting matters because doModifyOrder sends modifyData.requestParams.
     * Storing the result back also keeps a freshly created params object.
     */
    @Override
    public void submitModifyOrder(Context context, ModifyOrderData modifyData, TradeResultCallback callback) {
        ModifyOrderRequestParams params = buildModifyParams(modifyData);
        modifyData.requestParams = params;
        submitModify(context, modifyData, callback);
    }

    /**
     * Builds single-cancel params from the existing order and writes them back to
     * cancelData.cancelParams, so later readers see what was sent.
     */
    public CancelOrderRequestParams buildCancelParams(CancelOrderData cancelData) {
        CancelOrderRequestParams params = new CancelOrderRequestParams();
        OrderInfoResp order = cancelData.orderInfo;
        params.order_id = order.order_id;
        params.related_order_id = order.related_order_id;
        params.stock_code = order.stock_code;
        params.market_code = order.market_code;
        params.order_side = order.order_side;
        params.order_price = order.order_price;
        params.order_qty = order.order_qty;
        // The extra is carried over from the previous cancelParams by reference, so
        // cancelData.cancelParams must be non-null on entry.
        params.extra = cancelData.cancelParams.extra;
        cancelData.cancelParams = params;
        return params;
    }

    /**
     * Override point for adjusting params in place before validation; returns its input unchanged
     * here.
     */
    public PlaceOrderRequestParams normalizePlaceParams(PlaceOrderRequestParams params) {
        return params;
    }

    /**
     * Place-side twin of validateModifyParams. It also sets order_validity to "GTD" when an expiry
     * date is present. A missing trigger fails here with result false, where the modify path only
     * warns.
     */
    public BaseResult validatePlaceOrderParams(PlaceOrderData placeData) {
        PlaceOrderRequestParams params = placeData.requestParams;
        BaseResult result = new BaseResult();
        result.result = true;
        // Any non-empty expiry date forces the validity, overwriting whatever order_validity the
        // form set.
        if (!TextUtils.isEmpty(params.extra.order_expiry_date)) {
            params.extra.order_validity = "GTD";
        }
        if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZsxjp)) {
            setPlaceTradeCondition(params);
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZyxjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "DT";
            } else {
                params.extra.trade_condition = "UT";
            }
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZssjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "UT";
            } else {
                params.extra.trade_condition = "DT";
            }
            params.order_price = "";
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypeZysjp)) {
            if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
                params.extra.trade_condition = "DT";
            } else {
                params.extra.trade_condition = "UT";
            }
            params.order_price = "";
        } else if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            // Same price-condition rule as the modify path: a non-positive trigger fails without a
            // dialog when it references priceCondEn and enableAutoFill is on, and every
            // price-condition order returns here.
            if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondEn)) {
                if (NumberUtils.toFloat(params.extra.option_price) <= 0 && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
                    result.errMsg = ResourceUtils.getString2(R.string.btrade_chufajia_tips);
                    result.result = false;
                    result.isShowDialog = false;
                    return result;
                }
            }
            return result;
        } else {
            PlaceOrderRequestParams.Extra extra = params.extra;
            boolean priceValid = TradeTypeUtils.isConditionOrder(
                    extra.option_price, extra.trade_condition, params.market_code, params.trade_type);
            if (!priceValid) {
                return result;
            }
        }
        // The tip is toasted through tradeContext when it exists and is also returned as a
        // blocking failure, which convertOrder logs and returns.
        if (NumberUtils.toDouble(params.extra.option_price) <= 0
                && TradeOrderConfig.getDefaultInstance().enableAutoFill) {
            String tips = ResourceUtils.getString2(R.string.btrade_chufajia_tips);
            if (tradeContext != null) {
                tradeContext.showToastString(tips);
            }
            result.result = false;
            result.errMsg = tips;
        }
        return result;
    }

    /**
     * Buy orders get "UT" and every other side gets "DT".
     */
    public void setPlaceTradeCondition(PlaceOrderRequestParams params) {
        if (TextUtils.equals(params.order_side, BrokerTradeConfig.sideBuy)) {
            params.extra.trade_condition = "UT";
        } else {
            params.extra.trade_condition = "DT";
        }
    }
}
