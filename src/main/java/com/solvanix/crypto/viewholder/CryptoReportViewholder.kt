/*
 * Binds a crypto market report to a header view. On construction it finds the matching local
 * crypto bean, labels the column titles with the traded and settlement currencies, and asks the
 * view model for circulating supply. setData then fills price, change, high, low, volume and
 * turnover. setLiuTongLiang stores the supply and computes market value from the price held on
 * reportItem. Whichever of the two calls runs second produces the latest market value.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import android.widget.TextView
import com.evdevan.comm.db.bean.CryptoBean
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.util.getStr
import com.solvanix.crypto.R
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.model.CryptoFieldApiResponse
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.databinding.CryptoReportViewholderBinding
import com.solvanix.crypto.viewmodel.CryptoReportViewModel

class CryptoReportViewholder(
    var mContext: Context,
    var mBinding: CryptoReportViewholderBinding,
    var reportItem: CryptoItemReport?,
    var mViewModel: CryptoReportViewModel
) {
    /**
     * Circulating supply from setLiuTongLiang, kept so setData can recompute market value on each
     * price update.
     */
    private var liutongliang: String? = null
    private var mtradedCcy: String? = null;

    init {
        initView()
    }

    fun initView() {
        // The report's stock code is the bean's crypto name prefixed with "T"
        val bean: CryptoBean? = CryptoApi.getDBCryptoBeans().firstOrNull {
            reportItem?.stockCode == "T${it.cryName}"
        }
        // With no matching bean, the titles keep their layout text and no supply request is made.
        bean?.run {
            mtradedCcy = tradedCcy
            mBinding.tvVolumeTitle.text = getStr(R.string.stock_cjl) + "(${tradedCcy})"
            mBinding.tvCirculatingSupplyTitle.text = getStr(R.string.liutongliang2) + "(${tradedCcy})"
            mBinding.tvTurnoverTitle.text = getStr(R.string.stock_cje) + "(${settlementCcy})"
            mBinding.tvMarketValueTitle.text = getStr(R.string.stock_sz) + "(${settlementCcy})"

            // Requests circulating supply for the bean's traded currency from the view model.
            mViewModel.getLiutongLiang(tradedCcy)
        }
    }

    fun setData(data: MarketCryptoReport) {
        // The sign of zdf picks one colour for the change, price and percent views; zero counts as
        // non-negative and shows "+".
        data.zdf?.let {
            val value = it.toFloat()
            val color = JNumber.getColorByPrice(value.toString(), mContext)
            mBinding.tvChange.setTextColor(color)
            mBinding.tvPrice.setTextColor(color)
            mBinding.tvChangePercent.setTextColor(color)
            if (value >= 0) {
                mBinding.tvChangePercent.text = "+${JNumber.keepTDecimal(value)}%"
            } else {
                mBinding.tvChangePercent.text = "${JNumber.keepTDecimal(value)}%"
            }
        }
        data.price?.let {
            val value = it.toDouble()
            // Stores the price as a Float on reportItem so setLiuTongLiang can compute market
            // value later.
            reportItem?.price = value.toFloat()
            liutongliang?.let { l ->
                val converted = l.toDouble()
                // Market value is supply times price, e.g. supply 1000 at price 2.5 gives 2500
                // before unit formatting.
                mBinding.tvMarketValue.text = StockUtil.formatValueWithUnit(converted * value)
            }
            val priceView: TextView = mBinding.tvPrice
            priceView.text =
                CryptoNumUtil.changeCryptoNum(reportItem?.stockCode, value, true, true)
        }
        data.zde?.let {
            val value = it.toFloat()
            // Non-negative changes get an explicit "+"; negative values already carry their minus
            // sign from formatting.
            if (value >= 0) {
                mBinding.tvChange.text =
                    "+${CryptoNumUtil.changeCryptoNum(reportItem?.stockCode, value.toDouble(), true, false)}"
            } else {
                mBinding.tvChange.text =
                    CryptoNumUtil.changeCryptoNum(reportItem?.stockCode, value.toDouble(), true, false)
            }
        }
        data.hight?.let {
            val value = it.toDouble()
            mBinding.tvHigh.text =
                CryptoNumUtil.changeCryptoNum(reportItem?.stockCode, value, true, true)
        }
        data.low?.let {
            mBinding.tvLow.text = CryptoNumUtil.changeCryptoNum(reportItem?.stockCode, it.toDouble(), true, true)
        }
        data.cjl?.let {
            // Volume uses the Yi-unit formatter, while turnover and market value use
            // formatValueWithUnit.
            mBinding.tvVolume.text = StockUtil.formatValueWithUnitYi(it.toDouble())
        }
        data.cje?.let {
            mBinding.tvTurnover.text = StockUtil.formatValueWithUnit(it.toDouble())
        }

    }

    /**
     * Stores the circulating supply, then shows both the supply and the market value, which is
     * supply times the price held on reportItem.
     */
    fun setLiuTongLiang(data: CryptoFieldApiResponse.Data.Row) {
        data.circulating_supply?.let {
            liutongliang = it
            mBinding.tvMarketValue.text =
                StockUtil.formatValueWithUnit(it.toDouble() * reportItem?.price!!.toFloat())
            mBinding.tvCirculatingSupply.text = StockUtil.formatValueWithUnit(it)
        }
    }
}
