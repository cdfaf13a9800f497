/*
 * Shows the user's search history as wrapping tags that fold to three rows, with an optional pager
 * of billboard tabs below. Calling showHistory asks the view model to load history; the observer
 * passes the result to onHistoryLoaded, which works out the fold point and hands a list to
 * executeFlexLastLayout, which sets the adapter models. setItemData then binds each tag and draws
 * the expand arrow on the item flagged isAdd. Tapping that arrow flips isOpen and rebuilds the
 * list. The shared fields isOpen, tagIndex and list must agree, because binding reads isOpen while
 * the models are being set.
 */
package com.ixnelia.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ACache
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.FragmentSearchHistoryBinding
import com.ixnelia.module_search.databinding.SearchHistoryItemBinding
import com.ixnelia.search.activity.NewMainSearchActivity
import com.ixnelia.search.mvvm.MainSearchViewModel
import com.ixnelia.search.mvvm.SarchHistoryBean
import com.ixnelia.search.reponse.ResponseSearchHistory
import com.ixnelia.search.utils.handleItemClick

/**
 * The host activity must be NewMainSearchActivity, because onAttach casts the context to it.
 */
class NewSearchHistoryFragment : BaseVMFragment<MainSearchViewModel, FragmentSearchHistoryBinding>
    (R.layout.fragment_search_history) {
    /**
     * Index of the last item shown when folded. Zero means there are no more than MAXLINES rows,
     * so nothing is cut.
     */
    var tagIndex = 0
    /**
     * Each inner list holds the item indices of one displayed row. These come from the response
     * and are used only to find tagIndex and totalLines.
     */
    lateinit var lines: ArrayList<ArrayList<Int>>
    lateinit var line: ArrayList<Int>
    var totalLines = 0
    var fromType = 2
    /**
     * Chooses how tags are bound and clicked, whether clearing also deletes the cached history,
     * and whether showHistory sends a request.
     */
    var isStock = true
    lateinit var list: ArrayList<SarchHistoryBean>
    lateinit var mActivity: NewMainSearchActivity
    lateinit var flexboxLayoutManager: FlexboxLayoutManager
    val MAXLINES = 3
    /**
     * Folded or unfolded state. It picks the arrow direction in setItemData and how many models
     * executeFlexLastLayout sets.
     */
    var isOpen = false

    companion object {
        /**
         * The arguments written here are read back in initView.
         */
        fun newInstance(fromType: Int, isStock: Boolean): NewSearchHistoryFragment {
            val fragment = NewSearchHistoryFragment()
            val bundle = Bundle()
            bundle.putInt("fromType", fromType)
            bundle.putBoolean("isStock", isStock)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // With no arguments this falls back to false, not to the field's default of true.
        isStock = arguments?.getBoolean("isStock") ?: false
        fromType = arguments?.getInt("fromType", 2) ?: 2

        // Lets tags wrap across rows, which is how the response's row grouping lines up with what
        // is shown.
        flexboxLayoutManager = FlexboxLayoutManager(context)
        mBinding.historyList.apply {


            layoutManager = flexboxLayoutManager
            isNestedScrollingEnabled = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Observing uses viewLifecycleOwner, so this has to run after the view exists.
        initObServer()
        if (VersionBConfig.isShowHotListAndSHZPList()) {
            initViewPage()
        }
        //换肤初始化
        changeSkin()

        initListener()
    }

    /**
     * Reads BaseConfig.IS_NIGHT_SKIN only when called, so a skin change shows only after this runs
     * again.
     */
    fun changeSkin() {
        mBinding.tabLayout.apply {
            if (BaseConfig.IS_NIGHT_SKIN) {
                setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
                setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc))
                setTextUnselectColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jyb_base_color_night_858B96
                    )
                )
            } else {
                setIndicatorColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
                setTextSelectColor(ContextCompat.getColor(context, R.color.jyb_base_color_333))
                setTextUnselectColor(ContextCompat.getColor(context, R.color.jyb_base_color_666))
            }
        }
    }


    fun initListener() {
        mBinding.clearHistory.setOnClickListener(::onClearHistoryClick)
        // The touch handler hides the keyboard and returns false, so the touch is not consumed.
        mBinding.contentLayout.setOnTouchListener(::onRecyclerTouch)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mActivity = context as NewMainSearchActivity
    }


    override fun onFirstUserVisible() {

    }

    /**
     * Registers the single tag layout, and sends every bind to onBindItemHolder.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.historyList.setup {
            addType<SarchHistoryBean>(R.layout.search_history_item)
            onBind { onBindItemHolder(this) }
        }
    }

    fun initObServer() {
        // Starts with an empty list so that clearing or toggling before the first response has a
        // list to work on.
        list = ArrayList<SarchHistoryBean>()
        mViewModel?.let { viewModel ->
            viewModel.historyStockDataList!!.observe(viewLifecycleOwner) {
                onHistoryLoaded(it)
            }
        }
    }

    /**
     * A null response or an empty list hides the whole history block.
     */
    private fun onHistoryLoaded(it: ResponseSearchHistory?) {
        if (it != null) {
            list = it.list
            lines = it.lines

            if (!lines.isNullOrEmpty()) {
                totalLines = lines.size

                // Example: lines [[0,1,2],[3,4],[5,6,7],[8]] has 4 rows, more than 3, so tagIndex
                // = lines[2].last() = 7 and the folded view ends at item 7.
                if (lines.size > MAXLINES) {
                    tagIndex = lines[MAXLINES - 1].last()
                } else {
                    tagIndex = 0
                }

            } else {
                totalLines = 0
                tagIndex = 0
            }

            if (list.isNotEmpty()) {
                mBinding.historyLayout.visible()
                executeFlexLastLayout(isOpen,it.list,"股票")
            } else {
                mBinding.historyLayout.gone()
            }
        } else {
            mBinding.historyLayout.gone()
        }
    }

    /**
     * 执行条形搜索条
     *
     * @param isOpen 需要执行的伸展状态
     */
    fun executeFlexLastLayout(isOpen: Boolean, list: ArrayList<SarchHistoryBean>, from: String) {
        // Clears flags left over from the previous layout, so only one item shows the arrow.
        list.forEach { it.isAdd = false }
        if (isOpen) {
            //将尾部的指向更多的按钮
            if (list.isNotEmpty()) {
                // When unfolded, the arrow goes on the last item, which has the up icon because
                // isOpen is true.
                list[list.size - 1].isAdd = true
            }
            mBinding.historyList.bindingAdapter.models = list
        } else {
            //显示滑动三行
            var myList: List<SarchHistoryBean> = list

            // With tagIndex 7, subList(0, 8) keeps items 0 to 7 and item 7 gets the down arrow.
            // With tagIndex 0, the full list is shown with no arrow.
            if (list.isNotEmpty() && tagIndex != 0) {
                // subList is a view over list, so setting isAdd here also changes the beans held
                // in list.
                myList = list.subList(0, tagIndex + 1)
                myList[myList.lastIndex].isAdd = true
            }
            mBinding.historyList.bindingAdapter.models = myList
        }
    }

    private fun onBindItemHolder(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.search_history_item -> {
                setItemData(holder)
            }
        }
    }

    private fun onClearHistoryClick(v: View) {
        if (list == null) {
            return
        }
        // For stock history the cached history is deleted and the in-memory list emptied.
        // Otherwise only the shown models are replaced.
        if (isStock) {
            //股票，直接删除整个文件，并清除缓存数据
            ACache.get(context, "searchStockHistory").remove("searchStockHistoryArrayList")
            list.clear()
        }

        // Resets to folded, so the next load starts with three rows.
        isOpen = false
        totalLines = 0
        //执行清空操作
        mBinding.historyList.models = arrayListOf()
        mBinding.historyList.bindingAdapter.models

        mBinding.historyLayout.gone()
    }

    private fun onRecyclerTouch(v: View?, event: MotionEvent): Boolean {
        mActivity.hindSoftInput()
        mActivity.hideSoftKeyboard()
        return false
    }

    /**
     * 展开 收起历史卡片
     */
    private fun onToggleLinesClick(view: View?) {
        // Flips the state. Rebinding then picks the opposite arrow icon.
        if (isOpen) {
            isOpen = false

        } else {
            isOpen = true
        }

        executeFlexLastLayout(isOpen,list,"stateChange")
    }

    /**
     * 设置单签数据
     */
    fun setItemData(h: BindingAdapter.BindingViewHolder) {

        // Both branches reuse a binding cached on the holder. They differ in where the arrow click
        // goes and in what a tag click does.
        if (isStock) {
            val binding = (h.viewBinding ?: SearchHistoryItemBinding.bind(h.itemView).apply {
                h.viewBinding = this
            }) as SearchHistoryItemBinding
            val model = h.getModel<SarchHistoryBean>()
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            binding.tvName.text = model.name
            if (model.isAdd) {
                //将尾部的指向更多的按钮
                if (isOpen) {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_up_night)
                    } else {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_up)
                    }
                } else {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_down_night)
                    } else {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_down)
                    }
                }
                binding.arrowLayout.visible()

            } else {
                binding.arrowLayout.gone()
            }

            // Set on every bind, but it only matters on the item whose arrow is visible.
            binding.arrowLayout.setOnClickListener(::onToggleStockLinesClick)
            binding.root.setOnClickListener {
                onHistoryItemClick(model, it)
            }
        } else {
            val binding = (h.viewBinding ?: SearchHistoryItemBinding.bind(h.itemView).apply {
                h.viewBinding = this
            }) as SearchHistoryItemBinding
            val model = h.getModel<SarchHistoryBean>()
            binding.tvName.text = model.name
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            binding.tvName.text = model.name
            if (model.isAdd) {
                //将尾部的指向更多的按钮
                if (isOpen) {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_up_night)
                    } else {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_up)
                    }
                } else {
                    if (BaseConfig.IS_NIGHT_SKIN) {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_down_night)
                    } else {
                        binding.ivArrow.setImageResource(R.drawable.search_arrow_down)
                    }
                }
                binding.arrowLayout.visible()

            } else {
                binding.arrowLayout.gone()
            }

            binding.arrowLayout.setOnClickListener(::onToggleLinesClick)
            // A non-stock tag click only fills the search box; it does not open a result.
            binding.root.setOnClickListener {
                onHistoryItemSetSearchText(model, it)
            }
        }

    }

    /**
     * Only stock mode requests data. The result arrives later through the observer set up in
     * initObServer, not as a return value.
     */
    fun showHistory(kas: String) {
        if (isStock) {
            mViewModel.requestHistoryStockDataList(context, fromType)
        }
    }

    private fun onHistoryItemClick(model: SarchHistoryBean, view: View?) {
        if (isStock) {
            // The activity, fromType and the tapped bean are passed on to handleItemClick.
            handleItemClick(mActivity, fromType, model)
        }
    }

    private fun onToggleStockLinesClick(view: View?) {
        if (isOpen) {
            isOpen = false

        } else {
            isOpen = true
        }

        // Uses the current list, so the folded cut still relies on the tagIndex from the last
        // load.
        executeFlexLastLayout(isOpen,list,"stateChange")

    }


    fun initViewPage() {
        // Becomes 2 only when both billboards are added, so the offscreen limit matches the page
        // count.
        var pageCount = 1
        val fraList: MutableList<Fragment> = ArrayList()
        val titleList = ArrayList<String>()
        //热度榜
        if (VersionBConfig.isShowHotList()) {
            fraList.add(SearchBillBoardFragment.newInstance(true, fromType))
            titleList.add(toStr(R.string.redubang))
        }
        if (VersionBConfig.isShowSHZPList()) {
            fraList.add(SearchBillBoardFragment.newInstance(false, fromType))
            titleList.add(toStr(R.string.saohuozapanbang))
            if (VersionBConfig.isShowHotList()) {
                pageCount = 2
            }
        }


        mBinding.viewPager.let { viewPager ->
            viewPager.offscreenPageLimit = pageCount


            // The adapter keeps fraList and titleList in the same order, so tab titles line up
            // with their pages.
            viewPager.bindPagerAdapter(this.childFragmentManager, fraList, titleList).also { adapter ->
                viewPager.adapter = adapter

                this.mBinding.tabLayout.apply {
                    setViewPager(viewPager)
                    // Selects the first tab straight away, so its style shows before any swipe.
                    onPageSelected(0)
                    setSnapOnTabClick(true)
                }
            }
        }
    }

    private fun onHistoryItemSetSearchText(model: SarchHistoryBean, view: View?) {
        // Applies only outside stock mode, matching the branch in setItemData that wires this
        // handler.
        if (!isStock) {
            mActivity.setEtSearchValue(model.name)
        }

    }
}
