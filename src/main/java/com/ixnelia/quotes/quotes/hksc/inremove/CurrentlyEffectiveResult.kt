/*
 * Carries one load's date, notice and table data, each null by default, plus its refreshTrigger.
 */
package com.ixnelia.quotes.quotes.hksc.inremove

import com.ixnelia.compose.ui.tableview.data.TableViewDataSet

data class CurrentlyEffectiveResult(
    val date: String? = null,
    val notice: String? = null,
    val tableViewDataSet: TableViewDataSet? = null,
    val refreshTrigger: Int = 0
)
