/*
 * Shows a paged list of news and notices for one stock code, inside a pull-to-refresh layout with
 * a loading view. onCreateView reads the code, registers the view model observer, sets up the list
 * and refresh listener, then requests page 1. Each response arrives through the view model's live
 * data in onNewsLoaded, which appends to the shared datas list and rebinds the whole list. A
 * refresh resets page and clears datas, while load-more increments page, so the two must change
 * together. After each non-empty page the times of pinned items are stored in user preferences per
 * stock code.
 */
package com.ixnelia.module_newstock.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.evdevan.comm.analytic.AnalyticSDKUtils
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.NoticeInList
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.response.ResponseSearchNews
import com.evdevan.comm.service.response.SearchNewsList
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.util.gone
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.ixnelia.module_newstock.R
import com.ixnelia.module_newstock.databinding.NewStockNewsFragmentBinding
import com.ixnelia.module_newstock.databinding.NewStockNewsFragmentItemBinding
import com.ixnelia.module_newstock.mvvm.NewStockNewsViewModel
import unnamed.MarketSpreadCache
import unnamed.MarketTabConfig
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

class NewStockNewsFragment1 : BaseNewLazyFragment() {
    private lateinit var mBinding: NewStockNewsFragmentBinding
    /**
     * Assigned in getIntent from the STOCKCODE argument; stays null when the fragment has no
     * arguments.
     */
    var mStockCode by argumentNullable<String>()

    /**
     * 1-based page sent as m_page; requestData resets it and load-more increments it.
     */
    var page: Int = 1
    /**
     * Also the full-page threshold: a response with fewer items than this turns load-more off.
     */
    var pageSize: Int = 20

    val mViewModel: NewStockNewsViewModel by viewModels()
    /**
     * Holds every page loaded since the last reset; the adapter shows its list and saveNewsTime
     * scans it.
     */
    var datas = SearchNewsList()

    fun getIntent() {
        val bundle = arguments
        if (bundle != null) {
            mStockCode = bundle.getString(STOCKCODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.new_stock_news_fragment, null, false)
        mBinding.refreshLayout.initRefreshLayout(true, true)
        mBinding.refreshLayout.L(false)
        mBinding.refreshLayout.J(true)

        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_Details", "clickWhich", "资讯")
        mBinding.loadingView.bindView(mBinding.recyclerView)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

        // Must run before requestData, because requestNewsData sends mStockCode.
        getIntent()
        // Registered before the first request so onNewsLoaded handles the first page.
        initObservers()
        //初始化list
        initRecycleView()
        //事件回调
        initListener()
        requestData()
        return mBinding.root
    }

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {
        super.onUserVisible()

    }

    /**
     * 初始化view
     */
    fun initView() {

    }

    /**
     * Starts over from page 1: load-more stays off until a response shows a full page, and datas
     * and the adapter are emptied so the response replaces the list instead of being appended to
     * it.
     */
    fun requestData() {

        mBinding.loadingView.showLoading()

        page = 1

        mBinding.refreshLayout.setEnableLoadMore(false)

        if (datas.list != null) {
            datas.list.clear()
        }
        mBinding.recyclerView.setModels(null)

        requestNewsData()

    }

    /**
     * Builds the request from the current page and pageSize; nothing is returned here, as the
     * result comes back through the observer set in initObservers.
     */
    fun requestNewsData() {
        val params = RequestStockNewsList()
        params.m_itemcode = mStockCode
        params.m_page = page
        params.m_pageNumber = pageSize
        JybApiUtils.putSession(context, params)
        mViewModel.requestNewsData(params)
    }

    /**
     * Runs in a lifecycle-bound scope and maintains two preference keys, each suffixed with the
     * stock code.
     */
    fun saveNewsTime() {
        scopeLife {

            //判断并保存最新置顶公告ID
            val time = mUserContext.getString(JYB_User.Stock_SAVE_Last_Top_News_ID + mStockCode, "")
            // Any pinned item counts here, e.g. saved "A" and pinned times ["A", "B"] give index
            // 1, so "B" is saved.
            var topIndex = datas.list?.indexOfFirst { it?.isTop == 1 && !TextUtils.equals(time, it?.time) }

            //length为0，或者有最新置顶公告
            if (topIndex == null || topIndex != -1) {
                var newTopNoticeTime: String? = null
                if (topIndex != null) {
                    newTopNoticeTime = datas.list?.get(topIndex)?.time
                }
                mUserContext.setString(JYB_User.Stock_SAVE_Last_Top_News_ID + mStockCode, newTopNoticeTime)
            }

            //判断并保存最新通知ID
            val noticeTime = mUserContext.getString(JYB_User.Stock_SAVE_Last_News_ID + mStockCode, "")
            // Only the first pinned item counts; -1 when its time is already saved or none is pinned
            topIndex = datas.list?.let { list ->
                var index = -1
                for ((i, news) in list.withIndex()) {
                    if (news?.isTop != 1) continue
                    if (!TextUtils.equals(noticeTime, news.time)) {
                        index = i
                    }
                    break
                }
                index
            }

            // Same write rule as the first key, but driven by the first pinned item only.
            if (topIndex == null || topIndex != -1) {
                var newNoticeTime: String? = null
                if (topIndex != null) {
                    newNoticeTime = datas.list?.get(topIndex)?.time
                }
                mUserContext.setString(JYB_User.Stock_SAVE_Last_News_ID + mStockCode, newNoticeTime)
            }

        }
    }

    private fun initListener() {
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so the next response is appended as the
                // following page.
                page++
                requestNewsData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
    }

    private fun initObservers() {
        mViewModel.newsListDataList?.observe(viewLifecycleOwner) { newsData ->
            onNewsLoaded(newsData)
        }
    }

    private fun initRecycleView() {
        mBinding.recyclerView.linear().setup {
            // Every ListDTO maps to the same layout; getItemLayout ignores both arguments.
            addType<SearchNewsList.ListDTO> { getItemLayout(this, it) }
            onBind {
                bindNewsItem(this)
            }
        }
    }

    fun getItemLayout(dto: SearchNewsList.ListDTO, i: Int): Int {
        return R.layout.new_stock_news_fragment_item
    }

    /**
     * Serves both refresh and load-more. A null or empty response adds nothing, and the list or
     * empty view is then shown from whatever datas already holds.
     */
    fun onNewsLoaded(response: ResponseSearchNews?) {

        if (response?.data?.list != null && !response.data?.list!!.isEmpty()) {

            datas.list?.addAll(response.data?.list!!)

            val newnum = response.data?.list?.size ?: 0
            // With pageSize 20, a page of 13 items turns load-more off, while exactly 20 keeps it
            // on.
            if (newnum < pageSize) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
            }

            // Only a fresh first page jumps back to the top; later pages keep the scroll position.
            if (page == 1) {
                mBinding.recyclerView.scrollToPosition(0)
            }

            saveNewsTime()
        }

        // Runs for every response, so an empty later page still shows the items already loaded
        // instead of the empty view.
        if (datas.list != null && !datas.list.isEmpty()) {
            mBinding.loadingView.showSuccess()

            var item = datas.list?.lastOrNull()

            // The whole accumulated list is handed over each time, not only the new page.
            mBinding.recyclerView.setModels(datas.list)

        } else {
            mBinding.loadingView.showEmptyAndTipIcon(getStr(R.string.base_load_data_no_data4), R.drawable.base_empty_news_dark, R.drawable.base_empty_news_light)
        }

        // Both finish calls are made because this handler cannot tell which gesture started the
        // request.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun bindNewsItem(holder: BindingAdapter.BindingViewHolder) {
        // Only the item layout registered in initRecycleView is bound here.
        if (holder.itemViewType == R.layout.new_stock_news_fragment_item) {
            // Bind the item view once and cache the binding on the holder
            val binding = if (holder.viewBinding == null) {
                val itemBinding = NewStockNewsFragmentItemBinding::class.java
                    .getMethod("c", View::class.java)
                    .invoke(null, holder.itemView) as NewStockNewsFragmentItemBinding
                holder.viewBinding = itemBinding
                itemBinding
            } else {
                holder.viewBinding as NewStockNewsFragmentItemBinding
            }

            val item = holder.getModel<SearchNewsList.ListDTO>()
            // Sets the fragment binding from BaseConfig, while setNewsItem sets each item binding
            // from MarketTabConfig.
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

            setNewsItem(binding, item, holder.modelPosition)
        }
    }

    private fun setNewsItem(binding: NewStockNewsFragmentItemBinding, item: SearchNewsList.ListDTO, modelPosition: Int) {
        binding.isNight = MarketTabConfig.isNightSkin
        binding.titleView.text = item.title
        binding.timeView.text = JDate.setTime(item.time)

        // The divider is shown or hidden together with the source so no divider is left without a
        // source.
        if (!TextUtils.isEmpty(item.source)) {
            binding.sourceView.text = item.source
            binding.sourceView.visible()
            binding.sourceDivider.visible()
        } else {
            binding.sourceView.gone()
            binding.sourceDivider.gone()
        }

        if (item.isTop == 1) {
            binding.topView.visibility = View.VISIBLE
        } else {
            binding.topView.visibility = View.GONE
        }

        if (item.liveType == 1) {
            binding.liveView.visibility = View.VISIBLE
        } else {
            binding.liveView.visibility = View.GONE
        }

        // Set again on every bind so the listener captures the item now held by this recycled
        // view.
        binding.root.setOnClickListener { v ->
            onNewsItemClick(item, v)
        }
    }

    /**
     * newsType 1 opens an attachment, while any other value opens the news detail screen with nid,
     * time and title. The extension check uses atta_url for new-stock codes and atta otherwise,
     * but both the PDF route and the web page receive atta_url. Only "pdf" and "PDF" endings
     * count, so "x.Pdf" opens in the web view.
     */
    fun onNewsItemClick(item: SearchNewsList.ListDTO, v: View) {
        if (item.newsType == 1) {
            val atta = if (MarketSpreadCache.isNewStockCode(mStockCode)) item.atta_url else item.atta
            if (atta.endsWith("pdf") || atta.endsWith("PDF")) {
                val params = NoticeInList()
                params.m_atta_url = item.atta_url
                params.m_title = item.title
                BaseRouteConfig.startPDFDownActivity(params)
            } else {
                AppHelper.startWeb(context, item.atta_url)
            }
        } else {
            var params = NewsInList()
            params.m_nid = item.nid
            params.m_time = item.time
            params.m_title = item.title
            BaseRouteService.NewsDetailActivityIntentMe(context, params)
        }
        // Marked read on the in-memory item after navigation starts.
        item.setReaded(true)
    }

    companion object {
        private const val STOCKCODE = "stockcode"
        @JvmStatic
        fun newInstance(code: String): NewStockNewsFragment1 {
            val args = Bundle()
            val fragment = NewStockNewsFragment1()

            args.putString(STOCKCODE, code)
            fragment.arguments = args
            return fragment
        }
    }
}
