/*
 * Fills the large crypto chart header with one report item's name, latest price and change.
 * initView runs once at construction to set the name and look up the item's traded currency.
 * setData is then called with each MarketCryptoReport quote to refresh the price, change amount
 * and percentage.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import com.evdevan.comm.utils.JNumber
import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.MarketCryptoReport
import com.solvanix.crypto.core.utils.CryptoNumUtil
import com.solvanix.crypto.databinding.CryptoBigChartActivityBinding
import com.solvanix.crypto.viewmodel.CryptoReportViewModel

class CryptoBigChartReportViewholder(
    var mContext: Context,
    var mBinding: CryptoBigChartActivityBinding,
    var reportItem: CryptoItemReport?,
    var mViewModel: CryptoReportViewModel
) {


    /**
     * Set from the first DB bean whose code matches reportItem; it stays null when none matches or
     * reportItem is null.
     */
    private var mtradedCcy: String? = null


    init {
        initView()
    }



    //初始化
    fun initView() {

        mBinding.nameView.text = reportItem?.stockName
        // Matches when stockCode is T followed by cryName, e.g. cryName BTC against stockCode
        // TBTC. The return inside the inline forEach exits initView at the first match.
        CryptoApi.getDBCryptoBeans().forEach {
            if (reportItem?.stockCode == "T" + it.cryName) {
                mtradedCcy = it.tradedCcy
                return
            }
        }

    }


    //设置 cays 报价
    fun setData(caysBean: MarketCryptoReport) {


        // Each quote field is applied only when non-null, so a partial quote updates only its own
        // views. The color derived from zdf also recolors priceView, even when this quote carries
        // no price.
        caysBean.zdf?.let {
            val zdf = it.toFloat()
            val color = JNumber.getColorByPrice(zdf.toString(), mContext)
            mBinding.changeView.setTextColor(color)
            mBinding.priceView.setTextColor(color)
            mBinding.changePercentView.setTextColor(color)
            // Zero counts as non-negative and gets a plus sign; negative values already carry
            // their minus.
            if (zdf >= 0) {
                mBinding.changePercentView.text = "+" + JNumber.keepTDecimal(zdf) + "%"
            } else {
                mBinding.changePercentView.text = JNumber.keepTDecimal(zdf) + "%"
            }
        }


        caysBean.price?.let {
            val price = it.toDouble()
            // Also written back to reportItem as a Float, so the item keeps the latest price at
            // float precision.
            reportItem?.price = price.toFloat()
            mBinding.priceView.text = CryptoNumUtil.changeCryptoNum(
                reportItem?.stockCode,
                price,
                true, true
            )
        }
        caysBean.zde?.let {
            val changeAmount = it.toFloat()
            // Same sign rule as the percentage; the amount is formatted through CryptoNumUtil,
            // keyed by stockCode.
            if (changeAmount >= 0) {
                mBinding.changeView.text =
                    "+" + CryptoNumUtil.changeCryptoNum(
                        reportItem?.stockCode,
                        changeAmount.toDouble(),
                        true,
                        false
                    )
            } else {
                mBinding.changeView.text =
                    CryptoNumUtil.changeCryptoNum(
                        reportItem?.stockCode,
                        changeAmount.toDouble(),
                        true,
                        false
                    )
            }

        }


    }


}
