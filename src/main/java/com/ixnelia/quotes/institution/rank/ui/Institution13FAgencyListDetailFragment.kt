/*
 * Shows a paged, sortable list of institutions for one holding date, using the HK request path
 * when isHk is true and the non-HK path otherwise. Arguments passed to newInstance go through
 * argumentNullable delegates. On first visibility it attaches observers, requests the holding-date
 * list and loads page 1. Loaded dates feed the date selector. Changing date, sort or agency type
 * resets pageNo to 1 and reloads, while load-more increments pageNo. onAgencyListStateChanged then
 * either replaces or appends rows in lieListItems, depending on pageNo.
 */
package com.ixnelia.quotes.institution.rank.ui

import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.Institution13fFragmentRankDetailBinding
import com.ixnelia.quotes.institution.entity.InstitutionDetailListEntity
import com.ixnelia.quotes.institution.entity.InstitutionDetailListHeaderEntity
import com.ixnelia.quotes.institution.entity.InstitutionRequestState
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel

class Institution13FAgencyListDetailFragment :
    BaseVBAndroidXLazyFragment<Institution13fFragmentRankDetailBinding>(R.layout.institution_13f_fragment_rank_detail) {

    companion object {
        /**
         * isHk defaults to false, so callers that omit it get the non-HK header set and request
         * path.
         */
        @JvmStatic
        fun newInstance(
            isSelectAll: Boolean?,
            selectDate: String?,
            isFamous: Boolean?,
            isHk: Boolean? = false
        ) =
            Institution13FAgencyListDetailFragment().apply {
                mSelectAll = isSelectAll
                holdDate = selectDate
                this.isFamous = isFamous
                this.isHk = isHk
            }
    }

    /**
     * Set to true when the "all" entry is chosen and to false for any specific date.
     */
    private var mSelectAll: Boolean? by argumentNullable()

    /**
     * An empty string means all dates. Non-HK dates are kept as yyyy-MM-dd, and HK dates have any
     * "M" removed.
     */
    private var holdDate: String? by argumentNullable()

    //真为机构 假为游资
    private var isFamous: Boolean? by argumentNullable()

    /**
     * Every check uses == true, so null behaves like false.
     */
    private var isHk: Boolean? by argumentNullable()

    private val institutionViewModel: InstitutionViewModel by viewModels()

    private val mIsSinglePage = true
    private var pageNo = 1
    /**
     * Used both as the request page size and as the threshold for deciding that no more pages
     * remain.
     */
    private val pageSize = 20

    /**
     * For HK this is the header's sort type as is; for non-HK it already has the sort direction
     * folded in.
     */
    private var mSortType = 0

    private var mSortDir = 0

    /**
     * For non-HK this includes the "all" label inserted at index 0.
     */
    private var tradeDateList: ArrayList<String>? = null

    /**
     * The header set depends on isHk, and any header sort change reloads from page 1 through
     * onSortChanged.
     */
    override fun initView() {

        initListener()

        //创建表头
        mBinding.a.setHeaderTitles<InstitutionDetailListHeaderEntity>(if (isHk == true) institutionViewModel.detailListHeaderItemScrollHK else institutionViewModel.detailListHeaderItemScroll) {
            onSortChanged(it)
        }

        initListener()

        mBinding.a.setEnableFooterFollowWhenLoadFinished(false)

    }

    /**
     * Observers are attached before the date-list and page-1 requests are issued.
     */
    override fun onFirstUserVisible() {
        mBinding.a.showLoading()
        initObservers()
        institutionViewModel.getInstitutionHoldDateList(
            isHK = isHk == true
        )
        getData()
    }

    /**
     * Rows from all pages loaded so far; cleared whenever a page-1 result arrives.
     */
    private var lieListItems: ArrayList<IBaseTableViewItemEntity> = arrayListOf()

    private fun initObservers() {
        institutionViewModel.agencyListLiveData.observe(this) { onAgencyListStateChanged(it) }
        institutionViewModel.holdDateListLiveData_2.observe(this) {
            onHoldDateListLoaded(it)
        }

    }

    /**
     * 处理 历史持股时间下拉列表加载完成的回调
     */
    private fun onHoldDateListLoaded(tradeDateList: ArrayList<String>?) {

        // A null list is ignored. The list is modified in place, so the stored tradeDateList and
        // the selector share that same instance.
        tradeDateList?.let {

            if(isHk != true) {
                it.add(0, getStr(R.string.market_all))
            }

            this.tradeDateList = it

            setSelectTime(it)

        }

    }


    /**
     * 设置选中的持股时间
     */
    private fun setSelectTime(tradeDateList: ArrayList<String>) {

        // Only the first entry decides the lookup format. If it has "M" after index 0, holdDate
        // goes through formatDateAddWordM; otherwise yyyy-MM-dd is turned into yyyy/MM/dd before
        // indexOf. If no match is found, the first entry is shown.
        if (tradeDateList.isEmpty()) return
        val updateTime = tradeDateList[0].let { date ->
            val index: Int = if (date.indexOf("M") > 0) JDate.formatDateAddWordM(holdDate)
                .let { formatDate ->
                    tradeDateList.indexOf(formatDate)
                } else JDate.getFormatDate(holdDate, "yyyy-MM-dd", "yyyy/MM/dd").let {
                tradeDateList.indexOf(it)
            }
            var title = ""
            if (index != -1) {
                title = tradeDateList[index]
            } else {
                title = date
            }
            title
        }

        mBinding.b.setUpdateTime(updateTime, tradeDateList) { holdDate ->
            onHoldDateSelected(
                holdDate
            )
        }
    }

    /**
     * 处理 历史持股时间选中项改变
     */
    private fun onHoldDateSelected(dateStr: String) {
        // This reverses setSelectTime. The "all" label maps to an empty holdDate, HK strips "M",
        // and non-HK converts yyyy/MM/dd back to yyyy-MM-dd.
        when {
            TextUtils.equals(dateStr, getStr(R.string.market_all)) -> {

                this.holdDate = ""

                mSelectAll = true

            }
            else -> {

                mSelectAll = false

                this.holdDate = if (isHk == true) {

                    dateStr.let {
                        if(it.indexOf("M") > 0) {
                            it.replace("M", "")
                        } else {
                            it
                        }
                    }

                } else {
                    dateStr.let {
                        JDate.getFormatDate(
                            it, "yyyy/MM/dd", "yyyy-MM-dd"
                        )
                    }
                }

            }
        }

        resetRefreshStateAndGetData()

    }

    /**
     * 处理 加载更多
     */
    private fun onLoadMore() {

        // pageNo is incremented before the request, so the Success handler sees pageNo > 1 and
        // appends instead of replacing.
        pageNo++

        getAgentDetailList()

    }

    /**
     * 处理 刷新
     */
    private fun onRefresh() {

        resetRefreshStateAndGetData()

    }

    private fun getData() {
        getAgentDetailList()
    }

    /**
     * 获取机构列表
     */
    private fun getAgentDetailList() {
        // A null holdDate is sent as an empty string. Only the HK call receives mSortDir
        // separately.
        if (isHk == true) {
            institutionViewModel.getAgencyDetailsHK(
                pageNo, pageSize, holdDate ?: "", isFamous, mSortType, mSortDir, mIsSinglePage
            )
        } else {
            institutionViewModel.getAgencyDetails(
                mIsSinglePage,
                isFamous,
                holdDate ?: "",
                mSortType,
                pageNo,
                mIsSinglePage,
                pageSize
            )
        }
    }

    /**
     * 重置刷新状态并获取数据
     */
    private fun resetRefreshStateAndGetData() {
        // With pageNo at 1, the next Success clears the old rows and scrolls to the top.
        pageNo = 1//重新刷新初始值
        mBinding.a.getRefreshLayout().R(false)
        getAgentDetailList()
    }

    private fun onAgencyListStateChanged(state: InstitutionRequestState) {
        // Runs for every state, so a refresh indicator never stays active.
        mBinding.a.finishRefresh()
        when (state) {
            is InstitutionRequestState.Success -> {
                val list = state.data

                list.let {

                    // The title's update time comes from modifyTime on the first row, but only
                    // when that row is an InstitutionDetailListEntity.
                    if (it.first() is InstitutionDetailListEntity) {

                        // 更新标题栏方末的日期
                        mBinding.b.setTitleUpdateTime((it.first() as InstitutionDetailListEntity).modifyTime)

                    }

                }

                //重新刷新 从第一页开始 list refresh
                if (pageNo == 1) {
                    lieListItems.clear()
                } else {
                    // For example, 13 rows against a pageSize of 20 passes true as the last
                    // argument of finishLoadMore.
                    mBinding.a.finishLoadMore(0, true, list.size < pageSize)
                }

                lieListItems.addAll(list)
                mBinding.a.setSuccess()
                mBinding.a.setItemListData(lieListItems)
                if (pageNo == 1) {
                    mBinding.a.getRecyclerViewItem().layoutManager?.scrollToPosition(0)
                }
            }

            is InstitutionRequestState.Empty -> {
                mBinding.a.finishLoadMore()
                // An empty later page keeps the rows already shown; the empty view appears only
                // when no rows are held.
                if (lieListItems.isEmpty()) {
                    mBinding.a.setEmptyView()
                }
            }

        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {

        // Refresh restarts at page 1; load-more fetches pageNo + 1.
        mBinding.a.onRefreshLoadMoreListener({ onRefresh() },
            { onLoadMore() }

        )

        mBinding.a.setOnItemClickListener { onItemClick(it) }

        // Receives the current isFamous value and reports the newly chosen boolean.
        mBinding.b.setOnAgencyTypeListener(context!!,isFamous) {

            onAgencyTypeChanged(it)

        }

        mBinding.b.setMarginEnd()

    }

    private fun onItemClick(item: IBaseTableViewItemEntity) {

        if (item is InstitutionDetailListEntity) {
            // Only InstitutionDetailListEntity rows open a detail screen; the last argument is 2
            // for HK and 1 otherwise.
            US13FMainActivity.intentMe(
                context, item.institutionId, item.name, if (isHk == true) 2 else 1
            )
        }

    }

    /**
     * 表格排序项改变时的回调
     */
    private fun onSortChanged(headerListEntity: InstitutionDetailListHeaderEntity) {

        // For HK, both fields are copied as they are. For non-HK, InstitutionConstant combines
        // direction and type into mSortType alone, and mSortDir is left unchanged.
        if (isHk == true) {
            // 港股 保留原值
            mSortType = headerListEntity.sortType
            mSortDir = headerListEntity.sortDir
        } else {
            // 按排序方向与类型换算排序类型
            mSortType = InstitutionConstant.getAgencyDetailsSortType(
                headerListEntity.sortDir, headerListEntity.sortType
            )
        }

        resetRefreshStateAndGetData()

    }

    /**
     * 处理 机构分类改变
     */
    private  fun onAgencyTypeChanged(isFamous: Boolean) {
        // The new type replaces the stored argument, then the list reloads from page 1.
        this.isFamous = isFamous
        resetRefreshStateAndGetData()
    }

}
