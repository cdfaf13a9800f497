/*
 * Stacks TrackingSubscribeView above TrackingNoRightSeeView in a column aligned to the top and
 * start edge, and always draws both.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun renderTrackingContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TrackingSubscribeView()
        TrackingNoRightSeeView()
    }
}
