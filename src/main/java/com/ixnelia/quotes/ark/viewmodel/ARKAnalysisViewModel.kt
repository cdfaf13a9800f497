/*
 * ViewModel that loads ARK trading days, positions and two breakdown lists and publishes each
 * result through LiveData for observers. Trading days and positions come through ArkTrackingApi
 * callbacks. The fund and position breakdowns are coroutine GET requests run in scopeNetLife,
 * which write to fundFenJieListLiveData and positionFenJieListLiveData; those two are not declared
 * in this class. Position and breakdown failures publish null, so observers must handle null,
 * while a failed trading-day request leaves its LiveData unchanged.
 */
package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.getGlobalContext
import com.ixnelia.quotes.ark.bean.AnalysisFundFenJieEntity
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import com.ixnelia.quotes.ark.bean.ResponseTradeDateList
import com.ixnelia.quotes.ark.response.ARKResponsePosition
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import unnamed.ArkSourceHelper
import unnamed.ArkTrackingApi

class ARKAnalysisViewModel : BaseAnalysisViewModel() {

    /**
     * Written from the position callback with postValue, so it can be updated from any thread; on
     * failure observers receive null.
     */
    private val fenJieMutableLiveData by lazy { MutableLiveData<ARKResponsePosition.Data>() }
    val fenJieResponseLiveData: LiveData<ARKResponsePosition.Data>
        get() = fenJieMutableLiveData


    private val tradeDateMutableLiveData by lazy { MutableLiveData<ArrayList<String>>() }
    val tradeDateListLiveData: LiveData<ArrayList<String>>
        get() = tradeDateMutableLiveData

    /**
     * Second read-only view of the same backing LiveData, so both getters emit identical values.
     */
    val tradeDateListLiveData_2: LiveData<ArrayList<String>>
        get() = tradeDateMutableLiveData


    /**
     * 查询交易日
     */
    fun getARKTradeData() {
        // The isFromCache flag is ignored below, so cached and fresh responses update observers
        // the same way.
        ArkTrackingApi.getInstance().getArkTradeDay(
            20, "",
            JybApiUtils.getRequestSmart(),
            object : BaseCacheCallBack<ResponseTradeDateList.ARKTradeDateList>() {
                override fun onFinish(
                    responseTradeDateList: ResponseTradeDateList.ARKTradeDateList,
                    isFromCache: Boolean
                ) {
                    val listOfLong = responseTradeDateList.data.arkTradeDays
                    // A null day list leaves the LiveData untouched; an empty list publishes an
                    // empty list.
                    listOfLong?.let {
                        val tradeDateList = ArrayList<String>()
                        for (i in it.indices) {
                            // Each day is reformatted from yyyy-MM-dd to yyyy/MM/dd, and the
                            // weekday is computed from that reformatted string with the matching
                            // pattern, so the two patterns must stay in step.
                            val date: String = JDate.getFormatDate(
                                it[i],
                                "yyyy-MM-dd",
                                "yyyy/MM/dd"
                            )

                            val week: String = JDate.getWeekChina(date, "yyyy/MM/dd")
                            tradeDateList.add(date + ArkSourceHelper.Companion.DATE_WEEK_SEPARATOR + week)
                        }
                        // Uses setValue, which requires this callback to run on the main thread.
                        tradeDateMutableLiveData.value = tradeDateList
                    }
                }

                override fun onFailure(failure: String) {}
            })
    }

    /**
     * 持仓
     */
    fun getARkPositionData(date: String, positionType: String?) {
        ArkTrackingApi.getInstance().getArkPosition(
            date,
            positionType,
            object : BaseCacheCallBack<ARKResponsePosition?>() {
                override fun onFinish(
                    arkResponseFenJiePosition: ARKResponsePosition?,
                    isFromCache: Boolean
                ) {
                    val data: ARKResponsePosition.Data = arkResponseFenJiePosition!!.data
                    // postValue is used here, so this update does not depend on the callback
                    // thread.
                    fenJieMutableLiveData.postValue(data)
                }

                override fun onFailure(failure: String) {
                    fenJieMutableLiveData.postValue(null)
                }
            })
    }

    /**
     * 基金分解
     * /ark/getArkResolveFunList
     */
    fun getArkFundFenJie(date: String) {
        // Any exception from the request, parsing or mapping lands in the catch and publishes null
        // instead of a partial list.
        scopeNetLife {
            try {
                val arkResponsePosition: ARKResponsePosition =
                    Get<ARKResponsePosition>(BaseService.mServerM.getCouldApiServer() + "/arkTracking/ark/getArkResolveFunList") {
                        param("date", date)
                    }.await()
                val datas: ArrayList<AnalysisFundFenJieEntity> = ArrayList()
                // The color comes from the row index, so colors follow list order rather than fund
                // identity; every entity carries the same fundValueTotal.
                arkResponsePosition.data.arkResolveFundListVos.forEachIndexed { index, vo ->
                    datas.add(
                        AnalysisFundFenJieEntity(
                            vo.fundName, "", vo.fundValuePercent,
                            vo.fundValue, vo.volume.toString(),
                            AnalysisUtils.getAnalysisFenJieColor(index),
                            arkResponsePosition.data.fundValueTotal
                        )
                    )
                }
                fundFenJieListLiveData.value = (datas)
            } catch (e: Exception) {
                // Observers get null on any failure, which they must tell apart from an empty
                // list.
                fundFenJieListLiveData.value = null
            }


        }
    }

    /**
     * 持仓分解
     * /ark/getArkResolvePositionList
     */
    fun getArkPositionFenJie(date: String) {
        scopeNetLife {
            try {
                // If getPositionName returns null, the non-null assertion throws inside this try,
                // so the whole list becomes null.
                val arkResponsePosition: ARKResponsePosition =  Get<ARKResponsePosition>(BaseService.mServerM.getCouldApiServer() + "/arkTracking/ark/getArkResolvePositionList") {param("date", date)}.await()
                val datas: ArrayList<AnalysisPositionFenJieEntity> = ArrayList()
                arkResponsePosition.data.positionSummaryVos.forEachIndexed { index, vo ->
                    val entity = AnalysisPositionFenJieEntity(
                        ArkSourceHelper.Companion.getInstance()
                            .getPositionName(getGlobalContext(), vo.position)!!,
                        JNumber.keepTwoDecimalF(vo.percent.toDouble()), vo.value, vo.count,
                        ArkSourceHelper.Companion.getInstance()
                            .getPositionColor(getGlobalContext(), vo.position),
                        arkResponsePosition.data.positionValueTotal
                    )
                    datas.add(entity)
                }
                positionFenJieListLiveData.value = (datas)
            } catch (e: Exception) {
                // As with the fund breakdown, any failure publishes null rather than an empty
                // list.
                positionFenJieListLiveData.value = null
            }


        }
    }
}
