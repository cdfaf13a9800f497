/*
 * Hosts two pages of the instrument name list in a tabbed pager, one created with service type 52
 * and one with 50, both given the code of the passed-in report as the row to highlight. selectType
 * 1 switches both pages to the market list, while any other value keeps them on the watchlist.
 * This fragment registers itself as the click listener of both pages and relays each tap, with its
 * service type, to its own listener.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import android.view.View
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getColor
import com.velverio.market.util.getStr
import com.velverio.market.util.setTabThemeForDayNightDialog
import com.solvanix.crypto.R
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.databinding.CryptoOtherCurrencyTabFragmentBinding
import com.solvanix.crypto.listener.OnCurrencyItemClickListener
import unnamed.SystemBarHelper

class CryptoOtherCurrencyListOnlyNameTabFragment : BaseVBAndroidXLazyFragment<CryptoOtherCurrencyTabFragmentBinding>(R.layout.crypto_other_currency_tab_fragment), OnCurrencyItemClickListener {
    companion object {

        /**
         * Argument key shared by newInstance and getIntent.
         */
        private const val Intent_SelectType = "selectType"
        fun newInstance(
            itemReport: CryptoItemReport?,
            selectType: Int
        ): CryptoOtherCurrencyListOnlyNameTabFragment {
            val bundle = Bundle()
            bundle.putParcelable("stockInfo", itemReport)
            bundle.putInt(Intent_SelectType, selectType)
            val fragment = CryptoOtherCurrencyListOnlyNameTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var cryptoItemReport: CryptoItemReport? = null
    private var selectType = 0
    private var onCurrencyItemClickListener: OnCurrencyItemClickListener? = null
    private val fragments = ArrayList<CryptoOtherCurrencyListOnlyNameFragment>()
    private val titles = ArrayList<String>()
    private var isMyStock  = true

    /**
     * Reads the report and selectType; a missing selectType yields 0, meaning watchlist mode.
     */
    private fun getIntent() {
        arguments?.run {
            cryptoItemReport = getParcelable("stockInfo")
            selectType = getInt(Intent_SelectType, 0)
        }
    }

    private fun initListener() {

    }

    fun setOnCurrencyItemClickListener(listener: OnCurrencyItemClickListener) {
        onCurrencyItemClickListener = listener
    }

    override fun initView() {
        getIntent()
        mBinding.rlTabContainer.setBackgroundColor(getColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.market_card_bg_night_color else R.color.jyb_base_white))
        mBinding.tabStock.setTabThemeForDayNightDialog(false)
        // Titles are matched to pages by position, so the first title belongs to the first page
        // added below, the type 52 one.
        titles.add(getStr(R.string.HashKey))
        titles.add(getStr(R.string.osl))
        if(selectType == 1){
            isMyStock = false
        }

        val HashFragment =
            CryptoOtherCurrencyListOnlyNameFragment.newInstance(cryptoItemReport?.stockCode,isMyStock,52)
        val OslFragment =
            CryptoOtherCurrencyListOnlyNameFragment.newInstance(cryptoItemReport?.stockCode,isMyStock,50)


        // Listeners are set on the instances before they go to the pager, so taps on either page
        // reach onItemClick here.
        HashFragment.setOnCurrencyItemClickListener(this)
        OslFragment.setOnCurrencyItemClickListener(this)
        fragments.add(HashFragment)
        fragments.add(OslFragment)
        mBinding.vpTabStock.bindPagerAdapter(childFragmentManager, fragments, titles)
        mBinding.tabStock.setViewPager(mBinding.vpTabStock)

    }

    /**
     * Nothing is loaded here; each child page loads on its own first visibility.
     */
    override fun onFirstUserVisible() = Unit

    /**
     * Relays the tap unchanged; if no listener was set it is dropped.
     */
    override fun onItemClick(cryptoItemReport: CryptoItemReport, serverType: Int) {
        onCurrencyItemClickListener?.onItemClick(cryptoItemReport,serverType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The day skin asks for dark status-bar text, while the night skin uses the helper's
        // default.
        if (!BaseConfig.IS_NIGHT_SKIN) {
            SystemBarHelper.with(this).darkFont(true).init()
        } else {
            SystemBarHelper.with(this).init()
        }
        initObserver()
    }
}
