package com.velverio.market.view.tableview.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.databinding.BaseTableviewRecycleviewItemChildContentBinding
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

/**
 * The moving cells of one row of the table view [com.velverio.market.view.tableview.BaseTableRecycleView].
 * A textColor of 0 takes the skin's colour, a textSizeDp of 0 keeps the layout's size, gravity 1
 * aligns left and any other value right; the width is the entity's widthDp as given, the height
 * the row's height when one is set.
 */
class BaseTableViewMoveItemContentAdapter(private val mItemHeightDp: Float) :
    RecyclerView.Adapter<BaseBindingViewHolder<BaseTableviewRecycleviewItemChildContentBinding>>() {

    private var list: List<IBaseTableViewMoveItemContentEntity> = ArrayList()

    private var mLayoutTextSizePx: Float = 0f

    fun updateData(list: List<IBaseTableViewMoveItemContentEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<BaseTableviewRecycleviewItemChildContentBinding> {
        val binding = BaseTableviewRecycleviewItemChildContentBinding.c(LayoutInflater.from(parent.context), parent, false)
        mLayoutTextSizePx = binding.a.textSize
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<BaseTableviewRecycleviewItemChildContentBinding>, position: Int) {
        val item = list[position]
        val tv = holder.binding.a
        tv.text = item.content
        if (item.textColor != 0) {
            tv.setTextColor(item.textColor)
        } else {
            ChangeSkinUtils.setBase333CCC(tv, BaseConfig.IS_NIGHT_SKIN)
        }
        if (item.textSizeDp != 0f) {
            tv.textSize = item.textSizeDp
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLayoutTextSizePx)
        }
        tv.gravity = if (item.gravity == 1) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL
        tv.layoutParams.width = item.widthDp
        holder.binding.root.layoutParams.width = item.widthDp
        if (mItemHeightDp != 0f) {
            holder.binding.root.layoutParams.height = mItemHeightDp.toInt()
        }
    }
}
