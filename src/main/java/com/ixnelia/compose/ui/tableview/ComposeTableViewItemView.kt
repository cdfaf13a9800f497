/*
 * Renders the body rows of a table. Each row is a fixed-width first column with a title and
 * optional subtitle, followed by value cells placed under the headers. ItemsView goes through the
 * data set's items and draws a row and a divider for each. The value area of every row gets the
 * same ScrollState through modifierScroll. A tap briefly highlights the row and passes its entity
 * to state.onItemClick. MoveItemView pairs headers with the entity's child items by index.
 */
package com.ixnelia.compose.ui.tableview

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.theme.getAppThemeColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fixed-width first cell of a row, with its width taken from set.firstColumWith. Its content is
 * centered vertically within the row height.
 */
@Composable
fun ItemFirstColumView(entity: TabViewItemsEntity, set: TableViewDataSet) {
    Column(
        modifier = Modifier
            .width(set.firstColumWith)
            .fillMaxHeight()
            .padding(start = 12.dp, end = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = entity.firstColumName
        // The font size comes from getZoomFontSize, using both the title text and the entity's
        // base size.
        Text(
            text = title,
            color = getAppThemeColors().textColor333CCC,
            fontSize = getZoomFontSize(title, entity.firstColumTextSize),
            lineHeight = 21.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        val value = entity.firstColumValue
        // The subtitle is drawn only when it is non-null and non-empty, so a row without one shows
        // just the title, centered vertically.
        if (!value.isNullOrEmpty()) {
            Text(
                text = value,
                color = getAppThemeColors().textColor666To858B96,
                fontSize = 12.sp,
                lineHeight = 15.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}


@Composable
fun ItemsView(
    set: TableViewDataSet,
    state: ComposeTableViewState,
    scrollState: ScrollState,
    list: List<TableViewHeaderEntity>
) {
    val coroutineScope = rememberCoroutineScope()
    // -1 means no row is highlighted. The value is remembered, so the highlight set by a click
    // survives the recomposition that the click triggers.
    val clickItemPosition = remember { mutableIntStateOf(-1) }
    // Nothing is drawn when items is null.
    set.items?.forEachIndexed { index, entity ->
        val modi = Modifier.height(set.itemHeight)
        // Only the row whose index matches clickItemPosition gets pressColor.
        val background = if (clickItemPosition.intValue == index) {
            getAppThemeColors().pressColor
        } else {
            getAppThemeColors().background
        }
        Row(
            modifier = modi.background(background).clickableNoRipple(onClick = {
                clickItemPosition.intValue = index
                state.onItemClick.invoke(entity)
                // Clear the pressed highlight shortly after the click
                coroutineScope.launch {
                    // For example, a tap on row 2 sets the position to 2 and paints row 2 with
                    // pressColor. After 100 ms the position goes back to -1 and the normal
                    // background returns.
                    delay(100)
                    clickItemPosition.intValue = -1
                }
            }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ItemFirstColumView(entity, set)
            // This inner row holds the value cells, and its scrolling is controlled by the shared
            // scrollState and state.enableHorizontalScrolled.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .modifierScroll(scrollState, state.enableHorizontalScrolled, null),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                MoveItemView(list, entity)
            }
        }
        AppHorizontalDivider()
    }
}


@Composable
fun MoveItemView(list: List<TableViewHeaderEntity>, entity: TabViewItemsEntity) {
    // Headers are matched to cells by position. With 4 headers and 3 child items, cells 0 to 2 are
    // drawn and header 3 gets no cell. Child items beyond the header count are never drawn.
    list.forEachIndexed { index, header ->
        val childItems = entity.childItems
        if (childItems.size > index){
            val itemValueEntity = childItems[index]
            val value = itemValueEntity.value
            // A child item without its own color uses the theme's default text color.
            val textColor = itemValueEntity.color ?: getAppThemeColors().textColor333CCC
            // Each cell takes its header's width. Only the cell at the last child index gets a 12
            // dp end padding, which matches the first column's start padding.
            Text(
                text = value,
                modifier = Modifier
                    .width(header.width)
                    .padding(end = if (index == childItems.size -1) 12.dp else 0.dp),
                color = textColor,
                fontSize = entity.firstColumTextSize,
                textAlign = TextAlign.End
            )
        }
    }
}
