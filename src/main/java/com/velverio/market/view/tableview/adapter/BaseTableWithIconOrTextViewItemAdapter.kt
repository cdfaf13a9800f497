/*
 * Binds rows whose first column shows a name with an icon, a text badge or neither, plus a value
 * that falls back to "--". Each row also holds caller-supplied content inflated from the mLayout
 * id and filled through the onBind callback. An optional footer row, inflated from the layout
 * given to addFootView, is added after the data and filled through that callback.
 * addMoveItemLayout and addFootView must be called before holders are created, since
 * onCreateViewHolder inflates those ids. Scroll, abort and fling events from each row's binding.a
 * go to the owning BaseTableWithIconOrTextRecycleView, and taps reach the callback from
 * setOnItemClickListener.
 */
package com.velverio.market.view.tableview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableCustomRecycleviewItemFootviewBinding
import com.velverio.market.databinding.BaseTableviewCustomWithIconTextRecycleviewItemBinding
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.setRightDrawableRes
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import unnamed.BindingPropertyIds

class BaseTableWithIconOrTextViewItemAdapter(
    private val baseRecycleViewHSView: BaseTableWithIconOrTextRecycleView,
    var mItemHeightDp: Float,
    var mIsClickable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Layout id for each row's custom content; stays 0 until addMoveItemLayout is called.
     */
    private var mLayout: Int = 0
    /**
     * Layout id for the footer content; stays 0 until addFootView is called.
     */
    private var mFootViewLayout: Int = 0
    /**
     * Decides whether a footer row is added. getItemCount and getItemViewType read this flag, not
     * footerCount.
     */
    private var mIsShowFootView = false

    /**
     * Set to 1 by addFooter and back to 0 by clearFootView.
     */
    var footerCount: Int = 0
    /**
     * updateData sets this, but getItemCount overwrites it with list.size on every call.
     */
    var totalItemSize: Int = 0
    private var list: ArrayList<IBaseTableViewWithIconOrTextItemEntity> = ArrayList()

    private var mOnItemContainerClick: ((Int, IBaseTableViewWithIconOrTextItemEntity) -> Unit)? = null
    /**
     * Receives the adapter, the footer's position and the footer content binding.
     */
    private var onAddFoot: ((BaseTableWithIconOrTextViewItemAdapter, Int, ViewDataBinding) -> Unit)? = null
    /**
     * Receives the adapter, the position, the row's customMoveEntity and the custom content
     * binding.
     */
    private var onBind: ((adapter: BaseTableWithIconOrTextViewItemAdapter, pos: Int, data: Any, binding: ViewDataBinding) -> Unit)? =
        null

    /**
     * 添加底部 foolView 的时候需要调用这个
     * block 中 ding 传递的是 mFootViewLayout 布局对应的 binding
     */
    fun addFootView(
        mFootViewLayout: Int,
        block: (adapter: BaseTableWithIconOrTextViewItemAdapter, pos: Int, ding: ViewDataBinding) -> Unit
    ) {
        onAddFoot = block
        this.mFootViewLayout = mFootViewLayout
    }

    /**
     * 添加底部 footer
     * */
    fun addFooter() {
        footerCount = 1
        // The footer shows only while the list is non-empty (see getItemCount).
        mIsShowFootView = true
        notifyDataSetChanged()
    }

    /**
     * 自定义 item 部分布局
     * */
    fun addMoveItemLayout(mLayout: Int) {
        this.mLayout = mLayout
    }

    /**
     * 清除 footer view
     * */
    fun clearFootView() {
        mIsShowFootView = false
        footerCount = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        list?.let { totalItemSize = it.size }
        // For example, 5 items with the footer flag set gives 6, with the footer at position 5. An
        // empty list gives 0 even with the flag, so a footer never appears alone.
        return if (mIsShowFootView && list.isNotEmpty()) {
            totalItemSize + 1
        } else totalItemSize
    }

    override fun getItemViewType(position: Int): Int {
        // The footer holds the last position only while the flag is set; otherwise every position
        // is a data row.
        if (mIsShowFootView && position == itemCount - 1) {
            return Type_Footer
        }
        return Type_Item
    }

    fun onBind(block: (adapter: BaseTableWithIconOrTextViewItemAdapter, pos: Int, data: Any, binding: ViewDataBinding) -> Unit) {
        onBind = block
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (getItemViewType(position) == Type_Footer) {
            val footHolder = holder as BaseBindingViewHolder<ViewDataBinding>
            // Footer holders always carry their content binding in bindingMoveChild, set in
            // onCreateViewHolder.
            onAddFoot?.invoke(this, position, footHolder.bindingMoveChild!!)
            return
        }

        // Every non-footer position was created from the item layout, so this cast matches the
        // holder.
        val viewHolder = holder as BaseBindingViewHolder<BaseTableviewCustomWithIconTextRecycleviewItemBinding>
        val context = viewHolder.context
        val binding = viewHolder.binding
        val itemData = list[position]

        // onBind runs only for rows that have a customMoveEntity; other rows keep whatever the
        // recycled custom view showed last.
        itemData.customMoveEntity?.let {
            onBind?.invoke(
                this,
                position,
                it,
                viewHolder.bindingMoveChild!!
            )
        }

        // A value of 1 shows the icon as a right drawable on the name, capped at 125dp. A value of
        // 2 shows firstItemNameText in the badge and narrows the name to 90dp to make room. Any
        // other value shows the plain name at 125dp.
        when (itemData.isItemNameIconOrText) {
            1 -> {
                binding.h.gone()
                binding.j.run {
                    setMaxWidth(125.getDp())
                    setRightDrawableRes(ContextCompat.getDrawable(context, itemData.firstItemNameIcon))
                }
            }
            2 -> {
                binding.h.visible()
                binding.j.setRightDrawableRes(null)
                binding.j.setMaxWidth(90.getDp())
                binding.h.run {
                    text = itemData.firstItemNameText
                    // A background id of 0 leaves the badge's current background unchanged,
                    // including one left over from a recycled row.
                    if (itemData.firstItemNameTextBg != 0) {
                        setBackgroundResource(itemData.firstItemNameTextBg)
                    }
                }
            }
            else -> {
                binding.j.setRightDrawableRes(null)
                binding.j.setMaxWidth(125.getDp())
                binding.h.gone()
            }
        }
        binding.j.text = itemData.firstItemName
        binding.i.run {
            val realText = itemData.firstItemValue
            // A null or empty value is shown as "--".
            text = if (realText.isNullOrEmpty()) "--" else itemData.firstItemValue
            setVisible(itemData.isShowFirstItemValue)
        }
        viewHolder.setOnItemClickListener {
            // The callback gets the position captured at bind time, not the position the holder
            // passes in at tap time.
            pressAndNotifyItemClick(binding, position, itemData, it)
        }

        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // For a footer, the shared footer frame wraps content inflated from mFootViewLayout. The
        // content is inflated with no parent, added to footContainer, and its binding is kept in
        // bindingMoveChild for onBindViewHolder.
        if (itemType == Type_Footer) {
            val footBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.base_table_custom_recycleview_item_footview,
                viewGroup,
                false
            ) as BaseTableCustomRecycleviewItemFootviewBinding
            footBinding.isNight = BaseConfig.IS_NIGHT_SKIN

            val footViewChild = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                mFootViewLayout,
                null,
                false
            )
            // setVariable returns false and changes nothing when the footer layout declares no
            // isNight variable.
            footViewChild.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
            footBinding.footContainer.addView(footViewChild.root)
            return BaseBindingViewHolder<ViewDataBinding>(footBinding).apply {
                this.bindingMoveChild = footViewChild
            }
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.base_tableview_custom_with_icon_text_recycleview_item,
            viewGroup,
            false
        ) as BaseTableviewCustomWithIconTextRecycleviewItemBinding

        binding.isNight = BaseConfig.IS_NIGHT_SKIN

        //看是否需要重设 行高
        if (mItemHeightDp != 0f) {
            // A height of 0 keeps the layout's height. Any other value is truncated to an int and
            // applied to e, b and d.
            binding.e.layoutParams.height = mItemHeightDp.toInt()
            binding.b.layoutParams.height = mItemHeightDp.toInt()
            binding.d.layoutParams.height = mItemHeightDp.toInt()
        }

        //view 添加
        val viewChild = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            mLayout,
            null,
            false
        )
        // The custom content is inflated from mLayout with no parent and then added to binding.c.
        // Its isNight variable is set only if the layout declares one.
        viewChild.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
        binding.c.addView(viewChild.root)

        binding.a.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(scrollX: Int, scrollY: Int, oldx: Int, oldy: Int) {
                // Only the horizontal offset is passed to the table view, with y fixed at 0.
                baseRecycleViewHSView.onScrollX(scrollX, 0)
            }

            override fun abort() {
                baseRecycleViewHSView.abortScroll()
            }

            override fun onFling(velocityX: Int) {
                baseRecycleViewHSView.onFlingChild(velocityX)
            }
        })

        //非点击的item加背景
        if (!mIsClickable) {
            // mIsClickable is read once per holder. Non-clickable rows get the plain base
            // background on f, while clickable rows get the click-feedback drawable on both f and
            // b.
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(
                binding.f,
                BaseConfig.IS_NIGHT_SKIN
            )
        } else {
            //加item的点击效果
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(
                binding.f,
                BaseConfig.IS_NIGHT_SKIN
            )
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(
                binding.b,
                BaseConfig.IS_NIGHT_SKIN
            )
        }

        //给RecycleView Item添加点击事件
        val viewHolder = BaseBindingViewHolder(binding).apply {
            // Keeps the custom content binding, so onBindViewHolder can pass it to onBind.
            this.bindingMoveChild = viewChild
        }
        binding.e.setOnClickListener {
            // A tap on binding.e goes to the item listener that onBindViewHolder set, using the
            // holder's position at tap time.
            viewHolder.onItemClickListener.onItemClick(viewHolder.bindingAdapterPosition)
        }

        return viewHolder
    }

    /**通知 子 item 外层点击事件*/
    fun setOnItemClickListener(onItemContainerClick: (pos: Int, itemData: IBaseTableViewWithIconOrTextItemEntity) -> Unit) {
        mOnItemContainerClick = onItemContainerClick
    }

    private fun pressAndNotifyItemClick(
        binding: BaseTableviewCustomWithIconTextRecycleviewItemBinding,
        position: Int,
        itemData: IBaseTableViewWithIconOrTextItemEntity,
        adapterPosition: Int
    ) {
        // Marks binding.b pressed for 150 ms as tap feedback, then calls the row callback if one
        // is set.
        binding.b.run {
            isPressed = true
            // 延迟一段时间（动画响应）后取消按压状态
            postDelayed(
                { isPressed = false },
                150L
            )
        }
        mOnItemContainerClick?.invoke(position, itemData)
    }


    /**
     * 数据更新
     * */
    @JvmOverloads
    fun updateData(list: ArrayList<IBaseTableViewWithIconOrTextItemEntity>, totleItemSize: Int = 0) {
        // With @JvmOverloads, Java callers can pass only the list, and the size defaults to 0. The
        // stored size lasts only until getItemCount recomputes it from the list.
        this.list = list
        this.totalItemSize = totleItemSize
        notifyDataSetChanged();
    }

    companion object {
        /**
         * View type ids returned by getItemViewType; Type_Footer marks the footer row added after
         * the data.
         */
        const val Type_Item = 0x01
        const val Type_Footer = 0x02
    }
}
