package com.velverio.market.view.hscrollview.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.ChangeSkinUtils
import com.velverio.market.R
import com.velverio.market.view.hscrollview.bean.MyHScrollRecyVItemBean

/**
 * The cells of one MyHScrollRecycleView row, side by side under the header titles (written from its
 * caller, MyHScrollRecyVAdapter, and the cells the callers build): text1 in its colour (0: the
 * skin's text colour) and gravity (3 left, 5 right, 0 centred), with text2 under it when showTwoLineTextView;
 * an itemType 1 cell shows its changeState (0 unchanged, 1 new, 2 cleared, 3 increased, 4 reduced)
 * in place of an empty text1.
 */
class MyHScrollRecyVItemAdapter(private var listData: ArrayList<MyHScrollRecyVItemBean>) :
    RecyclerView.Adapter<MyHScrollRecyVItemAdapter.CellHolder>() {

    class CellHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text1: TextView = view.findViewById<TextView>(R.id.hscroll_cell_text1)!!
        val text2: TextView = view.findViewById<TextView>(R.id.hscroll_cell_text2)!!
    }

    fun dataSetChange(data: ArrayList<MyHScrollRecyVItemBean>) {
        listData = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder =
        CellHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemview_hscroll_recycleview_cell, parent, false))

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val bean = listData[position]
        val density = holder.itemView.resources.displayMetrics.density
        holder.itemView.setPadding((bean.paddingLeft * density).toInt(), 0, (bean.paddingRight * density).toInt(), 0)
        val text1 = if (bean.itemType == 1 && bean.text1.isEmpty()) changeStateText(holder.itemView, bean.changeState) else bean.text1
        show(holder.text1, text1, bean.color, bean.text1GravityType)
        holder.text2.visibility = if (bean.showTwoLineTextView) View.VISIBLE else View.GONE
        if (bean.showTwoLineTextView) {
            show(holder.text2, bean.text2, bean.color2, bean.text2GravityType)
        }
    }

    private fun show(view: TextView, text: String, color: Int, gravity: Int) {
        view.text = text
        view.gravity = if (gravity == 0) Gravity.CENTER else gravity or Gravity.CENTER_VERTICAL
        if (color != 0) {
            view.setTextColor(color)
        } else {
            ChangeSkinUtils.setBase333(view, BaseConfig.IS_NIGHT_SKIN)
        }
    }

    private fun changeStateText(view: View, changeState: Int): String = view.context.getString(
        when (changeState) {
            1 -> R.string.ark_jc
            2 -> R.string.ark_qc
            3 -> R.string.zengchi
            4 -> R.string.jianchi
            else -> R.string.wei_bian
        }
    )
}
