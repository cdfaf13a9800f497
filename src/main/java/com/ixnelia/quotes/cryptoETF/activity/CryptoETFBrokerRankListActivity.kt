/*
 * Shows a broker ranking fragment inside a screen that intentMe opens with a spot filter type
 * extra. initView sets the visibility of the share button and routes its clicks to the fragment's
 * share dialog. It then reuses a fragment already in the container or adds a new one. The fragment
 * reference is the state that setup and the share click have in common.
 */
package com.ixnelia.quotes.cryptoETF.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.delegate.extraActivity
import com.velverio.market.module.base.ui.base.BaseVMActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.cryptoETF.fragment.CryptoETFBrokerRankFragment
import com.ixnelia.quotes.cryptoETF.viewmodel.CryptoETFRanksViewModel
import com.ixnelia.quotes.databinding.CryptoEtfBrokerRankListActivityLayoutBinding

class CryptoETFBrokerRankListActivity : BaseVMActivity<CryptoETFRanksViewModel, CryptoEtfBrokerRankListActivityLayoutBinding>(
    R.layout.crypto_etf_broker_rank_list_activity_layout
) {

    /**
     * The extra is read as nullable. When it is missing, the fragment is created with the view
     * model's HK_BTC_TYPE instead.
     */
    private val spotFilterType by extraActivity<Int?>("spotFilterType")
    private var cryptoETFBrokerRankFragment: CryptoETFBrokerRankFragment? = null
    override fun initView() {
        VersionConfigUtils.setShareNeedVisibility(mBinding.titleBar.ib_title_right)
        initListener(mBinding)
        // Checking the container first keeps a fragment that the system restored from being added
        // a second time.
        cryptoETFBrokerRankFragment = cryptoETFBrokerRankFragment
            ?: supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id) as? CryptoETFBrokerRankFragment
        if (cryptoETFBrokerRankFragment == null){
            cryptoETFBrokerRankFragment = CryptoETFBrokerRankFragment.newInstance(false, spotFilterType ?: mViewModel.HK_BTC_TYPE)
            supportFragmentManager.beginTransaction().add(mBinding.fragmentContainer.id, cryptoETFBrokerRankFragment!!, "").commit()
        }

    }

    override fun initData() {

    }

    private fun initListener(binding: CryptoEtfBrokerRankListActivityLayoutBinding) {
        binding.titleBar.ib_title_right.setOnClickListener {
            onShareClick(this@CryptoETFBrokerRankListActivity, it)
        }
    }

    private fun onShareClick(activity: CryptoETFBrokerRankListActivity, view: View) {
        // If no fragment has been assigned yet, the click does nothing.
        activity.cryptoETFBrokerRankFragment?.buildAndShowShareDialog()
    }

    companion object {
        fun intentMe(context: Context, spotFilterType: Int) {
            val intent = Intent(context, CryptoETFBrokerRankListActivity::class.java)
            // This key has to match the name that the spotFilterType delegate reads.
            intent.putExtra("spotFilterType", spotFilterType)
            context.startActivity(intent)
        }
    }
}
