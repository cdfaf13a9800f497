/*
 * Renders table rows in a RecyclerView: each entity becomes a row with a first-column name and
 * value plus one generated cell per child item, and an optional caller-supplied footer row follows
 * the entities. Callers set up the first-column layout, footer and callbacks before views are
 * created, because onCreateViewHolder reads those settings when it builds each holder, and they
 * supply rows through updateData. Night-skin colors are read from BaseConfig.IS_NIGHT_SKIN at
 * creation and bind time. Clicks go from the holder's listener through the companion dispatch
 * functions to the callbacks stored here.
 */
package com.velverio.market.view.tableview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.R
import com.velverio.market.databinding.BaseWithheaderRecycleviewItemBinding
import com.velverio.market.util.setVisible
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import unnamed.BindingPropertyIds

class BaseWithHeaderRecycleViewItemAdapter
/**
 * Item height and first-column width are written straight into layout params, and 0 keeps the
 * layout file's own size; mIsClickable picks the row background, and mIsMarginHorizontal chooses
 * whether viewWithMargin or viewNoMargin is shown.
 */
constructor(var mItemHeightDp: Float, var mFistColumnWidth: Float, private val mIsClickable: Boolean, private val mIsMarginHorizontal: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 底部View
     *
     * 供使用者设置底部View，底部View点击通过回调的方式提供
     */
    private var mIsShowFootView: Boolean = false
    private var mFootViewName: String = ""
    // Read only when a footer holder is created, which needs mIsShowFootView, and addFootView sets
    // that flag together with this view, so it is assigned before any read.
    private lateinit var mFootView: View
    private var mOnFootViewClickListener: ((Unit) -> Unit)? = null

    // Holds the most recently inflated first-column binding; each new item holder copies it right
    // after inflating, so every holder keeps its own.
    private var firstColumBinding: ViewDataBinding? = null

    /**
     * 第一列的布局文件
     */
    private var mFirstColumnItemLayout: Int = 0

    // Replaced as a whole by updateData; it starts empty, so the count is 0 and no footer shows.
    private var list: List<IBaseTableViewItemEntity> = ArrayList()

    /**
     * 绑定一列自定义布局的数据
     */
    private var onBindFirstColumItemLayout: ((
        self: BaseWithHeaderRecycleViewItemAdapter,
        position: Int,
        entity: Any,
        binding: ViewDataBinding) -> Unit)? = null

    private var mOnItemContainerClick: ((IBaseTableViewItemEntity) -> Unit)? = null

    // Builds one cell: textColor 0 falls back to the skin's default color, textSizeDp 0 keeps the
    // layout's size, gravity 1 aligns to the start and any other value aligns to the end, and the
    // sub-text is hidden when subContent is null or empty. The container and both texts get the
    // same width so they line up.
    private fun addItemView(context: Context, name: String?, textColor: Int, subContent: String?, width: Int, textSizeDp: Float, height: Float, gravity: Int): View {
        val view = View.inflate(context, R.layout.base_withheader_item_child_content, null)
        val rl = view.findViewById<RelativeLayout>(R.id.rl_container)!!
        val tv = view.findViewById<TextView>(R.id.tv_content)!!
        val tvSub = view.findViewById<TextView>(R.id.tv_sub_content)!!
        if (textColor != 0) {
            tv.setTextColor(textColor)
        } else {
            ChangeSkinUtils.setBase333CCC(tv, BaseConfig.IS_NIGHT_SKIN)
        }
        ChangeSkinUtils.setA6A9B6To666B74Color(tvSub, BaseConfig.IS_NIGHT_SKIN)
        tv.text = name

        if (textSizeDp != 0f) {
            tv.textSize = textSizeDp
        }
        setVisible(tvSub, !TextUtils.isEmpty(subContent))
        tvSub.text = subContent ?: ""

        rl.layoutParams.width = width
        tv.layoutParams.width = width
        tvSub.layoutParams.width = width

        rl.layoutParams.height = height.toInt()
        if (gravity == 1) {
            tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tvSub.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            tv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            tvSub.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        return view
    }



    fun addFirstColumnItemLayout(@LayoutRes layoutRes: Int) {
        this.mFirstColumnItemLayout = layoutRes
    }

    /**
     * 供使用者设置底部View，底部View点击通过回调的方式提供
     */
    fun addFootView(footView: View, onFootViewClickListener: (Unit) -> Unit) {
        this.mIsShowFootView = true
        this.mFootView = footView
        this.mOnFootViewClickListener = onFootViewClickListener
    }

    // The footer counts only when there is at least one entity: 3 entities plus a footer give 4,
    // and an empty list gives 0 even with a footer set.
    override fun getItemCount(): Int {
        var count = list.size
        if (mIsShowFootView && count > 0) {
            count += 1
        }
        return count
    }

    // The footer is always the last position, so with a count of 4, position 3 is Type_Footer and
    // 0 to 2 map to list entries.
    override fun getItemViewType(position: Int): Int {
        // 显示底部FootView
        if (mIsShowFootView && position == itemCount - 1) {
            return Type_Footer
        }
        return Type_Item
    }

    fun onBindFirstColumItemLayout(block: (self: BaseWithHeaderRecycleViewItemAdapter, position: Int, entity: Any, binding: ViewDataBinding) -> Unit) {
        this.onBindFirstColumItemLayout = block
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // 表尾
        if (itemViewType == Type_Footer) {
            LogUtils.d("foot onBind $position")
            (holder as BaseBindingViewHolder<*>).run {
                // The footer forwards its click to the footer callback, and the clicked position
                // is dropped.
                setOnItemClickListener {
                    dispatchFootViewClick(this@BaseWithHeaderRecycleViewItemAdapter, it)
                }
                binding.executePendingBindings()
            }
            return
        }

        (holder as BaseBindingViewHolder<*>).run {
            val binding = binding as BaseWithheaderRecycleviewItemBinding
            // position indexes the list directly because the footer, if any, comes after all
            // entities.
            val entity = list[position]

            binding.tvFirstItemName.text = entity.firstItemName
            binding.tvFirstItemValue.text = entity.firstItemValue

            val firstItemTextColor = entity.firstItemTextColor
            if (firstItemTextColor != 0) {
                binding.tvFirstItemName.setTextColor(entity.firstItemTextColor)
            } else {
                ChangeSkinUtils.setBase333CCC(binding.tvFirstItemName, BaseConfig.IS_NIGHT_SKIN)
            }

            // The value stays visible when the entity forces it, even if its text is empty.
            setVisible(binding.tvFirstItemValue, entity.isShowFirstItemValue || !TextUtils.isEmpty(entity.firstItemValue))
            // first colum layout item
            if (mFirstColumnItemLayout != 0 && bindingFirstColumChild != null) {
                // Runs only when a custom first-column layout was set and this holder received its
                // binding at creation.
                onBindFirstColumItemLayout?.invoke(this@BaseWithHeaderRecycleViewItemAdapter, position, entity, bindingFirstColumChild!!)
            }

            val childItemList = entity.childItemList
            // Cells are cleared first so a recycled row does not keep the previous entity's cells;
            // a null child list leaves the row with none.
            binding.childItemContainer.removeAllViews()
            if (childItemList != null) {
                childItemList.forEach {
                    binding.childItemContainer.addView(addItemView(context, it.content, it.textColor, it.subContent, it.widthDp, it.textSizeDp, mItemHeightDp, it.gravity))
                }
            }

            // Registered on the holder with this bind's position captured, so a click delivers
            // list[position] to the item callback.
            setOnItemClickListener {
                dispatchItemClick(this@BaseWithHeaderRecycleViewItemAdapter, position, it)
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == Type_Footer) {
            // Binds the caller's own footer view instead of inflating a new one, so the footer
            // holder wraps that single view.
            val binding = DataBindingUtil.bind<ViewDataBinding>(mFootView)
            binding?.setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
            return BaseBindingViewHolder<ViewDataBinding>(binding)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), R.layout.base_withheader_recycleview_item, viewGroup, false)
        binding as BaseWithheaderRecycleviewItemBinding
        // 可点击使用,背景色
        if (!mIsClickable) {
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(binding.itemRoot, BaseConfig.IS_NIGHT_SKIN)
        } else {
            ChangeSkinUtils.getInstance().setBaseBackgroundItemClickDrawable(binding.itemRoot, BaseConfig.IS_NIGHT_SKIN)
        }

        setVisible(binding.viewNoMargin, !mIsMarginHorizontal)
        setVisible(binding.viewWithMargin, mIsMarginHorizontal)

        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        // A zero height or width leaves the sizes from the layout file.
        if (mItemHeightDp != 0f) {
            binding.itemLayout.layoutParams.height = mItemHeightDp.toInt()
        }

        if (mFistColumnWidth != 0f) {
            binding.tvFirstItemName.layoutParams.width = mFistColumnWidth.toInt()
        }

        // 第一列自定义布局
        if (mFirstColumnItemLayout != 0) {
            // Inflated without a parent and then added to firstColumnContainer, and the default
            // first-column view is hidden in its place.
            firstColumBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context),
                    mFirstColumnItemLayout, null, false)
            firstColumBinding?.run {
                setVariable(BindingPropertyIds.isNight, BaseConfig.IS_NIGHT_SKIN)
                binding.firstColumnContainer.addView(this.root)
            }
            setVisible(binding.defaultFirstColumnView, false)
        } else {
            setVisible(binding.defaultFirstColumnView, true)
        }

        val holder = BaseBindingViewHolder<ViewDataBinding>(binding)
        // Gives the holder its first-column binding, or null when no custom layout is set, for the
        // bind callback in onBindViewHolder.
        holder.bindingFirstColumChild = firstColumBinding
        return holder
    }

    companion object {
        const val Type_Footer = 1
        const val Type_Item = 2

        /**
         * position is unused; the footer callback only receives Unit.
         */
        fun dispatchFootViewClick(self: BaseWithHeaderRecycleViewItemAdapter, position: Int) {
            self.mOnFootViewClickListener?.invoke(Unit)
        }

        fun dispatchItemClick(self: BaseWithHeaderRecycleViewItemAdapter, position: Int, clickPosition: Int) {
            // Looks up the entity at the position captured when the row was bound.
            self.mOnItemContainerClick?.invoke(self.list[position])
        }
    }

    fun setOnItemClickListener(block: (IBaseTableViewItemEntity) -> Unit) {
        this.mOnItemContainerClick = block
    }

    // Replaces the list and redraws every row, which also re-decides whether the footer is
    // counted.
    fun updateData(newList: List<IBaseTableViewItemEntity>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
