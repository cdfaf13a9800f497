/*
 * Builds the view data behind the watchlist screens and launches the screens it links to. It
 * produces table headers with their sort state, the visible and wider request slices of the stock
 * list, long-press menu entries, and tab titles paired with list fragments. It also launches the
 * detail, edit and search screens. Most functions read their inputs and return new lists, but
 * moveToGroupTop changes the passed list in place. In the long-press flow,
 * getNewMyStockEditPopTitle decides which actions appear, and moveToGroupTop repositions the stock
 * after a move-to-top or stick-top action.
 */
package com.ixnelia.watchlist.ui.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.edit.MyStockEditActivity
import com.ixnelia.watchlist.comm.MyStockEditPop
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.data.WatchListGroupTypeStockListCache
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.isCanShowAllStockType
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.ui.bean.MyStockHeaderItemEntity
import com.ixnelia.watchlist.ui.fragment.MyStockListFragment
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment

import unnamed.MarketType

object WatchListViewUtils {


    /**
     * Returns the scrollable header columns in display order, each with a title, a width in dp and
     * a sort id as its third argument. The width comes from getDp, and the list is freshly built
     * on every call.
     */
    fun myStockScrollHeaderItemEntities(currentDir: Int, mSortID: Int): ArrayList<IBaseTableViewHeaderItemEntity> {
        // The first three columns scale with screen width through weight factors. The
        // change-amount column reuses the price weight, so it is as wide as the price column.
        val stockXJWidth = MyStockUtils.stockXJWeight * MarketApplication.screenWidthDp//最新价 价格宽度
        val stockZDFWidth = MyStockUtils.stockZDFWeight * MarketApplication.screenWidthDp//涨跌幅宽度
        val stockZss = MyStockUtils.stockXJWeight * MarketApplication.screenWidthDp//涨跌额宽度
        val headers = ArrayList<IBaseTableViewHeaderItemEntity>()

        // Every column after the first three shares this fixed width of 100, converted through
        // getDp.
        val sd_header_itemWidth = 100

        //最新价 最新涨跌幅
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_xj), getDp(stockXJWidth), 6))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.zhang_die_fu), getDp(stockZDFWidth), 16))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.zhang_die_e), getDp(stockZss), 15))

        //其他标题 ---> 对应的排序ID
        headers.add(MyStockHeaderItemEntity(getStr(R.string.chg_year_to_date), getDp(sd_header_itemWidth), 87))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.chg_5day), getDp(sd_header_itemWidth), 80))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.chg_20day), getDp(sd_header_itemWidth), 82))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_jk), getDp(sd_header_itemWidth), 3))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_zs), getDp(sd_header_itemWidth), 2))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_cje), getDp(sd_header_itemWidth), 8))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_hsl), getDp(sd_header_itemWidth), 29))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_cjl), getDp(sd_header_itemWidth), 7))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_zg), getDp(sd_header_itemWidth), 4))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_zd), getDp(sd_header_itemWidth), 5))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_zf), getDp(sd_header_itemWidth), 19))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_syl), getDp(sd_header_itemWidth), 28))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_zxl), getDp(sd_header_itemWidth), 31))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_msje), getDp(sd_header_itemWidth), 1001))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_sz), getDp(sd_header_itemWidth), 26))
        headers.add(MyStockHeaderItemEntity(getStr(R.string.stock_msgs), getDp(sd_header_itemWidth), 1002))


        //排序类型匹配且有排序方向时才为选中
        headers.forEach {
            it.isCurrentSortSelected =
                    (it.sortType == mSortID && currentDir != 0)
            if (it.sortType == mSortID) {
                it.sortDir = myStockSortToRDSSort(currentDir)
            } else {
                it.sortDir = -1
            }
        }
        return headers
    }

    //方向转换，将自选的排序方向转换成RDS的类型
    private fun myStockSortToRDSSort(myStockDir: Int): Int {
        when (myStockDir) {
            -1 -> return 0
            1 -> return 1
            else -> return -1
        }
    }

    /**
     * 获取当前屏幕可见的股票（跳过分组头）
     */
    fun getCurrentScreenStock(myStockList: ArrayList<StockInList>, linearLayoutManager: LinearLayoutManager): Pair<ArrayList<StockInList>?, ArrayList<StockInList>?> {
        // Returns two slices: the stocks currently on screen, and a request range that starts at
        // the first visible row and spans about twice the visible length. Rows flagged isHeader
        // are left out of both. Any exception gives (null, null).
        try {
            val middleOfListStock = ArrayList<StockInList>()
            val requestScreenStock = ArrayList<StockInList>()
            // The layout manager's last position can run past the data list, so it is clamped to
            // the last valid index.
            var end = linearLayoutManager.findLastVisibleItemPosition()
            //将尾部限制在列表范围内
            if (end > myStockList.size - 1) {
                end = myStockList.size - 1
            }
            var start = linearLayoutManager.findFirstVisibleItemPosition()
            // A negative end means nothing is laid out or the list is empty; both slices are then
            // null rather than empty.
            if (end < 0) {
                LogUtils.e("getCurrentScreenStock: 当前可见的position < 0")
                return Pair(null, null)
            }
            //在当前可见的区间内取数据
            for (index: Int in start..end) {
                if (index >= myStockList.size) {
                    break
                }
                addStockInBean(myStockList, index, middleOfListStock)
            }

            //从可见的第一个开始，取两倍可见长度的数据
            val all = myStockList.size
            // Doubles the visible span. For example, start 10 and end 19 give end 28, which is
            // then clamped to the list size. The loop's break stops at the last real index.
            end = start + (end - start) * 2
            if (end > all) {
                end = all
            }
            for (index: Int in start..end) {
                if (index >= all) {
                    break
                }
                addStockInBean(myStockList, index, requestScreenStock)
            }
            return Pair(middleOfListStock, requestScreenStock)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("getCurrentScreenStock" + e.message)
            return Pair(null, null)
        }
    }

    /**
     * Adds the row at index unless it is a group header, so the result lists hold only stock rows.
     */
    private fun addStockInBean(myStockList: ArrayList<StockInList>, index: Int, currentVisibleStockList: ArrayList<StockInList>) {
        val stockInList: StockInList = myStockList[index]
        if (!stockInList.isHeader) {
            currentVisibleStockList.add(stockInList)
        }
    }

    /**
     * 设置自选列表界面分组置顶
     */
    fun moveToGroupTop(operateResultState: MyStockOperateResultState,
                       groupType: String,
                       myStockList: ArrayList<StockInList>,
                       longClickStock: StockInList,
                       isStickToTopIntent: Boolean) {
        // Reads the stock's stick state and group before anything changes, so the branches below
        // act on the state it had when long-pressed.
        val isStickTop = longClickStock.isStickTop
        val itemGroupType = longClickStock.mItemGroupType

        var indexAll = 0 //找不到时使用的下标
        var indexFirstGroup = -1 //分组第一个在所有列表中的下标
        var groupStickTopList = ArrayList<StockInList>()
        val groupStockList = WatchListGroupDataUtils.getStockInListByGroup(myStockList, itemGroupType)
        //获取所有列表中，该分组第一个下标
        indexFirstGroup = myStockList.indexOfFirst { it.mItemGroupType == itemGroupType }
        //保存分组置顶的个数
        groupStockList.forEach {
            if (it.isStickTop) {
                groupStickTopList.add(it)
            }
        }
        var stickTopSize = groupStickTopList.size
        LogUtils.d("indexFirstGroup:$indexFirstGroup groupStickTopList:$stickTopSize")

        myStockList.remove(longClickStock)
        //置顶与取消置顶时更新置顶状态
        if (operateResultState is MyStockOperateResultState.StickTop) {
            // For a stick-top action, the stock takes the opposite of the state's flag, which
            // toggles its pinned state.
            longClickStock.isStickTop = !operateResultState.isStickTop
        }
        //如果是全部的话，分组index为第0个上
        if (isCanShowAllStockType(groupType) && indexFirstGroup == -1) {
            indexFirstGroup = indexAll
        }

        // An explicit stick-to-top request always inserts at the group's first index and skips the
        // placement rules below.
        if (isStickToTopIntent) {
            myStockList.add(indexFirstGroup, longClickStock)
            return
        }
        when (operateResultState) {
            is MyStockOperateResultState.MoveToTop -> {
                // An already pinned stock goes to the very front of its group.
                if (isStickTop) {//已置顶的股票放到分组第一个
                    myStockList.add(indexFirstGroup, longClickStock)
                } else {//添加到分组置顶项的后面
                    // An unpinned stock goes right after the pinned block. For example, group
                    // start 5 with 2 pinned items inserts at 7. The value is -1 only if the group
                    // was not found and nothing is pinned; in that case a non-all tab falls back
                    // to 0.
                    var secondIndex = indexFirstGroup + stickTopSize
                    if (!isCanShowAllStockType(groupType) && secondIndex == -1) {
                        secondIndex = indexAll
                    }
                    myStockList.add(secondIndex, longClickStock)
                }
            }
            else -> {
                // Other actions insert at group start plus pinned count minus one. For example, 5
                // + 2 - 1 gives 6. A result of -1 falls back to index 0.
                val secondIndex = indexFirstGroup + stickTopSize - 1//置顶
                myStockList.add(if (secondIndex == -1) indexAll else secondIndex, longClickStock)
            }
        }
    }


    /**
     * 长按的股票是否处于其所在分组的首位（置顶项之后）
     */
    private fun isFirstPositionInGroup(longClickStockInList: StockInList, currentGroupType: String, myAllStockList: ArrayList<StockInList>): Boolean {
        //获取该股票所在的组
        val stockInListByGroup = WatchListGroupDataUtils.getStockInListByGroup(myAllStockList, longClickStockInList.mItemGroupType)
        //获取所有置顶的item
        val aboveStickStockList = ArrayList<StockInList>()
        stockInListByGroup.forEach {
            if (it.isStickTop) {
                aboveStickStockList.add(it)
            }
        }
        val isHasStickTop = longClickStockInList.isStickTop
        val canShowAllStockType = isCanShowAllStockType(currentGroupType)
        //通过code比较获取点击的股票在组内的位置
        val indexInGroup = stockInListByGroup.indexOfFirst { it.m_code == longClickStockInList.m_code }
        // A pinned stock is first only at group index 0. An unpinned stock with no pinned items is
        // also first only at index 0. With pinned items, it is first at any index up to their
        // count; for example, with 2 pinned items, index 2 counts as first and index 3 does not.
        val isFirst = !if (isHasStickTop) {
            indexInGroup >= 1
        } else {
            if (aboveStickStockList.size == 0) {
                indexInGroup >= 1
            } else {
                indexInGroup > aboveStickStockList.size
            }
        }

        LogUtils.d("isFirstPositionInGroup:$isFirst isHasStickTop $isHasStickTop indexInGroup $indexInGroup"
        )
        return isFirst
    }

    /**
     * Shows the restore-sort guide once, the first time a non-zero sort direction is applied. The
     * preference flag defaults to true and is set false after showing, so later calls do nothing.
     */
    fun saveRestoreFlag(mSortDir: Int, context: Context, ivRestoreSort: ImageView) {
        if (mSortDir != 0
                && JYB_User.getInstance(context)
                        .getBoolean("flag_user_mystock_is_first_click_sort", true)) {
            MyStockEditPop.showMyStockGuidePop2(context, ivRestoreSort)
            JYB_User.getInstance(context).setBoolean("flag_user_mystock_is_first_click_sort", false)
        }
    }


    /**
     * Builds one title and one list fragment per group, in matching order so the two lists can be
     * paired by index. A null group list yields two empty lists. The refresh listener is attached
     * only when a main fragment is given.
     */
    fun setMyStockTitlesAndFragment(
            watchListStockMainFragment: WatchListStockMainFragment?,
            watchListGroupList: List<WatchlistGroupItemModel>?
    ): Pair<ArrayList<String>, ArrayList<Fragment>> {
        var titles = ArrayList<String>()
        var myStockListFragment = ArrayList<Fragment>()
        watchListGroupList?.forEach {
            titles.add(it.groupName)
            val mStockList = MyStockListFragment.newInstance(it.groupCode, it.groupName)
            watchListStockMainFragment?.let { it1 -> mStockList.setOnRefreshMainListener(it1) }
            myStockListFragment.add(mStockList)
        }
        return Pair(titles, myStockListFragment)
    }

    /**
     * 跳转到详情页面
     */
    fun gotoStockDetailActivity(context: Context, stockIn: StockInList) {
        // Copies the list row's identity and change ratio into the detail-screen info. The change
        // ratio is converted to Float for the zdf field.
        val info = ItemBaseInfo()
        info.m_name = stockIn.m_name
        info.m_itemcode = stockIn.m_code
        info.m_type = stockIn.m_type
        info.zdf = stockIn.m_chgRatio.toFloat()
        info.m_bbi = stockIn.m_bbi
        MarketActivityStartUtils.startStockDetailActivity(context, info)
    }

    /**
     * 跳转到编辑分组界面
     */
    fun gotoEditActivity(context: Context, groupType: String, myStockList: List<StockInList>) {
        // Clears the group cache before adding this group's stocks, so the cache holds only the
        // clicked group when the edit screen starts.
        WatchListGroupTypeStockListCache.apply {
            //缓存点击的那一组
            cleanGroup()
            this.addStocksToGroup(groupType, myStockList)
            MyStockEditActivity.intentMe(context, groupType)

        }
    }

    /**
     * 跳转到搜索界面
     */
    fun goToSearchActivity(mGroupType: String, context: Context?) {

        // Only a group code outside the default groups is stored for the search page before it is
        // launched.
        if (!isGroupCodeInDefaultGroup(mGroupType)) {
            WatchListRouterUtils.forSearchPageGroupTypeIntent = mGroupType
        }

        BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
    }

    /**
     * 获取自选股分组筛选的标题
     */
    fun getGroupTitleByType(context: Context, groupType: String): String {
        // Maps known market type codes to their titles. Any unknown code falls back to the same
        // title as ALL.
        if (groupType == MarketType.ALL.code) {
            return context.getString(R.string.market_all)
        } else if (groupType == MarketType.HK.code) {
            return context.getString(R.string.trade_ganggu)
        } else if (groupType == MarketType.HS.code) {
            return context.getString(R.string.stock_husheng)
        } else if (groupType == MarketType.US.code) {
            return context.getString(R.string.stock_meigu)
        } else if (groupType == MarketType.Position.code) {
            return context.getString(R.string.trade_chicang)
        } else if (groupType == MarketType.USOption.code) {
            return context.getString(R.string.qiquan)
        } else {
            return context.getString(R.string.market_all)
        }
    }

    fun getNewMyStockEditPopTitle(
            position: Int,
            groupType: String,
            longClickStockInList: StockInList,
            myAllStockList: ArrayList<StockInList>
    ): ArrayList<MyStockOperateResultState> {
        var isStick = PortfolioLogic.getInstance(BaseApplication.context_language).upOrDownFlag
        // The move-to-top entry appears only when the stock is not already first in its group.
        var isShowTop = !isFirstPositionInGroup(longClickStockInList, groupType, myAllStockList)

        // The remark entry is hidden for stocks that WatchListBaseUtils treats as US options.
        var isShowStick = !WatchListBaseUtils.isUSOption(longClickStockInList)
        return getNewMyStockEditPopMenuTitle(isShowTop, longClickStockInList.isStickTop, isShowStick)
    }


    /**
     * Only the position and US option groups have an empty-list message. Any other group,
     * including null, returns an empty string.
     */
    fun getNoDataText(groupType: String?): String {
        var text: String = when {
            TextUtils.equals(groupType, MarketType.Position.code) ->
                getStr(R.string.zanwu_position)
            TextUtils.equals(groupType, MarketType.USOption.code) ->
                getStr(R.string.zanwu_usoption)
            else -> ""
        }
        return text
    }

    /**
     * Builds the menu in a fixed order: delete, edit, optional move-to-top, stick-top, optional
     * remark, then group. Delete, edit and group are always included.
     */
    private fun getNewMyStockEditPopMenuTitle(showMoveToTopText: Boolean, isStickToTop: Boolean, isContainStick: Boolean): ArrayList<MyStockOperateResultState> {
        val resultState = ArrayList<MyStockOperateResultState>()

        val delete = MyStockOperateResultState.Delete(true)
        delete.title = getStr(R.string.base_delete)
        resultState.add(delete)

        val editor = MyStockOperateResultState.Edit
        editor.title = getStr(R.string.base_editor)
        resultState.add(editor)
        if (showMoveToTopText) {
            val moveTop = MyStockOperateResultState.MoveToTop(true)
            moveTop.title = getStr(R.string.movetotop)
            resultState.add(moveTop)
        }
        // The stick-top entry appears only for a logged-in account. Its title switches to the
        // cancel text when the stock is already pinned.
        if (AccountUtils.isLogin(getGlobalContext())) {
            val stickTop = MyStockOperateResultState.StickTop(true, isStickToTop)
            stickTop.title = getStr(
                    when {
                        isStickToTop -> R.string.mystock_sticktop_cancel
                        else -> R.string.mystock_sticktop
                    }
            )
            resultState.add(stickTop)
        }
        if (isContainStick) {
            val stick = MyStockOperateResultState.Remark
            stick.title = getStr(R.string.remark)
            resultState.add(stick)
        }
        val group = MyStockOperateResultState.Group
        group.title = getStr(R.string.fenzu)
        resultState.add(group)
        return resultState
    }
}
