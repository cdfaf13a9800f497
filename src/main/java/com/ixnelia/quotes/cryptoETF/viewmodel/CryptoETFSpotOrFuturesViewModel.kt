/*
 * Builds the spot-or-futures table for a crypto ETF screen and a separate header summary,
 * publishing both as LiveData. Each load first gets a comma-joined list of codes (from the
 * currency list API or from a block ranking), keeps it in codesList, and then asks the socket
 * quote service for prices on those codes. The returned rows are sorted by the chosen column, kept
 * raw in savedFuturesListData so later sort changes can reuse them offline, and turned into four
 * display cells per row. Any failure posts null rather than leaving old rows.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.market.response.ResponseTeSeBlockRank
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.isAddJiaTagAndKeepTwoDecimal
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.velverio.market.util.toNotNullText
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFFutureListItemData
import com.ixnelia.quotes.cryptoETF.bean.CurrencyHeadInfoData

import unnamed.MarketFlowService

class CryptoETFSpotOrFuturesViewModel : BaseCryptoETFViewModel() {

    /**
     * Column sort ids, matched in getSortByTag; any id other than these three falls through to the
     * volume branch.
     */
    val sortType_xj = 6
    val sortType_zdf = 16
    val sortType_cje = 19

    val sortType_cjl = 7

    /**
     * Header cells in the same order as the four cells built per row in
     * formatIBaseTableViewItemData, so column index and sort id line up.
     */
    val topTitListData: ArrayList<IBaseTableViewHeaderItemEntity> by lazy {
        arrayListOf(
            createHeaderTitle(R.string.stock_xj, sortType_xj),
            createHeaderTitle(R.string.zhang_die_fu, sortType_zdf, true),
            createHeaderTitle(R.string.stock_cje, sortType_cje),
            createHeaderTitle(R.string.stock_cjl, sortType_cjl),
        )
    }

    private val futuresListData: MutableLiveData<ArrayList<IBaseTableViewItemEntity>> by lazy {
        MutableLiveData()
    }

    /**
     * Last sorted raw quote list, kept so a header tap can re-sort without another network round
     * trip.
     */
    private val savedFuturesListData: MutableLiveData<List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>> by lazy {
        MutableLiveData()
    }

    val futuresListData_2: LiveData<ArrayList<IBaseTableViewItemEntity>>
        get() = futuresListData

    internal val spotETFHeadInfoData: MutableLiveData<CurrencyHeadInfoData.Data> by lazy {
        MutableLiveData()
    }

    val spotETFHeadInfoData_2: LiveData<CurrencyHeadInfoData.Data>
        get() = spotETFHeadInfoData

    /**
     * Comma-joined codes sent in each quote request; empty until one of the two list loads has
     * filled it.
     */
    private val codesList by lazy {
        MutableLiveData<String>()
    }

    /**
     * Price and change cells share the colour picked from the sign of zdf, while turnover and
     * volume use the plain day or night text colour.
     */
    private fun formatIBaseTableViewItemData(rankListData: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>): ArrayList<IBaseTableViewItemEntity> =
        rankListData.map {

            val spImg = JNumber.getColorByPrice(it.zdf, BaseApplication.baseContext)
            val colorInt = getNightOrDayTextColor()

            CryptoETFFutureListData(
                toNotNullText(it.code, false),
                toNotNullText(it.name, false),
                StockUtil.getStockCode(it.code),
                it.code,
                arrayListOf(
                    CryptoETFFutureListItemData(it.xj.getFormattedPrice(it.code),spImg), // 最新价
                    CryptoETFFutureListItemData(isAddJiaTagAndKeepTwoDecimal(it.zdf, "%"), spImg), // 涨跌幅
                    CryptoETFFutureListItemData(it.ze.toFormatBigNumKeepTwo(), colorInt), // 成交额
                    CryptoETFFutureListItemData( it.zl.toFormatBigNumKeepTwo(), colorInt), // 成交量
                )
            )
        }.toCollection(ArrayList())

    /**
     * Values that fail to parse as Float sort as 0f, so a non-numeric change value lands between
     * negative and positive rows.
     */
    private fun getSortByTag(sortFieId: Int): (t: RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO) -> Float =
        { t ->
            when (sortFieId) {
                sortType_xj -> t.xj.toFloatOrNull()
                sortType_zdf -> t.zdf.toFloatOrNull()
                sortType_cje -> t.ze.toFloatOrNull()
                else -> {
                    t.zl.toFloatOrNull()
                }
            } ?: 0f
        }

    /**
     * With codesList unset the request carries an empty code string. A success that is not an
     * RDSStockPriceInfoResponse, or that has no list, posts nothing, so observers keep the
     * previous rows.
     */
    private fun requestRankCustomStatBrokerTradeData(sortFieId: Int, sortType: Int) {

        val request = RequestRDSPkg100(codesList.value.orEmpty(), AppHelper.getUUID())
        val baseRDSRequestProtocol = BaseRDSRequestProtocol(request)

        RDSRequestUtils.getInstance()
            .requestBaseRDSResponseCallBack(baseRDSRequestProtocol, object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String) {
                    futuresListData.postValue(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    (baseRDSResponse as? RDSStockPriceInfoResponse)?.stext?.data?.list?.let {
                        sortListAndPostValue(sortFieId, sortType, it)
                    }
                }

            })

    }

    /**
     * sortType 1 means ascending and any other value descending; for example zdf values "2.5",
     * "-1" and "x" with sortType 1 come out as -1, x (0f), 2.5.
     */
    private fun sortListAndPostValue(
        sortFieId: Int,
        sortType: Int,
        list: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>
    ) {
        val sortedList = sortListByField(
            list,
            getSortByTag(sortFieId),
            sortType == 1
        )
        // Assigned directly rather than posted, so a later changeListDataBySortField call finds
        // the list at once.
        savedFuturesListData.value = sortedList
        futuresListData.postValue(formatIBaseTableViewItemData(sortedList))
    }

    private fun <T> sortListByField(
        list: List<T>,
        selector: (T) -> Float,
        ascending: Boolean
    ): List<T> =
        if (ascending) list.sortedBy(selector) else list.sortedByDescending(
            selector
        )


    /**
     * Sorts only the saved list; before the first successful quote response this does nothing.
     */
    fun changeListDataBySortField(sortFieId: Int, sortType: Int) {
        savedFuturesListData.value?.let {
            sortListAndPostValue(sortFieId, sortType, it)
        }
    }

    /**
     * Posts the response data, or null on any exception, so observers can tell a failed load
     * apart.
     */
    fun requestCurrencyHeadInfoData(marketType: Int) {
        scopeNetLife {
            try {
                requestCurrencyHeadInfoAPI(
                    marketType
                ).await().apply {
                    spotETFHeadInfoData.postValue(data)
                }
            } catch (e: Exception) {
                spotETFHeadInfoData.postValue(null)
            }
        }
    }

    fun requestFuturesListData(sortField: Int, sortType: Int) {
        // Once rows exist, the codes saved on the first load are reused and only the quotes are
        // fetched again.
        if ((futuresListData.value.orEmpty()).isNotEmpty()){
            requestRankCustomStatBrokerTradeData(sortField, sortType)
        }else{
            scopeNetLife {
                try {
                    requestCurrencyListAPI(
                    ).await().apply {
                        // Each list entry's etfCode becomes one code in the comma-joined string
                        // the quote request sends.
                        codesList.value = data.joinToString(",") { l ->
                            l.etfCode
                        }
                        requestRankCustomStatBrokerTradeData(sortField, sortType)
                    }
                } catch (e: Exception) {
                    futuresListData.postValue(null)
                }
            }
        }


    }

    /**
     * Same two-step load as requestFuturesListData, but the codes come from a block ranking, and
     * the check is on codesList rather than on the displayed rows.
     */
    fun requestHKFuturesListData(sortField: Int, sortType: Int) {

        if (codesList.value.isNullOrEmpty()){
            MarketFlowService.getInstance14().getBlockItemRank(
                2,
                "013215",
                "ENA",
                16,
                0,
                0,
                1000,
                object : BaseCacheCallBack<ResponseTeSeBlockRank>() {
                    override fun onFailure(failure: String?) {
                        futuresListData.postValue(null)
                    }

                    override fun onFinish(
                        onSuccess: ResponseTeSeBlockRank?,
                        isFromCache: Boolean
                    ) {
                        onSuccess?.data?.apply {
                            // The first element of each ranking row is taken as its code.
                            codesList.value = list.joinToString(",") { t ->
                                t[0]
                            }
                            requestRankCustomStatBrokerTradeData(sortField, sortType)
                        }

                    }

                })
        }else{
            requestRankCustomStatBrokerTradeData(sortField, sortType)
        }

    }


}
