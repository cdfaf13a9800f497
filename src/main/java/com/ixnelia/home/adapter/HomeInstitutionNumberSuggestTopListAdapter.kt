/*
 * Supplies one home-page block with an institution search entry, an ad banner, a notice marquee
 * and an embedded brokerage trading list. The adapter keeps the holder it last created, and every
 * update method works through that holder's binding, so updates sent before onCreateViewHolder are
 * dropped. Broker rank and transaction data go to a HomeBrokerageTradingListHolder built over the
 * included brokerage layout. Night styling follows BaseConfig.IS_NIGHT_SKIN whenever the item
 * binds or the marquee is refreshed. Each marquee item is built in the companion, and its notice
 * type picks both its icon and its click target.
 */
package com.ixnelia.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.home.view.HomeMarqueeNoticeView
import com.ixnelia.home.viewholder.HomeBrokerageTradingListHolder
import com.ixnelia.home.viewmode.HomeInstitutionNumberApiUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeInstitutionNumberSuggestToplistLayoutBinding
import java.util.Objects
import unnamed.HomeMarqueeBean

class HomeInstitutionNumberSuggestTopListAdapter : BaseDelegateAdapter<BaseBindingViewHolder<HomeInstitutionNumberSuggestToplistLayoutBinding>>() {
    /**
     * Set in onCreateViewHolder; null until then.
     */
    private var holder: BaseBindingViewHolder<HomeInstitutionNumberSuggestToplistLayoutBinding>? = null
    private var homeBrokerageTradingListHolder: HomeBrokerageTradingListHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<HomeInstitutionNumberSuggestToplistLayoutBinding> {
        val dataBinding: HomeInstitutionNumberSuggestToplistLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_institution_number_suggest_toplist_layout, parent, false)
        // Stored before the binding is used so the later unwrap returns a non-null holder.
        holder = BaseBindingViewHolder(dataBinding)
        val binding: HomeInstitutionNumberSuggestToplistLayoutBinding? = holder?.binding
        if (binding != null) {
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            // Created with each new holder; the rank and transaction setters do nothing while this
            // is null.
            homeBrokerageTradingListHolder = HomeBrokerageTradingListHolder(Objects.requireNonNull(binding.brokerageTradingLayout))
        }
        return holder!!
    }

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<HomeInstitutionNumberSuggestToplistLayoutBinding>, position: Int) {
        val resultBinding: HomeInstitutionNumberSuggestToplistLayoutBinding = viewHolder.binding
        // The night flag is reapplied on each bind so a skin change shows up when the item
        // rebinds.
        resultBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        changeSkin()
        val brokerView = resultBinding.llInstitutionSearch
        jumpToBroker(brokerView)
        viewHolder.binding.executePendingBindings()
    }

    /**
     * Every position reports this one view type, so they all share the single layout above.
     */
    override fun getItemViewType(position: Int): Int = 205

    fun updateBannerData(data: ArrayList<ResponseAdlist.DataBean>) {
        val binding = holder?.binding
        if (binding != null) {
            // An empty list hides the banner and its divider together; a non-empty list shows both
            // and passes the ads on.
            val visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            binding.bannerView.visibility = visibility
            binding.bannerDivider.visibility = visibility
            if (data.isNotEmpty()) binding.bannerView.updateAdData(data)
        }
    }

    /**
     * Uses the stored holder rather than the one being bound, and only sets night resources; in
     * day skin the layout's own resources stay.
     */
    private fun changeSkin() {
        val binding = holder?.binding
        if (binding != null && BaseConfig.IS_NIGHT_SKIN) {
            binding.llInstitutionSearch.setBackgroundResource(R.drawable.base_search_institution_round_bg_night)
            binding.ivSearchIcon.setImageResource(R.drawable.search_new_icon_night)
        }
    }

    fun updateNewsData(listBeans: List<HomeMarqueeBean>?) {
        val binding: HomeInstitutionNumberSuggestToplistLayoutBinding? = holder?.binding
        if (binding != null) {
            val newsView = binding.noticeView
            // Null and empty lists both hide the marquee and divider and return before any styling
            // or data update.
            if (listBeans == null || listBeans.isEmpty()) {
                newsView.gone()
                binding.noticeDivider.gone()
                return
            } else {
                newsView.visible()
                binding.noticeDivider.visible()
            }
            // Backgrounds and parent color are chosen on each call from the current skin flag, so
            // a refresh after a skin change restyles the marquee.
            newsView.setCommMarqueeViewParam(0, if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_radius_4dp_141a26_bg else R.drawable.base_radius_4dp_ffffff_bg)
            newsView.setParentParam(ContextCompat.getColor(newsView.context, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_item_divide_color else R.color.color_F9F9F9))
            newsView.setNoticeSpaceVisible(false)
            // Each notice becomes its own view through createNoticeMarqueeView, which also
            // attaches its click handling.
            newsView.updateDataAndCustomView(listBeans) { createNoticeMarqueeView(newsView, it) }
        }
    }

    fun setBrokerHoldRankData(data: BrokerHoldRankData.Data?) {
        homeBrokerageTradingListHolder?.setBrokerHoldRankData(data)
    }

    fun setBrokerTransactionData(data: BrokerTransactionData.Data?) {
        homeBrokerageTradingListHolder?.setBrokerTransactionData(data)
    }

    private fun jumpToBroker(view: View) {
        view.setOnClickListener {
            openInstitutionList(it)
        }
    }

    companion object {
        //跳转机构页面--机构号排行
        private fun openInstitutionList(view: View) {
            // The tapped view is not used; the H5 list opens with the application context.
            BaseRouteService.WebViewActivityIntentMe(BaseApplication.baseContext, HomeInstitutionNumberApiUtils.getInstitutionListH5Url(), true, true);
        }

        private fun onNoticeItemClick(bean: HomeMarqueeBean, view: HomeMarqueeNoticeView, clickedView: View?) {
            // Type 0 opens an H5 data page, type 1 the stock page for bean.stockCode, type 2 a
            // video detail page; any other type does nothing on tap.
            when (bean.type) {
                0 -> {
                    HomeInstitutionNumberApiUtils.jumpDataChangesH5()
                }
                1 -> {
                    HomeInstitutionNumberApiUtils.jumpStockRingActivity(view.context, bean.stockCode)
                }
                2 -> {
                    HomeViewUtils.gotoVideoDetailPage(view.context, HomeInstitutionNumberApiUtils.convertJumpXETData(bean))
                }
            }
        }

        private fun createNoticeMarqueeView(view: HomeMarqueeNoticeView, bean: HomeMarqueeBean): View {
            val inflate: View = View.inflate(view.context, R.layout.institution_number_adapter_item_notice_marquee, null)
            val contentView = inflate.findViewById<TextView>(R.id.tv_content)!!
            val ivToutiao = inflate.findViewById<ImageView>(R.id.iv_toutiao)!!
            val ivLookMore = inflate.findViewById<ImageView>(R.id.iv_lookMore)!!
            val llMarquee = inflate.findViewById<RelativeLayout>(R.id.ll_marquee)!!
            ChangeSkinUtils.getInstance().setHomeTitleColor(contentView, BaseConfig.IS_NIGHT_SKIN)
            contentView.text = bean.content
            // Unknown types reuse the type 1 icon, though tapping them does nothing.
            when (bean.type) {
                0 -> ivToutiao.setImageResource(R.drawable.icon_info)
                1 -> ivToutiao.setImageResource(R.drawable.icon_trade_ring)
                2 -> ivToutiao.setImageResource(R.drawable.icon_video)
                else -> ivToutiao.setImageResource(R.drawable.icon_trade_ring)
            }
            ivLookMore.setImageResource(if (BaseConfig.IS_NIGHT_SKIN) R.drawable.icon_turn_right_arrow_gomore_night else R.drawable.icon_turn_right_arrow_gomore_day)
            llMarquee.setOnClickListener {
                onNoticeItemClick(bean, view, it)
            }
            return inflate
        }
    }
}
