/*
 * Shows a hot-search ranking table with the same argument setup, 5000 ms timer and ranked first
 * column as the other hot list fragment, plus a scrollable part that binds price, change, ranking
 * change and hot value. Paging and sorting state lives in start, mSort and currentSortType;
 * pull-to-refresh and header clicks reset start to 0, load-more advances it by COUNT, and each
 * then calls getData. On first visibility it registers the observer, headers and both column
 * binders, then fills the table with thirty identical rows built locally.
 */
package com.ixnelia.search.fragment

import android.view.View
import androidx.fragment.app.viewModels
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getColor
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.module_search.R
import com.ixnelia.module_search.databinding.SearchHotlistFirstcolumItemBinding
import com.ixnelia.module_search.databinding.SearchHotlistFragmentOldBinding
import com.ixnelia.module_search.databinding.SearchHotlistMoveContenItemBinding
import com.ixnelia.search.bean.HotListRankItem
import com.ixnelia.search.mvvm.SearchHotListViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 热搜榜
 */
class SearchHotListOldFragment :
    BaseVBAndroidXLazyFragment<SearchHotlistFragmentOldBinding>(R.layout.search_hotlist_fragment_old),
    View.OnClickListener {

    private var mSearchType: Int by argument()

    private var mIsFromStockMain: Boolean by argument()

    private var mIsSelect: Boolean by argument()

    /**
     * Row offset: 0 after refresh or a header click, raised by COUNT on each load-more.
     */
    private var start = 0

    /**
     * Sort direction copied from the last header clicked.
     */
    private var mSort: Int = 0


    companion object {

        /**
         * Step size for start; after two load-mores start is 0 + 100 + 100 = 200.
         */
        const val COUNT = 100

        fun newInstance(type: Int, fromStock: Boolean, isSelect: Boolean): SearchHotListOldFragment =
            SearchHotListOldFragment().apply {
                mSearchType = type
                mIsFromStockMain = fromStock
                mIsSelect = isSelect
            }
    }

    private var intervalTask: Disposable? = null

    var shzpListItems: ArrayList<IBaseTableViewItemEntity> = ArrayList()

    private var currentSortType: Int = 34

    private val mViewModel: SearchHotListViewModel by viewModels()

    private fun onIntervalTick(l: Long) {
        getData()
    }

    private fun changeSkin() {
    }

    private fun onLoadMore() {
        start += COUNT
        getData()
    }

    private fun onRefresh(tt: RefreshLayout) {
        start = 0
        getData()
    }

    private fun getData() {
    }

    private fun getShareData() {
        activity
    }

    private fun initListener() {
        // Refresh resets the offset and load-more advances it, both through the same getData.
        mBinding.dataListView.onRefreshLoadMoreListener(::onRefresh, ::onLoadMore)
    }

    /**
     * Same ranking display as the other fragment: position i shows i + 1, ranks 1 to 3 get fixed
     * colors, later ranks take the skin's base text color.
     */
    private fun bindFirstColumnItem(
        i: Int,
        item: HotListRankItem,
        binding: SearchHotlistFirstcolumItemBinding
    ) {
        binding.fristitem1.text = StockUtil.getStockCode(item.code)
        binding.fristitem2.text = item.name
        binding.topIndex.text = "${i + 1}"
        when (i) {
            0 -> binding.topIndex.setTextColor(getColor(R.color.jyb_base_color_red))
            1 -> binding.topIndex.setTextColor(getColor(R.color.color_FD7C48));
            2 -> binding.topIndex.setTextColor(getColor(R.color.base_ffcc3f));
            else -> ChangeSkinUtils.setBase333(binding.topIndex, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    /**
     * Any running timer is disposed first so two never run at once; this timer is scheduled with 0
     * and 5000 ms and has no permission check.
     */
    private fun startTimeTask() {
        stopTimeTask()
        if (intervalTask == null) {
            intervalTask =
                RxJavaUtils.intervalDelay(0, 5000L) {
                    onIntervalTick(it)
                }
        }


    }

    private fun stopTimeTask() {
        if (intervalTask != null && !intervalTask!!.isDisposed) {
            intervalTask!!.dispose()
            intervalTask = null
        }
    }

    /**
     * Starting again from offset 0 makes a new sort begin at the top of the list; direction and
     * type are taken from the clicked header entity.
     */
    private fun onHeaderClick(entity: IBaseTableViewHeaderItemEntity) {
        start = 0
        mSort = entity.sortDir
        currentSortType = entity.sortType
        getData()
        getShareData()
    }

    /**
     * Price and percent change share one color, chosen from zdf as a Double, so both fields always
     * show the same rise or fall color.
     */
    private fun bindMoveItem(
        i: Int,
        item: HotListRankItem,
        binding: SearchHotlistMoveContenItemBinding
    ) {
        binding.stockNowPrice.text = StockUnitUtils.getStockPriceUnit(item.code, item.price)
        binding.stockNowPrice.setTextColor(StockUnitUtils.getColorByPrice(item.zdf.toDouble()))
        binding.stockRisePrice.setTextColor(StockUnitUtils.getColorByPrice(item.zdf.toDouble()))
        binding.stockRisePrice.text = StockUnitUtils.getStockZDFUnit(item.zdf)
        binding.rankingList.text = item.change
        binding.score.text = item.hotValue
    }

    override fun initView() {
        initListener()
        changeSkin()
    }

    override fun onClick(v: View) {

    }

    /**
     * initObserver is called here explicitly, and both column binders are registered before any
     * rows are set so the first rows can be drawn.
     */
    override fun onFirstUserVisible() {
        initObserver()
        mBinding.dataListView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.headerItemEntities) {
            onHeaderClick(it)
        }
        mBinding.dataListView.addFirstColumnItemLayout(R.layout.search_hotlist_firstcolum_item)
            .onBindFirstColumItemLayout(::bindFirstColumnItem)
        mBinding.dataListView.addMoveItemLayout(R.layout.search_hotlist_move_conten_item)
            .onBind(::bindMoveItem)
        val list = ArrayList<IBaseTableViewItemEntity>()
        // 0..29 is inclusive, giving thirty rows that all share one fixed code and name.
        for (i in 0..29) {
            list += HotListRankItem(code = "E00700", name = "腾讯控股")
        }
        mBinding.dataListView.setItemListData(list)
    }

    override fun onResume() {
        super.onResume()
        startTimeTask()
    }

    /**
     * Leaving the foreground disposes the timer; onResume starts a new one.
     */
    override fun onStop() {
        super.onStop()
        stopTimeTask()
        EventBus.getDefault().unregister(this)
    }


}
