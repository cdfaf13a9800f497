/*
 * Shows a paged, pull-to-refresh news list for one channel, or for one tag when type is 2.
 * requestData lets only one request run at a time and sends a channel or tag request built from
 * cid, pageNum and PAGE_SIZE through the view model. The view model's LiveData returns results to
 * changeData or onTagNewsLoaded, which merge them into mNewsList. refreshUI then asks for the ids
 * of read news, and onReadNewsIdsLoaded marks those rows and hands the list to the RecyclerView.
 * initView must run before initData, because initData registers the observers and then makes the
 * first request.
 */
package com.ixnelia.newsandlive.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.RequestSmart
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.RequestChannelNews
import com.evdevan.comm.service.newsService.RequstLabelNews
import com.evdevan.comm.service.newsService.ResponseChannelNews1
import com.evdevan.comm.service.newsService.ResponseLabelNews1
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.velverio.market.R
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.databinding.NewsFragmentLy1Binding
import com.velverio.market.databinding.NewsListItem1Binding
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.visible
import com.ixnelia.newsandlive.activity.NewsDetailActivity

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.scwang.smartrefresh.layout.api.RefreshLayout

class NewsListFragment1 : BaseVMFragment<NewsListViewModel, NewsFragmentLy1Binding>(R.layout.news_fragment_ly1) {

    //自选位置
    private var ZXPosion = 0
    /**
     * True from requestData until a response handler clears it. While it is true, further requests
     * are dropped, and refresh or load-more leave the page and cursor unchanged.
     */
    var isExeNews = false
    var isHasLoadData = false
    /**
     * Overwritten on every row bind with that row's stocks, so it only ever holds the last bound
     * row's list.
     */
    private var mStocks //股票列表
            : ArrayList<StocksBean>? = null

    private var m_currentTitle //当前频道标题
            : String? = null
    /**
     * Created in initView; while it is null, rows skip writing the change percentage.
     */
    private var style: StockChgStyle? = null

    //新闻标签type == 2
    private var type = 0
    /**
     * Quotes keyed by stock code, replaced as a whole by onStockMapLoaded and read by each row
     * bind.
     */
    var stockMap1 = HashMap<String, StocksBean>()
    /**
     * Channel id for channel requests; for tag requests it is URL-encoded into urlId first.
     */
    private var cid = ""
    private var PAGE_SIZE = 20
    var urlId: String = ""

    /**
     * Cursor taken from the last channel response and sent with the next channel request; page-1
     * requests send an empty string instead.
     */
    var lastId: String = "0"

    companion object {

        /**
         * Sets fields directly rather than arguments; if the fragment has arguments, initView
         * overwrites cid and type from them, falling back to "" for a missing cid.
         */
        fun newInstance(cid: String, position: Int, type: Int, currentTitle: String?):
                NewsListFragment1 {
            val mInstance = NewsListFragment1()
            mInstance.m_currentTitle = currentTitle
            mInstance.cid = cid
            mInstance.type = type
            mInstance.ZXPosion = position
            return mInstance
        }
    }

    /**
     * Holds every loaded page in order; it is cleared only when a page-1 response with items
     * arrives.
     */
    private val mNewsList: ArrayList<NewsInList> = ArrayList()

    /**
     * 记录页数
     */
    private var pageNum = 1
    /**
     * Used by onLoadMore until the first response replaces it with the server total.
     */
    private var totalNum: Int = 150

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    /**
     * The first visible moment loads data; later visits call refreshUI, which reloads read ids so
     * articles opened meanwhile show as read.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        if (isVisibleToUser) {
            if (!isHasLoadData) {
                requestData("onUserVisible")
            } else if (mNewsList.isNotEmpty()) {
                refreshUI()
            }
        }
    }

    private fun setupAdapter(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<NewsInList>(R.layout.news_list_item1)
        // Runs for each row and re-reads the night-skin flag, read state and quote map every time,
        // so notifyDataSetChanged is enough to restyle rows.
        adapter.onBind {
            val binding = getBinding<NewsListItem1Binding>()
            val newsList = getModel<NewsInList>()
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            binding.tvZdf.text = JDate.setTime(newsList.m_time)
            binding.tvNewsTitle.text = newsList.m_title
            // An empty source hides both the source label and its divider.
            if (TextUtils.isEmpty(newsList.m_source)) {
                binding.tvStockNumber.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            } else {
                binding.tvStockNumber.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.tvStockNumber.text = newsList.m_source
            }

            val resource = context.resources
            // Read rows get a gray title whose shade depends on night skin; unread rows use the
            // skin's base color.
            if (newsList.isReaded) {
                binding.tvNewsTitle.setTextColor(if (BaseConfig.IS_NIGHT_SKIN) resource.getColor(R.color.night_base_gray_color) else resource.getColor(R.color.jyb_base_color_999))
            } else {
                ChangeSkinUtils.getInstance().setBase333Color(binding.tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
            }
            if (!TextUtils.isEmpty(newsList.m_img)) {
                binding.ivNews.visible()
                ImageLoaderUtil.displayImage(context, newsList.m_img, binding.ivNews)
            } else {
                binding.ivNews.gone()
            }
            mStocks = newsList.stocks
            // Only the first stock of a row is shown as a tag, and tapping the tag opens that
            // stock's detail page.
            if (mStocks == null || mStocks!!.isEmpty()) {
                binding.tagContainer.gone()
            } else if (mStocks!!.isNotEmpty()) {
                binding.tagContainer.visible()
                val bean = mStocks!![0]
                binding.tvNewsSource.visibility = View.VISIBLE
                val name = bean.name.trim()
                binding.tvNewsSource.text = name
                binding.tvNewsSource.visibility = View.VISIBLE
                binding.tagContainer.setOnClickListener {
                    openStockDetail(this, name, bean, it)
                }
                if (stockMap1 != null) {
                    // The quote is found by stock code; a hit shows the change with two decimals,
                    // e.g. 1.5 shows as "1.50", and a miss hides the label.
                    val s = stockMap1!![bean.code]
                    if (s != null) {
                        binding.stockNameNumberZdf.visibility = View.VISIBLE
                        val valueNotNullReturnZero =
                            StringHelper.getValueNotNullReturnZero(s.zdf)
                        val f = valueNotNullReturnZero.toDouble()
                        if (style != null)
                            style!!.setTextP(
                                binding.stockNameNumberZdf,
                                DecimalFormat("0.00").format(f)
                            )
                    } else {
                        binding.stockNameNumberZdf.visibility = View.GONE
                    }
                }
            }

            // Tapping anywhere on the row opens the article.
            binding.root.setOnClickListener {
                openNewsDetail(this, newsList, it)
            }
        }
    }

    /**
     * 类_获取行情-刷新UI
     */
    private fun onStockMapLoaded(stockMap1: HashMap<String,StocksBean>) {
        // Copies each row's first-stock change from the new map, then redraws all rows, which read
        // the map again in onBind.
        this.stockMap1 = stockMap1
        for (bean in mNewsList) {
            if (bean.stocks != null && bean.stocks.isNotEmpty()) {
                val s: StocksBean? = this.stockMap1[bean.stocks[0].code]
                if (s != null) {
                    bean.stocks[0].zdf = s.zdf
                }
            }
        }
        mBinding.recycleview.bindingAdapter.notifyDataSetChanged()
    }

    private fun openNewsDetail(holder: BindingAdapter.BindingViewHolder, newNinList: NewsInList, view: View) {
        // Stores the article's time and id as read before opening it, so the next read-id load
        // grays this row.
        NewsDBService.getInstance().addReadedMessage(holder.context,newNinList.m_time,newNinList.m_nid)
        NewsDetailActivity.startNewsDetail(activity,newNinList)
    }

    private fun openStockDetail(holder: BindingAdapter.BindingViewHolder, name: String, stocksBean: StocksBean, view: View) {
        // Opens the stock page with the tag's name and code.
        MarketActivityStartUtils.startStockDetailActivity(holder.context, name, stocksBean.code, "A")
    }


    /**
     * This is the only place the list is given to the RecyclerView; a null result leaves the
     * screen unchanged.
     */
    private fun onReadNewsIdsLoaded(readNewsId: List<String>?) {
        if (readNewsId != null) {
            mNewsList.forEachIndexed { index, newsInList ->
                if (readNewsId.contains(newsInList.m_nid)) {
                    mNewsList[index].isReaded = true
                }
            }
            mBinding.emptyFrameView.showSuccess()
            mBinding.recycleview.models = mNewsList

        }
    }

    /**
     * Page and cursor reset only when no request is running; otherwise requestData drops the call
     * anyway.
     */
    private fun onRefreshRequested(it: RefreshLayout) {
        if (!isExeNews) {
            pageNum = 1
            lastId = "0"
        }
        mBinding.refreshLayout.R(false)
        requestData("refresh")
    }

    private fun onLoadMore() {
        // totalNum is the server's reported total, so load-more stops once the pages requested
        // cover that total, e.g. 1 * 20 >= 12; otherwise the next page is requested.
        if (pageNum * PAGE_SIZE >= totalNum) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            if (!isExeNews) {
                // The page is advanced only when no request is running, so a dropped call never
                // skips a page.
                pageNum += 1
            }
            requestData("loadMore")
        }
    }

    /**
     * A null result means the tag request failed; either way isExeNews is cleared first so later
     * requests can run.
     */
    private fun onTagNewsLoaded(data: ResponseLabelNews1.DataDTO?) {
        isExeNews = false
        if (data != null) {
            isHasLoadData = true
            // An empty first response shows the no-news text and stops, leaving the list
            // untouched.
            if (mNewsList.isEmpty() && (data.list.isNullOrEmpty())) {
                mBinding.emptyFrameView.showEmpty(
                    LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS
                )
                return
            }

            // Page 1 replaces the list; later pages append, e.g. page 2 with 20 items grows 20
            // rows to 40.
            if (pageNum == 1) {
                mNewsList.clear()
            }
            totalNum = data.m_totalNum
            mNewsList.addAll(data.list)

            refreshUI()
        } else {
            // A failed response keeps existing rows; with nothing shown, tag news shows the error
            // state while channel news shows the empty state. A failed load-more asks for the
            // same page again on the next one.
            if (pageNum > 1) {
                pageNum--
            }
            if (mNewsList.isNotEmpty()) {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
                refreshUI()
            } else {
                mBinding.emptyFrameView.showError()
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
            }
        }

    }

    /**
     * Channel results go straight to changeData.
     */
    private fun onChannelNewsChanged(result: ResponseChannelNews1.DataDTO?) {
        changeData(result)
    }

    private fun changeData(result: ResponseChannelNews1.DataDTO?) {
        if (result != null) {
            // Set by channel and tag responses, so onUserVisible only refreshes read state on
            // later visits.
            isHasLoadData = true
            // The cursor is stored before the emptiness check, so even an empty response moves it
            // forward.
            lastId = result.lastId
            if (mNewsList.isEmpty() && (result.list.isNullOrEmpty())) {
                // an empty response for another channel shows nothing
                if (TextUtils.equals(result.m_cid, cid) || TextUtils.isEmpty(result.m_cid)) {
                    mBinding.emptyFrameView.showEmpty(
                        LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS
                    )

                }
                isExeNews = false
                return
            }
            // Same replace-or-append rule as tag news.
            if (pageNum == 1) {
                mNewsList.clear()
            }
            totalNum = result.m_totalNum
            mNewsList.addAll(result.list)
            refreshUI()
            // Cleared only after the rows are merged, so a request started during the merge is
            // still dropped.
            isExeNews = false
        } else {
            isExeNews = false
            if (pageNum > 1) {
                pageNum--
            }
            if (mNewsList.isNotEmpty()) {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
                refreshUI()
            } else {
                mBinding.emptyFrameView.showEmpty(
                    LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_CHANNEL_NO_NEWS
                )
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Read ids are requested only while the fragment is resumed; otherwise the new rows reach the
     * RecyclerView later, when onUserVisible calls this again.
     */
    private fun refreshUI() {
        if (isResumed) {
            mViewModel.requestReadNews(context)
        }
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
    }


    private fun initList() {
        // Sets a linear layout and a binding adapter on the list, then lets setupAdapter register
        // the row type and binding.
        mBinding.recycleview.linear().setup {
            setupAdapter(
                this, it
            )
        }
    }

    private fun initListeners() {
        // Pull-down goes to onRefreshRequested and pull-up goes to onLoadMore.
        mBinding.refreshLayout.onRefreshLoadMoreListener(this::onRefreshRequested,
            { onLoadMore() })
    }

    /**
     * A skin change rebinds every row so each row re-reads the night-skin flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        mBinding?.recycleview?.adapter?.notifyDataSetChanged()
    }

    /**
     * Observers follow the view lifecycle and must be in place before the first request, which is
     * why initData calls this first.
     */
    private fun initObserver() {
        mViewModel?.apply {
            getRdsDataList().observe(viewLifecycleOwner, this@NewsListFragment1::onStockMapLoaded)
            getChannelListDataList().observe(
                viewLifecycleOwner, ::onChannelNewsChanged
            )
            getTagNewsListDataList().observe(
                viewLifecycleOwner, ::onTagNewsLoaded
            )
            getReadNewsIdListDataList().observe(
                viewLifecycleOwner, ::onReadNewsIdsLoaded
            )
        }
    }

    private fun requestData(
        tag: String
    ) {
        // Drops any call made while a request is running; the tag argument is not used for
        // routing.
        if (isExeNews) {
            return
        }
        isExeNews = true
        if (type == 2) {
            execTagNews()
        } else {
            execChannelNews()
        }
    }

    private fun execChannelNews() {
        // The loading state shows only when no rows are on screen, so refresh and load-more keep
        // the current list visible.
        if (mNewsList.isEmpty()) {
            mBinding.emptyFrameView.showLoading()
        }
        val requestChannelNews = RequestChannelNews()
        requestChannelNews.m_cid = cid
        requestChannelNews.m_page = pageNum
        requestChannelNews.m_sumlen = PAGE_SIZE
        // A first-page request always starts without a cursor, overriding the "0" set on refresh.
        if (pageNum == 1) {
            lastId = ""
        }
        requestChannelNews.lastid = lastId
        // putSession returns the request as a RequestSmart; the cast back assumes it returns the
        // same request type it was given.
        val requestSmart: RequestSmart = JybApiUtils.putSession(context, requestChannelNews)
        mViewModel.requestChannelNews(requestSmart as RequestChannelNews)
    }


    private fun execTagNews() {
        if (mNewsList.isEmpty()) {
            mBinding.emptyFrameView.showLoading()
        }
        val tagNews = RequstLabelNews()
        try {
            // Encodes the tag text, e.g. "a b" becomes "a+b"; if encoding throws, urlId keeps its
            // previous value.
            urlId = URLEncoder.encode(cid, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        tagNews.m_tid = urlId
        tagNews.m_page = pageNum
        tagNews.m_sumlen = PAGE_SIZE
        val requestSmart: RequestSmart = JybApiUtils.putSession(context, tagNews)
        mViewModel.requestTagNews(requestSmart as RequstLabelNews)
    }

    override fun initView() {
        // Checks first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            cid = it.getString("cid") ?: ""
            type = it.getInt("type")
        }
        mBinding.refreshLayout.apply {
            initRefreshLayout(true, true)
            L(false)
            J(true)
            R(false)
        }
        // Needs the context, so it is built here rather than at field initialization.
        style = StockChgStyle(context)

        initList()
        initListeners()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        mBinding.emptyFrameView.showLoading()
        // Resets the guard so this first request is never dropped.
        isExeNews = false
        requestData("initData")
    }

    /**
     * Left empty; first-visibility loading is handled by onUserVisible and initData.
     */
    override fun onFirstUserVisible() {

    }
}
