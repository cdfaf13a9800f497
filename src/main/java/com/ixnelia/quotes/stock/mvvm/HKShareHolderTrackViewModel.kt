/*
 * Loads and exposes the data for an institution's holding-tracking screen: trade dates, paged
 * holdings, industry list, summary and a holding-change chart. Each request method POSTs the
 * institutionId, plus any filters, to a path on the shareholder server inside a scopeLife
 * coroutine and awaits the parsed response. It then posts either the result or a fallback (null or
 * an empty list) to a MutableLiveData that the UI observes through the matching get* accessor. The
 * chart response first goes through getChartData, which reshapes it into colored block beans.
 * _dateList and _holdData exist only after their getters run, so those getters must be called
 * before requestDateList and requestHoldData.
 */
package com.ixnelia.quotes.stock.mvvm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.base.RequestSmart
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.bean.US13FHoldHeadEntity
import com.ixnelia.quotes.ark.bean.ChartColorBlockBean
import com.ixnelia.quotes.ark.bean.ResponseHoldChangeChart
import com.ixnelia.quotes.institution.service.response.ResponseF13IndustryList
import com.ixnelia.quotes.institution.service.response.ResponseF13TradeDateList
import com.ixnelia.quotes.stock.bean.ResponseHKShareHolderBean
import com.ixnelia.quotes.stock.bean.ResponseHKShareHolderPageInfo
import java.util.Collections
import java.util.Locale

class HKShareHolderTrackViewModel: BaseViewModel() {

    /**
     * These two holders start null and init does not create them; getDateList() and getHoldData()
     * create them.
     */
    private var _dateList: MutableLiveData<ResponseF13TradeDateList>? = null
    private var _holdData: MutableLiveData<ResponseHKShareHolderBean>? = null
    private var _chartDataList: MutableLiveData<List<ChartColorBlockBean>>? = null
    private var _pageData: MutableLiveData<ResponseHKShareHolderPageInfo.Data.OutVo>? = null
    private var _industryList: MutableLiveData<ArrayList<ResponseF13IndustryList.Databean.IndustryListbean>>? = null

    /**
     * Creates the chart, page and industry holders up front, so their request methods can post
     * without a getter being called first.
     */
    init {
        _chartDataList = MutableLiveData<List<ChartColorBlockBean>>()
        _pageData = MutableLiveData<ResponseHKShareHolderPageInfo.Data.OutVo>()
        _industryList =
            MutableLiveData<ArrayList<ResponseF13IndustryList.Databean.IndustryListbean>>()
    }

    /**
     * Built once, on first access, with labels resolved through toStr at that moment; later reads
     * return the same list.
     */
    val topTitListData:ArrayList<IBaseTableViewHeaderItemEntity> by lazy { createTopTitleHeaders() }

    private fun createTopTitleHeaders(): ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
        US13FHoldHeadEntity(
            toStr(R.string.chicangshizhi) + "\n" + toStr(R.string.proportion),
            90,
            11f,
            true,
            0,
            true,
            1
        ),
        US13FHoldHeadEntity(toStr(R.string.trade_jiage), 80, 11f),
        US13FHoldHeadEntity(toStr(R.string.jin_3_yue_bian_dong), 100, 11f),
        US13FHoldHeadEntity(toStr(R.string.chicanggushu), 90, 11f, true, -1, false, 2),
        US13FHoldHeadEntity(toStr(R.string.yue_du_zhang_die_fu), 80, 11f, true, -1, false, 3),
        US13FHoldHeadEntity(toStr(R.string.zhi_jing_zhang_die_fu), 80, 11f),
        US13FHoldHeadEntity(toStr(R.string.market_industry), 100, 11f),
        US13FHoldHeadEntity(toStr(R.string.chi_cang_date), 100, 11f),
    )

    /**
     * Each getter creates its holder if it is still null and returns it as read-only LiveData, so
     * repeated calls share one instance.
     */
    fun getChartDataList(): LiveData<List<ChartColorBlockBean>?>? {
        if (_chartDataList == null) {
            _chartDataList = MutableLiveData()
        }
        return _chartDataList
    }

    fun getDateList(): LiveData<ResponseF13TradeDateList?>? {
        if (_dateList == null) {
            _dateList = MutableLiveData()
        }
        return _dateList
    }

    fun getHoldData(): LiveData<ResponseHKShareHolderBean?>? {
        if (_holdData == null) {
            _holdData = MutableLiveData()
        }
        return _holdData
    }

    fun getIndustryList(): LiveData<ArrayList<ResponseF13IndustryList.Databean.IndustryListbean>?>? {
        if (_industryList == null) {
            _industryList = MutableLiveData()
        }
        return _industryList
    }

    fun getpageData(): LiveData<ResponseHKShareHolderPageInfo.Data.OutVo?>? {
        if (_pageData == null) {
            _pageData = MutableLiveData()
        }
        return _pageData
    }


    /**
     * 图表数据
     */
    fun getChartData(context: Context, summaryBean: ResponseHoldChangeChart?) {
        val chartDataList: MutableList<ChartColorBlockBean> =
            ArrayList<Any?>() as MutableList<ChartColorBlockBean>
        // A missing response, data or outer list falls to the else branch, which posts an empty
        // list, so observers always receive a list.
        if (summaryBean != null && summaryBean.data != null && summaryBean.data.arkHoldingChangeVos != null) {
            //最外层列表
            val bigList = summaryBean.data.arkHoldingChangeVos
            val bigSize: Int = bigList.size
            // Produces one block per outer entry, and every block gets the same response-level
            // tradeDate, or an empty string when none is present.
            for (sign in 0 until bigSize) {
                val chartColorBlockBean = ChartColorBlockBean()
                val innerDataList: MutableList<ChartColorBlockBean.DataBean> =
                    ArrayList<Any?>() as MutableList<ChartColorBlockBean.DataBean>
                //Date
                var tradeDateStr: String? = summaryBean.data.tradeDate
                if (TextUtils.isEmpty(tradeDateStr)) {
                    tradeDateStr = ""
                }
                chartColorBlockBean.tradeDate = tradeDateStr


                //内层集合为空时跳过
                val childList = summaryBean.data.arkHoldingChangeVos.get(sign)
                // Entries that are null or lack holdChanges or daySpan produce no block, so the
                // output can be shorter than the outer list.
                if (childList != null && childList.holdChanges != null && childList.daySpan != null) {
                    val size = childList.holdChanges.size
                    for (i in 0 until size) {
                        val bean = childList.holdChanges[i]

                        //过滤掉持股金额变化为0的数据
                        if (StringHelper.getValueNotNullReturnZero(bean.valueChange) == "0")
                            continue
                        val dataBean = ChartColorBlockBean.DataBean()
                        dataBean.code = bean.code
                        dataBean.name = bean.name
                        dataBean.text1 = dataBean.name

                        val valueChangeStr = StringHelper.getValueNotNull(bean.valueChange)
                        // Non-numeric text makes parseDouble throw; when this runs from
                        // requestHoldChangeChart, that lands in its catch, which posts an empty
                        // chart list.
                        val valueChange = if (TextUtils.isEmpty(valueChangeStr)) 0.0
                        else java.lang.Double.parseDouble(valueChangeStr!!)
                        // The value keeps only the magnitude, and the direction goes into
                        // isBuyColor: "-1500" gives 1500.0 and false, while "2000" gives 2000.0
                        // and true.
                        dataBean.value = Math.abs(valueChange)
                        var valueChangeSign = ""
                        if (valueChange > 0) {
                            valueChangeSign = "+"
                            dataBean.isBuyColor = true
                        } else if (valueChange < 0) {
                            valueChangeSign = ""
                            dataBean.isBuyColor = false
                        }
                        // A negative number already carries "-" in its string, so only positives
                        // get an explicit "+"; for example "2000" becomes "+" followed by the
                        // formatted "2000.0".
                        dataBean.text2 =
                            valueChangeSign + ReportBase.formatBigNumKeepTwo(
                                "" + valueChange,
                                false,
                                "",
                                context
                            )
                        var percentChange = JNumber.keepTwoDecimal(
                            StringHelper.getValueNotNullReturnZero(
                                bean.percentChange
                            )
                        )
                        val shareChange = bean.shareChange
                        // Codes "1" and "2" give a label alone, "3" and "4" add an unsigned
                        // percent, any other non-empty code keeps the weibian label and an empty
                        // code gives "".
                        var tradeState = toStr(R.string.weibian)
                        if (!TextUtils.isEmpty(shareChange)) {
                            when (shareChange!!) {
                                "1" -> {
                                    tradeState = context.getString(R.string.ark_jc)
                                }
                                "2" -> {
                                    tradeState = context.getString(R.string.ark_qc)
                                }
                                "3" -> {
                                    tradeState = context.getString(R.string.zengchi)

                                    //异常处理负号
                                    if (percentChange!!.contains("-")) percentChange =
                                        percentChange.replace("-", "")
                                    tradeState = tradeState + percentChange + "%"
                                }
                                "4" -> {
                                    tradeState = context.getString(R.string.jianchi)

                                    //异常处理负号
                                    if (percentChange!!.contains("-")) percentChange =
                                        percentChange.replace("-", "")
                                    tradeState = tradeState + percentChange + "%"
                                }
                            }
                        } else {
                            tradeState = ""
                        }
                        dataBean.text3 = tradeState

                        dataBean.text4 = bean.priceChange

                        // With putOrCall present, textSize becomes 5 and flag holds the value
                        // upper-cased in the default locale; otherwise textSize is 4 and flag is
                        // left untouched.
                        val putOrCall = bean.putOrCall
                        if (TextUtils.isEmpty(putOrCall)) {
                            dataBean.textSize = 4
                        } else {
                            dataBean.textSize = 5
                            dataBean.flag = putOrCall.uppercase(Locale.getDefault())
                        }
                        innerDataList.add(dataBean)
                    }
                    // Orders the entries by DataBean's own Comparable ordering before they are
                    // attached to the block.
                    Collections.sort(innerDataList)
                    chartColorBlockBean.beanList = innerDataList
                    chartDataList.add(chartColorBlockBean)
                }
            }

            // postValue hands the list to observers on the main thread; several quick posts may
            // reach observers only as the last value.
            _chartDataList!!.postValue(chartDataList)
        } else {
            _chartDataList!!.postValue(ArrayList())
        }
    }

//region request
     fun requestDateList(fundId: Int) {
        // Failure posts null, so observers can tell a failed load from a successful one.
        scopeLife {
            try {
                val scope = Post<ResponseF13TradeDateList>(BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionPublishMonthList"){
                    json(
                        "institutionId" to fundId
                    )
                }
                // await suspends until the response is parsed into the declared type; network or
                // parse errors throw into the catch.
                val res = scope.await()
                _dateList!!.postValue(res)
            } catch (e: Exception) {
                _dateList?.postValue(null)
            }
        }
    }





    /**
     * 机构持仓变动图表接口
     */
    fun requestHoldChangeChart(context: Context, fundId: Int, requestSmart: RequestSmart?) {
        scopeLife {
            try {
                val scope = Post<ResponseHoldChangeChart>(BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionHoldingChangeChart"){
                    json(
                        "institutionId" to fundId
                    )
                }
                val chartBean = scope.await()
                // On success getChartData does the posting; the context is needed for the labels
                // and number formatting.
                getChartData(context, chartBean)
            } catch (e: Exception) {
                _chartDataList!!.postValue(ArrayList())
            }

        }
    }

    /**
     * All eight arguments are sent unchanged as JSON fields; any failure posts null to the
     * holdings observers.
     */
    fun requestHoldData(
        fundId: Int, industryCode: String, pageNo: Int, pageSize: Int,
        publishMonth: String, sortFiled: Int, sortType: Int, stockType: Int
    ) {
        scopeLife {
            try {
                val scope = Post<ResponseHKShareHolderBean>(BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionHolding") {
                    json(
                        "institutionId" to fundId,
                        "industryCode" to industryCode,
                        "pageNo" to pageNo,
                        "pageSize" to pageSize,
                        "publishMonth" to publishMonth,
                        "sortFiled" to sortFiled,
                        "sortType" to sortType,
                        "stockType" to stockType
                    )
                }
                val res = scope.await()
                // Relies on getHoldData() having created _holdData beforehand.
                _holdData!!.postValue(res)
            } catch (e: Exception) {
                _holdData!!.postValue(null)
            }
        }

    }

    /**
     * Calling without publishMonth sends an empty string in that field.
     */
    fun requestIndustryList(fundId: Int, publishMonth: String = "") {
        scopeLife {
            try {
                val scope = Post<ResponseF13IndustryList>(BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionIndustryList") {
                    json(
                        "institutionId" to fundId,
                        "publishMonth" to publishMonth
                    )
                }
                val res = scope.await()
                // Copies the list into a new ArrayList to match the LiveData type; a null data or
                // industryList throws here, and the catch then posts an empty list.
                _industryList!!.postValue(ArrayList(res.data.industryList))
            } catch (e: Exception) {
                _industryList?.postValue(ArrayList())
            }
        }
    }


    /**
     * 查询汇总列表接口
     */
    fun requestMainTrackData(fundId: Int) {
        scopeLife {
            try {
                val scope = Post<ResponseHKShareHolderPageInfo>(BaseService.mServerM.couldApiShareHolderServer + "/shareholder/institutionSummary") {
                    json(
                        "institutionId" to fundId
                    )
                }
                val res = scope.await()
                // Posts the value from getStarHomePageVoOut, or null when the response or its data
                // is null; a failed request also posts null.
                _pageData?.postValue(res?.data?.getStarHomePageVoOut())

            } catch (e: Exception) {
                _pageData?.postValue(null)
            }
        }
    }
//endregion
}
