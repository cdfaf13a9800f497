/*
 * Shows a vertical list inside a fragment typed on CryptoMarketDetailViewModel, filled with 50
 * CryptoDemoModel items that are each built from an empty string, and only once the user first
 * sees the fragment; the data, listener and skin hooks do nothing.
 */
package com.solvanix.crypto.fragment

import android.os.Bundle
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoFragmentDemoBinding
import com.solvanix.crypto.model.CryptoDemoModel
import com.solvanix.crypto.viewmodel.CryptoMarketDetailViewModel

class CryptoDemoFragment: BaseVMFragment<CryptoMarketDetailViewModel, CryptoFragmentDemoBinding>(R.layout.crypto_fragment_demo) {

    companion object {

        fun newInstance(): CryptoDemoFragment {
            return CryptoDemoFragment();
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        initListener()
        changeSkin()
    }

    /**
     * Returning true tells the base fragment to apply its lazy-visibility check on resume, which
     * is what leads to onFirstUserVisible being called.
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    override fun onFirstUserVisible() {
        context = getContext()
        val models = ArrayList<CryptoDemoModel>()
        for (i in 0 until 50) {
            models.add(CryptoDemoModel(""))
        }
        // The row layout has to be registered for CryptoDemoModel before models are assigned, or
        // the adapter has no type for the items; onBind adds no binding work.
        mBinding.recyclerView.linear().setup {
            addType<CryptoDemoModel>(R.layout.crypto_demo_items)

            onBind {
            }

        }
        // Assigning this list hands all 50 placeholder items to the adapter set up just above.
        mBinding.recyclerView.models = models

    }

    private fun initListener() {

    }

    private fun changeSkin() {


    }
}
