/*
 * Shows search results for the current key in three tabs inside NewMainSearchActivity: tabFlag 0
 * and 1 give paged news and announcement lists, and tabFlag 2 gives channels. Changing the key
 * through setKey, or changing the tab, runs requestDatas. It resets the paging state and calls the
 * matching request method on MainSearchViewModel. The LiveData observers registered in
 * initObserver take each result, add the pages for tabs 0 and 1 to datas.list, and push models
 * into the BRV adapter built in initData, whose onBind hands rows to setNewsItem or
 * setChannelItem. The quote map in stockMap and the collected-channel map in
 * channelCollectedChanged are shared with the binders. The subscribe button either saves the
 * channel locally or calls NewsLogic, depending on the stored login state.
 */
package com.ixnelia.search.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.evdevan.comm.base.config.JYB_AccountBase
import com.evdevan.comm.bean.SortChannelEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.newsService.ChannelInList
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.NoticeInList
import com.evdevan.comm.service.newsService.RequestSubscripeChannel
import com.evdevan.comm.service.newsService.ResponseSubscripeChannel
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.response.SearchNewsList
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.module.news.NewsLogic
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.visible
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentNewsSearchBinding
import com.ixnelia.module_search.databinding.FragmentSearchChannelItemBinding
import com.ixnelia.module_search.databinding.FragmentSearchNewsItemBinding
import com.ixnelia.module_search.databinding.SearchHistoryItemFootBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.mvvm.MainSearchViewModel
import com.ixnelia.search.mvvm.SarchHistoryBean
import com.ixnelia.search.mvvm.SearchChannelBean
import com.ixnelia.search.utils.saveNewsSearchHistory
import com.ixnelia.search.utils.toArrayList
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import unnamed.NewsSearchRequest
import unnamed.SkinUtils

/**
 * The host must be a NewMainSearchActivity, because onAttach casts its context to that type.
 */
class NewSearchNewsFragment :
    BaseVMFragment<MainSearchViewModel, FragmentNewsSearchBinding>(
        R.layout.fragment_news_search
    ) {
    /**
     * Set in initView from the "fromType" argument. The fallback of 2 applies only when the
     * fragment has no arguments Bundle; a Bundle without the key gives 0.
     */
    var fromType = 2
    /**
     * Assigned in onAttach. The scroll listener uses it to hide the keyboard.
     */
    lateinit var mActivity: NewMainSearchActivity

    companion object {
        /**
         * Puts fromType in the arguments Bundle under "fromType", which initView reads back.
         */
        fun newInstance(fromType: Int): NewSearchNewsFragment {
            val fragment = NewSearchNewsFragment()
            val args = Bundle()
            args.putInt("fromType", fromType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds every page loaded so far for tabs 0 and 1. It is cleared on each tab switch and in
     * requestDatas. All calls on it use ?., so when its list is null nothing is added or cleared.
     */
    var datas = SearchNewsList()

    // 0，新闻资讯，1，公告
    private var tabFlag = 0
    /**
     * The current search key. It is sent with every request, highlighted in titles and saved to
     * history when a row is tapped.
     */
    var mKey = ""
    /**
     * Paging cursor for the news tab only. "0" starts from the first page, and each news response
     * replaces it with its lastId.
     */
    var lastid: String = "0"
    /**
     * Starts at 1, goes up before each load-more request, and is reset to 1 by requestDatas. The
     * observers scroll to the top only when it is 1.
     */
    var page = 1
    /**
     * A response holding fewer items than this is treated as the last page.
     */
    var pageSize = 20

    /**
     * Overwritten by each setNewsItem call, so it holds the stocks of the row bound most recently.
     */
    private var mStocks: ArrayList<StocksBean>? = null
    /**
     * Quotes keyed by stock code. The RDS observer replaces the whole map, and setNewsItem looks
     * up the first stock of each row in it.
     */
    var stockMap: HashMap<String, StocksBean> = HashMap<String, StocksBean>()

    /**
     * Created in initView. setNewsItem checks it for null before using it.
     */
    private var style: StockChgStyle? = null
    /**
     * A snapshot of the collected channels taken from NewsLogic. It is refreshed when channel
     * results arrive and in onResume, and setChannelItem uses it to pick the subscribed or
     * unsubscribed button.
     */
    var channelCollectedChanged: LinkedHashMap<String, ChannelInList>? = null

    /**
     * Registers the listeners and observers, styles the current tab, and then builds the adapter
     * with three row types. The String type renders the footer, because the observers add the
     * footer as the model "".
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListener()
        initObserver()
        changeTab(tabFlag)
        mBinding.recyclerView.linear().setup {
            addType<SearchNewsList.ListDTO>(R.layout.fragment_search_news_item)
            addType<SearchChannelBean.ListDTO>(R.layout.fragment_search_channel_item)
            addType<String>(R.layout.search_history_item_foot)
            onBind {
                // Tabs 0 and 1 bind the same way. setNewsItem checks tabFlag itself to hide the
                // source for announcements.
                if (itemViewType == R.layout.fragment_search_news_item) {
                    if (tabFlag == 0) {
                        val binding = getBinding<FragmentSearchNewsItemBinding>()
                        val item = getModel<SearchNewsList.ListDTO>()
                        binding.isNight = BaseConfig.IS_NIGHT_SKIN
                        setNewsItem(binding, item, modelPosition)
                    } else if (tabFlag == 1) {
                        val binding = getBinding<FragmentSearchNewsItemBinding>()
                        val item = getModel<SearchNewsList.ListDTO>()
                        binding.isNight = BaseConfig.IS_NIGHT_SKIN
                        setNewsItem(binding, item, modelPosition)
                    }
                } else if (itemViewType == R.layout.fragment_search_channel_item) {
                    val binding = getBinding<FragmentSearchChannelItemBinding>()
                    val item = getModel<SearchChannelBean.ListDTO>()
                    binding.isNight = BaseConfig.IS_NIGHT_SKIN
                    setChannelItem(binding, item, modelPosition)
                } else if (itemViewType == R.layout.search_history_item_foot) {
                    val binding = getBinding<SearchHistoryItemFootBinding>()
                    binding.isNight = BaseConfig.IS_NIGHT_SKIN
                }
            }
        }
    }

    fun initListener() {
        // The block passed to S raises page first and then asks for that page for tab 0 or 1. Tab
        // 2 has no branch here, and the tab listener turns load more off for it.
        mBinding.refreshLayout.S {
            page++
            if (tabFlag == 0) {
                requestNewsData()
            } else if (tabFlag == 1) {
                requestAnnouncementData()
            }
        }

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list, so the results
                // are not covered while scrolling.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    mActivity.hindSoftInput()
                    mActivity.hideSoftKeyboard()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Each branch sets tabFlag, clears the paging state and the list, restyles the tabs and
        // reloads. requestDatas repeats the reset and turns load more off, and the observers turn
        // it back on once a full page arrives. The channel tab keeps load more off because its
        // results come as a single list.
        mBinding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                mBinding.newsTab.id -> {
                    tabFlag = 0
                    page = 1
                    lastid = "0"
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    datas.list?.clear()
                    changeTab(tabFlag)
                    requestDatas()
                }
                mBinding.announcementTab.id -> {
                    tabFlag = 1
                    page = 1
                    lastid = "0"
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    datas.list?.clear()
                    changeTab(tabFlag)
                    requestDatas()
                }
                mBinding.channelTab.id -> {
                    tabFlag = 2
                    page = 1
                    lastid = "0"
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    datas.list?.clear()
                    changeTab(tabFlag)
                    requestDatas()
                }
            }
        }
    }

    fun initObserver() {
        // Copies the latest zdf from stockMap onto each list item with a matching stockCode. For
        // example, a map entry "600000" with zdf "1.2" sets zdf to "1.2" on every item whose
        // stockCode is "600000". It skips the refresh on the channel tab, whose rows are not in
        // datas.list.
        mViewModel.getRdsDataList().observe(viewLifecycleOwner) {
            stockMap = it
            datas.list?.let {
                for (stock in it) {
                    val stockCode = stockMap.get(stock.stockCode)
                    if (stockCode != null) {
                        stock.zdf = stockCode.zdf
                    }
                }
                if (tabFlag != 2) {
                    mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
                }
            }
        }

        // The collected map is refreshed before setModels, so the channel rows bind with their
        // current subscribed state. Results that arrive after the user has left tab 2 produce the
        // empty state instead of replacing the visible list. Channel results replace the models
        // directly and are not added to datas.list.
        mViewModel.getchannelListDataList()?.observe(viewLifecycleOwner) {
            channelCollectedChanged =
                NewsLogic.getInstance(context).getChannelCollectedChangedMap();
            if (it?.list != null && !it.list.isNullOrEmpty()) {
                if (tabFlag == 2) {
                    mBinding.recyclerView.setModels(it.list)
                    if (page == 1) {
                        mBinding.recyclerView.scrollToPosition(0)
                    }
                    mBinding.stateLayout.showSuccess()
                } else {
                    mBinding.stateLayout.showEmpty2(getStr(R.string.wei_sou_suo_dao_xiang_guan_zixun))
                }
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.stateLayout.showEmpty2(getStr(R.string.wei_sou_suo_dao_xiang_guan_zixun))
            }
        }

        // Adds each page to datas.list and shows the whole list. The footerCount check adds the
        // end footer only once. For example, with pageSize 20, a page of 7 turns load more off and
        // adds the footer. An empty result after page 1 is treated as the end of the list, and an
        // empty first page shows the empty state.
        mViewModel.getAnnouncementListDataList()!!?.observe(viewLifecycleOwner) {
            if (it?.data?.list != null && !it.data?.list.isNullOrEmpty()) {
                if (tabFlag == 1) {
                    datas.list?.addAll(it.data?.list!!)
                    if (it.data?.list!!.size < pageSize) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                            mBinding.recyclerView.bindingAdapter.addFooter("")
                        }
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    mBinding.recyclerView.setModels(datas.list)
                    if (page == 1) {
                        mBinding.recyclerView.scrollToPosition(0)
                    }
                    mBinding.stateLayout.showSuccess()
                } else {
                    mBinding.stateLayout.showEmpty2(getStr(R.string.base_load_data_no_data4))
                }
                mBinding.refreshLayout.finishLoadMore()
            } else if (page > 1) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                    mBinding.recyclerView.bindingAdapter.addFooter("")
                }
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.stateLayout.showEmpty2(getStr(R.string.base_load_data_no_data4))
            }
        }

        // Works like the announcement observer, but it also saves the response lastId so the next
        // load-more request continues from it. For example, a first page of 20 keeps load more on,
        // and a second page of 0 lands in the page > 1 branch, which stops paging and adds the
        // footer.
        mViewModel.getNewsListDataList()!!?.observe(viewLifecycleOwner) {
            if (it?.data?.list != null && !it.data?.list.isNullOrEmpty()) {
                if (tabFlag == 0) {
                    lastid = it.data.lastId
                    datas.list?.addAll(it.data?.list!!)
                    if (it.data?.list!!.size < pageSize) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                            mBinding.recyclerView.bindingAdapter.addFooter("")
                        }
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    mBinding.refreshLayout.J(true)
                    mBinding.recyclerView.setModels(datas.list)
                    if (page == 1) {
                        mBinding.recyclerView.scrollToPosition(0)
                    }
                    mBinding.stateLayout.showSuccess()
                } else {
                    mBinding.stateLayout.showEmpty2(getStr(R.string.base_load_data_no_data4))
                }
                mBinding.refreshLayout.finishLoadMore()
            } else if (page > 1) {
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (mBinding.recyclerView.bindingAdapter.footerCount == 0) {
                    mBinding.recyclerView.bindingAdapter.addFooter("")
                }
                mBinding.refreshLayout.finishLoadMore()
            } else {
                mBinding.stateLayout.showEmpty2(getStr(R.string.base_load_data_no_data4))
            }
        }
    }

    /**
     * Checks the radio button that matches tabFlag. Any value outside 0..2 is reset to 0 first.
     */
    override fun initView() {
        fromType = arguments?.getInt("fromType") ?: 2
        when (tabFlag) {
            0 -> mBinding.newsTab.isChecked = true
            1 -> mBinding.announcementTab.isChecked = true
            2 -> mBinding.channelTab.isChecked = true
            else -> {
                tabFlag = 0
                mBinding.newsTab.isChecked = true
            }
        }
        // Uses a smaller tab text size when BaseConfig.isEn() is true.
        if (BaseConfig.isEn()) {
            mBinding.newsTab.textSize = 13F
            mBinding.announcementTab.textSize = 13F
            mBinding.channelTab.textSize = 13F
        }
        mBinding.refreshLayout.apply {
            initRefreshLayout(this, false, true)
            L(false)
            J(true)
        }
        // Binds stateLayout to the list, so the loading, empty and success states shown by the
        // observers replace or reveal the RecyclerView.
        mBinding.stateLayout.bindView(mBinding.recyclerView)
        style = StockChgStyle(context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host is any other activity.
        mActivity = context as NewMainSearchActivity
    }

    override fun onFirstUserVisible() {
    }

    /**
     * The adapter null check skips the work before initData has set up the list. On the channel
     * tab with rows shown, it re-reads the collected map and rebinds, so the subscribed markers
     * follow the current NewsLogic data.
     */
    override fun onResume() {
        super.onResume()
        if (mBinding.recyclerView.adapter != null) {
            if (tabFlag == 2 && mBinding.recyclerView.bindingAdapter.modelCount > 0) {
                channelCollectedChanged =
                    NewsLogic.getInstance(context).getChannelCollectedChangedMap();
                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a session-stamped NewsSearchRequest with the key and paging values. Unlike
     * requestNewsData, it sends no lastId.
     */
    fun requestAnnouncementData() {
        val req = JybApiUtils.putSession(context, NewsSearchRequest()) as NewsSearchRequest
        req.key = mKey
        req.page = page
        req.pageSize = pageSize
        mViewModel.requestAnnouncementData(context, req)
    }

    /**
     * Uses the same request fields as the announcement search but goes to the channel endpoint of
     * the view model.
     */
    fun requestChannelData() {
        val req = JybApiUtils.putSession(context, NewsSearchRequest()) as NewsSearchRequest
        req.key = mKey
        req.page = page
        req.pageSize = pageSize
        mViewModel.requestChannelData(context, req)
    }

    /**
     * Starts a fresh search for the current tab. It shows loading, resets paging, removes the
     * footer so the next last page can add one, and empties both datas.list and the adapter
     * models. A tabFlag outside 0..2 only resets and sends no request.
     */
    fun requestDatas() {
        mBinding.stateLayout.showLoading()
        page = 1;
        lastid = "0";
        mBinding.refreshLayout.setEnableLoadMore(false);
        if (mBinding.recyclerView.bindingAdapter.footerCount > 0) {
            mBinding.recyclerView.bindingAdapter.clearFooter();
        }
        datas.list?.clear()
        mBinding.recyclerView.setModels(null)
        when (tabFlag) {
            0 -> {
                requestNewsData()
            }
            1 -> {
                requestAnnouncementData()
            }
            2 -> {
                requestChannelData()
            }
        }
    }

    /**
     * The only request that carries lastid. The observer updates lastid from each news response.
     */
    fun requestNewsData() {
        val req = JybApiUtils.putSession(context, NewsSearchRequest()) as NewsSearchRequest
        req.lastId = lastid
        req.key = mKey
        req.page = page
        req.pageSize = pageSize
        mViewModel.requestNewsData(context, req)
    }

    /**
     * Returns early when the key has not changed, so an unchanged key sends no new request and
     * keeps the loaded pages.
     */
    fun setKey(key: String) {
        if (mKey == key) {
            return
        }
        mKey = key
        requestDatas()
    }

    /**
     * 订阅资讯频道 :  成功  错误失败
     */
    fun requestSubscripeChannel(
        req: RequestSubscripeChannel,
        binding: FragmentSearchChannelItemBinding,
        item: SearchChannelBean.ListDTO
    ) {
        // On success it closes the loading dialog and marks the row as subscribed. On failure,
        // result -10 also marks the row as subscribed, and other codes show m_msg as a toast.
        // Either way the dialog is closed and subscribedView is enabled again.
        NewsLogic.getInstance(context).subscripeChannel(req, object : ReqCallBack<ResponseSubscripeChannel?> {
                override fun success(t: ResponseSubscripeChannel?) {
                    closeLoadingDialog();
                    setSubscribeSuccess(binding, item)
                }

                override fun fail(t: Response) {
                    if (t.m_result == -1) {
                        JToast.toastCenter(context, t.m_msg)
                    } else if (t.m_result == -10) {
                        setSubscribeSuccess(binding, item)
                    } else {
                        JToast.toastCenter(context, t.m_msg)
                    }
                    closeLoadingDialog()
                    binding.subscribedView.isEnabled = true
                }
            })
    }

    /**
     * Reads "loginstate", defaulting to US_UNLOGIN. Anonymous users get the channel saved locally
     * and the buttons swapped at once, with no network call. Non-anonymous users go through the
     * server call, with subscribedView disabled until the callback runs. Any other state does
     * nothing.
     */
    fun setIsSubButton(binding: FragmentSearchChannelItemBinding, item: SearchChannelBean.ListDTO) {
        if (JYB_User.getInstance(context)
                .getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_ANONYMOUS
        ) {
            var map: LinkedHashMap<String, ChannelInList> =
                NewsLogic.getInstance(context)
                    .getChannelCollectedChangedMap()
            val channel: ChannelInList = ChannelInList()
            channel.m_cid = item.cid
            channel.m_img = item.img
            channel.m_keywords = item.cid
            channel.m_NewsTitle = ""
            channel.m_title = item.title
            channel.m_type = item.type
            // Keyed by cid, so tapping the same channel again replaces its entry instead of adding
            // a second one.
            map.put(channel.m_cid, channel)
            NewsLogic.getInstance(context).saveChannelCollectedChanged(map)
            // Posts the full updated channel list, with -1 and false, to EventBus subscribers.
            EventBus.getDefault().post(SortChannelEvent(-1, toArrayList(map), false))
            binding.subscribeButton.visibility = View.GONE
            binding.subscribedView.visibility = View.VISIBLE
        } else if (JYB_User.getInstance(context)
                .getInt("loginstate", JYB_AccountBase.US_UNLOGIN) == JYB_AccountBase.US_NON_ANONYMOUS
        ) {
            // Disabled during the request. requestSubscripeChannel enables it again only in the
            // fail path.
            binding.subscribedView.setEnabled(false);
            var req: RequestSubscripeChannel = JybApiUtils.putSession(
                context,
                RequestSubscripeChannel()
            ) as RequestSubscripeChannel;
            // The channel type goes in m_ischn and the cid goes in m_key.
            req.m_ischn = item.type
            req.m_key = item.cid
            showLoadingDialog(context)
            requestSubscripeChannel(req, binding, item)
        }
    }

    /**
     * Adds the channel to the local collected data under the stored "uid". It then posts the map
     * re-read from NewsLogic, so the event carries the list with the new channel included.
     */
    fun setSubscribeSuccess(binding: FragmentSearchChannelItemBinding, item: SearchChannelBean.ListDTO) {
        val chn = ChannelInList()
        chn.m_cid = item.cid
        chn.m_img = item.img
        chn.m_keywords = item.cid
        chn.m_NewsTitle = ""
        chn.m_title = item.title
        chn.m_type = item.type
        NewsLogic.getInstance(context)
            .addOneChannelCollectedDateToLocal(
                JYB_User.getInstance(context).getString("uid", ""),
                chn
            )
        EventBus.getDefault().post(
            SortChannelEvent(
                -1,
                toArrayList(NewsLogic.getInstance(context).getChannelCollectedChangedMap()),
                false
            )
        )
        binding.subscribeButton.visibility = View.GONE
        binding.subscribedView.visibility = View.VISIBLE
    }

    /**
     * The selected tab is drawn bold in mLightColor and the others in mDeepColor. Any type other
     * than 0 or 1 selects the channel tab.
     */
    private fun changeTab(type: Int) {

        var mLightColor = ContextCompat.getColor(context, R.color.jyb_base_color_333)
        var mDeepColor = ContextCompat.getColor(context, R.color.jyb_base_color_666)
        val mLightNightColor = ContextCompat.getColor(context, com.velverio.market.R.color.color_A6A9B6)
        val mDeepNightColor = ContextCompat.getColor(context, R.color.color_CCCCCC_or_EAEAEA)

        // On the night skin the selected tab gets the CCCCCC_or_EAEAEA color and the others get
        // A6A9B6.
        if (SkinUtils.isNightSkin(context)) {
            mLightColor = mDeepNightColor
            mDeepColor = mLightNightColor
        }

        when (type) {
            0 -> {
                mBinding.newsTab.typeface = Typeface.DEFAULT_BOLD
                mBinding.announcementTab.typeface = Typeface.DEFAULT
                mBinding.channelTab.typeface = Typeface.DEFAULT
                mBinding.newsTab.setTextColor(mLightColor)
                mBinding.announcementTab.setTextColor(mDeepColor)
                mBinding.channelTab.setTextColor(mDeepColor)
            }
            1 -> {
                mBinding.newsTab.typeface = Typeface.DEFAULT
                mBinding.announcementTab.typeface = Typeface.DEFAULT_BOLD
                mBinding.channelTab.typeface = Typeface.DEFAULT
                mBinding.newsTab.setTextColor(mDeepColor)
                mBinding.announcementTab.setTextColor(mLightColor)
                mBinding.channelTab.setTextColor(mDeepColor)
            }
            else -> {
                mBinding.newsTab.typeface = Typeface.DEFAULT
                mBinding.announcementTab.typeface = Typeface.DEFAULT
                mBinding.channelTab.typeface = Typeface.DEFAULT_BOLD
                mBinding.newsTab.setTextColor(mDeepColor)
                mBinding.announcementTab.setTextColor(mDeepColor)
                mBinding.channelTab.setTextColor(mLightColor)
            }
        }
    }

    private fun setChannelItem(
        binding: FragmentSearchChannelItemBinding, bean: SearchChannelBean.ListDTO,
        pos: Int
    ) {
        // Highlights the matches of mKey in the channel title with the color #308EFF.
        binding.titleView.text = StringHelper.highlight(bean.title, mKey, "#308EFF")

        // Without tags the tag row is hidden and the title margins are set to zero.
        if (bean.tags == null || bean.tags.isNullOrEmpty()) {
            binding.tagsLayout.gone()
            BindingUtils.setMargin(binding.titleView, 0, 0, 0, 0)
        } else {
            binding.tagsLayout.visible()
            // Fills up to five slots, and tags after the fifth are dropped. Slots left as "" are
            // hidden below. For example, three tags show tag1 to tag3 and hide tag4 and tag5.
            val tags = arrayOf("", "", "", "", "")
            for (i in bean.tags!!.indices) {
                if (i >= 5) break
                if (i < bean.tags!!.size) tags[i] = bean.tags!![i].toString()
            }
            binding.tag1.text = tags[0]
            binding.tag2.text = tags[1]
            binding.tag3.text = tags[2]
            binding.tag4.text = tags[3]
            binding.tag5.text = tags[4]

            binding.tag1.visibility = if (TextUtils.isEmpty(tags[0])) View.GONE else View.VISIBLE
            binding.tag2.visibility = if (TextUtils.isEmpty(tags[1])) View.GONE else View.VISIBLE
            binding.tag3.visibility = if (TextUtils.isEmpty(tags[2])) View.GONE else View.VISIBLE
            binding.tag4.visibility = if (TextUtils.isEmpty(tags[3])) View.GONE else View.VISIBLE
            binding.tag5.visibility = if (TextUtils.isEmpty(tags[4])) View.GONE else View.VISIBLE
        }
        if (BaseConfig.isIxneLia8()) binding.divider.visibility = View.GONE else binding.divider.visibility = View.VISIBLE

        // A channel whose cid is in the collected map shows subscribedView. If the map has not
        // been loaded yet, the row shows the subscribe button.
        if (channelCollectedChanged != null) {
            if (channelCollectedChanged!!.containsKey(bean.cid)) {
                binding.subscribeButton.visibility = View.GONE
                binding.subscribedView.visibility = View.VISIBLE
            } else {
                binding.subscribedView.visibility = View.GONE
                binding.subscribeButton.visibility = View.VISIBLE
            }
        } else {
            binding.subscribedView.visibility = View.GONE
            binding.subscribeButton.visibility = View.VISIBLE
        }
        binding.root.setOnClickListener {
            // Type 2 opens the tag list without the extra 1 argument that other types pass. The
            // search key is saved to history in both cases.
            if (bean.type != 2) {
                BaseRouteService.NewsTagListActivityIntentMe(context, bean.cid, bean.title, 1)
            } else {
                BaseRouteService.NewsTagListActivityIntentMe(context, bean.cid, bean.title)
            }
            saveNewsSearchHistory(
                context,
                SarchHistoryBean("", mKey)
            )
        }
        binding.subscribeButton.setOnClickListener {
            setIsSubButton(binding, bean)
        }
        // IxneLia8 版本不显示订阅按钮
        if (BaseConfig.isIxneLia8()) {
            binding.subscribeButton.visibility = View.GONE
            binding.subscribedView.visibility = View.GONE
        }
    }

    private fun setNewsItem(
        binding: FragmentSearchNewsItemBinding, bean: SearchNewsList.ListDTO,
        pos: Int
    ) {
        // Records this row's stocks in the shared mStocks field, which the code below reads.
        mStocks = bean.stocks
        // Html.fromHtml parses the title first, so the match index refers to the visible text and
        // not to the markup.
        val spanTitle = SpannableString(Html.fromHtml(bean.title))
        // The match is case-sensitive, and only the first occurrence is coloured. The
        // ClickableSpan has an empty onClick and is used only to set the text color and remove the
        // underline.
        val hignlightIndex = spanTitle.toString().indexOf(mKey)
        if (hignlightIndex >= 0) {
            spanTitle.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {}

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    var highligheColor =
                        ContextCompat.getColor(context, R.color.jyb_base_color_308);
                    ds.setColor(highligheColor)
                    ds.isUnderlineText = false
                }
            }, hignlightIndex, hignlightIndex + mKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.title.text = spanTitle
        } else {
            binding.title.text = bean.title
        }

        // 公告显示时 不显示来源
        if (tabFlag == 0) {
            binding.source.visible()
            binding.sourceLabel.visible()
            binding.source.text = bean.source
        } else {
            binding.sourceLabel.gone()
            binding.source.gone()
        }
        val newsTime = JDate.setTime(bean.time)
        binding.time.text = newsTime
        // Shows only the first stock of the row. Tapping it opens the stock detail with market
        // "A".
        if (mStocks != null && mStocks!!.isNotEmpty()) {
            binding.stockLayout.visible()
            val stock = mStocks!![0]
            binding.stockName.visibility = View.VISIBLE
            val name = stock.name.trim().toString()
            binding.stockName.text = name
            binding.stockName.visibility = View.VISIBLE;
            binding.stockLayout.setOnClickListener {
                MarketActivityStartUtils.startStockDetailActivity(
                    context,
                    name,
                    stock.code,
                    "A"
                )
            }
            // The change is shown only when stockMap already has a quote for this code, otherwise
            // the view is hidden. A missing zdf becomes zero through getValueNotNullReturnZero,
            // and "0.00" formats 1.5 as "1.50".
            val stockCode = stockMap.get(stock.code)
            if (stockCode != null) {
                binding.stockChange.visibility = View.VISIBLE;
                val zdf = StringHelper.getValueNotNullReturnZero(stockCode.zdf)
                val chgPct = zdf.toDouble()
                if (style != null) {
                    style?.setTextP(binding.stockChange, (DecimalFormat("0.00")).format(chgPct))
                }
            } else {
                binding.stockChange.visibility = View.GONE
            }
        } else {
            binding.stockLayout.gone()
        }
        // The key is saved to history before navigating.
        binding.root.setOnClickListener {
            val pdf = bean.pdf ?: ""
            saveNewsSearchHistory(
                context,
                SarchHistoryBean("", mKey)
            )
            // For an announcement, a link ending in .pdf or .PDF opens the PDF download screen,
            // and any other link opens as a web page. For a news row, the detail screen gets a
            // NewsInList built from the row's nid, title, time, source and image.
            if (tabFlag == 1) {
                if (pdf.endsWith(".pdf") || pdf.endsWith(".PDF")) {
                    val notice = NoticeInList()
                    notice.m_atta_url = pdf
                    notice.m_title = bean.title
                    BaseRouteConfig.startPDFDownActivity(notice)
                } else {
                    AppHelper.startWeb(context, pdf)
                }
            } else {
                val item = NewsInList()
                item.m_nid = bean.nid
                item.m_title = bean.title
                item.m_time = bean.time
                item.m_source = bean.source
                item.m_img = bean.img
                BaseRouteService.NewsDetailActivityIntentMe(activity, item)
            }
        }
    }

}
