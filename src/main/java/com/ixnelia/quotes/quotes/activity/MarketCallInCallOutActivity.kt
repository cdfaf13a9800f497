/*
 * Shows a three-page tabbed pager whose pages depend on the integer "type" extra, starting on an
 * optional "index" extra. onCreate sets the binding, then initData fills the parallel fragments
 * and titles lists, then initView passes both to the adapter and links the tab strip to the pager.
 * The intentMe overloads launch it; a logged-out user goes through LoginNavigator first when
 * MarketApplication.isTradeBook() is true.
 */
package com.ixnelia.quotes.quotes.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ActivityCallInCallOutBinding
import com.ixnelia.quotes.quotes.adapter.MarketCallInCallOutFragmentAdapter
import com.ixnelia.quotes.quotes.fragment.MarketCallInCallOutHistoryFragment
import com.ixnelia.quotes.quotes.fragment.MarketCallInCallOutLatencyFragment
import com.ixnelia.quotes.quotes.fragment.MarketCallInCallOutNowFragment
import com.ixnelia.quotes.quotes.hksc.inremove.fragment.HKSCCurrentlyEffectiveListFragment
import com.ixnelia.quotes.quotes.utils.ShareUtils
import unnamed.LoginNavigator

import kotlin.jvm.JvmStatic

class MarketCallInCallOutActivity : MarketBaseActivity() {

    /**
     * Read from the "type" extra; 0 picks a different first page, and the value is passed to every
     * other fragment factory.
     */
    private var mType: Int = 0
    /**
     * Starting tab from the "index" extra; it stays 0 after the 2-argument intentMe, which never
     * puts that extra.
     */
    private var mIndex: Int = 0

    /**
     * Parallel to titles: entry i of titles labels entry i of fragments, so both must be filled in
     * the same order.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Assigned in onCreate before any init call; every later use dereferences it with !!, so
     * initView or share running earlier would throw.
     */
    private var mbinding: ActivityCallInCallOutBinding? = null


    private fun initData() {
        mType = intent.getIntExtra("type", 0)
        mIndex = intent.getIntExtra("index", 0)
        titles.add(context.resources.getString(R.string.dangqianshengxiao))
        titles.add(context.resources.getString(R.string.lishisuoyou))
        titles.add(context.resources.getString(R.string.qianzaitiaorutiaochu))

        // Only the first page varies: type 0 gets HKSCCurrentlyEffectiveListFragment with no type,
        // while type 3, say, gets MarketCallInCallOutNowFragment.newInstance(3).
        if (mType == 0)
            fragments.add(HKSCCurrentlyEffectiveListFragment.newInstance())
        else
            fragments.add(MarketCallInCallOutNowFragment.newInstance(mType))

        fragments.add(MarketCallInCallOutHistoryFragment.newInstance(mType))
        fragments.add(MarketCallInCallOutLatencyFragment.newInstance(mType))
    }


    private fun initView() {
        setTopTitleViewStatusBar();
        setTitleBackPress();
        ////设置tab是否平分
        mbinding!!.tabLayout.setTabSpaceEqual(!BaseConfig.isEn())
        val adapter = MarketCallInCallOutFragmentAdapter(supportFragmentManager, fragments, titles)

        mbinding!!.viewPager.adapter = adapter
        // A limit equal to the page count (3) keeps every page's fragment loaded while switching
        // tabs.
        mbinding!!.viewPager.offscreenPageLimit = fragments.size

        if (BaseConfig.IS_NIGHT_SKIN) {
            mbinding!!.tabLayout.setBackgroundColor(resources.getColor(R.color.night_base_bg))
            mbinding!!.tabLayout.setTextSelectColor(context.resources.getColor(R.color.color_CCCCCC))
            mbinding!!.tabLayout.setTextUnselectColor(context.resources.getColor(R.color.jyb_base_color_night_858B96))
            mbinding!!.tabLayout.setUnderlineColor(context.resources.getColor(R.color.night_base_item_divide_color))
            mbinding!!.tabLayout.setIndicatorColor(context.resources.getColor(R.color.color_CCCCCC))
        } else {
            mbinding!!.tabLayout.setTextSelectColor(context.resources.getColor(R.color.jyb_base_color_333))
            mbinding!!.tabLayout.setTextUnselectColor(context.resources.getColor(R.color.jyb_base_color_666))
        }

        // The page is selected before setViewPager attaches the tab strip, and onPageSelected then
        // marks the same tab as current.
        mbinding!!.viewPager.currentItem = mIndex

        mbinding!!.tabLayout.setViewPager(mbinding!!.viewPager)
        mbinding!!.tabLayout.onPageSelected(mIndex)
    }

    private fun initListener() {

    }

    /**
     * initData must run before initView, which reads fragments, titles and mIndex.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         mbinding =DataBindingUtil.setContentView(this, R.layout.activity_call_in_call_out)

           mbinding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
           initData()
           initView()
           initListener()
    }



    /**
     * The caption joins R.string.dangqianshengxiao and R.string.market_ggts with a hyphen, as
     * "A-B", whatever mType or tab is showing.
     */
    fun share(){
        val  title = context.resources.getString(R.string.dangqianshengxiao)
        val stockName =  context.resources.getString(R.string.market_ggts)
        ShareUtils.shareView(mbinding!!.viewPager,this, title+"-"+stockName)
    }

    companion object {
        /**
         * 开启页面
         *
         * @param type
         * 0 代表港股通
         *
         */
        @JvmStatic
        fun intentMe(context: Context, type: Int) {


            // The callback launches only when it receives true, and the return stops the direct
            // launch below from also running.
            if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                LoginNavigator.startLoginWithListener(context,
                        MainTabActivity::class.java, Intent(), 4) {
                    if (it) {
                        val intent: Intent = Intent(context, MarketCallInCallOutActivity::class.java)
                        if (context !is Activity)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("type", type)
                        context.startActivity(intent)
                    }
                }

                return
            }

            val intent = Intent(context, MarketCallInCallOutActivity::class.java)
            if (context !is Activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        @JvmStatic
        fun intentMe(context: Context, type: Int, index: Int) {
            if (!AccountUtils.isLogin(context) && MarketApplication.isTradeBook()) {
                LoginNavigator.startLoginWithListener(context,
                        MainTabActivity::class.java, Intent(), 4) {
                    if (it){
                        val intent = Intent(context, MarketCallInCallOutActivity::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("index", index)
                        // Unlike the 2-argument overload, this one sets FLAG_ACTIVITY_NEW_TASK for
                        // any kind of context and also forwards the starting index.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        }
                }

                return
            }
            val intent = Intent(context, MarketCallInCallOutActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("index", index)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
