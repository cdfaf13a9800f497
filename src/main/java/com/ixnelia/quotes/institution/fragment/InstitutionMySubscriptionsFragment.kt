/*
 * Shows a paged, sortable table of the institutions a user subscribes to, split by the HK flag
 * passed in its arguments. initData registers on EventBus, sets the default sort, wires the
 * observers and requests page 1, and initView builds the table and its callbacks. Sorting, pull
 * refresh, load-more and the SubscriptionStateChange event each set pageNo and then call
 * getNetWorkData. The pages come back through the view model's LiveData into
 * onSubscriptionsLoaded, which merges them into subscriptionsListItems. The first-column icon
 * toggles a subscription through the view model after login, and onSubscriptionResult flips the
 * cached row at the returned position.
 */
package com.ixnelia.quotes.institution.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JToast
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.BaseTableRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.activity.US13FMainActivity
import com.ixnelia.quotes.databinding.InstitutionMySubscriptionsHkFragmentBinding
import com.ixnelia.quotes.institution.entity.InstitutionMySubscriptionsResponse2
import com.ixnelia.quotes.institution.entity.SubscriptionStateChange
import com.ixnelia.quotes.institution.entity.SubscriptionsResult
import com.ixnelia.quotes.institution.viewmodel.InstitutionMySubscriptionsModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginNavigator
import com.scwang.smartrefresh.layout.api.RefreshLayout

class InstitutionMySubscriptionsFragment :
    BaseVMFragment<InstitutionMySubscriptionsModel, InstitutionMySubscriptionsHkFragmentBinding>(
        R.layout.institution_my_subscriptions_hk_fragment
    ) {
    /**
     * Takes the header entity's sortType in onHeaderSortChanged and is sent with every page
     * request.
     */
    private var sortField = 0 // 排序字段
    /**
     * Takes the header entity's sortDir, so each header tap replaces both sort values together.
     */
    private var sortType = 0 // 排序方向
    /**
     * Sort changes, refresh and the event reset this to 1, and loadMore raises it. A null later
     * page lowers it again, so a failed page 3 leaves it at 2 and the next loadMore asks for 3
     * again.
     */
    private var pageNo = 1    // 翻頁 第幾頁  默認第一頁
    private val pageSize = 20 //翻頁 每頁數量
    private val SUBSCRIPTIONS_TYPE_ADD = 1            // 訂閱
    private val SUBSCRIPTIONS_TYPE_CANCLE = 2        // 取消訂閱
    /**
     * Holds the rows of all loaded pages, so its indices match the adapter positions that
     * changeSubscribeState and onSubscriptionResult use.
     */
    private var subscriptionsListItems =
        arrayListOf<IBaseTableViewItemEntity>() // 訂閱列表
    /**
     * Sent as an empty string when null.
     */
    private var mUid: String? by argumentNullable()
    /**
     * Null is treated as false everywhere.
     */
    private var mIsHK: Boolean? by argumentNullable()


    override fun onFirstUserVisible() {
    }

    /**
     * 訂閱列表item 訂閱改變數據
     */
    private fun changeSubscribeState(position: Int, table: BaseTableRecycleView) {
        // Expects every row to be an OutVo and the position to be inside the loaded list.
        val vo =
            subscriptionsListItems[position] as InstitutionMySubscriptionsResponse2.OutVo
        table.getBaseLoadingEmptyView().showLoading() // 顯示loading
        val institutionId = vo.institutionId
        // The row's current state picks the action: a subscribed row sends type 2 to cancel, any
        // other row sends type 1 to subscribe.
        val type: Int = if (vo.isSubscribe) SUBSCRIPTIONS_TYPE_CANCLE else SUBSCRIPTIONS_TYPE_ADD // 訂閱還是取消訂閱
        mViewModel.changeSubscribe(
            institutionId,
            type,
            mUid ?: "",
            position,
            mIsHK == true
        )
    }


    /**
     * 點擊訂閱按鈕
     */
    private fun onSubscribeIconClick(
        table: BaseTableRecycleView,
        position: Int,
        item: IBaseTableViewItemEntity,
    ) {
        LoginNavigator.runAfterLogin(table.context) {
            // 沒有登錄先登錄
            changeSubscribeState(position, table)
        }
    }

    private fun resetHeaderScroll(table: BaseTableRecycleView) {
        // Scrolls the rows to the header's horizontal offset so the columns stay aligned after a
        // row is rebound.
        table.recycleViewScrollTo(false, table.getScrollviewHeader().scrollX)
    }


    /**
     * 訂閱列表  2  訂閱 、 取消訂閱
     */
    private fun onSubscriptionResult(result: SubscriptionsResult) {
        val table = mBinding.table
        // Only result 1 counts as success and flips the row locally without refetching. This
        // relies on itemPositon still indexing the same row.
        if (result.result == 1) {
            //操作成功
            val vo: InstitutionMySubscriptionsResponse2.OutVo =
                subscriptionsListItems[result.itemPositon] as InstitutionMySubscriptionsResponse2.OutVo
            vo.isSubscribe = !vo.isSubscribe
            table.getRecyclerViewItem().adapter?.notifyItemChanged(result.itemPositon)

            // 按表頭的水平滾動位置恢復列表
            table.post {
                resetHeaderScroll(table)
            }

            JToast.toastCenter(
                table.context,
                if (vo.isSubscribe) toStr(R.string.base_subscribe_success) else toStr(R.string.yiquxiaodingyue)
            )
        }

        // Also runs on failure, so the loading overlay shown by changeSubscribeState is always
        // cleared.
        table.getBaseLoadingEmptyView().showSuccess() // loading 覆蓋
    }


    private fun onHeaderSortChanged(entity: IBaseTableViewHeaderItemEntity) {
        sortType = entity.sortDir
        sortField = entity.sortType
        // A new sort restarts from the first page, and onSubscriptionsLoaded then replaces the old
        // rows.
        pageNo = 1
        getNetWorkData()
    }

    /**
     * 下拉刷新
     */
    private fun onPullRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        getNetWorkData()
    }

    private fun getNetWorkData() {
        mViewModel.getMySubscription2(
            mUid ?: "",
            sortType,
            sortField,
            pageNo,
            pageSize,
            mIsHK == true
        )
    }

    /**
     * 設置我的訂閱列表
     */
    private fun initList() {

        val table = mBinding.table
        table.getBaseLoadingEmptyView().run {
            bindView(table.getRecyclerViewItem())
            setEmptyView(
                ContextCompat.getDrawable(
                    this.context,
                    if (BaseConfig.IS_NIGHT_SKIN) R.drawable.base_empty_subscription_dark else R.drawable.base_empty_subscription_light
                )
            )
        }

        table.setFistColumnHeaderName(toStr(R.string.ji_gou_name))
        // Column titles depend on the HK flag, and each header tap reloads with that header's
        // sort.
        table.setHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.getmySubscriptionsListTit(mIsHK == true)) { entity ->
            onHeaderSortChanged(
                entity
            )
        }
        table.onRefreshLoadMoreListener(
            { refreshLayout ->
                onPullRefresh(refreshLayout)
            },
            { loadMore() })
        table.setOnItemClickListener { entity -> onItemClick(table, entity) }
        // The position given here indexes subscriptionsListItems in changeSubscribeState.
        table.setOnItemFirstContainerIconClickListener { position, item ->
            onSubscribeIconClick(
                table,
                position,
                item
            )
        }
    }

    /**
     *訂閱列表數據監聽
     */
    private fun initObserver() {
        // 訂閱列表 2
        mViewModel.mySubscriptionsList2_2.observe(viewLifecycleOwner) { onSubscriptionsLoaded(it?.let { list -> ArrayList<IBaseTableViewItemEntity>(list) }) }
        // 訂閱列表  2 訂閱結果
        mViewModel.subscriptionsResult_2.observe(viewLifecycleOwner) { onSubscriptionResult(it) }
    }


    private fun onItemClick(table: BaseTableRecycleView, entity: IBaseTableViewItemEntity) {
        // Passes 2 for HK and 1 otherwise, which is the same mapping the EventBus handler compares
        // against.
        US13FMainActivity.intentMe(
            table.context,
            "${entity.firstItemValue}",
            entity.firstItemName,
            if (mIsHK == true) 2 else 1
        )
    }

    private fun loadMore() {
        pageNo++
        getNetWorkData()
    }

    /**
     * 訂閱列表數據回調
     */
    private fun onSubscriptionsLoaded(list: ArrayList<IBaseTableViewItemEntity>?) {
        val table = mBinding.table
        // Both indicators are stopped on every response, whatever its content.
        table.finishRefresh()
        table.finishLoadMore()
        // On page 1 a non-empty list replaces the rows, and on later pages it is appended. The
        // whole list is then set again.
        if (!list.isNullOrEmpty()) {
            if (pageNo == 1) {
                subscriptionsListItems.clear()
            }
            table.getBaseLoadingEmptyView().showSuccess() // 顯示內容
            subscriptionsListItems.addAll(list)
            table.setItemListData(subscriptionsListItems)
        } else if (list == null && pageNo == 1) {
            // A null result on page 1 shows the error state.
            table.getBaseLoadingEmptyView().showError()
        } else if (list == null) {
            // A null later page undoes loadMore's increment.
            pageNo--
        } else if (list != null && list.isEmpty() && pageNo == 1) {
            // An empty first page shows the empty view. An empty later page changes nothing, so
            // pageNo stays advanced.
            table.getBaseLoadingEmptyView().showEmpty2("")
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The guard keeps a second initData call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Defaults to sorting by date, descending.
        sortField = mViewModel.HK_SORT_TYPE_DATE //默認根據時間排序
        sortType = mViewModel.HK_SORT_TYPE_DESC
        // Throws if the fragment has no context at this point.
        mViewModel.addContext(context!!)
        initObserver()                                // 初始化所有監聽
        getNetWorkData()
    }

    override fun initView() {
        initList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    //更新訂閱列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriptionStateChangeEvent(event: SubscriptionStateChange) {
        val targetInstitutionType = if (mIsHK == true) 2 else 1
        // Reloads from page 1 only for events of this fragment's institution type. For example, an
        // event of type 2 reaches only the HK instance.
        if (targetInstitutionType == event.institutionType) {
            pageNo = 1
            getNetWorkData()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(mUid: String, mIsHK: Boolean = false): InstitutionMySubscriptionsFragment {
            // Sets both argument-backed properties, and mIsHK defaults to false.
            return InstitutionMySubscriptionsFragment().apply {
                this.mUid = mUid
                this.mIsHK = mIsHK
            }
        }
    }

}
