package com.ixnelia.quotes.stock.utlis

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.ixnelia.quotes.R

/**
 * The price header's expand toggle (written: it stands in no file of the first commit). The details
 * open or close, the arrow turns, and the state is kept under the one preference key the header reads
 * when it is made ("stock_reportdetail_is_expand"), so the next stock page opens the same way.
 */
object StockViewAnimUtils {

    @JvmStatic
    fun expandReportContainer(context: Context, arrow: ImageView, details: View, detailHeight: Int) {
        val expand = details.visibility != View.VISIBLE
        details.visibility = if (expand) View.VISIBLE else View.GONE
        arrow.setImageResource(if (expand) R.drawable.expand_arrow_up else R.drawable.expand_arrow_down)
        JPreferences.getInstance(context).setBoolean("stock_reportdetail_is_expand", expand)
    }
}
