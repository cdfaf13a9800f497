/*
 * Presenter for accepting a dividend corporate action. toMap takes the selected row, builds the
 * label-to-value map for display and keeps the row and its book-close quantity. refresh checks the
 * typed quantity against that limit, then asks for confirmation. Confirming runs submitOrder,
 * which checks the login connection, sends a placeOrderEx request built by fillOrderParams, and
 * shows either a result dialog or the error text. toMap must have run before any submission path,
 * because fillOrderParams and buildResultMessage read selectedRow.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.dataservice.socket.request.PlaceOrderExRequestParams;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradefunction.R;

import java.util.HashMap;
import java.util.Map;

public class ExecutePlaceOrderPresenter extends RecordRowMapper {
    /**
     * Set only by toMap. fillOrderParams and buildResultMessage dereference it, so it must be
     * non-null before an order is confirmed.
     */
    public QueryExResponse.Records.RowItem selectedRow = null;
    /**
     * Filled by validateQty from the input field, already trimmed.
     */
    public String orderQty;
    public String bookCloseQty;

    public ExecutePlaceOrderPresenter(DividendDetailView dataSource) {
        super(dataSource);
    }

    @Override
    public Map toMap(QueryExResponse.Records.RowItem Data) {
        // A null row gets a log entry and an empty map, and selectedRow and bookCloseQty keep
        // their earlier values.
        if (Data == null) {
            AppLogger.log("getBaseViewData 数据异常 ！");
            return new HashMap();
        }
        selectedRow = Data;
        Map map = new HashMap();
        String stockLabel = Data.stock_name + "(" + Data.stock_code + ")";
        map.put(TradeFunctionConfig.getInstance().dividendLabels.stockName, stockLabel);
        map.put(TradeFunctionConfig.getInstance().dividendLabels.description, Data.description);
        String lodgmentDeadline = Data.deadline;
        // Keeps only the date part of a deadline that carries hours and minutes.
        lodgmentDeadline = DateTimeUtils.reformatDate(lodgmentDeadline, "yyyy/MM/dd HH:mm", "yyyy/MM/dd");
        map.put(TradeFunctionConfig.getInstance().dividendLabels.deadline, lodgmentDeadline);
        // The amount goes through a double before being concatenated, so the shown text follows
        // Java's double formatting rather than the server's text.
        map.put(TradeFunctionConfig.getInstance().dividendLabels.dividendAmount, "" + NumberUtils.toDouble(Data.dividend_amount));
        // An empty price, or one that parses to zero, is shown as the "to be determined" resource
        // string instead of a number.
        map.put(TradeFunctionConfig.getInstance().dividendLabels.reinvestmentPrice, (TextUtils.isEmpty(Data.reinvestment_price) || NumberUtils.toDouble(Data.reinvestment_price) == 0) ? ResourceUtils.getString2(R.string.btrade_daiding) : "" + NumberUtils.toDouble(Data.reinvestment_price));
        map.put(TradeFunctionConfig.getInstance().dividendLabels.currency, Data.ccy);
        map.put(TradeFunctionConfig.getInstance().dividendLabels.bookCloseQty, Data.book_close_qty);
        map.put(TradeFunctionConfig.getInstance().dividendLabels.replyQty, TextUtils.isEmpty(Data.reply_qty) ? "0" : Data.reply_qty);
        // Kept as the upper bound that validateQty checks against.
        this.bookCloseQty = Data.book_close_qty;
        return map;

    }

    /**
     * Needs selectedRow to be set. An empty orderQty is sent as "0".
     */
    public PlaceOrderExRequestParams fillOrderParams(PlaceOrderExRequestParams request) {
        request.type = "corp_act";
        request.ca_ref = selectedRow.ca_ref;
        request.stock_code = selectedRow.stock_code;
        if (TextUtils.isEmpty(orderQty)) {
            request.order_qty = "0";
        } else {
            request.order_qty = orderQty;
        }
        return request;
    }

    public void submitOrder() {
        // Both failure paths below dismiss this loading dialog. The success path hands off to
        // showSuccessDialog without dismissing it here.
        dataSource.showLoadingDialog();
        BaseResult loginResult = ResponseHandler.checkLoginConnect();
        if (loginResult.result) {
            // process builds and sends the request, and onResult receives the returned response.
            RxTaskUtils.subscribeLatest(new AsyncCallback<Object, BaseResponse>(null) {
                @Override
                public BaseResponse process(Object param) {
                    PlaceOrderExRequestParams request = new PlaceOrderExRequestParams();
                    request = fillOrderParams(request);
                    return TradeServiceRouter.getInstance().placeOrderEx(request);
                }

                @Override
                public void onResult(BaseResponse orderResult) {
                    if (ResponseHandler.handleRespone(orderResult)) {
                        showSuccessDialog(orderResult);
                    } else {
                        dataSource.dismissLoadingDialog();
                        dataSource.showToastString(orderResult.errMsg);
                    }
                }
            });
        } else {
            dataSource.dismissLoadingDialog();
            dataSource.showToastString(loginResult.errMsg);
            AppLogger.log("网络不正常,不请求 execPlaceOrder_EX");
        }
    }

    public String emptyQtyTip() {
        return ResourceUtils.getString2(R.string.btrade_selcet_stock_qty_empty_tip);
    }

    public String overQtyTip() {
        return ResourceUtils.getString2(R.string.btrade_select_stock_qty_over_tip);
    }

    public boolean validateQty() {
        // Stores the trimmed input in orderQty, which fillOrderParams and buildResultMessage read
        // later.
        orderQty = dataSource.getBinding().etSelectStockNumber.getText().toString().trim();
        if (TextUtils.isEmpty(orderQty)) {
            dataSource.showToastString(emptyQtyTip());
            return false;
        }
        // The comparison is numeric. With a book-close quantity of 1000, an entry of 1200 shows
        // the over-limit tip, and 1000 passes.
        if (NumberUtils.toDouble(orderQty) > NumberUtils.toDouble(bookCloseQty)) {
            dataSource.showToastString(overQtyTip());
            return false;
        }
        return true;
    }

    @Override
    public void refresh() {
        if (validateQty()) {
            // The confirm dialog appears only after validation passes. Confirming submits the
            // order, and cancelling does nothing.
            dataSource.showDividendList("", confirmMessage(), new CommonDialog.ConfirmCancelListener() {
                @Override
                public void comfirm() {
                    submitOrder();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    public void showSuccessDialog(BaseResponse response) {
        dataSource.showDividendInfo("", buildResultMessage(), ResourceUtils.getString2(R.string.btrade_wozhidaole), new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
                // Acknowledging the result asks the view to reload the dividend data.
                dataSource.refreshDividend();
            }
        });
    }

    public String confirmMessage() {
        return ResourceUtils.getString2(R.string.btrade_shifouqueidingtijaio);
    }

    public String buildResultMessage() {
        // qty and str both end up as orderQty, or "0" when it is empty. str is the value
        // subtracted for the remaining quantity.
        boolean isEmpty = TextUtils.isEmpty(orderQty);
        String str = "0";
        String qty = isEmpty ? str : orderQty;
        if (!TextUtils.isEmpty(qty)) {
            str = qty;
        }
        // Arguments in order: reference, code and name on two lines, the submitted quantity, and
        // the book-close quantity minus it. For example, 1000 minus 300 gives 700.
        return String.format(TradeFunctionConfig.getInstance().dividendLabels.resultFormat, selectedRow.ca_ref, selectedRow.stock_code + "\n\t\t\t" + selectedRow.stock_name, qty, DecimalMath.subtractStrings(selectedRow.book_close_qty, str));
    }
}
