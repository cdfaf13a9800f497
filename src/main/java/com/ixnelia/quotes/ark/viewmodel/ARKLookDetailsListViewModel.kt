/*
 * Serves the ARK holding-change and fund-trade-statistics detail screens. It builds the table
 * header entities and the filter-popup options, fetches the fund list and the paged detail rows
 * over HTTP, and publishes both through LiveData. getArkFundList must have delivered data before
 * getSelect1Data returns any options. requestArkHoldingChangeSecondaryData adds each page to
 * savedArkDetailsListData, starting over when pageNum is 1, and publishes the accumulated rows.
 * For trade statistics it then calls sortByType, which reorders the published rows in place and
 * posts them again.
 */
package com.ixnelia.quotes.ark.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife

import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.dp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ARKLookDetailsBean
import com.ixnelia.quotes.ark.bean.ResponseFundList
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity

import java.math.BigDecimal
import java.util.Objects

/**
 * Keeps the fund list and the accumulated detail rows between requests, so paging only builds up
 * while the same instance serves the successive page requests.
 */
class ARKLookDetailsListViewModel : BaseViewModel() {
    /**
     * Value 0 is the money column's sort field in both header sets, and sortByType treats it as
     * the buy/sell amount; the setter is private and nothing here changes it.
     */
    var SORTFIELD_MM_MONEY: Int = 0
        private set //买卖金额排序字段

    /**
     * Day spans for the second filter; each value serves as both the popup item id and the daySpan
     * request parameter.
     */
    val TIME_1_DAY: Int = 1
    val TIME_5_DAY: Int = 5
    val TIME_10_DAY: Int = 10
    val TIME_20_DAY: Int = 20
    val TIME_60_DAY: Int = 60

    /**持仓比动中标识*/
    val STATE_ADD = "ADD" //新增
    val STATE_REDUCE = "REDUCE" //减持
    val STATE_BUILD = "BUILD" //建仓
    val STATE_CLEAR = "CLEAR" //清仓
    val STATE_HOLD = "HOLD" //持仓

    //基金经理排序字段
    val JY_SORTFIELD_MM_NUMBEROFTIMES =
        1 //买卖次数排序，从大到小比较；如果“买卖次数”相等，按照“买卖金额”排序。
    /**
     * These numbers overlap the CCBD_ constants (1 to 4), and sortByType reads a sortField only by
     * the JY_ meanings, which is why it is not called for holding-change data.
     */
    val JY_SORTFIELD_MM_NUMBER = 2 //买卖股数：2.买卖股数
    val JY_SORTFIELD_ZDF = 3 //涨跌幅
    val JY_SORTFIELD_NAME = 4 //名称

    //持仓比动排序字段
    val CCBD_SORTFIELD_HOLDINGMARKETVALUE =
        1 // 持仓市值(降/升序)、持仓市值占比(降/升序)：1.持仓市值
    val CCBD_SORTFIELD_CHANGENUMBER = 2 // 股数变动比例(降/升序)：2.股数变动比例
    val CCBD_SORTFIELD_HOLDINGNUMBER = 3 // 持仓股数(降/升序)：3.持仓股数
    val CCBD_SORTFIELD_ZDF = 4 // 涨跌幅(降/升序)：4.涨跌幅


    /**
     * Written only by getArkFundList; read by getSelect1Data and exposed read-only through
     * arkFundListData_LiveData.
     */
    private val arkFundListData: MutableLiveData<List<ResponseFundList.DataBean>> by lazy {
        MutableLiveData<List<ResponseFundList.DataBean>>()
    }

    /**
     * Latest detail data, whose buySellDataVos is replaced with the accumulated rows; written by
     * the request method and again by sortByType.
     */
    private val arkDetailsListData: MutableLiveData<ARKLookDetailsBean.Data> by lazy {
        MutableLiveData<ARKLookDetailsBean.Data>()
    }
    /**
     * Rows of every page loaded since the last pageNum 1 request; for example, pages of 20 rows
     * give 20 rows after page 1 and 40 rows after page 2.
     */
    private val savedArkDetailsListData = mutableListOf<ARKLookDetailsBean.BuySellDataVo>()

    /**
     * 获取持仓比动表头数据
     *
     * @return
     */
    private fun getCCBDTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> {
        // Six columns for the holding-change table, each with a dp width as its last argument;
        // only the money column passes true as the third argument, and the change column passes 0
        // as its sort field with false as the second argument.
        val topTitList: ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
            ShZPStockHeaderTitleEntity(
                toStr(R.string.mai_mai_money),
                true,
                true,
                0,
                SORTFIELD_MM_MONEY,
                84.dp
            ),
            ShZPStockHeaderTitleEntity(toStr(R.string.bian_dong), false, false, 0, 0, 64.dp),
            ShZPStockHeaderTitleEntity(
                "${toStr(R.string.trade_chicangshizhi)}\n${
                    toStr(R.string.ark_hold_zhanbi)
                }",
                true,
                false,
                0,
                CCBD_SORTFIELD_HOLDINGMARKETVALUE,
                104.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.gushubiandong),
                true,
                false,
                0,
                CCBD_SORTFIELD_CHANGENUMBER,
                100.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.chicanggushu),
                true,
                false,
                0,
                CCBD_SORTFIELD_HOLDINGNUMBER,
                100.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.zhi_jing_zhang_die_fu),
                true,
                false,
                0,
                CCBD_SORTFIELD_ZDF,
                100.dp
            )
        )
        return topTitList
    }

    //筛选1 基金
    fun getSelect1Data(selectType1: String): ArrayList<BaseSelectListPopBean> {
        // Returns an empty list while the fund list has not arrived. Otherwise it returns an "all"
        // entry with id 0, checked when selectType1 is empty, followed by one entry per fund,
        // checked when its ticker equals selectType1.
        val popBeanList: ArrayList<BaseSelectListPopBean> = ArrayList<BaseSelectListPopBean>()
        val selectBeanList = arkFundListData.value
        if (selectBeanList != null) {
            //添加 全部
            popBeanList.add(
                BaseSelectListPopBean(
                    0,
                    toStr(R.string.suoyou), selectType1.isEmpty()
                )
            )
            if (!selectBeanList.isEmpty()) {
                for (bean in selectBeanList) {
                    // Throws if a fund's ticker is null, so one such entry stops the whole list
                    // from being built.
                    val popBean = BaseSelectListPopBean(
                        0,
                        Objects.requireNonNull<String>(bean.ticker),
                        selectType1 == bean.ticker
                    )
                    popBeanList.add(popBean)
                }
            }
        }
        return popBeanList;
    }

    //筛选2时间 1 5 10 20 60
    fun getSelect2Data(selectType2: Int): ArrayList<BaseSelectListPopBean> {
        // Five fixed span options; exactly one is checked when selectType2 is 1, 5, 10, 20 or 60,
        // and none is checked for any other value.
        val popBeanList = arrayListOf<BaseSelectListPopBean>()
        popBeanList.add(
            BaseSelectListPopBean(
                TIME_1_DAY,
                toStr(R.string.jin1ri), selectType2 == TIME_1_DAY
            )
        )
        popBeanList.add(
            BaseSelectListPopBean(
                TIME_5_DAY,
                toStr(R.string.jin5ri), selectType2 == TIME_5_DAY
            )
        )
        popBeanList.add(
            BaseSelectListPopBean(
                TIME_10_DAY,
                toStr(R.string.jin10ri), selectType2 == TIME_10_DAY
            )
        )
        popBeanList.add(
            BaseSelectListPopBean(
                TIME_20_DAY,
                toStr(R.string.jin20ri), selectType2 == TIME_20_DAY
            )
        )
        popBeanList.add(
            BaseSelectListPopBean(
                TIME_60_DAY,
                toStr(R.string.jin60ri), selectType2 == TIME_60_DAY
            )
        )
        return popBeanList;
    }

    fun getArkFundList() {
        // The endpoint is appended to the cloud server base, which is read each time the request
        // runs.
        val ARK_GETFUNDLIST: String = "/arkTracking/ark/GetArkFundList"
        scopeNetLife {
            try {
                val url: String =
                    BaseService.mServerM.getCloudServer() + ARK_GETFUNDLIST;
                val bean = Get<ResponseFundList>(url) {}.await()
                // A response without data leaves the previous list published, the same as a failed
                // request caught below.
                if (bean.data != null) {
                    arkFundListData.value = bean.data
                }
            } catch (e: Exception) {
                //请求失败时保留原有数据
            }
        }
    }

    //获取基金筛选数据
    val arkFundListData_LiveData: LiveData<List<ResponseFundList.DataBean>>
        get() = arkFundListData


    /**
     * 获取基金交易统计表头数据
     *
     * @return
     */
    private fun getJYTJTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> {
        // Five columns for the trade-statistics table; each sortable column carries the JY_
        // constant that sortByType interprets.
        val topTitList: ArrayList<IBaseTableViewHeaderItemEntity> = arrayListOf(
            ShZPStockHeaderTitleEntity(
                toStr(R.string.mai_mai_money),
                true,
                true,
                0,
                SORTFIELD_MM_MONEY,
                84.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.mai_mai_direction),
                false,
                false,
                0,
                0,
                75.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.mai_mai_ci_shu),
                true,
                false,
                0,
                JY_SORTFIELD_MM_NUMBEROFTIMES,
                90.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.maimaigushu),
                true,
                false,
                0,
                JY_SORTFIELD_MM_NUMBER,
                100.dp
            ),
            ShZPStockHeaderTitleEntity(
                toStr(R.string.zhi_jing_zhang_die_fu),
                true,
                false,
                0,
                JY_SORTFIELD_ZDF,
                100.dp
            )
        )
        return topTitList
    }


    /**
     * 根据Type获取顶部描述的数据
     *
     * @param isCCBD true 持仓比动 false 基金经理 持仓交易统计
     * @return
     */
    fun getTopTitListData(isCCBD: Boolean): ArrayList<IBaseTableViewHeaderItemEntity> {
        return if (isCCBD) {
            getCCBDTopTitListData()
        } else getJYTJTopTitListData()
    }


    /**
     * 获取全局title
     *
     * @param isNeedSort
     * @return
     */
    fun getTopTitListFirstTitleData(isNeedSort: Boolean): IBaseTableViewHeaderItemEntity {
        // First-column header with empty text; its sort field 4 equals JY_SORTFIELD_NAME, which
        // the request path leaves to the server instead of sorting locally. In holding-change
        // mode, 4 also equals CCBD_SORTFIELD_ZDF.
        return ShZPStockHeaderTitleEntity("", isNeedSort, false, -1, JY_SORTFIELD_NAME)
    }


    /**
     * 持仓比动 / 基金交易统计 2级TableView数据
     *
     * @param isCCBD
     * @param daySpan
     * @param fund
     * @param sort
     * @param sortField
     * @param pageNum
     * @param pageSize
     */
    fun requestArkHoldingChangeSecondaryData(
        isCCBD: Boolean = true,
        daySpan: Int, fund: String, sort: Int, sortField: Int, pageNum: Int, pageSize: Int
    ) {
        val GET_ARK_HOLDINGCHANGESECONDARY_URL = "/arkTracking/ark/getArkHoldingChangeSecondary"
        val GET_ARK_TRADESUMMARYSECONDARY_URL = "/arkTracking/ark/getArkTradeSummarySecondary"

        // Holding-change and trade-statistics requests share this flow and differ only in endpoint
        // and in whether paging parameters are sent.
        val path: String;
        if (isCCBD) {
            path = GET_ARK_HOLDINGCHANGESECONDARY_URL
        } else {
            path = GET_ARK_TRADESUMMARYSECONDARY_URL
        }

        scopeNetLife {
            try {
                val url: String =
                    BaseService.mServerM.getCloudServer() + path
                val bean = Post<ARKLookDetailsBean>(url) {
                    val params = mutableMapOf<String, Any?>(
                        "daySpan" to daySpan,
                        "fund" to fund,
                        "sort" to sort, // 0 降序  1升序
                        "sortField" to sortField
                    )
                    // Only holding-change requests send pageNum and pageSize; trade-statistics
                    // requests omit them, yet the pageNum check below still decides whether
                    // earlier rows are discarded.
                    if (isCCBD) {
                        //持仓比动 分页
                        params["pageNum"] = pageNum
                        params["pageSize"] = pageSize
                    }
                    // Spreads the map into a vararg of pairs so that the request body becomes a
                    // JSON object with these keys.
                    json(*params.toList().toTypedArray())
                }.await()
                val data = bean.data;
                data?.apply {
                    if (isCCBD) {
                        //持仓比动
                        for (vo in this.buySellDataVos) {
                            // Flags every row of a holding-change page with isCCBD before it joins
                            // the accumulated list.
                            vo.isCCBD = true
                        }
                    }
                    //加载或者切换基金页，清空上一页的值
                    if (pageNum == 1) {
                        // pageNum 1 marks a first load or a changed filter, so rows from the
                        // previous query must not remain.
                        savedArkDetailsListData.clear()
                    }
                    //先暂存一下翻页的数据
                    savedArkDetailsListData.addAll(this.buySellDataVos)
                    //用暂存的全部数据来显示
                    this.buySellDataVos = savedArkDetailsListData
                    // Name sorting and holding-change data are posted in server order as they are;
                    // the other trade-statistics fields are additionally sorted here.
                    if (sortField == JY_SORTFIELD_NAME || isCCBD) {
                        //名称排序及持仓比动不就地进行排序
                        arkDetailsListData.postValue(data)
                    } else {
                        //其余的类型执行就地排序
                        arkDetailsListData.value = data
                        // value is assigned directly rather than posted because sortByType reads
                        // arkDetailsListData.value at once, and a posted value would not yet be
                        // visible; LiveData requires this assignment to run on the main thread.
                        sortByType(sort, sortField)

                    }
                }

            } catch (e: Exception) {
                // On any failure, observers receive an empty Data object, unlike getArkFundList,
                // which keeps the old value; savedArkDetailsListData is not cleared here.
                arkDetailsListData.postValue(ARKLookDetailsBean.Data())
            }
        }
    }


    /**
     * 所有详细数据就地排序 本地排序不刷新数据，仅优化体验
     *
     * @param sort
     * @param sortField
     */
    fun sortByType(sort: Int, sortField: Int) {
        // Does nothing while no detail data has been published; otherwise it sorts the published
        // rows in place and posts the same object again so observers redraw.
        var totalBuySellVos: ARKLookDetailsBean.Data? = arkDetailsListData.value
        if (totalBuySellVos != null) {
            totalBuySellVos.buySellDataVos
                .sortWith(Comparator { o1, o2 ->
                    var left = BigDecimal(0.0)
                    // Both sides start at zero, so an unrecognised sortField such as the name
                    // field compares every pair as equal, and the stable sort keeps the current
                    // order.
                    var right = BigDecimal(0.0)
                    if (sortField == SORTFIELD_MM_MONEY) {
                        //持仓比动、基金经理中的 买卖金额
                        left = getDataByDirection(o1.value, o1.direction)
                        right = getDataByDirection(o2.value, o2.direction)
                    } else if (sortField == JY_SORTFIELD_MM_NUMBEROFTIMES) {
                        //买卖次数
                        left = toBigDecimalAndDefault(o1.times)
                        right = toBigDecimalAndDefault(o2.times)

                        // Tie-break example: times 3 and 3 with amounts 500 bought and 200 sold
                        // become 500 and -200, so descending order puts the buy first.
                        if (left == right) {
                            //如果“买卖次数”相等，按照“买卖金额”排序。
                            left = getDataByDirection(o1.value, o1.direction)
                            right = getDataByDirection(o2.value, o2.direction)
                        }
                    } else if (sortField == JY_SORTFIELD_MM_NUMBER) {
                        //买卖股数
                        left = getDataByDirection(o1.shares, o1.direction)
                        right = getDataByDirection(o2.shares, o2.direction)
                    } else if (sortField == JY_SORTFIELD_ZDF) {
                        //涨跌幅
                        left = toBigDecimalAndDefault(o1.priceChange)
                        right = toBigDecimalAndDefault(o2.priceChange)
                    }
                    // sort 0 means descending, matching the request parameter, so the comparison
                    // is reversed; any other value sorts ascending.
                    if (sort == 0) {
                        //降序
                        right.compareTo(left)
                    } else {
                        left.compareTo(right)
                    }
                })
            //重新发送数据
            arkDetailsListData.postValue(totalBuySellVos)
        }

    }


    /**
     * 转换，卖出方向时取负值
     *
     * @param value
     * @param dir
     * @return
     */
    private fun getDataByDirection(value: String, dir: Int): BigDecimal {
        // Signs the value by trade direction so buys and sells rank on one scale: "1200" with dir
        // 1 gives -1200, and any other dir keeps 1200.
        var returnResult = toBigDecimalAndDefault(value)

        if (dir == 1) {
            //卖出 正负值反转
            returnResult = returnResult.negate()
            if (returnResult == null) {
                returnResult = BigDecimal(0.0)
            }
        }
        return returnResult
    }


    /**
     * 转成BigDecimal，如果为null 则赋默认值0
     *
     * @param value
     * @return
     */
    private fun toBigDecimalAndDefault(value: String): BigDecimal {

        // Text that does not parse as a number, such as a placeholder dash, counts as zero in
        // comparisons.
        var returnResult = value.toBigDecimalOrNull()
        if (returnResult == null) {
            returnResult = BigDecimal(0.0)
        }

        return returnResult

    }

    /**
     * Read-only view observed by the screen; it receives each accumulated page, the locally sorted
     * result, and an empty Data after a failed request.
     */
    val arkDetailsListData_LiveData: LiveData<ARKLookDetailsBean.Data>
        get() = arkDetailsListData
}
