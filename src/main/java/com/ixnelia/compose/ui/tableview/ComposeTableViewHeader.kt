/*
 * Draws the header row of a table view: a fixed first-column title, then a horizontally scrollable
 * run of column titles, each of which can carry a tip icon and a sort icon. HeaderRowLayout builds
 * the row and wraps the column titles in modifierScroll, driven by the caller's ScrollState and
 * the table state's horizontal-scroll flag. While that scroll has not reached its end,
 * HeaderRowLayout also lays ScrollRightBG over the right edge. ItemsHeader draws each
 * TableViewHeaderEntity and reports every tap as an index and a tip flag, which HeaderRowLayout
 * passes to clickSort with that entry and the live list.
 */
package com.ixnelia.compose.ui.tableview

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme

@Composable
internal fun HeaderRowLayout(
    set: TableViewDataSet,
    state: ScrollState,
    list: SnapshotStateList<TableViewHeaderEntity>,
    tableState: ComposeTableViewState,
) {

    // Consumes purely vertical pre-scroll; not attached to the header row.
    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * For example, an available offset of (0, 12) is returned whole, while (3, 12) returns
             * zero, so any horizontal part leaves the whole offset to other handlers.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return if (available.x == 0f) available else Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return Offset.Zero
            }
        }
    }
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // pixel; when the content fits, maxValue is 0 and the value is 0, so the row counts as already
    // at its end.
    val isScrolledToEnd by remember { derivedStateOf { state.value == state.maxValue } }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The divider above the header is optional, but the one below it is always drawn.
        if (tableState.isShowTopDivider) {
            AppHorizontalDivider()
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .height(35.dp)
                    .background(appThemeColors.background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This title sits outside the scrolling Row, so it stays in place while the other
                // columns scroll; its 12dp start padding mirrors the 12dp end padding that
                // ItemsHeader gives the last column.
                Text(
                    text = stringResource(id = set.firstColumHeaderNameResId),
                    modifier = Modifier
                        .width(set.firstColumWith)
                        .align(Alignment.CenterVertically)
                        .padding(start = 12.dp),
                    color = appThemeColors.textColorA6A9B6To666B74,
                    fontSize = set.headerTextSize,
                    textAlign = TextAlign.Start,
                )
                // The scroll offset lives in the ScrollState passed in, so any other content bound
                // to the same state moves in step with these titles; no nested-scroll connection
                // is passed here.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .modifierScroll(state, tableState.enableHorizontalScrolled, null),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // ItemsHeader receives a plain copy of the list, while the tap callback
                    // indexes the snapshot list itself, so clickSort gets that list's current
                    // entry at the tapped position.
                    ItemsHeader(
                        headerTextSize = set.headerTextSize,
                        list = list.toList()
                    ) { index: Int, isClickTips: Boolean ->
                        clickSort(index, isClickTips, list[index], list, tableState)
                    }
                }
            }
            if (!isScrolledToEnd && tableState.enableHorizontalScrolled) {
                // The 35dp square matches the 35dp row height and covers the right end of the
                // header.
                ScrollRightBG(Modifier.align(Alignment.TopEnd))
            }
        }
        AppHorizontalDivider()
    }
}

@Composable
fun ClickImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit,
) {
    Image(
        painter = painter,
        contentDescription = "Header image",
        modifier = modifier
            .clickableNoRipple {
                onClick.invoke()
            }
    )
}

@Composable
@Stable
fun ItemsHeader(
    headerTextSize: TextUnit,
    list: List<TableViewHeaderEntity>,
    onSort: (Int, Boolean) -> Unit,
) {
    // Each icon is picked for dark or light theme on every composition, so a theme change swaps
    // them without extra state.
    val painter1 =
        if (isInDarkTheme()) painterResource(R.drawable.icon_paixu_center_night)
        else painterResource(R.drawable.icon_paixu_center)
    val painterUp =
        if (isInDarkTheme()) painterResource(R.drawable.icon_paixu_up_night)
        else painterResource(R.drawable.icon_paixu_up)
    val painterDown =
        if (isInDarkTheme()) painterResource(R.drawable.icon_paixu_down_night)
        else painterResource(R.drawable.icon_paixu_down)

    // lastIndex is used only to add end padding to the final column; for an empty list it is -1
    // and the loop draws nothing.
    val lastIndex = remember(list) { list.size - 1 }
    list.forEachIndexed { index, item ->
        Row(
            modifier = Modifier
                .width(item.width)
                .padding(
                    end = if (index == lastIndex) 12.dp else 0.dp,
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A titleResId of 0 shows an empty title instead of looking up a resource; a per-item
            // text size overrides the shared one, but the line height always uses the shared size.
            Text(
                text = if (item.titleResId != 0) stringResource(item.titleResId) else "",
                modifier = Modifier
                    .wrapContentWidth()
                    .clickableNoRipple {
                        // Tapping the title sorts only for columns whose asc is non-null; other
                        // columns ignore the tap.
                        if (item.asc != null) {
                            onSort.invoke(index, false)
                        }
                    },
                color = appThemeColors.textColorA6A9B6To666B74,
                fontSize = item.headerTextSize ?: headerTextSize,
                textAlign = TextAlign.End,
                lineHeight = headerTextSize
            )
            if (item.showTip) {
                ClickImage(
                    modifier = Modifier.size(19.dp),
                    painter = if (isInDarkTheme())
                        painterResource(R.drawable.icon_tips_night)
                    else painterResource(R.drawable.icon_tips)
                ) {
                    // The tip icon reports true so the handler can tell it apart from a sort tap,
                    // which reports false.
                    onSort.invoke(index, true)
                }
            }
            // A sort icon is shown only when asc is non-null; ASC shows the up arrow, DESC shows
            // the down arrow, and any other value shows the neutral icon.
            if (item.asc != null) {
                Spacer(modifier = Modifier.width(1.dp))
                ClickImage(
                    modifier = Modifier.size(12.dp),
                    painter = when (item.asc) {
                        TableViewSort.ASC -> painterUp
                        TableViewSort.DESC -> painterDown
                        else -> painter1
                    }
                ) {
                    onSort.invoke(index, false)
                }
            }
        }
    }
}

@Composable
internal fun ScrollRightBG(modifier: Modifier) {
    // With the default start and end offsets, the gradient runs from the box's top-left to its
    // bottom-right corner, going from fully transparent to the opaque background colour.
    val gradient = Brush.linearGradient(listOf(appThemeColors.background.copy(alpha = 0f), appThemeColors.background))
    Box(
        modifier = modifier
            .size(35.dp)
            .background(gradient)
    )
}

fun Modifier.modifierScroll(
    horizontalScrollState: ScrollState,
    enableHorizontalScrolled: Boolean,
    connection: NestedScrollConnection?
): Modifier {
    // When scrolling is disabled, the receiver is returned unchanged, so the columns keep their
    // laid-out width and do not scroll.
    return if (enableHorizontalScrolled) {
        if (connection != null) {
            // nestedScroll is applied after horizontalScroll, so the connection sits outside the
            // scrollable in the modifier chain.
            horizontalScroll(horizontalScrollState).nestedScroll(connection)
        } else {
            horizontalScroll(horizontalScrollState)
        }
    } else {
        this
    }
}
