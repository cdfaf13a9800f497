/*
 * Shows a paged news list for one stock, loaded lazily the first time the fragment becomes visible
 * to the user. onFirstUserVisible works out the stock code from the arguments, subscribes to the
 * view model's news LiveData, sets up the list, and requests page one. Each request carries the
 * current page, pageSize and lastId. handleNewsList appends every returned page to datas, turns
 * load-more on or off, and stores the times of the first top item and the first other item in user
 * preferences. Tapping an item opens its detail, or opens a road show that needs a login and a key
 * fetched by NewsItemRoadUrlCallback.
 */
package com.ixnelia.quotes.stock.fragment

import android.content.Intent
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
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.RequestStockNewsList
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.response.ResponseSearchNews
import com.evdevan.comm.service.response.SearchNewsList
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.service.MarketBaseService
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketItemF10StockNewsBinding
import com.ixnelia.quotes.databinding.StockFragmentNewsListBinding
import com.ixnelia.module_newstock.mvvm.NewStockNewsViewModel
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.velverio.market.service.newsStockService.response.ResponseRoadShowUrlKey
import unnamed.OnCompleteAction
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import unnamed.LoginNavigator
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * Description:  个股资讯列表
 */
class StockNewsListFragment : BaseAndroidXLazyFragment() {

    private lateinit var mBinding: StockFragmentNewsListBinding
    var mStockCode: String? by argumentNullable()

    /**
     * page is set back to 1 by requestData and raised by one in onLoadMore before each further
     * request; pageSize is both the size asked for and the full-page test in handleNewsList.
     */
    var page = 1
    var pageSize = 20
    /**
     * The nid of the last item loaded so far, or "0" before any item arrives; it is sent with
     * every request.
     */
    var lastId = "0"
    /**
     * Picks the code to query. For the US option market type it prefers optionZGCode, then the
     * cached report's usOptionLinkStockCode, and otherwise keeps stockCode. The one-argument
     * newInstance stores no marketType, so that branch is skipped. The !! throws if the fragment
     * has no arguments.
     */
    fun getIntent() {
        arguments!!.let { bundle ->
            mStockCode = bundle.getString("stockCode")
            if (bundle.getString("marketType") == ReportBase.TTK_MARKET_TYPE_US_OPTION) {
                val optionZGCode = bundle.getString("optionZGCode")
                if (!TextUtils.isEmpty(optionZGCode)) {
                    mStockCode = optionZGCode
                } else {
                    val report = StockInfoCacheConfig.globalIemReport
                    if (report != null) {
                        val usOptionLinkStockCode = report.usOptionLinkStockCode
                        if (!TextUtils.isEmpty(usOptionLinkStockCode)) {
                            mStockCode = usOptionLinkStockCode
                        }
                    }
                }
            }
        }
    }

    val mViewModel: NewStockNewsViewModel by viewModels()
    companion object {

        @JvmStatic
        fun newInstance(
            mStockCode: String?,
            optionZGCode: String?,
            marketType: String?,
        ): StockNewsListFragment {
            val fragment = StockNewsListFragment()
            val bundle = Bundle()
            bundle.putString("stockCode", mStockCode)
            bundle.putString("optionZGCode", optionZGCode)
            bundle.putString("marketType", marketType)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(mStockCode: String?): StockNewsListFragment {
            val fragment = StockNewsListFragment()
            val bundle = Bundle()
            bundle.putString("stockCode", mStockCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val from = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(from, R.layout.stock_fragment_news_list, null, false)
        mBinding.isNight = (BaseConfig.IS_NIGHT_SKIN)
        return mBinding.root
    }

    override fun initView() {
    }


    /**
     * getIntent must run before requestData so the first request carries the resolved code, and
     * bindView must run before the loading view is shown.
     */
    override fun onFirstUserVisible() {

        mBinding.refreshLayout.initRefreshLayout(true, true)
        mBinding.refreshLayout.L(false)
        mBinding.refreshLayout.J(true)

        mBinding.loadingView.bindView(mBinding.recyclerView)
        getIntent()
        initObservers()
        initRecycleView()
        initListener()
        requestData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
    }

    var datas: SearchNewsList = SearchNewsList()
    /**
     * Starts over from page one. It shows loading, turns load-more off until a full page comes
     * back, and empties both the saved list and the adapter. If datas.list is null, the ?. calls
     * here and in handleNewsList do nothing, and the empty view is shown.
     */
    fun requestData() {
        mBinding.loadingView.showLoading()
        page = 1
        mBinding.refreshLayout.setEnableLoadMore(false)
        datas.list?.clear()
        mBinding.recyclerView.setModels(null)
        requestNewsData()
    }

    fun onLoadMoreData() {

    }

    /**
     * Every model maps to this one layout, so the list has a single view type, which bindNewsItem
     * matches on.
     */
    private fun getItemLayoutId(dto: SearchNewsList.ListDTO, i: Int): Int {
        return R.layout.market_item_f10_stock_news
    }

    /**
     * Runs as the login callback; only a successful login fetches the road-show key, and the
     * callback opens the show.
     */
    private fun openRoadShow(item: SearchNewsList.ListDTO, isLogin: Boolean) {
        if (isLogin)
            MarketBaseService.getInstance().getRoadUrlKey(NewsItemRoadUrlCallback(item))
    }

    /**
     * The item binding is created on the first bind and kept on the holder, so recycled holders
     * reuse it.
     */
    private fun bindNewsItem(holder: BindingAdapter.BindingViewHolder) = run {
        when (holder.itemViewType) {
            R.layout.market_item_f10_stock_news -> {
                val binding =
                    when (holder.viewBinding) {
                        null -> MarketItemF10StockNewsBinding.bind(holder.itemView)
                            .apply { holder.viewBinding = this }

                        else -> (holder.viewBinding as MarketItemF10StockNewsBinding)
                    }
                val item = holder.getModel<SearchNewsList.ListDTO>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN
                setNewsItem(binding, item, holder.modelPosition)
            }
        }
    }

    private fun initListener() {
        // Load-more raises page first, because requestNewsData reads page when it builds the
        // request; refresh goes back through requestData.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                requestNewsData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }

        })
    }

    private fun initObservers() {
        // Observed with the view's lifecycle owner, so results stop arriving once the view is
        // destroyed; if the LiveData is null, nothing is ever observed and the loading view stays.
        mViewModel.newsListDataList?.observe(
            viewLifecycleOwner,
            { handleNewsList(it) })
    }

    private fun initRecycleView() {
        mBinding.recyclerView.linear()
            .setup {
                addType(::getItemLayoutId)
                onBind {
                    bindNewsItem(this)
                }
            }
    }


    /**
     * The source and its icon show only when the source is non-empty, and each tag shows only when
     * its flag equals 1. The click listener is set again on every bind, so it always holds the
     * item currently in that row.
     */
    private fun setNewsItem(
        binding: MarketItemF10StockNewsBinding,
        item: SearchNewsList.ListDTO,
        modelPosition: Int,
    ) {
        binding.titleView.text = item.title
        binding.timeView.text = JDate.setTime(item.time)
        if (!TextUtils.isEmpty(item.source)) {
            binding.sourceView.text = item.source
            binding.sourceView.visible()
            binding.sourceIcon.visible()
        } else {
            binding.sourceView.gone()
            binding.sourceIcon.gone()
        }
        val top = item.isTop
        binding.topTag.visibility = if (top == 1) View.VISIBLE else View.GONE
        val liveType = item.liveType
        binding.liveTag.visibility = if (liveType == 1) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onNewsItemClick(item, it) }
    }

    /**
     * A non-empty page is appended. For example, 20 items keep load-more on and 7 turn it off. A
     * null or empty response adds nothing, and the empty view appears only when nothing has been
     * loaded at all. Both finish calls run on every path, so the refresh and load-more spinners
     * always stop.
     */
    private fun handleNewsList(news: ResponseSearchNews?) {
        if (news != null && news.data != null && news.data.list != null && !news.data.list.isEmpty()) {
            datas.list?.addAll(news.data.list)
            if (news.data.list.size < pageSize) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
            // Only the first page scrolls back to the top, so loading more keeps the user's
            // position.
            if(page == 1) mBinding.recyclerView.scrollToPosition(0)
            saveNewsTime()
        }
        if (datas.list.isNullOrEmpty()) {
            mBinding.loadingView.showEmptyAndTipIcon(
                getStr(R.string.base_load_data_no_data4),
                R.drawable.base_empty_news_dark,
                R.drawable.base_empty_news_light
            )
        } else {
            mBinding.loadingView.showSuccess()
            // A null nid on the last item falls back to "0".
            val id = datas.list?.lastOrNull()?.nid ?: "0"
            lastId = id
            mBinding.recyclerView.setModels(datas.list)
        }
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun onNewsItemClick(
        item: SearchNewsList.ListDTO,
        view: View,
    ) {
        // Road-show items replace every "???" in their URL with the stored key. A user who is not
        // logged in goes through login first, and the key is then fetched before the show opens.
        if ("stockRs" == item.type) {
            if (AccountUtils.isLogin(context)) {
                BaseRouteService.startMZFloatService(
                    item.stockRs_url.replace(
                        "???", MarketBaseService.RoadShowKey, false
                    ), false
                )
            } else {
                LoginNavigator.startLoginWithListener(
                    context,
                    MainTabActivity::class.java,
                    Intent(),
                    4
                ) { isSuccess ->
                    openRoadShow(item, isSuccess)
                }
            }
        } else {
            // All other items open the detail screen with their nid, time and title.
            val newsInList = NewsInList().apply {
                m_nid = item.nid
                m_time = item.time
                m_title = item.title
            }
            BaseRouteService.NewsDetailActivityIntentMe(context, newsInList)
        }
        // Set in both branches, even while a login is still pending.
        item.setReaded(true)
    }

    /**
     * Fields are read when the request is built, and the result comes back later through the
     * observed LiveData.
     */
    fun requestNewsData() {
        val request = RequestStockNewsList()
        request.m_itemcode = mStockCode
        request.m_page = page
        request.m_pageNumber = pageSize
        request.lastId = lastId
        JybApiUtils.putSession(context, request)
        mViewModel.requestNewsData(request)
    }

    /**
     * Runs in a coroutine scope tied to the fragment's lifecycle. Keys are the prefix plus the
     * stock code, and the values stored are item times. Example: the saved value is "A" and the
     * top items' times are [A, B]; the B item is the first top item that differs, so "B" is
     * stored. If no top item differs, nothing is written. If the list is null, the index is null
     * and null is written.
     */
    fun saveNewsTime() {
        scopeLife {
            val lastTopNewsID: String? =
                mUserContext.getString(JYB_User.Stock_SAVE_Last_Top_News_ID + mStockCode, "")
            var index: Int? = datas.list?.indexOfFirst { data ->
                data.isTop == 1 && !TextUtils.equals(lastTopNewsID, data.time)
            }
            if (index == null || index != -1) {
                val key = JYB_User.Stock_SAVE_Last_Top_News_ID + mStockCode
                var time = index?.let { datas.list[it]?.time }
                mUserContext.setString(key, time)
            }

            val lastNewsID: String? =
                mUserContext.getString(JYB_User.Stock_SAVE_Last_News_ID + mStockCode, "")
            // only the first non-top item decides whether the saved time changes
            index = datas.list?.let { list ->
                var found = -1
                // Example: the saved value is T1 and the items are [top, X(T2), Y(T3)]; the top
                // item is skipped, X differs, so found is 1 and T2 is stored. If X's time equalled
                // T1, found would stay -1 and nothing would be written.
                for ((i, data) in list.withIndex()) {
                    if (data.isTop == 1) continue
                    if (!TextUtils.equals(lastNewsID, data.time)) found = i
                    break
                }
                found
            }
            if (index == null || index != -1) {
                val key = JYB_User.Stock_SAVE_Last_News_ID + mStockCode
                var time = index?.let { datas.list[it]?.time }
                mUserContext.setString(key, time)
            }
        }
    }
}
/**
 * Passed to getRoadUrlKey by openRoadShow, and keeps the item whose URL the key completes.
 */
class NewsItemRoadUrlCallback(var dto: SearchNewsList.ListDTO) : BaseCacheCallBack<ResponseRoadShowUrlKey>(), OnCompleteAction {
    override fun onAction(isLogin: Boolean) {
    }

    // The road-show key asked after a login opens the item's road show, as a click does once the key is known.
    override fun onFinish(response: ResponseRoadShowUrlKey?, fromCache: Boolean) {
        val key = response?.data
        // A null or empty key opens nothing and leaves the stored key unchanged; a valid key is
        // also kept for later clicks.
        if (!key.isNullOrEmpty()) {
            MarketBaseService.RoadShowKey = key
            BaseRouteService.startMZFloatService(dto.stockRs_url.replace("???", key, false), false)
        }
    }

    override fun onFailure(errorMsg: String?) {
        // Without a key there is no road show to open; the click can be tried again.
    }
}
