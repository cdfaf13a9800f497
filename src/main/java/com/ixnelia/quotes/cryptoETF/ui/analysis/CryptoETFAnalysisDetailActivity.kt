/*
 * Hosts the crypto ETF analysis fragment in a container, with a share button and a pull-to-refresh
 * layout around it. The fragment is created once and reused when the activity is recreated.
 * Pulling down hands off to the fragment's pullToRefreshData, and finishRefresh lets callers stop
 * the refresh indicator.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysis

import android.content.Context
import android.content.Intent
import android.view.View
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.velverio.market.util.initRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.config.CryptoETFConfig
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFRanksViewModel
import com.ixnelia.quotes.databinding.CryptoEtfAcitivityAnalysisDetailBinding
import com.ixnelia.quotes.quotes.utils.ShareUtils

class CryptoETFAnalysisDetailActivity : BaseVMActivity<CryptoETFRanksViewModel, CryptoEtfAcitivityAnalysisDetailBinding>(R.layout.crypto_etf_acitivity_analysis_detail) {
    companion object {
        fun intentMe(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            context.startActivity(
                Intent(context, CryptoETFAnalysisDetailActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    override fun initView() {
        supportFragmentManager.beginTransaction().run {
            // The code checks flContainer for an existing fragment first, so a restored activity
            // does not add a second copy; only a newly created fragment is added to the
            // transaction.
            val fragment = supportFragmentManager.findFragmentById(mBinding.flContainer.id) as? CryptoETFAnalysisFragment
                ?: CryptoETFAnalysisFragment.newInstance(true, true).also { add(mBinding.flContainer.id, it, "") }
            this.commit()
            mBinding.titleBar.ib_title_right.setOnClickListener { onShareClick(it) }
            val rankRefresh = mBinding.rankRefresh
            initRefreshLayout(rankRefresh, false)
            // The listener captures this fragment instance, whether it was reused or newly
            // created.
            mBinding.rankRefresh.setOnRefreshListener { it: RefreshLayout ->
                onRefreshLoad(fragment, it)
            }
        }
    }

    override fun initData() {
    }

    private fun onShareClick(view: View) {
        mBinding.apply {
            // Shares the flContainer region, which holds the fragment's content, together with
            // text from CryptoETFConfig.
            ShareUtils.shareCryptoETF(
                containerRegion = flContainer,
                context = this@CryptoETFAnalysisDetailActivity,
                shareContent = CryptoETFConfig.getShareContent(true))
        }
    }

    private fun onRefreshLoad(fragment: CryptoETFAnalysisFragment, it: RefreshLayout) {
        fragment.pullToRefreshData()
    }

    /**
     * Ends the refresh animation on rankRefresh, which onRefreshLoad does not stop by itself.
     */
    fun finishRefresh() {
        mBinding.rankRefresh.finishRefresh()
    }
}
