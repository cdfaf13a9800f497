/*
 * Holds a stock window's open state, item count and RelativeLayout; linearLayout has no default.
 */
package com.ixnelia.quotes.option.bean

import android.widget.RelativeLayout

data class OptionChainStockWindowBean(var isOpen: Boolean = false, var itemSize: Int = 0, var linearLayout: RelativeLayout?)
