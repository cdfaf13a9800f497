/*
 * Fills the order book rows from a CryptoOrderModel: each row's four preformatted strings go
 * unchanged into the holder's four text views. updata replaces the whole model, and the item count
 * follows that model's list.
 */
package com.solvanix.crypto.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvanix.crypto.R
import com.solvanix.crypto.model.CryptoOrderModel

/**
 * The order book's rows: bid quantity and price on the left, ask price and quantity on the right,
 * as CryptoOrderViewModel formatted them (with the pair's price and quantity decimals).
 */
class CryptoOrderAdapter(
    private val context: Context,
    private val priceDecimals: Int,
    private val qtyDecimals: Int,
) : RecyclerView.Adapter<CryptoOrderAdapter.Holder>() {

    private var data = CryptoOrderModel()

    fun updata(model: CryptoOrderModel) {
        // Only replaces the model; RecyclerView shows the new rows only after a notify call on
        // this adapter.
        data = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.crypto_order_item, parent, false))

    override fun getItemCount(): Int = data.list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Positions index data.list directly, so binding throws if the list has shrunk below a
        // position RecyclerView still holds.
        val row = data.list[position]
        holder.buyAmount.text = row.buyAmount
        holder.buyPrice.text = row.buyprice
        holder.sellPrice.text = row.sellprice
        holder.sellAmount.text = row.sellAmount
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! fails when the holder is created if crypto_order_item lacks that id.
         */
        val buyAmount: TextView = view.findViewById<TextView>(R.id.tv_buy_amount)!!
        val buyPrice: TextView = view.findViewById<TextView>(R.id.tv_buy_price)!!
        val sellPrice: TextView = view.findViewById<TextView>(R.id.tv_sell_price)!!
        val sellAmount: TextView = view.findViewById<TextView>(R.id.tv_sell_amount)!!
    }
}
