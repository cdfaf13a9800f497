/*
 * Backs the institutional-holdings screens of a stock. It fetches holding dates and paged holding
 * records from two backend services through the Net coroutine helpers and publishes them through
 * LiveData. It also turns each record into a row of formatted cells for a horizontally scrolling
 * table. Requests write into private MutableLiveData that the view observes through read-only
 * getters, and the received list can then be passed to one of four mapper methods, each with its
 * own column order and each sending every cell through addData. Column headers come from lazily
 * built SortTitleData lists whose sort-type ints match the branches of sortCompareList, which
 * reorders the last received list in place and republishes it.
 */
package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.changeToFloat
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toNotNullText2
import com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean
import com.velverio.market.view.hscrollview.bean.StockListItemData
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.response.HoldDateData
import com.ixnelia.quotes.quotes.bean.response.InstitutionalHoldingsMoreData
import unnamed.SortTitleData

class USStockCompanyFollowLookMoreModel : BaseViewModel() {

    /**
     * Sort type carried by publishDateTitle. Its value 0 equals VOLUME_SORTTYPE_DOWN's initial
     * value, so a sortCompareList call with it takes the volume branch.
     */
    private var SORTTYPE_PL_DATE = 0

    /**
     * Direction value for descending order, matching the sortDir == 0 test in sortCompareList;
     * SORT_UP below is the other direction, and only this class can reassign SORT_DOWN.
     */
    var SORT_DOWN: Int = 0
        private set

    /**
     * Built eagerly during construction, so BaseApplication.context_language must already be
     * usable when the model is created. The same two SortTitleData instances are appended to both
     * titleData1 and titleData2, so state set on a header in one list shows in the other.
     */
    private val baseTitledata = arrayListOf(
        SortTitleData(BaseApplication.context_language.getString(R.string.bian_dong)),
        SortTitleData(BaseApplication.context_language.getString(R.string.chi_cang_date))
    )

    /**
     * Maps each record, in input order, to one row of seven cells: volume, volume change, stock
     * share, the two percentage changes, then the hold and publish dates, both through the date
     * case of addData. The item's label and name both take nameCn with no English fallback. An
     * empty input gives an empty list.
     */
    fun getCGMXData(olddata: ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>, stockCode: String): ArrayList<StockListItemData> {
        val newdata = ArrayList<StockListItemData>()
        val size = olddata.size
        for (i in 0 until size) {
            val institutionalHoldingsVos =
                olddata[i]
            val rowList1 = ArrayList<MyHScrollRecyVItemBean>()
            // 持仓股数
            addData(rowList1, institutionalHoldingsVos.volume, stockCode, 0)
            // 持仓变动
            addData(rowList1, institutionalHoldingsVos.changeVolume, stockCode, 1)
            // 持仓占比
            addData(rowList1, institutionalHoldingsVos.percentStock, "", 2)
            // 类仓位占比变动
            addData(rowList1, institutionalHoldingsVos.changePercentInstitute, "", 3)
            // 类股票占比变动
            addData(rowList1, institutionalHoldingsVos.changePercentStock, "", 4, institutionalHoldingsVos.changeType)
            //持仓日期
            addData(rowList1, institutionalHoldingsVos.holdDate, "", 5)
            //披露日期
            addData(rowList1, institutionalHoldingsVos.publishDate, "", 5)
            newdata.add(StockListItemData(institutionalHoldingsVos.nameCn, rowList1, "", false, institutionalHoldingsVos.id, institutionalHoldingsVos.nameCn))
        }
        return newdata
    }

    /**
     * Six cells per record, ordered differently from getCGMXData: volume, stock share, change,
     * stock-percentage change, institution type and hold date. This mapper reads holdingDate
     * rather than holdDate.
     */
    fun getJGLisData(olddata: ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>, stockCode: String): ArrayList<StockListItemData> {
        val newdata = ArrayList<StockListItemData>()
        val size = olddata.size
        for (i in 0 until size) {
            val institutionalHoldingsVos =
                olddata[i]
            // In English mode nameEn is used. Otherwise nameCn is used, falling back to nameEn
            // when nameCn is null or empty. For example, nameCn "" with nameEn "Fund A" in Chinese
            // mode gives "Fund A".
            val name   = if (BaseConfig.isEn) institutionalHoldingsVos.nameEn.toNotNullText2() else (if (!TextUtils.isEmpty(institutionalHoldingsVos.nameCn)) institutionalHoldingsVos.nameCn else institutionalHoldingsVos.nameEn).toNotNullText2()
            val rowList1 = ArrayList<MyHScrollRecyVItemBean>()
            // 持仓股数
            addData(rowList1, institutionalHoldingsVos.volume, stockCode, 0)
            // 持仓占比
            addData(rowList1, institutionalHoldingsVos.percentStock, "", 2)
            // 近期持仓变动
            addData(rowList1, institutionalHoldingsVos.changeVolume, stockCode, 1)
            // 类股票占比变动
            addData(rowList1, institutionalHoldingsVos.changePercentStock, "", 4, institutionalHoldingsVos.changeType)
            //机构类型
            addData(rowList1, institutionalHoldingsVos.institutionTypeChs, "", 7, institutionalHoldingsVos.institutionTypeEn)
            //持仓日期
            addData(rowList1, institutionalHoldingsVos.holdingDate, "", 5)
            newdata.add(StockListItemData(name, rowList1, "", false, institutionalHoldingsVos.id, name))
        }
        return newdata
    }

    /**
     * Rows are labelled by disclosure date: the item label is publishDate passed through
     * JDate.getBackslashedDate. The resolved institution name fills the first cell, in the name
     * style of case 6, and also the item's last argument.
     */
    fun getPLLSData(olddata: ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>, stockCode: String): ArrayList<StockListItemData> {
        val newdata = ArrayList<StockListItemData>()
        val size = olddata.size
        for (i in 0 until size) {
            val institutionalHoldingsVos =
                olddata[i]
            val  name   = if (BaseConfig.isEn) institutionalHoldingsVos.nameEn.toNotNullText2() else (if (!TextUtils.isEmpty(institutionalHoldingsVos.nameCn)) institutionalHoldingsVos.nameCn else institutionalHoldingsVos.nameEn).toNotNullText2()
            val rowList2 = ArrayList<MyHScrollRecyVItemBean>()
            //机构名称
            addData(rowList2, name, stockCode, 6)
            // 持仓变动
            addData(rowList2, institutionalHoldingsVos.changeVolume, stockCode, 1)
            // 持仓股数
            addData(rowList2, institutionalHoldingsVos.volume, stockCode, 0)
            // 持仓占比
            addData(rowList2, institutionalHoldingsVos.percentStock, "", 2)
            // 类仓位占比变动
            addData(rowList2, institutionalHoldingsVos.changePercentInstitute, "", 3)
            // 类股票占比变动
            addData(rowList2, institutionalHoldingsVos.changePercentStock, "", 4, institutionalHoldingsVos.changeType)
            //机构类型
            addData(rowList2, institutionalHoldingsVos.institutionTypeChs, "", 7, institutionalHoldingsVos.institutionTypeEn)
            //持仓日期
            addData(rowList2, institutionalHoldingsVos.holdingDate, "", 5)
            newdata.add(StockListItemData(JDate.getBackslashedDate(institutionalHoldingsVos.publishDate).toNotNullText2(), rowList2, "", false, institutionalHoldingsVos.id, name))
        }
        return newdata
    }

    /**
     * Uses the same date-labelled layout as getPLLSData, but always shows nameCn, has no
     * institution-type column and reads holdDate instead of holdingDate.
     */
    fun getZXPLData(olddata: ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>, stockCode: String): ArrayList<StockListItemData> {
        val newdata = ArrayList<StockListItemData>()
        val size = olddata.size
        for (i in 0 until size) {
            val institutionalHoldingsVos =
                olddata[i]
            val rowList2 = ArrayList<MyHScrollRecyVItemBean>()
            //机构名称
            addData(rowList2, institutionalHoldingsVos.nameCn, stockCode, 6)
            // 持仓股数
            addData(rowList2, institutionalHoldingsVos.volume, stockCode, 0)
            // 持仓变动
            addData(rowList2, institutionalHoldingsVos.changeVolume, stockCode, 1)
            // 持仓占比
            addData(rowList2, institutionalHoldingsVos.percentStock, "", 2)
            // 类仓位占比变动
            addData(rowList2, institutionalHoldingsVos.changePercentInstitute, "", 3)
            // 类股票占比变动
            addData(rowList2, institutionalHoldingsVos.changePercentStock, "", 4, institutionalHoldingsVos.changeType)
            //持仓日期
            addData(rowList2, institutionalHoldingsVos.holdDate, "", 5)
            newdata.add(StockListItemData(JDate.getBackslashedDate(institutionalHoldingsVos.publishDate).toNotNullText2(), rowList2, "", false,
                institutionalHoldingsVos.id, institutionalHoldingsVos.nameCn))
        }
        return newdata
    }

    /**
     * Appends exactly one cell to rowlist2 per call, choosing format and colour by colorflag.
     * stockCode matters only for cases 0 and 1, where it goes to the big-number formatter, and
     * str2 only for cases 4 and 7.
     */
    private fun addData(
        rowlist2: ArrayList<MyHScrollRecyVItemBean>,
        str: String,
        stockCode: String = "",
        colorflag: Int = 0,
        str2: String = ""
    ) {
        var myHScrollRecyVItemBean: MyHScrollRecyVItemBean
        when (colorflag) {
            0 -> {
                myHScrollRecyVItemBean = MyHScrollRecyVItemBean(
                    str.toFormatBigNumKeepTwo2(stockCode)
                )
            }

            // Signed quantity: the text comes from isAddJiaTagAndUnit2 given both the raw and the
            // formatted value. The colour comes from JNumber.getColorByPrice on the raw string,
            // which passes "0" to toNotNullText2 before the colour is picked.
            1 -> {
                myHScrollRecyVItemBean = MyHScrollRecyVItemBean(
                    isAddJiaTagAndUnit2(
                        str.toNotNullText2(), str.toFormatBigNumKeepTwo2(stockCode)
                    ), JNumber.getColorByPrice(
                        str.toNotNullText2("0"), BaseApplication.baseContext)
                )
            }

            2 -> {
                myHScrollRecyVItemBean = MyHScrollRecyVItemBean(
                    toNotNullText(str.formatKeepTwoDecimal())
                )
            }

            // Two-decimal percentage with JNumber.isAddJiaTag applied, coloured the same way as
            // case 1. The trailing positional arguments, ending in 10f, go to the cell constructor
            // unchanged.
            3 -> {
                myHScrollRecyVItemBean =
                    MyHScrollRecyVItemBean(
                        toNotNullText(JNumber.isAddJiaTag(
                            str.formatKeepTwoDecimal()
                        )), JNumber.getColorByPrice(
                            str.toNotNullText2("0"), BaseApplication.baseContext
                        ), 0, "", 0, 0, 0, false, 0, 10f
                    )
            }

            // The main text stays empty and the tagged two-decimal value goes in the fourth
            // constructor argument. str2 is the record's changeType at every call site and is
            // parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException
            // and aborts the whole mapping call.
            4 -> {
                myHScrollRecyVItemBean = MyHScrollRecyVItemBean(
                    "", 0, 0, toNotNullText(JNumber.isAddJiaTag(str).formatKeepTwoDecimal()),
                    0, 0, 1, true, Integer.parseInt(
                        str2.toNotNullText2("0")
                    )
                )
            }

            // Date cell: the raw date string is reformatted by JDate.getBackslashedDate.
            5 -> {
                myHScrollRecyVItemBean =
                    MyHScrollRecyVItemBean(
                        JDate.getBackslashedDate(
                            str
                        ).toNotNullText2()
                    )
            }

            // Name cell, built with the extra constructor values 5 and 10f, used as the first
            // column of the date-labelled layouts.
            6 -> {
                myHScrollRecyVItemBean =
                    MyHScrollRecyVItemBean(
                        str.toNotNullText2(),
                        0,
                        5,
                        "", 0, 0, 0, false, 0, 10f
                    )
            }

            // At both call sites str is the Chinese institution type and str2 the English one.
            // Chinese mode prefers str and falls back to str2 when str is empty, while English
            // mode always shows str2.
            7 -> {
                myHScrollRecyVItemBean =
                    MyHScrollRecyVItemBean(
                        if (!BaseConfig.isEn) {
                            if (TextUtils.isEmpty(str)) {
                                str2.toNotNullText2()
                            } else {
                                str
                            }
                        } else {
                            str2.toNotNullText2()
                        }
                    )
            }

            else -> {
                myHScrollRecyVItemBean = MyHScrollRecyVItemBean("--")
            }
        }
        rowlist2.add(myHScrollRecyVItemBean)
    }

    /**
     * Two options with ids 0 and 1; the option whose id equals selectType1 is marked selected, and
     * any other value leaves none selected. requireNonNull throws if getString returns null.
     */
    fun getSelect1Data(selectType1: Int): ArrayList<BaseSelectListPopBean> {
        return arrayListOf(
            BaseSelectListPopBean(0, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.all_ji_gou)
            ), selectType1 == 0),
            BaseSelectListPopBean(1, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.ming_xing_ji_gou)
            ), selectType1 == 1)
        )
    }

    /**
     * Six change-type options listed as ids 5, 3, 4, 1, 2, 0 rather than in id order. Id 5 is the
     * all-types entry, which requestPositionChangesDataHK sends as an empty changeType.
     */
    fun getSelect2Data(selectType2: Int, isHK: Boolean): ArrayList<BaseSelectListPopBean> {
        return arrayListOf(
            BaseSelectListPopBean(5, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(
                    R.string.all_type
                )
            ), selectType2 == 5),
            BaseSelectListPopBean(3, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.zengchi)
            ), selectType2 == 3),
            BaseSelectListPopBean(4, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.jianchi)
            ), selectType2 == 4),
            BaseSelectListPopBean(1, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.ark_jc)
            ), selectType2 == 1),
            BaseSelectListPopBean(2, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.ark_qc)
            ), selectType2 == 2),
            BaseSelectListPopBean(0, java.util.Objects.requireNonNull<String>(
                BaseApplication.context_language.getString(R.string.wei_bian)
            ), selectType2 == 0)
        )
    }

    /**
     * Lazy, so it runs only after construction. The sort-type fields it reads are declared below,
     * and an eager initializer here would read them as 0 before their own initializers ran.
     * Headers come in this order: four sortable columns, the two shared base titles, then the
     * disclosure-date title.
     */
    val titleData1 by lazy { ArrayList<SortTitleData>().apply {
        add(SortTitleData(BaseApplication.context_language.getString(R.string.chicanggushu), false, VOLUME_SORTTYPE_DOWN, true, false))
        add(SortTitleData(BaseApplication.context_language.getString(R.string.gushubiandong), false, CHANGEVOLUME_SORTTYPE_DOWN, true, true))
        add(SortTitleData(BaseApplication.context_language.getString(R.string.chicangbili), false, PERCENTSTOCK_SORTTYPE_DOWN, true, true))
        add(SortTitleData(BaseApplication.context_language.getString(R.string.ark_bilibianhua), false, changePercentInstitute_SORTTYPE_DOWN, true, true))
        addAll(baseTitledata)
        add(SortTitleData(BaseApplication.context_language.getString(R.string.pi_lu_date)))
    } }
    /**
     * Sort-type ids shared by the header titles and the branches of sortCompareList.
     * VOLUME_SORTTYPE_DOWN is reassigned by titleDataHK2, so its value depends on whether that
     * list has been built.
     */
    private var VOLUME_SORTTYPE_DOWN = 0
    private var CHANGEVOLUME_SORTTYPE_DOWN = 1
    private var PERCENTSTOCK_SORTTYPE_DOWN = 2
    private var changePercentInstitute_SORTTYPE_DOWN = 3
    val SORT_UP = 1

    /**
     * Built eagerly like baseTitledata, and its three instances are shared by titleDataHK1 and
     * titleDataHK2.
     */
    private val baseTitledataHK = arrayListOf(
        foramtTitle(R.string.bian_dong),
        foramtTitle(R.string.gu_dong_type),
        foramtTitle(R.string.chi_cang_date)
    )

    val data = ArrayList<StockListItemData>()
    val data2 = ArrayList<StockListItemData>()
    /**
     * Each lazy title below is one instance reused across lists. titleDataHK1 and titleDataHK2 add
     * the same volume, percent and value-change objects, so selection or sort state set through
     * one list is seen in the other. Each title reads its sort-type field only once, when it is
     * first built.
     */
    private val nameTitle by lazy {  SortTitleData(BaseApplication.context_language.getString(R.string.mingcheng), 3).also { it.setLeftMargin(10f) } }
    private val valueChangeTitle by lazy {  SortTitleData(BaseApplication.context_language.getString(R.string.gushubiandong), false, CHANGEVOLUME_SORTTYPE_DOWN, true, true) }
    private val volumeTitle by lazy { SortTitleData(BaseApplication.context_language.getString(R.string.chicanggushu), false, VOLUME_SORTTYPE_DOWN, true, false) }
    private val percentTitle by lazy { SortTitleData(BaseApplication.context_language.getString(R.string.chicangbili), false, PERCENTSTOCK_SORTTYPE_DOWN, true, true) }
    private val changePercentTitle by lazy {  SortTitleData(BaseApplication.context_language.getString(R.string.ark_bilibianhua), false, changePercentInstitute_SORTTYPE_DOWN, true, true) }
    /**
     * Public so the view can attach the disclosure-date header itself; its sort type is
     * SORTTYPE_PL_DATE.
     */
    val publishDateTitle by lazy {  SortTitleData(BaseApplication.context_language.getString(R.string.pi_lu_date), false, SORTTYPE_PL_DATE, true, false) }

    /**
     * Plain headers with no sort types: a name column with a left margin of 10f, four data
     * columns, then the two shared base titles.
     */
    val titleData2 by lazy {
        ArrayList<SortTitleData>().apply {
            add(SortTitleData(BaseApplication.context_language.getString(R.string.mingcheng), 3).also { it.setLeftMargin(10f) })
            add(SortTitleData(BaseApplication.context_language.getString(R.string.chicanggushu)))
            add(SortTitleData(BaseApplication.context_language.getString(R.string.gushubiandong)))
            add(SortTitleData(BaseApplication.context_language.getString(R.string.chicangbili)))
            add(SortTitleData(BaseApplication.context_language.getString(R.string.ark_bilibianhua)))
            addAll(baseTitledata)
        }
    }

    /**
     * Holdings-list headers: volume, stock share and change, followed by the three shared titles.
     */
    val titleDataHK1 by lazy {
        ArrayList<SortTitleData>().apply {
            add(volumeTitle)
            add(percentTitle)
            add(valueChangeTitle)
            addAll(baseTitledataHK)
        }
    }

    /**
     * Building this list changes shared state, so the first access to it matters for the other
     * header lists and for sortCompareList.
     */
    val titleDataHK2 by lazy {
        ArrayList<SortTitleData>().apply {
            add(nameTitle)
            add(valueChangeTitle)
            // Sets the volume sort id to 2 for the rest of this model's life, the same value as
            // PERCENTSTOCK_SORTTYPE_DOWN. sortCompareList checks its branches in order, so
            // afterwards sortType 2 sorts by volume and sortType 0 matches no branch. volumeTitle
            // picks up 2 only if it is first built here and not earlier through titleDataHK1.
            VOLUME_SORTTYPE_DOWN = 2
            volumeTitle.setSortSelected(true)
            add(volumeTitle)
            // percentTitle is the same object that titleDataHK1 holds, so this sort state of -1
            // applies there too.
            percentTitle.setSortState(-1)
            add(percentTitle)
            add(changePercentTitle)
            addAll(baseTitledataHK)
        }
    }

    /**
     * Wraps a string resource, read through context_language, in a header with default settings.
     */
    private fun foramtTitle(resId: Int): SortTitleData {
        return SortTitleData(BaseApplication.context_language.getString(resId))
    }

    /**
     * 最新美股机构换仓变动列表请求
     */
    private val institutionalHoldingsMoreData by lazy { MutableLiveData<ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>>() }
    /**
     * Read-only view of the holdings list. It carries null after a failed request and an empty
     * list when the response has no data.
     */
    val institutionalHoldingsMoreData_2: LiveData<ArrayList<InstitutionalHoldingsMoreData.InstitutionalHoldingsVosOut>> get()= institutionalHoldingsMoreData

    /**
     * 获取机构持仓日期
     *
     */
    private val holdData by lazy { MutableLiveData<ArrayList<String>>() }
    /**
     * Read-only view of the available holding dates; it carries an empty list both when data is
     * missing and when the request fails.
     */
    val holdData_2: LiveData<ArrayList<String>> get()= holdData

    /**
     * Runs a GET in scopeNetLife against the 13F service base URL, passing stockCode as a query
     * parameter.
     */
    fun getHoldDateList(stockCode: String) {
        scopeNetLife {
            try {
                val result = Get<HoldDateData>(
                    "${BaseService.mServerM.getCouldApiUS13FServer()}/individualstocks/getHoldDateByStockCode"
                ) {
                    param("stockCode", stockCode)
                }.await()
                // On success .value is set directly, while the other paths use postValue. The let
                // lambda ends in an assignment and so returns Unit, which means the elvis branch
                // runs only when data is null.
                result.data?.let {
                    holdData.value = result.data
                }?:run {
                    holdData.postValue(java.util.ArrayList<String>())
                }
            } catch (e: Exception) {//可根据实际情况发送不同的空数据通知刷新服务问题
                // Any exception yields the same empty list as missing data, so observers cannot
                // tell the two apart.
                holdData.postValue(java.util.ArrayList<String>())
            }
        }
    }

    /**
     * 最新美股机构换仓变动列表请求
     */
    fun requestPositionChangesData(
        tag: Int,
        sort: Int,
        sortField: Int,
        stockCode: String,
        isFamous: Int,
        changeType: Int,
        holdDate: String,
        pageNo: Int,
        pageSize: Int
    ) {
        // Posts all nine filters as one JSON body to the 13F service. The outcome replaces
        // whatever list institutionalHoldingsMoreData held, including one from
        // requestPositionChangesDataHK, since both methods write the same LiveData and the last to
        // finish wins.
        scopeNetLife {
            try {
                val result = Post<InstitutionalHoldingsMoreData>(
                    "${BaseService.mServerM.getCouldApiUS13FServer()}/individualstocks/institutionalHoldingsMore"
                ) {
                    json(
                        Pair("changeType", changeType),
                        Pair("isFamous", isFamous),
                        Pair("stockCode", stockCode),
                        Pair("sort", sort),
                        Pair("sortField", sortField),
                        Pair("tag", tag),
                        Pair("holdDate", holdDate),
                        Pair("pageNo", pageNo),
                        Pair("pageSize", pageSize)
                    )
                }.await()
                result.data?.let {
                    institutionalHoldingsMoreData.value =
                        result.data.institutionalHoldingsVosOutList
                }?: kotlin.run {
                    institutionalHoldingsMoreData.postValue(java.util.ArrayList())
                }
            } catch (e: Exception) {//可根据实际情况发送不同的空数据通知刷新服务问题
                // Failure posts null, unlike the empty list for missing data, so observers can
                // tell the two cases apart.
                institutionalHoldingsMoreData.postValue(null)
            }
        }
    }

    /**
     * 机构持仓及变动列表请求
     */
    fun requestPositionChangesDataHK(
        sortType: Int,
        sortFiled: Int,
        stockCode: String,
        changeType: Int,
        pageNo: Int,
        pageSize: Int,
        isJGLisg:Boolean
    ) {
        // isJGLisg selects both the endpoint on the shareholder service and the first JSON field.
        val partPath = if(isJGLisg)"/stockanalysis/stockInstitutionList" else "/stockanalysis/stockInstitutionChangeList"
        scopeNetLife {
            try {
                val result = Post<InstitutionalHoldingsMoreData>(
                    "${BaseService.mServerM.getCouldApiShareHolderServer()}$partPath"
                ) {
                    // The list request sends selectAll 1 and no changeType. The change request
                    // sends changeType, except that 5 (the all-types option of getSelect2Data) is
                    // sent as an empty string.
                    json(
                        if(isJGLisg)Pair("selectAll", 1)
                        else Pair("changeType",if (changeType == 5) "" else changeType),
                        Pair("stockCode", stockCode),
                        Pair("sortType", sortType),
                        Pair("sortFiled", sortFiled),
                        Pair("pageNo", pageNo),
                        Pair("pageSize", pageSize)
                    )
                }.await()
                result.data?.let {
                    institutionalHoldingsMoreData.value =
                        result.data.institutionalHoldingsVosOutList
                }?: kotlin.run {
                    institutionalHoldingsMoreData.postValue(java.util.ArrayList())
                }
            } catch (e: Exception) {//可根据实际情况发送不同的空数据通知刷新服务问题
                institutionalHoldingsMoreData.postValue(null)
            }
        }
    }

    /**
     * Sorts the list currently held by institutionalHoldingsMoreData in place and reposts the same
     * list object, so observers are notified again. If nothing is held, nothing is sorted and null
     * is posted. Values are compared as floats from changeToFloat. Example: volumes "300" and
     * "100" with sortDir 0 compare second against first, putting 300 first; any other sortDir puts
     * 100 first.
     */
    fun sortCompareList(sortType: Int, sortDir: Int) {
        // Reads .value, so a postValue that has not yet been delivered is not included in the
        // sort.
        val value = institutionalHoldingsMoreData.value
        value?.sortWith { o1, o2 ->
            val first: Float
            val second: Float
            when (sortType) {
                VOLUME_SORTTYPE_DOWN -> {
                    first = o1.volume.changeToFloat()
                    second = o2.volume.changeToFloat()
                }
                CHANGEVOLUME_SORTTYPE_DOWN -> {
                    first = o1.changeVolume.changeToFloat()
                    second = o2.changeVolume.changeToFloat()
                }
                PERCENTSTOCK_SORTTYPE_DOWN -> {
                    first = o1.percentStock.changeToFloat()
                    second = o2.percentStock.changeToFloat()
                }
                else -> {
                    first = 0f
                    second = 0f
                }
            }
            // sortDir 为 0 时降序
            if (sortDir == 0) second.compareTo(first) else first.compareTo(second)
        }
        institutionalHoldingsMoreData.postValue(value)
    }


}
