/*
 * Fetches the issuing structure of a Hong Kong SPAC listing and, optionally, its issuance details,
 * turns the raw numeric strings into display text and publishes each result through its own
 * LiveData. A structure response first fills the pie chart colours and entries from the raw
 * ratios. When the isTiChengQuanCheck flag is set, it then starts the separate issuance request.
 * Only after that does it rewrite the same object's ratios as percentage text and its share counts
 * as abbreviated numbers. That order matters because the chart parses the ratios with toFloat,
 * which would throw once they carry a percent sign. Status travels in the posted structure
 * object's resultCode: 200 for usable data, 403 for an empty payload, and a null value on request
 * failure.
 */
package com.ixnelia.module_newstock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.PieEntry
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac
import com.velverio.market.service.newstockService.response.ResponseIssuanceInfoSpac.Databean
import com.velverio.market.util.toStr
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACFaXingJieGouBean
import com.ixnelia.module_newstock.response.ResponseNewStockHKSPACFaXingJieGouBean.DataBean.FaXingJieGouData
import unnamed.NewStockApi

/**
 * Describe: 新股 港股SPAC股 发行构成ViewModel
 */
class NewStockHKSPACFaXingJieGouViewModel : BaseViewModel() {
    /**
     * Holds the formatted structure result; null means the request failed, and resultCode 403
     * means no structure data came back.
     */
    private val faXingJieGouData: MutableLiveData<FaXingJieGouData> by lazy { MutableLiveData<FaXingJieGouData>() }
    /**
     * Holds the formatted issuance details; it is set only on a successful response with data, so
     * failures leave the previous value in place.
     */
    private val faXingJieGouInfoData: MutableLiveData<Databean> by lazy { MutableLiveData<Databean>() }

    /**
     * Mutates oldData in place and returns the same instance: the five ratio strings go through
     * toPercentage and the six share counts through JNumber.formatBigNumKeepTwo. Anything that
     * needs the numeric ratios, such as setPieChartData, must read them before this runs.
     */
    fun formatFaXingJieGouData(oldData: FaXingJieGouData): FaXingJieGouData {
        // Example: a ratio of "0.05" becomes "5%", and "12.5" becomes "12%" (see toPercentage).
        oldData.spacSharesRatio = oldData.spacSharesRatio.toPercentage()
        oldData.promoterTotalSharesRatio = oldData.promoterTotalSharesRatio.toPercentage()
        oldData.spacWarrantToShareLimitRatio = oldData.spacWarrantToShareLimitRatio.toPercentage()
        oldData.promoterEarnoutRightLimitRatio = oldData.promoterEarnoutRightLimitRatio.toPercentage()
        oldData.promoterWarrantToShareLimitRatio = oldData.promoterWarrantToShareLimitRatio.toPercentage()

        //格式化数据
        val spacShares = JNumber.formatBigNumKeepTwo(oldData.spacShares)
        val totalShares = JNumber.formatBigNumKeepTwo(oldData.totalShares)
        val promoterTotalShares = JNumber.formatBigNumKeepTwo(oldData.promoterTotalShares)
        val spacWarrantToShareLimit = JNumber.formatBigNumKeepTwo(oldData.spacWarrantToShareLimit)
        val promoterEarnoutRightLimit = JNumber.formatBigNumKeepTwo(oldData.promoterEarnoutRightLimit)
        val promoterWarrantToShareLimit = JNumber.formatBigNumKeepTwo(oldData.promoterWarrantToShareLimit)
        oldData.spacShares = spacShares
        oldData.totalShares = totalShares
        oldData.promoterTotalShares = promoterTotalShares
        oldData.spacWarrantToShareLimit = spacWarrantToShareLimit
        oldData.promoterEarnoutRightLimit = promoterEarnoutRightLimit
        oldData.promoterWarrantToShareLimit = promoterWarrantToShareLimit

        return oldData
    }

    /**
     * Rewrites the issuance details in place for display and returns the same object. The
     * warrant-to-share limit gets three decimals, or "0.000" when null. Counts are rounded with
     * thousands grouping and a unit, prices go through formatPrice with stockCode, and the earnout
     * percentage goes through toPercentage, staying null when absent.
     */
    fun formatFaXingJieGouInfoData(stockCode: String?, oldData: Databean): Databean {
        oldData.warrantToShareLimit = (oldData.warrantToShareLimit?.let { JNumber.keepTHREEDecimal(it.toFloat()) } ?: "0.000")
        oldData.warrantIssueNumber = getIntegerThousandsAddUnit(oldData.warrantIssueNumber)
        oldData.promoterTotalWarrants = getIntegerThousandsAddUnit(oldData.promoterTotalWarrants)
        // unitState 1 selects the trade_gu unit for these caps and the earnout limit; the two
        // counts above keep the default fen1 unit.
        oldData.totalWarrantsSpacShareCap = getIntegerThousandsAddUnit(oldData.totalWarrantsSpacShareCap, 1)
        oldData.totalWarrantsPromoterShareCap =
                getIntegerThousandsAddUnit(oldData.totalWarrantsPromoterShareCap, 1)
        oldData.promoterEarnoutRightLimit = getIntegerThousandsAddUnit(oldData.promoterEarnoutRightLimit, 1)
        oldData.warrantExercisePrice = formatPrice(stockCode, oldData.warrantExercisePrice)
        oldData.fairMarketValue = formatPrice(stockCode, oldData.fairMarketValue)
        oldData.earnoutRightExercisePrice = formatPrice(stockCode, oldData.earnoutRightExercisePrice)
        oldData.promoterEarnoutRightLimitIssuePercent = oldData.promoterEarnoutRightLimitIssuePercent?.toPercentage()
        return oldData

    }

    /**
     * 整数千分位格式化，非英文环境下按 unitState 追加单位
     */
    fun getIntegerThousandsAddUnit(str: String?, unitState: Int = 0): String {
        val unit = when {
            BaseConfig.isEn() -> ""
            unitState == 1 -> toStr(R.string.trade_gu)
            else -> toStr(R.string.fen1)
        }
        return if (str != null) JNumber.getThousand(Math.round(str.toDouble())) + unit else ""
    }

    /**
     * @param stockCode 股票代码
     */
    fun getNewStockSPACFaXingJieGou(stockCode: String?, isTiChengQuanCheck: Boolean) {
        // The check flag is sent as 1 or 0 through Boolean.toInt.
        NewStockApi.getInstance12().getIssuingStructureSpac(
                AccountUtils.getRequestSmart(BaseApplication.context_language),
                stockCode, isTiChengQuanCheck.toInt(),
                object : BaseCacheCallBack<ResponseNewStockHKSPACFaXingJieGouBean>() {
                    // isCache is not read, so cached and network results take the same path; each
                    // valid result with the flag set also starts another issuance request.
                    override fun onFinish(data: ResponseNewStockHKSPACFaXingJieGouBean?, isCache: Boolean) {
                        if (data?.data != null && data.data.data != null) {
                            // Must run before formatFaXingJieGouData below, because it parses the
                            // ratios with toFloat, which throws once they are rewritten with a
                            // percent sign.
                            setPieChartData(isTiChengQuanCheck, data.data.data)
                            if (isTiChengQuanCheck) {
                                getNewStockSPACFaXingJieGouInfo(stockCode)
                            }
                            data.data.data.resultCode = 200
                            faXingJieGouData.postValue(formatFaXingJieGouData(data.data.data))
                        } else {
                            // An empty payload is reported as a default object with resultCode 403
                            // rather than null, so observers can tell it apart from a failed
                            // request.
                            faXingJieGouData.postValue(
                                    FaXingJieGouData(resultCode = 403)
                            )
                        }
                    }

                    override fun onFailure(failure: String?) {
                        // Observers receive null here and must handle it.
                        faXingJieGouData.postValue(null)
                    }
                }
        )
    }

    /**
     * @param stockCode 股票代码
     */
    fun getNewStockSPACFaXingJieGouInfo(stockCode: String?) {
        NewStockApi.getInstance12().getSpacIssuanceInfo(AccountUtils.getRequestSmart(BaseApplication.context_language),
                stockCode, object : BaseCallBack<ResponseIssuanceInfoSpac>() {
            override fun onSuccess(response: ResponseIssuanceInfoSpac?) {
                if (response?.data != null) {
                    faXingJieGouInfoData.postValue(formatFaXingJieGouInfoData(stockCode, response.data))
                }
            }

            // Failures are ignored, so the issuance LiveData keeps whatever it held before.
            override fun onFailure(resultCode: Int, msg: String?, errorMsg: String?) {

            }

        })
    }

    /**
     * Fills the two chart lists in step, so the colour at each index belongs to the entry at the
     * same index. Both lists are cleared first so that a repeated call on the same object does not
     * stack old slices. With the flag set there are five slices: SPAC shares, SPAC warrants,
     * promoter warrants, promoter shares and promoter earnout limit. Otherwise there are only
     * promoter shares and SPAC shares.
     */
    private fun setPieChartData(isTiChengQuanCheck: Boolean, data: FaXingJieGouData) {
        data.colors.clear()
        data.pieEntrys.clear()
        when (isTiChengQuanCheck) {
            true    -> {
                data.colors.add(BaseApplication.context_language.getColor(R.color.base_fd6900))
                data.colors.add(BaseApplication.context_language.getColor(R.color.ark_color_position_zhanbi01))
                data.colors.add(BaseApplication.context_language.getColor(R.color.ark_color_position_zhanbi05))
                data.colors.add(BaseApplication.context_language.getColor(R.color.jyb_base_color_308))
                data.colors.add(BaseApplication.context_language.getColor(R.color.ark_color_position_zhanbi04))

                data.pieEntrys.add(PieEntry(data.spacSharesRatio.toFloat()))
                data.pieEntrys.add(PieEntry(
                        data.spacWarrantToShareLimitRatio.toFloat()))
                data.pieEntrys.add(
                        PieEntry(data.promoterWarrantToShareLimitRatio.toFloat()))
                data.pieEntrys.add(
                        PieEntry(data.promoterTotalSharesRatio.toFloat())
                )
                data.pieEntrys.add(
                        PieEntry(data.promoterEarnoutRightLimitRatio.toFloat())
                )
            }
            false    -> {
                data.colors.add(BaseApplication.context_language.getColor(R.color.jyb_base_color_308))
                data.colors.add(BaseApplication.context_language.getColor(R.color.base_fd6900))
                data.pieEntrys.add(PieEntry(data.promoterTotalSharesRatio.toFloat()))
                data.pieEntrys.add(PieEntry(data.spacSharesRatio.toFloat()))
            }
        }
    }

    /**
     * Returns "--" when the normalised price string equals "0". Otherwise it returns the price
     * formatted for stockCode through ReportBase, with the trade_gangyuan unit appended. The
     * formatted value is computed in both cases, so a non-numeric price throws at toFloat either
     * way.
     */
    private fun formatPrice(stockCode: String?, price: String?): String {
        val priceNotNullReturnZero = StringHelper.getValueNotNullReturnZero(price)
        val formatPrice = ReportBase.formatPrice(stockCode, priceNotNullReturnZero.toFloat())
        return if (priceNotNullReturnZero != "0") {
            formatPrice + BaseApplication.context_language.getString(R.string.trade_gangyuan)
        } else {
            "--"
        }
    }

    fun Boolean.toInt(): Int = if (this) 1 else 0

    /**
     * Turns a ratio string into percentage text by slicing the string, not by arithmetic. "0.0"
     * gives "0%". A string starting with "0" that contains ".0" keeps what follows that ".0", so
     * "0.05" gives "5%". One with another point keeps the digits after the point of
     * JNumber.keepTwoDecimal's result, and one without a point comes back unchanged. Other strings
     * with a point are cut at the point, so "12.5" gives "12%". Empty strings and strings without
     * a point come back unchanged.
     */
    fun String.toPercentage(): String {
        return when {
            this == "0.0" -> {
                "0%"
            }
            this.isNotEmpty() && this.substring(0, 1) == "0" -> {
                when {
                    this.indexOf(".0") > 0 -> {
                        this.substring(this.indexOf(".0") + 2) + "%"
                    }
                    this.indexOf(".") > 0 -> {
                        val keepTwoDecimal =
                                JNumber.keepTwoDecimal(this)
                        val keepTwoDecimal1 = JNumber.keepTwoDecimal(this)
                        keepTwoDecimal.substring(keepTwoDecimal1.indexOf(".") + 1) + "%"
                    }

                    else                  -> this
                }
            }
            this.isNotEmpty() && this.indexOf(".") > 0 -> {
                this.substring(0, this.indexOf(".")) + "%"
            }
            else -> { this }
        }
    }

    /**
     * Read-only views for observers; only this class posts to the backing data.
     */
    fun getFaXingJieGouData(): LiveData<FaXingJieGouData> = faXingJieGouData
    fun getFaXingJieGouInfoData(): LiveData<Databean> = faXingJieGouInfoData
}
