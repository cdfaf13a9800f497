/*
 * Adds the broker-seat list sections to a LazyColumn: section headers titled from string resources
 * and a state layout. Each extension is called inside a LazyListScope builder and adds exactly one
 * item. A disclaimer lambda and a preview of BrokerSeatItem states are defined alongside.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel

/*
 * ComposableSingletons：组件目录
 */
fun LazyListScope.hotRankHeader() {
    // The item has no key, so each call adds another header, and calling this twice shows two
    // headers.
    item {
        ItemHeader(
            title = stringResource(id = R.string.seat_hot_rank)
        )
    }
}

fun LazyListScope.subscribeSeatListHeader() {
    item {
        ItemHeader(
            title = stringResource(id = R.string.subscribe_seat_list)
        )
    }
}

fun LazyListScope.stateLayoutContent() {
    item {
        StateLayout()
    }
}

/**
 * Kept as a top-level lambda value so one instance can be passed wherever a composable slot is
 * expected.
 */
val disclaimerContent: @Composable () -> Unit = {
    DisclaimerTextView()
}

// 预览组件
@Preview(showBackground = true)
@Composable
fun brokerSeatItemsPreview() {
    // Previews three states: a checked seat, a subscribed seat, and a seat without the subscribe icon.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BrokerSeatItem(
            BrokerSeatModel(
                "00001",
                "broker1",
                isChecked = true
            )
        )
        BrokerSeatItem(
            BrokerSeatModel(
                "00001",
                "broker1",
                isHasSubscribe = true
            )
        )
        // Only this case overrides showSubscribe; the first two rely on BrokerSeatItem's default
        // for it.
        BrokerSeatItem(
            BrokerSeatModel(
                "00001",
                "broker1"
            ),
            showSubscribe = false
        )
    }
}
