/*
 * Test screen that adds an OptionChainFragment for the fixed code "NAAPL" into R.id.framelayout.
 * Its intentMe starts OptionsChainLandscapeActivity instead, with "AAPL" as the default code.
 */
package com.ixnelia.quotes.option.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.TestOptionChainActivityBinding
import com.ixnelia.quotes.option.fragment.OptionChainFragment

class TestOptionsActivity : BaseVBActivity<TestOptionChainActivityBinding>(R.layout.test_option_chain_activity) {
    private var mFm: FragmentManager? = null

    companion object{
        fun intentMe(context: Context, stockCode: String = "AAPL"){
            val intent = Intent(context, OptionsChainLandscapeActivity::class.java)
            intent.putExtra("stockCode", stockCode)
            context.startActivity(intent)
        }
    }
    override fun initData() {

    }

    override fun initView() {
    // commitNowAllowingStateLoss adds the fragment at once even if state has been saved; any
    // exception is only printed.
    try {
        mFm = supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val gridFragment =
            OptionChainFragment.newInstance("NAAPL")
        ft.add(R.id.framelayout, gridFragment, "grid")
        ft.show(gridFragment).commitNowAllowingStateLoss()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    }


}
