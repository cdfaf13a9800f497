/*
 * Lists news headlines in a RecyclerView through a BRV BindingAdapter, marked deprecated. Outside
 * edit mode, init inflates the data binding and initView registers NewsBean rows whose onBind
 * calls bindNewsItem; updateData then swaps in a new model list. Each bound row fills its text and
 * image, applies day or night colours, and on tap opens the news detail. The tap also marks the
 * bean read, stores the read record in NewsDBService and greys the title. Read state lives on
 * NewsBean.isReaded, so a row keeps its read colour when it is bound again.
 */
package com.ixnelia.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.module.home.bean.HomeIpoWeatherCountBean
import com.velverio.market.module.news.NewsMarketUtils
import com.velverio.market.service.home.response.ResponseHomeNews.DataBean.NewsBean
import com.velverio.market.util.getGlobalContext
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeAdapterHotnewsBinding

import unnamed.MarketTabConfig

/**
 * 首页banner下的资讯头条项
 * 没有使用
 *
 * **/
@Deprecated("没有使用")
class HomeHotNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Set only outside edit mode; initView, updateData and anything else that reads it assume a
     * real, non-preview view.
     */
    lateinit var mBinding: HomeAdapterHotnewsBinding
    private var mHomeIpoWeatherCountBean: HomeIpoWeatherCountBean?=null
    init {
        // In the layout editor preview only the plain layout is inflated, with no binding or
        // adapter.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.home_adapter_hotnews, this, true)
        } else {
            mBinding = HomeAdapterHotnewsBinding.inflate(LayoutInflater.from(context), this, true)
            // isNight is set once at creation and is not updated here on later skin changes.
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            initView()
        }
    }

    private fun initView() {
        mBinding.newsRecycler.linear().setup(newsListApter())
    }

    /**
     * Returns a lambda with a BindingAdapter receiver that setup invokes with the RecyclerView,
     * passing this view along so companion functions can reach setItemIsReaded.
     */
    private fun newsListApter(): BindingAdapter.(RecyclerView) -> Unit = {
        setupNewsList(this@HomeHotNewsView, this, it)
    }

    private fun setupNewsList(view: HomeHotNewsView, it: BindingAdapter, rv: RecyclerView) {
        // NewsBean is the only model type registered, so every list given to updateData must hold
        // NewsBean items.
        it.addType<NewsBean>(R.layout.home_news_list_item)
        it.onBind {
            bindNewsItem(view, this)
        }
    }

    fun updateData(list: ArrayList<NewsBean>) {
        // Assigning models replaces the whole list rather than appending.
        mBinding.newsRecycler.bindingAdapter.models = list
    }

    private fun setItemIsReaded(bean: NewsBean, tvNewsTitle: TextView) {
        // Both branches set a colour because holders are recycled: read titles take the gray night
        // or 999 day colour, unread ones the base 333 colour from ChangeSkinUtils.
        if (bean.isReaded) tvNewsTitle.setTextColor(if (BaseConfig.IS_NIGHT_SKIN) getGlobalContext().resources.getColor(R.color.night_base_gray_color) else getGlobalContext().resources.getColor(R.color.jyb_base_color_999)) else ChangeSkinUtils.getInstance().setBase333Color(tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
    }

    companion object {
        /**
         * In the companion object there is no outer instance, so the owning view is passed in
         * explicitly.
         */
        private fun bindNewsItem(view: HomeHotNewsView, bindingViewHolder: BindingAdapter.BindingViewHolder) {
            val tvNewsTitle = bindingViewHolder.findView<TextView>(R.id.tv_news_title)
            val tvFrom      = bindingViewHolder.findView<TextView>(R.id.tv_news_from)
            val tvTime      = bindingViewHolder.findView<TextView>(R.id.tv_news_time)
            val ivNewsEye   = bindingViewHolder.findView<ImageView>(R.id.iv_news_eye)
            val tvNewsNum   = bindingViewHolder.findView<TextView>(R.id.tv_news_num)
            val ivNews      = bindingViewHolder.findView<ImageView>(R.id.iv_news)
            val newsLayout  = bindingViewHolder.findView<RelativeLayout>(R.id.new_list_item_rl)
            val divider     = bindingViewHolder.findView<TextView>(R.id.home_news_divider)
            val bean        = bindingViewHolder.getModel<NewsBean>()

            tvNewsTitle.text = bean.title
            tvFrom.text = bean.from
            tvTime.text = JDate.setTime(bean.time)
            tvNewsNum.text = NewsMarketUtils.readTimes(bean.views)
            // Visibility is set in both branches so a recycled row that showed an image hides it
            // when the new bean has none.
            if(!TextUtils.isEmpty(bean.img)) {
                ivNews.visibility = View.VISIBLE
                ImageLoaderUtil.displayImageRound(bindingViewHolder.context,bean.img,ivNews, 10, R.drawable.home_info_flow_default_icon)
            } else {
                ivNews.visibility = View.GONE
            }
            /** 浏览新闻详情 */
            newsLayout.setOnClickListener {
                openNewsDetail(bean, bindingViewHolder, view, tvNewsTitle, it)
            }
            /** 换肤 */
            if (BaseConfig.IS_NIGHT_SKIN) ivNewsEye.setImageResource(R.drawable.subject_eyes_night_img)
            else ivNewsEye.setImageResource(R.drawable.subject_eye_selector)
            // The divider colour follows MarketTabConfig.isNightSkin, while the other skin calls
            // here follow BaseConfig.IS_NIGHT_SKIN.
            ChangeSkinUtils.getInstance().setBaseDividerColor_F5F6F7to040910(divider, MarketTabConfig.isNightSkin)
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(newsLayout, BaseConfig.IS_NIGHT_SKIN)

            // Runs last so the read or unread title colour takes effect after the other binding
            // steps.
            view.setItemIsReaded(bean, tvNewsTitle)
        }

        private fun openNewsDetail(bean: NewsBean, bindingViewHolder: BindingAdapter.BindingViewHolder, view: HomeHotNewsView, tvNewsTitle:TextView, it: View) {
            val newsInList = NewsInList()
            // The numeric nid becomes a string by concatenation; m_time and m_nid are also the
            // pair saved as the read record below.
            newsInList.m_nid = "" + bean.nid
            newsInList.m_time = bean.time
            newsInList.m_title = bean.title
            BaseRouteService.NewsDetailActivityIntentMe(bindingViewHolder.context, newsInList)
            // Marking the model read makes later rebinding of this row keep the read colour.
            bean.isReaded = true
            view.setItemIsReaded(bean, tvNewsTitle)
            // 添加已读数据到本地
            NewsDBService.getInstance().addReadedMessage(bindingViewHolder.context, newsInList.m_time, newsInList.m_nid)
        }
    }
}
