/*
 * Fetches two ranked fund lists over RDS and turns their items into table rows and header columns.
 * requstRDSData and requestETFFundData post each raw response, or null on failure, to its own
 * LiveData. changeToLeveragedAndReverseFundsListNeedData and changeToETFFundsListNeedData convert
 * response items into rows with buildListNeedData and merge them into one row LiveData that both
 * lists share. getTopTitListData builds headers whose order must match the cells built for a row:
 * six value columns for ETF funds, and nine when the three extra columns are included.
 */
package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSMarketBlockRankResponse
import com.velverio.market.service.stockSocket.response.RDSRankResponse
import com.velverio.market.util.dp
import com.velverio.market.util.isAddJiaTagAndKeepTwoDecimal
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.ETFConnectItemData
import com.ixnelia.quotes.quotes.bean.ETFConnectListBean
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity
import java.util.Objects

class ETFHKListViewModel : BaseViewModel() {


    /* wsvalue=1  0表示不查询委比，1表示查询委比
      L: 杠杆反向基金
       E: ETF基金*/
    private var bmpsrc = 0
    /**
     * Like bmpsrc, this is never changed in this class and goes unchanged into requestHKETFData.
     */
    private var subsec = 0
    /**
     * Page size, sent as count with both requests.
     */
    private val count = 20

    /**
     * The single row list that both change methods write into. It is edited in place and
     * re-posted, so observers receive the same ArrayList instance each time.
     */
    private val etfConnectListData: MutableLiveData<ArrayList<IBaseTableViewItemEntity>> by lazy {
        MutableLiveData<ArrayList<IBaseTableViewItemEntity>>()
    }

    /**
     * Holds the raw response, or null after a failure, so observers must handle null.
     */
    private val leveragedAndReverseFundsrdsResultData: MutableLiveData<RDSRankResponse> by lazy {
        MutableLiveData<RDSRankResponse>()
    }

    private val etfFundsResultData: MutableLiveData<RDSMarketBlockRankResponse> by lazy {
        MutableLiveData<RDSMarketBlockRankResponse>()
    }

    private val cn = 1//   0是不要商品，1是要商品
    private val wsvalue = 1 //  0表示不查询委比，1表示查询委比

    /**
     * 将更改的数据对应改变到老数据集中,并更新数据
     *
     * @param startCurrentPage 开始的页码（老数据的最后一个数据的索引）
     * @param changedData      更改过后的数据
     */

    private fun buildChangeToSotckListNeedData(startCurrentPage: Int, changedData: ArrayList<IBaseTableViewItemEntity>) {
        // Overwrites rows starting at startCurrentPage. For example, with 40 rows, start 20 and 20
        // changed items, indices 20 to 39 are replaced.
        if (etfConnectListData.value != null) {
            changedData.forEachIndexed { index, iBaseTableViewItemEntity ->
                etfConnectListData.value?.let {
                    // Rows past the current end are dropped, not appended. With 30 rows, start 20
                    // and 20 items, only indices 20 to 29 are filled and the last 10 items are
                    // discarded.
                    if (startCurrentPage + index < it.size) {
                        it[startCurrentPage + index] = iBaseTableViewItemEntity
                    }
                }
            }
            // The same instance is re-posted after the in-place edits; postValue still notifies
            // observers.
            etfConnectListData.postValue(etfConnectListData.value)
        } else {
            // When there is no list yet, the converted page becomes the whole list without regard
            // to startCurrentPage.
            etfConnectListData.postValue(changedData)
        }
    }

    /**
     * 组装列表每一行所需的数据
     *
     * @param isFundETF 为true时不添加涨跌、涨速、成交额
     */
    private fun buildListNeedData(name: String?,
                                  code: String?,
                                  xj: String?,
                                  zdf: String?,
                                  zl: String?,
                                  zf: String?,
                                  lb: String?,
                                  wb: String?,
                                  type: String?,
                                  zd: String? = "",
                                  zsl: String? = "",
                                  ze: String? = "",
                                  isFundETF: Boolean = true): ETFConnectItemData {
        // Cells are added in the same order as the headers in getTopTitListData. Any reordering
        // here must be made there too.
        val datas = ArrayList<IBaseTableViewMoveItemContentEntity>()
        /**最新价*/
        datas.add(ETFConnectListBean(getXJPrice(code, xj), JNumber.getColorByPrice(zdf, BaseApplication.baseContext)))
        /**涨幅*/
        datas.add(ETFConnectListBean(JNumber.isAddJiaTag(zdf).toNotNullText(), JNumber.getColorByPrice(zdf, BaseApplication.baseContext)))

        // When false, 涨跌, 涨速 and 成交额 are inserted after 涨幅, matching the three extra headers.
        if (!isFundETF) {
            // The 涨跌 cell takes its color from zdf, not zd, so it always matches the 涨幅 cell.
            datas.add(ETFConnectListBean(JNumber.isAddJiaTag(zd).toNotNullText(false), JNumber.getColorByPrice(zdf, BaseApplication.baseContext)))//涨跌
            // Neutral cells pick their color from BaseConfig.IS_NIGHT_SKIN when the row is built.
            // Rows built earlier keep their color after a skin change until they are rebuilt.
            datas.add(ETFConnectListBean(zsl.toNotNullText(), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))//涨速
            datas.add(ETFConnectListBean(ze.toFormatBigNumKeepTwo2(code ?: ""), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))//成交金额
        }
        /**成交量*/
        datas.add(ETFConnectListBean(zl.toFormatBigNumKeepTwo2(code ?: ""), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))
        /**振幅*/
        datas.add(ETFConnectListBean(zf.toNotNullText(), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))
        /**量比*/
        datas.add(ETFConnectListBean(lb.toNotNullText(false), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))
        /**委比*/
        datas.add(ETFConnectListBean(wb.isAddJiaTagAndKeepTwoDecimal("%"), BaseApplication.baseContext.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)))
        // The value is "--" when code is null or empty. The requireNonNull below throws if
        // StockUtil.getStockCode returns null.
        var stockCode = "--"
        if (!TextUtils.isEmpty(code)) {
            stockCode = StockUtil.getStockCode(code)
        }

        return ETFConnectItemData(code.toNotNullText(false),
                Objects.requireNonNull<String>(stockCode),
                name.toNotNullText(false), type, datas)
    }

    /**
     * @param isCurrentSortSelected 是否选中排序
     */
    private fun buildTitleBean(title: String,
                               sortType: Int,
                               isCurrentSortSelected: Boolean = false): ShZPStockHeaderTitleEntity {
        return ShZPStockHeaderTitleEntity(title, true, isCurrentSortSelected, 0, sortType, 85.dp)
    }

    /**
     * Uses the defaults of buildListNeedData, so each ETF fund row has six value columns and zd,
     * zsl and ze are never read.
     */
    private fun getETFFundsListNeedData(needChangeData: ArrayList<RDSMarketBlockRankResponse.ItemData>): ArrayList<IBaseTableViewItemEntity> {
        return ArrayList<IBaseTableViewItemEntity>().apply {
            needChangeData.forEach {
                add(buildListNeedData(it.name, it.code, it.xj, it.zdf, it.zl, it.zf, it.lb, it.wb, it.type))
            }
        }
    }

    /**
     * Rows built here have nine value columns and must be shown under headers built with isFundETF
     * false or null.
     */
    private fun getLeveragedAndReverseFundsListData(needChangeData: ArrayList<RDSRankResponse.StextBean.ListBean>): ArrayList<IBaseTableViewItemEntity> {
        return ArrayList<IBaseTableViewItemEntity>().apply {
            needChangeData.forEach {
                // Leveraged and inverse rows include the three extra columns.
                buildListNeedData(it.name, it.code, it.xj, it.zdf, it.zl,
                        it.zf, it.lb, it.wb, it.type, it.zd, it.zsl, it.ze, false).let { it2 ->
                    add(it2)
                }
            }
        }
    }

    /**
     * A null isFundETF counts as false because of the != true check, which gives nine columns.
     * Only the 涨跌幅 header starts selected.
     */
    fun getTopTitListData(isFundETF: Boolean?): ArrayList<IBaseTableViewHeaderItemEntity> {
        return ArrayList<IBaseTableViewHeaderItemEntity>().apply {
            add(buildTitleBean(R.string.stock_xj.toStr(), sortType_xj, false))//最新价
            add(buildTitleBean(R.string.zhang_die_fu.toStr(), sortType_zdf, true))//涨跌幅
            if (isFundETF != true) {
                add(buildTitleBean(R.string.zhang_die_e.toStr(), sortType_zd, false))//涨跌额
                add(buildTitleBean(R.string.zhang_su.toStr(), sortType_zs, false))//涨速
                add(buildTitleBean(R.string.stock_cje.toStr(), sortType_cje, false))//成交额
            }
            add(buildTitleBean(R.string.stock_cjl.toStr(), sortType_cjl, false))//成交量
            add(buildTitleBean(R.string.stock_zf.toStr(), sortType_zf, false))//振幅
            add(buildTitleBean(R.string.stock_lb.toStr(), sortType_lb, false))//量比
            add(buildTitleBean(R.string.stock_wb.toStr(), sortType_wb, false))//委比
        }
    }

    /**
     * 最新价
     */
    private val sortType_xj = 6

    /**
     * 成交量
     */
    private val sortType_cjl = 7

    /**
     * 成交额
     */
    private val sortType_cje = 8

    /**委比*/
    private val sortType_wb = 13

    /**
     * 涨跌
     */
    private val sortType_zd = 15

    /**
     * 涨跌幅
     */
    private val sortType_zdf = 16

    /**
     * 量比
     */
    private val sortType_lb = 17

    /**
     * 振幅
     */
    private val sortType_zf = 19

    /**
     * 涨速
     */
    private val sortType_zs = 22

    /**
     * Returns "--" when either value is null or empty. Otherwise xj is parsed as a Float, which
     * throws NumberFormatException for non-numeric text, and formatted by StockUnitUtils according
     * to code.
     */
    private fun getXJPrice(code: String?, xj: String?): String {
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(xj)) {
            return StockUnitUtils.getStockPriceUnit(code ?: "", xj?.toFloat()
                    ?: 0f)
        }
        return "--"
    }

    /**
     * The read-only view of the shared row list for observers; writes go only through the change
     * methods.
     */
    fun getETFConnectListData(): LiveData<ArrayList<IBaseTableViewItemEntity>> {
        return etfConnectListData
    }

    fun getETFFundsResultData(): LiveData<RDSMarketBlockRankResponse> {
        return etfFundsResultData
    }

    fun getLeveragedAndReverseFundsrdsResultData(): LiveData<RDSRankResponse> {
        return leveragedAndReverseFundsrdsResultData
    }

    /**
     * 将更改的数据对应改变到老数据集中,并更新数据
     *
     * @param startCurrentPage 开始的页码（老数据的最后一个数据的索引）
     * @param changedData      更改过后的数据
     */
    fun changeToETFFundsListNeedData(changedData: ArrayList<RDSMarketBlockRankResponse.ItemData>, startCurrentPage: Int) {
        // An empty page is ignored, so nothing is posted.
        if (changedData.isNotEmpty())
            buildChangeToSotckListNeedData(startCurrentPage, getETFFundsListNeedData(changedData))
    }

    /**
     * 将更改的数据对应改变到老数据集中,并更新数据
     *
     * @param startCurrentPage 开始的页码（老数据的最后一个数据的索引）
     * @param changedData      更改过后的数据
     */
    fun changeToLeveragedAndReverseFundsListNeedData(changedData: ArrayList<RDSRankResponse.StextBean.ListBean>, startCurrentPage: Int) {
        // Same flow as the ETF variant, but rows carry the three extra columns.
        if (changedData.isNotEmpty())
            buildChangeToSotckListNeedData(startCurrentPage, getLeveragedAndReverseFundsListData(changedData))
    }

    /**
     * 请求RDS分页数据
     *
     * @param sortField    排序字段
     * @param upDown       是否正序，降序，1是降序，0是正序
     * @param clickPageNum 当前请求的页码
     */
    fun requstRDSData(sortField: Int, upDown: Int, clickPageNum: Int) {
        // Apart from sortField, upDown and clickPageNum, every argument is fixed by this class,
        // including "E", "L", "zdf" and the fields above.
        RDSRequestUtils.getInstance().requestHKETFData("E", "L", subsec, sortField, upDown, count, "zdf", clickPageNum, cn, wsvalue, bmpsrc, object : OnRDSResponseSuccessErrorListener {
            override fun onFailure(msg: String?) {
                leveragedAndReverseFundsrdsResultData.postValue(null)
            }

            override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                // The cast throws ClassCastException if the response is some other BaseRDSResponse
                // subtype.
                leveragedAndReverseFundsrdsResultData.postValue(baseRDSResponse as RDSRankResponse?)
            }
        })
    }

    /**
     * 请求RDS分页数据
     *
     * @param sortField    排序字段
     * @param upDown       是否正序，降序，1是降序，0是正序
     * @param clickPageNum 当前请求的页码
     */
    fun requestETFFundData(sortField: Int, upDown: Int, clickPageNum: Int) {
        // The typed callback delivers the response directly, so no cast is needed. The device id
        // from AppHelper.getUUID() goes with the request.
        RDSRequestUtils.getInstance()
                .requestMarketBlockRank("E", "ETF", sortField, upDown, clickPageNum, count, AppHelper.getUUID(), object : BaseRDSCallBack<RDSMarketBlockRankResponse>() {
                    override fun onSuccess(response: RDSMarketBlockRankResponse?) {
                        // A null response on success also reaches observers as null, the same as a
                        // failure.
                        etfFundsResultData.postValue(response)
                    }

                    override fun onFailure(failure: String?) {
                        etfFundsResultData.postValue(null)
                    }
                })
    }
}
