/*
 * Binds the shared header and footer parts of home info-flow items and routes their clicks.
 * Callers or subclasses pass in the bindings for each item. setHeaderItemData fills the header
 * from a HomeInfoFlowBean: a flag and default icon chosen by isBroker, a live prefix on the time,
 * the follow button and the logo URL. Logo and title clicks go to onHeaderMainClick.
 * setFooterItemData acts only when isInstitutionNumber is true, drawing the like, comment and
 * share icons, up to two comment previews and a view-all link. Like, follow and relay clicks go
 * out through the optional OnInfoFlowClickListener, while navigation goes through HomeViewUtils,
 * LoginNavigator and the web view route. BaseConfig.IS_NIGHT_SKIN is read afresh on every call.
 */
package com.ixnelia.home.newhome.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.setColor
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.home.viewmode.HomeInstitutionNumberApiUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInfoFlowFooterBinding
import com.ixnelia.module_home.databinding.HomeInfoFlowHeaderBinding
import com.view.text.config.TagConfig
import com.view.text.view.TagTextView
import unnamed.LoginNavigator

/**
 * When onInfoFlowListener is null, like, follow and relay clicks reach nothing outside this class.
 * isInstitutionNumber enables the footer, changes the first divider's height and is passed on to
 * the news detail page.
 */
open class HomeInfoFlowBaseItemViewHolder(val context: Context,
    private val onInfoFlowListener: OnInfoFlowClickListener? = null, private val isInstitutionNumber: Boolean = false) {

    /**
     * 跳转到机构号
     */
    private fun jumToInstitutionNumber(layout: RelativeLayout, data: HomeInfoFlowBean) {
        // Both f and e are wired through this method. A click on either opens the share H5 page in
        // the web view route.
        layout.setOnClickListener { onShareClick(layout, data, it) }
    }

    /**
     * 头view数据赋值
     *
     * @param model
     * @param headerBinding
     */
    fun setHeaderItemData(model: HomeInfoFlowBean,
        headerBinding: HomeInfoFlowHeaderBinding) {
        // The night flag is handed to the header binding before any view in it is changed.
        headerBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        val isBroker: Boolean = HomeInfoFlowBean.Companion.isBroker(model.infoType)
        if (isBroker) {
            headerBinding.d.setImageResource(R.drawable.home_broker_flag_icon)
        } else {
            headerBinding.d.setImageResource(R.drawable.home_enterprise_flag_icon)
        }
        // Margins on d are applied only when viewParams is present; otherwise d's margins are left
        // as they are.
        model.viewParams?.let { viewParams ->
            BindingUtils.setMargin(headerBinding.d, viewParams.margin_left, viewParams.margin_top, viewParams.margin_right, viewParams.margin_bottom)
        }

        headerBinding.f.text = model.name
        // Live items prefix the formatted time with the chuanjianlezhibo string. Other items show
        // the time alone.
        val isLive = HomeInfoFlowBean.Companion.isLive(model.infoType)
        if (isLive) {
            headerBinding.h.text = getStr(R.string.chuanjianlezhibo) + JDate.setTime(model.time)
        } else {
            headerBinding.h.text = JDate.setTime(model.time)
        }
        if (model.isShowFollowState){
            headerBinding.g.visible()
            // Only isFollow == 1 counts as followed and gets the skin-dependent color. Any other
            // value shows jiaguanzhu in jyb_base_color_308.
            if (model.isFollow == 1){
                headerBinding.g.text = getStr(R.string.yiguanzhu)
                ChangeSkinUtils.getInstance().setBase666To858B96Color(headerBinding.g, BaseConfig.IS_NIGHT_SKIN)
            } else {
                headerBinding.g.text = getStr(R.string.jiaguanzhu)
                headerBinding.g.setColor(R.color.jyb_base_color_308)
            }
            headerBinding.g.setOnClickListener { onFollowClick(this, model, it) }
        } else {
            headerBinding.g.gone()
        }

        //logo
        if (model.logo.isBlank()) {
            headerBinding.e.setImageResource(getDefaultIcon(model))
        } else {
            var url: String = model.logo
            if (!url.startsWith("http")) {
                url = ServerManager.getManageImageUrl() + url
            }
            ImageLoaderUtil.displayCircleImage(context, url, headerBinding.e, getDefaultIcon(model))
        }

        //点击logo
        headerBinding.b.setOnClickListener { onHeaderLogoClick(this, model, it) }
        //点击标题
        headerBinding.a.setOnClickListener { onHeaderTitleClick(this, model, it) }
    }

    /**
     * 默认logo
     * @param model
     * @return
     */
    private fun getDefaultIcon(model: HomeInfoFlowBean): Int {
        val isBroker: Boolean = HomeInfoFlowBean.Companion.isBroker(model.infoType)
        return if (isBroker) R.drawable.home_info_flow_default_icon_broker else R.drawable.home_info_flow_default_icon_enterprise
    }

    /**
     * footer item 数据
     *
     * @param model
     * @param footerBinding
     */
    fun setFooterItemData(model: HomeInfoFlowBean,
        footerBinding: HomeInfoFlowFooterBinding) {
        // Holders without isInstitutionNumber leave the whole footer untouched, including its
        // listeners.
        if (isInstitutionNumber) {
            footerBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            footerBinding.c.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.home_like_icon_normal_night else R.drawable.home_like_icon_normal_day)
            footerBinding.b.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.home_info_flow_comm_icon_night else R.drawable.home_info_flow_comm_icon_day)
            footerBinding.d.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.home_info_flow_share_icon_night else R.drawable.home_info_flow_share_icon_day)
            setClickState(footerBinding, model)
            //点赞
            footerBinding.g.setOnClickListener { onLikeClick(model, this@HomeInfoFlowBaseItemViewHolder, footerBinding, it) }
            //转发
            footerBinding.h.setOnClickListener { onRelayClick(this@HomeInfoFlowBaseItemViewHolder, model, it) }
            //评论
            val commentList = model.commentList
            // At most two comments are shown. With only one, the m and j rows are hidden.
            if (!commentList.isEmpty()) {
                footerBinding.f.visible()
                val size = commentList.size
                footerBinding.l.setVisibleAndText(commentList[0].uidName, ":")
                footerBinding.i.setVisibleAndText(commentList[0].content)
                if (size >= 2) {
                    footerBinding.m.setVisibleAndText(commentList[1].uidName, ":")
                    footerBinding.j.setVisibleAndText(commentList[1].content)
                } else {
                    footerBinding.m.gone()
                    footerBinding.j.gone()
                }
            } else {
                footerBinding.f.gone()
            }
            // The view-all link depends on reviews, not on commentList.size. For example, reviews
            // 3 shows it with "3", while reviews 2 hides it.
            if (model.reviews > 2) {
                footerBinding.k.setVisibleAndText(String.format(R.string.look_all_s_comment.toStr(), model.reviews.toString()))
            } else {
                footerBinding.k.gone()
            }
            // The listener is attached even when k is hidden.
            footerBinding.k.setOnClickListener { onCommentListClick(model, it) }

            val f = footerBinding.f
            // Only night mode replaces f's background; day mode leaves it unchanged.
            if (BaseConfig.IS_NIGHT_SKIN) {
                f.setBackgroundResource(R.drawable.news_change_but_bg_night)
            }
            jumToInstitutionNumber(f, model)

            val e = footerBinding.e
            jumToInstitutionNumber(e, model)
        }
    }

    /**
     * The handlers are static and take the holder and bean as arguments, so each listener keeps
     * the bean it was bound with.
     */
    companion object {
        /**
         * 跳转到H5评论列表
         *
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onCommentListClick(bean: HomeInfoFlowBean, v: View) {
            HomeInstitutionNumberApiUtils.jumpCommentListH5(bean)
        }

        /**
         * logo点击
         *
         * @param holder
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onHeaderLogoClick(holder: HomeInfoFlowBaseItemViewHolder, bean: HomeInfoFlowBean, v: View) {
            holder.onHeaderMainClick(bean)
        }

        /**
         * title点击
         *
         *
         * @param holder
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onHeaderTitleClick(
            holder: HomeInfoFlowBaseItemViewHolder,
            bean: HomeInfoFlowBean, v: View
        ) {
            holder.onHeaderMainClick(bean)
        }

        /**
         * 转发
         *
         * @param holder
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onRelayClick(holder: HomeInfoFlowBaseItemViewHolder,
                                 bean: HomeInfoFlowBean, v: View) {
            // The relay action is fully delegated; nothing here changes the bean.
            holder.onInfoFlowListener?.clickRelay(bean)
        }

        /**
         * item点击
         *
         * @param bean
         * @param holder
         * @param v
         */
        @JvmStatic
        private fun onItemClick(bean: HomeInfoFlowBean,
                                holder: HomeInfoFlowBaseItemViewHolder, v: View) {
            // A non-blank liveUrl opens the video detail page. Otherwise the news detail page
            // opens and is told whether this holder is in institution-number mode. Either way a
            // Home_Information point is recorded.
            if (!bean.liveUrl.isBlank()) {
                HomeViewUtils.gotoVideoDetailPage(holder.context, bean)
            } else {
                HomeViewUtils.gotoNewsDetailPage(holder.context, bean, holder.isInstitutionNumber)
            }

            buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Information)
        }

        @JvmStatic
        protected fun gotoBrokerPage(holder: HomeInfoFlowBaseItemViewHolder, bean: HomeInfoFlowBean) {
            // Opens the broker main page with the bean's code and brokerId. It is reached only
            // through the login gate in onHeaderMainClick.
            HomeViewUtils.gotoBrokerMainPage(holder.context, bean.code, bean.brokerId)
        }

        /**
         * 分享
         *
         * @param layout
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onShareClick(layout: RelativeLayout,
                                 bean: HomeInfoFlowBean, v: View) {
            // The share URL is built with the layout's context, but the web view is started from
            // BaseApplication.baseContext.
            BaseRouteService.WebViewActivityIntentMe(BaseApplication.baseContext, HomeInstitutionNumberApiUtils.getShareH5Url(layout.context, bean), true, true)
        }

        /**
         * 关注
         * @param holder
         * @param bean
         * @param v
         *
         */
        @JvmStatic
        private fun onFollowClick(holder: HomeInfoFlowBaseItemViewHolder, bean: HomeInfoFlowBean, v: View) {
            holder.onInfoFlowListener?.clickFollow(bean)
        }

        /**
         * Sizes are converted from dp: 10 dp text, 2 dp padding and radius, and a 4.5 dp right
         * margin. textRes is a string resource, while textColor and bgColor are passed on as
         * colors.
         */
        fun configureTag(textRes: Int, textColor: Int, bgColor: Int, config: TagConfig) {
            config.setTextSize(getDp(10).toFloat())
            config.setText(getStr(textRes))
            config.setTextColor(textColor)
            config.setPadding(getDp(2))
            config.setRadius(getDp(2).toFloat())
            config.setMarginRight(getDp(4.5))
            config.setBackgroundColor(bgColor)
        }

        /**
         * 标记点赞
         * @param holder
         * @param bean
         * @param v
         */
        @JvmStatic
        private fun onLikeClick(bean: HomeInfoFlowBean,
            holder: HomeInfoFlowBaseItemViewHolder,
            footerBinding: HomeInfoFlowFooterBinding, v: View) {
            // The bean is changed in place before the listener hears of it. Toggling to liked with
            // likeTotal 5 gives 6 and redraws the counter; toggling back gives 5 again. clickLike
            // receives the already-updated bean.
            bean.isLike = !bean.isLike
            bean.likeTotal = if (bean.isLike) bean.likeTotal + 1 else bean.likeTotal - 1
            holder.setClickState(footerBinding, bean)
            holder.onInfoFlowListener?.clickLike(bean)
        }
    }

    /**
     * Broker items open the broker page only inside LoginNavigator.runAfterLogin. Other items open
     * the enterprise page by enterpriseCode with no login step.
     */
    private fun onHeaderMainClick(model: HomeInfoFlowBean) {
        if (HomeInfoFlowBean.Companion.isBroker(model.infoType)) {
            LoginNavigator.runAfterLogin(context) {
                gotoBrokerPage(this@HomeInfoFlowBaseItemViewHolder, model)
            }
        } else {
            HomeViewUtils.gotoEnterpriseMainPage(model.enterpriseCode)
        }
    }

    /**
     * This also applies the read or unread title color, so it must run on each bind for the color
     * to follow isRead.
     */
    fun setItemClick(model: HomeInfoFlowBean, viewCenter: View, tvMessageTitle: TextView) {
        viewCenter.setOnClickListener { onItemClick(model, this@HomeInfoFlowBaseItemViewHolder, it) }
        setItemIsRead(model, tvMessageTitle)
    }

    private fun setClickState(footerBinding: HomeInfoFlowFooterBinding,
        model: HomeInfoFlowBean) {
        // The liked state uses the fixed base_ff8711 color and the pressed icon in both skins. The
        // unliked state uses a skin-dependent color and icon. The counter always shows likeTotal.
        if (model.isLike) {
            footerBinding.o.setColor(R.color.base_ff8711)
            footerBinding.c.setImageResource(R.drawable.home_like_icon_pressed)
        } else {
            ChangeSkinUtils.getInstance().setBaseA6A9B6Color(footerBinding.o,BaseConfig.IS_NIGHT_SKIN)
            footerBinding.c.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.home_like_icon_normal_night else R.drawable.home_like_icon_normal_day)
        }
        footerBinding.o.text = model.likeTotal.toString()
    }

    private fun setItemIsRead(bean: HomeInfoFlowBean, tvNewsTitle: TextView) {
        // Read titles get a gray that depends on the skin. Unread titles get the base 333 color
        // through ChangeSkinUtils.
        if (bean.isRead) {
            tvNewsTitle.setTextColor(if (BaseConfig.IS_NIGHT_SKIN) getGlobalContext().getResources().getColor(R.color.night_base_gray_color) else getGlobalContext().getResources().getColor(R.color.jyb_base_color_999))
        } else {
            ChangeSkinUtils.getInstance().setBase333Color(tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * Makes the view visible before setting text, which undoes any earlier gone. unit is appended,
     * so "user" with ":" shows "user:".
     */
    private fun TextView.setVisibleAndText(content: String, unit: String = "") {
        visible()
        text = content + unit
    }

    /**
     * The tag is appended to the TagTextView's existing tags, so repeated calls add more tags.
     */
    fun addTVTag(tagTextView: TagTextView, tag: Int,tvColor: Int,bgColor: Int) {
        tagTextView.addTextTag { config ->
            configureTag(tag,tvColor,bgColor, config)
        }
    }

    /**
     * Position 0 gets height 0 in institution mode, or 7 dp otherwise, plus the home divider
     * color. Other positions get 1 pixel and the skin's divider color. The params must be
     * LinearLayout.LayoutParams, and a view with no params throws a NullPointerException.
     */
    fun hiddenFirstDivideLine(position:Int, itemDivide: View) {
        itemDivide.getLayoutParams()?.let { param ->
            val layoutParam = param as LinearLayout.LayoutParams
            var height = 1
            if (isInstitutionNumber){
                height = if (position == 0) 0 else 1
            } else {
                height = if (position == 0) getDp(7) else 1
            }
            layoutParam.height = height
            if (position == 0) {
                ChangeSkinUtils.getInstance().setHomeDivideColor(itemDivide)
            } else {
                ChangeSkinUtils.getInstance().setBaseDividerColor(itemDivide,BaseConfig.IS_NIGHT_SKIN)
            }
            // The params are assigned back so the new height takes effect.
            itemDivide.setLayoutParams(layoutParam)
        } ?: throw NullPointerException("null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
    }
}
