/*
 * Manages red-dot badges on the tabs of a stock page whose ViewPager and SlidingTabLayout belong
 * to a StockMainViewPagerFragment. Tabs are found by matching titles against string resources.
 * showRedDot, showInformationTipsData and showNewsOrNotice show dots and record each badged tab's
 * position in the index fields. A page-change listener, added at construction, reads those fields:
 * when the user selects a recorded tab it hides that tab's dot and, for some tabs, saves a clicked
 * flag in JYB_User or unsubscribes the yidong subscription. A tab only loses its dot on selection
 * after one of the show methods has recorded its index.
 */
package com.ixnelia.quotes.stock.viewholder

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.newsService.ResponseStockInfotmation
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.base.listener.OnInformationCallbakListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.fragment.StockNewsFragment
import com.ixnelia.quotes.stock.bean.StockNoticeNewRedDotBean
import com.ixnelia.quotes.stock.fragment.StockMainViewPagerFragment
import com.ixnelia.quotes.stock.utlis.StockPageStarter
import unnamed.MarketYiDongHelper
import com.ixnelia.quotes.stock.utlis.isShowAnalysisRedPoint

import unnamed.RedPointListener

//首页viewpager的ViewHolder
class StockMainViewPagerViewHolder(
    private val viewPagerFragment: StockMainViewPagerFragment,
    val context: Context,
    val m_itemcode: String?,
    val mStockAndMarketType: Int,
    val titles: ArrayList<String>,
    val fragments: ArrayList<Fragment>
) {
    /**
     * Every tab index starts at -1 until showRedDot or the show methods assign it. Until then,
     * it matches no page. When two indices share a value, only the first
     * matching branch in onPageSelected runs.
     */
    internal var yiDongIndex = -1
    var analyseIndex = -1
    var newsIndex = -1
    var briefIndex = -1
    var financeIndex = -1
    var zhenguIndex = -1
    var informationIndex = -1
    /**
     * Read only once, in init, from MarketYiDongHelper, and consulted only by showRedDot.
     */
    private var isShowYiDongRedDot = false
    private var newsRedDotBean: StockNoticeNewRedDotBean? = null
    /**
     * While true, selecting the information tab leaves its dot visible. showInformationTipsData
     * sets it from the four sub-dot flags.
     */
    public var isNeedInformationRedDot:Boolean = true

    init {
        // Reads the subscription state before the listener is attached. If vp_stockmain is null at
        // this point, no listener is ever added and no dot is cleared on selection.
        isShowYiDongRedDot = MarketYiDongHelper.getInstance().isSubscribed(m_itemcode)
        initListener()
    }


    /**
     * Returns the first matching position, or -1 when no title equals value (including null).
     */
    private fun getIndex(value: String?): Int {
        return titles.indexOf(value)
    }

    /**
     * ViewPager滑动监听, 记录用户是否点击了看盘和财务
     */
    private fun initListener() {
        viewPagerFragment.vp_stockmain?.let { stockmainViewpage ->
            stockmainViewpage.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //刷新处于顶部的价格数据
                    viewPagerFragment.showTopPrice(position)
                    // An index still at -1 never equals a real position, so tabs that were never
                    // badged fall through every branch.
                    if (position == yiDongIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(yiDongIndex).visibility =
                            View.GONE
                        MarketYiDongHelper.getInstance().unsubscribe(m_itemcode)
                    } else if (position == analyseIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(analyseIndex).visibility =
                            View.GONE
                        JYB_User.setIsClickedMarketAnalyse(viewPagerFragment.context)
                    } else if (position == newsIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(newsIndex).visibility =
                            View.GONE
                    } else if (position == informationIndex) {
                        // The dot is cleared only when the last showInformationTipsData call found
                        // no sub-dot flag set.
                        if(!isNeedInformationRedDot){
                            viewPagerFragment.mSlidingTabLayout!!.getMsgView(informationIndex).visibility =
                                View.GONE
                        }
                    } else if (position == briefIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(briefIndex).visibility =
                            View.GONE
                        JYB_User.setIsClickedMarketBrief(viewPagerFragment.context)

                    } else if (position == financeIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(financeIndex).visibility =
                            View.GONE
                        JYB_User.setIsClickedMarketFinance(viewPagerFragment.context)

                    } else if (position == zhenguIndex) {
                        viewPagerFragment.mSlidingTabLayout!!.getMsgView(zhenguIndex).visibility =
                            View.GONE
                        JYB_User.setIsClickedMarketZhengu(viewPagerFragment.context)
                    }
                }
            })
        }
    }

    /**
     * The dot is sized to 6 dp in pixels. For example, at density 3.0 that is (3.0 × 6).toInt() =
     * 18 px.
     */
    private fun setMsgSize(fenXiView: MsgView?) {
        fenXiView?.let {
            val density = it.getResources().getDisplayMetrics().density
            val size = (density * 6).toInt()
            UnreadMsgUtils.setSize(it, size)
        }
    }

    /**
     * Shows a default-colored dot resized by setMsgSize. Any exception from the tab layout is
     * printed and otherwise ignored.
     */
    private fun showMsgViewByIndex(index: Int) {
        try {
            viewPagerFragment.mSlidingTabLayout?.let {
                it.showDot(index)
                setMsgSize(it.getMsgView(index))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dot only when the title exists. The returned position is what callers store in their
     * index fields, so a missing title leaves them at -1.
     */
    private fun showMsgViewByIndex(value: String?): Int {
        val index: Int = getIndex(value)
        if (index != -1) {
            showMsgViewByIndex(index)
        }
        return index
    }

    /**
     * Unlike showMsgViewByIndex, this recolors the dot red instead of resizing it.
     */
    private fun showRedDotByPosition(position: Int) {
        try {
            viewPagerFragment.mSlidingTabLayout?.let {
                it.showDot(position)
                it.getMsgView(position)?.setBackgroundColor(
                    ContextCompat.getColor(
                        BaseApplication.baseContext,
                        R.color.jyb_base_color_red
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示资讯tab的红点
     */
    fun showInformationTipsData(informationInfoDTO: ResponseStockInfotmation.DataDTO?) {
        // A null DTO changes nothing, including informationIndex and isNeedInformationRedDot.
        informationInfoDTO?.let { it ->
            val informationStr = context.getString(R.string.tab_news)


            // A small dot is shown here whatever the flags say, and is then either turned red or
            // hidden below. For example, with all four flags 0 it is shown and immediately hidden.
            informationIndex = showMsgViewByIndex(informationStr)

            // A flag counts as set only when it is exactly 1.
            val isShowNewsRedDot = it.newsRedDot == 1
            val isShowNoticeRedDot = it.noticeRedDot == 1
            val isShowReportRedDot = it.reportRedDot == 1
            val isShowFinancialRedDot = it.financialRedDot == 1

            if (isShowNewsRedDot || isShowNoticeRedDot || isShowReportRedDot || isShowFinancialRedDot) {
                isNeedInformationRedDot = true
                if (titles.contains(informationStr)) {
                    showRedDotByPosition(informationIndex)
                }
            } else {
                isNeedInformationRedDot = false
                viewPagerFragment.mSlidingTabLayout?.hideMsg(informationIndex)
            }

            if(fragments.isNotEmpty()){
                // getOrNull yields null for -1 or an out-of-range index, so no fragment is wired
                // in that case.
                val fragment = fragments.getOrNull(informationIndex)
                if(fragment is StockNewsFragment){
                    // The fragment receives the four raw flags, plus a callback that hides the
                    // tab's dot when the fragment reports its dots cleared.
                    fragment.setRedDotData(it.newsRedDot,it.noticeRedDot,it.reportRedDot,it.financialRedDot,object:OnInformationCallbakListener{
                        override fun OnInformationRedDotHide() {
                            viewPagerFragment.mSlidingTabLayout?.hideMsg(informationIndex)
                        }
                    })
                }
            }
        }
    }

    /**
     * 个股：新闻有新消息时显示红点
     */
    fun showNewsOrNotice( noticeNewRedDotBean: ResponseStockInfotmation.DataDTO?) {
        // Only ever shows the news dot. When newsRedDot is not 1, neither the dot nor newsIndex is
        // changed.
        noticeNewRedDotBean?.let { it ->
            if(it.newsRedDot == 1){
                val newsStr = context.getString(R.string.base_news)
                newsIndex = showMsgViewByIndex(newsStr)
            }
        }
    }

    fun showRedDot() {
        if (isShowYiDongRedDot) {
            val yiDongStr = context.getString(R.string.market_yidong)
            yiDongIndex = showMsgViewByIndex(yiDongStr)
        }

        // Types 4, 8 and 81 get brief and finance dots, and types 8 and 81 also get the analysis
        // dot. Each index is recorded only while JYB_User says the tab was never clicked.
        if (mStockAndMarketType == 4 || 8 == mStockAndMarketType || 81 == mStockAndMarketType) {
            val size = titles.size
            for (i in 0 until size) {
                if (titles[i] == context.getString(R.string.stock_f10_jk)) {
                    if (!JYB_User.isClickedMarketBrief(context)) {
                        briefIndex = i
                        showRedDotByPosition(i)
                    }
                }
                if (titles[i] == context.getString(R.string.stock_f10_cw)) {
                    if (!JYB_User.isClickedMarketFinance(context)) {
                        financeIndex = i
                        showRedDotByPosition(i)
                    }
                }

                if (mStockAndMarketType == 8 || 81 == mStockAndMarketType) {
                    if (titles[i] == context.getString(R.string.fen_xi)) {
                        if (!JYB_User.isClickedMarketAnalyse(context)) {
                            analyseIndex = i
                            showRedDotByPosition(i)
                        }
                    }
                }
            }
        }


        // For type 4, the analysis dot depends on isShowAnalysisRedPoint, not on a JYB_User flag,
        // and analyseIndex is left unset. Selecting the tab therefore does not clear this dot; the
        // fragment's callback does.
        if (mStockAndMarketType == 4) {
            val size = titles.size
            for (i in 0 until size) {
                if (titles[i] == context.getString(R.string.fen_xi)) {
                    if (isShowAnalysisRedPoint(m_itemcode!!)) {
                        // When the fragment at i passes StockPageStarter.`is` for the analysis
                        // fragment class name, StockPageStarter.call hands it a RedPointListener.
                        // The listener forwards visibility changes for tab i to
                        // onRedPointVisibilityChanged.
                        if (fragments.size > i && StockPageStarter.`is`(fragments[i], StockPageStarter.STOCK + "fragment.StockAnalysisFragment")) {
                            var index = i
                            StockPageStarter.call(fragments[i], "setRedPointVisibilityListener", RedPointListener { it ->
                                onRedPointVisibilityChanged(
                                    index,
                                    it
                                )
                            })
                        }
                        // Shown whether or not the fragment listener was attached.
                        showRedDotByPosition(i)
                    }
                }
            }
        }

        // Types 4, 2, 9 and 14 get a dot on the market_ggzd tab until its clicked flag is stored.
        if (mStockAndMarketType == 4 || 2 == mStockAndMarketType || 9 == mStockAndMarketType || 14 == mStockAndMarketType) {
            val size = titles.size
            for (i in 0 until size) {
                if (titles[i] == context.getString(R.string.market_ggzd)) {
                    if (!JYB_User.isClickedMarketZhenGu(context)) {
                        zhenguIndex = i
                        showRedDotByPosition(i)
                    }
                }
            }
        }
    }

    /**
     * Lets the analysis fragment show a red dot on its tab or hide it at any time after
     * showRedDot.
     */
    private fun onRedPointVisibilityChanged(index: Int, visible: Boolean) {
        if (visible) {
            showRedDotByPosition(index)
        } else {
            viewPagerFragment.mSlidingTabLayout?.hideMsg(index)
        }
    }
}
