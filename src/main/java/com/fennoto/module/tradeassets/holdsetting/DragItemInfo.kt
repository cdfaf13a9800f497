/*
 * Pairs a display title with a column key and three boolean flags.
 */
package com.fennoto.module.tradeassets.holdsetting

data class DragItemInfo(val title: String, var value: String,var isCanCancel: Boolean = true, var isShow: Boolean = true, val isDrag: Boolean = true)
