/*
 * Shows a paged news list for one channel, optionally headed by a banner. initData registers three
 * ViewModel observers and then asks for page 1. Each channel response is handled by changeData. It
 * fills showDataList and then calls refreshUI, which requests the read-news ids; that observer
 * marks read items and finally shows the list. Refresh resets paging to page 1, and load-more
 * moves to the next page. The isExeNews flag lets only one channel request run at a time. It is
 * cleared when a response arrives, whether or not it succeeded.
 */
package com.ixnelia.newsandlive.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.RequestChannelNews
import com.evdevan.comm.service.newsService.ResponseChannelNews1
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.ImageLoaderUtil
import com.velverio.market.databinding.NewsFragmentLy1Binding
import com.velverio.market.databinding.NewsListItem1Binding
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.visible
import com.ixnelia.module_newsandlive.R
import com.ixnelia.module_newsandlive.databinding.NewsRecommendListHeadLayoutBinding
import com.ixnelia.newsandlive.activity.NewsDetailActivity
import com.ixnelia.newsandlive.viewholder.NewsRecommendTopBannerHolder
import java.text.DecimalFormat
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 资讯 -- 推荐版资讯列表
 */
class NewsRecommendChildFragment :
    BaseVMFragment<NewsListViewModel, NewsFragmentLy1Binding>(R.layout.news_fragment_ly1) {

    /**
     * Created lazily on the first banner bind and reused afterwards, so the banner's views are
     * built once and later binds only call initBanner.
     */
    private var newsRecommendTopBannerHolder: NewsRecommendTopBannerHolder? = null
    private var style: StockChgStyle? = null
    /**
     * Overwritten on every item bind, so it only ever holds the stocks of the most recently bound
     * news item.
     */
    private var mStocks: ArrayList<StocksBean>? = null
    /**
     * Read with a default of 0, so a missing value behaves like a non-recommend list: no banner
     * and no top tags.
     */
    private var type: Int? by argumentNullable()
    private var cid: String? by argumentNullable()
    
    /**
     * Sent as m_sumlen on each request; load-more compares totalNum against it to decide whether
     * more pages exist.
     */
    private var PAGE_SIZE = 20
    /**
     * Cursor from the last response, sent back as lastid; execChannelNews clears it whenever page
     * 1 is requested.
     */
    private var lastId = "0"
    private var pageNum = 1
    /**
     * Request lock: requestData refuses to start a request while it is true, and changeData clears
     * it on every path.
     */
    private var isExeNews = false
    private var isHasLoadData = false
    /**
     * Items whose model position is below this value get the top tag. For example, with 3 the
     * items at positions 0, 1 and 2 are tagged; with a banner at position 0 the bound becomes 4,
     * so positions 1 to 3 are tagged.
     */
    private var topTagMaxBound = 3
    /**
     * Quote data keyed by stock code, replaced wholesale by the quote observer and read when items
     * are bound.
     */
    private var stockMap1 = hashMapOf<String, StocksBean>()
    /**
     * Mixed model list: an optional banner ArrayList at index 0 followed by NewsInList items. The
     * same instance is handed to the adapter each time.
     */
    private var showDataList = arrayListOf<Any>()
    private var totalNum = 150

    /**
     * 处理推荐列表数据和显示
     * @param data 数据
     */
    private fun changeData(data: ResponseChannelNews1.DataDTO?) {
        data?.let {
            isHasLoadData = true
            lastId = it.lastId ?: ""
            // An empty first response leaves the list blank. The empty view is shown only when the
            // response's m_cid matches this fragment's cid or is empty; otherwise only the lock is
            // released.
            if (showDataList.isEmpty() && it.list.isNullOrEmpty()) {
                if (TextUtils.equals(it.m_cid, cid) || TextUtils.isEmpty(it.m_cid)) {
                    mBinding.emptyFrameView.showEmpty()
                    isExeNews = false
                    return
                } else {
                    isExeNews = false
                    return
                }
            }

            // Page 1 replaces the whole list, so the tag bound is reset before the banner decides
            // whether to shift it.
            if (pageNum == 1) {
                showDataList.clear()
                topTagMaxBound = 3
                type?.let { type ->
                    if (type == 1 && !it.bannerList.isNullOrEmpty()) {
                        // banner占据首位，置顶标签的范围随之后移一位
                        topTagMaxBound = 4
                        showDataList.add(it.bannerList)
                    }
                }
            }

            // Stored for load-more: a value below PAGE_SIZE (for example 12 < 20) makes the next
            // load-more finish with no more data instead of requesting.
            totalNum = it.m_totalNum
            it.list?.let { list -> showDataList.addAll(list) }
            // The list is shown here but still marked read-less; refreshUI's read-news request
            // triggers the observer that marks read items and switches the empty view to success.
            mBinding.recycleview.bindingAdapter.models = showDataList
            refreshUI()
            isExeNews = false
        } ?: run {
            // 不管失败成功，请求状态都去掉
            isExeNews = false
            // A failed load-more asks for the same page again on the next one.
            if (pageNum > 1) {
                pageNum--
            }
            // With nothing loaded at all, the error view replaces the list; otherwise the old
            // items stay and only the read state is refreshed.
            if (showDataList.isEmpty()) {
                mBinding.emptyFrameView.showError()
                // 双保险
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
                return
            }
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
            refreshUI()
        }
    }

    /**
     * 执行频道新闻请求
     */
    private fun execChannelNews() {
        if (showDataList.isEmpty() && isResumed) {
            mBinding.emptyFrameView.showLoading()
        }

        val request = RequestChannelNews()
        request.m_cid = cid ?: ""
        request.m_sumlen = PAGE_SIZE
        request.m_page = pageNum
        if (pageNum == 1) {
            lastId = ""
        }

        request.lastid = lastId
        // The session-filled copy is what goes to the ViewModel.
        val sessionRequest = JybApiUtils.putSession(context, request) as RequestChannelNews
        // 第二个参数：是否是推荐
        mViewModel.requestChannelNews(sessionRequest, type ?: 0 == 1)
    }

    private fun refreshUI() {
        // 请求已读新闻，用于已读回显
        mViewModel.requestReadNews(context)

        // 双保险
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
    }

    /**
     * The clazzName argument only labels the caller and does not affect the request.
     */
    private fun requestData(clazzName: String) {
        // 去掉频繁请求，请求未结束前加锁
        if (isExeNews) {
            return
        }
        isExeNews = true
        execChannelNews()
    }

    private fun initList() {
        mBinding.recycleview.linear().setup {
            /*数据类型： 一般列表 加 banner,*/
            addType<ArrayList<NewsInList>>(R.layout.news_recommend_list_head_layout)
            addType<NewsInList>(R.layout.news_list_item1)

            onBind {
                if (itemViewType == R.layout.news_list_item1) {
                    val binding = getBinding<NewsListItem1Binding>()
                    val it = getModel<NewsInList>()

                    binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

                    // Top tags apply only when type is 1; in any other list every item hides the
                    // tag.
                    val ttype = type ?: 0
                    if (ttype == 1) {
                        binding.tvNewsTopTag.visibility =
                            if (modelPosition < topTagMaxBound) View.VISIBLE else View.GONE
                    } else {
                        binding.tvNewsTopTag.visibility = View.GONE
                    }

                    val mTime = JDate.setTime(it.m_time)
                    binding.tvZdf.text = mTime
                    binding.tvNewsTitle.text = it.m_title
                    if (TextUtils.isEmpty(it.m_source)) {
                        binding.tvStockNumber.visibility = View.GONE
                        binding.bottomDivider.visibility = View.GONE
                    } else {
                        binding.tvStockNumber.visibility = View.VISIBLE
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.tvStockNumber.text = it.m_source
                    }

                    val resources = context.resources
                    // Read items get a fixed gray title for the current skin, while unread titles
                    // get their colour from ChangeSkinUtils. isReaded is set by the read-news
                    // observer.
                    if (it.isReaded) {
                        binding.tvNewsTitle.setTextColor(
                            if (BaseConfig.IS_NIGHT_SKIN) resources.getColor(R.color.night_base_gray_color)
                            else resources.getColor(R.color.jyb_base_color_999)
                        )
                    } else {
                        ChangeSkinUtils.getInstance()
                            .setBase333Color(binding.tvNewsTitle, BaseConfig.IS_NIGHT_SKIN)
                    }

                    if (!TextUtils.isEmpty(it.m_img)) {
                        binding.ivNews.visible()
                        ImageLoaderUtil.displayImage(context, it.m_img, binding.ivNews)
                    } else {
                        binding.ivNews.gone()
                    }

                    // 每条新闻只关注它对应的第一只股票来显示就好了
                    mStocks = it.stocks
                    // Only the first stock of an item is shown, and its change value appears only
                    // once that stock's code is present in stockMap1 from the quote observer.
                    if (mStocks.isNullOrEmpty()) {
                        binding.tagContainer.gone()
                    } else {
                        mStocks?.let { stocks ->
                            // 初始化股票对应的涨跌幅: 拿到第一只股票去判别就好了
                            if (stocks.isNotEmpty()) {
                                binding.tagContainer.visible()
                                val bea = stocks[0]
                                binding.tvNewsSource.visibility = View.VISIBLE

                                val it1 = bea.name
                                val s = it1.trim()
                                binding.tvNewsSource.text = s
                                binding.tvNewsSource.visibility = View.VISIBLE

                                binding.tagContainer.setOnClickListener { vw ->
                                    MarketActivityStartUtils.startStockDetailActivity(
                                        context,
                                        s,
                                        bea.code,
                                        "A"
                                    )
                                }
                                //set text
                                val tRdsStockBean = stockMap1[bea.code]
                                if (tRdsStockBean != null) {
                                    binding.stockNameNumberZdf.visibility = View.VISIBLE
                                    val sUp =
                                        StringHelper.getValueNotNullReturnZero(tRdsStockBean.zdf)
                                    // Formatted to two decimals, so for example 1.5 becomes
                                    // "1.50"; style colours the text via setTextP.
                                    val dUp = sUp.toDouble()
                                    style?.setTextP(
                                        binding.stockNameNumberZdf,
                                        DecimalFormat("0.00").format(dUp)
                                    )
                                } else {
                                    binding.stockNameNumberZdf.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // The read record is written before the detail page opens. The item itself is
                    // not marked here; that happens on the next read-news echo.
                    binding.root.setOnClickListener { _ ->
                        NewsDBService.getInstance().addReadedMessage(
                            context,
                            it.m_time,
                            it.m_nid
                        )
                        NewsDetailActivity.startNewsDetail(this@NewsRecommendChildFragment.activity, it)
                    }
                } else {
                    // Every bind that is not a news item is treated as the banner, because only
                    // two types are registered.
                    if (newsRecommendTopBannerHolder == null) {
                        val itemv = getBinding<NewsRecommendListHeadLayoutBinding>()
                        newsRecommendTopBannerHolder =
                            NewsRecommendTopBannerHolder(context, itemv)
                    }
                    newsRecommendTopBannerHolder?.initBanner(getModel<ArrayList<NewsInList>>())
                }
            }
        }
    }

    /**
     * 初始化观察者对象
     */
    private fun initObserver() {
        // 5.观察者
        mViewModel.getRdsDataList().observe(viewLifecycleOwner, { map ->
            stockMap1 = map

            // Copies the fresh change value into each item's first stock bean, then redraws
            // everything so the tags pick up stockMap1.
            showDataList.filterIsInstance<NewsInList>().forEach {
                if (!it.stocks.isNullOrEmpty()) {
                    //关注首只股票
                    val tStockBean = stockMap1[it.stocks[0].code]
                    if (null != tStockBean) {
                        it.stocks[0].let { tStockBean0 ->
                            tStockBean0.zdf = tStockBean.zdf
                        }
                    }
                }
            }

            mBinding.recycleview.bindingAdapter.notifyDataSetChanged()
        })

        // 6.观察新闻数据集合
        mViewModel.getChannelListDataList().observe(viewLifecycleOwner, {
            // A null value takes changeData's failure path, which undoes a load-more page
            // increment.
            changeData(it)
        })

        // 7.阅读数据回显
        mViewModel.getReadNewsIdListDataList().observe(viewLifecycleOwner, { list ->
            list?.let {
                // Items are only ever marked as read, never unmarked, so a read state persists
                // until the list is rebuilt on page 1.
                showDataList.filterIsInstance<NewsInList>().forEach {
                    val mNid = it.m_nid
                    if (list.contains(mNid)) {
                        it.isReaded = true
                    }
                }
                // 刷新列表
                mBinding.emptyFrameView.showSuccess()
                mBinding.recycleview.models = showDataList
            }
        })
    }

    companion object {
        fun newInstance(cid: String, type: Int) =
            NewsRecommendChildFragment().apply {
                this.cid = cid
                this.type = type
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Observers are registered before the first request so its result is delivered to
        // changeData.
        initObserver()
        if (isResumed) {
            mBinding.emptyFrameView.showLoading()
        }
        // The lock is cleared explicitly so this first requestData call is not skipped.
        isExeNews = false
        requestData("initData")
    }

    override fun initView() {
        mBinding.refreshLayout.run {
            initRefreshLayout(true, true)
            // L, J and R are called on the refresh layout as they stand; R(false) is called again
            // on every refresh.
            L(false)
            J(true)
            R(false)
        }

        style = StockChgStyle(context)
        initList()
        initListeners()
    }

    private fun initListeners() {
        //  设置刷新数据监听
        mBinding.refreshLayout.onRefreshLoadMoreListener({
            // 刷新数据
            if (!isExeNews) {
                pageNum = 1
            }
            mBinding.refreshLayout.R(false)
            requestData("refresh")
        }, {
            // 加载下一页数据
            if (totalNum < PAGE_SIZE) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // The page advances only if the request will actually start; otherwise pageNum
                // would move past a page that was never loaded.
                if (!isExeNews) {
                    pageNum++
                }
                requestData("loadMore")
            }
        })
    }

    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent) {
        // Rebinding is enough for a skin change because onBind reads BaseConfig.IS_NIGHT_SKIN each
        // time.
        mBinding.recycleview.adapter?.notifyDataSetChanged()
    }

    override fun onFirstUserVisible() {
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (isVisibleToUser) {
            // After data has loaded past page 1, becoming visible only refreshes the read state.
            // When pageNum is still 1, page 1 is requested again, subject to the lock.
            if (isHasLoadData && pageNum != 1) {
                if (showDataList.isNotEmpty()) {
                    refreshUI()
                }
            } else {
                requestData("onUserVisible")
            }
        }
    }
}
