/*
 * Shows the quote summary for a US option and fills its labels. setView must run first: it binds
 * the layout, sets the night-skin binding variable, looks up each TextView and makes the
 * open-interest title open an explanation dialog. setReport then writes the common price, volume
 * and turnover values. For an OptionItemReport it also writes the option fields: strike, open
 * interest, expiry, leverage and the Greeks. The two methods share the nullable TextView fields,
 * so a report that arrives before setView updates only the labels the base class handles.
 */
package com.ixnelia.quotes.stock.viewholder.report

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.velverio.market.util.getStr
import com.velverio.market.util.setDrawableEnd
import com.velverio.market.util.showWrapContentDialog
import com.velverio.market.util.toFloatDefault
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.data.OptionDataCalculator
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.option.core.utils.OptionUnitUtils
import com.ixnelia.quotes.R
import unnamed.BindingPropertyIds
import unnamed.ReportViewHolder

/**
 * 美股 期权 行情摘要
 */
class ReportViewHolderUSOption(
    context: Context,
    stockCode: String,
    private val mStockType: String
) : ReportViewHolder(stockCode, context) {


    /**
     * Each label stays null until setView looks it up, and setReport writes through safe calls, so
     * an id missing from the layout simply leaves that label blank.
     */
    private var tvXqj: TextView? = null
    private var tvWpcsTitle: TextView? = null
    private var tvWpcs: TextView? = null
    private var tvDqr: TextView? = null
    private var tvHygm: TextView? = null
    private var tvJdqr: TextView? = null
    private var tvQqlx: TextView? = null
    private var stockHycs: TextView? = null
    private var stockYhbdlValue: TextView? = null
    private var tvNzjz: TextView? = null
    private var tvSjjz: TextView? = null
    private var tvYjl: TextView? = null
    private var tvGgbs: TextView? = null
    private var tvYxgg: TextView? = null
    private var tvDelta: TextView? = null
    private var tvGamma: TextView? = null
    private var tvVega: TextView? = null
    private var tvTheta: TextView? = null
    private var tvRho: TextView? = null
    private var binding: ViewDataBinding? = null

    /**
     * Reapplies the top price colours and runs at the end of setView, after every view has been
     * bound.
     */
    private fun changeSkin() {
        setTopPriceInitColor()
    }

    /**
     * The base class fills the shared fields first, and the option-specific labels below are
     * written only when the report is an OptionItemReport.
     */
    override fun setReport(m_report: ItemReport, mStockAndMarketType: Int) {
        super.setReport(m_report, mStockAndMarketType)
        setTopPriceData()

        /**
         * 成交量
         */
        setCJL(tv_cje, m_report.m_shares.toDouble())

        /**
         * 成交额
         */
        setCJE(tv_top_four_value, m_report.m_turnover)

        if (m_report is OptionItemReport) {
            val data = m_report.odsFields
            // Runs the option price calculation on the report before any of the values below are
            // formatted.
            OptionDataCalculator.calculatorOptionPrice(m_report)
            tvXqj?.text = OptionUnitUtils.getOptionXQPrice(data.exercisePrice)
            // A missing open interest is shown as 0.0, formatted with this holder's stock code and
            // type.
            tvWpcs?.text = OptionUnitUtils.getCJL(data.openInterest?.toDouble() ?: 0.0, mStockCode__, mStockType)
            tvDqr?.text = OptionUnitUtils.getFormatDate(data.expirationDate)
            tvHygm?.text = data.contractSize?.toInt().toString()
            // The days-to-expiry label is updated only when the repository already holds a market
            // date; otherwise it keeps its previous text.
            ODSDataApiRepository.odsMarketDynamicData?.date?.let {
                val days = OptionUnitUtils.getOptionShowLastDays(it, data.expirationDate)
                tvJdqr?.text = days.toString() + getStr(R.string.tians)
            }
            tvQqlx?.text = OptionUnitUtils.getOptionType(data.optionType) //期权类型
            stockHycs?.text = data.contractMultiplier?.toInt().toString()
            // Implied volatility arrives as a string, and a value that is not numeric is passed to
            // getRatio as null.
            stockYhbdlValue?.text = OptionUnitUtils.getRatio(data.impliedVolatility?.toFloatOrNull(), true)
            // Intrinsic value, time value and the yjl ratio fall back to 0f when their text cannot
            // be converted.
            tvNzjz?.text = OptionUnitUtils.getOptionValue(data.nzjz.toFloatDefault(0f))
            tvSjjz?.text = OptionUnitUtils.getOptionValue(data.sjjz.toFloatDefault(0f))
            tvYjl?.text = OptionUnitUtils.getRatio(data.yjl.toFloatDefault(0f))
            tvGgbs?.text = OptionUnitUtils.getOptionValue(data.leverageRatio)
            tvYxgg?.text = OptionUnitUtils.getValueState(data.effectiveLeverage, data)
            // Each Greek is parsed to a Float (null when not numeric) and formatted together with
            // the whole data set.
            tvDelta?.text = OptionUnitUtils.getVegaWithState(data.delta?.toFloatOrNull(), data)
            tvGamma?.text = OptionUnitUtils.getVegaWithState(data.gamma?.toFloatOrNull(), data)
            tvVega?.text = OptionUnitUtils.getVegaWithState(data.vega?.toFloatOrNull(), data)
            tvTheta?.text = OptionUnitUtils.getVegaWithState(data.theta?.toFloatOrNull(), data)
            tvRho?.text = OptionUnitUtils.getVegaWithState(data.rho?.toFloatOrNull(), data)

            // The size is chosen only after the text is set, because it depends on the text's
            // length.
            if (stockYhbdlValue != null){
                setAutoTextSize(stockYhbdlValue!!)
            }

            if (tvWpcs != null){
                setAutoTextSize(tvWpcs!!)
            }
        }
    }

    /**
     * Text of 5 characters or fewer gets 13sp and longer text gets minSize; for example "12.5%"
     * gets 13sp and "123.45%" gets 12sp.
     */
    private fun setAutoTextSize(view: TextView,minSize:Float = 12f){
        val textSize = if (view.text.length <= 5) 13f else minSize
        view.textSize = textSize
    }

    /**
     * The base setup runs first, then the stock type is applied before the views are looked up.
     */
    override fun setView(isEn: Boolean, view: View, mStockAndMarketType: Int) {
        super.setView(isEn, view, mStockAndMarketType)
        setStockType(mStockType)

        //DataBinding
        binding = DataBindingUtil.bind(view)
        // The night-skin flag is read once at bind time, so a later skin change shows only after
        // setView runs again.
        binding?.setVariable(BindingPropertyIds.isNightSkin, BaseConfig.IS_NIGHT_SKIN)

        //期权行权价
        tvXqj = view.findViewById(R.id.tv_xqj)
        //未平仓数
        tvWpcsTitle = view.findViewById(R.id.tv_wpcs_title)
        tvWpcs = view.findViewById(R.id.tv_wpcs)
        //到期日
        tvDqr = view.findViewById(R.id.tv_dqr)
        //合约规模
        tvHygm = view.findViewById(R.id.tv_hygm)
        //期权距到期日数
        tvJdqr = view.findViewById(R.id.tv_jdqr)
        //期权类型
        tvQqlx = view.findViewById(R.id.tv_qqlx)
        //合约乘数
        stockHycs = view.findViewById(R.id.stock_hycs)
        //隐含波动率
        stockYhbdlValue = view.findViewById(R.id.stock_yhbdl_value)
        //内在价值
        tvNzjz = view.findViewById(R.id.tv_nzjz)
        //时间价值
        tvSjjz = view.findViewById(R.id.tv_sjjz)
        //盈亏平衡率
        tvYjl = view.findViewById(R.id.tv_yjl)
        //杠杆倍数
        tvGgbs = view.findViewById(R.id.tv_ggbs)
        //有效杠杆
        tvYxgg = view.findViewById(R.id.tv_yxgg)

        //希腊值
        tvDelta = view.findViewById(R.id.tv_delta)
        tvGamma = view.findViewById(R.id.tv_gamma)
        tvVega = view.findViewById(R.id.tv_vega)
        tvTheta = view.findViewById(R.id.tv_theta)
        tvRho = view.findViewById(R.id.tv_rho)

        //标题-点击查看说明
        tvWpcsTitle?.setDrawableEnd(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_adr_shuoming_night else R.drawable.icon_adr_shuoming)
        tvWpcsTitle?.setOnClickListener {
            showWrapContentDialog(mContext,getStr(R.string.ti_shi_yu), getStr(R.string.option_wpcs))
        }

        changeSkin()
    }
}
