/*
 * Shows a fixed list of titles as radio buttons in a RecyclerView, and keeps the single selection
 * in selectedPosition instead of in a RadioGroup. Each bind derives the row's checked state,
 * typeface and colour from selectedPosition and the global night-skin flag. A click moves
 * selectedPosition and reports it, then rebinds all rows, so only one row ever appears checked.
 */
package com.solvanix.crypto.fragment

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.solvanix.crypto.R

/**
 * The settlement-currency choice above the crypto list: one radio button per title, the one at
 * selectedPosition checked and bold; a click selects it and tells the listener its index.
 */
class CryptoNameListAdapter(
    private val context: Context?,
    private val items: List<String>,
    private var selectedPosition: Int,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<CryptoNameListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun click(index: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails when the holder is created if the item layout lacks crypto_name_radio.
         */
        val radioButton: RadioButton = itemView.findViewById<RadioButton>(R.id.crypto_name_radio)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Uses the parent's context when none was given to the adapter.
        val view = LayoutInflater.from(context ?: parent.context).inflate(R.layout.crypto_name_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = holder.radioButton
        button.text = items[position]
        val selected = position == selectedPosition
        button.isChecked = selected
        button.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        button.setTextColor(
            ContextCompat.getColor(
                button.context,
                if (BaseConfig.IS_NIGHT_SKIN) R.color.color_CCCCCC else if (selected) R.color.jyb_base_color_333 else R.color.jyb_base_color_666
            )
        )
        button.setOnClickListener {
            // Reads the holder's position at click time rather than the position captured at bind
            // time, because a holder can be rebound to another position.
            selectedPosition = holder.bindingAdapterPosition
            listener?.click(selectedPosition)
            // Rebinding every row unchecks the old one. For example, with row 0 selected, tapping
            // row 2 calls click(2), after which row 0 turns plain and row 2 becomes checked and
            // bold.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
