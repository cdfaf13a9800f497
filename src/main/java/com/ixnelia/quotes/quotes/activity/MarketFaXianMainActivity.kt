/*
 * Shows a two-page pager of MarketFaXianFlowFragment for the connect type given by the "type"
 * extra. onCreate reads tongType before initView, since the title depends on it, and iniData then
 * builds the pages and attaches the adapter and tab strip.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFaxianActivityMainBinding
import com.ixnelia.quotes.quotes.fragment.MarketFaXianFlowFragment

import kotlin.jvm.JvmStatic

class MarketFaXianMainActivity : BaseActivity() {
    /**
     * Overwritten from the launching Intent in onCreate, with TYPE_GangGuTong as the fallback.
     */
    var tongType: Int = 1//1：港股通，2：中华通
    private lateinit var viewPagerFragmentAdapter: AndroidXViewPagerFragmentAdapter
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    lateinit var mBinding :MarketFaxianActivityMainBinding

    private fun changeSkin() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.viewPager, BaseConfig.IS_NIGHT_SKIN)
        mBinding.tabLayout.setTabThemeForDayNight()
    }

    private fun iniData() {
        titles.add(getString(R.string.liuru))
        titles.add(getString(R.string.liuchu))
        // The second argument picks the page: 1 for the first tab and 0 for the second, in the
        // same order as the titles above.
        fragments.add(MarketFaXianFlowFragment.newInstance(tongType, 1))
        fragments.add(MarketFaXianFlowFragment.newInstance(tongType, 0))
        viewPagerFragmentAdapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
        // Both pages stay loaded (limit 2), and the pager starts on page 0, which
        // onPageSelected(0) mirrors on the tab strip.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.adapter = viewPagerFragmentAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.tabLayout.onPageSelected(0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.market_faxian_activity_main)

        val intent = intent
        tongType = intent!!.getIntExtra(Intent_TYPE, TYPE_GangGuTong)

        initView()
        iniData()

    }

    private fun initView() {
        val title = context.getString(R.string.faxian_title)
        // Any type other than TYPE_GangGuTong, not only TYPE_ZhongHuaTong, gets the
        // R.string.zhong_hua_tong suffix, giving "title-suffix".
        if (tongType == TYPE_GangGuTong) {
            mBinding.titleBar.title =title +"-"+context.getString(R.string.market_ggts)
        } else {
            mBinding.titleBar.title =title+"-" +context.getString(R.string.zhong_hua_tong)
        }
        setStatusBarTheme(mBinding.titleBar.getTvStatusBar())
        setTitleBackPress()
        changeSkin()
    }

    companion object {

        const val TYPE_GangGuTong = 1
        const val TYPE_ZhongHuaTong = 2
        private const val Intent_TYPE = "type"

        /**
         * 开启页面
         *
         * @param type
         * 1：港股通，2：中华通
         */
        @JvmStatic
        fun intentMe(type: Int, context: Context) {
            val intent = Intent(context, MarketFaXianMainActivity::class.java)
            intent.putExtra(Intent_TYPE, type)
            context.startActivity(intent)
        }
    }
}
