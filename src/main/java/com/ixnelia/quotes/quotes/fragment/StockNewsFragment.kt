/*
 * Shows one of four lists of a stock's items, fed by four LiveData of StockNewsViewModel. Every
 * observer drops replies that do not belong to the selected category. requestData starts a
 * category over at page 1, and load-more adds pages that page and lastId (the last row's nid)
 * carry into the next request. onPage appends each reply to items, the list the adapter draws
 * from. redDots is shared by setRedDotData, the tab switch and the first showing, and hideRedDot
 * tells the listener only on the change from some dot to none. Views are found in onCreateView,
 * but the list, observers and listeners are set up only in onFirstUserVisible.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.base.BaseLoadingEmptyView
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
import com.evdevan.comm.utils.system.AppHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velverio.market.module.base.listener.OnInformationCallbakListener
import com.velverio.market.util.getStr
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketItemF10StockNewsBinding
import com.ixnelia.quotes.quotes.mvvm.StockNewsViewModel
import com.ixnelia.quotes.stock.view.RedDotRadioButton
import unnamed.MarketSpreadCache
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * The stock page's news tab (HK, US and A shares): the stock's news, announcements, research reports
 * and financial reports, one category at a time, a page at a time. A category with something new
 * carries a dot (setRedDotData) until it is opened; once none is left the page's tab is told.
 * A row opens its page: an announcement its PDF or web page, any other item the news page.
 */
class StockNewsFragment : BaseAndroidXLazyFragment() {

    var stockCode: String = ""
    /** 0 news, 1 announcements, 2 research reports, 3 financial reports. */
    var category = NEWS
    var page = 1
    val pageSize = 20
    /**
     * Sent with each page request and reset to "0" whenever a category starts over.
     */
    var lastId = "0"
    val items = ArrayList<SearchNewsList.ListDTO>()

    val viewModel: StockNewsViewModel by viewModels()

    lateinit var rootView: View
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: BaseLoadingEmptyView
    /**
     * Holds the four tab buttons in category order, so a button's index is its category. Until
     * onCreateView it holds nulls, which showRedDots skips.
     */
    var tabs = arrayOfNulls<RedDotRadioButton>(4)

    /** The categories' new-item flags (1: new) and who is told once all are seen. */
    private var redDots = IntArray(4)
    private var redDotListener: OnInformationCallbakListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.stock_news_fragment_layout, container, false)
        stockCode = arguments?.getString(STOCK_CODE) ?: ""
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.stock_news_refresh)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.stock_news_list)!!
        loadingView = rootView.findViewById<BaseLoadingEmptyView>(R.id.stock_news_loading)!!
        tabs = arrayOf(R.id.stock_news_tab_news, R.id.stock_news_tab_notice, R.id.stock_news_tab_report, R.id.stock_news_tab_financial)
                .map { rootView.findViewById<RedDotRadioButton>(it) }.toTypedArray()
        // Draws any flags that setRedDotData stored before the view existed. The tabs were still
        // null then.
        showRedDots()
        return rootView
    }

    override fun initView() {
    }

    override fun onFirstUserVisible() {
        refreshLayout.initRefreshLayout(true, true)
        loadingView.bindView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = NewsAdapter()
        observe(viewModel.newsList, NEWS)
        observe(viewModel.announcementList, NOTICE)
        observe(viewModel.reportList, REPORT)
        observe(viewModel.financialData, FINANCIAL)
        rootView.findViewById<RadioGroup>(R.id.stock_news_tabs)!!.setOnCheckedChangeListener { _, checkedId ->
            val index = tabs.indexOfFirst { it?.id == checkedId }
            // Re-checking the selected tab does nothing, so the loaded list is not reloaded.
            if (index >= 0 && index != category) {
                category = index
                hideRedDot(index)
                requestData()
            }
        }
        refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number moves up before the request goes out. The request also carries
                // lastId from the last row received.
                page++
                requestPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
        // The category shown first is being seen, so its dot is cleared just as a tab switch would
        // clear it.
        hideRedDot(category)
        requestData()
    }

    private fun observe(data: MutableLiveData<ResponseSearchNews?>?, kind: Int) {
        // A late reply for a category the user has left is ignored, so it cannot be appended to
        // another category's list.
        data?.observe(viewLifecycleOwner) { if (kind == category) onPage(it) }
    }

    /** The category's first page again, the list emptied first. */
    fun requestData() {
        loadingView.showLoading()
        page = 1
        lastId = "0"
        // The old rows are cleared and the adapter told before the request goes out. Otherwise the
        // new category's first page would be drawn under the previous list.
        items.clear()
        recyclerView.adapter?.notifyDataSetChanged()
        requestPage()
    }

    private fun requestPage() {
        // An announcement request for a code that MarketSpreadCache calls new goes by the
        // temporary code without page, size or lastId. Load-more therefore only asks for the same
        // list again.
        if (category == NOTICE && MarketSpreadCache.isNewStockCode(stockCode)) {
            viewModel.requestAnnouncementsByTempCode(stockCode)
            return
        }
        val request = RequestStockNewsList()
        JybApiUtils.putSession(context, request)
        request.m_itemcode = stockCode
        request.m_page = page
        request.m_pageNumber = pageSize
        request.lastId = lastId
        when (category) {
            NOTICE -> viewModel.requestAnnouncements(request)
            REPORT -> viewModel.requestReports(request)
            FINANCIAL -> viewModel.requestFinancials(request)
            else -> viewModel.requestNews(request)
        }
    }

    private fun onPage(response: ResponseSearchNews?) {
        val list = response?.data?.list
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
            // A row without an nid resets lastId to "0".
            lastId = items.last().nid ?: "0"
        }
        // Load-more stays on only when a full page came back. For example, news with 20 rows keeps
        // it on and 13 rows turn it off. Financial reports need 5 rows. A null list, as from an
        // empty or missing reply, always turns it off.
        refreshLayout.setEnableLoadMore(list != null && list.size >= requestedSize())
        if (items.isEmpty()) {
            loadingView.showEmptyAndTipIcon(getStr(R.string.base_load_data_no_data4), R.drawable.base_empty_news_dark, R.drawable.base_empty_news_light)
        } else {
            loadingView.showSuccess()
        }
        recyclerView.adapter?.notifyDataSetChanged()
        // Both are finished because a reply does not say whether it answers a refresh or a
        // load-more.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * The page size the category's request asks: financialDataJob asks 5 financial reports a page, and an
     * unlisted stock's announcements come in one list (announcementDataByTempCodeJob asks no page).
     */
    private fun requestedSize() = when {
        category == FINANCIAL -> FINANCIAL_PAGE_SIZE
        category == NOTICE && MarketSpreadCache.isNewStockCode(stockCode) -> Int.MAX_VALUE
        else -> pageSize
    }

    /**
     * The news, announcement, report and financial flags (1: something new) from the page's
     * information tips; the listener is told when the last dot is hidden.
     */
    fun setRedDotData(newsRedDot: Int, noticeRedDot: Int, reportRedDot: Int, financialRedDot: Int, listener: OnInformationCallbakListener?) {
        redDots = intArrayOf(newsRedDot, noticeRedDot, reportRedDot, financialRedDot)
        redDotListener = listener
        // When the fragment is visible to the user, the open category's dot is cleared at once,
        // and hideRedDot redraws the rest. Otherwise all four flags are drawn as given.
        if (isVisibleToUser) hideRedDot(category) else showRedDots()
    }

    private fun showRedDots() {
        tabs.forEachIndexed { i, tab -> tab?.showRedDot(redDots[i] == 1) }
    }

    private fun hideRedDot(index: Int) {
        // Checked before clearing, so the listener fires once, on the change to no dots. For
        // example, with [0,1,0,0], hiding 1 fires it. Hiding 1 again, or hiding on [0,0,0,0], does
        // not.
        val shown = redDots.any { it == 1 }
        redDots[index] = 0
        showRedDots()
        if (shown && redDots.none { it == 1 }) {
            redDotListener?.OnInformationRedDotHide()
        }
    }

    private fun open(item: SearchNewsList.ListDTO) {
        // Everything in the announcement tab, and any item with newsType 1, opens by its
        // attachment URL. A URL ending in pdf or PDF goes to the PDF screen, and any other goes to
        // a web page.
        if (category == NOTICE || item.newsType == 1) {
            if (!TextUtils.isEmpty(item.atta_url) && (item.atta_url.endsWith("pdf") || item.atta_url.endsWith("PDF"))) {
                val notice = NoticeInList()
                notice.m_atta_url = item.atta_url
                notice.m_title = item.title
                BaseRouteConfig.startPDFDownActivity(notice)
            } else {
                AppHelper.startWeb(context, item.atta_url)
            }
        } else {
            val news = NewsInList()
            news.m_nid = item.nid
            news.m_time = item.time
            news.m_title = item.title
            BaseRouteService.NewsDetailActivityIntentMe(context, news)
        }
        // Marks the row as read on every open. The row is not redrawn here.
        item.setReaded(true)
    }

    class NewsHolder(val binding: MarketItemF10StockNewsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NewsAdapter : RecyclerView.Adapter<NewsHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
            val binding = MarketItemF10StockNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The skin is read only when a holder is made, so recycled holders keep the skin they
            // were made with.
            binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            return NewsHolder(binding)
        }

        override fun onBindViewHolder(holder: NewsHolder, position: Int) {
            val binding = holder.binding
            val item = items[position]
            binding.titleView.text = item.title
            binding.timeView.text = JDate.setTime(item.time)
            // The source text and its icon are shown or hidden together, on whether the source is
            // empty.
            val hasSource = !TextUtils.isEmpty(item.source)
            binding.sourceView.text = item.source
            binding.sourceView.visibility = if (hasSource) View.VISIBLE else View.GONE
            binding.sourceIcon.visibility = if (hasSource) View.VISIBLE else View.GONE
            binding.topTag.visibility = if (item.isTop == 1) View.VISIBLE else View.GONE
            binding.liveTag.visibility = if (item.liveType == 1) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { open(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val NEWS = 0
        const val NOTICE = 1
        const val REPORT = 2
        const val FINANCIAL = 3
        private const val FINANCIAL_PAGE_SIZE = 5
        private const val STOCK_CODE = "stockCode"

        @JvmStatic
        fun newInstance(stockCode: String?): StockNewsFragment {
            val fragment = StockNewsFragment()
            // A null code is stored as is, and onCreateView turns a missing code into "".
            fragment.arguments = Bundle().apply { putString(STOCK_CODE, stockCode) }
            return fragment
        }
    }
}
