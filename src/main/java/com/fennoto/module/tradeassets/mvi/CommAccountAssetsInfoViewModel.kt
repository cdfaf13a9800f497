/*
 * Drives an account-assets page for one currency by taking actions from an unbounded channel and
 * publishing state snapshots through a StateFlow. On create, handleIntent picks the currency,
 * builds the title rows and starts a request. The request fetches summary cash, per-currency
 * balances and holdings in parallel, stores the cash results in the user session and the asset
 * calculator, then binds holdings. Holding updates and price pushes lead to updateTotalCashValue,
 * which recomputes totals and writes the rows of assetsList by position through updateAssetsData.
 * initAssetsTitleData must run before any update, because the updates index into assetsList.
 */
package com.fennoto.module.tradeassets.mvi

import android.content.Intent
import android.text.TextUtils

import com.fennoto.module.dataservice.socket.request.CashRequestParams
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams
import com.fennoto.module.dataservice.socket.response.AccountCash
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradebase.mvp.mvvm.BaseTradeViewModel
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.AssetCalculator
import unnamed.AssetsPresenterFactory
import unnamed.BaseTradePresenter
import unnamed.BrokerTradeConfig
import unnamed.ErrorCodeMapper
import unnamed.MarketQuoteHelper
import unnamed.MarketCodeUtils
import unnamed.TradeNumberFormatUtils
import unnamed.NumberUtils
import unnamed.ResourceUtils
import unnamed.ResponseHandler
import unnamed.TradeServiceRouter
import unnamed.TradeUserSession

class CommAccountAssetsInfoViewModel : BaseTradeViewModel(){

    /**
     * Starts in the idle state; every later value is a whole new state built by emitUiState.
     */
    val _uiState: MutableStateFlow<AccInfoUIState<AccInfoUIDataBean>> = MutableStateFlow(AccInfoUIState(idle = true))
    val uiState: StateFlow<AccInfoUIState<AccInfoUIDataBean>> = _uiState
    /**
     * UNLIMITED capacity means send never suspends. The collector in init handles actions one at a
     * time, in the order they were sent.
     */
    val actionIntent = Channel<ActionIntent>(Channel.UNLIMITED)
    /**
     * Read once when the view model is created; both presenters below and every request use this
     * captured key.
     */
    var mBrokerKey: String? = BrokerAccountSession.getCurrentBrokerKey()
    var holdingPresenter: BaseTradePresenter?=AssetsPresenterFactory.createHoldingPresenter(mBrokerKey,"AccountAssetsInfoPage",null)
    var calcuAssetsPresenter : AssetCalculator ?= AssetsPresenterFactory.createAssetCalcPresenter("AccountAssetsInfoPage",mBrokerKey,"")
    /**
     * Stays HKD unless handleIntent finds a ccyCode in the intent bundle.
     */
    var mCCyCode : String = BrokerTradeConfig.currencyHkd
    /**
     * Empty until initAssetsTitleData fills it. updateTotalCashValue and updateAssetsData write
     * indices 0 to 4, so they need that list to exist first.
     */
    var assetsList: List<ListViewItemBean> = emptyList()

    init {
        // Each handler runs to completion before the next action is taken. execReqAccAssets only
        // launches its network work, though, so two requestData actions can have requests in
        // flight at once.
        launchOnUI {
            actionIntent.consumeAsFlow().collect{
                when(it){
                    is ActionIntent.onCreate ->{handleIntent(it.intent)}
                    is ActionIntent.updateHoldStock->{updateTotalCashValue("EventUpdateHold")}
                    is ActionIntent.updateProPostNowPrice->{reciveProPostPrice(it.stockCode)}
                    is ActionIntent.updateNowPrice->{reciveRDSLastPrice(it.stockCode,it.nowPrice)}
                    is ActionIntent.requestData->{execReqAccAssets(it.loading)}
                }
            }
        }
    }

    /**
     * Each call builds a full state in which any flag not passed is false. A bean carrying only
     * some fields therefore reaches observers as a partial update, and observers must merge it
     * themselves.
     */
    fun emitUiState(dataBean: AccInfoUIDataBean ?= null, idle: Boolean = false, showLoading: Boolean = false,
                    dismissLoading: Boolean = false, isRefresh: Boolean = false,
                    isLoadMore: Boolean = false, showError: String? = null,dataFrom: String? = null){
        // Arguments are positional, so their order must match the AccInfoUIState constructor.
        val state = AccInfoUIState(dataBean,idle,showLoading,dismissLoading,isRefresh,isLoadMore,showError,dataFrom)
        // The emit runs in its own launched coroutine, so it happens after the caller has
        // returned.
        launchOnUI {
            _uiState.emit(state)
        }
    }

    fun execReqAccAssets(loadingBean: PageLoadingBean) {
        // Requests go out only when the login and connection check passes.
        val checkResult = ResponseHandler.checkLoginConnect()
        if(!checkResult.result){
            AppLogger.error("账户信息页面 ${checkResult.errMsg}")
            // On failure the loading indicator is dismissed, and the check's message is passed as
            // dataFrom rather than as showError.
            emitUiState(dismissLoading = true, dataFrom = checkResult.errMsg)
            return
        }
        AppLogger.info("请求汇总资金 from=:${loadingBean.from}")
        emitUiState(showLoading = loadingBean.isShowLoading,dataFrom = loadingBean.from)

        // The three calls run at the same time on the IO dispatcher. awaitAll resumes once all
        // three finish, or throws the first exception any of them raises.
        launchOnUI {
            val accountCash = async(Dispatchers.IO) {
                TradeServiceRouter.getInstance().getFundsInfo(mBrokerKey,CashRequestParams())
            }

            val currencyInfo = async(Dispatchers.IO) {
                AppLogger.info(",请求真实资金 from=:${loadingBean.from}")
                TradeServiceRouter.getInstance().getCurrencyInfo(mBrokerKey,CurrencyRequestParams())
            }

            val holdStockInfo = async(Dispatchers.IO) {
                TradeServiceRouter.getInstance().getHoldingStockInfo(mBrokerKey,HoldingStockRequestParams())
            }

            // The results come back as a list in argument order, so each is cast by index with
            // as?. A null or wrongly typed result just skips its handler.
            val awaitAll = awaitAll(accountCash, currencyInfo, holdStockInfo)
            AppLogger.info("资金和持仓接口 请求成功,${loadingBean.from}")
            val cash: AccountCash? = awaitAll[0] as? AccountCash
            if (cash != null) {
                // The cash and currency handlers run first because they store into
                // TradeUserSession, which the holdings branch checks next.
                handleTotalAssetsInUIThread(loadingBean, cash)
            }
            val currencyInfo1: AccountCurrencyInfo? = awaitAll[1] as? AccountCurrencyInfo
            if (currencyInfo1 != null) {
                handleRealCashResponse(loadingBean,currencyInfo1)
            }
            val holdStockInfo1: TradeHoldStockInfo? = awaitAll[2] as? TradeHoldStockInfo
            if (holdStockInfo1 != null) {
                // These session values are replaced only when the handlers above succeed. If this
                // request failed, an earlier stored response is what gets checked here.
                if(!ResponseHandler.handleRespone(TradeUserSession.getCurrent().accountCash)) return@launchOnUI
                if(!ResponseHandler.handleRespone(TradeUserSession.getCurrent().currencyInfo)) return@launchOnUI

                // The market type comes from the page currency, so the presenter binds holdings
                // for the matching market.
                loadingBean.mktType = MarketCodeUtils.toMarketTypeName(mCCyCode)
                holdingPresenter?.bindHoldStock(loadingBean, holdStockInfo1)
            }
        }
    }

    fun handleIntent(intent: Intent?) {
        val args = intent?.getBundleExtra("data")
        // With a missing intent, bundle or key, the page falls back to HKD.
        mCCyCode = args?.getString("ccyCode")?: BrokerTradeConfig.currencyHkd
        // When the currency maps to no market name, "mkt_hk" is used.
        val marketTypeName = MarketCodeUtils.toMarketTypeName(mCCyCode) ?: "mkt_hk"
        holdingPresenter?.showMessage(marketTypeName)
        initAssetsTitleData()
        execReqAccAssets(PageLoadingBean(true,"AccountAssetsInfo_onCreate"))
    }

    fun handleRealCashResponse(loadingBean: PageLoadingBean,cashInfos: AccountCurrencyInfo?) {
        var errorMsg: String? = null
        if (!AccountCurrencyInfo.isNotNull(cashInfos) || !ResponseHandler.handleRespone(cashInfos)) {
            // A null response uses the mapped message for "local_error_1". Otherwise the text is
            // the result code followed by errMsg.
            errorMsg = if(cashInfos==null){ErrorCodeMapper.getInstance().getErrorMessage("local_error_1")} else {cashInfos.result.toString()+cashInfos.errMsg}
            emitUiState(showError = errorMsg, dataFrom = loadingBean.from)
            AppLogger.error("真实资金 响应错误: $errorMsg")
            return
        }

        // The currency map feeds the calculator's frozen, cash and withdrawable values read in
        // updateAssetsData.
        calcuAssetsPresenter?.putToCurrencyMap(cashInfos)
        TradeUserSession.getCurrent().currencyInfo = cashInfos
    }

    /**
     * 更新资金信息
     */
    fun handleTotalAssetsInUIThread(loadingBean: PageLoadingBean, cashInfos: AccountCash?) {
        var errorMsg: String? = null
        if (!ResponseHandler.handleRespone(cashInfos) || !AccountCash.isNotNull(cashInfos)) {
            errorMsg = if(cashInfos==null){ErrorCodeMapper.getInstance().getErrorMessage("local_error_1")} else {cashInfos.result.toString()+cashInfos.errMsg}
            emitUiState(showError = errorMsg, dataFrom = loadingBean.from)
            AppLogger.error("汇总资金接口 响应错误: $errorMsg")
            return
        }
        // Stored only on success. The holdings branch of execReqAccAssets and updateAssetsData
        // both read this session value.
        TradeUserSession.getCurrent().accountCash = cashInfos
        calcuAssetsPresenter?.putToCashMap(cashInfos)
        AppLogger.info("账户信息,汇总资金请求成功${loadingBean.from}")
    }

    fun reciveProPostPrice(stockCode_jyb: String){
        // Acts only on US stocks, and only while the page shows USD.
        if (MarketCodeUtils.isUsStock(stockCode_jyb)) { // 美股
            if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyUsd)) {
                val temp =
                    MarketQuoteHelper.getInstance().getStockDetailCache(stockCode_jyb).snapshotItemBean
                if (temp != null) {
                    val tempNowPrice = temp.xj.toFloat()
                    // Non-positive cached prices are ignored. A valid price is forwarded as a
                    // string to the same path as streamed prices.
                    if (tempNowPrice > 0) {
                        AppLogger.debug("账户信息,收到美股盘前盘后推送报价,股票代码:" + stockCode_jyb + ",现价:"+tempNowPrice)
                        reciveRDSLastPrice(stockCode_jyb, tempNowPrice.toString())
                    }
                }
            }
        }
    }

    fun reciveRDSLastPrice(stockCode_jyb_event: String, lastPrice: String) {
        // A recalculation happens only when the presenter returns true; a null presenter also
        // skips it.
        if(holdingPresenter?.checkPriceLimit(stockCode_jyb_event,NumberUtils.toFloat(lastPrice)) == true){
            updateTotalCashValue("账户信息rds现价")
            AppLogger.debug("账户信息,接收RDS报价 股票代码${stockCode_jyb_event}现价$lastPrice")
        }
    }

    fun initAssetsTitleData() {
        var assetsTotal = ""
        var dealDataDes = ""
        // The normalized market is wrapped in parentheses and appended to the net-asset title. A
        // currency other than HKD, USD or CNY leaves both titles empty.
        val tempMarket = "(" + MarketCodeUtils.getNormalizedMarket(mCCyCode) + ")"
        if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyHkd)) {
            assetsTotal = ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + tempMarket
            dealDataDes =ResourceUtils.getString2(R.string.btrade_ganggu_zhagnhu_xinxi)
        }else if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyUsd)) {
            assetsTotal = ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + tempMarket
            dealDataDes = ResourceUtils.getString2(R.string.btrade_meigu_zhagnhu_xinxi)
        }else if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyCny)) { // A股
            assetsTotal = ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + tempMarket
            dealDataDes = ResourceUtils.getString2(R.string.btrade_agu_zhagnhu_xinxi)
        }

        // The list order fixes the row indices. Row 0 is written in updateTotalCashValue, rows 1
        // to 3 come from currency info, and row 4 comes from the cash record's net_int.
        val assetsNameList = listOf(
            R.string.btrade_zhengquanshizhi,
            R.string.btrade_dongjiezijin,
            R.string.btrade_keyong_xianjin,
            R.string.btrade_kequjine,
            R.string.btrade_benyue_leiji_lixi
        )
        assetsList = assetsNameList.map { resourceId ->
                ListViewItemBean().apply {
                    itemName = ResourceUtils.getString2(resourceId)
                }
            }.toList()


        // Only the rows and the two titles are set; the other bean fields stay null.
        emitUiState(AccInfoUIDataBean(assetsList, null, null, null, dealDataDes, assetsTotal),
                    dataFrom = "initTitle")
    }

    fun updateAssetsData() {
        calcuAssetsPresenter?.let {
            val accountCash = TradeUserSession.getByBroker(mBrokerKey).accountCash
            // The first cash row whose ccy_code equals the page currency is used. With no match,
            // this block is skipped.
            val cashRecord = accountCash?.records?.row?.firstOrNull { TextUtils.equals(mCCyCode, it.ccy_code) }
            if (AccountCash.isNotNull(accountCash) && cashRecord!=null) {
                val maxPurch = it.getMaxPurch(mCCyCode)
                emitUiState(AccInfoUIDataBean(null, maxPurch, null, null, null, null))
                // Row 4 is changed after the maxPurch emission, so it reaches the UI only through
                // a later emission that carries assetsList, such as the one in the currency block
                // below.
                assetsList[4].itemValue = TradeNumberFormatUtils.cutDecimalAndGroup(cashRecord.net_int,2,true)
            }

            val realCash = TradeUserSession.getByBroker(mBrokerKey).currencyInfo
            // The matching here works the same way: the first balance row for the page currency,
            // or nothing if none matches.
            val currencyInfo = realCash?.records?.row?.firstOrNull { TextUtils.equals(mCCyCode, it.ccy_code) }
            if (AccountCurrencyInfo.isNotNull(realCash) && currencyInfo!=null) {
                assetsList[1].itemValue = it.getFrozenBalValue(mCCyCode)
                assetsList[2].itemValue = it.getXianJinJieYu(mCCyCode)
                assetsList[3].itemValue = it.getKeQuJinE(mCCyCode)
                var temp = TradeNumberFormatUtils.cutDecimalAndGroup(currencyInfo.currency_max_buy,2,true)
                // This is the emission that publishes every row change made on the shared list
                // objects, including rows 0 and 4.
                emitUiState(AccInfoUIDataBean(assetsList, null, temp, null, null, null))
            }
        }
    }

    fun updateTotalCashValue(from: String) {
        // The loading indicator is dismissed first, so any spinner left by execReqAccAssets closes
        // even if the calculator is null.
        emitUiState(dismissLoading = true, dataFrom = from)
        val marketTypeName = MarketCodeUtils.toMarketTypeName(mCCyCode)
        // Holding cash is computed before the total-assets call that follows it.
        calcuAssetsPresenter?.calcuHoldStockCash(from,mCCyCode)
        val assetsTemp = calcuAssetsPresenter?.calcuTotalAssets(from,marketTypeName, mCCyCode)
        emitUiState(AccInfoUIDataBean(null, null, null, assetsTemp, null, null), dataFrom = from)
        // Row 0 is only set in place here. It becomes visible once updateAssetsData emits
        // assetsList, which requires matching currency info.
        val assets = assetsList[0]
        assets.itemValue = calcuAssetsPresenter?.getStockMarketValue(marketTypeName, mCCyCode)
        //更新资金信息里面的数据
        updateAssetsData()
    }

}
