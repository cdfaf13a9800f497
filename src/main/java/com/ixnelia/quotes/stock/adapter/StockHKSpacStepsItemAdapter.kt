/*
 * Draws a row of SPAC progress steps. setCurrentPosition sets both the reached step and the bold
 * step without redrawing, so it must come before updateData or updateSelectPosition, which redraw.
 * Each bind makes steps up to the reached one opaque and the rest faded. It hides the connectors
 * at both ends and bolds the selected step. A click on a reached step moves the bold mark, redraws
 * all rows, then reports the index through onStepSelected; clicks on later steps do nothing.
 */
package com.ixnelia.quotes.stock.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.view.BaseBindingViewHolder
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHkSpacProgressItemStepsBinding
import com.ixnelia.quotes.stock.bean.StockSpacProgressInfoDataBean

/**
 * Describe: 港股SPAC-进展阶段条. One step per progress section; the steps up to the SPAC's current
 * one (setCurrentPosition) are reached and have a page, so only those answer a click
 * (onStepSelected with the step's index); the step whose page shows (updateSelectPosition) is
 * drawn bold.
 */
class StockHKSpacStepsItemAdapter(var onStepSelected: (position: Int) -> Unit) :
    RecyclerView.Adapter<BaseBindingViewHolder<StockHkSpacProgressItemStepsBinding>>() {

    private var list: ArrayList<StockSpacProgressInfoDataBean> = ArrayList()
    /**
     * The index of the last reached step; steps at or below it are opaque and accept clicks.
     */
    private var currentPosition = 0
    /**
     * The index of the step drawn bold; it is changed by setCurrentPosition, updateSelectPosition
     * or a click.
     */
    private var selectPosition = 0

    /**
     * Nothing is redrawn here; the new positions show at the next redraw.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        selectPosition = position
    }

    fun updateData(data: ArrayList<StockSpacProgressInfoDataBean>) {
        list = data
        notifyDataSetChanged()
    }

    fun updateSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<StockHkSpacProgressItemStepsBinding> {
        val binding = DataBindingUtil.inflate<StockHkSpacProgressItemStepsBinding>(LayoutInflater.from(parent.context), R.layout.stock_hk_spac_progress_item_steps, parent, false)
        binding.setIsEnglish(BaseConfig.isEn())
        return BaseBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<StockHkSpacProgressItemStepsBinding>, position: Int) {
        val binding = holder.binding
        binding.tvStep.text = list[position].statusName
        binding.tvStep.setTypeface(null, if (position == selectPosition) Typeface.BOLD else Typeface.NORMAL)
        // With currentPosition 1 and three steps, steps 0 and 1 get alpha 1 and step 2 gets 0.4.
        binding.imgPosition.alpha = if (position <= currentPosition) 1f else 0.4f
        // The first step has no leading connector and the last has no trailing one.
        binding.viewStart.setVisible(position > 0)
        binding.viewEnd.setVisible(position < list.size - 1)
        // The listener is set again on every bind and uses this bind's position.
        holder.itemView.setOnClickListener {
            if (position <= currentPosition) {
                selectPosition = position
                notifyDataSetChanged()
                onStepSelected(position)
            }
        }
        binding.executePendingBindings()
    }
}
