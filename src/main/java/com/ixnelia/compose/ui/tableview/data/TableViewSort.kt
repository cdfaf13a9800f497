package com.ixnelia.compose.ui.tableview.data

/** The sort order a sortable table header shows (NONE: sortable, not sorted by it now). */
enum class TableViewSort { ASC, DESC, NONE }
