/*
 * Renders reorderable lists in a LazyColumn using the sh.calvin.reorderable library: a five-string
 * demo and the watchlist group settings list. The public composables create only the LazyColumn
 * and hand its LazyListScope to a private builder, which wraps each row in ReorderableItem under
 * the same key the lazy list uses. In the settings list, the caller owns the reorder callback
 * inside the ReorderableLazyListState, so this code only reports row actions back by position or
 * item. In the demo, the reorder state and the move logic live inside the composable itself.
 */
package com.ixnelia.watchlist.group.groupsettings.components

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppCheckBox
import com.ixnelia.compose.ui.components.ClickImage
import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.components.ImageNoDes
import com.ixnelia.compose.ui.components.RowVCHSB
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel

/**
 * Self-contained sample that keeps its strings in remembered state and reorders them when a handle
 * is dragged.
 */
@Composable
fun LazyColumnDragDemo() {
    // The labels run from "Item 0" to "Item 4". Each label is also its lazy-list key, so the
    // labels must stay unique.
    val list = remember { mutableStateOf(mutableListOf<String>().apply {
        repeat(5) {
            add("Item $it")
        }
    }) }
    val lazyListState = rememberLazyListState()
    // The LazyListState passed here is the same one given to the LazyColumn below. The library
    // uses it to map drag positions to list items.
    val reorderableLazyColumnState = rememberReorderableLazyListState(lazyListState) { from, to ->
        list.value = list.value.toMutableList().apply {
            // The removeAt argument is evaluated before add. For a move from 1 to 3, the list
            // becomes 0,2,3,4 and then 0,2,3,1,4. Working on a copy gives the state a new, unequal
            // list, which triggers recomposition; changing the old list in place would not.
            add(to.index, removeAt(from.index))
        }
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        lazyListState,
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        buildDemoItems(list, reorderableLazyColumnState, this)
    }
}

/**
 * 自选编辑列表组

 */
@Composable
fun SettingsDragLazyColumn(list: List<WatchlistGroupItemModel>,
                           lazyListState: LazyListState,
                           reorderableLazyColumnState: ReorderableLazyListState,
                           view: View,
                           onTop: (p:Int) -> Unit,
                           onEdit: (item: WatchlistGroupItemModel) -> Unit,
                           onItemSelected: (position: Int, selected: Boolean) -> Unit) {
    // The caller should pass the LazyListState its ReorderableLazyListState was built from, so the
    // list and the drag tracking agree on positions.
    LazyColumn(
        Modifier.fillMaxSize(),
        lazyListState,
    ) {
        buildSettingsItems(list, reorderableLazyColumnState, onItemSelected, onTop, onEdit, view, this)
    }
}

/**
 * Builds one row per group, keyed by groupCode. Compose requires lazy-list keys to be unique, so
 * two groups with the same groupCode would fail at runtime. The index given to the callbacks is
 * the row's position when it was composed.
 */
private fun buildSettingsItems(list: List<WatchlistGroupItemModel>,
                               reorderableLazyListState: ReorderableLazyListState,
                               onItemSelected: (position: Int, selected: Boolean) -> Unit,
                               onTop:(position: Int) -> Unit,
                               onEdit: (item: WatchlistGroupItemModel) -> Unit,
                               view: View,
                               lazyListScope: LazyListScope
) {
    lazyListScope.itemsIndexed(list,
        key = { _, item ->
            item.groupCode
        } //groupCode
    )  { index, item ->
        ReorderableItem(reorderableLazyListState, key = item.let {
            // The reorder key must match the itemsIndexed key. Otherwise the library cannot pair
            // the dragged row with its lazy item.
            it.groupCode
        }) {isDragging ->
            val elevation = animateDpAsState(if (isDragging) 4.dp else 0.dp)
            // While a row is dragged, its shadow animates from 0 to 4dp, and animateItem is
            // applied only during that drag.
            Surface(
                modifier = Modifier.then(
                    if (isDragging)
                        Modifier.animateItem()
                    else
                        Modifier
                ),
                color = getAppThemeColors().background,
                shadowElevation = elevation.value
            ) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ){
                    // Default-tab rows get no checkbox and no edit icon, but they can still be
                    // dragged.
                    if (!item.isDefaultTab) {
                        AppCheckBox(checked = item.isSelected, onCheckedChange = {onItemSelected(index, it)})
                        HorizontalSpacer(10.dp)
                    }
                    // The weight lets the name take the space left over after the fixed 148dp
                    // action area, and it is cut to one ellipsized line.
                    Text(text = item.groupNameWithSize,
                        modifier = Modifier
                            .weight(1f)
                            .clickableNoRipple {
                                // Tapping the name toggles selection like the checkbox does, and
                                // this applies to default-tab rows too.
                                onItemSelected(index, !item.isSelected)
                            },
                        fontSize = 15.sp,
                        color = getAppThemeColors().textColor333CCC,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Row(modifier = Modifier.width(148.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceAround) {
                        // The move-to-top icon is hidden on the first row, which is already at the
                        // top.
                        if (index != 0) {
                            ClickImage(image = R.drawable.mystock_edit_up_day,
                                Modifier
                                    .padding(start = 15.dp)
                                    .size(24.dp)) {
                                onTop(index)
                            }
                        }
                        // This spacer pushes the edit and drag group to the right edge of the
                        // 148dp area.
                        Spacer(Modifier.weight(1f))
                        // Fixed at 63dp, so the drag handle stays in the same place on every row
                        // whether or not the edit icon is shown.
                        RowVCHSB(Modifier.width(63.dp)) {
                            // The weighted spacer after this block keeps the handle at the far end
                            // when the edit icon is missing.
                            if (!item.isDefaultTab) {
                                ClickImage(image = if (isInDarkTheme()) R.drawable.mystock_edit_icon_night else R.drawable.mystock_edit_icon_day,
                                    Modifier.size(24.dp)
                                ) {
                                    onEdit(item)
                                }
                            }
                            // 拖拽手柄
                            Spacer(Modifier.weight(1f))
                            // Only this icon starts a drag. It gives a long-press haptic when the
                            // drag starts and a virtual-key haptic when it stops, through the View
                            // passed in by the caller.
                            ImageNoDes(
                                image = if (isInDarkTheme()) R.drawable.mystock_edit_drag_night else R.drawable.mystock_edit_drag_day,
                                modifier = Modifier
                                    .size(24.dp)
                                    .draggableHandle(
                                        onDragStarted = {
                                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                        },
                                        onDragStopped = {
                                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Demo row builder that reads the current list from the state. It is keyed by string value, so
 * duplicate strings would break the keys.
 */
private fun buildDemoItems(
    list: MutableState<MutableList<String>>,
    reorderableLazyListState: ReorderableLazyListState,
    lazyListScope: LazyListScope
) {
    // The key matches the ReorderableItem key below, as the library requires.
    lazyListScope.items(list.value,
        key = { it }) { item ->
        ReorderableItem(reorderableLazyListState, key = item) {
            // This source is shared by the Card and the drag handle, so drag interactions on the
            // handle reach the card.
            val interactionSource = remember { MutableInteractionSource() }
            Card(
                onClick = {},
                interactionSource = interactionSource
            ) {
                Row {
                    Text(text = item, Modifier.padding(horizontal = 8.dp))
                    // The click does nothing. The button exists as the drag handle, and dragging
                    // it is the only way to reorder a row.
                    IconButton(
                        onClick = {},
                        modifier = Modifier.draggableHandle(
                            onDragStarted = {},
                            onDragStopped = {},
                            interactionSource = interactionSource,
                        ),
                    ) {
                        DragIcon()
                    }
                }
            }
        }
    }
}
