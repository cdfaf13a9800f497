package com.velverio.market.view.tableview.bean

/**
 * Posted on the application-scoped event bus when a sortable header title is clicked, so that
 * the header views rebuild their titles and sort arrows.
 */
class TableViewClickSortItemEvent
