/*
 * Makes each subclass adapter lay out through vlayout's SingleLayoutHelper, while the item count
 * is left to the base adapter.
 */
package com.ixnelia.quotes.stock.adaptermain

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.velverio.market.module.baseadapter.BaseDelegateAdapter
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

abstract class BaseSingleLayoutDelegateAdapter<VH : RecyclerView.ViewHolder> : BaseDelegateAdapter<VH>() {

    override fun getItemCount(): Int = super.getItemCount()

    /**
     * Each call returns a new helper, so no layout state is shared between adapters.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

}
