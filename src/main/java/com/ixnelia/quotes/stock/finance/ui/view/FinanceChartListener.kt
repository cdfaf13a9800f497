/*
 * Contract for finance chart type-selection callbacks; the default tip-click handler passes this
 * listener to ChartListenerHelper.attachListener.
 */
package com.ixnelia.quotes.stock.finance.ui.view

import android.widget.TextView
import unnamed.ChartListenerHelper

interface FinanceChartListener {
    fun onSelectType(selectTV: TextView, reportType: Int, mCurrentFinanceType: Int)
    fun onTipClick() {
        ChartListenerHelper.attachListener(this)
    }
}
