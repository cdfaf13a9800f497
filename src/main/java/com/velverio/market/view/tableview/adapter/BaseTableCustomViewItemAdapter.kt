/*
 * Drives a two-part table list in which each row has a fixed first column and a horizontally
 * scrollable part, with an optional footer row after the data. Rows are built in
 * onCreateViewHolder from the layouts registered through addMoveItemLayout,
 * addFirstColumnItemLayout and addFootView, so those must be set before the RecyclerView creates
 * rows. Binding then takes each IBaseTableViewItemEntity from the list and passes it, with the
 * child bindings inflated for that row, to the registered callbacks. Every row's scroll view
 * forwards scroll, fling and abort events to the shared BaseTableCustomRecycleView passed to the
 * constructor. The night-skin flag is read from BaseConfig once, when a row is created.
 */
package com.velverio.market.view.tableview.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableCustomRecycleviewItemFootviewBinding
import com.velverio.market.databinding.BaseTableviewCustomRecycleviewItemBinding
import com.velverio.market.util.dp2pxFloat
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import unnamed.BindingPropertyIds

/**
 * mItemHeightDp and mFistColumnWidthDp are applied in onCreateViewHolder through toInt() with no
 * unit conversion, so they act as pixel counts, and 0 keeps the layout's own size. They are read
 * only when a row is created, so a change reaches only rows built afterwards.
 */
class BaseTableCustomViewItemAdapter(
    //上面一行可以横向滑动的view ,设置可以横向滑动的效果
    private var baseRecycleViewHSView: BaseTableCustomRecycleView,
    //设置item view 高度，为0时使用布局本身的高度
    var mItemHeightDp: Float,
    //是否设置item view 点击事件样式背景效果。
    var mIsClickable: Boolean,
    //第一个固定列的宽度，为0时不设置
    var mFistColumnWidthDp: Float,
    var isNeedFirstColumnIcon: Boolean=false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //列表数据
    private var list: ArrayList<IBaseTableViewItemEntity> = ArrayList<IBaseTableViewItemEntity>()

    //移动item view布局，可以横向滑动的那个布局
    private var mMoveItemLayout: Int = 0
    //第一个固定Item
    private var mFirstColumnItemLayout: Int = 0


    //是否需要展示最后的背景布局
    private var mIsShowFootView: Boolean = false
    /**
     * Layout of the custom view placed inside the footer row; it is inflated only when a footer
     * row is created, so addFootView must be called before addFooter.
     */
    private var mFootViewLayout: Int = 0
    /**
     * These callbacks are only stored here; onBindViewHolder calls them with the adapter, the
     * adapter position, the data and the child binding inflated for that row.
     */
    private var onBindMoveItemLayout: ((BaseTableCustomViewItemAdapter,Int,Any,ViewDataBinding) -> Unit)? = null
    private var onBindFirstColumItemLayout: ((BaseTableCustomViewItemAdapter,Int,Any,ViewDataBinding) -> Unit)? = null
    private var onAddFoot: ((BaseTableCustomViewItemAdapter,Int,ViewDataBinding) -> Unit)? = null
    fun addFootView(layout: Int,block: (adapter: BaseTableCustomViewItemAdapter, position: Int, binding: ViewDataBinding) -> Unit) {
        onAddFoot=block
        mFootViewLayout=layout
    }

    fun addMoveItemLayout(layout: Int) {
        mMoveItemLayout=layout
    }
    fun addFirstColumnItemLayout(layout: Int) {
        mFirstColumnItemLayout=layout
    }

    /**
     * Keeps the caller's list object itself and redraws every row; when the footer is enabled it
     * follows the new last item.
     */
    fun  updateData(list: ArrayList<IBaseTableViewItemEntity>){
        this.list=list
        notifyDataSetChanged()
    }

    fun onBindMoveItemLayout(block: (adapter: BaseTableCustomViewItemAdapter, position: Int, data: Any, binding: ViewDataBinding) -> Unit){
        onBindMoveItemLayout=block
    }
    fun onBindFirstColumItemLayout(block: (adapter: BaseTableCustomViewItemAdapter, position: Int, data: Any, binding: ViewDataBinding) -> Unit){
        onBindFirstColumItemLayout=block
    }

    private var firstColumBinding:ViewDataBinding?=null

    /**
     * The footer counts only when it is enabled and there is data: with 5 items and the footer on
     * this returns 6, and with an empty list it returns 0, so no footer ever shows alone.
     */
    override fun getItemCount(): Int {
        return if (mIsShowFootView&&list.isNotEmpty()) list.size + 1 else list.size
    }

    //view的type类型，会根据类型来做出View,在onCreateViewHolder中用到
    override fun getItemViewType(position: Int): Int {
        // With the footer on, the last position is the footer: for 5 items, position 5 is
        // Type_Footer and positions 0 to 4 are Type_Item.
        return if (mIsShowFootView && position == itemCount - 1) {
            Type_Footer
        } else {
            Type_Item
        }
    }
    /**
     * 点击item container事件
     */
    private var mOnItemContainerClick: ((position: Int, entity: IBaseTableViewItemEntity) -> Unit)? = null
    fun setOnItemClickListener(onItemContainerClick: (position: Int, entity: IBaseTableViewItemEntity) -> Unit) {
        this.mOnItemContainerClick=onItemContainerClick
    }
    /**
     * 点击第一列图标事件
     */
    private var mOnItemFirstContainerIconClick: ((position: Int, entity: IBaseTableViewItemEntity) -> Unit)? = null
    fun setOnItemFirstContainerIconClickListener(onItemFirstContainerIconClick: (position: Int, entity: IBaseTableViewItemEntity) -> Unit) {
        this.mOnItemFirstContainerIconClick=onItemFirstContainerIconClick
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == Type_Footer) {
            viewHolder as BaseBindingViewHolder<ViewDataBinding>
            // For footer holders, bindingMoveChild carries the binding of the footer's custom
            // layout set in onCreateViewHolder, not a move item.
            onAddFoot?.invoke(this,position,viewHolder.bindingMoveChild!!)
        } else {
            viewHolder as BaseBindingViewHolder<ViewDataBinding>
            viewHolder.context

            val binding = viewHolder.binding as BaseTableviewCustomRecycleviewItemBinding
            //数据
            val pp = list.get(position)

            // Rows whose customMoveEntity is null skip the move callback; that callback receives
            // only this entity, while the first-column callback below receives the whole row
            // entity.
            if (pp.customMoveEntity != null) {
                onBindMoveItemLayout?.invoke(this,position,pp.customMoveEntity!!,viewHolder.bindingMoveChild!!)
            }

            // bindingFirstColumChild is filled only when a custom first-column layout exists, so
            // the same check guards the non-null assertion.
            if (mFirstColumnItemLayout!=0){
                onBindFirstColumItemLayout?.invoke(this,position,pp,viewHolder.bindingFirstColumChild!!)
            }

            //设置固定列左侧图标显示，
            //firstItemNameIcon不为-1时显示该图标
            val firstItemIconView = binding.ivFirstItemIcon
            // -1 marks an entity with no icon; such rows hide the icon and drop any click listener
            // left on the view by a recycled row.
            if (pp.firstItemNameIcon != -1) {
                //显示第一Item前面的图标。
                if (pp.firstItemNameIcon != -1) {
                    firstItemIconView.visible()
                    firstItemIconView.setImageResource(pp.firstItemNameIcon)
                } else {
                    firstItemIconView.gone()
                }
                //设置点击事件
                mOnItemFirstContainerIconClick?.let {
                    firstItemIconView.setOnClickListener {
                        mOnItemFirstContainerIconClick?.invoke(position,pp)
                    }
                }
            } else {
                firstItemIconView.gone()
                firstItemIconView.setOnClickListener(null)
            }


            // This flag is read at every bind, so a change made through isNeedFirstColumnNameBold
            // shows only after the rows are rebound.
            if(isNeedFirstColumnNameBold){
                binding.tvFirstItemName.typeface=Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                binding.tvFirstItemName.typeface=Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.tvFirstItemName.text = (pp.firstItemName)
            //显示第一列数值

            binding.tvFirstItemValue.text = pp.firstItemValue
            binding.tvFirstItemValue.setVisible(pp.isShowFirstItemValue)
            //设置item点击事件
            viewHolder.setOnItemClickListener {
                binding.fixedColumnLayout.isPressed=true
                binding.fixedColumnLayout.postDelayed({
                   resetPressed(binding)
                },150)
                mOnItemContainerClick?.invoke(position,pp)

            }

            // Applies pending data-binding changes now, so the recycled row shows the new values
            // in this frame instead of after the next binding pass.
            binding.executePendingBindings()

        }



    }
    private fun resetPressed(binding:BaseTableviewCustomRecycleviewItemBinding){
        binding.fixedColumnLayout.isPressed=false
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == Type_Footer) {
            // Footer row: a frame layout whose footContainer receives the caller's footer layout,
            // which is inflated without a parent and added by hand.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.base_table_custom_recycleview_item_footview,
                viewGroup,
                false
            ) as BaseTableCustomRecycleviewItemFootviewBinding
            binding.isNight=BaseConfig.IS_NIGHT_SKIN

            val moveItemBinding: ViewDataBinding= DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context!!),
                mFootViewLayout, null, false
            )
            moveItemBinding.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
            binding.footContainer.addView(moveItemBinding.root)
         val   holder = BaseBindingViewHolder<ViewDataBinding>(binding)
            holder.bindingMoveChild=moveItemBinding
            return holder
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.base_tableview_custom_recycleview_item,
                viewGroup,
                false
            ) as BaseTableviewCustomRecycleviewItemBinding
            binding.isNight=BaseConfig.IS_NIGHT_SKIN


            //设置item高度
            if (mItemHeightDp != 0f) {
                // All four height-holding views get the same value, e.g. 120.6f becomes 120 px on
                // each; firstColumnContainer's params are reassigned, and the cast requires them
                // to be LinearLayout.LayoutParams.
                binding.itemContainer.layoutParams.height = mItemHeightDp.toInt()
                //设置后需要重置item里面中间固定列views高度
                binding.fixedColumnLayout.layoutParams.height = mItemHeightDp.toInt()
                binding.firstColumnLayout.layoutParams.height = mItemHeightDp.toInt()

                val layoutParamsLeftItem = binding.firstColumnContainer.layoutParams as LinearLayout.LayoutParams
                layoutParamsLeftItem.height = mItemHeightDp.toInt()
                binding.firstColumnContainer.layoutParams = layoutParamsLeftItem

            }
            //是否设置第一个固定Item的宽度
            if (mFistColumnWidthDp != 0f) {
                // With a width of 0 the layout's own widths are kept; otherwise the first column
                // and its container take this width directly.
                binding.firstColumnLayout.layoutParams.width = mFistColumnWidthDp.toInt()
                val layoutParamsLeftItem = binding.firstColumnContainer.layoutParams as LinearLayout.LayoutParams
                layoutParamsLeftItem.width = mFistColumnWidthDp.toInt()
                binding.firstColumnContainer.layoutParams = layoutParamsLeftItem

                val lp= binding.tvFirstItemName.layoutParams

                // With an icon, auto-size is turned off and the name wraps its text up to the
                // column width minus the icon width: for 300 px, dp2pxFloat(23f) is 69 at density
                // 3, which caps the name at 231 px. Without an icon the name spans the whole
                // column width.
                val maxWidthCurr=if(isNeedFirstColumnIcon){

                    TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvFirstItemName, 0)

                    val maxWidth=mFistColumnWidthDp- fistColumnIconWidth

                    binding.tvFirstItemName.maxWidth=maxWidth.toInt()
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }else {
                    mFistColumnWidthDp.toInt()
                }
                lp.width=maxWidthCurr

            }
            // Inflated from mMoveItemLayout with no parent and then added to moveItemContainer;
            // setVariable applies the night flag only if that layout declares an isNight variable.
            val moveItemBinding: ViewDataBinding= DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context!!),
                mMoveItemLayout, null, false
            )
            moveItemBinding.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
            binding.moveItemContainer.addView(moveItemBinding.root)

            //设置横向滚动效果
            binding.moveScrollView.addOnScrollChange(object : OnScrollChangedListener {
                override fun abort() {
                    baseRecycleViewHSView.abortScroll()
                }

                override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                    baseRecycleViewHSView.onScrollX(x, 0)
                }

                override fun onFling(velocityX: Int) {
                    baseRecycleViewHSView.onFlingChild(velocityX)
                }

            })
            //设置item canClick事件
            if (!mIsClickable) {
                // Non-clickable rows get a plain skin colour; clickable rows get the click
                // drawable on both the row background and the fixed column, which is the view
                // whose pressed flag onBindViewHolder toggles.
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroudColor(binding.itemBackground, BaseConfig.IS_NIGHT_SKIN)
            } else {
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroundItemClickDrawable(binding.itemBackground, BaseConfig.IS_NIGHT_SKIN)
                //设置item点击效果图片
                ChangeSkinUtils.getInstance()
                    .setBaseBackgroundItemClickDrawable(binding.fixedColumnLayout, BaseConfig.IS_NIGHT_SKIN)

            }

            if (mFirstColumnItemLayout!=0){
                // A custom first-column layout replaces the default name, value and icon column,
                // which is then hidden.
                val firstColumBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    mFirstColumnItemLayout,
                    null,
                    false
                )
                firstColumBinding?.let {
                    it.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
                    binding.firstColumnContainer.addView(it.root)
                }
                // The binding is stored in the field because the assignment to
                // holder.bindingFirstColumChild further down sits outside this block and reads the
                // field; without a custom layout the field is never set and stays null.
                this.firstColumBinding=firstColumBinding
                binding.defaultFirstColumn.setVisible(false)
            }else{
                binding.defaultFirstColumn.setVisible(true)

            }
            //viewType是创建Item的type，type类型不同创建的item也不同
            val holder = BaseBindingViewHolder<ViewDataBinding>(binding)
            holder.bindingMoveChild=moveItemBinding
            holder.bindingFirstColumChild=firstColumBinding
            //设置点击监听器
            binding.itemContainer.setOnClickListener {
                // The click looks up bindingAdapterPosition at click time and goes through the
                // holder's listener, which onBindViewHolder sets.
                holder.onItemClickListener.onItemClick(holder.bindingAdapterPosition)
            }
            return holder

        }
    }

    var footerCount=0

    /**
     * Both footer switches rebuild all rows, since the item count and the view type of the last
     * position change.
     */
    fun addFooter(){
        footerCount=1
        mIsShowFootView=true
        notifyDataSetChanged()
    }
    fun clearFootView(){
        mIsShowFootView=false
        footerCount=0
        notifyDataSetChanged()
    }

    //是否需要展示第一列目录名加粗显示
    private var isNeedFirstColumnNameBold=false
    fun isNeedFirstColumnNameBold(isNeed: Boolean){
        isNeedFirstColumnNameBold=isNeed
    }
    /**
     * Icon width in pixels, computed once per adapter and subtracted from the first-column width
     * when isNeedFirstColumnIcon is set.
     */
    private val fistColumnIconWidth=dp2pxFloat(23f)

    companion object {
        // Returned by getItemViewType and checked in both onCreateViewHolder and onBindViewHolder
        // to tell data rows from the footer.
        const val Type_Item = 1
        const val Type_Footer = 2
    }
}
