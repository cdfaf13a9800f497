/*
 * Hosts a spot/futures switch for crypto ETFs, where a radio group swaps two child pages in one
 * container and both pages get the US flag from the arguments. The spot page is created and shown
 * on first visibility, and the futures page is created on its first selection and then reused.
 * Every switch hides the existing children and shows the chosen one in a single transaction, so
 * children are kept rather than rebuilt.
 */
package com.ixnelia.quotes.cryptoETF.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.CryptoEtfFragmentLayoutBinding

class CryptoSpotGoodsETFFragment : BaseVBAndroidXLazyFragment<CryptoEtfFragmentLayoutBinding>(
    R.layout.crypto_etf_fragment_layout
) {


    companion object {
        fun newInstance(isUsEtf: Boolean): CryptoSpotGoodsETFFragment {
            val fragment = CryptoSpotGoodsETFFragment()
            val args = Bundle()
            args.putBoolean("isUsEtf", isUsEtf)
            fragment.arguments = args
            return fragment
        }
    }

    var isUsEtf = false
    /**
     * Set only in onFirstUserVisible, so the radio listener and showSharingDisclaimer throw if
     * they run before that.
     */
    private lateinit var spotFragment: CryptoSpotETFFragment
    private var futuresFragment: CryptoFuturesETFFragment? = null

    override fun initView() {
        arguments?.let {
            isUsEtf = it.getBoolean("isUsEtf")
        }
        changeRBSkin(mBinding)
        initListener(mBinding)
    }

    override fun onFirstUserVisible() {
        spotFragment = CryptoSpotETFFragment.newInstance(isUsEtf)
        addFragment(mBinding.fragmentContainer.id, spotFragment)
        showFragment(spotFragment)
    }

    private fun initListener(binding: CryptoEtfFragmentLayoutBinding) {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_spot) {
                showFragment(spotFragment)
            } else if (checkedId == R.id.rb_futures) {
                // Added to the container only once, on first selection, and later selections just
                // show the same instance.
                if (futuresFragment == null) {
                    futuresFragment = CryptoFuturesETFFragment.newInstance(isUsEtf)
                    addFragment(mBinding.fragmentContainer.id, futuresFragment!!)
                }
                showFragment(futuresFragment!!)
            }
        }
    }

    private fun changeRBSkin(binding: CryptoEtfFragmentLayoutBinding) {
        val color = ContextCompat.getColorStateList(
            context,
            if (BaseConfig.IS_NIGHT_SKIN) {
                R.color.night_shzp_title_radio_color
            } else {
                R.color.select_333333_to_a6a9b6_light
            }
        )
        binding.rbSpot.setTextColor(color)
        binding.rbFutures.setTextColor(color)
    }


    private fun addFragment(
        id: Int, fragment: Fragment
    ) {
        val ft = childFragmentManager.beginTransaction()
        ft.add(id, fragment, null)
        ft.commit()
    }


    private fun showFragment(fragment: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        // Hiding everything first means at most one child is visible after the commit.
        hideAllFragments(ft)
        ft.show(fragment)
        ft.commit()
    }


    private fun hideAllFragments(ft: FragmentTransaction) {
        ft.hide(spotFragment)
        futuresFragment?.let {
            ft.hide(it)
        }
    }

    fun showSharingDisclaimer(isShow: Boolean) {
        // Only the spot page receives this, and the futures page gets no disclaimer call.
        spotFragment.showSharingDisclaimer(isShow)
    }
}
