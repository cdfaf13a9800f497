/*
 * Fills the crypto ETF header summary for either the US or the Hong Kong market: list date, update
 * time, total value and net inflow. pullToRefreshData asks the view model for the head info of the
 * chosen market. The observer on spotETFHeadInfoData_2 then reformats the dates and amounts into
 * four text views.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import android.os.Bundle
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFSpotOrFuturesViewModel
import com.ixnelia.quotes.databinding.CryptoEtfTopInfoFragmentLayoutBinding

class CryptoETFTopInfoFragment : BaseVMFragment<CryptoETFSpotOrFuturesViewModel, CryptoEtfTopInfoFragmentLayoutBinding>(R.layout.crypto_etf_top_info_fragment_layout) {
    companion object {
        fun newInstance(isUsEtf: Boolean): CryptoETFTopInfoFragment {
            return CryptoETFTopInfoFragment().apply {
                this.isUsEtf = isUsEtf
            }
        }
    }

    // region 成员变量
    private var isUsEtf by argumentNullable<Boolean>()
    /**
     * Market codes sent as marketType; isUsEtf decides which one is used.
     */
    private val MARKETTYPE_HK = 1 // 港股市场 ETF
    private val MARKETTYPE_US = 2 // 美股市场 ETF
    // endregion

    // region 初始化
    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        pullToRefreshData()
    }

    override fun initView() {

    }

    override fun onFirstUserVisible() {

    }
    // endregion

    // region 订阅
    private fun initObserver() {
        mViewModel.spotETFHeadInfoData_2.observe(this) {
            // Null emissions are skipped, so the previous values stay on screen. tradeDate is
            // reduced to month/day, and updateDate to month/day hour:minute.
            it?.let { data ->
                mBinding.tvCryptoEtfTopinfoListUpdateDate.text = JDate.getFormatDate(
                    data.tradeDate, "yyyy-MM-dd", "MM/dd"
                )
                mBinding.tvCryptoEtfTopinfoUpdateTime.text = JDate.getFormatDate(
                    data.updateDate, "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"
                )

                mBinding.tvHkCryptoEtfTopinfoTotalValue.text = data.value.toFormatBigNumKeepTwo()
                mBinding.tvCryptoEtfTopinfoNetIn.text =
                    data.netBuySellValue.toFormatBigNumKeepTwo()
            }
        }
    }
    // endregion

    fun pullToRefreshData() {
        // isUsEtf is nullable, and only an explicit true selects the US code, so a missing
        // argument falls back to Hong Kong.
        mViewModel.requestCurrencyHeadInfoData(marketType = if (isUsEtf == true) MARKETTYPE_US else MARKETTYPE_HK)
    }
}
