/*
 * Shows three MarketNorthSouthHoldPositionFragment pages, one per ProcessPriority level (CORE,
 * MAIN, OBSERVE), for the type passed in the "northSouthType" extra. onCreate reads that extra,
 * falling back to MarketSpreadCache.spreadVersion, before initView builds the title from it and
 * iniData builds the pages. Launching goes through intentMe, which sends a logged-out user to
 * login first when MarketApplication.isTradeBook() is true.
 */
package com.ixnelia.quotes.quotes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.evdevan.comm.base.BaseActivity
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.util.setTabThemeForDayNight
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketNorthsouthActivityHoldPositionBinding
import com.ixnelia.quotes.quotes.fragment.MarketNorthSouthHoldPositionFragment
import unnamed.LoginNavigator
import unnamed.MarketSpreadCache
import unnamed.ProcessPriority

import kotlin.jvm.JvmStatic

class MarketNorthSouthHoldPositionActivity : BaseActivity() {
    /**
     * Starts as MarketSpreadCache.spreadVersion, the same fallback onCreate uses when the extra is
     * missing, so a missing extra yields the R.string.market_ggts title.
     */
    var northSouthType: Int = MarketSpreadCache.spreadVersion

    private lateinit var viewPagerFragmentAdapter: AndroidXViewPagerFragmentAdapter
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    lateinit var mBinding: MarketNorthsouthActivityHoldPositionBinding
    private fun changeSkin() {
        mBinding.tabLayout.setTabThemeForDayNight()
    }

    private fun iniData() {

        // Each page gets its ProcessPriority value and the shared type; the titles below follow
        // the same CORE, MAIN, OBSERVE order, so index i of both lists matches.
        fragments.add(MarketNorthSouthHoldPositionFragment.newInstance(ProcessPriority.CORE.priority, northSouthType))
        fragments.add(MarketNorthSouthHoldPositionFragment.newInstance(ProcessPriority.MAIN.priority, northSouthType))
        fragments.add(MarketNorthSouthHoldPositionFragment.newInstance(ProcessPriority.OBSERVE.priority, northSouthType))

        titles.add(getString(R.string.ark_hold_hexincang))
        titles.add(getString(R.string.ark_hold_zhulicang))
        titles.add(getString(R.string.ark_hold_guanchacang))

        viewPagerFragmentAdapter = AndroidXViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
        // All three pages stay loaded, and the pager starts on page 0, which onPageSelected(0)
        // mirrors on the tab strip.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.adapter = viewPagerFragmentAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        mBinding.tabLayout.onPageSelected(0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.market_northsouth_activity_hold_position)

        val intent = intent
        northSouthType = intent!!.getIntExtra(Intent_NorthSouthType, MarketSpreadCache.spreadVersion)
        initView()
        iniData()
    }

    private fun initView() {
        setStatusBarTheme(mBinding.titleBar.getTvStatusBar())
        setTitleBackPress()
        val format = " "
        // Only an exact match with spreadVersion gives the R.string.market_ggts prefix; any other
        // value uses R.string.zhong_hua_tong. A space goes before R.string.hold_fenjie only when
        // isEn() is true, as "A B" in English and "AB" otherwise.
        if (northSouthType == MarketSpreadCache.spreadVersion) {
            setTopTitle(context.getString(R.string.market_ggts) + (if (BaseConfig.isEn()) format else "") + context.getString(R.string.hold_fenjie))
        } else {
            setTopTitle(context.getString(R.string.zhong_hua_tong) + (if (BaseConfig.isEn()) format else "") + context.getString(R.string.hold_fenjie))
        }
        changeSkin()
    }

    companion object {

        const val Intent_NorthSouthType = "northSouthType"


        /**
         * 开启页面
         *
         * @param northSouthType 港股通或中华通
         */
        @JvmStatic
        fun intentMe(context: Context, northSouthType: Int) {


            if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                LoginNavigator.startLoginWithListener(context,
                        MainTabActivity::class.java, Intent(), 4) {
                    // The listener calls startIfEnabled only on a true result, and startIfEnabled
                    // checks the flag again, so a false result opens nothing.
                    if (it)
                    startIfEnabled(context,northSouthType,it)}

                return
            }



            val intent = Intent(context, MarketNorthSouthHoldPositionActivity::class.java)
            intent.putExtra(Intent_NorthSouthType, northSouthType)
            context.startActivity(intent)
        }


        /**
         * Starts this screen with the given type only when login is true, adding no Intent flags.
         */
        fun startIfEnabled(activity: Context, northSouthType: Int, login : Boolean) {
            if (login) {
                val intent = Intent(activity, MarketNorthSouthHoldPositionActivity::class.java)
                intent.putExtra(Intent_NorthSouthType, northSouthType)
                activity.startActivity(intent)
            }

        }
    }
}
