package com.ixnelia.quotes.cryptoETF.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSRankCustomStatBrokerTradeResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.isAddJiaTagAndKeepTwoDecimal
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListItemData
import com.ixnelia.quotes.cryptoETF.bean.USChangeRankListData

/**
 * The crypto ETF rankings' view model (written from its callers: the US page's rise/fall list
 * CryptoETFRiseAndFallFragment and RequestRiseFallListData): the US spot ETFs ranked by the
 * server's usChangeRank for a trade day; for the latest day the rows take the ETFs' live quotes
 * from the market socket. The HK spot page's broker ranking (CryptoETFBrokerRankFragment): the
 * brokers' turnover in the BTC or ETH spot ETFs from the market socket's RankCustomStatBrokerTrade,
 * a page at a time.
 */
class CryptoETFRanksViewModel : BaseCryptoETFViewModel() {

    /** The date list's type for the US rise/fall list (etfDateList `type`). */
    val usRiseFallType = 2

    /** usChangeRank's sort fields: price, change, turnover, volume. */
    private val sortField_price = 1
    private val sortField_chgper = 2
    private val sortField_turnover = 3
    private val sortField_volume = 4

    /** The rise/fall table's columns, in the cells' order (parseRiseFallListData). */
    val riseAndFallListTopTitle: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            createHeaderTitle(R.string.stock_xj, sortField_price),
            createHeaderTitle(R.string.zhang_die_fu, sortField_chgper, true),
            createHeaderTitle(R.string.stock_cje, sortField_turnover),
            createHeaderTitle(R.string.stock_cjl, sortField_volume),
        )
    }

    /** The ranked rows (CryptoETFFutureListData); null when the request failed. */
    val usChangeRankListData: MutableLiveData<ArrayList<IBaseTableViewItemEntity>?> = MutableLiveData()

    /** The ranking of [timeFilter] (yyyy-MM-dd; empty for the latest day). */
    fun requestRiseFallListData(sortField: Int, sortType: Int, timeFilter: String?) {
        scopeNetLife {
            requestRiseFallListData(tradeDate = timeFilter, sortField = sortField, sortType = sortType)
        }
    }

    /** The rows of the server's list, each ETF's price, change, turnover and volume. */
    fun parseRiseFallListData(list: List<USChangeRankListData.ItemData>): ArrayList<IBaseTableViewItemEntity> =
        list.map {
            val riseFallColor = JNumber.getColorByPrice(it.chgper, BaseApplication.baseContext)
            val colorInt = getNightOrDayTextColor()
            CryptoETFFutureListData(
                toNotNullText(it.eftCode, false),
                toNotNullText(it.eftName, false),
                StockUtil.getStockCode(it.eftCode),
                it.eftCode,
                arrayListOf(
                    CryptoETFFutureListItemData(it.prices.getFormattedPrice(it.eftCode), riseFallColor),
                    CryptoETFFutureListItemData(isAddJiaTagAndKeepTwoDecimal(it.chgper, "%"), riseFallColor),
                    CryptoETFFutureListItemData(it.turnover.toFormatBigNumKeepTwo(), colorInt),
                    CryptoETFFutureListItemData(it.volume.toFormatBigNumKeepTwo(), colorInt),
                )
            )
        }.toCollection(ArrayList())

    /**
     * The latest day's list: the ETFs' quotes ([codes], comma-joined) from the market socket in
     * place of the server's figures where the socket has them, in the server's order.
     */
    fun requestRankCustomStatBrokerTradeData(
        sortField: Int,
        sortType: Int,
        list: List<USChangeRankListData.ItemData>,
        codes: String
    ) {
        val request = RequestRDSPkg100(codes, AppHelper.getUUID())
        RDSRequestUtils.getInstance()
            .requestBaseRDSResponseCallBack(BaseRDSRequestProtocol(request), object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    usChangeRankListData.postValue(parseRiseFallListData(list))
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    val quotes = (baseRDSResponse as? RDSStockPriceInfoResponse)?.stext?.data?.list.orEmpty()
                        .associateBy { it.code }
                    usChangeRankListData.postValue(parseRiseFallListData(list.map { item ->
                        quotes[item.eftCode]?.let { q ->
                            item.copy(prices = q.xj ?: item.prices, chgper = q.zdf ?: item.chgper,
                                turnover = q.ze ?: item.turnover, volume = q.zl ?: item.volume)
                        } ?: item
                    }))
                }
            })
    }

    /** The broker ranking's spot filters (RankCustomStatBrokerTrade `product`). */
    val HK_BTC_TYPE = 1
    val HK_ETH_TYPE = 2

    /** The broker ranking's sort fields: turnover, its share, volume. */
    private val brokerSortField_cje = 1
    private val brokerSortField_cjezb = 2
    private val brokerSortField_cjl = 3

    /** The broker ranking's columns, in the cells' order (parseBrokerListData). */
    val brokerListTopTitle: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            createHeaderTitle(R.string.stock_cje, brokerSortField_cje, true),
            createHeaderTitle(R.string.crypto_etf_broker_cje_ratio, brokerSortField_cjezb),
            createHeaderTitle(R.string.stock_cjl, brokerSortField_cjl),
        )
    }

    /** The broker ranking's latest page as the server answered it; null when the request failed. */
    val brokerListData_2: MutableLiveData<RDSRankCustomStatBrokerTradeResponse.Stext?> = MutableLiveData()

    /** The rows of every page asked so far (a request from row 0 starts them again). */
    val brokerListSaveData: ArrayList<IBaseTableViewItemEntity> = ArrayList()

    /** The spot filter's choices, the current one checked. */
    fun getSelect1Data(spotFilterType: Int): ArrayList<BaseSelectListPopBean> = arrayListOf(
        BaseSelectListPopBean(HK_BTC_TYPE, R.string.btc_xian_huo.toStr(), spotFilterType == HK_BTC_TYPE),
        BaseSelectListPopBean(HK_ETH_TYPE, R.string.eth_xian_huo.toStr(), spotFilterType == HK_ETH_TYPE),
    )

    /**
     * A page of the brokers' ranking in the [spotFilterType] spot ETFs, sorted by [sortField] in
     * [sortType], [count] rows from [start] (the request's product, org, time, type and encd, in
     * the order the page passes them).
     */
    fun requestRankCustomStatBrokerTradeData(spotFilterType: Int, sortField: Int, sortType: Int, start: Int, count: Int) {
        RDSRequestUtils.getInstance().requestRankCustomStatBrokerTrade(spotFilterType, sortField, sortType, start, count, "",
            object : BaseRDSCallBack<RDSRankCustomStatBrokerTradeResponse>() {
                override fun onFailure(errorMsg: String?) {
                    brokerListData_2.postValue(null)
                }

                override fun onSuccess(response: RDSRankCustomStatBrokerTradeResponse) {
                    val stext = response.stext
                    if (stext != null) {
                        if (start == 0) brokerListSaveData.clear()
                        brokerListSaveData.addAll(parseBrokerListData(stext.data.list))
                    }
                    brokerListData_2.postValue(stext)
                }
            })
    }

    /** The rows of the server's list, each broker's turnover, its share and volume. */
    private fun parseBrokerListData(list: List<RDSRankCustomStatBrokerTradeResponse.Stext.ItemData>): List<IBaseTableViewItemEntity> {
        val colorInt = getNightOrDayTextColor()
        return list.map {
            CryptoETFFutureListData(
                name = toNotNullText(it.jjsmc, false),
                childItemList = arrayListOf(
                    CryptoETFFutureListItemData(it.cje.toFormatBigNumKeepTwo(), colorInt),
                    CryptoETFFutureListItemData(toNotNullText(it.cjezb, false) + "%", colorInt),
                    CryptoETFFutureListItemData(it.cjl.toFormatBigNumKeepTwo(), colorInt),
                )
            )
        }
    }
}
