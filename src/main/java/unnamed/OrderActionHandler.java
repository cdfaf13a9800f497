/*
 * Turns place, modify and cancel order responses into user feedback and caller callbacks, and
 * prepares outgoing modify, cancel and place request parameters on top of OrderSubmitPresenter.
 * Each handle*Result method first asks ResponseHandler whether the result succeeded. On failure it
 * either starts password re-verification when the trade session is invalid, or picks an error code
 * and message and shows a toast or a timeout dialog. The build and normalize methods rewrite
 * price-condition fields from the chosen reference price and attach the current trade account id
 * as trade_session. checkPrice and checkModifyChanged return a BaseResult whose result flag is
 * false, with an errMsg, when the input should be rejected.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JToast;
import com.fennoto.module.dataservice.socket.request.CancelOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.ModifyOrderRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderRequestParams;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.dataservice.socket.response.TradeOrderResult;
import com.fennoto.module.tradebase.R;
import com.fennoto.module.tradecomm.bean.local.BaseResult;

import org.greenrobot.eventbus.EventBus;

public class OrderActionHandler extends OrderSubmitPresenter {
    public OrderActionHandler(TradeContext tradeContext) {
        super(tradeContext);
    }


    /**
     * Handles a place response in one of three ways: success, invalid trade session, or any other
     * failure. The success and ordinary-failure paths each post a PlaceOrderOkEvent, tagged
     * "PlaceOrderResponse" or "PlaceOrderResponseError", so listeners learn the outcome. The
     * session-invalid path posts none.
     */
    @Override
    public void handlePlaceResult(Context context, PlaceOrderData submitData, TradeOrderResult result, TradeResultCallback callback) {
        if (ResponseHandler.handleRespone(result)) {
            if (TextUtils.isEmpty(result.errMsg))
                tradeContext.showToastString(ResourceUtils.getString(R.string.btrade_zhishiyisongchu));
            else
                tradeContext.showToastString(ResourceUtils.getString(R.string.btrade_zhishiyisongchu) + result.errMsg);
            // Listeners receive the submitted data and the broker account key that is current when
            // the response arrives.
            EventBus.getDefault().post(new PlaceOrderOkEvent("PlaceOrderResponse", submitData, BrokerAccountSession.getCurrentKey()));

            if (callback != null)
                callback.onSuccess(result);
        } else {
            // Re-verification starts only when a Context is available to show the password prompt.
            // Without one, even a session failure goes through the generic error path below.
            if (ResponseHandler.isTradeSessionInvalid(result) && context != null) {
                // The verifier callback only shows toasts. It neither retries the order nor
                // notifies the caller's callback.
                TradeBasePresenterFactory.createVerifier(tradeContext)
                        .verifyWithPassword(context,
                                ResourceUtils.getString(R.string.btrade_trade_invaild_tips),
                                new CallBack() {
                                    public void onLoginSuccess(String tradeSession) {
                                        tradeContext.showToastString(ResourceUtils.getString(R.string.btrade_trade_login_success_tips));
                                    }

                                    @Override
                                    public void onError(String errCode, String msg) {
                                        if (!TextUtils.isEmpty(msg)) {
                                            tradeContext.showToastString(msg);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        onLoginSuccess((String) data);
                                    }
                                });
                // The caller is told of the failure at once, with the server's code and message,
                // without waiting for the password prompt to finish.
                if (callback != null) {
                    callback.onError(result.result, result.errMsg);
                }
            } else {
                // These defaults stay when the result is null or carries no message. For example,
                // a result with code "X" and an empty errMsg still reports "local_error_11" with
                // the generic place-failure text.
                String errCode = "local_error_11";
                String errMsg = ResourceUtils.getString(R.string.btrade_xiadanshibai);
                if (result != null && !TextUtils.isEmpty(result.errMsg)) {
                    errCode = result.result;
                    errMsg = result.errMsg;
                }

                // The three TSCI codes go to inherited handlers and show no toast here. The
                // callback and the event below still fire for them.
                if (result != null && TextUtils.equals("TSCI_010_00015", result.result)) {
                    showTimeoutError(context, submitData, result);
                } else if (result != null && TextUtils.equals("TSCI_010_00016", result.result)) {
                    showPlaceError(context, submitData, result);
                } else if (result != null && TextUtils.equals("TSCI_010_00017", result.result)) {
                    handleUSOptionError(context, submitData, result);
                } else if (result != null && TextUtils.equals("local_error_9", result.result)) {
                    // Timeout dialog. The title gets the stock code prepended when present, e.g.
                    // "00700" gives "00700 " followed by the failure text. submitData.requestParams must
                    // be non-null here.
                    String msg = ResourceUtils.getString(R.string.btrade_dingdan_tijiao_chaoshi3);
                    String title = ResourceUtils.getString(R.string.btrade_xiadanshibai);
                    if (!TextUtils.isEmpty(submitData.requestParams.stock_code)) {
                        title = submitData.requestParams.stock_code + " " + ResourceUtils.getString(R.string.btrade_xiadanshibai);
                    }
                    CommonDialog dlg = new CommonDialog(context, msg, title);
                    dlg.setButtonTexts("", ResourceUtils.getString(R.string.btrade_wozhidaole));
                    dlg.show();
                } else {
                    // errMsg here is either the server's message or the generic place-failure
                    // text.
                    tradeContext.showToastString(errMsg);
                }


                // The callback receives the code and message chosen above, in the dialog and TSCI
                // cases as well.
                if (callback != null)
                    callback.onError(errCode, errMsg);

                EventBus.getDefault().post(new PlaceOrderOkEvent("PlaceOrderResponseError", submitData, BrokerAccountSession.getCurrentKey()));
            }
        }
    }

    /**
     * Handles a modify response. Unlike placing, it dismisses the loading dialog first, shows
     * centred JToast messages and posts no PlaceOrderOkEvent.
     */
    @Override
    public void handleModifyResult(Context context, ModifyOrderData modifyData, TradeOrderResult result, TradeResultCallback callback) {
        if (tradeContext != null) {
            tradeContext.dismissLoadingDialog();
        }
        if (ResponseHandler.handleRespone(result)) {
            JToast.toastCenter(ResourceUtils.getString(R.string.btrade_zhishiyisongchu));
            // The KeyValuePair of page name and order id goes out only when enableHistoryLink is
            // on and the request did not come from "editOrderPage". modifyData.orderInfo must then
            // be non-null.
            if (TradeOrderConfig.getDefaultInstance().enableHistoryLink
                    && !TextUtils.equals("editOrderPage", modifyData.pageName)) {
                EventBus.getDefault().post(new KeyValuePair(modifyData.pageName, modifyData.orderInfo.order_id));
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            if (ResponseHandler.isTradeSessionInvalid(result) && context != null) {
                TradeBasePresenterFactory.createVerifier(tradeContext)
                        .verifyWithPassword(context,
                                ResourceUtils.getString(R.string.btrade_trade_invaild_tips),
                                new CallBack() {
                                    public void onLoginSuccess(String tradeSession) {
                                        JToast.toastCenter(ResourceUtils.getString(R.string.btrade_trade_login_success_tips));
                                    }

                                    @Override
                                    public void onError(String errCode, String msg) {
                                        if (!TextUtils.isEmpty(msg)) {
                                            JToast.toastCenter(msg);
                                        }
                                        // If verification later fails, the caller's onError runs a
                                        // second time with the verifier's code and message, after
                                        // the immediate onError below.
                                        if (callback != null) {
                                            callback.onError(errCode, msg);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        onLoginSuccess((String) data);
                                    }
                                });
                if (callback != null) {
                    callback.onError(result.result, result.errMsg);
                }
            } else {
                // The defaults follow the same rules as placing, with the modify-failure text in
                // place of the place-failure text.
                String errCode = "local_error_11";
                String errMsg = ResourceUtils.getString(R.string.btrade_gaidanshibai);
                if (result != null && !TextUtils.isEmpty(result.errMsg)) {
                    errCode = result.result;
                    errMsg = result.errMsg;
                }
                // Here the title's stock code comes from modifyData.requestParams, which must be
                // non-null.
                if (result != null && TextUtils.equals("local_error_9", result.result)) {
                    String msg = ResourceUtils.getString(R.string.btrade_dingdan_tijiao_chaoshi2);
                    String title = ResourceUtils.getString(R.string.btrade_gaidanshibai);
                    if (!TextUtils.isEmpty(modifyData.requestParams.stock_code)) {
                        title = modifyData.requestParams.stock_code + " " + ResourceUtils.getString(R.string.btrade_gaidanshibai);
                    }
                    CommonDialog dlg = new CommonDialog(context, msg, title);
                    dlg.setButtonTexts("", ResourceUtils.getString(R.string.btrade_wozhidaole));
                    dlg.show();
                } else {
                    JToast.toastCenter(errMsg);
                }
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }
        }
    }

    /**
     * Handles a cancel response. On success it calls the callback before showing the toast, then
     * marks the cached order as cancelled.
     */
    @Override
    public void handleCancelResult(Context context, CancelOrderData cancelData, TradeOrderResult result, TradeResultCallback callback) {
        if (tradeContext != null) {
            tradeContext.dismissLoadingDialog();
        }
        if (ResponseHandler.handleRespone(result)) {
            if (callback != null)
                callback.onSuccess(result);
            JToast.toastCenter(ResourceUtils.getString(R.string.btrade_zhishiyisongchu));
            // cancelData.orderInfo is changed in place and stored in the current TradeUserSession
            // under its order_id, so it must be non-null.
            OrderInfoResp data = cancelData.orderInfo;
            data.order_status = BrokerTradeConfig.delegationStateCancelled;
            TradeUserSession.getCurrent().putOrderInfo(data.order_id, data);
        } else {

            if (ResponseHandler.isTradeSessionInvalid(result) && context != null) {
                TradeBasePresenterFactory.createVerifier(tradeContext)
                        .verifyWithPassword(context,
                                ResourceUtils.getString(R.string.btrade_trade_invaild_tips),
                                new CallBack() {
                                    public void onLoginSuccess(String tradeSession) {
                                        if (tradeContext != null) {
                                            tradeContext.showToastString(ResourceUtils.getString(R.string.btrade_trade_login_success_tips));
                                        }
                                    }

                                    @Override
                                    public void onError(String errCode, String msg) {
                                        if (!TextUtils.isEmpty(msg)) {
                                            if (tradeContext != null) {
                                                tradeContext.showToastString(msg);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        onLoginSuccess((String) data);
                                    }
                                });
                if (callback != null) {
                    callback.onError(result.result, result.errMsg);
                }
            } else {
                // Cancel failures default to code "-1" rather than "local_error_11". The code and
                // message change only in the last branch below.
                String errCode = "-1";
                String errMsg = ResourceUtils.getString(R.string.btrade_chedanshibai);
                // A null result shows the generic cancel-failure toast and reports "-1" with that
                // same text.
                if (result == null) {
                    JToast.toastCenter(errMsg);
                } else {
                    // A "local_error_9" timeout shows a dialog titled with the order's stock code,
                    // yet still reports "-1" and the generic text to the callback.
                    if (TextUtils.equals("local_error_9", result.result)) {

                        String msg = ResourceUtils.getString(R.string.btrade_dingdan_tijiao_chaoshi1);
                        String title = ResourceUtils.getString(R.string.btrade_chedanshibai);
                        if (!TextUtils.isEmpty(cancelData.orderInfo.stock_code)) {
                            title = cancelData.orderInfo.stock_code + " " + ResourceUtils.getString(R.string.btrade_chedanshibai);
                        }
                        CommonDialog dlg = new CommonDialog(context, msg, title);
                        dlg.setButtonTexts("", ResourceUtils.getString(R.string.btrade_wozhidaole));
                        dlg.show();
                    } else {
                        // When errMsg is null, the toast joins the generic text and the server
                        // code. For example, code "E1" shows the failure text followed directly by
                        // "E1", and the callback then gets ("E1", null).
                        JToast.toastCenter(result.errMsg == null ? errMsg + result.result : result.errMsg);
                        errCode = result.result;
                        errMsg = result.errMsg;
                    }
                }
                if (callback != null) {
                    callback.onError(errCode, errMsg);
                }
            }
        }
    }

    /**
     * Builds the modify parameters through the superclass, applies the price-condition rules to
     * modifyData.requestParams, then sets trade_session on the object super returned and returns
     * that object.
     */
    @Override
    public ModifyOrderRequestParams buildModifyParams(ModifyOrderData modifyData) {
        // The price-condition edits below go to modifyData.requestParams. trade_session goes to the
        // object super returned.
        ModifyOrderRequestParams params = super.buildModifyParams(modifyData);
        ModifyOrderRequestParams orderParam = modifyData.requestParams;
        // For price-condition orders, the user's chosen trade condition and reference price are
        // copied into extra before the reference is read below.
        if (TextUtils.equals(orderParam.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            orderParam.extra.trade_condition = modifyData.tradeCondition;
            orderParam.extra.reference = modifyData.reference;
        }

        // Maps the reference onto price fields. En clears auto_price and keeps order_price. Market
        // clears order_price. Ask and Bid clear order_price and set auto_price to "A+0" or "B-0".
        // Any other reference leaves both untouched, and normalizePlaceParams applies the same
        // mapping to place requests.
        if (TextUtils.equals(orderParam.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            if (TextUtils.equals(orderParam.extra.reference, BrokerTradeConfig.priceCondEn)) {
                orderParam.extra.auto_price = "";
            } else if (TextUtils.equals(orderParam.extra.reference, BrokerTradeConfig.priceCondMarket)) {
                orderParam.order_price = "";
            } else if (TextUtils.equals(orderParam.extra.reference, BrokerTradeConfig.priceCondAsk)) {
                orderParam.extra.auto_price = "A+0";
                orderParam.order_price = "";
            } else if (TextUtils.equals(orderParam.extra.reference, BrokerTradeConfig.priceCondBid)) {
                orderParam.extra.auto_price = "B-0";
                orderParam.order_price = "";
            }
        }
        //添加trade_session
        if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            params.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        return params;
    }

    /**
     * Adds only trade_session on top of the superclass's cancel parameters.
     */
    @Override
    public CancelOrderRequestParams buildCancelParams(CancelOrderData cancelData) {
        CancelOrderRequestParams params = super.buildCancelParams(cancelData);
        //添加trade_session
        if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            params.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        return params;
    }


    /**
     * Unlike buildModifyParams, the price-condition mapping here changes the object the superclass
     * returned, which is also what is returned. reference must already be set in extra.
     */
    @Override
    public PlaceOrderRequestParams normalizePlaceParams(PlaceOrderRequestParams placeParams) {
        PlaceOrderRequestParams params = super.normalizePlaceParams(placeParams);
        if (TextUtils.equals(params.trade_type, BrokerTradeConfig.tradeTypePriceCondition)) {
            if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondEn)) {
                params.extra.auto_price = "";
            } else if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondMarket)) {
                params.order_price = "";
            } else if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondAsk)) {
                params.extra.auto_price = "A+0";
                params.order_price = "";
            } else if (TextUtils.equals(params.extra.reference, BrokerTradeConfig.priceCondBid)) {
                params.extra.auto_price = "B-0";
                params.order_price = "";
            }
        }
        //添加trade_session
        if (!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            params.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        return params;
    }

    /**
     * Reads type, price, side and reference from a ModifyOrderData or a PlaceOrderData. Any other
     * object leaves all four as empty strings.
     */
    @Override
    public BaseResult checkPrice(Object data) {
        String trade_type = "";
        String order_price = "";
        String refernce = "";
        String order_side = "";
        if (data instanceof ModifyOrderData) {
            ModifyOrderData modifyData = (ModifyOrderData) data;
            ModifyOrderRequestParams orderParam = modifyData.requestParams;
            trade_type = orderParam.trade_type;
            order_price = orderParam.order_price;
            order_side = orderParam.order_side;
            refernce = orderParam.extra.reference;
        } else if (data instanceof PlaceOrderData) {
            PlaceOrderData modifyData = (PlaceOrderData) data;
            PlaceOrderRequestParams orderParam = modifyData.requestParams;
            trade_type = orderParam.trade_type;
            order_price = orderParam.order_price;
            order_side = orderParam.order_side;
            refernce = orderParam.extra.reference;
        }
        BaseResult result = new BaseResult();
        result.result = true;
        // Only price-condition orders are judged here, and other trade types go to the superclass
        // check. Within price conditions, only the En reference needs a price above zero. Market,
        // Ask and Bid references pass unchecked.
        if (TextUtils.equals(BrokerTradeConfig.tradeTypePriceCondition, trade_type)) {
            if (TextUtils.equals(refernce, BrokerTradeConfig.priceCondEn)) {
                if (NumberUtils.toDouble(order_price) <= 0) {
                    String msg = ResourceUtils.getString(R.string.btrade_input_sell_error);
                    // The message follows the side: the buy text for sideBuy, and the sell text
                    // for any other side.
                    if (TextUtils.equals(order_side, BrokerTradeConfig.sideBuy)) {
                        msg = ResourceUtils.getString(R.string.btrade_input_buy_error);
                    }
                    result.result = false;
                    result.errMsg = msg;
                }
            }
        } else {
            return super.checkPrice(data);
        }
        return result;
    }


    /**
     * Rejects a modify that changes nothing the order type lets the user edit, by comparing
     * requestParams with the original orderInfo. Numbers are compared through NumberUtils, and
     * text through TextUtils.equals.
     */
    @Override
    public BaseResult checkModifyChanged(ModifyOrderData modifyData) {
        ModifyOrderRequestParams params = modifyData.requestParams;
        String trade_type = params.trade_type;
        String order_qty = params.order_qty;
        String order_price = params.order_price;
        String smart_order_price = params.extra.option_price;
        String reference = params.extra.reference;
        String tradeCondition = params.extra.trade_condition;
        String expiryDate = params.extra.order_expiry_date;

        OrderInfoResp orderInfo = modifyData.orderInfo;
        String d_qty = orderInfo.order_qty;
        String d_price = orderInfo.order_price;
        String d_smart_order_price = orderInfo.option_price;
        String d_reference = orderInfo.reference;
        String d_tradeCondition = orderInfo.trade_condition;
        String d_expiryDate = orderInfo.order_expiry_date;

        BaseResult result = new BaseResult();
        result.result = true;

        // isConditionType is tested first, so a type that also counts as market-price follows
        // these rules. The order is rejected only when all six fields match, so changing only the
        // expiry date passes.
        if (TradeTypeUtils.isConditionType(trade_type)) {
            if (NumberUtils.toDouble(order_price) == NumberUtils.toDouble(d_price)
                    && NumberUtils.toLong(order_qty) == NumberUtils.toLong(d_qty)
                    && NumberUtils.toDouble(smart_order_price) == NumberUtils.toDouble(d_smart_order_price)
                    && TextUtils.equals(reference, d_reference)
                    && TextUtils.equals(tradeCondition, d_tradeCondition)
                    && TextUtils.equals(expiryDate, d_expiryDate)) {
                String msg = ResourceUtils.getString(R.string.btrade_editorder_error2);
                result.result = false;
                result.errMsg = msg;
                return result;
            }
        } else if (TradeTypeUtils.isMarketPriceType(trade_type)) {
            // For market-price orders only quantity counts. An unchanged quantity is rejected even
            // when the price fields differ.
            if (NumberUtils.toLong(order_qty) == NumberUtils.toLong(d_qty)) {
                String msg = ResourceUtils.getString(R.string.btrade_editorder_error3);
                result.result = false;
                result.errMsg = msg;
                return result;
            }
        } else {
            // Other types are rejected only when both price and quantity are unchanged. Changing
            // either one passes.
            if (NumberUtils.toDouble(order_price) == NumberUtils.toDouble(d_price)
                    && NumberUtils.toLong(order_qty) == NumberUtils.toLong(d_qty)) {
                String msg = ResourceUtils.getString(R.string.btrade_editorder_error2);
                result.result = false;
                result.errMsg = msg;
            }
        }
        return result;
    }
}
