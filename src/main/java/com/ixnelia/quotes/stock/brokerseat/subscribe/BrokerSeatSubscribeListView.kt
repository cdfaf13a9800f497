/*
 * Builds the Compose screen for broker seat subscriptions: one lazily scrolled column with a
 * sticky header over the day's hot ranking, a second sticky header over the user's subscribed
 * seats, and a disclaimer block at the end. Both sections draw each seat through BrokerSeatItem,
 * which shows code and broker name and, depending on flags, a checkbox and a subscribe toggle
 * icon. The screen keeps no state of its own: checked and subscribed flags come from the models,
 * and every change goes upward as the row index plus the requested new boolean, so the caller must
 * update the lists for anything to change on screen.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppCheckBox
import com.ixnelia.compose.ui.components.AppClickableText
import com.ixnelia.compose.ui.components.DividerSpacer
import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.components.StateLayout
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.colorDeepNight
import com.ixnelia.compose.ui.theme.colorF9F9
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel

/**
 * 订阅券商席位列表
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrokerSeatRankList(
    subscribedItems: List<BrokerSeatModel>, hotRankItems: List<BrokerSeatModel>,
    onSubscribeChange: (Int, Boolean) -> Unit,
    onHotRankSubscribeChange: (Int, Boolean) -> Unit,
    onClickDisclaimerLink: (String) -> Unit,
) {
    // The column background switches between the dark and light fixed colours according to the
    // current theme.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (isInDarkTheme()) colorDeepNight else colorF9F9)
    ) {
        //今日热榜
        stickyHeader { ItemHeader(stringResource(R.string.today_hot_title)) }
        //今日热榜派生数据是一组
        item {
            // The whole hot ranking is composed inside a single lazy item, so all its rows are
            // built together and scroll as one block under its sticky header. The two dividers
            // after it set that block apart from the subscribed section.
            HotRankSeatList(
                hotRankItems,
                onHotRankSubscribeChange,
            )
            //今日热榜下方
            DividerSpacer(10.dp, getAppThemeColors().background)
            //今日热榜与下方列表中间
            DividerSpacer()
        }
        //我订阅的券商
        stickyHeader { ItemHeader(stringResource(R.string.me_subscribe_broker_seat_title)) }
        // An empty subscription list still yields one item, the StateLayout placeholder, so the
        // second header is never left with nothing under it.
        if (subscribedItems.isEmpty()) {
            item { StateLayout() }
        } else {
            // Rows are keyed by seat code, so each row keeps its identity when the list reorders.
            // LazyColumn requires unique keys, so two models with the same code here would make it
            // throw. The reported index is the position in subscribedItems: toggling the third
            // row's checkbox reports (2, newValue).
            itemsIndexed(subscribedItems, key = { _, item ->
                item.code
            }) { index, item ->
                BrokerSeatItem(
                    item,
                    checked = item.isChecked,
                    onCheckedChange = {
                        onSubscribeChange(index, it)
                    }
                )
            }
        }
        // The disclaimer is always the last item, shown even when both lists are empty.
        item {
            DisclaimerTextView(onClickDisclaimerLink)
        }
    }
}

@Composable
internal fun DisclaimerTextView(
    onClickDisclaimerLink: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A 10dp gap in the theme background colour separates the disclaimer from the rows above
        // it.
        DividerSpacer(10.dp, getAppThemeColors().background)
        Column(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 5.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            /**声明文字*/
            val disclaimerStr = stringResource(id = R.string.disclaimer_seat_msg_tip)
            val curTextStyle = TextStyle(
                color = getAppThemeColors().textColorA6A9B6To666B74,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
            // Each pair names a clickable span inside disclaimerStr, taken from a string resource,
            // with an empty second element. Clicks come back through onLinkClick and are forwarded
            // unchanged to the caller.
            val params = listOf(
                Pair(stringResource(R.string.xi_wei_zhu_zhi_link), "")
            )
            AppClickableText(
                text = disclaimerStr,
                style = curTextStyle,
                links = params,
                onLinkClick = {
                    onClickDisclaimerLink(it)
                }
            )
            /**信息提示文字*/
            val msgStr = stringResource(id = R.string.seat_msg_tip)
            // The second note is plain, non-clickable text in the same colour, size and line
            // height as the disclaimer style.
            Text(
                text = msgStr,
                color = getAppThemeColors().textColorA6A9B6To666B74,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }

    }
}

@Composable
fun ItemHeader(title: String) {
    // The opaque full-width theme background hides rows that scroll beneath the sticky header.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(getAppThemeColors().background),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(all = 12.dp),
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp,
        )
    }
}

@Composable
fun HotRankSeatList(
    items: List<BrokerSeatModel>,
    onSubscribeChange: (Int, Boolean) -> Unit
) {
    // With no hot items, the placeholder takes the place of the rows.
    if (items.isEmpty()) {
        StateLayout()
    } else {
        // Hot rows hide the checkbox but keep the subscribe icon. A tap reports the row's position
        // in items together with the requested state.
        items.forEachIndexed { index, item ->
            BrokerSeatItem(
                item,
                showCheckbox = false,
                onSubscribeChange = {
                    onSubscribeChange.invoke(index, it)
                },
            )
        }
    }
}

/**
 * 席位订阅列表Item
 */
@Composable
fun BrokerSeatItem(
    model: BrokerSeatModel,
    checked: Boolean = false,
    showCheckbox: Boolean = true,
    showSubscribe: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    onSubscribeChange: (Boolean) -> Unit = {},
) {
    // Each row has a fixed 30dp height, and SpaceBetween pushes the subscribe icon to the right
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(getAppThemeColors().background)
            .padding(horizontal = 12.dp)
            .height(30.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox shows the checked parameter rather than any model field, so callers
            // pass the model's flag themselves.
            if (showCheckbox) {
                AppCheckBox(checked, onCheckedChange = onCheckedChange);
                HorizontalSpacer(40.dp);
            }
            HotRankingItemText(model.code);
            HorizontalSpacer(40.dp);
            HotRankingItemText(model.brokerName);
        }
        if (showSubscribe) {
            // The icon mirrors model.isHasSubscribe, and a tap asks for its inverse. A subscribed
            // seat reports false, and an unsubscribed one reports true. Nothing here flips the
            // flag, so the icon changes only when a model with the new value arrives.
            val imgRes =
                if (model.isHasSubscribe) R.drawable.seat_subscribe_added else R.drawable.seat_subscribe_add;
            val painter = painterResource(id = imgRes);
            Image(painter, contentDescription = null, modifier = Modifier.clickableNoRipple {
                onSubscribeChange.invoke(!model.isHasSubscribe)
            })
        }

    }
}

@Composable
private fun HotRankingItemText(text: String, modifier: Modifier = Modifier) {
    // Code and broker name share this one colour and 15sp size.
    Text(
        text, modifier,
        color = getAppThemeColors().textColor666To858B96,
        fontSize = 15.sp
    )
}

@PreviewLightAndNight
@Composable
private fun PreviewItem() {
    PreviewAppTheme {
        // With defaults, the preview shows an unchecked checkbox and the icon in its added state.
        BrokerSeatItem(
            model = BrokerSeatModel(
                "000081",
                "中信证券股份有限公司深圳市分公司",
                isHasSubscribe = true
            )
        )
    }
}

@PreviewLightAndNight
@Composable
private fun PreviewDisclaimerTextView() {
    PreviewAppTheme {
        // The preview uses the default link handler, which ignores clicks.
        DisclaimerTextView()
    }
}

@Composable
private fun PreviewItemHeader() {
    ItemHeader("我是谁是")
}
