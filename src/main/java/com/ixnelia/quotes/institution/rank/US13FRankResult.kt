/*
 * Holds one ranking table with its optional date and update labels.
 */
package com.ixnelia.quotes.institution.rank

import com.ixnelia.compose.ui.tableview.data.TableViewDataSet

data class US13FRankResult(
    val date: String? = null,
    val updateJiDu: String? = null,
    val tableViewDataSet: TableViewDataSet
)
