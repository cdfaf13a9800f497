/*
 * Builds the spot crypto ETF page the first time it becomes visible. initView reads the US flag
 * from the arguments, and then one transaction attaches each child section to a fixed container in
 * the layout. The US variant puts a rise-and-fall ranking in the rank slot, and the other variant
 * adds a discount analysis plus a broker ranking. Child references stay in fields so the refresh
 * block can ask each attached section to reload, and null sections are skipped.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import android.os.Bundle
import android.view.View
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import androidx.fragment.app.Fragment
import com.ixnelia.quotes.databinding.CryptoEtfSpotFragmentLayoutBinding
import com.ixnelia.quotes.institution.utils.InstitutionPageStarter
import com.ixnelia.quotes.cryptoETF.adapter.CryptoETFHoldSharesChangeFragment
import com.ixnelia.quotes.cryptoETF.ui.analysis.CryptoETFAnalysisFragment

class CryptoSpotETFFragment : BaseVBAndroidXLazyFragment<CryptoEtfSpotFragmentLayoutBinding>(
    R.layout.crypto_etf_spot_fragment_layout
) {
    companion object {
        /**
         * Stores the flag under the "isUsEtf" key that initView reads back, so the flag lives in
         * the fragment arguments rather than in a constructor parameter.
         */
        fun newInstance(isUsEtf: Boolean): CryptoSpotETFFragment {
            val fragment = CryptoSpotETFFragment()
            val args = Bundle()
            args.putBoolean("isUsEtf", isUsEtf)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays false when no arguments are set, so the non-US set of sections gets built.
     */
    private var isUsEtf = false
    private var topInfoFragment: CryptoETFTopInfoFragment? = null
    // The sections not in the build yet are made by name (InstitutionPageStarter): empty while out.
    private var cryptoETFAnalysisFragment: CryptoETFAnalysisFragment? = null
    private var etfDiscountAnalysisFragment: Fragment? = null
    private var riseFallFragment: CryptoETFRiseAndFallFragment? = null
    private var brokerFragment: CryptoETFBrokerRankFragment? = null


    override fun initView() {
        arguments?.let {
            isUsEtf = it.getBoolean("isUsEtf")
        }
    }

    override fun onFirstUserVisible() {
        initAdapterView()
    }

    private fun initAdapterView() {
        with(mBinding.refreshLayout){
            initRefreshLayout(this, false)
        }
        topInfoFragment = CryptoETFTopInfoFragment.newInstance(isUsEtf)
        cryptoETFAnalysisFragment = CryptoETFAnalysisFragment.newInstance(isUsEtf)
        val holdSharesChangeFragment = CryptoETFHoldSharesChangeFragment(isUsEtf)
        val ft = childFragmentManager.beginTransaction()
        ft.add(R.id.fragment_top_info, topInfoFragment!!, null)
        ft.add(R.id.fragment_analysis, cryptoETFAnalysisFragment!!, null)
        ft.add(R.id.fragment_container_view, holdSharesChangeFragment, null)
        // Both branches fill R.id.fragment_rank, so only one ranking fragment is added there, and
        // the discount slot is filled only outside the US case.
        if (isUsEtf) {
            riseFallFragment = CryptoETFRiseAndFallFragment.newInstance()
            ft.add(R.id.fragment_rank, riseFallFragment!!, null)
        } else {
            etfDiscountAnalysisFragment = InstitutionPageStarter.newFragment(InstitutionPageStarter.CRYPTO_ETF_DISCOUNT_PAGE, false)
            ft.add(R.id.fragment_discount_analysis, etfDiscountAnalysisFragment!!, null)
            brokerFragment = CryptoETFBrokerRankFragment.newInstance()
            ft.add(R.id.fragment_rank, brokerFragment!!, null)
        }
        ft.commit()
        with(mBinding.refreshLayout) {
            // Pull to refresh: reload every child section, then close the header after 1s
            this.T {
                // holdSharesChangeFragment is a local captured by this block, not a field, so
                // after setup only this block can reach it.
                holdSharesChangeFragment.refreshData()
                mBinding.refreshLayout.finishRefresh(1000)
                topInfoFragment?.pullToRefreshData()
                cryptoETFAnalysisFragment?.pullToRefreshData()
                // The discount section is typed only as Fragment, so its refresh is invoked by
                // name through InstitutionPageStarter, and in the US case the field is null and
                // this is skipped.
                etfDiscountAnalysisFragment?.let { InstitutionPageStarter.callOn(it, "pullToRefreshData") }
                if (isUsEtf) {
                    riseFallFragment?.pullToRefreshData()
                } else {
                    brokerFragment?.pullToRefreshData()
                }
            }
        }

    }


    fun showSharingDisclaimer(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden disclaimer takes no layout space;
        // CryptoSpotGoodsETFFragment calls this through its own showSharingDisclaimer.
        mBinding.sharingDisclaimer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
