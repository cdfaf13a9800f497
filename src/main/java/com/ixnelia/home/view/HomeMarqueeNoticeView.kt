/*
 * Shows a rotating strip of home notices. A list of beans is sorted by type, and each bean becomes
 * a row view: either the built-in layout with a type icon, or a view from a caller-supplied
 * factory. The rows go to a CommMarqueeView, which flips only when there are two or more of them.
 * Tapping the text or icon of a built-in row routes by type through clickToDesPage and then logs a
 * Home_TopNews tracking point. mList keeps the last list, so changeSkinAndData can rebuild the
 * rows with the current night or day skin.
 */
package com.ixnelia.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.OtherShareContentBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.util.setImageSrcWithNightDay
import com.velverio.market.view.marqueeview.CommMarqueeView
import com.ixnelia.module_home.R
import unnamed.ResourceLinkRouter
import unnamed.HomeMarqueeBean
import java.util.Collections

class HomeMarqueeNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {
    /**
     * Holds the last list passed to updateData or updateDataAndCustomView. It is null until then,
     * so the render that runs from init draws nothing.
     */
    private var mList: List<HomeMarqueeBean>? = null
    /**
     * These three views are bound in initView and must be set before changeSkinAndData runs, which
     * is why initView looks them up first.
     */
    lateinit var noticesMarqueeView: CommMarqueeView
    lateinit var rl_notices: RelativeLayout
    lateinit var notice_space: View


    init {
        // Attaches the layout as children of this FrameLayout, so the findViewById calls in
        // initView search inside it.
        LayoutInflater.from(context).inflate(R.layout.home_adapter_layout_marqueenotices, this, true)
        initView()
    }

    /**
     * Types 3 to 6 go to fixed targets. Every other type is routed through ResourceLinkRouter using
     * the bean's jumpType and jumpParam.
     */
    private fun clickToDesPage(bean: HomeMarqueeBean) {
        when (bean.type) {
            3 -> {
                // Type 3 opens stock detail with the bean's code and name and the fixed market tag
                // "A".
                MarketActivityStartUtils.startStockDetailActivity(context, bean.stockCode, bean.stockName, "A")
            }
            4 -> {
                // Type 4 expects liveHighlight to be set. Its fields fill both the share bean
                // (second field empty, last flag false) and the web page's URL, source and title.
                val listDTO: ResponseNewsLiveHighlights.DataDTO.ListDTO = bean.liveHighlight
                val otherShareContentBean = OtherShareContentBean(
                    listDTO.imageUrl,
                    "",
                    listDTO.source,
                    listDTO.title,
                    listDTO.startTime,
                    listDTO.videoUrl,
                    listDTO.description,
                    false
                )
                BaseRouteService.gotoXETWebView(
                    context,
                    listDTO.videoUrl,
                    listDTO.source,
                    listDTO.title,
                    otherShareContentBean
                )
            }
            5 -> {
                BaseRouteConfig.gotoWebGangBian();
            }
            6 -> {
                BaseRouteService.MarketCallInCallOutActivityIntentMe(context, 0)
            }
            else -> {
                // BaseApplication.isTradeBook() picks the router call: the first call takes no
                // extra parameter, the second also passes extraParam.
                if (BaseApplication.isTradeBook()) {
                    ResourceLinkRouter.handleHomeIconDefault(context, bean.jumpType, bean.jumpParam, bean.content)
                } else {
                    // A null or empty extraParam is replaced by "" on the bean itself, so the
                    // router never gets null and later taps see the updated value.
                    if (TextUtils.isEmpty(bean.extraParam)) {
                        bean.extraParam = ""
                    }
                    ResourceLinkRouter.handleHomeIconClick(context, bean.jumpType, bean.jumpParam, bean.content, bean.extraParam)
                }
            }
        }
    }

    private fun initView() {
        noticesMarqueeView = findViewById<CommMarqueeView>(R.id.homeNoticeMarqueeView)!!
        rl_notices = findViewById<RelativeLayout>(R.id.rl_notices)!!
        notice_space = findViewById<View>(R.id.notice_space)!!
        // The strip stays hidden until setData gets a non-empty list. setData never hides it again
        // when a later list is empty.
        rl_notices.gone()
        // Applies the skin backgrounds. mList is still null at this point, so no rows are built.
        changeSkinAndData()
    }

    /**
     * 设置新闻快讯的图片字体颜色自定义view并且排序
     */
    @SuppressLint("InflateParams")
    private fun setData(
        list: List<HomeMarqueeBean>?,
        setCustomView: ((bean: HomeMarqueeBean) -> View)? = null
    ) {
        // A null or empty list returns without touching the marquee, so the rows already shown
        // stay in place.
        if (list?.isNotEmpty() == true) {
            rl_notices.visible()
            val viewList: MutableList<View> = arrayListOf()
            // Sorts the caller's list in place by ascending type, so the list must be mutable. The
            // sort is stable, so beans of equal type keep their order; for example, types [4, 1,
            // 3, 1] become [1, 1, 3, 4].
            Collections.sort(list, kotlin.Comparator { o1, o2 -> o1.type.compareTo(o2.type) })
            list.forEach { bean ->
                if (setCustomView == null) {
                    val contentView = View.inflate(context, R.layout.home_adapter_item_notice_marquee, null)
                    val tv = contentView.findViewById<TextView>(R.id.tv_content)!!
                    val iv = contentView.findViewById<ImageView>(R.id.iv_toutiao)!!
                    val ll_marquee = contentView.findViewById<RelativeLayout>(R.id.ll_marquee)
                    // Built-in row: text size is 13 in English and 15 otherwise, and the title
                    // colour follows the current skin.
                    tv.textSize = if (BaseConfig.isEn) 13f else 15f
                    ChangeSkinUtils.getInstance().setHomeTitleColor(tv, BaseConfig.IS_NIGHT_SKIN)
                    // Types 1 to 6 each set an icon. In English, types 1 and 2 use a single
                    // English image and type 3 passes its English image for both skins. Types 4 to
                    // 6 always use their night/day pair. Any other type keeps the row layout's
                    // default image.
                    when (bean.type) {
                        1 -> {
                            if (BaseConfig.isEn()) {
                                iv.setImageResource(R.drawable.home_notice_toutiao_icon_en)
                            } else {
                                iv.setImageSrcWithNightDay(
                                    R.drawable.home_notice_toutiao_icon_night,
                                    R.drawable.home_notice_toutiao_icon_day
                                )
                            }
                        }
                        2 -> {
                            if (BaseConfig.isEn()) {
                                iv.setImageResource(R.drawable.home_notice_tongzhi_icon_en)
                            } else {
                                iv.setImageSrcWithNightDay(
                                    R.drawable.home_notice_tongzhi_icon_night,
                                    R.drawable.home_notice_tongzhi_icon_day
                                )
                            }
                        }
                        3 -> {
                            if (BaseConfig.isEn()) {
                                iv.setImageSrcWithNightDay(
                                    R.drawable.home_notice_anpan_icon_en,
                                    R.drawable.home_notice_anpan_icon_en
                                )
                            } else {
                                iv.setImageSrcWithNightDay(
                                    R.drawable.home_notice_anpan_icon_night,
                                    R.drawable.home_notice_anpan_icon_day
                                )
                            }
                        }
                        4 -> {
                            iv.setImageSrcWithNightDay(
                                R.drawable.home_notice_zhibo_icon_night,
                                R.drawable.home_notice_zhibo_icon_day
                            )
                        }
                        5 -> {
                            iv.setImageSrcWithNightDay(
                                R.drawable.home_notice_cylinder_edge_icon_night,
                                R.drawable.home_notice_cylinder_edge_icon_day
                            )
                        }
                        6 -> {
                            iv.setImageSrcWithNightDay(
                                R.drawable.home_notice_icon_hkc_night,
                                R.drawable.home_notice_icon_hkc_day
                            )
                        }
                    }
                    tv.text = bean.content
                    // The text and the icon get the same listener, so a tap on either opens the
                    // same target.
                    setOnclickListener(bean, tv)
                    setOnclickListener(bean, iv)
                    viewList.add(contentView)
                } else {
                    // No click listener is attached to a factory view, so click handling is left
                    // to whatever view the factory returns.
                    val customView = setCustomView.invoke(bean)
                    viewList.add(customView)
                }
            }

            setHeight(noticesMarqueeView)
            noticesMarqueeView.setViews(viewList)
            // Stops any running flip first, then decides: a single row stays still, and two or
            // more rows start flipping.
            noticesMarqueeView.stopFlipping()
            if (list.size >= 2) {
                noticesMarqueeView.startFlipping()
            } else {
                noticesMarqueeView.stopFlipping()
            }
        }
    }

    private fun setHeight(noticeView: View) {
        // Only when DensityUtil.getWindowsHeight returns below 1800 is the height forced to 55
        // converted by DensityUtil.dip2px. For example, 1600 gets the fixed height, while 2000
        // keeps the layout's height.
        if (DensityUtil.getWindowsHeight(context) < 1800) {
            val lp = noticeView.layoutParams
            lp.height = DensityUtil.dip2px(context, 55f)
            noticeView.layoutParams = lp
        }
    }

    private fun setOnclickListener(bean: HomeMarqueeBean, tv_content: View) {
        tv_content.setOnClickListener {
            LogUtils.d(" debounceClick ")
            // Routing runs before the tracking call, so an exception thrown while routing skips
            // the tracking point.
            clickToDesPage(bean)
            buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_TopNews)
        }
    }


    /**
     * Reapplies the strip and marquee backgrounds for the current skin, then rebuilds rows from
     * mList with the built-in layout. Any views made by updateDataAndCustomView's factory are
     * therefore replaced.
     */
    fun changeSkinAndData() {
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rl_notices, BaseConfig.IS_NIGHT_SKIN)
        noticesMarqueeView.setBackgroundResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.home_notice_bg_night else R.drawable.home_notice_bg_day)
        setData(mList)
    }

    /**
     * Sets equal left and right margins and a background. A later changeSkinAndData call resets
     * the background to the skin drawable.
     */
    fun setCommMarqueeViewParam(margin: Int, backgroundResource: Int) {
        BindingUtils.setMargin(noticesMarqueeView, margin, 0, margin, 0)
        noticesMarqueeView.setBackgroundResource(backgroundResource)
    }

    fun setNoticeSpaceVisible(visible: Boolean) {
        notice_space.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setParentParam(backgroundColor: Int) {
        rl_notices.setBackgroundColor(backgroundColor)
    }

    /**
     * Stores the list and redraws with the skin applied. setData sorts this list in place.
     */
    fun updateData(list: List<HomeMarqueeBean>?) {
        mList = list
        changeSkinAndData()
    }

    /**
     * Stores the list and builds rows with the given factory, but does not reapply the skin
     * backgrounds.
     */
    fun updateDataAndCustomView(list: List<HomeMarqueeBean>?, setCustomView: (bean: HomeMarqueeBean) -> View) {
        mList = list
        setData(mList, setCustomView)
    }
}
