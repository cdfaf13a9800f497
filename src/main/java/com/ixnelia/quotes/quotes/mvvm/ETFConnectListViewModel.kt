package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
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

/**
 * The ETF connect lists (ETFConnectListActivity: southbound "etf-ggths"; ChinaETFConnectBaseFragment:
 * northbound "etf-hsgt"/"etf-hgt"/"etf-sgt"): the market socket's Rank of the connect's ETFs
 * (rdsResultData_2), turned into table rows written over the list from the asked start
 * (etfConnectListData_2). Written from its two callers, in the form of ETFHKListViewModel.
 */
class ETFConnectListViewModel : BaseViewModel() {

    /** Rows asked for per request. */
    private val count = 20
    private val cn = 1 // 0是不要商品，1是要商品
    private val wsvalue = 1 // 0表示不查询委比，1表示查询委比
    private val bmpsrc = 0

    val rdsResultData_2 = MutableLiveData<RDSRankResponse?>()

    val etfConnectListData_2 = MutableLiveData<ArrayList<IBaseTableViewItemEntity>>()

    private val sortType_xj = 6
    private val sortType_cjl = 7
    private val sortType_cje = 8
    private val sortType_wb = 13
    private val sortType_zd = 15
    private val sortType_zdf = 16
    private val sortType_lb = 17
    private val sortType_zf = 19
    private val sortType_zs = 22

    /** Column titles in the order of the rows' cells; change % is the sort at the start. */
    fun getTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> {
        return arrayListOf(
            title(R.string.stock_xj.toStr(), sortType_xj),
            title(R.string.zhang_die_fu.toStr(), sortType_zdf, true),
            title(R.string.zhang_die_e.toStr(), sortType_zd),
            title(R.string.zhang_su.toStr(), sortType_zs),
            title(R.string.stock_cje.toStr(), sortType_cje),
            title(R.string.stock_cjl.toStr(), sortType_cjl),
            title(R.string.stock_zf.toStr(), sortType_zf),
            title(R.string.stock_lb.toStr(), sortType_lb),
            title(R.string.stock_wb.toStr(), sortType_wb)
        )
    }

    private fun title(text: String, sortType: Int, selected: Boolean = false) =
        ShZPStockHeaderTitleEntity(text, true, selected, 0, sortType, 85.dp)

    /**
     * Asks the market socket for the connect's ETFs (security), sorted by sortType (the header's
     * code), sortDir 0 descending / 1 ascending, count rows from start. The southbound list is a
     * Hong Kong list (group E), the northbound ones A-share lists (group hs).
     */
    fun requstRDSData(security: String, sortType: Int, sortDir: Int, start: Int) {
        val group = if (security.contains("ggt")) "E" else "hs"
        RDSRequestUtils.getInstance().requestHKETFData(group, security, 0, sortType, sortDir, count, "zdf", start, cn, wsvalue, bmpsrc,
            object : OnRDSResponseSuccessErrorListener {
                override fun onFailure(msg: String?) {
                    rdsResultData_2.postValue(null)
                }

                override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                    rdsResultData_2.postValue(baseRDSResponse as? RDSRankResponse)
                }
            })
    }

    /**
     * Writes the rows of changedData over the list from startCurrentPage (rows past its end are
     * dropped); the first answer becomes the list. The volume shows with unit (shares or lots).
     */
    fun ChangeToSotckListNeedData(changedData: ArrayList<RDSRankResponse.StextBean.ListBean>, startCurrentPage: Int, unit: String) {
        if (changedData.isEmpty()) return
        val rows = ArrayList<IBaseTableViewItemEntity>()
        changedData.forEach { rows.add(buildRow(it, unit)) }
        val old = etfConnectListData_2.value
        if (old != null) {
            rows.forEachIndexed { index, row ->
                if (startCurrentPage + index in 0 until old.size) {
                    old[startCurrentPage + index] = row
                }
            }
            etfConnectListData_2.postValue(old)
        } else {
            etfConnectListData_2.postValue(rows)
        }
    }

    private fun buildRow(it: RDSRankResponse.StextBean.ListBean, unit: String): ETFConnectItemData {
        val context = BaseApplication.baseContext
        val riseFall = JNumber.getColorByPrice(it.zdf, context)
        val plain = context.resources.getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else R.color.jyb_base_color_333)
        val volume = it.zl.toFormatBigNumKeepTwo2(it.code ?: "")
        val cells = ArrayList<IBaseTableViewMoveItemContentEntity>()
        cells.add(ETFConnectListBean(price(it.code, it.xj), riseFall)) // 最新价
        cells.add(ETFConnectListBean(toNotNullText(JNumber.isAddJiaTag(it.zdf)), riseFall)) // 涨跌幅
        cells.add(ETFConnectListBean(toNotNullText(JNumber.isAddJiaTag(it.zd)), riseFall)) // 涨跌
        cells.add(ETFConnectListBean(toNotNullText(it.zsl), plain)) // 涨速
        cells.add(ETFConnectListBean(it.ze.toFormatBigNumKeepTwo2(it.code ?: ""), plain)) // 成交额
        cells.add(ETFConnectListBean(if (volume == "--") volume else volume + unit, plain)) // 成交量
        cells.add(ETFConnectListBean(toNotNullText(it.zf), plain)) // 振幅
        cells.add(ETFConnectListBean(toNotNullText(it.lb), plain)) // 量比
        cells.add(ETFConnectListBean(isAddJiaTagAndKeepTwoDecimal(it.wb, "%"), plain)) // 委比
        val code = if (TextUtils.isEmpty(it.code)) "--" else StockUtil.getStockCode(it.code)
        return ETFConnectItemData(toNotNullText(it.code, false), code, toNotNullText(it.name, false), it.type, cells)
    }

    private fun price(code: String?, xj: String?): String {
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(xj)) {
            return StockUnitUtils.getStockPriceUnit(code ?: "", xj?.toFloatOrNull() ?: 0f)
        }
        return "--"
    }
}
