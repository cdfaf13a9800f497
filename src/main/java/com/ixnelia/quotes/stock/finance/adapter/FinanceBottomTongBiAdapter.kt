/*
 * Lays out the value and year-on-year cells under a finance chart. update stores the bars, works
 * out one cell width and redraws, and each bind forces that width onto the row view so the cells
 * line up with the bars above them.
 */
package com.ixnelia.quotes.stock.finance.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.utils.JNumber
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean

/**
 * The row under a finance chart's bars (FinanceDataChartView): one cell per bar, width / count wide
 * so each sits under its bar, with the bar's value over its year-on-year change ("--" when there is
 * none). isShowPercent marks the ratio charts, whose values are percentages.
 */
class FinanceBottomTongBiAdapter(
    private val context: Context,
    private var isShowPercent: Boolean
) : RecyclerView.Adapter<FinanceBottomTongBiAdapter.CellHolder>() {

    private var cells: List<FinanceCommChartViewBean> = emptyList()
    private var cellWidth = 0

    class CellHolder(view: View) : RecyclerView.ViewHolder(view) {
        val value: TextView = view.requireViewById<TextView>(R.id.tv_s8_tongbi_value)
        val change: TextView = view.requireViewById<TextView>(R.id.tv_s8_tongbi_change)
    }

    fun update(list: List<FinanceCommChartViewBean>, width: Int, count: Int, isShowPercent: Boolean) {
        cells = list
        // This is integer division: a width of 1000 over 3 bars gives 333 per cell, with one pixel
        // left over. A count of 0 or less gives each cell the whole width instead of dividing by
        // zero.
        cellWidth = if (count > 0) width / count else width
        this.isShowPercent = isShowPercent
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        return CellHolder(LayoutInflater.from(context).inflate(R.layout.stock_s8_finance_tongbi_item, parent, false))
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val bean = cells[position]
        val params = holder.itemView.layoutParams
        // The width is set on every bind, since a recycled row may still carry the width from an
        // earlier update.
        params.width = cellWidth
        holder.itemView.layoutParams = params
        val value = bean.value
        holder.value.text = when {
            TextUtils.isEmpty(value) || value == "--" -> "--"
            // Ratio values keep their text and gain a sign, so "12.5" shows as "12.5%". An empty
            // or "--" value shows "--" in either mode.
            isShowPercent -> "$value%"
            else -> JNumber.formatBigNumKeepTwo(value)
        }
        val change = bean.percent
        holder.change.text = if (TextUtils.isEmpty(change) || change == "--") "--" else JNumber.getPercentTwo(change)
    }

    override fun getItemCount(): Int = cells.size
}
