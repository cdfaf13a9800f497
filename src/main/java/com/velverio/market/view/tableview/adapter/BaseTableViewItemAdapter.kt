/*
 * Binds the table's rows. Each row shows a fixed first column (a name, an optional icon and an
 * optional value) beside a horizontal inner list, whose cells come from the row's childItemList
 * through BaseTableViewMoveItemContentAdapter. Holders are sized and wired once in
 * onCreateViewHolder, then refilled in onBindViewHolder. Scroll, abort and fling events from each
 * row's binding.a go to the owning BaseTableRecycleView. A tap on binding.e runs the holder's item
 * listener, which is set at bind time, and that listener shows a short pressed state and then
 * calls the callback from setOnItemClickListener.
 */
package com.velverio.market.view.tableview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableviewRecycleviewItemBinding
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.gone
import com.velverio.market.util.getDp
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.listener.OnScrollChangedListener

/**
 *
 * @topic 表格控件[BaseTableRecycleView] 内部侧滑列表 适配器
 */
class BaseTableViewItemAdapter(
    private val baseRecycleViewHSView: BaseTableRecycleView,
    var mItemHeightDp: Float,
    private var mFistColumnWidthDp: Float,
    private var isNeedFirstColumnIcon: Boolean = false
) :
    RecyclerView.Adapter<BaseBindingViewHolder<BaseTableviewRecycleviewItemBinding>>() {
    /**
     * Rows in display order. updateData stores the caller's list object itself, so later changes
     * to that list appear after the next refresh.
     */
    private var list: ArrayList<IBaseTableViewItemEntity> = ArrayList()
    /**
     * Reassigned on every onCreateViewHolder, so it holds only the newest holder's inner adapter;
     * onBindViewHolder reads each row's own adapter from binding.f instead.
     */
    private var childMoveViewItemAdapter: BaseTableViewMoveItemContentAdapter? = null
    /**
     * Icon slot width in pixels, taken out of the first column width when isNeedFirstColumnIcon is
     * set.
     */
    private val fistColumnIconWidth: Float = 23f.dp2pxFloat()
    /**滑动效果的 view 点击事件回调*/
    private var mOnItemContainerClick: ((IBaseTableViewItemEntity) -> Unit)? = null

    /**第一列 icon 图标点击事件回调*/
    private var mOnItemFirstContainerIconClick: ((Int, IBaseTableViewItemEntity) -> Unit)? = null


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same view type, so any recycled holder can serve any position.
        return 1
    }

    override fun onBindViewHolder(
        viewHolder: BaseBindingViewHolder<BaseTableviewRecycleviewItemBinding>,
        position: Int
    ) {
        val context = viewHolder.context
        val binding = viewHolder.binding
        // When childItemList is null, the inner list is cleared.
        val itemData = list[position]
        (binding.f.adapter as BaseTableViewMoveItemContentAdapter).updateData(
            itemData.childItemList ?: ArrayList()
        )

        // A recycled holder may still be inside the 150 ms press window of
        // pressAndNotifyItemClick, so the pressed look is cleared before reuse.
        binding.b.isPressed = false

        binding.j.run {
            text = itemData.firstItemName
            // A firstItemNameIcon of -1 means no icon. With an icon the right padding drops to 0
            // so the text sits against the icon; without one, 10dp keeps the text off the edge.
            setPadding(12.getDp(), 0, if (itemData.firstItemNameIcon != -1) 0 else 10.getDp(), 0)
        }

        binding.c.run {
            if (itemData.firstItemNameIcon != -1) {
                visible()
                setImageResource(itemData.firstItemNameIcon)
            } else {
                gone()
            }
            // Margins are 3dp left and 1dp top, plus 3dp right only when an icon is shown.
            BindingUtils.setMargin(
                this,
                3.getDp(),
                1.getDp(),
                if (itemData.firstItemNameIcon != -1) 3.getDp() else 0,
                0
            )
            // The listener is attached only if an icon callback was registered before this bind,
            // and it keeps the position the row had when bound.
            if (mOnItemFirstContainerIconClick != null) setOnClickListener {
                notifyFirstIconClick(position, itemData)
            }
        }

        binding.i.run {
            text = itemData.firstItemValue
            setVisible(itemData.isShowFirstItemValue)
        }
        // Position and itemData are captured at bind time and stay valid until the list changes
        // and rows are rebound.
        viewHolder.setOnItemClickListener {
            pressAndNotifyItemClick(binding = binding, position = position, itemData = itemData)
        }

        // Applies pending binding values at once, so the row is not measured with stale data.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        itemType: Int
    ): BaseBindingViewHolder<BaseTableviewRecycleviewItemBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.base_tableview_recycleview_item,
            viewGroup,
            false
        ) as BaseTableviewRecycleviewItemBinding

        // The skin flag is read only when a holder is created, so holders made earlier keep the
        // old value.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        //创建RecycledViewPool对象
        val recycledViewPool = RecyclerView.RecycledViewPool()
        //设置缓存的最大数量
        recycledViewPool.setMaxRecycledViews(1, 10)
        //将RecyclerView的缓存设置刚创建的recycledViewPool缓存容器中。
        binding.f.run {
            // Each row gets its own pool of up to 10 views of inner view type 1, plus 10 cached
            // views, so cells are reused when the row scrolls back and forth.
            setItemViewCacheSize(10)
            setRecycledViewPool(recycledViewPool)
        }

        //看是否需要重设 行高
        if (mItemHeightDp != 0f) {
            // A height of 0 keeps the layout's own height. Any other value goes straight into
            // layoutParams, truncated to an int, so 44.7f becomes 44.
            binding.e.layoutParams.height = mItemHeightDp.toInt()
            binding.b.layoutParams.height = mItemHeightDp.toInt()
            binding.d.layoutParams.height = mItemHeightDp.toInt()
        }
        //看是否重设定义第一列宽度
        if (mFistColumnWidthDp != 0f) {
            binding.d.layoutParams.width = mFistColumnWidthDp.toInt()
            binding.j.run {
                // With an icon, the name wraps its content but is capped at the column width minus
                // the icon slot; for example 300f minus 69 px (23dp at density 3) gives 231.
                // Auto-size is turned off, so the text is not shrunk to fit. Without an icon, the
                // text takes the full column width.
                layoutParams.width = if (isNeedFirstColumnIcon) {//Android 原生的文字显示方式
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        this,
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                    )
                    setMaxWidth((mFistColumnWidthDp - fistColumnIconWidth).toInt())
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else mFistColumnWidthDp.toInt()
            }
        }

        //列表适配
        val layoutManager = LinearLayoutManager(viewGroup.context, RecyclerView.HORIZONTAL, false)
        // The inner list scrolls horizontally, left to right.
        binding.f.layoutManager = layoutManager

        // The inner adapter gets the same row height, so its cells line up with the first column.
        childMoveViewItemAdapter = BaseTableViewMoveItemContentAdapter(mItemHeightDp)
        binding.f.adapter = childMoveViewItemAdapter

        //固定大小
        binding.f.run {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // Nested scrolling is off; horizontal movement is reported through binding.a's
            // listener instead.
            isNestedScrollingEnabled = false
        }

        binding.a.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(scrollX: Int, scrollY: Int, oldx: Int, oldy: Int) {
                // Only scrollX is passed on, with y fixed at 0.
                baseRecycleViewHSView.onScrollX(scrollX, 0)
            }

            override fun abort() {
                baseRecycleViewHSView.abortScroll()
            }

            override fun onFling(velocityX: Int) {
                baseRecycleViewHSView.onFlingChild(velocityX)
            }

        })
        var viewHolder = BaseBindingViewHolder(binding)
        binding.e.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, not when the holder was
            // created.
            viewHolder.onItemClickListener.onItemClick(viewHolder.bindingAdapterPosition)
        }
        return viewHolder
    }

    /**通知 子 item 外层点击事件*/
    fun setOnItemClickListener(onItemContainerClick: (itemData: IBaseTableViewItemEntity) -> Unit) {
        mOnItemContainerClick = onItemContainerClick
    }

    private fun pressAndNotifyItemClick(
        binding: BaseTableviewRecycleviewItemBinding,
        position: Int,
        itemData: IBaseTableViewItemEntity
    ) {
        binding.b.run {
            isPressed = true
            // The 150 ms delay keeps binding.b visibly pressed as tap feedback before it resets.
            postDelayed(
                { isPressed = false },
                150L
            ) // 延迟一段时间（动画响应）后取消按压状态
        }
        // If no row callback is set, the tap shows only the press feedback.
        mOnItemContainerClick?.invoke(itemData)
    }


    /**通知 子 item 第一个 icon 点击事件*/
    fun setOnItemFirstContainerIconClickListener(onItemFirstContainerIconClick: (position: Int, itemData: IBaseTableViewItemEntity) -> Unit) {
        mOnItemFirstContainerIconClick = onItemFirstContainerIconClick
    }

    private fun notifyFirstIconClick(position: Int, itemData: IBaseTableViewItemEntity) {
        mOnItemFirstContainerIconClick?.invoke(position, itemData)
    }


    /**
     * 数据更新
     * */
    fun updateData(list: ArrayList<IBaseTableViewItemEntity>) {
        // Replaces the list and rebinds every row, because no per-item change is worked out.
        this.list = list
        notifyDataSetChanged()
    }
}
