package com.ixnelia.watchlist.ui.listener

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the watchlist made from its data binding (header, footer or stock row).
 */
open class MyStockListBindingViewHolder<T : ViewDataBinding>(open val binding: T) : RecyclerView.ViewHolder(binding.root)
