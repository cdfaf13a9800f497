/*
 * Loads and shows the asset figures of one broker account in one currency. It fetches summary
 * cash, per-currency cash and holdings concurrently, keeps valid results in the broker's
 * TradeUserSession and in the asset calculator, and passes holdings to the holding presenter.
 * initData reads the currency from the intent and builds the five-row assetsList. Price pushes
 * pass through the holding presenter's checkPriceLimit and then updateTotalCashValue, which
 * recalculates values and refills the rows from session data. Only one request job is kept, and
 * each new request cancels the previous one.
 */
package com.fennoto.module.tradeassets.mvp

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.fennoto.module.dataservice.socket.request.CashRequestParams
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams
import com.fennoto.module.dataservice.socket.response.AccountCash
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradeassets.R
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import com.fennoto.module.tradecomm.bean.local.ListViewItemBean

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import unnamed.AppLogger
import unnamed.AssetCalculator
import unnamed.AssetsPresenterFactory
import unnamed.AssetsView
import unnamed.BaseTradePresenter
import unnamed.BrokerTradeConfig
import unnamed.ErrorCodeMapper
import unnamed.MarketQuoteHelper
import unnamed.MarketCodeUtils
import unnamed.TradeNumberFormatUtils
import unnamed.ResourceUtils
import unnamed.ResponseHandler
import unnamed.TradeBase
import unnamed.TradeServiceRouter
import unnamed.TradeUserSession

/**
 * Each instance is bound to one broker key, and the two helper presenters are created once in init
 * and reused for every request and price update.
 */
class CommAccountAssetsInfoPresenterkt(brokerKey: String, view: AssetsView) : TradeBase() {
    /**
     * Holds the launched request coroutine so that cancelJobTask can stop a request still in
     * flight before a new one starts.
     */
    var job: Job? = null

    var mView: AssetsView? = null

    /**
     * Defaults to HKD until initData reads the intent, and selects both the matching cash record
     * row and the market type in every calculation.
     */
    var mCCyCode: String = BrokerTradeConfig.currencyHkd
    //列表数据bean
    var assetsList: List<ListViewItemBean> = emptyList()

    /**
     * Attached to the request scope, so an exception thrown by any of the fetches ends up logged
     * here rather than propagating further.
     */
    val exceptionHandler by lazy {
        CoroutineExceptionHandler { _, throwable ->
            AppLogger.error("tAssetsInfoP", throwable)
        }
    }

    var mBrokerKey: String?

    //持仓股票
    var holdingPresenter: BaseTradePresenter? = null
    var calcuAssetsPresenter: AssetCalculator? = null

    init {
        mBrokerKey = brokerKey
        // Both helpers get the same page tag, while only the holding presenter also receives the
        // broker key as its first argument.
        holdingPresenter = AssetsPresenterFactory.createHoldingPresenter(brokerKey, "AccountAssetsInfoPage", null)
        calcuAssetsPresenter = AssetsPresenterFactory.createAssetCalcPresenter("AccountAssetsInfoPage", mBrokerKey, "")
    }

    /**
     * 取消通讯
     */
    override fun cancelJobTask() {
        // Cancel is skipped when there is no job or it is already cancelled, and calling it on a
        // finished job has no effect.
        if (job != null && job?.isCancelled != true) {
            job?.cancel()
        }
    }


    /**
     * 执行请求
     */
    override fun execReqAccAssets(context: Context, loadingBean: PageLoadingBean) {
        // 查询是否登录连接
        val baseResult = ResponseHandler.checkLoginConnect()
        // Returns before any coroutine is launched, so the previous job is left untouched when the
        // login connection check fails.
        if (!baseResult.result) {
            AppLogger.error("账户信息页面 " + baseResult.errMsg)
            return
        }

        AppLogger.info("请求汇总资金 from=:" + loadingBean.from)
        // Stops the prior request so that two sets of responses cannot be handled interleaved on
        // the main thread.
        cancelJobTask()
        // The scope uses the Main dispatcher, so the response handling below runs on the main
        // thread while each fetch switches to IO.
        job = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                //并发请求汇总资金，真实资金，持仓
                val responses = awaitAll(
                    async(Dispatchers.IO) {
                        // The three fetches run concurrently, and awaitAll returns their results
                        // in this order; if one throws, the others are cancelled and no result is
                        // handled.
                        TradeServiceRouter.getInstance().getFundsInfo(mBrokerKey, CashRequestParams())
                    },
                    async(Dispatchers.IO) {
                        AppLogger.info("${Thread.currentThread().name},请求真实资金 from=:" + loadingBean.from)
                        TradeServiceRouter.getInstance().getCurrencyInfo(mBrokerKey, CurrencyRequestParams())

                    },
                    async(Dispatchers.IO) {
                        // The results share a common supertype, so the when below dispatches on
                        // runtime class, and a null or a result of any other class is skipped.
                        TradeServiceRouter.getInstance().getHoldingStockInfo(mBrokerKey, HoldingStockRequestParams())

                    }
                )
                //处理响应结果
                responses.forEach { responseBean ->
                    when(responseBean){

                        is AccountCash ->  //汇总资金
                            handleTotalAssetsInUIThread(loadingBean, responseBean)
                        is AccountCurrencyInfo ->
                            handleRealCashResponse(loadingBean, responseBean) // 真实资金
                        is TradeHoldStockInfo -> {
                            //持仓股
                            loadingBean.mktType = MarketCodeUtils.toMarketTypeName(mCCyCode)
                            // mktType was set just above from mCCyCode, so the holdings are bound
                            // for the market of the page's currency.
                            holdingPresenter?.bindHoldStock(loadingBean, responseBean);
                        }
                    }
                }

        }


    }

    /**
     * On success the data goes to both the calculator map and the session, and updateAssetsData
     * later reads the session copy.
     */
    fun handleRealCashResponse(loadingBean: PageLoadingBean, cashInfos: AccountCurrencyInfo?) {
            if (AccountCurrencyInfo.isNotNull(cashInfos) && ResponseHandler.handleRespone(cashInfos)) {
                //内存中保存一份最新数据（供其他页面使用）
                calcuAssetsPresenter?.putToCurrencyMap(cashInfos)
                //保存到当前会话（供其他页面使用）
                TradeUserSession.getByBroker(mBrokerKey).currencyInfo = cashInfos
            } else {
                // A null response uses the local error text; otherwise result and errMsg are
                // joined with no separator.
                val msg1 = if (cashInfos == null) {
                    ErrorCodeMapper.getInstance().getErrorMessage("local_error_1")
                } else {
                    cashInfos.result + cashInfos.errMsg//后台错误码
                }
                AppLogger.error("真实资金 响应错误: ${msg1}")
            }
    }


    /**
     * 刷新界面 总资金
     */
    fun handleTotalAssetsInUIThread(loadingBean: PageLoadingBean, cashInfos: AccountCash?) {
         // Success needs both checks, and a failure of either one only logs, leaving the earlier
         // session value in place.
         if (ResponseHandler.handleRespone(cashInfos) && AccountCash.isNotNull(cashInfos)) {
             //内存中保存一份最新数据（供其他页面使用）
             TradeUserSession.getByBroker(mBrokerKey).accountCash = cashInfos
             calcuAssetsPresenter?.putToCashMap(cashInfos)
             AppLogger.info("账户信息,汇总资金请求成功${loadingBean.from}")
         } else {
             val msg1 = if (cashInfos == null) {
                 ErrorCodeMapper.getInstance().getErrorMessage("local_error_1")
             } else {
                 cashInfos.result + cashInfos.errMsg//后台错误码
             }
             AppLogger.error("汇总资金接口 响应错误: ${msg1}")
         }
    }

    /**
     * 初始化数据bean
     */
    override fun initAssetsData() {
        // Row order and count must stay as is, since updateTotalCashValue writes index 0 and
        // updateAssetsData writes indices 1 to 4; each call replaces all beans and discards their
        // old values.
        assetsList = listOf(R.string.btrade_zhengquanshizhi, R.string.btrade_dongjiezijin,
                R.string.btrade_keyong_xianjin , R.string.btrade_kequjine, R.string.btrade_benyue_leiji_lixi)
                .map { id ->  ListViewItemBean().apply {
                    itemName = ResourceUtils.getString2(id)
                } }.toList()

    }

    /**
     * 根据币种初始化数据, hk,us,ags
     */
    override fun initData(intent: Intent?) {
        // A missing intent, bundle or ccyCode key each fall back to HKD.
        mCCyCode = intent?.getBundleExtra("data")?.getString("ccyCode") ?: BrokerTradeConfig.currencyHkd
        // Falls back to "mkt_hk" when the currency has no market name, and this value is only
        // passed to showMessage.
        var mktType = MarketCodeUtils.toMarketTypeName(mCCyCode) ?: "mkt_hk"
        holdingPresenter?.showMessage(mktType)

        // Builds the rows here so they exist before any price push or request result tries to fill
        // them.
        initAssetsData()

         if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyHkd)) {
             ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + "(HKD)"
             ResourceUtils.getString2(R.string.btrade_ganggu_zhagnhu_xinxi)

        } else if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyUsd)) {
             ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + "(USD)"
             ResourceUtils.getString2(R.string.btrade_meigu_zhagnhu_xinxi)

         }  else if (TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyCny)) {
             ResourceUtils.getString2(R.string.btrade_zichanjingzhi) + "(CNY)"
             ResourceUtils.getString2(R.string.btrade_agu_zhagnhu_xinxi)

        }

    }


        /**
     * 美股盘前盘后行情快照
     * 计算美股盘前盘和市值
     */
    override fun reciveProPostPrice(stockCode_jyb: String?) {
        //美股，且币种是美元才行
        if (MarketCodeUtils.isUsStock(stockCode_jyb) && TextUtils.equals(mCCyCode, BrokerTradeConfig.currencyUsd)) {
            // Reads the cached quote snapshot for the code, and only runs when the code is a US
            // stock and the page currency is USD.
            val snapshotItemBean = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode_jyb).snapshotItemBean
            if (snapshotItemBean != null) {
                var currentPrice = snapshotItemBean.xj.toFloat()
                // Zero or negative prices are dropped, so an empty snapshot price never reaches
                // the recalculation.
                if (currentPrice > 0) {
                    AppLogger.debug("账户信息,收到美股盘前盘后推送报价,股票代码:" + stockCode_jyb + ",现价:"
                            + currentPrice)
                    reciveRDSLastPrice(stockCode_jyb, currentPrice)
                }
            }
        }
    }

    /**
     * 接收rds最新价格，现价RDS, 拿缓存数据算股票市值
     */
    override fun reciveRDSLastPrice(stockCode_jyb_event: String?, lastPrice: Float) {
        //更新价格
        if (holdingPresenter?.checkPriceLimit(stockCode_jyb_event, lastPrice) == true) {
            // Recalculates only when checkPriceLimit returns true, and a null holding presenter or
            // a false result skips it.
            updateTotalCashValue("账户信息rds现价")
            AppLogger.debug("账户信息,接收RDS报价 股票代码" + stockCode_jyb_event + "现价" + lastPrice + "")

        }
    }

    /**
     * 更新资产列表数据
     */
    override fun updateAssetsData() {
         calcuAssetsPresenter?.run {
            // Reads the copy saved by handleTotalAssetsInUIThread, so the rows reflect the last
            // successful response.
            var cashInfo = TradeUserSession.getByBroker(mBrokerKey).accountCash
            val cashInfoValid = AccountCash.isNotNull(cashInfo)
            if (cashInfoValid) {
                // Picks the first record whose ccy_code equals the page currency, and leaves the
                // row unchanged when none matches.
                val itemData = cashInfo.records.row.firstOrNull { TextUtils.equals(mCCyCode, it.ccy_code) }
                if(itemData != null) {
                    //最大可买金额
                    getMaxPurch(mCCyCode)
                    // Net_int is cut to two decimals with digit grouping, and row 4 is only
                    // written when a matching record exists.
                    assetsList[4].itemValue = TradeNumberFormatUtils.cutDecimalAndGroup(itemData.net_int, 2, true)//T-1日计息利息 Net_Int;
                }

            }

            var realCashInfo = TradeUserSession.getByBroker(mBrokerKey).currencyInfo
             if (AccountCurrencyInfo.isNotNull(realCashInfo)) {
                val itemData = realCashInfo.records.row.firstOrNull { TextUtils.equals(mCCyCode, it.ccy_code)}
                if(itemData != null) {
                    //冻结资金
                    assetsList[1].itemValue = getFrozenBalValue(mCCyCode)
                     //现金金额
                     assetsList[2].itemValue = getXianJinJieYu(mCCyCode)
                     //可取金额
                     assetsList[3].itemValue = getKeQuJinE(mCCyCode)
                     TradeNumberFormatUtils.cutDecimalAndGroup(itemData.currency_max_buy, 2, true)//可用资金

                }
            }

         }
    }

    /**
     * 接收RDS现价推送 更新总市值
     */
    override fun updateTotalCashValue(from: String?) {
        // Unlike initData, there is no fallback here, so mktType can be null when the currency has
        // no market name.
        var mktType = MarketCodeUtils.toMarketTypeName(mCCyCode)
        //更新证券市值
        calcuAssetsPresenter?.calcuHoldStockCash( from, mCCyCode)
        //更新总资产
        calcuAssetsPresenter?.calcuTotalAssets(from,mktType, mCCyCode)

        // Holding value and total assets are recalculated before row 0 reads the market value, and
        // row 0 gets null when there is no calculator.
        assetsList[0].itemValue = calcuAssetsPresenter?.getStockMarketValue(mktType, mCCyCode)
        //更新其余资产项
        updateAssetsData()

    }

}
