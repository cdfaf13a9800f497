/*
 * Edits one watchlist group: the user can reorder stocks by dragging, pin a stock to the top of
 * its market section, select stocks, delete them or add them to another group. The group type
 * comes from the launching intent and is handed to the Koin view model. The view model pushes
 * three states that this screen observes: the stock rows (which fill mItems, coverCodes and
 * myStockCopy), the pinned code lists, and the result of the final request. Drag callbacks from
 * FlexibleAdapter and move-to-top clicks change mItems, myStockCopy, the per-row flags and the
 * pinned lists together, while a Compose bottom bar drives select-all, delete and add-to-group.
 * Pressing Done rebuilds coverCodes from the adapter's current order and either finishes at once
 * or waits for the view model's result.
 */
package com.ixnelia.watchlist.edit

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.ChangeMyStockEvent
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent
import com.velverio.market.eventbusevent.getMyStockBundle
import com.velverio.market.module.base.event.EditStockFinishEvent
import com.velverio.market.module.base.event.EditStockFinishNewEvent
import com.velverio.market.module.base.ui.base.BaseVBActivity
import com.velverio.market.module.portfolio.adapter.FlexibleItemEditAdapter
import com.velverio.market.util.observeWithLifecycle
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockEditGroupActivityBinding
import com.ixnelia.watchlist.data.WatchListGroupTypeStockListCache
import com.ixnelia.watchlist.edit.utils.MyStockEditUtils
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistGroupSettingsBottomView
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistGroupDeleteCustomDialog
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FlexibleSectionHeader
import unnamed.FlexibleEditItem
import unnamed.MarketTabConfig
import unnamed.MarketType
import unnamed.LoginNavigator
import unnamed.MyStockEditItem
import unnamed.OnItemActionListener
import unnamed.DrawableUtils.removeFromPrefs
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 自选股 编辑
 */
class MyStockEditActivity : BaseVBActivity<MystockEditGroupActivityBinding>(R.layout.mystock_edit_group_activity),
        FlexibleAdapter.OnItemMoveListener, OnItemActionListener, FlexibleAdapter.OnItemSwipeListener, FlexibleAdapter.OnActionStateListener, View.OnClickListener {


    /**
     * Mirrors mIsSelectedAllState. selectAllLightTag toggles it, setLightTagNum recomputes it from
     * the rows, and it is passed to deleteStockSingle.
     */
    private var isSelectAll = false
    /**
     * Assigned in initRecycleView, so every use must come after initView has built the list.
     */
    private lateinit var mAdapter: FlexibleItemEditAdapter

    /**
     * Pinned codes of the group being edited, taken from the stick-top state. The move and
     * move-to-top paths read it with !!, so that state must have arrived before the user drags a
     * row or taps move-to-top.
     */
    private var currentMyStockStickTop: CopyOnWriteArrayList<String>? = null
    /**
     * Pinned codes across all groups. Pin and unpin changes are applied here in step with
     * currentMyStockStickTop.
     */
    private var myAllStockStickTop: CopyOnWriteArrayList<String>? = null
    private var mTradeStock: CopyOnWriteArrayList<String>? = null
    /**
     * Stays true until a drag or a move-to-top happens. While it is true, sendCoverRequest skips
     * the server request and simply finishes.
     */
    private var isJustDeleteStock = true
    /**
     * Set to true when the pinned list is null or empty at load time, and forwarded to
     * doCoverRequest.
     */
    private var currentMyStockHasNoStickTopFirst = false
    /**
     * Stock codes in their edited order. Built from coverCodes on load, then swapped on drag,
     * re-inserted on move-to-top and pruned on delete.
     */
    private var myStockCopy = ArrayList<String>()
    /**
     * StockInList entries sent on Done. They are rebuilt from the adapter order just before
     * sending.
     */
    private var coverCodes: ArrayList<StockInList> = ArrayList()
    /**
     * Backing rows for the adapter. The list observer replaces it; every edit mutates it in place
     * and then pushes it with updateDataSet.
     */
    private var mItems = ArrayList<FlexibleEditItem>()

    /**
     * These views are looked up in initViews and are only used by changeViewSkin for day/night
     * colours.
     */
    private var mystock_edit_bottom_divider: TextView? = null
    private var mystock_edit_head_divider1: TextView? = null
    private var mystock_edit_head_divider2: TextView? = null
    private var mystock_edit_layout: RelativeLayout? = null
    private var mystock_head: LinearLayout? = null
    private var mystock_head_rl: RelativeLayout? = null
    private var tv_all: TextView? = null
    private var tv_dzf: TextView? = null
    private var tv_mingcheng: TextView? = null
    private var tv_xj: TextView? = null

    // 当前编辑的分组类型
    private val groupType by lazy { getGroupTypeFromIntent(this) }

    /**
     * parametersOf(groupType) forces the lazy groupType to read the intent the first time the view
     * model is created.
     */
    private val viewModel: MyStockEditViewModel by viewModel { parametersOf(groupType) }
    /**
     * Created in initData and filled by deleteSelectStockCode with every code deleted during this
     * session. On a successful finish, these codes are removed from prefs.
     */
    private var deleteCodes: ArrayList<String>? = null


    //region for compose
    /**
     * 用于保存选中个数
     */
    private val mSelectedCountState = mutableIntStateOf(0)

    /**
     * 是否全选
     */
    private var mIsSelectedAllState by mutableStateOf(false)

    /**
     * 是否显示删除弹窗
     */
    private var mIsShowEditDialogState by mutableStateOf(false)
    //endregion


    /**
     * 顶部右箭头操作，完成点击事件
     */
    fun onDoneClick(view: View) {
        // coverCodes must be rebuilt first so the request sends the order currently shown, not the
        // order from load time.
        onFinishReGetCoverCode()
        confirmEditFinish()
    }

    /**
     * 全选/全部删除
     */
    fun onSelectAllClick(isAll: Boolean) {
        // isAll is ignored; the toggle relies on this screen's own isSelectAll.
        selectAllLightTag()
    }

    /**
     * 显示添加分组弹窗
     */
    private fun showAddToGroupDialog() {
        //确定添加至分组时，找到stockInList并且设置相应的值
        val selectedItems = getItemsIsSelected()
        // Each copy carries only the code and the option, position and market-type fields of the
        // selected row.
        val stockInList: ArrayList<StockInList> = ArrayList()
        selectedItems.forEach { selectedItem ->
            val dbStock =  StockInList().apply {
                m_code = selectedItem.id
                option_expiration = selectedItem.stockInfo.option_expiration
                isPosition = selectedItem.stockInfo.isPosition
                isUSOption = selectedItem.stockInfo.isUSOption
                m_type = selectedItem.stockInfo.m_type
            }
            stockInList.add(dbStock)
        }
        val addNewWatchlistGroupBundle = getMyStockBundle(stockInList, 4)
        // When logged in, the dialog opens only if at least one stock is selected. After a login
        // prompt, the dialog opens without checking the selection count.
        if (AccountUtils.isLogin()) {
            //已经登录
            if (mSelectedCountState.intValue > 0) {
                // "tag_bottom" is the fragment tag for the dialog, and the same tag is used by
                // showAddNewGroupDialog.
                WatchListRouterUtils.showWatchListAddNewGroupDialog(this, this, supportFragmentManager, addNewWatchlistGroupBundle, "tag_bottom")
            } else {
                JToast.toastCenter(R.string.please_select_stock_first)
            }
        } else {
            //未登录
            LoginNavigator.runAfterLogin(context) {
                //跳转创建分组dialog
                showAddNewGroupDialog(addNewWatchlistGroupBundle)
            }
        }
    }

    /**
     * 显示添加分组弹窗
     */
    private fun showAddNewGroupDialog(bundle: Bundle) {
        WatchListRouterUtils.showWatchListAddNewGroupDialog(this, this, supportFragmentManager, bundle, "tag_bottom")
    }


    /**
     * 点击了删除
     */
    fun onDeleteClick() {
        deleteSelectStock()
    }

    /**
     * 删除选中的股票，默认分组弹确认框，其它分组弹删除弹窗
     */
    private fun deleteSelectStock() {
        //检查选中首先是否让selectedItems>0有值，否则要Toast：mystock_edit_delete_no_select_stock_tip
        if (mSelectedCountState.intValue <= 0) {
            // With nothing selected, a tip is shown and no dialog opens.
            JToast.toast(context, R.string.mystock_edit_delete_no_select_stock_tip)
            return
        }

        // The default group asks for confirmation and then deletes with isDeleteAll set to true.
        // Other groups set the Compose flag, so bottomComposeContent shows
        // WatchlistGroupDeleteCustomDialog, whose confirm choice reaches onDeleteDialogConfirm.
        if (isGroupCodeInDefaultGroup(groupType)) {
            // 默认分组中删除股票
            val tipText = context.resources.getString(R.string.mystock_edit_delete_select_stock_tip)
            showTwoSelectSetShowLinesDialog(context, tipText, 2)
            { deleteAllSelectedStock() }
        } else {
            mIsShowEditDialogState = true
        }
    }


    private fun showTwoSelectSetShowLinesDialog(context : Context,content : String,showLines : Int, confirmUnitFun: () -> Unit){
        DialogUtils.showTwoSelectSetShowLinesDialog(context, content, showLines, confirmUnitFun)
    }
    /**
     * The default-group confirmation always passes true.
     */
    private fun deleteAllSelectedStock() {
        deleteSelectStockCode(true)
    }
    private fun onDeleteDialogConfirm(isDeleteAll: Boolean) {
        // The dialog flag is cleared first so the dialog leaves composition before the rows
        // change.
        mIsShowEditDialogState = false
        deleteSelectStockCode(isDeleteAll)
    }
    private fun justFinishActivity() {
        // Used when no request is needed or the request failed. It neither clears prefs nor posts
        // EditStockFinishEvent.
        closeLoadingDialog()
        finishNoAnim()
    }


    /**
     * 判断该股票所在市场是否有置顶股票  true有
     */
    private fun isHasStickCodeByMarket(fromStock: MyStockEditItem): Boolean {
        // "Market" here is the row's title. The answer is true when the pinned count for that
        // title is above zero.
        return getStickCountByMarket(fromStock) > 0
    }
    private fun getStickCountByMarket(fromStock: MyStockEditItem):Int {
        // The view model's count wins when it is -1 or higher than -1. Any smaller value makes the
        // code count codes in currentMyStockStickTop for the title through MyStockEditUtils.
        val stickTopNum = viewModel.getStickTopNum(fromStock.title)
        return if(stickTopNum > -1){
            stickTopNum
        }else{
            MyStockEditUtils.getStickCodeCountByGroup(fromStock.title, currentMyStockStickTop!!)
        }
    }



    /**
     * 获取当前置顶股票的总数
     */
    private fun getTotalStickStockCount(): Int {
        // Counts every pinned code in the group regardless of title. moveToTopAddToStockCopy uses
        // it as the insert index in myStockCopy.
        return currentMyStockStickTop!!.size
    }

    /**
     * 改变置顶股票的状态 和置顶股票的 堡垒
     */
    private fun stickTopItemMove(
        fromPosition: Int,
        toPosition: Int,
        toEditItem: MyStockEditItem,
        topPosition: Int,
        stickTopDividePosition: Int,
        toStockCode: String,
        fromEditItem: MyStockEditItem
    ) {
        // The displaced row is pinned. If the target stays inside the pinned block, both flags
        // depend on not being the group's first slot. Example: topPosition 1 and divide 3 with a
        // move from 2 to 1 gives toEditItem false (1 > 1 fails) and fromEditItem true (2 > 1).
        if (toEditItem.isStickTop) {
            LogUtils.d("固顶对象+topPosition $topPosition toPosition  $toPosition  fromPosition  $fromPosition stickTopDividePosition $stickTopDividePosition")
            if (toPosition < stickTopDividePosition) {
                //置顶-》置顶,设置可以出现movetotop的flag
                toEditItem.isCanShowMoveToTopFlag = toPosition > topPosition
                fromEditItem.isCanShowMoveToTopFlag = fromPosition > topPosition
            } else {
                // 取消置顶股票状态
                toEditItem.setIsStickTop(false)
                // The target lies past the pinned block, so this row loses its pin in the item, in
                // its stockInfo and in both pinned lists.
                toEditItem.stockInfo.isStickTop = false
                // 从总的置顶股票集合中移除当前
                currentMyStockStickTop!!.remove(toStockCode)
                myAllStockStickTop!!.remove(toStockCode)
                toEditItem.isCanShowMoveToTopFlag = true
            }
        } else {
            normalItemMove(fromPosition, toPosition, topPosition, stickTopDividePosition, toEditItem, toStockCode, fromEditItem)
        }
        // Any drag that reaches here counts as a reorder, so Done will send the cover request.
        isJustDeleteStock = false
    }

    /**
     * 修改非置顶股票移动的 状态 和置顶股票的 集合
     */
    private fun normalItemMove(
        fromPosition: Int,
        toPosition: Int,
        topPosition: Int,
        stickTopDividePosition: Int,
        toEditItem: MyStockEditItem,
        toStockCode: String,
        fromEditItem: MyStockEditItem
    ) {
        LogUtils.d(
            "普通对象topPosition$topPosition toPosition  $toPosition  fromPosition  $fromPosition stickTopDividePosition $stickTopDividePosition"
        )
        // A non-pinned row is moved into the pinned area and becomes pinned. The contains checks
        // keep each code in each list only once.
        if (toPosition < stickTopDividePosition) {
            // 当前股票置为置顶状态
            toEditItem.setIsStickTop(true)
            toEditItem.stockInfo.isStickTop = true
            if (!currentMyStockStickTop!!.contains(toStockCode)) {
                currentMyStockStickTop!!.add(toStockCode)
            }
            if (!myAllStockStickTop!!.contains(toStockCode)) {
                myAllStockStickTop!!.add(toStockCode)
            }
            // 非置顶股票移动后需要将被占位股票的 工具条更改状态
            val canShowMoveToTopFlag = toEditItem.isCanShowMoveToTopFlag
            // The row after fromPosition loses its move-to-top flag when the target's flag was
            // already false. The as? casts skip headers and missing positions.
            if (!canShowMoveToTopFlag) {
                val fromStockItem = mAdapter.getItem(fromPosition + 1)
                (fromStockItem as? MyStockEditItem)?.also {
                    it.isCanShowMoveToTopFlag = false
                }
            }
            // 置顶股票不存在工具
            val toStockItem = mAdapter.getItem(toPosition + 1)
            (toStockItem as? MyStockEditItem)?.also {
                it.isCanShowMoveToTopFlag = true
            }
            // The pinned row shows move-to-top only when it is below the group's first slot.
            toEditItem.isCanShowMoveToTopFlag = toPosition > topPosition
        } else {
            // Outside the pinned block, a row shows move-to-top only below the divide. Example:
            // with divide 3, position 3 gives false and position 4 gives true.
            toEditItem.isCanShowMoveToTopFlag = toPosition > stickTopDividePosition
            fromEditItem.isCanShowMoveToTopFlag = fromPosition > stickTopDividePosition
        }
    }

    /**
     * 将移动到置顶的 自选股添加至排序 也就是stockList
     */
    private fun moveToTopAddToStockCopy(fromEditItem: MyStockEditItem) {
        // Nothing changes when myStockCopy is empty. A pinned row goes to index 0; an unpinned row
        // goes right after all pinned codes. For example, with 2 pinned codes it is inserted at
        // index 2.
        if (myStockCopy.isNotEmpty()) {
            val oldIndex = fromEditItem.id
            // id is a String, so this removes by value, not by position.
            myStockCopy.remove(oldIndex)
            if (fromEditItem.isStickTop) {
                myStockCopy.add(0, oldIndex)
            } else {
                val totalStickStockCount = getTotalStickStockCount()
                myStockCopy.add(totalStickStockCount, oldIndex)
            }
        }
    }

    /**
     * 删除选中的股票
     */
    private fun deleteSelectStockCode(isDeleteAll: Boolean) {
        //删除的item
        val selectedItems = getItemsIsSelected()
        // 待删除的id
        val deleteIDs = ArrayList<String>()
        // Each selected row is dropped from the rows, coverCodes, myStockCopy and the current
        // pinned list, and it is recorded in deleteCodes. coverCodes is only pruned on API 24 and
        // later, because removeIf needs it.
        selectedItems.forEach {
            val deleteId = it.id

            deleteIDs.add(deleteId)
            mItems.remove(it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                coverCodes.removeIf { v -> v.m_code == deleteId }
            }
            // deleteCodes is created in initData, so deletion must not run before initData.
            deleteCodes!!.add(deleteId)
            myStockCopy.remove(deleteId)
            currentMyStockStickTop?.remove(deleteId)
        }

        // Move-to-top flags are recomputed after deletion. The flag is false on the first row, on
        // headers, on a row right after a header, on the first unpinned row after a pinned one,
        // and on a row whose title differs from the previous row. Example: pinned A, pinned B,
        // then C gives A false, B true and C false.
        for (i in mItems.indices) {
            if (i == 0) {
                (mItems[i] as MyStockEditItem).isCanShowMoveToTopFlag = false
            } else {
                val cur = mItems[i] as MyStockEditItem
                val pre = mItems[i - 1] as MyStockEditItem

                // 如果前后两个都是header 则代表该数据仅有分组没有股票
                if (mAdapter.isHeader(cur)) {
                    cur.isCanShowMoveToTopFlag = false
                } else {
                    cur.isCanShowMoveToTopFlag = true
                    if (mAdapter.isHeader(pre)) {
                        cur.isCanShowMoveToTopFlag = false
                    } else {
                        // 前一個項置顶 后一个未置顶
                        if (pre.isStickTop && !cur.isStickTop) {
                            cur.isCanShowMoveToTopFlag = false
                        }
                        if (cur.title != pre.title) {
                            cur.isCanShowMoveToTopFlag = false
                        }
                    }
                }
            }
        }

        mAdapter.updateDataSet(mItems, false)

        // The selected rows are gone, so the count resets. isSelectAll still holds its old value
        // when it is passed below.
        mSelectedCountState.intValue = 0

        /*
        删除分组的处理
         */
        viewModel.deleteStockSingle(groupType, isDeleteAll, isSelectAll, deleteIDs)
        // Deletion never shows a loading dialog here; this closes one that may still be open.
        closeLoadingDialog()
    }

    /**
     * 将StockInfo 转化为 StockInList
     */
    private fun getStockInList(stock: String, myStockEditItem: MyStockEditItem): StockInList {
        // Only the code is set, plus the US option market type when the row's title equals
        // MarketType.USOption.code. All other fields keep their defaults.
        val stockInfo = StockInList()
        stockInfo.m_code = stock
        if (myStockEditItem.title == MarketType.USOption.code) {
            stockInfo.m_type = ReportBase.TTK_MARKET_TYPE_US_OPTION
        }
        return stockInfo
    }

    /**
     * 删除选中状态设置为false
     */
    private fun selectAllDarkTag() {
        // Forcing false first means the loop below takes the clearing branch and sets
        // selectedState to 0 on every non-header row.
        isSelectAll = false
        mIsSelectedAllState = false
        if (isSelectAll) {
            // 全选所有的数据
            for (i in mItems.indices) {
                val k = mItems[i]
                if (!mAdapter.isHeader(k)) {
                    (k as MyStockEditItem).selectedState = 1
                }
            }
        } else {
            // 反选
            for (i in mItems.indices) {
                val k = mItems[i]
                if (!mAdapter.isHeader(k)) {
                    (k as MyStockEditItem).selectedState = 0
                }
            }
        }
        mAdapter.updateDataSet(mItems, false)
        setBottomData()
    }

    /**
     * 全选 和 取消全选的标志的展示
     */
    private fun selectAllLightTag() {
        // Flips the selection, writes selectedState 1 or 0 to every non-header row, pushes the
        // rows and recounts.
        isSelectAll = !isSelectAll
        mIsSelectedAllState = isSelectAll
        if (isSelectAll) {
            // 全选所有的数据
            for (i in mItems.indices) {
                val k = mItems[i]
                if (!mAdapter.isHeader(k)) {
                    (k as MyStockEditItem).selectedState = 1
                }
            }
        } else {
            // 反选
            for (i in mItems.indices) {
                val k = mItems[i]
                if (!mAdapter.isHeader(k)) {
                    (k as MyStockEditItem).selectedState = 0
                }
            }
        }
        mAdapter.updateDataSet(mItems, false)
        setBottomData()
    }

    /**
     * 统计选中的item的个数并更新全选状态
     */
    private fun setLightTagNum() {
        //选中的item
        var selectedItemCount = 0
        // Counts non-header rows whose selectedState is 1. All-selected needs that count to equal
        // mItems.size on a non-empty list. For example, 3 rows with all 3 selected gives true, and
        // an empty list gives false.
        for (i in mItems.indices) {
            val k = mItems[i]
            if (!mAdapter.isHeader(k)) {
                val sk = k as MyStockEditItem
                if (sk.selectedState == 1) {
                    ++selectedItemCount
                }
            }
        }

        // 判断当前数量与总数量是否相等
        isSelectAll = selectedItemCount == mItems.size && mItems.isNotEmpty()
        mSelectedCountState.intValue = selectedItemCount
        mIsSelectedAllState = isSelectAll
    }

    /**
     * 设置底部选中数量的展示和全选文字的展示
     */
    private fun setBottomData() {
        // The bottom bar reads the Compose states, so recounting is all that is needed to refresh
        // it.
        setLightTagNum()
    }

    /**
     *确定编辑之后的工作
     */
    private fun confirmEditFinish() {
        sendCoverRequest(coverCodes)
    }

    private fun sendCoverRequest(coverCode: ArrayList<StockInList>) {
        // With nothing to send, or only deletions, an EditStockFinishNewEvent is posted and the
        // screen closes. Otherwise a loading dialog waits for myStockApiResultState.
        if (coverCode.isEmpty() || isJustDeleteStock) {
            EventBus.getDefault().post(EditStockFinishNewEvent(groupType, false, false))
            justFinishActivity()
        } else {
            showLoadingDialog()
            viewModel.doCoverRequest(coverCode, currentMyStockStickTop, myAllStockStickTop, currentMyStockHasNoStickTopFirst)
        }
    }

    /**
     * 按列表当前的顺序重新获取coverCodes
     */
    private fun onFinishReGetCoverCode() {
        // With headers, each section's rows are collected in header order. Without headers, every
        // adapter position is walked. Either way the result follows the on-screen order.
        val headerItems = mAdapter.headerItems
        coverCodes.clear()

        if (!headerItems.isEmpty()) {
            for (i in headerItems.indices) {
                val items: List<*> = mAdapter.getSectionItems(headerItems[i] as FlexibleSectionHeader)
                for (item in items.indices) {
                    val stockInfo = (items[item] as MyStockEditItem).stockInfo
                    coverCodes.add(stockInfo)
                }
            }
        } else {
            for (i in 0 until mAdapter.itemCount) {
                // The nullable cast lets empty positions be skipped.
                val stockItem = mAdapter.getItem(i) as MyStockEditItem?
                stockItem?.let{
                    val stockInfo = it.stockInfo
                    coverCodes.add(stockInfo)
                }
            }
        }
    }

    //获取当前选中的item
    private fun getItemsIsSelected(): List<MyStockEditItem> {
        // Header rows are skipped; only rows with selectedState 1 are returned.
        val selectedItems: MutableList<MyStockEditItem> = ArrayList()
        for (k in mItems) {
            if (!mAdapter.isHeader(k)) {
                val sk = k as MyStockEditItem
                if (sk.selectedState == 1) {
                    selectedItems.add(sk)
                }
            }
        }
        return selectedItems
    }






    private fun finishNoAnim() {
        finish()
        // overridePendingTransition(0, 0) removes the exit animation. The group cache is cleared
        // after finishing.
        overridePendingTransition(0, 0)
        // 清除分组缓存
        WatchListGroupTypeStockListCache.cleanGroup()
    }

    private fun createNewLinearLayoutManager(): LinearLayoutManager {
        return SmoothScrollLinearLayoutManager(this)
    }






    /**
     * When a drag ends (idle state), mItems, which onItemMove changed during the drag, is pushed
     * back to the adapter with animation.
     */
    override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            LogUtils.e("onActionStateChanged..............$actionState AdapterPos ${viewHolder.bindingAdapterPosition}")
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            LogUtils.e("ACTION_STATE_IDLE..............")
            mAdapter.updateDataSet(mItems, true)
        }

    }

    /**
     * Swipe is disabled in initRecycleView, so this only logs.
     */
    override fun onItemSwipe(position: Int, direction: Int) {
        LogUtils.e("bbbbbefore  position = $position\r\ndirection = $direction")
    }

    override fun onClick(v: View) {

    }

    /**
     * Rows without headers can always move. Otherwise a row can only move within its own section,
     * so drags never cross market groups.
     */
    override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
        // 目标位置的item 和 拖动的item
        val recycleItem = mAdapter.getItem(toPosition)
        val dragItem = mAdapter.getItem(fromPosition)

        // 當前item的header 以及 即將拖動到哪一個item
        val fromHeader = mAdapter.getHeaderOf(dragItem)
        val toHeader = mAdapter.getHeaderOf(recycleItem)
        //判断是否来自同一个分组
        if (toHeader == null && fromHeader == null) {
            return true
        }
        return mAdapter.hasSameHeader(dragItem, toHeader)
    }
    /**
     * A success from the add-to-group dialog that asks to remove the stocks deletes the selection
     * with isDeleteAll false, then recounts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveWatchListGroupDialogSuccessEvent(event: OnWatchListGroupDialogSuccessEvent) {
        if (event.isGroupResultSuccessCallBack && event.isNeedDeleteCurrentStock) {
            // 成功后删除 自选股
            deleteSelectStockCode(false)
            setBottomData()
        }

    }

    /**
     * Adapter positions include headers while mItems indexes may not, so both rows are looked up
     * in mItems by identity.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val toRecycleItem = mAdapter.getItem(toPosition)
        val fromDragItem = mAdapter.getItem(fromPosition)
        val curDragItemPosition = mItems.indexOf(fromDragItem)
        // 当前所有list中的即将被 拖动到的item 的坐标
        val toRecycleItemPosition = mItems.indexOf(toRecycleItem)
        // 当前拖动item 即将进驻的分组独享
        val toGroup = mAdapter.getSectionHeader(toPosition)
        // 指定下面所有的 item对应的位置
        val indexGroupItem = mAdapter.getSectionItemPositions(toGroup)

        if (fromDragItem is MyStockEditItem) {

            if (myStockCopy.isNotEmpty()) {
                // Only stock-to-stock moves change state, and only after myStockCopy has been
                // loaded.
                val toItem = toRecycleItem as MyStockEditItem?
                toItem?.let {
                    val stockCode = it.id
                    // 首先判断  是否在置顶的范围之内
                    val hasStickTopStock = isHasStickCodeByMarket(it)
                    // 置顶股票的个数
                    val stickTopStockCount = getStickCountByMarket(it)
                    // 小组第一个Item 为置顶Item分界,第一个坐标 + 所有置顶股票的个数
                    val fristPosition = if (indexGroupItem.isNotEmpty()) indexGroupItem[0] else 0
                    // The pinned block of a section starts at its first row. Example: first row at
                    // adapter position 1 with 2 pinned codes gives a divide of 3.
                    val stickTopDividePosition = fristPosition + stickTopStockCount
                    if (hasStickTopStock) {
                        stickTopItemMove(fromPosition, toPosition, it, fristPosition, stickTopDividePosition, stockCode, fromDragItem)
                    } else {
                        // The market has no pinned rows, so move-to-top shows on every row except
                        // the group's first.
                        val groupFirstPosition = if (indexGroupItem.isNotEmpty()) indexGroupItem[0] else 0
                        it.isCanShowMoveToTopFlag = toPosition > groupFirstPosition
                        fromDragItem.isCanShowMoveToTopFlag = fromPosition > groupFirstPosition
                    }
                    // The adapter has already moved its own row, so mItems is swapped to match.
                    Collections.swap(mItems, curDragItemPosition, toRecycleItemPosition)
                    //交换原始股票列表的下标
                    val fromPositionInner = fromDragItem.id
                    val oldIndex = myStockCopy.indexOf(fromPositionInner)
                    val newIndex = myStockCopy.indexOf(stockCode)
                    // The codes are swapped only when both are found, which keeps myStockCopy
                    // unchanged for rows it does not hold.
                    if (oldIndex != -1 && newIndex != -1) {
                        Collections.swap(myStockCopy, oldIndex, newIndex)
                    }
                    /* 立即刷新decoration */
                    mAdapter.invalidateItemDecorations(100)
                }
            }

        }

        // Set even when the dragged row is not a stock, so any drag enables the cover request.
        isJustDeleteStock = false

    }

    /**
     * Tapping a stock row toggles its selectedState between 0 and 1. Header rows are ignored.
     */
    override fun onSelectItem(position: Int) {

        val mItemItem = mAdapter.getItem(position)
        LogUtils.e("before  position = $position")
        var headerPosCO: Int
        val isHeaderItem = mAdapter.isHeader(mItemItem)
        val headerItems = mAdapter.headerItems
        if (!isHeaderItem) {
            val sk = mItemItem as MyStockEditItem?
            sk?.let {
                LogUtils.e("delete  mcode = ${it.id}")
                // 调用 header 所在的数据
                val curDragItemHeader = it.header
                if (it.selectedState == 0) {
                    // item 选中状态改变
                    it.selectedState = 1
                } else {
                    it.selectedState = 0
                }

                //处理头部对position的影响
                headerPosCO = if (curDragItemHeader == null) {
                    position
                } else {
                    val headerIndex = headerItems.indexOf(curDragItemHeader)
                    // Converts the adapter position by subtracting the headers up to and including
                    // this row's header. Example: position 5 under the second header (index 1)
                    // gives 5 - 2 = 3.
                    position - (headerIndex + 1)
                }
                /* 更改已选股票的选中状态 */
                mItems[headerPosCO] = it
                // The same object is written back, so only the refresh and recount below have any
                // effect.
                mAdapter.updateDataSet(mItems, false)
                setBottomData()
            }
        }

    }

    /**
     * Moves a row to the top of its section. Its index in mItems is the section's first row, or
     * the slot right after that market's pinned rows when the row is unpinned and pinned rows
     * exist. Example: the section starts at index 4 with 2 pinned rows, so an unpinned row goes to
     * 6.
     */
    override fun onToTopClick(position: Int) {
        isJustDeleteStock = false
        // 当前推拽的item
        val curDragItem = mAdapter.getItem(position) as FlexibleEditItem
        val posGroupItemAndGloablPos = mAdapter.getSectionHeader(position)
        // 顶级位置的 position
        val indexGroupItem = mAdapter.getSectionItemPositions(posGroupItemAndGloablPos)
        val fristPosition = if (indexGroupItem.isNotEmpty()) {
            val firstInGroup = indexGroupItem[0]
            val needToSwitch = mAdapter.getItem(firstInGroup)
            mItems.indexOf(needToSwitch)
        } else{
            0
        }
        LogUtils.d("topPosition $fristPosition")
        val curDragItemAsMyStockEditItem = curDragItem as MyStockEditItem
        val hasStickTopStock = isHasStickCodeByMarket(curDragItemAsMyStockEditItem)
        val canTopPosition = if (hasStickTopStock && !curDragItemAsMyStockEditItem.isStickTop) {
            fristPosition + getStickCountByMarket(curDragItemAsMyStockEditItem)
        } else {
            fristPosition
        }
        (mItems[canTopPosition] as MyStockEditItem).isCanShowMoveToTopFlag = true
        curDragItemAsMyStockEditItem.isCanShowMoveToTopFlag = false
        // 移除原始位置上的元素
        mAdapter.removeItem(position)
        mItems.remove(curDragItem)
        // 添加至可添加的元素
        mItems.add(canTopPosition, curDragItem)
        // 将排序进行修改
        moveToTopAddToStockCopy(curDragItemAsMyStockEditItem)
        // 刷新界面
        mAdapter.updateDataSet(mItems)
        // updateDataSet alone is followed by a full refresh so that every row rebinds its flags.
        mAdapter.notifyDataSetChanged()
    }


    @Composable
    private fun bottomComposeContent() {
        // The delete dialog stays composed while the flag is true. Dismiss clears the flag, and
        // confirm passes the user's choice to onDeleteDialogConfirm.
        if (mIsShowEditDialogState) {
            WatchlistGroupDeleteCustomDialog(
                { mIsShowEditDialogState = false },
                { onDeleteDialogConfirm(it) }
            )
        }
        WatchlistGroupSettingsBottomView(
            mIsSelectedAllState,
            mSelectedCountState.intValue,
            stringResource(R.string.add_to_group),
            { isSelect -> onSelectAllClick(isSelect) },
            { onDeleteClick() },
            { showAddToGroupDialog() },
        )
    }

    @Composable
    private fun bottomComposeTheme() {
        AppTheme { bottomComposeContent() }
    }



    //region Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDBEvent(event: ChangeMyStockEvent?) {
        // A ChangeMyStockEvent that adds stocks clears the whole selection.
        if (event != null && event.add) {
            selectAllDarkTag()
        }
    }



    override fun initData() {
        // The observers are registered here; deleteCodes must exist before any delete runs.
        initObserver()
        // 删除的code
        deleteCodes = ArrayList()
    }

    override fun initView() {

        LogUtils.d("MyStockEditActivity  groupType:$groupType")

        // Views are built before changeViewSkin runs, because it colours the fields that initViews
        // assigns.
        initViews()
        // 昼夜间切换
        changeViewSkin()
    }


//endregion


    //region 初始化
    /**
     * 初始化观察者
     */
    private fun initObserver() {
        /*
            观察自选股列表
         */
        viewModel.myStockListByGroupState.observeWithLifecycle(this) {
            it?.let {
                // The new rows replace mItems, and myStockCopy is rebuilt as the codes of
                // coverCodes in the same order.
                mItems = it.myStockItems
                coverCodes = it.coverCodes
                myStockCopy = coverCodes.map { v -> v.m_code }.toCollection(ArrayList())

                mItems.forEach { item ->
                    val editItem = item as? MyStockEditItem
                    // Each stock row gets this activity as its listener so that select and
                    // move-to-top taps come back here.
                    editItem?.setDeleteListener(this)
                }
                mAdapter.updateDataSet(mItems, false)
            }
        }

        /*
            观察置顶股票列表
         */
        viewModel.myStockStickTopState.observeWithLifecycle(this) {
            it?.let {
                currentMyStockStickTop = it.currentMyStockStickTop
                myAllStockStickTop =  it.myAllStockStickTop
                // An empty or missing pinned list is recorded for doCoverRequest.
                currentMyStockHasNoStickTopFirst = currentMyStockStickTop.isNullOrEmpty()
            }
        }

        /*
            观察API调用结果
         */
        viewModel.myStockApiResultState.observeWithLifecycle(this) {
            it?.let { result ->
                when {
                    // On success the screen clears prefs and notifies others; on failure it just
                    // closes.
                    result.isSuccess -> callBackFinishActivity()
                    else -> justFinishActivity()
                }
            }
        }

    }

    /**
     * 回调 删除接口
     */
    private fun callBackFinishActivity() {
        // Deleted codes are removed from prefs and EditStockFinishEvent is posted before closing.
        closeLoadingDialog()
        // 删除check选中的code
        removeFromPrefs(deleteCodes, BaseApplication.baseContext)
        EventBus.getDefault().post(EditStockFinishEvent())
        finishNoAnim()
    }

    /**
     * Every colour follows MarketTabConfig.isNightSkin. The header and divider views were looked
     * up in initViews.
     */
    private fun  changeViewSkin() {
        // 背景色
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(mystock_edit_layout, MarketTabConfig.isNightSkin)

        // 分割线
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(mystock_edit_head_divider1, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(mystock_edit_head_divider2, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(mystock_edit_bottom_divider, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(mystock_head_rl, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_all, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_mingcheng, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_dzf, MarketTabConfig.isNightSkin)
        ChangeSkinUtils.getInstance(context).setBase666Color(tv_xj, MarketTabConfig.isNightSkin)

        // 右上角文字
        ChangeSkinUtils.getInstance(context).setBase333Color(top_titleview.tv_right_title, MarketTabConfig.isNightSkin)
    }


    /**
     * initRecycleView must run before initListener, because registering the observer needs
     * mAdapter.
     */
    private fun initViews() {
        // 标题头部
        setTopView()
        // 列表
        initRecycleView()

        mystock_edit_layout = findViewById(R.id.mystock_edit_layout)
        mystock_edit_bottom_divider = findViewById(R.id.mystock_edit_bottom_divider)
        mystock_head = findViewById(R.id.mystock_head)
        mystock_edit_head_divider2 = mystock_head?.findViewById(R.id.mystock_edit_head_divider2)
        mystock_edit_head_divider1 = mystock_head?.findViewById(R.id.mystock_edit_head_divider1)
        mystock_head_rl = mystock_head?.findViewById(R.id.mystock_head_rl)
        tv_all = mystock_head?.findViewById(R.id.tv_all)
        tv_mingcheng = mystock_head?.findViewById(R.id.tv_mingcheng)
        tv_dzf = mystock_head?.findViewById(R.id.tv_dzf)
        tv_xj = mystock_head?.findViewById(R.id.tv_xj)
        // 分组标题
        tv_all?.text = WatchListViewUtils.getGroupTitleByType(context, groupType)

        initListener()
        setBottomComposeView()
    }

    private fun initListener() {
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        }
        )
    }

    private fun setBottomComposeView() {
        // Hosts the Compose bottom bar inside the view-based layout.
        mBinding.bottomComposeView.setContent { bottomComposeTheme() }
    }

    private fun setTopView() {
        setTitleBackPress()
        // 标题
        setTopTitle(context.getResources().getString(R.string.base_editor_mystock))
        // 完成
        top_titleview.tv_right_title.setVisibility(View.VISIBLE)
        top_titleview.tv_right_title.setText(context.getString(R.string.action_done))
        // The Done button in the title bar triggers the rebuild-and-send path.
        top_titleview.tv_right_title.setOnClickListener { c -> onDoneClick(c) }
    }

    // 配置recycleView
    private fun initRecycleView() {
        // The adapter starts with the current mItems, usually empty until the list state arrives.
        // Long-press and handle drags are on, swipe is off, and headers are sticky and shown from
        // start.
        mAdapter = FlexibleItemEditAdapter(mItems, this)
        mBinding.recyclerView.setLayoutManager(createNewLinearLayoutManager())
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.recyclerView.setHasFixedSize(true)
        mAdapter
                .setLongPressDragEnabled(true)
                .setHandleDragEnabled(true)
                .setSwipeEnabled(false)
                .setStickyHeaders(true)
                .setUnlinkAllItemsOnRemoveHeaders(true)
                .setDisplayHeadersAtStartUp(true)
                .setDisplayHeadersAtStartUp(true)
                .showAllHeaders()
    }
//endregion



    companion object {
        @JvmStatic
        fun intentMe(context: Context, groupType: String?) {
            // A null groupType makes getGroupTypeFromIntent fall back to MarketType.ALL.code.
            val intent = Intent(context, MyStockEditActivity::class.java)
            intent.putExtra(IntentType, groupType)
            context.startActivity(intent)
        }

        private const val IntentType = "groupType"

        /**
         * 得到自选股分组的 type
         */
        private fun getGroupTypeFromIntent(activity: MyStockEditActivity): String {
            // A missing extra yields MarketType.ALL.code, so groupType is never null.
            return activity.intent.getStringExtra(IntentType)
                ?: MarketType.ALL.code
        }

    }


}
