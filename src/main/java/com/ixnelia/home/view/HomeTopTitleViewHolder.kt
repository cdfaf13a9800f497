/*
 * Binds the home screen's top bar inside rootView: the status bar spacer, the left user icon, the
 * message and iv_home_kefu buttons, the search field and tvTitleLqlb. Construction runs initView,
 * which looks up the views, registers this holder as their click listener and applies the skin, so
 * the public methods can be used right after construction. changeButtonImage and changeTitleSkin
 * reapply icons and colours from BaseConfig.IS_NIGHT_SKIN and BaseConfig.isIxneLia8(). msgCount is
 * shared by setMessageRedDotState, which can bump it, and setMessagetNum, which overwrites it;
 * both pass it to the badge helper only when org_broker_key matches "snp".
 */
package com.ixnelia.home.view

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.getDrawable
import com.ixnelia.home.bean.BackMsgNotifyCountResponse
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.HomeMenuHelper
import unnamed.QuoteCommonUtils

/**
 * 首页头部
 */
class HomeTopTitleViewHolder(private val rootView: View, private val context: Context, private val fragment: Fragment) : View.OnClickListener {

    private var msgCount = 0 // 消息中心未读消息标记数量
    /**
     * initView asserts this view with !!, so a layout without ib_title_left fails during
     * construction.
     */
    private lateinit var ib_title_left: ImageView
    private var iv_home_message: ImageView? = null
    private var red_dot_iv: TextView? = null
    private var red_dot_iv_big: ImageView? = null
    private var iv_home_kefu: ImageView? = null
    private var tvTitleLqlb: TextView? = null
    private var rlTitleBar: RelativeLayout? = null
    private var tvStatusBar: TextView? = null
    private val ad_top_height = (10 * 44)
    private val scrollPosition = 10

    private var detail_topbar: LinearLayout? = null
    private var rl_search_bg: RelativeLayout? = null
    private var et_search: EditText? = null
    private var iv_search: ImageView? = null

    /**
     * Must stay below the field declarations: initializers run in source order, so an init placed
     * earlier would have its found views reset to null by the `= null` initializers.
     */
    init {
        initView()
    }

    /**
     * Night skin wins over isIxneLia8(); a null layout throws through !! in every branch.
     */
    private fun changeHomeTitleBar(ll_title_bar: LinearLayout?) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            ll_title_bar!!.setBackgroundResource(R.color.night_base_bar)
        } else if (BaseConfig.isIxneLia8()) {
            ll_title_bar!!.setBackgroundResource(R.color.jyb_base_white)
        } else {
            ll_title_bar!!.setBackgroundResource(R.color.jyb_base_home_top_day_bg)
        }
    }

    /**
     * 初始化皮肤
     */
    private fun initTitleSkin() {
        // changeButtonImage only schedules the delayed icon load, while changeTitleSkin loads the
        // icon at once, so the first skin pass loads it twice.
        changeButtonImage()
        changeTitleSkin()
    }

    private fun initView() {
        tvStatusBar = rootView.findViewById(R.id.tv_status_bar)
        HomeMenuHelper.applyStatusBarHeight(tvStatusBar)
        rlTitleBar = rootView.findViewById(R.id.rl_title_bar)
        ib_title_left = rootView.findViewById<ImageView>(R.id.ib_title_left)!!
        iv_home_message = rootView.findViewById(R.id.iv_home_message)
        iv_home_kefu = rootView.findViewById(R.id.iv_home_kefu)
        red_dot_iv = rootView.findViewById(R.id.red_dot_iv)
        red_dot_iv_big = rootView.findViewById(R.id.red_dot_iv_big)
        // The cast throws if detail_topbar is missing or is not a LinearLayout.
        detail_topbar = rootView.findViewById<View>(R.id.detail_topbar) as LinearLayout
        et_search = rootView.findViewById(R.id.et_search)
        rl_search_bg = rootView.findViewById(R.id.edtext_bg_layout)
        iv_search = rootView.findViewById(R.id.iv_search)

        tvTitleLqlb = rootView.findViewById(R.id.tvTitleLqlb)
        ib_title_left.setOnClickListener(this)
        iv_home_message?.setOnClickListener(this)
        iv_home_kefu?.setOnClickListener(this)
        et_search?.setOnClickListener(this)

        initTitleSkin()

        if (!MarketApplication.isTradeBook()) {
            tvTitleLqlb?.visibility = View.GONE
        }
    }

    /**
     * 设置搜索控件的颜色
     */
    private fun setHomeSearchColor(layout: RelativeLayout?, et_search: EditText?, imageView: ImageView?) {
        // The three button tints are applied the same way in every skin; only the hint colour and
        // background below depend on it.
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar_SearchOnlyHome(imageView)
        ChangeSkinUtils.getInstance(context).changeHomeTitleBar_KeFuHome(iv_home_kefu)
        ChangeSkinUtils.getInstance().changeHomeTitleBar_NoticeForOnlyHome(iv_home_message)
        // Night uses the night hint and background; day with isIxneLia8() uses color_A6A9B6, any
        // other day skin a white hint, and both day cases share the day background.
        if (BaseConfig.IS_NIGHT_SKIN) {
            et_search!!.setHintTextColor(context.resources.getColor(com.evdevan.comm.R.color.color_headtitle_night))
            layout!!.background = com.evdevan.comm.R.drawable.home_search_round_bg.getDrawable()
        } else {
            if (BaseConfig.isIxneLia8()) {
                et_search!!.setHintTextColor(context.resources.getColor(R.color.color_A6A9B6))
            } else {
                et_search!!.setHintTextColor(context.resources.getColor(R.color.jyb_base_white))
            }
            layout!!.background = com.evdevan.comm.R.drawable.home_search_round_bg_day.getDrawable()
        }

    }

    /**
     * 改变按钮的图标
     */
    fun changeButtonImage() {
        setMessageRedDotState()
        // Tied to the fragment's lifecycleScope, so it is cancelled with the fragment; the icon
        // loads about 150 ms after the call and tvTitleLqlb is updated about 650 ms after it.
        fragment.lifecycleScope.launch {
            delay(150L)
            HomeViewUtils.getUserIcon(fragment, ib_title_left, true)
            delay(500L)
            JYB_User.getInstance(context).dealLeftNewUserLogo(tvTitleLqlb) //设置左上角的图片显示状态

        }
    }

    /**
     * 改变标题栏和搜索框的皮肤
     */
    fun changeTitleSkin() {
        changeHomeTitleBar(detail_topbar)
        HomeViewUtils.getUserIcon(fragment, ib_title_left, true)
        setHomeSearchColor(rl_search_bg, et_search, iv_search)
    }

    override fun onClick(v: View) {
        // Only the four views registered in initView reach here; any other id does nothing.
        when (v.id) {
            R.id.iv_home_message -> {
                //消息中心
                MarketActivityStartUtils.startMessageCenterActivity(context)
            }
            R.id.ib_title_left -> {
                QuoteCommonUtils.openPersonal(context)
            }
            R.id.iv_home_kefu -> {
                BaseRouteService.NewStockTradeRingActivityIntentCustomService(context)
            }
            R.id.et_search -> {
                //进行一次搜索
                BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
            }
        }
    }

    /**
     * 设置客服按钮是否显示
     */
    fun setIsShowKeFu(visible: Int) {
        // The visible argument is honoured only when VersionBConfig.isNeedKeFu() holds; otherwise
        // the button is forced to GONE, and a missing view throws through !!.
        if (VersionBConfig.isNeedKeFu()) {
            iv_home_kefu!!.visibility = visible
        } else {
            iv_home_kefu!!.visibility = View.GONE
        }
    }

    /**
     * 设置信息中心小红点状态
     * @param isNeedAddMsgCount 是否需要更新MessageCount计数器
     */
    fun setMessageRedDotState(isNeedAddMsgCount: Boolean = false) {
        // With the default false this just redraws with the current count; with true a count of 3
        // becomes 4 first.
        if (isNeedAddMsgCount) {
            msgCount++
        }
        // The comparison ignores case, so "SNP" also selects the counted badge.
        if (context.resources.getString(R.string.org_broker_key).equals("snp", ignoreCase = true)) {
            HomeMenuHelper.updateBadgeVisibility(context, iv_home_message, red_dot_iv, msgCount)
        } else {
            HomeMenuHelper.updateMessageCenterVisibility(context, iv_home_message, red_dot_iv)
        }
    }

    /**
     * 获取到新的消息总数量后，更新回调函数
     * @param bean BackMsgNotifyCountResponse
     */
    fun setMessagetNum(bean: BackMsgNotifyCountResponse) {
        // Replaces the count instead of adding to it: two local increments taking 2 to 4 are
        // discarded if the response reports 2.
        msgCount = bean.data.msgCount
        if (context.resources.getString(R.string.org_broker_key).equals("snp", ignoreCase = true)) {
            HomeMenuHelper.updateBadgeVisibility(context, iv_home_message, red_dot_iv, msgCount)
        } else {
            HomeMenuHelper.updateMessageCenterVisibility(context, iv_home_message, red_dot_iv)
        }
    }
}
