/*
 * Builds a table header row made of a fixed first-column title plus one title view for each header
 * entity in a list, laid out in the scrolling header container. setHeaderTitles stores the
 * caller's list, optionally subscribes to an application-scoped event bus for sort-click events,
 * and builds the titles. Tapping a sortable title switches its sort direction, marks it as the
 * only selected column, calls the caller's callback and posts a sort event. Each header that
 * subscribed then rebuilds its titles from its stored list, so the sort arrows are redrawn from
 * the shared, mutated entities.
 */
package com.velverio.market.view.tableview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.R
import com.velverio.market.databinding.BaseHeaderViewBinding
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.util.gone
import com.velverio.market.util.setRightDrawable
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.TableViewClickSortItemEvent

import kotlinx.coroutines.Dispatchers

class BaseHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), View.OnClickListener {
    private var mItemHeightDp = 0F
    /**
     * Zero means the layout's own first-column width is kept. Otherwise the value is applied
     * directly as the layout width through toInt(), so 120.7 becomes 120.
     */
    private var mFistColumnWidth = 0F
    private var mFistColumnHeaderName = ""
    /**
     * Holds the caller's list itself, not a copy. itemClickAction mutates these entries in place,
     * and onSortItemEvent rebuilds the header from them.
     */
    private var mScrollHeaderList = ArrayList<IBaseTableViewHeaderItemEntity>()
    lateinit var mBinding: BaseHeaderViewBinding
    init {
        // In the layout preview only the plain layout is inflated and mBinding stays
        // uninitialized, so the setters below need a real runtime instance.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.base_header_view, this, true)
        } else {
            mBinding =
                BaseHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
            // The night flag is read once, at construction.
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            // At this point the name and width are still at their defaults, so
            // initFirstColumnTitle changes nothing until setFistColumnParam is called.
            initView()
            initListener()
        }
    }

    private fun initListener() {

    }

    private fun initView() {
        initFirstColumnTitle()
    }

    override fun onClick(v: View) {
    }

    fun setFistColumnMarginParam(marginStart: Float, marginEnd: Float){
        BindingUtils.setMarginStart(mBinding.tvHeaderTitle, marginStart)
        BindingUtils.setMarginEnd(mBinding.headerContainer, marginEnd)
    }

    fun setFistColumnParam(firstColumnWidthDp: Float, firstColumnName: String) {
        mFistColumnWidth = firstColumnWidthDp
        mFistColumnHeaderName = firstColumnName
        initFirstColumnTitle()
    }

    private fun initFirstColumnTitle() {
        // An empty name keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(mFistColumnHeaderName)) {
            mBinding.tvHeaderTitle.text = mFistColumnHeaderName
        }
        if (mFistColumnWidth == 0F) return
        mBinding.firstColumnContainer.layoutParams.width = mFistColumnWidth.toInt()
    }

    fun setGoneFirstColumn() {
        mBinding.firstColumnContainer.gone()
    }

    /**
     * Without a lifecycleOwner no sort event is observed, so after a click only the tapped title's
     * arrow is updated and the other titles are not redrawn.
     */
    fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(
        lifecycleOwner: LifecycleOwner? = null,
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit = ::ignoreItemClick,
    ) {
        mScrollHeaderList = scrollHeaderList
        lifecycleOwner?.let {
            // The observer runs on the immediate main dispatcher while the owner is at least
            // STARTED, and calls onSortItemEvent with the callback given here.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
                it, TableViewClickSortItemEvent::class.java.name, Lifecycle.State.STARTED,
                Dispatchers.Main.immediate, false
            ) { event: TableViewClickSortItemEvent ->
                onSortItemEvent(this, onItemContainerClick, event)
            }
        }
        addHeader(mScrollHeaderList,onItemContainerClick)
    }




    private fun <T : IBaseTableViewHeaderItemEntity> addHeader(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit
    ) {
        // Clearing first lets this run again on every sort event without duplicating titles.
        mBinding.headerContainer.removeAllViews()
        scrollHeaderList.forEachIndexed { index, item ->
            mBinding.headerContainer.addView(addHeaderView(index, item, onItemContainerClick))
        }
    }

    private fun <T : IBaseTableViewHeaderItemEntity> addHeaderView(
        index: Int, item: IBaseTableViewHeaderItemEntity,
        onItemContainerClick: (T) -> Unit,
    ): View {
        val view =
            View.inflate(context, R.layout.base_withheader_recycleview_header_item, null)
        val titleView = view.findViewById<TextView>(R.id.tv_header_title)!!
        ChangeSkinUtils.setA6A9B6To666B74Color(titleView, BaseConfig.IS_NIGHT_SKIN)
        // TextView.textSize is in sp, so English gets 11sp and other languages get 12sp.
        titleView.textSize = if (BaseConfig.isEn) 11f else 12f
        titleView.text = item.title
        // For example, gravity 0 gives RIGHT, 1 gives CENTER, and any other value such as 2 gives
        // LEFT.
        titleView.gravity = if(item.gravity == 0) Gravity.RIGHT else if(
            item.gravity == 1) Gravity.CENTER else Gravity.LEFT
        // Non-sortable columns get no drawable. A sortable but unselected column gets -1, the
        // unsorted state.
        if (item.isCanSort) {
            if (item.isCurrentSortSelected) {
                titleView.setRightDrawable(item.sortDir)
            } else {
                titleView.setRightDrawable(-1)
            }
        }
        titleView.setOnClickListener {
            itemClickAction(item,titleView,this,index,onItemContainerClick)
        }
        // widthDp is applied unchanged as the title's layout width. The view is not attached yet,
        // so the width takes effect when it is measured after addView.
        titleView.getLayoutParams().width = item.widthDp
        return view
    }

    companion object {
        fun ignoreItemClick(item: IBaseTableViewHeaderItemEntity) {

        }

        /**
         * (点击排序)
         * 状态	正序（升序）	倒序（降序）	不做排序 (原数据的顺序)
         * 排序顺序	小---大	       大---小	     默认的排序
         * TAG值	0	            1	        -1(初始默认都是不排序状态)
         */
        fun<T : IBaseTableViewHeaderItemEntity> itemClickAction(
            item: IBaseTableViewHeaderItemEntity,
            titleView: TextView,
            headerView: BaseHeaderView,
            index: Int,
            onItemContainerClick: (T) -> Unit,
        ) {
            // Traced: selected with sortDir 0 becomes 1, selected with 1 or -1 becomes 0, and any
            // click on a column that was not selected starts at 0.
            if (item.isCanSort) {
                var sortDir = item.sortDir

                if (item.isCurrentSortSelected) {//点击同一个需要选中，之前设置过排序方向，这次点击就需要切换
                    sortDir = if (sortDir == 0) {
                        1
                    } else {//直接切换为先升序
                        0
                    }

                }else{//点击其他的，则使用统一的排序方式
                    sortDir = 0
                }
                titleView.setRightDrawable(sortDir!!)
                item.sortDir = sortDir

                //点击了，需要改为选中
                //其他的都需要修改为未选中
                headerView.mScrollHeaderList.forEachIndexed { pos, item ->
                    item.isCurrentSortSelected = pos == index
                    // index must be the clicked item's position in mScrollHeaderList. Every other
                    // entry becomes unselected with sortDir 0, and because it is unselected it is
                    // drawn with -1.
                    item.sortDir = if(pos == index) sortDir else 0
                }
                //拿到点击的item
                var clickItem = item
                // The callback runs after the entities are updated, so it sees the new direction
                // and selection.
                onItemContainerClick(clickItem as T)
                var event = TableViewClickSortItemEvent()
                // The event carries no data, so every subscribed header rebuilds on any sort
                // click, each from its own stored list.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(TableViewClickSortItemEvent::class.java.name, event, 0L)
            }
        }

        /**
         *  更改视图
         * */
        fun<T : IBaseTableViewHeaderItemEntity> onSortItemEvent(
            view: BaseHeaderView,
            onItemContainerClick: (T) -> Unit,
            event: TableViewClickSortItemEvent,
        ) {
            // Rebuilds with the callback captured when the observer was registered.
            view.addHeader(view.mScrollHeaderList,onItemContainerClick)
        }

    }

}
