/*
 * Shows one home-page block of hot news: a title bar, an optional look-more button and a nested
 * RecyclerView of news rows. onCreateViewHolder keeps the one holder it builds, and updateData and
 * changeSkin later work on that stored holder, not on whatever is bound. Each onBindViewHolder
 * rebuilds the inner BRV setup and pushes the stored list into it, so data given to updateData
 * before the first bind is still shown. Clicking a row opens the news detail, marks it read in
 * memory and in NewsDBService, and restyles its title at once. Clicking look-more posts a sticky
 * ChangeTabEvent.
 */
package com.ixnelia.home.newhome.delegateadapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.event.ChangeTabEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.util.dp
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeAdapterHotnewsBinding

import org.greenrobot.eventbus.EventBus

/**
 * 首页热点新闻
 */
class HomeHotNewsAdapter() : BaseDelegateAdapter<BaseBindingViewHolder<HomeAdapterHotnewsBinding>>() {
    /**
     * Set in onCreateViewHolder and read by updateData and changeSkin; while it is null those
     * methods leave the views alone.
     */
    private var holder: BaseBindingViewHolder<HomeAdapterHotnewsBinding>? = null
    /**
     * Latest list from updateData; onBindViewHolder copies it into the inner adapter whenever it
     * is non-null.
     */
    private var list: ArrayList<ResponseHomeNews.DataBean.NewsBean>? = null//新闻数据
    /**
     * Stays null until the first onBindViewHolder, and updateData skips every view change while it
     * is null.
     */
    private var newsListApter: (BindingAdapter.(RecyclerView) -> Unit)? = null//单条新闻的适配器


    /**
     * These three flags are only read when binding (the bottom one also in updateData), so
     * changing one needs a rebind or a new updateData call to show.
     */
    private var isShowLookMore = true//是否显示查看更多
    private var isShowTopSpaceView = true//是否显示newsLayout的顶部间隔线
    private var isShowBottomSpaceView = true//是否显示最底部间隔线

    /**
     * 是否需要更改标题的margin-top
     */
    private var needChangeFirstItemTop = false

    /**
     * 改变首个标题的margin-top
     * 注意：RecyclerView中有顶部其他布局，通过配置此方法和firstItemMarginTop，可以动态修改顶部的间隔
     */
    fun setNeedChangeFirstItemTop(needChangeFirstItemTop: Boolean, firstItemMarginTop: Int = 12.dp) {
        // The decoration reads both fields each time it lays out, so a change shows on the next
        // layout pass without recreating the holder.
        this.needChangeFirstItemTop = needChangeFirstItemTop
        this.firstItemMarginTop = firstItemMarginTop
    }

    /**
     * 首个标题item的margin-top值
     */
    private var firstItemMarginTop = 12.dp

    /**
     * 标题内容
     */
    private var titleText: String = R.string.re_men.toStr()

    /**
     * 设置标题内容
     */
    fun setTitle(title: String) {
        titleText = title
    }

    /**
     * single item type
     */
    override fun getItemViewType(position: Int): Int {
        // This adapter always reports the one view type 201.
        return 201
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<HomeAdapterHotnewsBinding> {
        val binding = DataBindingUtil.inflate<HomeAdapterHotnewsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.home_adapter_hotnews,
                parent, false)

        // Kept so later updateData and changeSkin calls can reach this view without a rebind.
        holder = BaseBindingViewHolder(binding)
        holder!!.binding.isNight = BaseConfig.IS_NIGHT_SKIN

        // Lets the outer list do the scrolling for the nested news list.
        holder!!.binding.newsRecycler.isNestedScrollingEnabled = false

        //添加item的分割线
        holder!!.binding.newsRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = 0
                // Every row gets 17dp above it, except the first row when needChangeFirstItemTop
                // is set; with the default that row gets 12dp instead.
                outRect.top = if (needChangeFirstItemTop && parent.getChildAdapterPosition(view) == 0) {
                    firstItemMarginTop
                } else {
                    17.dp
                }
            }
        })

        return holder!!
    }

    override fun onBindViewHolder(viewHolder: BaseBindingViewHolder<HomeAdapterHotnewsBinding>, position: Int) {
        val binding = viewHolder.binding
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.bottomSpaceView.visibility = if (isShowBottomSpaceView) View.VISIBLE else View.GONE

        binding.hotNewsLayout.isNight = BaseConfig.IS_NIGHT_SKIN

        binding.hotNewsLayout.titleView.text = titleText

        binding.hotNewsLayout.topSpaceView.visibility = if (isShowTopSpaceView) View.VISIBLE else View.GONE

        //更多按钮
        binding.hotNewsLayout.lookMoreView.let {
            if (isShowLookMore) {
                it.visible()
            } else {
                it.gone()
            }
            //更多按钮点击事件
            it.setOnClickListener { v -> onLookMoreClick(v) }
        }
        //新闻列表
        newsListApter = newsListApter()
        newsListApter?.let {
            binding.newsRecycler.linear().setup(it)
        }

        //数据
        list?.let {
            binding.newsRecycler.bindingAdapter.models = it
        }


        //分割线更换颜色
        ChangeSkinUtils.getInstance().setHomeDivideColor(binding.hotNewsLayout.topSpaceView)
        viewHolder.binding.executePendingBindings()

    }

    /**
     * 切换皮肤颜色
     */
    fun changeSkin() {
        // Does nothing before the first onCreateViewHolder or after setHolder(null).
        if (holder != null) {

            holder!!.binding.isNight = BaseConfig.IS_NIGHT_SKIN

            ChangeSkinUtils.getInstance().setHomeDivideColor(holder!!.binding.hotNewsLayout.topSpaceView)

            // Rebinding the rows re-runs setItemIsReaded and the row background, so read and
            // unread colours follow the new skin.
            holder!!.binding.newsRecycler.bindingAdapter?.notifyDataSetChanged()

            holder!!.binding.hotNewsLayout.isNight = BaseConfig.IS_NIGHT_SKIN

        }
    }

    /**
     * 新闻列表
     */
    private fun newsListApter() = fun BindingAdapter.(v: RecyclerView) {
        // Forwards to the companion helper, passing this instance so rows can call
        // setItemIsReaded.
        initNewsListAdapter(this@HomeHotNewsAdapter, this, v)
    }

    /**
     * 单条新闻已读未读的调整
     */
    private fun setItemIsReaded(bean: ResponseHomeNews.DataBean.NewsBean, tvNewsTitle: TextView) {
        //新闻文字字体颜色的处理
        if (bean.isReaded) {
            // Read titles turn gray, using a different gray for the night skin and the day skin.
            tvNewsTitle.setTextColor(if (BaseConfig.IS_NIGHT_SKIN) getGlobalContext().resources.getColor(R.color.night_base_gray_color) else getGlobalContext().resources.getColor(R.color.jyb_base_color_999))
        } else {
            // Unread titles get the base text colour for the current skin.
            ChangeSkinUtils.getInstance().setBase333Color(tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * 更新数据
     *
     * position RecyclerView中的位置
     * list 要展示的新闻列表数据
     * needLimitationNumber 是否需要限制num个数以下严格判断时间，不通过就隐藏热点新闻页
     * num 限制参考
     */
    fun updateData(position: Int, list: ArrayList<ResponseHomeNews.DataBean.NewsBean>?, needLimitationNumber: Boolean = false, num: Int = 0) {
        // The list is always stored, even when no view is updated yet, so the next bind can show
        // it.
        this.list = list
        list?.let {
            newsListApter?.let {
                if (holder != null) {
                    val binding = holder!!.binding
                    // With the limit on, a list shorter than num hides the whole block; for
                    // example num 5 with 3 items hides it, and 5 items shows it.
                    if (needLimitationNumber && this.list!!.size < num) {
                        // The title, list and bottom divider are hidden together, and the early
                        // return keeps the old models in the inner adapter.
                        binding.hotNewsLayout.root.gone()
                        binding.newsRecycler.gone()
                        binding.bottomSpaceView.gone()
                        return
                    }
                    // Runs when the limit passes or is off, and undoes any earlier hiding.
                    binding.hotNewsLayout.root.visible()
                    binding.bottomSpaceView.let { b ->
                        if (isShowBottomSpaceView) {
                            b.visible()
                        } else {
                            b.gone()
                        }
                    }
                    binding.newsRecycler.visible()
                    binding.newsRecycler.bindingAdapter.models = this.list!!
                }
            }
        }
    }


    /**
     * 是否显示查看更多按钮
     */
    fun setLookMoreVisibility(isShowLookMore: Boolean) {
        this.isShowLookMore = isShowLookMore
    }

    /**
     * 是否显示newsLayout的顶部间隔线
     */
    fun setTopSpaceViewVisibility(isShowTopSpaceView: Boolean) {
        this.isShowTopSpaceView = isShowTopSpaceView
    }

    /**
     * 是否显示最底部的间隔线
     */
    fun setBottomSpaceViewVisibility(isShowBottomSpaceView: Boolean) {
        this.isShowBottomSpaceView = isShowBottomSpaceView
    }


    companion object {
        /**
         * 单条新闻adapter
         */
        internal fun initNewsListAdapter(hotNewsApapter: HomeHotNewsAdapter, adapter: BindingAdapter, v: RecyclerView) {
            // Registers the news row layout for NewsBean models; without it BRV cannot build a row
            // for them.
            adapter.addType<ResponseHomeNews.DataBean.NewsBean>(R.layout.home_hotnews_list_item)
            adapter.onBind {
                //单条新闻item

                val tvNewsTitle = findView<TextView>(R.id.tv_news_title)//新闻文字
                val newsRl = findView<RelativeLayout>(R.id.new_list_item_rl)//item父容器
                val imageViewTop1To3 = findView<ImageView>(R.id.iv_icon_num)//icon
                //获取新闻的model
                val bean = getModel<ResponseHomeNews.DataBean.NewsBean>()
                //设置标题
                tvNewsTitle.text = if (TextUtils.isEmpty(bean.title)) "" else bean.title.trim()
                //对英文版本的新闻文字大小作单独处理
                tvNewsTitle.setTextSize(if (BaseConfig.isEn()) 14F else 16F)
                //置顶新闻icon的置换
                when (absoluteAdapterPosition) {
                    // Rows 0 to 2 get rank icons 01 to 03.
                    0 -> {
                        imageViewTop1To3.setImageResource(R.drawable.home_hotnews_01)
                    }
                    1 -> {
                        imageViewTop1To3.setImageResource(R.drawable.home_hotnews_02)

                    }
                    2 -> {
                        imageViewTop1To3.setImageResource(R.drawable.home_hotnews_03)

                    }
                    else -> {
                        // Clears the icon so a recycled row that once held a top-3 position does
                        // not keep its rank badge.
                        imageViewTop1To3.setImageDrawable(null)
                    }
                }

                newsRl.setOnClickListener {
                    //点击各个热点新闻
                    onNewsItemClick(bean, this, hotNewsApapter, tvNewsTitle, it)
                }

                //对新闻布局item的背景设置点击颜色切换
                ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(newsRl, BaseConfig.IS_NIGHT_SKIN)

                // Applies read or unread colour on every bind, since the title view may be reused
                // from another news item.
                hotNewsApapter.setItemIsReaded(bean, tvNewsTitle)

            }
        }


        /**
         * 新闻item被点击
         */
        private fun onNewsItemClick(bean: ResponseHomeNews.DataBean.NewsBean, holder: BindingAdapter.BindingViewHolder, hotNewsApapter: HomeHotNewsAdapter, tvNewsTitle: TextView, v: View) {

            // 进入新闻详情
            val clickInfo: NewsInList = NewsInList()
            // The numeric nid is turned into a string for NewsInList.
            clickInfo.m_nid = bean.nid.toString() + ""
            clickInfo.m_time = bean.time
            clickInfo.m_title = bean.title
            BaseRouteService.NewsDetailActivityIntentMe(holder.context, clickInfo)

            //将这条新闻标记为已读
            bean.isReaded = true

            // Recolours the title at once, with no rebind.
            hotNewsApapter.setItemIsReaded(bean, tvNewsTitle)

            //标记这条消息为已读
            NewsDBService.getInstance().addReadedMessage(holder.context, clickInfo.m_time, clickInfo.m_nid)

            //添加点击埋点
            buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Popular_Nwes)
        }


        /**
         * 更多点击事件
         */
        private fun onLookMoreClick(v: View) {
            // Stores the target news index globally before posting the sticky event, so a receiver
            // that registers later still gets it.
            MainTabActivity.JUMP_NEWS_INDEX = HomeViewUtils.suggestPosition
            EventBus.getDefault().postSticky(ChangeTabEvent(4, 0, HomeViewUtils.suggestPosition))
            //添加点击埋点
            buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.Home_Popular_Nwes_More)
        }
    }

    /**
     * Exposes the stored holder; setHolder can swap or clear the view that updateData and
     * changeSkin act on.
     */
    fun getHolder(): BaseBindingViewHolder<HomeAdapterHotnewsBinding>? {
        return holder
    }

    fun setHolder(holder: BaseBindingViewHolder<HomeAdapterHotnewsBinding>?) {
        this.holder = holder
    }
}
