/*
 * Supplies factories that wrap plain values in anonymous implementations of the table-view cell,
 * row and header interfaces, plus two setups for a horizontal header list built with BRV. Each
 * setup binds header entities to one layout, drawing title, size, width, alignment, an optional
 * icon and a sort marker. A title click on a sortable header rewrites the sort state of every
 * entry in the caller's list, calls the click callback, then refreshes all rows so each marker is
 * redrawn. The list passed in is indexed by adapter position, so it must hold the same entries in
 * the same order as the adapter's models.
 */
package com.velverio.market.view.tableview

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableviewRecycleviewHeaderItemBinding
import com.velverio.market.util.dp
import com.velverio.market.util.setRightDrawable
import com.velverio.market.util.setRightDrawableRes
import com.velverio.market.util.setTextSizeDp
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

fun IBaseTableViewMoveItemContentEntity(
    content: String,
    widthDp: Int,
    textColor: Int = 0,
    textSizeDp: Float = 13f,
    gravity: Int = 0
): IBaseTableViewMoveItemContentEntity {
    // Textual colour, width and content come straight from the arguments; textColor defaults to 0
    // and textSizeDp to 13.
    return object : IBaseTableViewMoveItemContentEntity {
        override val content: String
            get() = content
        override val textColor: Int
            get() = textColor
        override val widthDp: Int
            get() = widthDp

        // the getters always return the values given at creation
        override var textSizeDp: Float
            get() = textSizeDp
            set(value) {}
        override var gravity: Int = 0
            get() = gravity
    }
}

fun IBaseTableViewMoveItemContentEntityImpl(
    content: String,
    widthDp: Int,
    textColor: Int = 0
): IBaseTableViewMoveItemContentEntity {
    // Only content, text colour and width are overridden, so any other members use whatever the
    // interface itself supplies.
    return object : IBaseTableViewMoveItemContentEntity {
        override val content: String
            get() = content
        override val textColor: Int
            get() = textColor
        override val widthDp: Int
            get() = widthDp
    }
}


fun IBaseTableViewItemEntity(
    firstItemName: String,
    firstItemValue: String,
    childItem: ArrayList<IBaseTableViewMoveItemContentEntity>? = null,
    customEntity: Any? = null
): IBaseTableViewItemEntity {
    // Every getter hands back the argument as given, so later changes to the passed list show
    // through childItemList.
    return object : IBaseTableViewItemEntity {
        override val firstItemName: String
            get() = firstItemName
        override val firstItemValue: String?
            get() = firstItemValue
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
            get() = childItem
        override val customMoveEntity: Any?
            get() = customEntity
    }
}

fun IBaseTableViewItemEntityImpl(
    firstItemName: String,
    firstItemValue: String?,
    childItem: ArrayList<IBaseTableViewMoveItemContentEntity>? = null,
    customEntity: Any? = null
): IBaseTableViewItemEntity {
    // Identical to IBaseTableViewItemEntity except that firstItemValue may be null here.
    return object : IBaseTableViewItemEntity {
        override val firstItemName: String
            get() = firstItemName
        override val firstItemValue: String?
            get() = firstItemValue
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
            get() = childItem
        override val customMoveEntity: Any?
            get() = customEntity
    }
}

fun defaultIBaseTableViewItemEntity(
    firstItemName: String,
    firstItemValue: String? = null,
    childItem: ArrayList<IBaseTableViewMoveItemContentEntity>? = null,
    customEntity: Any? = null
): IBaseTableViewItemEntity {
    // isShowFirstItemValue follows firstItemValue: for example, a name with no value gives false
    // and a value of "1.2" gives true.
    return object : IBaseTableViewItemEntity {
        override val firstItemName: String
            get() = firstItemName
        override val firstItemValue: String?
            get() = firstItemValue
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>?
            get() = childItem
        override val customMoveEntity: Any?
            get() = customEntity
        override val isShowFirstItemValue: Boolean
            get() = firstItemValue != null
    }
}


/**
 * This overload uses two sort states: the clicked header alternates between 0 and 1, and it can
 * hide the sort icon on every other header.
 */
@Suppress("UNCHECKED_CAST")
fun <T : IBaseTableViewHeaderItemEntity> RecyclerView.setupScrollHeaderAdapter(
    mScrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
    onItemContainerClick: (model: T) -> Unit = {},
    isClickHideOtherSortIcon: Boolean = false,
    onTitleIconContainerClick: (modelPosition: Int) -> Unit = {}
): BindingAdapter = this.linear(RecyclerView.HORIZONTAL).setup {
    // Every model is bound with the same header layout, so all entries must implement
    // IBaseTableViewHeaderItemEntity.
    addType<IBaseTableViewHeaderItemEntity>(R.layout.base_tableview_recycleview_header_item)
    onBind {
        // reuse the holder's binding, or create it once through the binding class's static bind method
        val binding: BaseTableviewRecycleviewHeaderItemBinding
        if (viewBinding == null) {
            binding =
                BaseTableviewRecycleviewHeaderItemBinding::class.java.getMethod(
                    "c",
                    View::class.java
                )
                    .invoke(
                        null,
                        itemView
                    ) as BaseTableviewRecycleviewHeaderItemBinding
            viewBinding = binding
        } else {
            binding = viewBinding as BaseTableviewRecycleviewHeaderItemBinding
        }

        val bindItem = getModel<IBaseTableViewHeaderItemEntity>()

        // The night flag is read again on each bind, so a skin change shows up on the next
        // refresh.
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.tvHeaderTitle.text = bindItem.title

        // Zero means no override, so the layout's own text size and width stay in place.
        if (bindItem.textSizeDp != 0f) {
            binding.tvHeaderTitle.setTextSizeDp(bindItem.textSizeDp)
        }
        if (bindItem.widthDp != 0) {
            binding.llHeaderContainer.layoutParams.width = bindItem.widthDp
        }

        // Only the last header gets 12dp of end padding; the others are reset to 0 because holders
        // are recycled.
        if (modelPosition == this@setup.itemCount - 1) {
            binding.tvHeaderTitle.setPadding(0, 0, 12.dp, 0)
        } else {
            binding.tvHeaderTitle.setPadding(0, 0, 0, 0)
        }

        // Gravity 0 aligns to the end, 1 to the left and 2 to the centre; any other value keeps
        // whatever a recycled view last had.
        when (bindItem.gravity) {
            0 -> {
                binding.llHeaderContainer.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                binding.tvHeaderTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            1 -> {
                binding.llHeaderContainer.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                binding.tvHeaderTitle.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }
            2 -> {
                binding.llHeaderContainer.gravity = Gravity.CENTER
                binding.tvHeaderTitle.gravity = Gravity.CENTER
            }
        }

        if (bindItem.isCanIcon) {
            binding.icTitleIcon.visibility = View.VISIBLE
            // The icon callback receives the position, not the model, so the caller has to look
            // the entry up itself.
            binding.icTitleIcon.setOnClickListener {
                onTitleIconContainerClick.invoke(modelPosition)
            }
        } else {
            binding.icTitleIcon.visibility = View.GONE
        }

        // A marker is drawn only if the header is sortable and visible: the selected header passes
        // its sortDir, other headers pass -1, and the remaining cases clear the drawable.
        if (bindItem.isCanSort) {
            if (bindItem.isVisibility) {
                if (bindItem.isCurrentSortSelected) {
                    binding.tvHeaderTitle.setRightDrawable(bindItem.sortDir)
                } else {
                    binding.tvHeaderTitle.setRightDrawable(-1)
                }
            } else {
                binding.tvHeaderTitle.setRightDrawableRes(null)
            }
        } else {
            binding.tvHeaderTitle.setRightDrawableRes(null)
        }
    }
    onClick(R.id.tv_header_title) {
        val bindItem = getModel<IBaseTableViewHeaderItemEntity>()
        if (bindItem.isCanSort) {
            // The clicked header gets 1 only if it was already selected at 0; otherwise it gets 0.
            // For example, a fresh click gives 0, a second click gives 1, and a third gives 0.
            val nextSort = bindItem.isCurrentSortSelected && bindItem.sortDir == 0
            // Every entry is rewritten: only the clicked index stays selected, and all others fall
            // back to sortDir 0.
            mScrollHeaderList.forEachIndexed { index, itemEntity ->
                itemEntity.isCurrentSortSelected = index == modelPosition
                itemEntity.sortDir = if (index == modelPosition) {
                    if (nextSort) 1 else 0
                } else {
                    0
                }
                if (isClickHideOtherSortIcon) {
                    itemEntity.isVisibility = index == modelPosition
                }
            }
            // The callback runs after the list is updated, so it sees the new sort state;
            // notifyDataSetChanged then rebinds every header.
            onItemContainerClick.invoke(bindItem as T)
            notifyDataSetChanged()
        }
    }
}

/**
 * This overload cycles through three sort states with switchThreeSortDir, and other headers are
 * set to -1 rather than 0; isVisibility is never changed here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : IBaseTableViewHeaderItemEntity> RecyclerView.setupScrollHeaderAdapter(
    mScrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
    onItemContainerClick: (model: T) -> Unit = {}
): BindingAdapter = this.linear(RecyclerView.HORIZONTAL).setup {
    addType<IBaseTableViewHeaderItemEntity>(R.layout.base_tableview_recycleview_header_item)
    onBind {
        // reuse the holder's binding, or create it once through the binding class's static bind method
        val binding: BaseTableviewRecycleviewHeaderItemBinding
        if (viewBinding == null) {
            binding =
                BaseTableviewRecycleviewHeaderItemBinding::class.java.getMethod(
                    "c",
                    View::class.java
                )
                    .invoke(
                        null,
                        itemView
                    ) as BaseTableviewRecycleviewHeaderItemBinding
            viewBinding = binding
        } else {
            binding = viewBinding as BaseTableviewRecycleviewHeaderItemBinding
        }

        val bindItem = getModel<IBaseTableViewHeaderItemEntity>()

        binding.isNight = BaseConfig.IS_NIGHT_SKIN
        binding.tvHeaderTitle.text = bindItem.title
        if (bindItem.textSizeDp != 0f) {
            binding.tvHeaderTitle.setTextSizeDp(bindItem.textSizeDp)
        }
        if (bindItem.widthDp != 0) {
            binding.llHeaderContainer.layoutParams.width = bindItem.widthDp
        }

        if (modelPosition == this@setup.itemCount - 1) {
            binding.tvHeaderTitle.setPadding(0, 0, 12.dp, 0)
        } else {
            binding.tvHeaderTitle.setPadding(0, 0, 0, 0)
        }

        // Unlike the other overload, only the title's gravity is set, and 1 maps to START rather
        // than LEFT.
        when (bindItem.gravity) {
            0 -> binding.tvHeaderTitle.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            1 -> binding.tvHeaderTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            2 -> binding.tvHeaderTitle.gravity = Gravity.CENTER
        }

        // The icon is only shown or hidden here; no click listener is attached to it.
        binding.icTitleIcon.visibility = if (bindItem.isCanIcon) View.VISIBLE else View.GONE

        if (bindItem.isCanSort) {
            if (bindItem.isVisibility) {
                if (bindItem.isCurrentSortSelected) {
                    binding.tvHeaderTitle.setRightDrawable(bindItem.sortDir)
                } else {
                    binding.tvHeaderTitle.setRightDrawable(-1)
                }
            } else {
                binding.tvHeaderTitle.setRightDrawableRes(null)
            }
        } else {
            binding.tvHeaderTitle.setRightDrawableRes(null)
        }
    }
    onClick(R.id.tv_header_title) {
        val bindItem = getModel<IBaseTableViewHeaderItemEntity>()
        if (bindItem.isCanSort) {
            // Both branches give the same result. For example, a header reset to -1 by an earlier
            // click on another column becomes 0, then 1, then -1 again.
            val nextSort = if (bindItem.isCurrentSortSelected) {
                switchThreeSortDir(bindItem.sortDir)
            } else {
                switchThreeSortDir(bindItem.sortDir)
            }
            // Every header other than the clicked one ends with sortDir -1 and is deselected.
            mScrollHeaderList.forEachIndexed { index, itemEntity ->
                itemEntity.isCurrentSortSelected = index == modelPosition
                itemEntity.sortDir = if (index == modelPosition) {
                    nextSort
                } else {
                    -1
                }
            }
            onItemContainerClick.invoke(bindItem as T)
            notifyDataSetChanged()
        }
    }
}

/** Cycles the sort direction -1 -> 0 -> 1 -> -1. */
fun switchThreeSortDir(sourceDir: Int): Int {
    // Any value outside -1 and 0, such as 5, maps to -1, so unexpected directions restart the
    // cycle.
    return when (sourceDir) {
        -1 -> 0
        0 -> 1
        else -> -1
    }
}

fun defaultBaseTableViewHeaderItemData(
    title: String,
    widthDp: Int,
    isCanSort: Boolean = false,
    sortDir: Int = 0,
    sortType: Int = 0,
    isCurrentSortSelected: Boolean = false,
    isCanIcon: Boolean = false,
    textSizeDp: Float = 13f,
    isVisibility: Boolean = false,
    gravity: Int = 0
): IBaseTableViewHeaderItemEntity {
    // Title, width, sortability and sortType stay fixed, while the other members are mutable
    // fields seeded from the arguments, which the header click handlers overwrite.
    return object : IBaseTableViewHeaderItemEntity {
        override val title: String
            get() = title
        override val widthDp: Int
            get() = widthDp
        override val isCanSort: Boolean
            get() = isCanSort
        override val sortType: Int
            get() = sortType
        override var sortDir: Int = sortDir
        override var isCanIcon: Boolean = isCanIcon
        override var isCurrentSortSelected: Boolean = isCurrentSortSelected
        override var isVisibility: Boolean = isVisibility
        override var gravity: Int = gravity
        override var textSizeDp: Float = textSizeDp
    }
}

fun defaultIBaseTableViewHeaderItemEntity(
    title: String,
    widthDp: Int,
    textSizeDp: Float = 13f,
    gravity: Int = 0
): IBaseTableViewHeaderItemEntity {
    // Only the title, width, gravity and size are set here, so the sort and icon members use the
    // interface's own implementations.
    return object : IBaseTableViewHeaderItemEntity {
        override val title: String
            get() = title
        override val widthDp: Int
            get() = widthDp

        // the getters always return the values given at creation
        override var gravity: Int = 0
            get() = gravity
        override var textSizeDp: Float = 13f
            get() = textSizeDp
    }
}

/**
 * The default text size is 12 when BaseConfig.isEn is set and 13 otherwise; gravity 0 makes the
 * adapters align the title to the end.
 */
fun tableHeaderItemEntity(
    title: String,
    widthDp: Int,
    textSizeDp: Float = if (BaseConfig.isEn) 12f else 13f
): IBaseTableViewHeaderItemEntity {
    return object : IBaseTableViewHeaderItemEntity {
        override val title: String
            get() = title
        override val widthDp: Int
            get() = widthDp

        // the getters always return fixed values
        override var gravity: Int = 0
            get() = 0
        override var textSizeDp: Float = 13f
            get() = textSizeDp
    }
}
