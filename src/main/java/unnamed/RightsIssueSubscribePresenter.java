/*
 * Runs a rights-issue subscription flow against a view source. buildQueryMap captures the selected
 * row's reference number and available quantity, and release fetches funds to show the usable HKD
 * balance. A confirm click through addListener validates the two quantity inputs. execQueryRights
 * then fetches the fee breakdown into a confirm list dialog, whose confirm calls execPlaceOrder to
 * submit the order and close. The string fields carry state between these steps, so buildQueryMap
 * must run before confirm; otherwise availableQty stays empty and validation stops at the
 * no-quantity tip.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.StringHelper;
import com.fennoto.module.dataservice.socket.request.CashRequestParams;
import com.fennoto.module.dataservice.socket.request.PlaceOrderExRequestParams;
import com.fennoto.module.dataservice.socket.request.QueryExRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCash;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.QueryExResponse;
import com.fennoto.module.tradecomm.bean.local.BaseResult;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.view.dialog.CommListDialog;
import com.fennoto.module.tradefunction.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightsIssueSubscribePresenter extends DataSourceAdapter {
    /**
     * Row from the last valid buildQueryMap call.
     */
    public RowItemSnapshot viewData = null;
    /**
     * Funds response stored by onFundsLoaded.
     */
    public AccountCash accountCash = null;
    /**
     * Balance last found by showAvailableBalance, empty when none was found.
     */
    public String usableBalance = "";
    /**
     * refNo and availableQty come from buildQueryMap. subscriptionQty and excessQty are read from
     * the inputs by validateInput. The fill methods copy all four into requests.
     */
    public String refNo="";
    public String subscriptionQty="";
    public String excessQty="";
    public String availableQty="";

    public RightsIssueSubscribePresenter(ChartDataSource source) {
        super(source);
    }

    /**
     * These six accessors all return the same source; the async callbacks use them to reach the
     * view.
     */
    public static ChartDataSource fundsDialogView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    public static ChartDataSource fundsToastView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    public static ChartDataSource rightsDialogView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    public static ChartDataSource rightsToastView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    public static ChartDataSource orderDialogView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    public static ChartDataSource orderToastView(RightsIssueSubscribePresenter presenter) {
        return presenter.source;
    }

    /**
     * 点击确认/取消 入口
     *
     * @param type
     */
    @Override
    public void addListener(ChartDataSource.Listener type) {
        // A null click is only logged; types other than cancel and confirm are ignored.
        if (type == null) {
            AppLogger.log("click type = null");
            return;
        }
        // Cancel closes the source without sending any request.
        if (type.equals(ChartDataSource.Listener.cancel)) {
            source.close();
        } else if (type.equals(ChartDataSource.Listener.confirm)) {
            // The fee query is sent only after all four input checks pass; a failing check has
            // already shown its own toast.
            boolean result = validateInput(); //验证输入
            if (result) {
                execQueryRights(); //输入正确时请求认购费用
            }
        }
    }

    /**
     * 执行 资金详情接口 请求
     */
    @Override
    public void release() {
        // The loading dialog is shown before the connection check, so each early return must
        // dismiss it.
        source.showLoadingDialog();
        // checkLoginConnect reports whether a request can be sent; when it cannot, its errMsg is
        // toasted.
        BaseResult checkResult = ResponseHandler.checkLoginConnect();
        if (!checkResult.result) {
            source.dismissLoadingDialog();
            source.showToastString(checkResult.errMsg);
            AppLogger.log("网络不正常,不请求 execFundsInfo");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public AccountCash process(Object cancellationSignal) {
                CashRequestParams cashRequestParams = new CashRequestParams();
                // 请求服务器基础数据
                return TradeServiceRouter.getInstance().getFundsInfo("", cashRequestParams);
            }

            @Override
            public void onResult(Object cashResponse) {
                AccountCash accountCash = (AccountCash) cashResponse;
                // The loading dialog is dismissed before the response is judged, whatever the
                // outcome.
                fundsDialogView(RightsIssueSubscribePresenter.this).dismissLoadingDialog();
                boolean handleRespone = ResponseHandler.handleRespone(accountCash);
                // Success needs both handleRespone and the non-null check; onFundsLoaded then runs
                // handleRespone again through showAvailableBalance.
                if (handleRespone && AccountCash.isNotNull(accountCash)) {
                    onFundsLoaded(accountCash);
                } else {
                    fundsToastView(RightsIssueSubscribePresenter.this).showToastString(accountCash.errMsg);
                }
            }
        });
    }

    /**
     * 解析信息，组合展示内容
     *
     * @param item
     */
    @Override
    public Map buildQueryMap(RowItemSnapshot item) {
        // Incomplete input returns an empty map and keeps the previous viewData, refNo and
        // availableQty.
        if (item == null || item.items == null || item.item == null) {
            AppLogger.log("getBaseViewData 数据异常 ！");
            return new HashMap();
        }
        viewData = item;
        Map ruleMap = new HashMap();
        ruleMap.put(TradeFunctionConfig.getInstance().rightsIssueTexts.accountKey, TradeUserSession.getCurrent().getUserName());
        // An empty ledge_quty shows as 0 here while availableQty becomes empty, so validateInput
        // stops at the no-quantity tip.
        ruleMap.put(TradeFunctionConfig.getInstance().rightsIssueTexts.quantityKey, !TextUtils.isEmpty(item.item.ledge_quty) ? item.item.ledge_quty : "0");
        // The map keeps the raw ref_no, while refNo below gets an empty-string fallback for the
        // requests.
        ruleMap.put(TradeFunctionConfig.getInstance().rightsIssueTexts.refNoKey, item.item.ref_no);
        refNo = !TextUtils.isEmpty(item.item.ref_no)?item.item.ref_no:"";
        availableQty = !TextUtils.isEmpty(item.item.ledge_quty)?item.item.ledge_quty:"";
        return ruleMap;
    }
    /**
     * 筛选出对应 币种信息
     *
     * @param accountCash
     * @param currencyName
     * @return
     */
    public AccountCash.Records.RowItem getFundsInfo(AccountCash accountCash, String currencyName) {
        // Returns null for a null currency, for a response AccountCash.isNotNull rejects, or when
        // no row has a matching ccy_code; the first match wins.
        if (currencyName == null || !AccountCash.isNotNull(accountCash)) {
            return null;
        }

        for (int i = 0; i < accountCash.records.row.size(); i++) {
            AccountCash.Records.RowItem rowItem = accountCash.records.row.get(i);
            if (currencyName.equals(rowItem.ccy_code)) {

                return rowItem;
            }
        }

        return null;
    }

    /**
     * 构建 认购明细列表
     *
     * @param accountCash
     * @param handlingFee
     * @return
     */
    public List buildRightsRows(QueryExResponse accountCash, String handlingFee) {

        // Rows are the subscription quantity, the excess quantity, their total, the amount passed
        // as handlingFee, and a colored note row.
        List items = new ArrayList();
        items.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rengoushuliang), StringHelper.cutInteger(accountCash.subscription_qty) + ResourceUtils.getString2(R.string.btrade_gu)));
        items.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_ewairengoushuliang), StringHelper.cutInteger(accountCash.excess_subscription_qty) + ResourceUtils.getString2(R.string.btrade_gu)));
        // The total is summed as decimal strings before formatting, e.g. subscription 500 plus
        // excess 100 gives 600.
        items.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rengouzongshuliang), StringHelper.cutInteger(DecimalMath.addStrings(accountCash.subscription_qty, accountCash.excess_subscription_qty)) + ResourceUtils.getString2(R.string.btrade_gu)));
        // showRightsDialog passes the sumFees total here, followed by the HKD market setting text.
        items.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rengouzongjine), handlingFee + MarketCodeUtils.getMarketSetting(BrokerTradeConfig.currencyHkd)));
        ListViewItemBean tip = new ListViewItemBean("", ResourceUtils.getString2(R.string.btrade_hanyongjinshouxvfei));//包含佣金手续费
        tip.itemValueColor = new int[]{R.color.jyb_base_color_night_858B96, R.color.jyb_base_color_666};
        items.add(tip);

        return items;
    }

    /**
     * 填充查询费用参数
     *
     * @param requestParams
     * @return
     */
    public QueryExRequestParams fillQueryParams(QueryExRequestParams requestParams) {
        // Fee query type; empty quantities are sent as 0, and an existing extra object is reused
        // rather than replaced.
        requestParams.type = "corp_priority_offer_fee";
        if (requestParams.extra == null) {
            requestParams.extra = new QueryExRequestParams.Extra();
        }
        requestParams.extra.ref_no = refNo;
        requestParams.extra.subscription_qty = TextUtils.isEmpty(subscriptionQty) ? "0" : subscriptionQty;
        requestParams.extra.excess_qty = !TextUtils.isEmpty(excessQty) ? excessQty : "0";

        return requestParams;
    }

    /**
     * 填充购买订单参数
     *
     * @param request
     * @return
     */
    public PlaceOrderExRequestParams fillPlaceOrderParams(PlaceOrderExRequestParams request) {
        // Order type; quantity and excess default to 0 when empty, and the reference goes in
        // ca_ref rather than in extra.
        request.type = "corp_priority_offer";
        // 配股编码
        request.ca_ref=refNo;
        request.order_qty=TextUtils.isEmpty(subscriptionQty)?"0":subscriptionQty;
        if (null == request.extra) {
            request.extra = new PlaceOrderExRequestParams.Extra();
        }
        request.extra.excess_qty=!TextUtils.isEmpty(excessQty)?excessQty:"0";

        return request;
    }

    /**
     * 计算总费用
     *
     * @param accountCash
     * @return
     */
    public String sumFees(QueryExResponse accountCash) {
        // Adds nine fee and amount fields, subscription_amt included, as decimal strings.
        return DecimalMath.sumAll(
                accountCash.deposit_fee,
                accountCash.handling_fee,
                accountCash.clearing_fee,
                accountCash.commission,
                accountCash.levy,
                accountCash.trading_fee,
                accountCash.FRC_levy,
                accountCash.other_fee,
                accountCash.subscription_amt
        );
    }

    /**
     * 验证输入框
     *
     * @return
     */
    public boolean validateInput() {
        // Stores the trimmed inputs in fields even when validation fails; the fill methods later
        // read these values.
        subscriptionQty = source.getInputHolder().subscriptionInput.getText().toString().trim();
        excessQty = source.getInputHolder().excessInput.getText().toString().trim();

        // ①是否有可认购数量
        if (TextUtils.isEmpty(availableQty) || NumberUtils.toDouble(availableQty) <= 0) {
            source.showToastString(getNoQuantityTip());
            return false;
        }

        // ②认购数量是否为空
        if (TextUtils.isEmpty(subscriptionQty)) {
            source.showToastString(TradeFunctionConfig.getInstance().rightsIssueTexts.emptySubscriptionTip);
            return false;
        }

        // ③是否超过可认购数量
        if (NumberUtils.toDouble(subscriptionQty) > NumberUtils.toDouble(availableQty)) {
            source.showToastString(getExceedQuantityTip());
            return false;
        }

        // ④额外认购时是否认购全部
        if (NumberUtils.toDouble(excessQty) > 0 && NumberUtils.toDouble(subscriptionQty) < NumberUtils.toDouble(availableQty)) {
            source.showToastString(getNoSupportExtraTip());
            return false;
        }

        return true;
    }

    /**
     * 执行申购
     */
    public void execPlaceOrder() {

        source.showLoadingDialog();
        BaseResult checkResult = ResponseHandler.checkLoginConnect();
        if (!checkResult.result) {
            source.dismissLoadingDialog();
            source.showToastString(checkResult.errMsg);
            AppLogger.log("网络不正常,不请求 execPlaceOrder_EX");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public BaseResponse process(Object cancellationSignal) {
                PlaceOrderExRequestParams requestParams = new PlaceOrderExRequestParams();
                // Parameters are filled inside process, from the field values at that time.
                PlaceOrderExRequestParams newReqParams = fillPlaceOrderParams(requestParams);
                return TradeServiceRouter.getInstance().placeOrderEx(newReqParams);
            }

            @Override
            public void onResult(Object baseResponse) {
                BaseResponse accountCash = (BaseResponse) baseResponse;
                boolean handleRespone = ResponseHandler.handleRespone(accountCash);
                // On success onOrderSubmitted dismisses the loading dialog; on failure it is
                // dismissed here before the error toast.
                if (handleRespone) {
                    onOrderSubmitted(accountCash);
                } else {
                    orderDialogView(RightsIssueSubscribePresenter.this).dismissLoadingDialog();
                    orderToastView(RightsIssueSubscribePresenter.this).showToastString(accountCash.errMsg);
                }
            }
        });
    }

    /**
     * 请求认购费用
     */
    public void execQueryRights() {
        // Same connection guard as release; the fee query reads refNo and the validated
        // quantities.
        source.showLoadingDialog();
        BaseResult checkResult = ResponseHandler.checkLoginConnect();
        if (!checkResult.result) {
            source.dismissLoadingDialog();
            source.showToastString(checkResult.errMsg);
            AppLogger.log("网络不正常,不请求 execReqRightsIssueList");
            return;
        }
        RxTaskUtils.subscribeLatest(new AsyncCallback(null) {
            @Override
            public QueryExResponse process(Object cancellationSignal) {

                QueryExRequestParams requestParams = new QueryExRequestParams();
                QueryExRequestParams newReqParams = fillQueryParams(requestParams);
                return TradeServiceRouter.getInstance().queryEx(newReqParams);
            }

            @Override
            public void onResult(Object queryExResponse) {
                QueryExResponse accountCash = (QueryExResponse) queryExResponse;
                boolean handleRespone = ResponseHandler.handleRespone(accountCash);
                // On success showRightsDialog dismisses the loading dialog before opening the
                // confirm list.
                if (handleRespone) {
                    showRightsDialog(accountCash);
                } else {
                    rightsDialogView(RightsIssueSubscribePresenter.this).dismissLoadingDialog();
                    rightsToastView(RightsIssueSubscribePresenter.this).showToastString(accountCash.errMsg);
                }
            }
        });
    }

    /**
     * 得到可用余额
     *
     * @param fundsInfo
     * @return
     */
    public String getUsableBal(AccountCash.Records.RowItem fundsInfo) {
        // Returns empty for a missing row or a blank balance, which showAvailableBalance then
        // displays as --.
        if (fundsInfo == null || TextUtils.isEmpty(fundsInfo.usable_bal)) {
            return "";
        }
        return fundsInfo.usable_bal;
    }

    /**
     * 确认框的标题文案
     *
     * @return
     */
    public String getConfirmText() {
        return ResourceUtils.getString2(R.string.btrade_rengouqueren);
    }

    public String getNoSupportExtraTip() {
        return ResourceUtils.getString2(R.string.btrade_rights_accept_no_support_extra_tip);
    }

    public String getExceedQuantityTip() {
        return ResourceUtils.getString2(R.string.btrade_chaoguokegoushuliang);
    }

    public String getNoQuantityTip() {
        return ResourceUtils.getString2(R.string.btrade_zanwukegoushuliang);
    }

    /**
     * 资金详情加载完成
     *
     * @param accountCash
     */
    public void onFundsLoaded(AccountCash accountCash) {
        this.accountCash = accountCash; //暂存
        // Only this HKD currency is looked up in the funds records.
        String currencyHkd = BrokerTradeConfig.currencyHkd;
        showAvailableBalance(accountCash, currencyHkd);
    }

    /**
     * 认购费用加载完成
     */
    public void showRightsDialog(QueryExResponse accountCash) {
        String totalFees = sumFees(accountCash);
        String handlingFee = accountCash.net_amt;
        String confirmText = getConfirmText();
        List items = buildRightsRows(accountCash, totalFees);
        CommListDialog.DialogActionListener dialogActionListener = createDialogListener();
        // The loading dialog is dismissed only after the rows are built, just before the dialog
        // opens.
        source.dismissLoadingDialog();
        source.showConfirmListDialog(confirmText, items, dialogActionListener);
    }

    /**
     * 订单提交
     */
    public void onOrderSubmitted(BaseResponse baseResponse) {
        source.dismissLoadingDialog();
        //「订单已提交」
        source.showToastString(ResourceUtils.getString2(R.string.btrade_dingdanyitijiao));
        // Closing the source after the toast ends the flow.
        source.close();
    }

    public CommListDialog.DialogActionListener createDialogListener() {
        return new CommListDialog.DialogActionListener() {
            @Override
            public void onConfirm() {
                // Confirm submits the order; cancel does nothing here.
                execPlaceOrder();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    public void showAvailableBalance(AccountCash accountCash, String fundsCurrency) {

        // 错误处理
        boolean handleResp = ResponseHandler.handleRespone(accountCash);
        // Failure text goes into the balance slot: the response's errMsg when present, otherwise
        // the mapped local_error_1 text.
        if (!handleResp) {
            String defaultError = ErrorCodeMapper.getInstance().mapCode("local_error_1");
            String err = defaultError;
            if (accountCash != null && !TextUtils.isEmpty(accountCash.errMsg)) {
                err = accountCash.errMsg;
            } else {
                err = defaultError;
            }
            source.showUsableBalance(err);
            return;
        }

        // 过滤出 对应“币种”的资金
        AccountCash.Records.RowItem fundsInfo = getFundsInfo(accountCash, fundsCurrency);
        usableBalance = getUsableBal(fundsInfo);
        if (!TextUtils.isEmpty(usableBalance)) {
            source.showUsableBalance(usableBalance);
        } else {
            source.showUsableBalance("--");
        }
    }
}
