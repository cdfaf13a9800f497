/*
 * Drives an IPO subscription form: it reads the stock and the mode from the launching intent, then
 * fires several asynchronous queries, and each result writes into the shared pageBean. The queries
 * cover open offerings, the user's own applications and their detail, the IPO detail with its
 * allowed quantities, account cash, quotes, the new-stock home list and a group flag. Whenever a
 * result lands, refreshApplyOptions rebuilds the quantity choices and refreshAll recomputes loan
 * amount, interest, commission, total and frozen cash in a fixed order, then pushes the fee table
 * to the view. The user changes quantity and margin rate through popups and confirms in a summary
 * popup; submitApply then sends a new-application or an edit request depending on
 * pageBean.isModify. Subclasses adjust behaviour through the empty or default-returning hook
 * methods.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JYBActivityManager;
import com.fennoto.module.dataservice.http.response.EipoNewStockHomeResponse;
import com.fennoto.module.dataservice.http.response.GroupABResponse;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOApplyRequestParams;
import com.fennoto.module.dataservice.socket.request.IPODetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOEditRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOListRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryDetailRequestParams;
import com.fennoto.module.dataservice.socket.request.IPOQueryRequestParams;
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo;
import com.fennoto.module.dataservice.socket.response.BaseResponse;
import com.fennoto.module.dataservice.socket.response.EIPOMyApplyListInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewOpenApplySotckInfo;
import com.fennoto.module.dataservice.socket.response.EIPONewStockDetailInfo;
import com.fennoto.module.dataservice.socket.response.IPOQueryDetailResponse;
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradecomm.bean.local.PopWindowsBean;
import com.fennoto.module.tradeeipo.R;
import com.fennoto.module.tradeeipo.bean.ApplyStockDetailPageBean;
import com.fennoto.module.tradeeipo.bean.OpenMyApplyPageBean;
import com.fennoto.module.tradeeipo.popwind.CommEipoApplyPopWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * IPO 申购页面 Presenter 基类。
 * 
 * 负责处理申购页面的完整业务流程：
 * - 页面初始化与数据加载
 * - 申购数量/保证金比例弹窗交互
 * - 金额计算、可用现金查询
 * - 申购提交与结果处理
 * 
 * 子类可通过覆写钩子方法实现自定义行为：
 * - {@link #onPageBeanUpdated(ApplyStockDetailPageBean)} 页面数据更新后回调
 * - {@link #canEditOrder()} 是否允许修改已申购订单
 * - {@link #isCountdownEnabled()} 是否显示申购剩余天数
 * - {@link #isPreloadEnabled()} 初始化时视图的启用状态
 */
public class IpoApplyPresenter extends BasePresenter{
    /**
     * The single mutable model that every fetch callback and every calculation reads and writes.
     * Results arrive in no fixed order, so methods such as getCurrency and refreshApplyOptions
     * work with whatever fields are filled at the moment they run.
     */
    public ApplyStockDetailPageBean pageBean;
    /**
     * Only one popup is held at a time; showQtyPopup and showMarginPopup dismiss the previous one
     * before replacing it.
     */
    public CommEipoApplyPopWindow popWindow;
    /**
     * Index into marginRateOptions. Entry 0 is the cash option added in initData, so the starting
     * value 0 means a cash subscription.
     */
    public int selectedMarginIndex = 0;
    /**
     * Rebuilt by buildListItems on every refresh; its length depends on the margin type (three
     * rows for cash, seven for margin), and refreshListValues writes to it by fixed index.
     */
    public List<ListViewItemBean> listViewItems;
    public ArrayList<PopWindowsBean> marginRateOptions; // 保证金比例
    public ArrayList<PopWindowsBean> applyQtyOptions; // 申购数量
    public ArrayList<PopWindowsBean> pendingList;
    /**
     * Index into applyQtyOptions; updateLoanAmount reads the row at this index, so it must stay
     * below the list size.
     */
    public int selectedApplyIndex;
    /**
     * Taken from the intent bundle. The value "ApplyEdit" switches to modify mode, and
     * "marketeipo" makes fetchOpenApplyInfo also request the IPO detail after its row is found.
     */
    public String fromPage;
    public int pendingIndex;
    public OrderView view;

    /**
     * Hook called from initData after the bundle data has been applied and fillStockInfo has run,
     * and before onPageBeanUpdated and the currency, detail and group requests; the default does
     * nothing.
     */
    public void onPageBeanReady(ApplyStockDetailPageBean pageBean) {
    }

    /** 页面数据更新后的回调钩子。子类可覆写以补充 pageBean 字段，调用时机在 onPageBeanReady 之后 */
    public void onPageBeanUpdated(ApplyStockDetailPageBean pageBean) {
    }

    /** 是否允许修改已申购订单。默认不允许，子类覆写为 true 以开放编辑功能 */
    public boolean canEditOrder() {
        return false;
    }

    /** 是否显示申购剩余天数。默认显示，子类覆写为 false 则标题区域只显示股票名称 */
    public boolean isCountdownEnabled() {
        return true;
    }

    /**
     * Decides whether initData leaves the view enabled; returning false calls
     * view.setEnabled(false) during initialisation.
     */
    public boolean isPreloadEnabled() {
        return true;
    }

    /**
     * Creates an empty model and empty lists so that later calls can append without null checks;
     * the margin list stays empty until initData adds the cash entry.
     */
    public IpoApplyPresenter(OrderView view){
        this.view = view;
        pageBean = new ApplyStockDetailPageBean();
        marginRateOptions = new ArrayList<PopWindowsBean>();
        applyQtyOptions = new ArrayList<PopWindowsBean>();
        pendingList = new ArrayList<PopWindowsBean>();
    }

    @Override
    public void initData(Intent intent) {
        // The view methods are used only as outlets for texts here: onResult receives the page
        // title string, and later showError receives the padded code with the .HK suffix.
        view.onResult(ResourceUtils.getString2(R.string.btrade_rengou_xiangqing));
        view.hideDialog();
        showTitle();
        selectedMarginIndex = 0;

        // The cash entry carries the value "0", so selectMarginRate(0) sets marginType to
        // orderTypeCode1. buildListItems then lays out the three-row cash table before any data
        // has arrived.
        marginRateOptions.add(new PopWindowsBean("MarginRateType", ResourceUtils.getString2(R.string.btrade_xianjin_rengou), "0"));
        selectMarginRate(selectedMarginIndex);

        buildListItems(pageBean.marginType);
        if(!isPreloadEnabled()){
            view.setEnabled(false);
        }else{
            view.setEnabled(true);
        }

        // Both indexes are reset so that a second initData does not point into lists built for
        // another stock.
        selectedApplyIndex = 0;
        pendingIndex = 0;

        if(null != intent) {
            Bundle bundle = intent.getBundleExtra("stockInfo");
            if(null != bundle){
                fromPage = bundle.getString("fromPage");

                String stockCode = bundle.getString("stockCode");
                // The code is stored without its market prefix; every later comparison or display
                // passes it through padStockCode, and displays append ".HK".
                stockCode = MarketCodeUtils.stripMarketPrefixIfSupported(stockCode, BrokerTradeConfig.marketHk);
                if(!TextUtils.isEmpty(stockCode)) {
                    pageBean.stockCode = stockCode;
                    view.showError(StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk) + ".HK");
                }

                // If the caller passed open-apply info inside an OpenMyApplyPageBean, it is used
                // directly and no list request is sent. Otherwise fetchOpenApplyInfo runs
                // asynchronously and calls fillStockInfo again once the matching row arrives.
                OpenMyApplyPageBean openMyApplyPageBean = (OpenMyApplyPageBean)bundle.getSerializable("newStockBean");
                if(null != openMyApplyPageBean && null != openMyApplyPageBean.openApplyInfo_cmsp) {
                    pageBean.openApplyInfo_cmsp = openMyApplyPageBean.openApplyInfo_cmsp;
                    if(TextUtils.isEmpty(pageBean.openApplyInfo_cmsp.stock_name))
                        pageBean.openApplyInfo_cmsp.stock_name = openMyApplyPageBean.stockName;
                } else{
                    fetchOpenApplyInfo(stockCode);
                }

                // Edit mode sets isModify, which later selects the existing quantity and margin
                // ratio, makes submitApply send an edit request, and blocks the margin popup
                // unless canEditOrder returns true.
                if(TextUtils.equals(fromPage, "ApplyEdit") ){
                    pageBean.isModify = true;
                    view.showConfirm(ResourceUtils.getString2(R.string.btrade_xiugairengou), ResourceUtils.getString2(R.string.btrade_liji_xiugai), canEditOrder());

                    String stockName_cmsp = bundle.getString("stockName_cmsp");

                    // The existing application is taken from the bundle first, then from
                    // EipoDataCache, and only as a last resort fetched from the server, which then
                    // fills the page asynchronously.
                    EIPOMyApplyListInfo.Records.RowItem myApplyInfo_cmsp = findMyApplyItem(stockCode, stockName_cmsp);

                    if(null != openMyApplyPageBean && null != openMyApplyPageBean.myApplyInfo_cmsp){
                        pageBean.myApplyInfo_cmsp = openMyApplyPageBean.myApplyInfo_cmsp;
                    }else if(null != myApplyInfo_cmsp){
                        pageBean.myApplyInfo_cmsp = myApplyInfo_cmsp;
                    }else{
                        fetchMyApplyList(stockCode);
                    }
                }

                // Runs now with whatever is already known; the asynchronous fetches started above
                // call fillStockInfo again when their data lands, and each call overwrites the
                // same fields.
                fillStockInfo(pageBean);

                // The order detail is fetched here only when the application was already known.
                // When it had to be fetched, fetchMyApplyList requests the detail itself once the
                // row arrives.
                if(pageBean.isModify && EipoConfig.getInstance().queryDetailEnabled &&
                        null != pageBean.myApplyInfo_cmsp && !TextUtils.isEmpty(pageBean.myApplyInfo_cmsp.order_id)){
                    fetchMyApplyDetail(pageBean.stockCode, pageBean.myApplyInfo_cmsp.order_id);
                }

                onPageBeanReady(pageBean);
                onPageBeanUpdated(pageBean);
                // The currency, IPO detail and group requests run concurrently. The detail result
                // chains into fetchStockQuotation, and each usable quote then chains into
                // execNewStocksHome.
                fetchAccountCurrency();

                fetchIpoDetail(pageBean.stockCode);

                fetchGroupAB();
            }
        }
    }

    @Override
    public void hideLayout(LinearLayout lLContentLayout) {
        // Hides the given layout unconditionally; this presenter never shows that content area.
        lLContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideOptionalLayout(LinearLayout lLNewStIssuePriceLayout) {
        lLNewStIssuePriceLayout.setVisibility(View.GONE);
    }

    /** 查询新股首页数据，更新剩余天数与招股价上限 */
    public void execNewStocksHome() {
        // Looks the current stock up in the new-stock home list to get the remaining days and the
        // price ceiling; errors are ignored, and the title then shows only the name.
        StockServiceProxy.getInstance().fetchAll(new CallBack() {
            @Override
            public void onSuccess(Object obj) {
                EipoNewStockHomeResponse homeResponse = (EipoNewStockHomeResponse) obj;
                if(null != homeResponse && null != homeResponse.getData() && null != homeResponse.getData().getApplystocks()){
                    List<EipoNewStockHomeResponse.DataBean.ApplystocksBean> applystocks = homeResponse.getData().getApplystocks();
                    for (int i = 0; i < applystocks.size(); i++) {
                        EipoNewStockHomeResponse.DataBean.ApplystocksBean newInfo = applystocks.get(i);
                        // The home entry's code has its market prefix stripped, while the page
                        // code is padded, so both sides are compared in the form used elsewhere on
                        // this page; the loop stops at the first match.
                        if(TextUtils.equals(MarketCodeUtils.stripMarketPrefixIfSupported(newInfo.getCode(), BrokerTradeConfig.marketHk), StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk))){
                            String leftdays = newInfo.getLeftdays();
                            pageBean.leftDays = String.valueOf(leftdays);
                            updateTitle();
                            if(newInfo.getIpoprice() != null) {
                                // The ceiling price is stored in floor_price_jyb, which
                                // refreshApplyOptions uses as the multiplier only when
                                // openApplyInfo_cmsp has no highest_price.
                                pageBean.floor_price_jyb = newInfo.getIpoprice().getCeiling();
                                refreshApplyOptions();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    /**
     * 填充申购股票信息。
     *
     * 从打新申购结果(openApplyInfo_cmsp)和
     * 我的申购结果(myApplyInfo_cmsp)填充股票代码、名称、
     * 价格区间、融资信息、申购数量等字段。
     *
     * @param applyStockDetailPageBean 页面数据模型，填充后用于 UI 渲染
     */
    public void fillStockInfo(ApplyStockDetailPageBean applyStockDetailPageBean) {
        // The two halves are independent: the open-apply half runs whenever that row is present,
        // and the my-apply half runs only in modify mode.
        EIPONewOpenApplySotckInfo.Records.RowItem itemRowItem = applyStockDetailPageBean.openApplyInfo_cmsp;
        if(null != itemRowItem) {
            // A missing code in the row keeps the code already taken from the intent, so the
            // displayed code is never blanked by a partial row.
            applyStockDetailPageBean.stockCode = itemRowItem.stock_code != null ? itemRowItem.stock_code : applyStockDetailPageBean.stockCode;
            view.showError(StockCodeUtils.padStockCode(applyStockDetailPageBean.stockCode, BrokerTradeConfig.marketHk) + ".HK");
            applyStockDetailPageBean.stockName_cms = itemRowItem.stock_name;
            applyStockDetailPageBean.loanDay = getLoanDay(itemRowItem);
            applyStockDetailPageBean.loanInterestRate = itemRowItem.loan_interest;//融资利率
            applyStockDetailPageBean.issue_price_range = itemRowItem.issue_price_range; //发行价
            applyStockDetailPageBean.cashCommFee = itemRowItem.cash_amount; //申购手续费
            applyStockDetailPageBean.loanCommFee = itemRowItem.loan_amount; //融资手续费
            // The range value set just above is always replaced here. Example: lowest "4.50" and
            // highest "5.20" give "4.50-5.20", while equal bounds show the single offer_price
            // instead.
            if(TextUtils.equals(itemRowItem.lowest_price, itemRowItem.highest_price)){
                applyStockDetailPageBean.issue_price_range = TradeNumberFormatUtils.formatNumber(itemRowItem.offer_price, 2, true);
            }else{
                applyStockDetailPageBean.issue_price_range = TradeNumberFormatUtils.formatNumber(itemRowItem.lowest_price, 2, true)+"-"+TradeNumberFormatUtils.formatNumber(itemRowItem.highest_price, 2, true);
            }
            // When useHighestPrice is set, the display shows only highest_price, overriding both
            // cases above.
            if(EipoConfig.getInstance().useHighestPrice){
                applyStockDetailPageBean.issue_price_range = TradeNumberFormatUtils.formatNumber(itemRowItem.highest_price, 2, true);
            }
            view.showWarning(applyStockDetailPageBean.issue_price_range + " " + getCurrency());

            updateTitle();

            // Margin options come from this row's loan fields, so they are rebuilt each time fresh
            // open-apply data is applied.
            loadMarginOptions(itemRowItem);
        }

        EIPOMyApplyListInfo.Records.RowItem myApplyItem = applyStockDetailPageBean.myApplyInfo_cmsp;
        // In modify mode the existing order's quantity, id and loan amount are copied in, and
        // refreshAll then recomputes interest, fees and frozen cash from them.
        if(applyStockDetailPageBean.isModify && null != myApplyItem){
            applyStockDetailPageBean.stockQty = myApplyItem.order_qty;
            applyStockDetailPageBean.orderID = myApplyItem.order_id;
            applyStockDetailPageBean.loanAmount = myApplyItem.loan_amount;

            refreshAll();
        }
    }

    public EIPOMyApplyListInfo.Records.RowItem findMyApplyItem(String stockCode, String stockName_cmsp) {
        // In multiRecordMode the lookup matches code and name together, so several applications
        // for one code can be told apart; otherwise it matches by code alone.
        if(EipoConfig.getInstance().multiRecordMode){
            return EipoDataCache.findMyApplyByCodeAndName(stockCode, stockName_cmsp);
        }else{
            return EipoDataCache.findMyApplyByCode(stockCode);
        }
    }

    public void loadMarginOptions(EIPONewOpenApplySotckInfo.Records.RowItem itemRowItem) {
        // 初始化保证金比例
        while (marginRateOptions.size() > 1) {
            marginRateOptions.remove(marginRateOptions.size() - 1);
        }
        // A non-zero loan_percentage becomes the first loan option after cash; a value of 0 or one
        // that does not parse as non-zero adds nothing here.
        if(NumberUtils.toDouble(itemRowItem.loan_percentage) != 0){
            String name = formatMarginRateLabel(itemRowItem.loan_percentage);
            marginRateOptions.add(new PopWindowsBean("MarginRateType", name, itemRowItem.loan_percentage));
        }

        // Example: loan_percentage "90" and other_loan_ratio "90,80" give [cash, 90%, 80%],
        // because entries equal to loan_percentage are skipped. Duplicates inside other_loan_ratio
        // itself are not removed.
        if(!TextUtils.isEmpty(itemRowItem.other_loan_ratio)){
            String[] split = itemRowItem.other_loan_ratio.split(",");
            for (int i = 0; i < split.length; i++) {
                String loanRatio = split[i];
                if(NumberUtils.toDouble(itemRowItem.loan_percentage) != NumberUtils.toDouble(loanRatio)){
                    String name = formatMarginRateLabel(loanRatio);
                    marginRateOptions.add(new PopWindowsBean("MarginRateType", name, loanRatio));
                }
            }
        }
        // In modify mode the option whose value equals the order's loan_ratio is selected. The
        // loop has no break, so if several entries match, the last one wins.
        if(pageBean.isModify && null != pageBean.myApplyInfo_cmsp){
            for (int i = 0; i < marginRateOptions.size(); i++) {
                if(NumberUtils.toDouble((String)marginRateOptions.get(i).value) == NumberUtils.toDouble(pageBean.myApplyInfo_cmsp.loan_ratio)){
                    selectedMarginIndex = i;
                    selectMarginRate(i);
                }
            }
        }
    }

    public void fetchOpenApplyInfo(final String stockCode) {
        // Without a login connection no request is sent and only a toast is shown, so the page
        // keeps its intent data.
        if (!ResponseHandler.checkLoginConnect().result) {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu));
            return;
        }
        view.showLoadingDialog();
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, Object>(null) {

            @Override
            public EIPONewOpenApplySotckInfo process(Object params) {
                IPOListRequestParams requestParams = new IPOListRequestParams();

                // The query window runs from one month back to today, and hideOverdue "1" is sent
                // with it.
                Calendar preCalendar = Calendar.getInstance();
                preCalendar.add(Calendar.MONTH, -1);//查询该股票一个月内打新信息

                requestParams.market = "HKG";
                requestParams.begin_date = DateFormatUtil.formatCalendar(preCalendar, "yyyy/MM/dd");
                requestParams.end_date = DateFormatUtil.formatDateGmt8(Calendar.getInstance().getTime(), "yyyy/MM/dd");
                requestParams.hideOverdue = "1";
                return TradeServiceRouter.getInstance().getIpoList(requestParams);
            }

            @Override
            public void onResult(Object j) {
                handleResult((EIPONewOpenApplySotckInfo) j);
            }

            public void handleResult(EIPONewOpenApplySotckInfo newOpenApplySotckInfo){
                view.dismissLoadingDialog();
                if (ResponseHandler.handleRespone(newOpenApplySotckInfo) ) {
                    if(null != newOpenApplySotckInfo.records && null != newOpenApplySotckInfo.records.row){
                        List<EIPONewOpenApplySotckInfo.Records.RowItem> rows =  newOpenApplySotckInfo.records.row;
                        // All returned rows are cached in EipoDataCache.openApplyRows before
                        // matching, even when none belongs to this stock.
                        EipoDataCache.openApplyRows = rows;
                        for (EIPONewOpenApplySotckInfo.Records.RowItem itemRowItem : rows) {
                            // Both codes pass through padStockCode so that they compare in the
                            // same form. Only the first matching row is used, and the return skips
                            // the no-subscription dialog.
                            if (TextUtils.equals(StockCodeUtils.padStockCode(itemRowItem.stock_code, BrokerTradeConfig.marketHk), StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk))) {
                                pageBean.openApplyInfo_cmsp = itemRowItem;
                                fillStockInfo(pageBean);

                                if(TextUtils.equals(getFromPage(IpoApplyPresenter.this), "marketeipo")){
                                    fetchIpoDetail(pageBean.stockCode);
                                }
                                return;
                            }
                        }
                    }
                }

                //一个月内都没数据，无新股申购推荐
                showNoSubscriptionDialog();
            }
        }, new Consumer() {
            public void handleError(Throwable throwable) {
                view.dismissLoadingDialog();
            }

            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }
        });
    }

    public void showNoSubscriptionDialog() {
        // Uses the topmost activity and gives up if it is finishing or destroyed. Confirming
        // finishes that activity and routes to the open-offerings list.
        final Activity activity = JYBActivityManager.getInstance().getTopActivity();
        if(activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, ResourceUtils.getString2(R.string.btrade_zanwu_shenggouxinxi), ResourceUtils.getString2(R.string.btrade_tishi), new CommonDialog.ConfirmListener() {
            @Override
            public void comfirm() {
                activity.finish();
                RouterUtils.navigate("/tradeEIPO/OpenListActivity");
            }
        });
        dialog.show();
    }

    /**
     * Static accessor used from the anonymous callback in fetchOpenApplyInfo.
     */
    public static String getFromPage(IpoApplyPresenter ipoApplyPresenter) {
        return ipoApplyPresenter.fromPage;
    }

    public void showTitle() {
        // Passes the configured loading flag to the view.
        view.setLoading(EipoConfig.getInstance().loading);
    }

    /** 获取正确的货币名称,如：HKD */
    public String getCurrency() {
        // Preference order: currency of the open-apply row, then currency of the existing order,
        // then BrokerTradeConfig.currencyHkd. Both rows are dereferenced, so they are expected to
        // be non-null when this runs.
        String currency = "";
        if(!TextUtils.isEmpty(pageBean.openApplyInfo_cmsp.ccy)) {
            currency = pageBean.openApplyInfo_cmsp.ccy;
        }else if(!TextUtils.isEmpty(pageBean.myApplyInfo_cmsp.ccy)){
            currency = pageBean.myApplyInfo_cmsp.ccy;
        }else{
            currency = BrokerTradeConfig.currencyHkd;
        }
        return currency;
    }

    /** 查询账户可用现金 */
    public void fetchAccountCurrency() {
        // Unlike the other fetches, there is no connection check, loading dialog or error
        // consumer; the result goes straight to handleCurrencyInfo.
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Object>(null) {
            @Override
            public AccountCurrencyInfo process(Object params) {
                CurrencyRequestParams requestParams = new CurrencyRequestParams();
                return TradeServiceRouter.getInstance().getCurrencyInfo("", requestParams);
            }

            @Override
            public void onResult(Object j) {
                handleResult((AccountCurrencyInfo) j);
            }

            public void handleResult(AccountCurrencyInfo jso2) {
                handleCurrencyInfo(jso2);
            }
        });
    }

    public void handleCurrencyInfo(AccountCurrencyInfo jso2) {
        // Clears the previous cash text first, so a response with no row in the page currency
        // leaves it empty.
        view.showToast("");
        // In offline mode the cash text comes from MarketStatus.getVersionName() and the refreshes
        // run without a server response.
        if(MarketStatus.isOffline()){
            String cash = MarketStatus.getVersionName();
            pageBean.accountCash = TradeNumberFormatUtils.cutDecimalAndGroup(cash, 2, true);
            view.showToast(ResourceUtils.getString2(R.string.btrade_keyong_xianjin) + " " + pageBean.accountCash + " " + getCurrency());
            refreshApplyOptions();
            refreshAll();
            return;
        }
        // Only the row whose ccy_code equals getCurrency() is used. Its cash is cut to two
        // decimals with grouping, and the quantity options are rebuilt so that their colours
        // compare against this cash.
        if( ResponseHandler.handleRespone(jso2) && AccountCurrencyInfo.isNotNull(jso2)) {
            for (int i = 0; i < jso2.records.row.size(); i++){
                AccountCurrencyInfo.records.RowItem rowItem = jso2.records.row.get(i);
                if(TextUtils.equals(rowItem.ccy_code, getCurrency())){
                    pageBean.accountCash = TradeNumberFormatUtils.cutDecimalAndGroup(rowItem.cash, 2, true);
                    view.showToast(ResourceUtils.getString2(R.string.btrade_keyong_xianjin) + " " + pageBean.accountCash + " " + getCurrency());
                    refreshApplyOptions();
                    refreshAll();
                    break;
                }
            }
        }
    }

    public String getStockName() {
        String stockName = "";
        // With useTradeStockName only stockName_cms is used, giving "" when it is empty; otherwise
        // stockName_jyb is preferred and stockName_cms is the fallback.
        if(EipoConfig.getInstance().useTradeStockName){
            stockName = TextUtils.isEmpty(pageBean.stockName_cms)?"":pageBean.stockName_cms;
        }else{
            stockName = TextUtils.isEmpty(pageBean.stockName_jyb)?pageBean.stockName_cms:pageBean.stockName_jyb;
        }
        return stockName;
    }

    // 查询行情以获取股票名称与每手股数
    public void fetchStockQuotation(String stockCode) {
        List<String> codes = new ArrayList<>();
        // Quote codes are the padded code with an "E" prefix, the same form used by fetchGroupAB
        // and openStockDetail.
        codes.add("E" + stockCode);
        StockServiceProxy.getInstance().fetchStockList(codes, new CallBack() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onSuccess(Object obj) {
                handleQuotes((List<StockQuotationInfo>) obj);
            }

            public void handleQuotes(List<StockQuotationInfo> list) {
                // Entries with an empty name or the placeholder name are skipped. Each remaining
                // entry updates name and lot size and repeats the title, options and home-list
                // calls.
                for (StockQuotationInfo info : list) {
                    if(TextUtils.isEmpty(info.stockName) || TextUtils.equals("\u672a\u77e5\u80a1\u7968", info.stockName)){
                        continue;
                    }
                    pageBean.stockName_jyb = info.stockName;
                    pageBean.lotSize = String.valueOf(info.lotSize);
                    updateTitle();
                    refreshApplyOptions();
                    execNewStocksHome();
                }
            }
        });
    }

    public void fetchGroupAB() {
        String stockCode = "E" + StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk);
        String codeType = "0";
        StockServiceProxy.getInstance().fetchRangeBase(stockCode, codeType, new BaseCallBack<GroupABResponse>() {
            @Override
            public void onFailure(int i, String msg, String errMsg) {
                // Failure is only logged; groupAB keeps its previous value, which starts unset, so
                // no group drawables are shown.
                AppLogger.warn("\u67e5\u8be2 \u7532\u4e59\u7ec4 \u5931\u8d25:" + i + ",msg:" + msg + ".errMsg:" + errMsg);
            }

            @Override
            public void onSuccess(GroupABResponse data) {
                if(null != data && null != data.data){
                    // Only the string "1" counts as grouped; any other value, including null,
                    // clears the flag. The options are rebuilt so that their drawables reflect it.
                    boolean group = TextUtils.equals(data.data.isGroup, "1")?true:false;
                    if(group){
                        pageBean.groupAB = true;
                    }else{
                        pageBean.groupAB = false;
                    }
                    refreshApplyOptions();
                }
            }
        });
    }

    /** 查询新股详情信息 */
    public void fetchIpoDetail(final String stockCode) {
        // Same connection guard as fetchOpenApplyInfo: no request and only a toast when the login
        // connection is down.
        if (!ResponseHandler.checkLoginConnect().result) {
            view.showToastString(ResourceUtils.getString2(R.string.btrade_wangluolianjiecuowu));
            return;
        }
        view.showLoadingDialog();
        RxTaskUtils.subscribeLatestWithConsumer(new AsyncCallback<Object, Object>(null) {
            @Override
            public EIPONewStockDetailInfo process(Object params) {
                IPODetailRequestParams requestParams = buildDetailParams(stockCode);

                EIPONewStockDetailInfo api = TradeServiceRouter.getInstance().getIpoDetail(requestParams);

                return api;
            }

            @Override
            public void onResult(Object j) {
                handleResult((EIPONewStockDetailInfo) j);
            }

            public void handleResult(EIPONewStockDetailInfo newStockDetailInfo) {
                view.dismissLoadingDialog();
                // The detail is stored before onIpoDetailLoaded runs, because refreshApplyOptions
                // reads pageBean.ipoDetail rather than its argument.
                pageBean.ipoDetail = newStockDetailInfo;
                onIpoDetailLoaded(newStockDetailInfo);
                // The quote fetch follows every delivered result, successful or not; a thrown
                // error stops the chain after the loading dialog closes.
                fetchStockQuotation(StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk));
            }
        }, new Consumer() {
            public void handleError(Throwable throwable) {
                view.dismissLoadingDialog();
            }

            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }
        });
    }

    /** 构建新股详情请求参数（起止日期均为当天） */
    public IPODetailRequestParams buildDetailParams(String stockCode) {
        // The code is padded and the market is fixed to BrokerTradeConfig.marketHk.
        IPODetailRequestParams requestParams = new IPODetailRequestParams();
        requestParams.stock_code = StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk);
        requestParams.market = BrokerTradeConfig.marketHk;

        Calendar detailCalStd = Calendar.getInstance();
        Calendar detailCalEnd = Calendar.getInstance();
        // Begin and end are built from two separate calendars set to now, so both dates are today.
        requestParams.begin_date = DateFormatUtil.formatCalendarGmt8(detailCalStd, "yyyy/MM/dd");
        requestParams.end_date = DateFormatUtil.formatCalendarGmt8(detailCalEnd, "yyyy/MM/dd");
        return requestParams;
    }

    /**
     * 查询新股详情成功回调。
     * 更新股票名称、默认申购数量与金额，并刷新申购数量选项；失败时提示错误信息。
     */
    public void onIpoDetailLoaded(EIPONewStockDetailInfo newStockDetailInfo) {
        // The quantity list is emptied first. If no matching row or no apply rows are found, it
        // stays empty until refreshApplyOptions finds data.
        if(ResponseHandler.handleRespone(newStockDetailInfo) && EIPONewStockDetailInfo.isNotNull(newStockDetailInfo)){
            applyQtyOptions = new ArrayList<PopWindowsBean>();
            EIPONewStockDetailInfo.Records.RowItem itemRowItem = findMatchingRow(pageBean.stockCode, newStockDetailInfo.records.row);
            if(null != itemRowItem && null != itemRowItem.applyInitInfos && itemRowItem.applyInitInfos.size() > 0
                    && null != itemRowItem.applyInitInfos.get(0) && null != itemRowItem.applyInitInfos.get(0).row
                    && itemRowItem.applyInitInfos.get(0).row.size() > 0){
                EIPONewStockDetailInfo.Records.ApplyInitInfo applyInitInfo = itemRowItem.applyInitInfos.get(0);
                EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem firstRow = applyInitInfo.row.get(0);
                if(!TextUtils.isEmpty(itemRowItem.stock_name)){
                    pageBean.stockName_cms = itemRowItem.stock_name;
                }
                // A new application defaults to the first row's quantity and amount. Modify mode
                // keeps the order's quantity and only looks up its amount; if that quantity is not
                // among the rows, applyAmount is left unchanged.
                if(!pageBean.isModify){
                    pageBean.stockQty = firstRow.apply_qty;
                    pageBean.applyAmount = firstRow.apply_amount;
                    refreshAll();
                }else{
                    for (EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem rowItem : applyInitInfo.row) {
                        if(TextUtils.equals(rowItem.apply_qty, pageBean.stockQty)){
                            pageBean.applyAmount = rowItem.apply_amount;
                            refreshAll();
                        }
                    }
                }
                refreshApplyOptions();
            }
            // The hook runs after any successful response, even when no row matched, but not on
            // the error path below.
            afterIpoDetailHandled(newStockDetailInfo);
            return;
        }
        // A non-empty server errMsg is shown as it is; otherwise a fixed detail-query-failed text
        // is built from two resources.
        String errMsg = newStockDetailInfo != null && !TextUtils.isEmpty(newStockDetailInfo.errMsg) ? newStockDetailInfo.errMsg
                : ResourceUtils.getString2(R.string.btrade_rengou_xiangqing) + "\uff0c" + ResourceUtils.getString2(R.string.btrade_chaxunshibai);
        view.showToastString(errMsg);
    }

    /** 新股详情处理完成后的钩子，子类可覆写以做额外处理 */
    public void afterIpoDetailHandled(EIPONewStockDetailInfo newStockDetailInfo) {
    }

    /**
     * Returns the row's loan_day unchanged; fillStockInfo calls it so that subclasses can derive
     * the day count differently.
     */
    public String getLoanDay(EIPONewOpenApplySotckInfo.Records.RowItem itemRowItem) {
        return itemRowItem.loan_day;
    }

    /** 查询我的申购结果 */
    public void fetchMyApplyList(final String stockCode) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Object>(null) {
            @Override
            public EIPOMyApplyListInfo process(Object params) {
                // The window runs from three months back to today, and buildQueryParams puts the
                // same dates into both the main and the extra fields.
                Calendar calendarEND = Calendar.getInstance();
                String endDate = DateFormatUtil.formatCalendarGmt8(calendarEND, "yyyy/MM/dd");
                Calendar calendarSTD = Calendar.getInstance();
                calendarSTD.add(Calendar.MONTH, -3);
                String beginDate = DateFormatUtil.formatCalendarGmt8(calendarSTD, "yyyy/MM/dd");

                IPOQueryRequestParams queryRequestParams = buildQueryParams(beginDate, endDate);

                EIPOMyApplyListInfo api = TradeServiceRouter.getInstance().getMyIpoList(queryRequestParams);

                return api;
            }

            @Override
            public void onResult(Object j) {
                handleResult((EIPOMyApplyListInfo) j);
            }

            public void handleResult(EIPOMyApplyListInfo eipoMyApplyListInfo) {
                if(ResponseHandler.handleRespone(eipoMyApplyListInfo) && EIPOMyApplyListInfo.isNotNull(eipoMyApplyListInfo)
                        && eipoMyApplyListInfo.records.row.size() > 0){

                    List<EIPOMyApplyListInfo.Records.RowItem> rows = eipoMyApplyListInfo.records.row;
                    // The date pattern is chosen from the first row only: "/" selects the slash
                    // form, "-" selects the dash form, and anything else, null included, uses the
                    // compact pattern; all rows are parsed with it.
                    String apply_time = rows.get(0).apply_time;
                    String pattern = "yyyyMMddHHmmss";
                    if( apply_time != null && apply_time.contains("/")){
                        pattern = "yyyy/MM/dd HH:mm:ss";
                    }else if( apply_time != null && apply_time.contains("-")){
                        pattern = "yyyy-MM-dd HH:mm:ss";
                    }
                    String finalPattern = pattern;
                    // Sorts newest first. If either time fails to parse into a Date, the exception
                    // is caught and the pair compares as equal.
                    Collections.sort(rows, (o1, o2) -> {
                        Date d1 = JDate.getFormatDate(o1.apply_time, finalPattern);
                        Date d2 = JDate.getFormatDate(o2.apply_time, finalPattern);
                        try {
                            return d2.compareTo(d1);
                        }catch (Exception e){
                            e.printStackTrace();
                            return 0;
                        }

                    });

                    // The sorted list is stored in the session whether or not this stock is in it;
                    // a failed or empty response stores an empty list.
                    TradeUserSession.getCurrent().setTradeList(rows);

                    for (int i = 0; i < rows.size(); i++){
                        EIPOMyApplyListInfo.Records.RowItem rowItem = rows.get(i);
                        if(rowItem != null){
                            // The raw intent code is compared here without padding, and only the
                            // first, newest, match is used.
                            if (TextUtils.equals(stockCode, rowItem.stock_code)) {
                                pageBean.myApplyInfo_cmsp = rowItem;
                                // With detail queries enabled and an order id present,
                                // fetchMyApplyDetail merges the detail and then calls
                                // fillStockInfo; otherwise fillStockInfo runs at once.
                                if(EipoConfig.getInstance().queryDetailEnabled && !TextUtils.isEmpty(rowItem.order_id)){
                                    fetchMyApplyDetail(stockCode, rowItem.order_id);
                                }else{
                                    fillStockInfo(pageBean);
                                }
                                break;
                            }
                        }
                    }
                }else{
                    TradeUserSession.getCurrent().setTradeList(new ArrayList<EIPOMyApplyListInfo.Records.RowItem>());
                }
            }
        });
    }

    /**
     * Collects every row whose padded code matches. Example: two rows for the same code named "A"
     * and "B" with stockName_cms "B" return the "B" row; with no name match, the first row is
     * returned; with no code match, the result is null.
     */
    public EIPONewStockDetailInfo.Records.RowItem findMatchingRow(String stockCode, List<EIPONewStockDetailInfo.Records.RowItem> rows) {
        List<EIPONewStockDetailInfo.Records.RowItem> itemRowItemList = new ArrayList<>();
        if(rows != null && rows.size() > 0){
            for (int i = 0; i < rows.size(); i++) {
                if(TextUtils.equals(StockCodeUtils.padStockCode(rows.get(i).stock_code, BrokerTradeConfig.marketHk), StockCodeUtils.padStockCode(stockCode, BrokerTradeConfig.marketHk))){
                    itemRowItemList.add(rows.get(i));
                }
            }
        }
        if(itemRowItemList.size() > 0){
            EIPONewStockDetailInfo.Records.RowItem itemRowItem = itemRowItemList.get(0);
            if(itemRowItemList.size() > 1){
                for (int i = 0; i < itemRowItemList.size(); i++) {
                    if( ! TextUtils.isEmpty(itemRowItemList.get(i).stock_name) && TextUtils.equals(pageBean.stockName_cms, itemRowItemList.get(i).stock_name)){
                        itemRowItem = itemRowItemList.get(i);
                        break;
                    }
                }
            }
            return itemRowItem;
        }else{
            return null;
        }
    }

    public void fetchMyApplyDetail(String stockCode, String order_id) {
        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Object>(null) {
            @Override
            public IPOQueryDetailResponse process(Object params) {
                // The code and order id captured from the caller are sent as given, without
                // padding.
                IPOQueryDetailRequestParams queryRequestParams = new IPOQueryDetailRequestParams();
                queryRequestParams.stock_code = stockCode;
                queryRequestParams.order_id = order_id;
                return TradeServiceRouter.getInstance().getMyIpoDetail(queryRequestParams);
            }

            @Override
            public void onResult(Object j) {
                handleResult((IPOQueryDetailResponse) j);
            }

            public void handleResult(IPOQueryDetailResponse ipoQueryDetailResponse) {
                if(ResponseHandler.handleRespone(ipoQueryDetailResponse)){
                    // The current myApplyInfo_cmsp is read when the response arrives, and the
                    // detail is merged into that object in place before fillStockInfo reapplies
                    // it.
                    EIPOMyApplyListInfo.Records.RowItem tmpInfo = pageBean.myApplyInfo_cmsp;
                    if(null != tmpInfo){
                        mergeDetailResponse(tmpInfo, ipoQueryDetailResponse);
                        fillStockInfo(pageBean);
                    }
                }
            }
        });
    }

    /** 构建查询请求参数（含 IPOQueryExtra） */
    public IPOQueryRequestParams buildQueryParams(String beginDate, String endDate) {
        // The same begin and end dates go into the top-level range and into the extra list-date
        // range.
        IPOQueryRequestParams queryRequestParams = new IPOQueryRequestParams();
        queryRequestParams.begin_date = beginDate;
        queryRequestParams.end_date = endDate;
        IPOQueryRequestParams.IPOQueryExtra extra = new IPOQueryRequestParams.IPOQueryExtra();
        extra.list_date_std = beginDate;
        extra.list_date_end = endDate;
        queryRequestParams.extra = extra;
        return queryRequestParams;
    }

    /**
     * 将详情响应数据合并到列表项。
     * 子类可覆写以合并额外字段。
     */
    public void mergeDetailResponse(EIPOMyApplyListInfo.Records.RowItem item,
                                    IPOQueryDetailResponse response) {
        // Currency, amount, loan ratio, loan amount, loan days, fee and lot quantity are always
        // overwritten, even with empty values. Type, quantity, times, allotment date and status
        // are replaced only when the response value is non-empty.
        item.ccy = response.ccy_code;
        item.apply_type = TextUtils.isEmpty(response.apply_type) ? item.apply_type : response.apply_type;
        item.order_qty = TextUtils.isEmpty(response.order_qty) ? item.order_qty : response.order_qty;
        item.order_amount = response.order_amount;
        item.loan_ratio = response.loan_ratio;
        item.loan_amount = response.loan_amount;
        item.loan_days = response.loan_days;
        item.apply_fee = response.apply_fee;
        item.apply_time = TextUtils.isEmpty(response.apply_time) ? item.apply_time : response.apply_time;
        item.stop_time = TextUtils.isEmpty(response.stop_time) ? item.stop_time : response.stop_time;
        item.allot_date = TextUtils.isEmpty(response.allot_date) ? item.allot_date : response.allot_date;
        item.lot_qty = response.lot_qty;
        item.status = TextUtils.isEmpty(response.status) ? item.status : response.status;
        // loan_fee is replaced by the fee computed from rate, amount and days rather than copied
        // from the response.
        item.loan_fee = calcLoanFee(response.loan_fee, response.loan_amount, response.loan_days);
    }

    /** 计算融资费用 */
    public String calcLoanFee(String loanFee, String loanAmount, String loanDays) {
        // Any missing input gives "0". Example: loanFee "3.5", loanAmount "100000" and loanDays
        // "7" give 0.035, then 3500, then 24500, and 24500 divided by 365 gives about 67.12.
        if(TextUtils.isEmpty(loanFee) || TextUtils.isEmpty(loanAmount) || TextUtils.isEmpty(loanDays))
            return "0";
        try {
            // A rate above 1 is read as a percentage and divided by 100 to eight places. If
            // parsing fails, the exception is swallowed and the raw value is used.
            if (Double.parseDouble(DecimalMath.normalizeNumber(loanFee)) > 1) {
                loanFee = DecimalMath.divideStrings(loanFee, "100", 8);
            }
        } catch (Exception e) {
            // ignore
        }
        String amountRate = DecimalMath.multiplyStrings(loanAmount, loanFee);
        String feeDays = DecimalMath.multiplyStrings(amountRate, loanDays);
        return DecimalMath.divideStrings(feeDays, "365", 2);
    }

    /** 显示数量 */
    public void showQtyText(String s) {
        // Forwards the formatted quantity label to the view's info outlet.
        view.showInfo(s);
    }

    /**
     * 构建申购数量下拉选项列表。
     * 遍历新股详情、标记甲乙组、检测账户余额，生成 applyQtyOptions 列表。
     */
    public void refreshApplyOptions() {
        // Does nothing until a successful, non-null IPO detail is stored. When no matching row is
        // found, applyQtyOptions keeps its previous contents.
        if(ResponseHandler.handleRespone(pageBean.ipoDetail) &&  EIPONewStockDetailInfo.isNotNull(pageBean.ipoDetail)) {
            EIPONewStockDetailInfo.Records.RowItem itemRowItem = findMatchingRow(pageBean.stockCode, pageBean.ipoDetail.records.row);

            // 申购数量 && 预缴款项
            if(null != itemRowItem && null != itemRowItem.applyInitInfos && itemRowItem.applyInitInfos.size() > 0 && itemRowItem.applyInitInfos.get(0) != null && itemRowItem.applyInitInfos.get(0).row != null){
                applyQtyOptions = new ArrayList<PopWindowsBean>();
                List<EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem> applyQtyList  = itemRowItem.applyInitInfos.get(0).row;
                for (int i = 0; i < applyQtyList.size(); i++) {
                    final EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem rowItem = applyQtyList.get(i);
                    String applyAmountFmt = TradeNumberFormatUtils.formatNumber(rowItem.apply_amount, 2, true);
                    // Each label is the lot/share text followed by the formatted amount and
                    // currency; showAmountWithQty only inserts extra spaces between them.
                    String qtyname = formatQtyLabel(rowItem.apply_qty, pageBean.lotSize);
                    String name = qtyname + applyAmountFmt + " " + getCurrency();
                    if(EipoConfig.getInstance().showAmountWithQty){
                        name = qtyname + "   " + applyAmountFmt + " " + getCurrency();
                    }
                    // 默认显示第一条申购信息
                    if(i == 0){
                        // The first row's label is shown at once; in modify mode it is replaced
                        // below by the existing order's quantity.
                        showQtyText(qtyname);
                    }

                    // The price used to value each quantity is the open-apply highest_price, or
                    // else the ceiling from the home list, or else "" when neither is known.
                    String highlightPrice = "";
                    if(!TextUtils.isEmpty(pageBean.openApplyInfo_cmsp.highest_price)){
                        highlightPrice = pageBean.openApplyInfo_cmsp.highest_price;
                    }else if(!TextUtils.isEmpty(pageBean.floor_price_jyb)){
                        highlightPrice = pageBean.floor_price_jyb;
                    }
                    // Example: apply_qty "2000" at price "5.00" gives 10000. This total drives the
                    // group drawable and the colour check against account cash.
                    String rawTotal = DecimalMath.multiplyStrings(rowItem.apply_qty, highlightPrice);
                    double totalAvai =  NumberUtils.toDouble(rawTotal);
                    int sImageID = 0;
                    // Drawables appear only when the group flag is set and the total is positive:
                    // totals above 5000000 get tradeipo_yizu, the rest tradeipo_jiazu.
                    if (pageBean.groupAB && totalAvai > 0){
                        sImageID =(totalAvai > 5000000)? R.drawable.tradeipo_yizu : R.drawable.tradeipo_jiazu;
                    }
                    int sColor = R.color.skin_base_text_color_333;
                    if (ThemeManager.isDarkMode()) {
                        sColor = R.color.color_CCCCCC;
                    }


                    double amount = NumberUtils.toDouble(pageBean.accountCash);
                    sColor = pickTextColor(EipoConfig.getInstance().highlightEnabled, amount, totalAvai, sColor);
                    applyQtyOptions.add(new PopWindowsBean("ApplyQtyType", name, rowItem, sColor, sImageID));
                }
            }
            // 更新申购数量
            if(pageBean.isModify && applyQtyOptions.size() > 0) {
                for (int j = 0; j < applyQtyOptions.size(); j++) {
                    EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem itemRowItem1= (EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem)applyQtyOptions.get(j).value;
                    if(pageBean.stockQty.equals(itemRowItem1.apply_qty)){
                        selectedApplyIndex = j;
                        showQtyText(formatQtyLabel(pageBean.stockQty, pageBean.lotSize));
                        return;
                    }
                }
            }
        }
    }

    /**
     * The colour changes only when highlighting is enabled, the total is non-zero, and cash does
     * not exceed the total. Example: cash 8000 against a total of 10000 is dimmed, while cash
     * 12000 keeps the base colour.
     */
    public int pickTextColor(boolean highlightEnabled, double cash, double totalAvai, int sColor) {
        if(highlightEnabled){
            if(cash > totalAvai || totalAvai == 0){

            }else{
                sColor = ThemeManager.isDarkMode()?R.color.color_666B74:R.color.tradeorder_tipsText;
            }
        }
        return sColor;
    }

    public void selectMarginRate(int i) {
        // The option's value is expected to be a String ratio; the cash entry's value is "0".
        String value = (String) marginRateOptions.get(i).value;
        setLoanPercent(value);

        // Example: "0" gives orderTypeCode1 (cash) and "90" gives orderTypeCode2 (margin); this
        // code decides the table layout and every fee formula below.
        pageBean.marginType = NumberUtils.toDouble(value) == 0 ? BrokerTradeConfig.orderTypeCode1 : BrokerTradeConfig.orderTypeCode2;

        // 保证金方式
        pageBean.marginMethod = marginRateOptions.get(i).name;
        // The option's display name becomes both marginMethod and the view's title text.
        view.setTitle(pageBean.marginMethod);
    }

    public void setLoanPercent(String value) {
        pageBean.loanPercent = value;
    }

    /** 申购数量选择回调 */
    public void onApplyQtySelected(int position, PopWindowsBean item) {
        // Rejects positions beyond the current list, since the list may have been rebuilt while
        // the popup was open.
        if (applyQtyOptions == null || applyQtyOptions.size() <= position) return;
        selectedApplyIndex = position;
        EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem row =
                (EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem) applyQtyOptions.get(position).value;
        pageBean.stockQty = row.apply_qty;
        pageBean.applyAmount = row.apply_amount;
        showQtyText(formatQtyLabel(pageBean.stockQty, pageBean.lotSize));
        refreshAll();
    }

    public String formatQtyLabel(String stockQty, String lot) {
        // A lot size of zero or one that does not parse falls back to the open-apply row's
        // lot_size. Example: "2000" shares with lot "500" format as 4 lots and 2000 shares; with
        // no lot size, only the share count and its unit are shown.
        if(NumberUtils.toFloat(lot) == 0){
            lot = pageBean.openApplyInfo_cmsp.lot_size;
        }
        String buyStockQty;
        if (NumberUtils.toFloat(lot) > 0) {
            String lots = DecimalMath.divideStrings(stockQty, lot, 0);
            buyStockQty = String.format(ResourceUtils.getString2(R.string.btrade_duoshaoshou_duoshaogu),
                    TradeNumberFormatUtils.formatGrouped(lots),
                    TradeNumberFormatUtils.formatGrouped(stockQty));
        } else {
            buyStockQty = TradeNumberFormatUtils.formatGrouped(stockQty) + ResourceUtils.getString2(R.string.btrade_gu);
        }
        return buyStockQty;
    }

    /**
     * Rebuilds the placeholder rows and fills them by fixed position; the indexes follow
     * buildListItems, so marginType must be the same value in both.
     */
    public void refreshListValues(String marginType) {
        buildListItems(marginType);

        // Row 0 is the subscription amount in both layouts; in cash mode rows 1 and 2 are
        // commission and total, while margin mode puts the five loan rows between.
        listViewItems.get(0).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.applyAmount, 2, true) + " " + getCurrency();

        if(TextUtils.equals(marginType, BrokerTradeConfig.orderTypeCode2)) {
            listViewItems.get(1).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.loanAmount, 2, true) + " " + getCurrency();
            listViewItems.get(2).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.loanInterestRate, 2, true) + "%";
            listViewItems.get(3).itemValue = pageBean.loanDay + ResourceUtils.getString2(R.string.btrade_tian);
            listViewItems.get(4).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.loanInterestFee, 2, true) + " " + getCurrency();
            listViewItems.get(5).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.CommissionFee, 2, true) + " " + getCurrency();
            listViewItems.get(6).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.totalFee, 2, true) + " " + getCurrency();
        } else {
            listViewItems.get(1).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.CommissionFee, 2, true) + " " + getCurrency();
            listViewItems.get(2).itemValue = TradeNumberFormatUtils.formatNumber(pageBean.totalFee, 2, true) + " " + getCurrency();
        }
        view.showList(listViewItems);
    }

    public void buildListItems(String loanTypeFlag) {
        listViewItems = new ArrayList<ListViewItemBean>();
        listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rengoujine) , "--" + getCurrency()));
        // Margin mode adds loan amount, interest rate, interest days and interest rows, giving
        // seven rows against three for cash, each starting as a "--" placeholder.
        if(TextUtils.equals(loanTypeFlag, BrokerTradeConfig.orderTypeCode2)) {
            listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzijine) , "--" + getCurrency()));
            listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzi_lilv) , "--%"));
            listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_jixiri) , "--"));
            listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_rongzi_lixi) , "--" + getCurrency()));
        }
        listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_shouxufei) , "--" + getCurrency()));
        listViewItems.add(new ListViewItemBean(ResourceUtils.getString2(R.string.btrade_zongfeiyong) , "--" + getCurrency() ));
        view.showList(listViewItems);
    }

    public ArrayList<ListViewItemBean> copyListItems() {
        // Shallow copy, so the rows added in showConfirmDialog do not change the page table.
        return new ArrayList<>(listViewItems);
    }

    public void updateTitle() {
        String timeLeft = "";
        // The countdown is appended only when leftDays is known and isCountdownEnabled returns
        // true; otherwise only the stock name is shown.
        if(!TextUtils.isEmpty(pageBean.leftDays)) {
            if (isCountdownEnabled()) {
                timeLeft = String.format(ResourceUtils.getString2(R.string.btrade_shengyujiri), pageBean.leftDays);
                view.showTip(getStockName()+"("+timeLeft+")");
            } else {
                view.showTip(getStockName());
            }
        } else {
            view.showTip(getStockName());
        }
    }

    /** 显示申购确认弹窗 */
    @Override
    public void showConfirmDialog(Context context) {
        // The confirmation list is the fee table with the share quantity inserted at the top and
        // the frozen-cash line appended at the end.
        ArrayList<ListViewItemBean> listViewItems = copyListItems();
        ListViewItemBean applyQtyItem = new ListViewItemBean(
                EipoConfig.getInstance().subscribeLabels.subscribeQuantity,
                TradeNumberFormatUtils.formatGrouped(pageBean.stockQty) + ResourceUtils.getString2(R.string.btrade_gu));
        listViewItems.add(0, applyQtyItem);
        String cash1 = TradeNumberFormatUtils.formatNumber(pageBean.forzeCash, 2, true) + " " + getCurrency();
        ListViewItemBean itemBean = new ListViewItemBean(
                EipoConfig.getInstance().subscribeLabels.freezeDetail,
                cash1);
        listViewItems.add(listViewItems.size(), itemBean);

        // The context is cast to Activity, so this must be called with an activity context.
        final EipoSubscribeConfirmPopup popup = new EipoSubscribeConfirmPopup(context, (Activity) context, EipoConfig.getInstance().subscribeLabels.confirmSubscribe, EipoConfig.getInstance().subscribeLabels.confirmSubscribe, listViewItems);
        String stockCode = StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk) + ".HK";
        popup.setSummaryTexts(getStockName(), stockCode, pageBean.marginMethod);
        popup.setEipoVisible(EipoConfig.getInstance().eipoVisible);
        // The margin tip text is shown only for margin subscriptions; cash subscriptions get an
        // empty tip.
        if(TextUtils.equals(pageBean.marginType, BrokerTradeConfig.orderTypeCode2)){
            popup.setTipText(EipoConfig.getInstance().marginTipText);
        }else{
            popup.setTipText("");
        }
        popup.setOnConfirmClickListener(new EipoSubscribeConfirmPopup.ConfirmClickListener() {
            @Override
            public void onConfirm(View view1, boolean isRiskChecked) {
                handleConfirmDialog(context, popup, view1, isRiskChecked);
            }
        });
        popup.show();
    }

    /** 计算融资利息 */
    public void updateLoanInterestFee() {
        // 年利率 / 365 * 天数 * 融资金额 = 融资利息
        String ratio = DecimalMath.divideStrings(pageBean.loanInterestRate, "100", 4);
        // Example: rate "3.5" gives 0.0350, times loanDay "7" gives 0.245, times loanAmount
        // "100000" gives 24500, and divided by 365 gives about 67.12. For cash orders the result
        // depends on whatever loanAmount holds.
        String rate =  DecimalMath.multiplyStrings(ratio, pageBean.loanDay);

        pageBean.loanInterestFee = DecimalMath.divideStrings(DecimalMath.multiplyStrings(pageBean.loanAmount, rate), "365",2);
    }

    public void updateCommissionFee() {
        String commissionFee ="0";
        // No calculation: the fee is copied from the open-apply row's loan fee for margin orders
        // or its cash fee otherwise.
        if(TextUtils.equals(pageBean.marginType, BrokerTradeConfig.orderTypeCode2)){
            commissionFee = pageBean.loanCommFee;
        }else{
            commissionFee = pageBean.cashCommFee;
        }
        pageBean.CommissionFee = commissionFee;
    }

    public void updateLoanAmount() {
        // Uses the amount of the option at selectedApplyIndex, not pageBean.applyAmount. Example:
        // amount "10000" with loanPercent "90" gives 0.9000 and a loan of 9000.
        if(applyQtyOptions != null && applyQtyOptions.size() > 0){
            EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem itemRowItem = (EIPONewStockDetailInfo.Records.ApplyInitInfo.RowItem)applyQtyOptions.get(selectedApplyIndex).value;
            String rate = DecimalMath.divideStrings(pageBean.loanPercent, "100", 4);
            pageBean.loanAmount = DecimalMath.multiplyStrings(itemRowItem.apply_amount, rate);
        }
    }

    /**
     * 更新冻结现金
     */
    public void updateForzeCash(String marginType) {
        // Margin example: 10000 applied minus a 9000 loan gives 1000, plus the loan fee and
        // interest. Cash: the cash fee plus the full applied amount.
        if(TextUtils.equals(marginType, BrokerTradeConfig.orderTypeCode2)){
            String s1 = DecimalMath.subtractStrings(pageBean.applyAmount, pageBean.loanAmount);
            String s2 = DecimalMath.addStrings(pageBean.loanCommFee, pageBean.loanInterestFee);
            pageBean.forzeCash = DecimalMath.addStrings(s1, s2);
        }else{
            pageBean.forzeCash = DecimalMath.addStrings(pageBean.cashCommFee, pageBean.applyAmount);
        }

        view.setHint(TradeNumberFormatUtils.formatNumber(pageBean.forzeCash, 2, true) + " " + getCurrency());
    }

    public void updateTotalFee(String marginType) {
        // Margin total is amount plus interest plus commission, e.g. 10000 + 67.12 + 100 =
        // 10167.12; cash total is amount plus commission.
        if(TextUtils.equals(marginType, BrokerTradeConfig.orderTypeCode2)){
            pageBean.totalFee = DecimalMath.addStrings(DecimalMath.addStrings(pageBean.applyAmount, pageBean.loanInterestFee), pageBean.CommissionFee);
        }else{
            pageBean.totalFee = DecimalMath.addStrings(pageBean.applyAmount, pageBean.CommissionFee);
        }
    }

    public final void handleConfirmDialog(Context context, EipoSubscribeConfirmPopup popup, View view, boolean isRiskChecked) {
        // A ticked risk box submits at once. Otherwise the configured extra tip is shown when the
        // popup has one and it is unticked, or else the disagreement text with the broker label
        // filled in.
        if(isRiskChecked){
            submitApply(context);
        }else{
            if(popup.hasExtraTipText() && !popup.isRiskChecked() && !TextUtils.isEmpty(EipoConfig.getInstance().extraTipText)){
                this.view.showToastString(EipoConfig.getInstance().extraTipText);
            }else{
                String agreeInfo = String.format(getDisagreeText(), BrokerAccountSession.getInstance().brokerLabel);
                this.view.showToastString(agreeInfo);
            }
        }
    }

    @Override
    public void refreshAll() {
        // The order matters: the loan amount must be updated before interest, interest and
        // commission before total and frozen cash, and the table is rebuilt last from those
        // results.
        onFieldsRefresh();
        syncLoanPercent();
        updateLoanInterestFee();
        updateCommissionFee();
        updateTotalFee(pageBean.marginType);
        updateForzeCash(pageBean.marginType);
        refreshListValues(pageBean.marginType);
    }

    /**
     * Empty hook run at the start of every refreshAll, before any value is recomputed.
     */
    public void onFieldsRefresh() {

    }

    public void syncLoanPercent() {
        // Only margin orders reread the selected ratio and recompute loanAmount; cash orders leave
        // loanAmount as it was.
        if(TextUtils.equals(pageBean.marginType, BrokerTradeConfig.orderTypeCode2)) {
            setLoanPercent((String) (marginRateOptions.get(selectedMarginIndex)).value);

            updateLoanAmount();
        }
    }

    public void submitApply(final Context context) {

        RxTaskUtils.subscribeLatest(new AsyncCallback<Object, Object>(null) {
            @Override
            public BaseResponse process(Object params) {
                // The server receives "2" for margin and "0" for cash, independent of the
                // BrokerTradeConfig codes used inside the page.
                String marginTypeCode = TextUtils.equals(pageBean.marginType, BrokerTradeConfig.orderTypeCode2)?"2":"0";
                if(pageBean.isModify){
                    IPOEditRequestParams requestParams = buildEditParams(pageBean, marginTypeCode);
                    return TradeServiceRouter.getInstance().getIpoUpdate(requestParams);
                }else{
                    IPOApplyRequestParams requestParams = buildApplyParams(pageBean, marginTypeCode);
                    return TradeServiceRouter.getInstance().ipoAdd(requestParams);
                }
            }

            @Override
            public void onResult(Object j) {
                handleResult((BaseResponse) j);
            }

            public void handleResult(BaseResponse orderResponse) {
                handleSubmitResponse(context, orderResponse);
            }
        });
    }

    /**
     * 构建新股申购请求参数。
     */
    public IPOApplyRequestParams buildApplyParams(ApplyStockDetailPageBean pageBean,
                                                     String marginTypeCode) {
        // In a new application both order_fee and trade_fee carry the commission.
        IPOApplyRequestParams requestParams = new IPOApplyRequestParams();
        requestParams.market = BrokerTradeConfig.marketHk;
        requestParams.symbol = pageBean.stockCode;
        requestParams.order_qty = pageBean.stockQty;
        requestParams.order_fee = pageBean.CommissionFee;
        requestParams.loan_ratio = pageBean.loanPercent;
        requestParams.loan_type = marginTypeCode;
        requestParams.loan_amount = pageBean.loanAmount;//融资金额
        requestParams.apply_amount = pageBean.applyAmount;
        requestParams.trade_fee = pageBean.CommissionFee;

        // The trade session is attached only when the current session has an account id.
        if(!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            requestParams.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        return requestParams;
    }

    /**
     * 构建修改新股申购请求参数。
     */
    public IPOEditRequestParams buildEditParams(ApplyStockDetailPageBean pageBean,
                                                   String marginTypeCode) {
        // In an edit request order_fee carries the subscription amount, and apply_amount copies
        // it.
        IPOEditRequestParams requestParams = new IPOEditRequestParams();
        requestParams.order_id = pageBean.orderID;
        requestParams.symbol = pageBean.stockCode;
        requestParams.order_qty = pageBean.stockQty;
        requestParams.order_fee = pageBean.applyAmount;//申购金额
        requestParams.loan_ratio = pageBean.loanPercent;
        requestParams.loan_amount = pageBean.loanAmount;//融资金额
        requestParams.market = BrokerTradeConfig.marketHk;
        requestParams.loan_type = marginTypeCode;
        requestParams.apply_amount = requestParams.order_fee;
        requestParams.trade_fee = pageBean.CommissionFee;

        if(!TextUtils.isEmpty(TradeUserSession.getCurrent().getTradeAccountId())) {
            requestParams.extra.trade_session = TradeUserSession.getCurrent().getTradeAccountId();
        }
        return requestParams;
    }

    /**
     * 处理申购提交响应结果。
     */
    public void handleSubmitResponse(Context context, BaseResponse orderResponse) {
        String errmsg;
        boolean successfulOrder;
        // Three outcomes: success shows the configured success text, an invalid trade session
        // starts password verification, and any other failure shows the server message or a
        // generic failure text.
        if (ResponseHandler.handleRespone(orderResponse)) {
            errmsg = EipoConfig.getInstance().subscribeLabels.successText; // 交易成功
            successfulOrder = true;
        } else if (ResponseHandler.isTradeSessionInvalid(orderResponse)) {
            // The verification runs asynchronously and reports through toasts; errmsg is left
            // empty, so view.setSelected is not called for this case.
            TradeBasePresenterFactory.createVerifier(view).verifyWithPassword(context, ResourceUtils.getString2(R.string.btrade_trade_invaild_tips),new CallBack() {

                public void showLoginSuccess(String message) {
                    view.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                }

                @Override
                public void onSuccess(Object obj) {
                    String message = (String) obj;
                    showLoginSuccess(message);
                }

                @Override
                public void onError(String code, String msg) {
                    if(!TextUtils.isEmpty(msg)){
                        view.showToastString(msg);
                    }
                }
            });
            errmsg = "";
            successfulOrder = false;
        } else {
            if(orderResponse != null && !TextUtils.isEmpty(orderResponse.errMsg)) {
                errmsg = orderResponse.errMsg.trim();
            }else{
                errmsg = ResourceUtils.getString2(R.string.btrade_eipo_submit_fail);
            }
            successfulOrder = false;
        }

        if(!TextUtils.isEmpty(errmsg)) {
            view.setSelected(errmsg, successfulOrder);
        }
    }

    public String getDisagreeText() {
        // The second text is used whenever the broker has a subscription statement; the result is
        // later formatted with the broker label.
        String text = ResourceUtils.getString2(R.string.btrade_eipo_disagree_text);
        if(!TextUtils.isEmpty(BrokerAccountSession.getInstance().eipoSubscribeStatement)){
            text = ResourceUtils.getString2(R.string.btrade_eipo_disagree_text_2);
        }
        return text;
    }

    public String formatMarginRateLabel(String marginRate) {
        // Example: "50" gives 1/(1-0.5) = 2, shown as "50%" followed by the two-decimal multiple
        // and the leverage text; "100" is matched as text first and only gets the fixed label.
        StringBuilder name = new StringBuilder(marginRate + "%");

        if(TextUtils.equals(marginRate, "100")){
            name.append(ResourceUtils.getString2(R.string.btrade_ganggan));
        }else{
            String num = String.valueOf(1 / (1 - NumberUtils.toFloat(marginRate) / 100));
            num = TradeNumberFormatUtils.formatNumber(num, 2, false);
            name.append(num);
            name.append(ResourceUtils.getString2(R.string.btrade_beiganggan));
        }
        return name.toString();
    }

    @Override
    public void showQtyPopup(View anchorView) {
        // Dismisses any earlier popup, so that a margin popup and a quantity popup never stay open
        // together.
        if(popWindow != null){
            popWindow.dismissPopup();
        }
        popWindow = new CommEipoApplyPopWindow(anchorView.getContext(), this.applyQtyOptions, new CommEipoApplyPopWindow.OnFinishClickListener() {
            @Override
            public void onFinish(int position, PopWindowsBean item) {
                // Entries not marked isEnabledClick are ignored, so tapping them changes nothing.
                if(item.isEnabledClick){
                    onApplyQtySelected(position, item);
                }
            }
        });
        popWindow.setSelectedPosition(selectedApplyIndex);
        popWindow.setTitle(EipoConfig.getInstance().subscribeLabels.subscribeQuantity);
        // The quantity popup takes 60% of the screen height, against 40% for the margin popup.
        int popHeight = (int)(DisplayMetricsUtils.getScreenHeight() * 0.6);
        popWindow.setPopupHeight(popHeight);
        popWindow.show(anchorView);
    }

    @Override
    public void showMarginPopup(Context context, TextView tvPopTitle) {
        if(popWindow != null){
            popWindow.dismissPopup();
        }
        // In modify mode the margin popup opens only when canEditOrder returns true; the earlier
        // popup has already been dismissed by then.
        if(pageBean.isModify && !canEditOrder()){
            return;
        }

        popWindow = new CommEipoApplyPopWindow(tvPopTitle.getContext(), this.marginRateOptions, new CommEipoApplyPopWindow.OnFinishClickListener() {
            @Override
            public void onFinish(int position, PopWindowsBean item) {
                // Selecting a rate updates the index and marginType first, and refreshAll then
                // rebuilds the table in the matching layout.
                selectedMarginIndex = position;
                selectMarginRate(position);
                refreshAll();
            }
        });
        popWindow.setSelectedPosition(selectedMarginIndex);
        popWindow.setTitle(EipoConfig.getInstance().subscribeLabels.subscribeMethod);
        int popHeight = (int)(DisplayMetricsUtils.getScreenHeight() * 0.4);
        popWindow.setPopupHeight(popHeight);
        popWindow.show(tvPopTitle);
    }

    @Override
    public void onViewClicked(View anchorView) {

    }

    @Override
    public void onToggle(boolean isChecked) {

    }

    /** 打开新股申购详情 */
    @Override
    public void openStockDetail() {
        // The code is padded and given the market suffix before it is placed in parentheses after
        // the name.
        String stockCode = MarketCodeUtils.appendMarketSuffix(StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk), BrokerTradeConfig.marketHk);
        String stockName = getStockName() + "(" + stockCode + ")";
        // With useTradeStockName the name here prefers stockName_jyb with stockName_cms as the
        // fallback, unlike getStockName, which uses only stockName_cms in that mode.
        if(EipoConfig.getInstance().useTradeStockName){
            stockName = (TextUtils.isEmpty(pageBean.stockName_jyb)?pageBean.stockName_cms:pageBean.stockName_jyb) + "(" + stockCode + ")";
        }
        // The detail screen receives the "E"-prefixed padded code, the combined name, the market
        // "mkt_hk", and both the calculator and buy flags set to true.
        ServiceLocator.getInstance()
                .build("/newstock/NewStockDetailsActivity")
                .withString("stockCode", "E"+StockCodeUtils.padStockCode(pageBean.stockCode, BrokerTradeConfig.marketHk))
                .withString("stockName", stockName)
                .withString("marketNo", "mkt_hk")
                .withBoolean("isShowCalculator", true)
                .withBoolean("isBuyAble", true)
                .navigation();
    }

}
