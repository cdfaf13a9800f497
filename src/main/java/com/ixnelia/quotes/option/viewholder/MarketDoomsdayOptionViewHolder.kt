/*
 * Shows a swipeable pager of option cards, one per item, with a row of indicator dots that tracks
 * the selected page and an empty-state view when there are no items. Each setData call rebuilds
 * the dots and the pages from the list and puts the pager back on the remembered page index. Each
 * card shows the underlying's price and change, the expiry as a date or a live countdown, and a
 * call and a put leg. When US option market data may not be shown, values become "--" and card
 * taps do nothing. Card taps open stock detail screens, and the help button opens a web page.
 */
package com.ixnelia.quotes.option.viewholder

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.ixnelia.option.core.response.DoomsdayOptionTopNResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionItemBinding
import com.ixnelia.quotes.databinding.MarketDoomsdayOptionViewholderBinding
import com.ixnelia.quotes.quotes.adapter.MarketDoomsDayViewPagerAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.MarketTabConfig

/**
 * Keeps the item binding plus per-page state. mIndex is shared between the page listener and each
 * rebuild, so the selected page survives a refresh when it is still in range.
 */
class MarketDoomsdayOptionViewHolder(var mContext: Context, var mBinding: MarketDoomsdayOptionViewholderBinding) {
    /**
     * Selected page. onPageSelected sets it, setData resets it to 0 when the new list is shorter,
     * and the rebuild uses it for the focused dot and the pager's current item.
     */
    var mIndex = 0
    /**
     * One dot per page, in page order. onPageSelected indexes this list by page position.
     */
    val indicatorImages = arrayListOf<ImageView>()
    var mViewPagerAdapter: MarketDoomsDayViewPagerAdapter? = null
    val mPageViews = arrayListOf<View>()
    /**
     * Cleared and refilled with the pages on each rebuild.
     */
    val mPageViewBindings = arrayListOf<MarketDoomsdayOptionItemBinding>()
    /**
     * Day drawables by default. initView swaps both for night drawables when the night skin is on.
     */
    var mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_day
    var mIndicatorUnselectedResId = R.drawable.new_home_index_dot_normal_day
    var mListBean = arrayListOf<DoomsdayOptionTopNResponse.ItemData>()
    /**
     * Countdown timers started for the current pages. Each rebuild cancels them so old timers stop
     * updating text views that are no longer shown.
     */
    private val mCountDownTimers = arrayListOf<CountDownTimer>()

    init {
        initView()
    }

    /**
     * Runs once from init. The adapter assigned here is still null, and the real adapter is
     * attached in addViewPagerView.
     */
    fun initView() {
        if (MarketTabConfig.isNightSkin) {
            mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_night
            mIndicatorUnselectedResId = R.drawable.new_home_index_dot_normal_night
        } else {
            mIndicatorSelectedResId = R.drawable.new_home_index_dot_focused_day
            mIndicatorUnselectedResId = R.drawable.new_home_index_dot_normal_day
        }
        mBinding.b.setOnClickListener {
            openOptionHelpCenter(it)
        }
        mBinding.d.adapter = mViewPagerAdapter
        mBinding.d.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Example with 3 dots and position 1: dot 1 gets the focused drawable, dots 0 and 2
            // get the normal one, and mIndex becomes 1. A position at or past the dot count
            // changes nothing.
            override fun onPageSelected(position: Int) {
                if (indicatorImages != null && position < indicatorImages.size) {
                    val l = indicatorImages.size
                    for (i in 0 until l) {
                        if (i == position) {
                            indicatorImages[i].setImageResource(mIndicatorSelectedResId)
                            mIndex = position
                        } else {
                            indicatorImages[i].setImageResource(mIndicatorUnselectedResId)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Starts on the empty state until setData receives a non-empty list.
        setVisibility(View.GONE)
    }

    /**
     * An empty list only shows the empty state and leaves mListBean as it was. Example: mIndex is
     * 4 and a list of 3 arrives, so mIndex falls back to 0 before the dots and pages are built.
     */
    fun setData(list: ArrayList<DoomsdayOptionTopNResponse.ItemData>) {
        if (list.size == 0) {
            setVisibility(View.GONE)
        } else {
            mListBean = list
            if (mIndex >= list.size) {
                mIndex = 0
            }
            setVisibility(View.VISIBLE)
            addIndicator(list)
            addViewPagerView(list)
        }
    }

    /**
     * 添加ViewPager指示器
     *
     * @param list
     */
    fun addIndicator(list: ArrayList<DoomsdayOptionTopNResponse.ItemData>) {
        // Drops the previous dots so the count always equals the list size.
        indicatorImages.clear()
        mBinding.c.removeAllViews()
        val size = list.size
        for (i in 0 until size) {
            val imageView = ImageView(mContext)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val screenW = mContext.resources.displayMetrics.widthPixels

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Margins are plain pixel values, 10 on each side.
            params.leftMargin = 10
            params.rightMargin = 10
            if (i == mIndex) {
                imageView.setImageResource(mIndicatorSelectedResId)
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId)
            }
            indicatorImages.add(imageView)
            mBinding.c.addView(imageView, params)
        }
    }

    /**
     * 添加轮换图，使用布局加载器加载view
     *
     * @param list
     */
    fun addViewPagerView(list: ArrayList<DoomsdayOptionTopNResponse.ItemData>) {
        // Timers are cancelled before the pages are rebuilt, because each onBindViewHolder call
        // may start a new one.
        mCountDownTimers.forEach { it.cancel() }
        mCountDownTimers.clear()
        mPageViews.clear()
        mPageViewBindings.clear()
        val size = list.size
        for (i in 0 until size) {
            mPageViews.add(onBindViewHolder(list[i], i))
        }
        // A new adapter is built on every rebuild, and currentItem then restores the remembered
        // page.
        mViewPagerAdapter = MarketDoomsDayViewPagerAdapter(mContext, mPageViews)
        mBinding.d.adapter = mViewPagerAdapter
        mBinding.d.currentItem = mIndex
    }

    /**
     * Inflates one card without a parent and binds it. If binding fails, the bare view is returned
     * with nothing filled in or wired. Values that can't be converted count as 0, so they format
     * as zero and take the colour StockChgStyle gives a zero change.
     */
    fun onBindViewHolder(bean: DoomsdayOptionTopNResponse.ItemData, position: Int): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.market_doomsday_option_item, null)
        val binding = DataBindingUtil.bind<MarketDoomsdayOptionItemBinding>(view)
        if (binding != null) {
            mPageViewBindings.add(binding)
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            binding.l.text = StockUtil.getStockCodeNoPrefix(bean.code)
            val style = StockChgStyle(mContext)
            // The underlying's change sets the colour shared by its price and change texts.
            val chgColor = style.getColor(bean.zdf.toFloatDefault(0f))
            val chgXmTj = binding.m
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                chgXmTj.text = "--"
            } else {
                chgXmTj.text = ReportBase.formatPrice(bean.code, bean.xj.toFloatDefault(0f))
                chgXmTj.setTextColor(chgColor)
            }
            val timeTxt = binding.o
            // Fills the expiry text from the expiry date and time, and may start a countdown
            // timer.
            compareTime(timeTxt, bean.dqrq, bean.dqsj)
            val zdf = binding.n
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                zdf.text = "--"
            } else {
                zdf.text = StockUtil.formatValueZDF(bean.zdf.toFloatDefault(0f))
                zdf.setTextColor(chgColor)
            }
            val callCode = binding.g
            // Label is "Call " plus the call leg's xqj formatted with the "P" option, then ">". A
            // missing call leg formats as 0.
            callCode.text = "Call " + ReportBase.formatPrice(bean.code, bean.call?.xqj.toFloatDefault(0f), "P")+ ">"

            val putColor = style.getColor(bean.call?.zdf.toFloatDefault(0f))
            val call_zdf = binding.h
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                call_zdf.text = "--"
            } else {
                if(bean.call?.zdf.toFloatDefault(0f) >= 0){
                    call_zdf.text = StockUtil.formatValueZDF(bean.call?.zdf.toFloatDefault(0f))
                }else{
                    call_zdf.text = StockUtil.formatValueZDF(bean.call?.zdf.toFloatDefault(0f))
                }
                call_zdf.setTextColor(putColor)
            }

            val callCjl = binding.f
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                callCjl.text = "--"
            } else {
                // Volume is formatted with a unit and no decimals. A missing leg shows 0.
                callCjl.text = StockUtil.formatValueWithUnitNoFloat(bean.call?.cjl.toDoubleOrDefault(0.0))
            }
            val putCode = binding.i
            // Same label format as the call, using the put leg's xqj.
            putCode.text = "Put " + ReportBase.formatPrice(bean.code, bean.put?.xqj.toFloatDefault(0f), "P")+ ">"
            val putZdfColor = style.getColor(bean.put?.zdf.toFloatDefault(0f))
            val putZdf = binding.j
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                putZdf.text = "--"
            } else {
                if(bean.put?.zdf.toFloatDefault(0f) >= 0){
                    putZdf.text = StockUtil.formatValueZDF(bean.put?.zdf.toFloatDefault(0f))
                }else{
                    putZdf.text = StockUtil.formatValueZDF(bean.put?.zdf.toFloatDefault(0f))
                }

                putZdf.setTextColor(putZdfColor)
            }

            val putCjl = binding.k
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                putCjl.text = "--"
            } else {
                putCjl.text = StockUtil.formatValueWithUnitNoFloat(bean.put?.cjl.toDoubleOrDefault(0.0))
            }

            // Binding view e opens the underlying, c opens the call leg and d opens the put leg.
            binding.e.setOnClickListener { onItemClicked(bean, this, it) }
            binding.c.setOnClickListener { onCallClicked(this, bean, it) }
            binding.d.setOnClickListener { onPutClicked(this, bean, it) }
        }

        return view
    }

    /**
     * Re-renders the last non-empty list. Before any data has arrived the list is empty, so the
     * view stays hidden.
     */
    fun refreshView() {
        setData(mListBean)
    }


    /**
     * 按美东时间计算到期时间，显示到期日期或倒计时
     */
    fun compareTime(textview: TextView, usEastTime: String?, dqsj: String?) {
        // Joins the yyyyMMdd date with an HHmmss time and reads the result in New York time. When
        // dqsj is null the time defaults to 160000.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        sdf.timeZone = TimeZone.getTimeZone("America/New_York")
        var marketTime = 0L
        try {
            marketTime = sdf.parse(usEastTime + (dqsj ?:"160000")).time
        } catch (e: Exception) {
        }
        val systemTime = System.currentTimeMillis()
        val liveTime = marketTime - systemTime // 计算时间间隔
        // h counts total hours and does not wrap at 24. Example: 3,723,000 ms left gives h=1, m=2,
        // s=3, shown as 01:02:03.
        val h = liveTime / (60 * 60 * 1000)
        val m = liveTime %  (60 * 60 * 1000) / (60 * 1000)
        val s = liveTime %  (60 * 1000) / 1000
        // Maps the app language type to a locale tag for weekday names. Unknown types use zh-CN.
        val date = LanguageUtil.getInstance().getLanguageType()
        val language = when (date) {
            1 -> "en-US"
            2 -> "zh-CN"
            3 -> "zh-TW"
            else -> "zh-CN"
        }
        when {
            // With 16 or more hours left, shows the expiry as month/day plus weekday and JDate's
            // EST/EDT label, with no countdown.
            h >= 16L -> {
                textview.text = SimpleDateFormat("MM/dd EEEE", Locale.forLanguageTag(language)).apply { timeZone = sdf.timeZone }.format(sdf.parse(usEastTime + "000000")) + " " + JDate.getUSESTOrEDT(usEastTime, "yyyyMMdd")
            }
            // Expiry has passed.
            liveTime < 0L -> {
                // The expired label always shows. The date suffix is dropped when the date can't
                // be parsed.
                textview.text = getStr(R.string.yidaoqi) + try {
                    " " + SimpleDateFormat("MM/dd EEEE", Locale.forLanguageTag(language)).apply { timeZone = sdf.timeZone }.format(sdf.parse(usEastTime + "000000")) + "  " + JDate.getUSESTOrEDT(usEastTime, "yyyyMMdd")
                } catch (e: Exception) {
                    ""
                }
            }
            else -> {
                // Pads each part to two digits so the first frame matches the %02d format of the
                // timer ticks.
                var hStr = when(h < 10){
                    true -> "0$h"
                    false -> "$h"
                }
                var mStr = when(m < 10){
                    true -> "0$m"
                    false -> "$m"
                }
                var sStr = when(s < 10){
                    true -> "0$s"
                    false -> "$s"
                }
                val houdaoqiTxt = getStr(R.string.houdaoqi)
                textview.text = hStr + ":" + mStr + ":" + sStr + houdaoqiTxt

                // 每秒刷新剩余时间
                val countDownTimer = object : CountDownTimer(liveTime, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        val hour = millisUntilFinished / (60 * 60 * 1000)
                        val minute = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)
                        val second = millisUntilFinished % (60 * 1000) / 1000
                        textview.text = String.format("%02d:%02d:%02d", hour, minute, second) + getStr(R.string.houdaoqi)
                    }

                    override fun onFinish() {
                    }
                }
                mCountDownTimers.add(countDownTimer)
                countDownTimer.start()
            }
        }
    }

    /**
     * VISIBLE shows the pager and dots and hides the empty view a. Any other value, such as GONE,
     * shows a with its empty content and hides the pager and dots.
     */
    fun setVisibility(type: Int) {
        if (type == View.VISIBLE) {
            mBinding.a.visibility = View.GONE
            mBinding.d.visibility = View.VISIBLE
            mBinding.c.visibility = View.VISIBLE
        } else {
            mBinding.a.visibility = View.VISIBLE
            mBinding.a.showEmpty()
            mBinding.d.visibility = View.GONE
            mBinding.c.visibility = View.GONE
        }
    }

    /**
     * The handlers take the holder as a parameter instead of reading it from an instance.
     */
    companion object {

        /**
         * Opens the underlying's detail with type "N", a zero change and the option title string.
         * It does nothing when US option market data may not be shown.
         */
        fun onItemClicked(data: DoomsdayOptionTopNResponse.ItemData, self: MarketDoomsdayOptionViewHolder, view: View) {
            if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) return

            val itemBaseInfo = ItemBaseInfo()
            itemBaseInfo.m_name = data.name
            itemBaseInfo.m_itemcode = data.code
            itemBaseInfo.m_type = "N"
            itemBaseInfo.zdf = 0F
            MarketActivityStartUtils.startStockDetailActivity(self.mContext, self.mContext.getString(R.string.qiquan), itemBaseInfo, 0)
        }

        /**
         * Adds a slash only when the server base lacks one. Example: "host" becomes
         * "host/helpCenter/option?hideNavBar=1".
         */
        fun openOptionHelpCenter(view: View) {
            var url = ServerManager.getInstance().finalCouldH5Server
            if (!url.endsWith("/")) {
                url += "/"
            }
            url += "helpCenter/option?hideNavBar=1"
            BaseRouteConfig.startWebViewActivity(url, "")
        }

        fun onPutClicked(self: MarketDoomsdayOptionViewHolder, data: DoomsdayOptionTopNResponse.ItemData, view: View) {
            self.startStockDetailActivity(data)
        }

        /**
         * Passes true, so the call leg opens. onPutClicked relies on the default false.
         */
        fun onCallClicked(self: MarketDoomsdayOptionViewHolder, data: DoomsdayOptionTopNResponse.ItemData, view: View) {
            self.startStockDetailActivity(data, true)
        }
    }

    /**
     * Opens the call or put leg's detail with type "P", using that leg's display name and code.
     * The underlying's code goes in optionZGCode. It does nothing when US option market data may
     * not be shown.
     */
    private fun startStockDetailActivity(bean: DoomsdayOptionTopNResponse.ItemData, isCall: Boolean = false) {
        if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) return

        MarketActivityStartUtils.startStockDetailActivity(mContext, ItemBaseInfo().also {
            it.m_name = (if (isCall) bean.call else bean.put).showname
            it.m_itemcode = (if (isCall) bean.call else bean.put).code
            it.optionZGCode = bean.code
            it.m_type = "P"
        })
    }

}
