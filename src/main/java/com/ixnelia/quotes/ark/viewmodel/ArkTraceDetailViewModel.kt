package com.ixnelia.quotes.ark.viewmodel

import android.graphics.Paint
import androidx.lifecycle.MutableLiveData
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.base.BaseChartFormatterType
import com.ixnelia.base.BaseChartType
import com.ixnelia.options.BaseDrawOptions
import com.ixnelia.options.ChartDrawOptions
import com.ixnelia.options.ConfigChartOptions
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.GetArkStockFund
import com.ixnelia.quotes.ark.bean.GetArkStockTrace
import com.ixnelia.quotes.quotes.bean.ShZPStockHeaderTitleEntity
import unnamed.ArkTrackingApi

/**
 * The ARK trace pages' data (written: no first-commit file has it; from ArkTraceDetailActivity's and
 * ArkTraceChartActivity's calls): the funds holding the stock and its trace per cycle, asked as the
 * stock page's ARK section asks them, the cycle choices and the table's titles as that section has
 * them, and the landscape chart's options: the price (bb, right axis) with the funds' buy/sell marks and
 * their average cost (aa, left axis) on top; below the shares held (cc) as bars with their part of ARK
 * (dd) as a line, or the creations/redemptions and the funds' own trades stacked (ccList).
 */
class ArkTraceDetailViewModel : BaseViewModel() {

    /** Each answer; a failed request posts null (the pages then hide the fund strip). */
    val arkStockFundLiveData = MutableLiveData<GetArkStockFund?>()

    /** Each trace answer; a failed request posts nothing. */
    val arkStockTracetLiveData = MutableLiveData<GetArkStockTrace?>()

    fun getArkFundList(stockCode: String) {
        ArkTrackingApi.getInstance().getArkStockFund(stockCode, object : BaseCacheCallBack<GetArkStockFund?>() {
            override fun onFinish(response: GetArkStockFund?, fromCache: Boolean) {
                arkStockFundLiveData.postValue(response)
            }

            override fun onFailure(errorMsg: String?) {
                arkStockFundLiveData.postValue(null)
            }
        })
    }

    /** [fund] empty or "COMBINED" for all funds; [cycleType] 1 day, 2 week, 3 month. */
    fun getHttpDataArk(fund: String, stockCode: String, pageIndex: Int, pageNum: Int, cycleType: Int) {
        ArkTrackingApi.getInstance().getArkStockTraceNew(stockCode, fund, pageIndex, pageNum, cycleType, 1,
            object : BaseCacheCallBack<GetArkStockTrace?>() {
                override fun onFinish(response: GetArkStockTrace?, fromCache: Boolean) {
                    if (response?.data?.stockTraceDataVos != null) {
                        arkStockTracetLiveData.postValue(response)
                    }
                }

                override fun onFailure(errorMsg: String?) {
                }
            })
    }

    /** The cycles with ids 1 to 3 (their place in the list), [selectType] marked. */
    fun getCycleList(selectType: Int): List<BaseSelectListPopBean> {
        return mutableListOf(
            BaseSelectListPopBean(1, toStr(R.string.base_rixian), selectType == 1, true),
            BaseSelectListPopBean(2, toStr(R.string.base_zhouxian), selectType == 2, true),
            BaseSelectListPopBean(3, toStr(R.string.base_yuexian), selectType == 3, true)
        )
    }

    /** The table's column titles, as the stock page's ARK section has them. */
    fun getTopTitListData(): ArrayList<IBaseTableViewHeaderItemEntity> {
        return arrayListOf(
            ShZPStockHeaderTitleEntity(toStr(R.string.jiaoyibiandong), widthDp = getDp(84)),
            ShZPStockHeaderTitleEntity(toStr(R.string.beidongshenshu), widthDp = getDp(84)),
            ShZPStockHeaderTitleEntity(toStr(R.string.zhudongjiaoyi), widthDp = getDp(84)),
            ShZPStockHeaderTitleEntity(toStr(R.string.arkchicanggushuandzhanarkchicangbili), widthDp = getDp(104)),
            ShZPStockHeaderTitleEntity(toStr(R.string.rijunjiaandchengbengu), widthDp = getDp(116))
        )
    }

    fun getConfig(): ConfigChartOptions {
        val config = ConfigChartOptions()
        config.isNeedShowCenterChart = false
        config.isNeedShowBottomChart = true
        config.isShowSize = 60
        config.topLeftForMatter = BaseChartFormatterType.price
        config.topRightForMatter = BaseChartFormatterType.price
        config.bottomLeftForMatter = BaseChartFormatterType.bigamount
        config.bottomRightForMatter = BaseChartFormatterType.price
        return config
    }

    /** The price and cost lines; the marks' circles in [upColor] (buy) and [downColor] (sell). */
    fun getTopChart(upColor: Int, downColor: Int): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.line, R.color.color_FFBE3D, R.color.color_FFBE3D, true, false)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, false)
        val marks = BaseDrawOptions(BaseChartType.NONE, R.color.jyb_base_color_308, R.color.jyb_base_color_308, false, false,
            radius = 6f, shaderColor = upColor, shaderColor1 = downColor)
        marks.style = Paint.Style.FILL
        options.otherTop = marks
        return options
    }

    /**
     * The stacked bars of the second tab: the creations/redemptions in [upColor], then with the funds'
     * own trades added in [upColor50] (one paint per series: a series keeps its colour both ways).
     */
    fun getBottomList(upColor: Int, downColor: Int, upColor50: Int, downColor50: Int): ArrayList<BaseDrawOptions> {
        val passive = BaseDrawOptions(BaseChartType.rect, R.color.color_FE6900, R.color.color_FE6900, true, true)
        passive.paint.color = upColor
        passive.paint.style = Paint.Style.FILL
        val total = BaseDrawOptions(BaseChartType.rect, R.color.color_FE6900, R.color.color_FE6900, true, true)
        total.paint.color = upColor50
        total.paint.style = Paint.Style.FILL
        return arrayListOf(passive, total)
    }

    /** The shares held as bars and their part of ARK as a line; [bottomList] for the stacked tab. */
    fun getBottomChart(bottomList: ArrayList<BaseDrawOptions>): ChartDrawOptions {
        val options = ChartDrawOptions()
        options.left = BaseDrawOptions(BaseChartType.rect, R.color.jyb_base_color_B3_308, R.color.jyb_base_color_B3_308, true, true)
        options.right = BaseDrawOptions(BaseChartType.line, R.color.color_FE6900, R.color.color_FE6900, false, true)
        options.leftPaintList = bottomList
        return options
    }
}
