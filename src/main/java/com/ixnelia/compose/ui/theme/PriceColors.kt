package com.ixnelia.compose.ui.theme

import androidx.compose.ui.graphics.Color
import com.evdevan.comm.utils.StockUnitUtils

/** The colour of a change for Compose text: rise and fall as the user's colour setting says, none grey. */
fun getColorByPrice(change: Float): Color = Color(StockUnitUtils.getColorByPrice(change.toDouble()))
