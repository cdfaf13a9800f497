/*
 * Shows the search page's history tags and, when enabled, a ranked hot-news list, both fed by
 * LiveData on MainSearchViewModel. The history observer receives the full tag list plus its
 * grouping into flex lines. From that it works out where to cut the list so that only the first
 * MAXLINES lines show until the user expands it. executeFlexLastLayout picks the visible slice and
 * marks its last item, whose row then shows the expand/collapse arrow. Hot news is requested one
 * page at a time with tagCid, and a button cycles the page.
 */
package com.ixnelia.search.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.response.SearchNewsList
import com.evdevan.comm.utils.ACache
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.setPadding
import com.velverio.market.util.visible
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentSearchNewsHistoryBinding
import com.ixnelia.module_search.databinding.SearchHistoryItemBinding
import com.ixnelia.module_search.databinding.SearchHotNewsItemBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.mvvm.MainSearchViewModel
import com.ixnelia.search.mvvm.SarchHistoryBean
import com.ixnelia.search.utils.handleItemClick

class NewSearchNewsHistoryFragment :
    BaseVMFragment<MainSearchViewModel, FragmentSearchNewsHistoryBinding>(R.layout.fragment_search_news_history) {
    /**
     * Selects what tapping a history row does: true runs handleItemClick, false copies the tag
     * text into the activity's search box.
     */
    var isStock: Boolean = true
    /**
     * Passed to handleItemClick; stays 2 when the argument is absent.
     */
    var fromType: Int = 2
    lateinit var flexboxLayoutManager: FlexboxLayoutManager
    /**
     * Whether the whole history is shown; the arrow toggles it and clearing history resets it to
     * false.
     */
    var isOpen: Boolean = false
    /**
     * Number of flex lines kept visible while collapsed.
     */
    val MAXLINES = 3
    lateinit var list: java.util.ArrayList<SarchHistoryBean>
    /**
     * Index in list of the last item on line MAXLINES, or 0 when there are MAXLINES lines or fewer
     * and no cut is needed.
     */
    var tagIndex: Int = 0
    var totalLines: Int = 0
    /**
     * Each inner list holds the list indices of the tags on one flex line, as delivered by the
     * view model.
     */
    lateinit var lines: ArrayList<ArrayList<Int>>
    lateinit var line: ArrayList<Int>
    /**
     * Assigned in onAttach; the listeners below call into it for keyboard hiding, search-box text
     * and item routing.
     */
    lateinit var mActivity: NewMainSearchActivity
    var listViewWidth: Int = 0

    /**
     * Hot-news page, kept in the range 1 to 4 by the change button.
     */
    var page = 1
    /**
     * Chosen by build config and used both for the hot-news request and for the "more" screen.
     */
    val tagCid = if (BaseConfig.isIxneLia8()) "IPO" else "AINews"
    /**
     * Holds the lastId of the most recent hot-news response.
     */
    var lastId = ""

    companion object {
        /**
         * The values stored here are read back in initView.
         */
        fun newInstance(fromType: Int, isStock: Boolean) =
            NewSearchNewsHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("fromType", fromType)
                    putBoolean("isStock", isStock)
                }
            }
    }


    /**
     * Clears isAdd on every item, then sets it on the last item that will be displayed. Example:
     * lines [[0,1,2],[3,4],[5,6,7],[8]] give tagIndex 7. Collapsed, items 0..7 are shown and item
     * 7 carries the arrow. Expanded, all nine are shown and item 8 carries it.
     */
    fun executeFlexLastLayout(
        isShow: Boolean,
        list: ArrayList<SarchHistoryBean>,
        from: String
    ) {
        list.forEach {
            it.isAdd = false
        }
        if (isShow) {
            if (list.isNotEmpty()) {
                list[list.size - 1].isAdd = true
            }
            mBinding.rvHistory.bindingAdapter.models = list
        } else {
            // when collapsed, only the items up to the last tag of the visible lines are shown
            var subList = if (list.isNotEmpty() && tagIndex != 0) list.subList(0, tagIndex + 1) else list
            if (list.isNotEmpty() && tagIndex != 0)
                subList[subList.lastIndex].isAdd = true
            mBinding.rvHistory.bindingAdapter.models = subList
        }
    }

    /**
     * Intentionally empty; loading is driven by initView and by showHistory.
     */
    override fun onFirstUserVisible() {

    }

    /**
     * Registers the single history row type; every bound row goes through setItemData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.rvHistory.setup {
            addType<SarchHistoryBean>(R.layout.search_history_item)
            onBind {
                if (itemViewType == R.layout.search_history_item) setItemData(this)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // A missing argument or a null bundle leaves isStock false.
        isStock = arguments?.getBoolean("isStock") == true
        fromType = arguments?.getInt("fromType", 2) ?: 2
        flexboxLayoutManager = FlexboxLayoutManager(context)
        mBinding.rvHistory.apply {
            layoutManager = flexboxLayoutManager
            isNestedScrollingEnabled = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mBinding.rvHotNews.apply {
            isNestedScrollingEnabled = false
        }
        // Observers are registered before the first hot-news request is sent.
        initObServer()
        if (VersionBConfig.isShowHotNews()) {
            mBinding.hotNewsLayout.visible()
            initHotNewsListView()
            requestHotNews()
        } else mBinding.hotNewsLayout.gone()
        initListener()
    }

    /**
     * Builds the hot-news card background: a rounded rectangle with a soft shadow in the card
     * shadow colour, filled according to the night-skin setting.
     */
    fun initHotNewsListView() {

        // RoundRectShape takes eight values, an x and y radius for each of the four corners, all
        // set to 4dp here.
        val radius = dp2pxFloat(4f)
        val bgColor = ContextCompat.getColor(context, R.color.market_card_shadow_bg_color_night_tg8)
        val outRect = RoundRectShape(
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ), null, null
        )

        val bg = ShapeDrawable(outRect)
        bg.paint.setShadowLayer(radius, 0f, 0f, bgColor)
        bg.paint.color = ContextCompat.getColor(
            context,
            if (BaseConfig.IS_NIGHT_SKIN) R.color.bgFF161616 else R.color.jyb_base_color_fff
        )
        mBinding.hotNewsCard.background = bg
        mBinding.hotNewsCard.setPadding()
        mBinding.rvHotNews.linear().setup {
            addType<SearchNewsList.ListDTO>(R.layout.search_hot_news_item)
            onBind {
                val bind = getBinding<SearchHotNewsItemBinding>()
                setHotNewsItem(bind, getModel<SearchNewsList.ListDTO>() , modelPosition)
            }
        }
    }

    /**
     * Sends the current page, the account's org and tagCid; the result comes back through the
     * hotNewsList observer.
     */
    fun requestHotNews() {
        mViewModel.requestHotNewsData(page, org = AccountUtils.getRequestSmart(context).m_org, cid = tagCid)
    }

    fun initObServer() {
        // Starts with an empty list so the clear and arrow handlers have a list before the first
        // emission.
        list = java.util.ArrayList()
        mViewModel?.run {
            historyNewsDataList!!.observe(viewLifecycleOwner) {
                if (it != null) {
                    this@NewSearchNewsHistoryFragment.list = it.list
                    this@NewSearchNewsHistoryFragment.lines = it.lines
                    if (lines != null && lines.isNotEmpty()) {
                        this@NewSearchNewsHistoryFragment.totalLines = lines.size
                        // Example: four lines give lines.size 4 > 3, so tagIndex is the last index
                        // stored in lines[2]. With three lines or fewer it is 0.
                        tagIndex = if (lines.size > MAXLINES) {
                            lines[MAXLINES - 1][lines[MAXLINES - 1].lastIndex]
                        } else {
                            0
                        }
                    } else {
                        this@NewSearchNewsHistoryFragment.totalLines = 0
                        tagIndex = 0
                    }
                    if (list != null && list.isNotEmpty()) {
                        mBinding.historyLayout.visible()
                        // Passes the current isOpen so a refresh keeps the expanded or collapsed
                        // state.
                        executeFlexLastLayout(isOpen, it.list, "资讯")
                    } else {
                        mBinding.historyLayout.gone()
                    }
                } else {
                    mBinding.historyLayout.gone()
                }
            }
            // A null value hides the section. A response with an empty list keeps the rows already
            // shown but still updates lastId.
            this.hotNewsList?.observe(viewLifecycleOwner) {
                if (it != null) {
                    mBinding.hotNewsLayout.visible()
                    lastId = it.lastId
                    if (!it.list.isNullOrEmpty())
                        mBinding.rvHotNews.bindingAdapter.models = it.list
                } else {
                    mBinding.hotNewsLayout.gone()
                }
            }
        }
    }

    /**
     * kas is not read; this only asks the view model to reload history, which arrives through
     * historyNewsDataList.
     */
    fun showHistory(kas: String) {
        mViewModel.requestHistoryNewsDataList(context)
     }

    @SuppressLint("ClickableViewAccessibility")
    fun initListener() {
        mBinding.tvAiNewsMore.setOnClickListener {
            BaseRouteService.NewsTagListActivityIntentMe(context,tagCid,getStr(R.string.ai_news),1)
        }
        mBinding.tvChangeHotNews.setOnClickListener {
            // Cycles the page 1, 2, 3, 4, 1, and so on.
            page = if (page == 4) 1 else page + 1
            requestHotNews()
        }
        mBinding.ivClearHistory.setOnClickListener {
            if (list != null) {
                // Removes the persisted news history entry, then resets the expand state and
                // empties the visible rows.
                ACache.get(context, "searchStockHistory").remove("SearchNewsHistoryArray")
                isOpen = false
                totalLines = 0
                mBinding.rvHistory.models = arrayListOf<SarchHistoryBean>()
                mBinding.rvHistory.bindingAdapter.models
                mBinding.historyLayout.gone()
            }
        }
        // Any touch on the scroll view hides the soft keyboard; returning false lets the scroll
        // view still handle the touch.
        mBinding.scrollView.setOnTouchListener { _, _ ->
            mActivity.hindSoftInput()
            mActivity.hideSoftKeyboard()
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be NewMainSearchActivity, or this cast throws.
        mActivity = context as NewMainSearchActivity
    }

    private fun initSHZPViewPager() {
        if (isStock) {
            mBinding.apply {
            }
        }
    }


    /**
     * Both branches bind the row the same way and differ only in the row tap. Only the isAdd row
     * shows the arrow, pointing up when expanded and down when collapsed, with night variants.
     * Tapping the arrow flips isOpen and rebuilds the models from the full list.
     */
    fun setItemData(
        bindingViewHolder: BindingAdapter.BindingViewHolder
    ) {
        if (isStock) {
            bindingViewHolder.getBinding<SearchHistoryItemBinding>().apply {
                var model = bindingViewHolder.getModel<SarchHistoryBean>()
                this.isNight = BaseConfig.IS_NIGHT_SKIN
                tvName.text = model.name
                if (model.isAdd) {
                    if (isOpen) {
                        if (BaseConfig.IS_NIGHT_SKIN){
                            ivCollection.setImageResource(R.drawable.search_arrow_up_night)
                        }else{
                            ivCollection.setImageResource(R.drawable.search_arrow_up)
                        }
                    } else {
                        if (BaseConfig.IS_NIGHT_SKIN){
                            ivCollection.setImageResource(R.drawable.search_arrow_down_night)
                        }else{
                            ivCollection.setImageResource(R.drawable.search_arrow_down)
                        }
                    }
                    arrowLayout.visible()
                } else {
                    arrowLayout.gone()
                }
                arrowLayout.setOnClickListener {
                    if (isOpen) isOpen = false
                    else isOpen = true
                    executeFlexLastLayout(isOpen, list, "stateChange")
                }
                root.setOnClickListener {
                    // Stock mode routes the tapped history item through handleItemClick with
                    // fromType.
                    if (isStock) handleItemClick(mActivity, fromType, model)
                }

            }
        }else {
        bindingViewHolder.getBinding<SearchHistoryItemBinding>().apply {
            var model = bindingViewHolder.getModel<SarchHistoryBean>()
            tvName.text = model.name
            this.isNight = BaseConfig.IS_NIGHT_SKIN
            tvName.text = model.name
            if (model.isAdd) {
                if (isOpen) {
                    if (BaseConfig.IS_NIGHT_SKIN){
                        ivCollection.setImageResource(R.drawable.search_arrow_up_night)
                    }else{
                        ivCollection.setImageResource(R.drawable.search_arrow_up)
                    }
                } else {
                    if (BaseConfig.IS_NIGHT_SKIN){
                        ivCollection.setImageResource(R.drawable.search_arrow_down_night)
                    }else{
                        ivCollection.setImageResource(R.drawable.search_arrow_down)
                    }
                }
                arrowLayout.visible()
            } else {
                arrowLayout.gone()
            }
            arrowLayout.setOnClickListener {
                if (isOpen) isOpen = false
                else isOpen = true
                executeFlexLastLayout(isOpen, list, "stateChange")
            }
            root.setOnClickListener {
                // In non-stock mode a tap puts the tag text into the activity's search field.
                if (!isStock) mActivity.setEtSearchValue(model.name)
            }

        }
        }

    }

    /**
     * Displays the rank as pos+1, so position 0 reads "1". A tap copies the item's fields into a
     * NewsInList and opens the news detail screen.
     */
    fun setHotNewsItem(bind: SearchHotNewsItemBinding, model: SearchNewsList.ListDTO, pos: Int) {
        bind.isNight = BaseConfig.IS_NIGHT_SKIN
        bind.tvTitle.text = model.title
        bind.tvRank.text = "${pos+1}"
        // Positions 0, 1 and 2 each get their own highlight colour; later ranks use a grey chosen
        // by skin.
        val color = when (pos) {
            0 -> R.color.color_F54346
            1 -> R.color.color_FD7C48
            2 -> R.color.base_ffcc3f
            else -> if (BaseConfig.IS_NIGHT_SKIN) R.color.jyb_base_color_night_858B96 else R.color.jyb_base_color_666
        }
        bind.tvRank.setTextColor(
            ContextCompat.getColor(
                bind.tvRank.context,
                color
            )
        )
        bind.root.setOnClickListener {
            val item = NewsInList()
            item.m_nid = model.nid
            item.m_title = model.title
            item.m_time = model.time
            item.m_source = model.source
            item.m_img = model.img
            BaseRouteService.NewsDetailActivityIntentMe(activity,item)
        }
    }

}
