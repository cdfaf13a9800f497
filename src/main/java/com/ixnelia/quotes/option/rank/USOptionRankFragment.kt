/*
 * Shows a sortable, pageable table of US option rankings for one title type, with a day/week
 * selector for some types. The fragment builds header columns from MarketOptionUSRankDataUtils and
 * sends request parameters (count, sort id, sort direction) to OptionUSRankViewModel. It then
 * renders whatever state comes back through uiStateLiveData. Headers, sort id and selector
 * visibility all depend on mTitleType, which newInstance sets. Ranking rows are built on the IO
 * dispatcher and then replace the table contents on the main thread.
 */
package com.ixnelia.quotes.option.rank

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.setVisible
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentOptionRankBinding
import com.ixnelia.quotes.option.mvvm.OptionUSRankViewModelFactory
import com.ixnelia.quotes.option.rank.data.MarketOptionUSRankDataUtils
import com.ixnelia.quotes.option.rank.type.OptionUSRankSortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  @description   ：美股期权排行fragment
 *
 */
class USOptionRankFragment :
    BaseVBAndroidXLazyFragment<FragmentOptionRankBinding>(R.layout.fragment_option_rank) {
    //  标题分类
    var mTitleType: Int = 0


    /**
     * Filled in initListener from mTitleType; the observer passes it to getListItems when building
     * rows.
     */
    var optionUsRankDetailHeaderList : ArrayList<IBaseTableViewHeaderItemEntity>? =null

    //  使用viewModel保持状态  工厂构建
    private val viewModel: OptionUSRankViewModel by viewModels (
        factoryProducer = { createViewModelFactory() }
    )
    /**
     * Backing list handed to the table; each successful non-empty result clears and refills it, so
     * rows are replaced rather than appended.
     */
    var listItems = arrayListOf<IBaseTableViewItemEntity>()

    /**
     * mStart is never changed and stays 0; paging grows mCount in steps of 40 instead, so each
     * load more re-requests the whole list from the start. Example: after two load-mores the
     * request asks for 120 items from 0.
     */
    private var mStart = 0
    private var mCount = 40
    // 默认为日
    var mCurrentRankDateType = 1

    /**
     * 获取排序ID
     */
    private fun getSortID():Int {
        // The sort id depends on both the title type and the day/week choice, so it must be
        // recomputed whenever either changes.
        return MarketOptionUSRankDataUtils.getSortIDByTitle(mTitleType, mCurrentRankDateType)
    }


    /**
     * 列表相关监听
     */
    private fun initListener() {

        optionUsRankDetailHeaderList =
            MarketOptionUSRankDataUtils.getOptionUsRankDetailHeaderList(mTitleType)
        // On a header click the page size resets to 40. The two open-interest-change columns map
        // their daily sort id to the weekly one when week (2) is selected; other columns pass
        // their sortType unchanged. Example: clicking the daily open interest change column in
        // week mode sends WEEKLY_OPEN_INTEREST_CHANGE.value.
        mBinding.tableView.setHeaderTitles<IBaseTableViewHeaderItemEntity>(optionUsRankDetailHeaderList!!) {
            mCount = 40
            var sortType: Int = it.sortType
            if (sortType ==  OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE.value){
                if (mCurrentRankDateType == 2){
                    sortType = OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE.value
                }
            }else if (sortType ==  OptionUSRankSortType.DAILY_OPEN_INTEREST_CHANGE_VALUE.value){
                if (mCurrentRankDateType == 2) {
                    sortType = OptionUSRankSortType.WEEKLY_OPEN_INTEREST_CHANGE_VALUE.value
                }
            }
            viewModel.updateViewRequestForDetail(
                count = mCount,
                sortId = sortType,
                sortType = it.sortDir
            )
        }

        mBinding.tableView.setOnItemClickListener {
            // Only rows whose customMoveEntity is a RankItem open the stock detail screen, using
            // its name, code and type.
            if (it.customMoveEntity is ODSOptionItemRankResponse.Data.RankItem) {
                (it.customMoveEntity as ODSOptionItemRankResponse.Data.RankItem?)?.let { item ->
                    MarketActivityStartUtils.startStockDetailActivity(
                        context,
                        item.name,
                        item.code,
                        item.type
                    )
                }
            }
        }
        // Refresh resets the count to 40, while load more adds 40 and re-requests from mStart.
        mBinding.tableView.onRefreshLoadMoreListener(
            onRefresh = {
                //刷新
                mCount = 40
                viewModel.refreshData(mCount)
            },
            onLoadMore = {
                //加载更多
                mCount += 40
                viewModel.updateViewRequestForDetail(mStart, mCount)
            }
        )

        mBinding.timeSelectView.setOnClickListener {
            showSelectPop()
        }

    }

    /**
     * 获取期权美股排名
     */
    private fun requestRankData() {

        viewModel.firstRequestData(sortId = getSortID(), sortType = MarketOptionUSRankDataUtils.getSortTypeByTitleType(mTitleType))
    }

    /**
     * 设置时间
     */
    private fun setDateText(rankResponse: ODSOptionItemRankResponse?) {
        rankResponse?.let {
            var time = MarketOptionUSRankDataUtils.getOptionRankTime(rankResponse.data)
            mBinding.dateText.text = time
        }
    }

    /**
     * 显示日周选择弹窗
     */
    private fun showSelectPop(){
        val list = arrayListOf(
            BaseSelectListPopBean(1, getStr(R.string.base_day), mCurrentRankDateType==1),
            BaseSelectListPopBean(2, getStr(R.string.base_zhou), mCurrentRankDateType==2)
        )
        // context!! throws if the fragment is not attached when the selector is tapped.
        PopWinKTUtils.showBaseListPop(context!!,
            mBinding.timeSelectView,
            list,
            60.getDp()
        ) {
            // A null selection is ignored. Otherwise the label and date type are updated, the
            // count resets, and the sort id is recomputed from the new date type.
            it ?: return@showBaseListPop
            mBinding.timeSelectView.text = it.name
            mCurrentRankDateType = it.type
            mCount = 40
            viewModel.updateViewRequestForDetail(mStart, mCount, sortId = getSortID())
        }
    }

    /**
     * observer
     */
    override fun initObserver() {
        super.initObserver()
        // The refresh and load-more indicators are stopped on every emission, whatever the
        // outcome. Non-Success states and null or empty lists show the empty view.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
            mBinding.tableView.finishRefresh()
            mBinding.tableView.finishLoadMore()
            if (uiState is BaseViewModelUiState.Success<*>) {
                val rankDataResponse = uiState.data as? ODSOptionItemRankResponse
                setDateText(rankDataResponse)
                val list = rankDataResponse?.data?.list
                if (list != null && list.isNotEmpty()) {
                    // Previous rows stay visible until the converted list is ready, because
                    // listItems is cleared only after the IO work returns.
                    lifecycleScope.launch {
                        val realItems = withContext(Dispatchers.IO) {
                            MarketOptionUSRankDataUtils.getListItems(mTitleType,
                                list,
                                optionUsRankDetailHeaderList,mCurrentRankDateType,
                            )
                        }
                        listItems.clear()
                        listItems.addAll(realItems)
                        mBinding.tableView.setSuccess()
                        mBinding.tableView.setItemListData(listItems)
                    }
                } else {
                    mBinding.tableView.setEmptyView()
                }
            } else {
                mBinding.tableView.setEmptyView()
            }
        }
    }


    override fun initView() {
        initListener()
        // The day/week selector is shown only for title types in the list from
        // getSelectTimeVisibleTitleTypes.
        mBinding.timeSelectView.setVisible (MarketOptionUSRankDataUtils.getSelectTimeVisibleTitleTypes().contains(mTitleType))
    }

    /**
     * Shows the loading state, then issues the first request with the title's default sort
     * direction.
     */
    override fun onFirstUserVisible() {
        mBinding.tableView.showLoading()
        requestRankData()
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        // Stops the view model's timer task while the fragment is not visible; onUserVisible
        // restarts it with 40.
        viewModel.cancelTimeTask()
    }

    override fun onUserVisible(fromHidden: Boolean) {
        super.onUserVisible(fromHidden)
        viewModel.startTimeTask(40)
    }

    //  region   -----------------------------------    companion object   -----------------------------------

    companion object {

        /**
         * @param type 标题类型
         */
        fun newInstance(type: Int): USOptionRankFragment {
            return USOptionRankFragment().also {
                // mTitleType is assigned directly on the new instance.
                it.mTitleType = type
            }
        }

        /**
         * 创建jetpack viewModel 工厂 ,用于保存viewModel状态
         */
        private fun createViewModelFactory(): ViewModelProvider.Factory {
            // The factory is built with a null argument.
            return OptionUSRankViewModelFactory(null)
        }
    }
    //  endregion

}
