/*
 * Hosts the tab pager of a stock detail screen, where each tab is a child fragment. The flow is
 * lazy: onCreateView reads the arguments and builds the view, and the tabs are only built on the
 * first user visibility. Hong Kong codes first ask the view model whether to show LunZhen, and the
 * pager is built when that LiveData delivers; other codes build at once with false.
 * getFragmentList takes parallel title and fragment lists from StockTabsConfig and puts a
 * reflectively created quote page at index 0. After setup it schedules red-dot requests and tells
 * the host activity whether to keep bottom spacing for the navigation bar, based on the selected
 * page and API level.
 */
package com.ixnelia.quotes.stock.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.apkfuns.logutils.LogUtils
import com.flyco.tablayout.SlidingTabLayout
import com.evdevan.comm.bean.OnGotoStockMainPageEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.newsService.ResponseStockInfotmation
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.IBarUtil
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.notices.AppNoticesHelper
import com.evdevan.comm.utils.notices.HolidayNoticeHelper
import com.velverio.market.module.baseadapter.AndroidXViewPagerFragmentAdapter
import com.velverio.market.module.portfolio.bean.StockInfo
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.activity.StockDetailsViewPagerActivity
import com.ixnelia.quotes.stock.mvvm.StockViewPagerFragmentViewModel
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent
import com.ixnelia.quotes.stock.utlis.StockPageStarter
import com.ixnelia.quotes.stock.view.FixedViewPager
import com.ixnelia.quotes.stock.viewholder.StockMainViewPagerViewHolder
import kotlin.collections.getOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FlipAnimation
import unnamed.MarketSpreadCache
import unnamed.StockTabsConfig

class StockMainViewPagerFragment : StockPriceBaseFragment() {
    /**
     * fragments and titles are parallel lists: index i of one matches index i of the other.
     * getFragmentList replaces both references on each build.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    var titles: ArrayList<String> = ArrayList()
    /**
     * Stays null until initViewPager runs, so onLunZhenChanged uses it to build the pager only
     * once.
     */
    private var viewPagerFragmentAdapter: AndroidXViewPagerFragmentAdapter? = null
    var vp_stockmain: FixedViewPager? = null
    var mSlidingTabLayout: SlidingTabLayout? = null
    private lateinit var viewPagerViewModel: StockViewPagerFragmentViewModel
    private var isFutuAnpan = false
    private var mStockAndMarketType = 0
    private var stockMainFragment: Fragment? = null // StockMainFragment, by name until it is in the build
    private var mIsShowLunZhen: Boolean = false
    /**
     * Set by onHiddenChanged and read by onCreateAnimation to pick the flip mode.
     */
    private var mOnHidden: Boolean = false
    private var mStockInfo: ItemBaseInfo? = null
    private var m_itemcode: String? = null
    private var defaultCheckTabName: String? = null
    private var analysisTagType: Int = 0
    private var rootView: View? = null
    private var home_parent_rl: View? = null
    /**
     * Index in titles of defaultCheckTabName; stays at its earlier value (0 at first) when no
     * title matches.
     */
    private var tabPosition = 0

    private var stockTabTitlesTypeMapper: StockTabsConfig? = null

    private var holidayNoticeHelper: HolidayNoticeHelper? = null

    private var isNotSaveChangeStyle = false
    private var viewPagerViewHolder: StockMainViewPagerViewHolder? = null

    companion object {
        @JvmStatic
        fun newInstance(
            stockInfo: ItemBaseInfo?,
            defaultCheckTabName: String?,
            isNotSaveChangeStyle: Boolean,  //是否不保存切换
            analysisTagType: Int
        ): StockMainViewPagerFragment {
            // Packs the inputs under the same keys that intentData reads back.
            val args = Bundle()
            val fragment = StockMainViewPagerFragment()
            args.putBoolean(ARG_ISNOT_SAVE_CHANGESTYLE, isNotSaveChangeStyle)
            args.putString(DEFAULT_CHECK_TABNAME, defaultCheckTabName)
            args.putParcelable(STOCK_INFO, stockInfo)
            args.putInt(ANALYSIS_TAG, analysisTagType)
            fragment.arguments = args
            return fragment
        }


        private const val ARG_ISNOT_SAVE_CHANGESTYLE = "IsNotSaveChangeStyle"
        private const val STOCK_INFO = "stock_info"
        private const val DEFAULT_CHECK_TABNAME = "defaultCheckTabName"
        private const val ANALYSIS_TAG = "analysis_tag"
        /**
         * Class name of the quote page, used both to create it reflectively and to recognise it in
         * updateLoadingFragmentNavigationBarBottomMargin.
         */
        private const val STOCK_MAIN = "com.ixnelia.quotes.stock.StockMainFragment"

    }

    /**
     * Needs rootView already inflated and intentData already run, because m_itemcode is read here;
     * the context must be an Activity for the holiday notice helper cast.
     */
    override fun initView() {
        vp_stockmain = rootView!!.findViewById(R.id.vp_stockmain)
        home_parent_rl = rootView!!.findViewById(R.id.home_parent_rl)
        mSlidingTabLayout = rootView!!.findViewById(R.id.tab_viewpager)
        holidayNoticeHelper = HolidayNoticeHelper(context!! as Activity, rootView)
        holidayNoticeHelper!!.dealResume(HolidayNoticeHelper.GG_PRICE_TYPE)
        AppNoticesHelper.getInstance().showDialogByPage(activity, 1)

        initTopTitleViewHolder(rootView, mStockInfo, isFutuAnpan)
        initListener()

        //支持夜班
        changSkin()

        if (MarketSpreadCache.isPendingListing(m_itemcode)) {
            val tvStatusBar = rootView!!.findViewById<TextView>(R.id.tv_status_bar)
            IBarUtil.changeStatusBarTheme(activity, tvStatusBar)
        }
    }


    /**
     * In day mode only the text colours are set, so the tab background, underline and indicator
     * keep their layout values.
     */
    private fun changSkin() {
        if (BaseConfig.IS_NIGHT_SKIN) {
            mSlidingTabLayout!!.setBackgroundColor(resources.getColor(R.color.night_base_bg))
            mSlidingTabLayout!!.setTextSelectColor(context!!.resources.getColor(R.color.color_CCCCCC))
            mSlidingTabLayout!!.setTextUnselectColor(context!!.resources.getColor(R.color.jyb_base_color_night_858B96))
            mSlidingTabLayout!!.setUnderlineColor(context!!.resources.getColor(R.color.night_base_item_divide_color))
            mSlidingTabLayout!!.setIndicatorColor(context!!.resources.getColor(R.color.color_CCCCCC))
        } else {
            mSlidingTabLayout!!.setTextSelectColor(context!!.resources.getColor(R.color.jyb_base_color_333))
            mSlidingTabLayout!!.setTextUnselectColor(context!!.resources.getColor(R.color.jyb_base_color_666))
        }

        ChangeSkinUtils.getInstance()
            .setBaseBackgroudColor(home_parent_rl, BaseConfig.IS_NIGHT_SKIN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment; the observers use viewLifecycleOwner, so they
        // stop delivering once the view is destroyed.
        viewPagerViewModel = ViewModelProvider(this).get(
            StockViewPagerFragmentViewModel::class.java
        )
        initObserver()
    }

    /**
     * Builds the tab lists for the current market type; requires mStockInfo to be non-null.
     */
    private fun getFragmentList(showLunzhen: Boolean) {
        fragments.clear()
        //所有tab名称
        titles.clear()
        stockTabTitlesTypeMapper = StockTabsConfig(
            mStockInfo, context, showLunzhen, defaultCheckTabName,
            analysisTagType
        )
        titles = stockTabTitlesTypeMapper!!.titlesFor(mStockAndMarketType)
        fragments = stockTabTitlesTypeMapper!!.fragmentsFor(mStockAndMarketType)


        // Codes that MarketSpreadCache reports as new stock codes get no quote page, and the lists
        // come straight from the config.
        if (!MarketSpreadCache.isNewStockCode(mStockInfo!!.m_itemcode)) {
            //第一个是行情
            stockMainFragment = StockPageStarter.page(STOCK_MAIN, "newInstance", mStockInfo!!, isNotSaveChangeStyle)
            // Registers this fragment with the quote page by a reflective method call.
            stockMainFragment?.let { StockPageStarter.call(it, "setStockDataListener", this) }
            // When page creation returns null, the first title is dropped. This assumes that
            // titlesFor already includes the quote title at index 0 while fragmentsFor does not.
            stockMainFragment?.let { fragments.add(0, it) } ?: titles.removeAt(0) // the quote title goes with its page
        }
    }

    private fun initListener() {

    }

    /**
     * Waits 500 before requesting, then hands off to requestRedDots.
     */
    private fun getNewsAndNotice() {
        RxJavaUtils.delayTime(500) { //获取个股新闻和公告
            this.requestRedDots(it)
        }
    }

    /**
     * Returns quietly if the fragment has lost its context, and requests each red dot only when
     * its tab title is present; m_itemcode must be non-null.
     */
    private fun requestRedDots(it: Long) {
        val ctx = context ?: return
        if (titles.contains(ctx.getString(R.string.base_news))) {
            viewPagerViewModel.requestIndexStockInformationRedDot(ctx, m_itemcode!!)
        }
        if (titles.contains(ctx.getString(R.string.tab_news))) {
            viewPagerViewModel.requestInformationRedDot(ctx, m_itemcode!!)
        }
    }

    private fun initObserver() {
        viewPagerViewModel.showLunZhenLiveData.observe(viewLifecycleOwner) {
            this.onLunZhenChanged(
                it
            )
        }

        viewPagerViewModel.showNewsOrNoticeLive.observe(viewLifecycleOwner) {
            this.showNewsOrNotice(
                it
            )
        }

        viewPagerViewModel.informationTipsData.observe(viewLifecycleOwner) {
            this.showInformationTips(
                it
            )
        }
    }

    private fun showInformationTips(dto: ResponseStockInfotmation.DataDTO) {
        viewPagerViewHolder?.showInformationTipsData(dto)
    }

    /**
     * Only the first value builds the pager; later values just update mIsShowLunZhen and leave the
     * existing tabs unchanged.
     */
    private fun onLunZhenChanged(showLunZhen: Boolean) {
        mIsShowLunZhen = showLunZhen
        LogUtils.tag("viewpager").d("onChanged" + JDate.getCurrentDateFormat3())
        if (viewPagerFragmentAdapter == null) {
            initViewPager(showLunZhen)
        }
    }

    private fun showNewsOrNotice(dataDTO: ResponseStockInfotmation.DataDTO) {
        viewPagerViewHolder?.showNewsOrNotice(dataDTO)
    }

    /**
     * Market type is computed before either path, because getFragmentList and the view holder both
     * depend on it.
     */
    private fun initData() {
        mStockInfo?.let { mStockAndMarketType = MarketsConstants.getStockAndMarketType(it) }

        if (ReportBase.isHK(m_itemcode)) {
            LogUtils.tag("viewpager").d("initData" + JDate.getCurrentDateFormat3())
            // 港股先查询是否展示轮证，结果回调后再初始化页签
            viewPagerViewModel.getLunZhenIsShowData(m_itemcode)
            return
        }

        initViewPager(false)
    }


    private fun initViewPager(showLunzhen: Boolean) {
        getFragmentList(showLunzhen)

        // Example: titles [A, B, C] with defaultCheckTabName B gives tabPosition 1, and the loop
        // stops at the first match.
        for (i in titles.indices) {
            if (titles.get(i) == defaultCheckTabName) {
                tabPosition = i
                break
            }
        }

        viewPagerViewHolder = StockMainViewPagerViewHolder(
            this,
            context!!,
            m_itemcode,
            mStockAndMarketType,
            titles,
            fragments
        )
        viewPagerFragmentAdapter = AndroidXViewPagerFragmentAdapter(
            childFragmentManager, fragments, titles
        )
        // Keeps every page alive off screen; with 5 fragments the limit is 4.
        vp_stockmain!!.setOffscreenPageLimit(fragments.size - 1)
        vp_stockmain!!.setAdapter(viewPagerFragmentAdapter)
        vp_stockmain!!.setCurrentItem(tabPosition)
        // The tab layout is bound after the adapter is set. Then setCurrentTab and onPageSelected
        // sync the indicator to tabPosition.
        mSlidingTabLayout!!.setViewPager(vp_stockmain)
        mSlidingTabLayout!!.setCurrentTab(tabPosition)
        mSlidingTabLayout!!.onPageSelected(tabPosition)
        mSlidingTabLayout!!.setSnapOnTabClick(true)
        // Each page change re-evaluates the bottom spacing for the newly selected page.
        vp_stockmain!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateLoadingFragmentNavigationBarBottomMargin(position)
            }
        })
        // The listener is added after setCurrentItem, so the initial page needs this explicit
        // call.
        updateLoadingFragmentNavigationBarBottomMargin(tabPosition)

        //获取个股新闻和公告
        viewPagerViewHolder?.showRedDot()
        getNewsAndNotice()
    }


    /**
     * getString falls back to the trade_baojia string when the stored tab name is null. mStockInfo
     * must be present, or the m_itemcode read throws.
     */
    private fun intentData() {
        val arguments = arguments
        if (arguments != null) {
            mStockInfo = arguments.getParcelable(STOCK_INFO)
            isNotSaveChangeStyle = arguments.getBoolean(ARG_ISNOT_SAVE_CHANGESTYLE, false)
            defaultCheckTabName = arguments.getString(
                DEFAULT_CHECK_TABNAME,
                context!!.getString(R.string.trade_baojia)
            )
            analysisTagType = arguments.getInt(ANALYSIS_TAG)
            m_itemcode = mStockInfo!!.m_itemcode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: initView reads rootView and the fields that intentData fills.
        rootView =
            inflater.inflate(R.layout.stock_fragment_main_viewpager, container, false)
        intentData()
        initView()
        return rootView
    }

    override fun onDestroyView() {
        // Restores the spacing so the host activity is not left without it after this view goes
        // away.
        setLoadingFragmentNavigationBarBottomMarginEnabled(true)
        super.onDestroyView()
    }

    // 通知宿主 Activity 是否为导航栏保留底部间距
    private fun setLoadingFragmentNavigationBarBottomMarginEnabled(enabled: Boolean) {
        (activity as? StockDetailsViewPagerActivity)?.setLoadingFragmentNavigationBarBottomMarginEnabled(
            enabled
        )
    }

    // API 35 及以上：行情页和简况页不保留底部间距，其他页签保留
    private fun updateLoadingFragmentNavigationBarBottomMargin(position: Int) {
        // Below API 35 the spacing is always kept, whatever the page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setLoadingFragmentNavigationBarBottomMarginEnabled(true)
            return
        }
        // Despite its name, title holds the page fragment, or null when the position is out of
        // range. The quote page and the two brief pages get no spacing. For example, position 0
        // holding the quote page gives false.
        val title = fragments.getOrNull(position)
        val shouldKeepSpacing = !StockPageStarter.`is`(title, STOCK_MAIN)
                && !StockPageStarter.`is`(title, StockPageStarter.STOCK + "fragment.StockBriefAndMarginFragment")
                && !StockPageStarter.`is`(title, StockPageStarter.STOCK + "fragment.StockMainBriefFragment")
        setLoadingFragmentNavigationBarBottomMarginEnabled(shouldKeepSpacing)
    }

    /**
     * This is where tab building actually starts, so nothing is loaded until the fragment is first
     * shown.
     */
    override fun onFirstUserVisible() { // 第一次显示
        initData()
    }

    override fun onUserVisible() { //可见
        super.onUserVisible()
        LogUtils.d(" life onUserVisible() $m_itemcode")
        val fragment = fragments.getOrNull(vp_stockmain!!.getCurrentItem())
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        // While the fragment is not visible, the host keeps its bottom spacing.
        setLoadingFragmentNavigationBarBottomMarginEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(" life onResume() $m_itemcode")
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        LogUtils.d(
            "onCreateAnimation stockmain transit  " + transit + "  enter " + enter + " nextAnim" + nextAnim
        )
        // Passes 4 while shown and 3 while hidden, with a duration of 500, for both enter and
        // exit.
        return FlipAnimation.create(if (!mOnHidden) 4 else 3, enter, 500)
    }


    /**
     * Opens the chosen stock through StockDetailActivityIntent; stockName and code must be
     * non-null.
     */
    override fun onAnPanPopSelectItemResult(
        stockInfo: StockInfo,
        from_stockmain: Boolean
    ) {
        StockDetailActivityIntent.intentMeKillMySelf(
            context!!,
            stockInfo.stockName!!,
            stockInfo.code!!,
            stockInfo.type,
            1
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Recorded so the next onCreateAnimation call picks the matching mode.
        mOnHidden = hidden
        LogUtils.d(" life onHiddenChanged() " + m_itemcode + " hidden " + hidden)
    }

    /**
     * Does nothing when there is no quote page. Otherwise it marks the quote page as current only
     * for position 0 and forwards the position reflectively.
     */
    fun showTopPrice(position: Int) {
        if (stockMainFragment != null) {
            isCurrentStockMainPage =
                position == 0
            StockPageStarter.call(stockMainFragment, "setScrollState", position)
        }
    }


    /**
     * Delivered on the main thread; it switches to the requested page and then scrolls the quote
     * page to the top. It needs the view created, since vp_stockmain is forced non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGotoStockMainPageEvent(position: OnGotoStockMainPageEvent?) {
        if (position == null) return
        vp_stockmain!!.setCurrentItem(position.position)
        if (stockMainFragment != null) {
            StockPageStarter.call(stockMainFragment, "scrollToTop")
        }
    }
}
