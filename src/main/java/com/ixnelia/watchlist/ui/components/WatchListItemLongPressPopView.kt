/*
 * Shows a popup menu of text actions at a given offset and reports the tapped label to the caller.
 * WatchListItemLongPressPopView owns the shown or hidden flag and wraps PopContentView in a Popup.
 * PopContentView stacks a white, rounded, shadowed box holding a three-column grid of ActionItem
 * cells above a small white triangle. A tap does not hide the popup by itself; it hides on a
 * dismiss request or when the caller passes a new visible value.
 */
package com.ixnelia.watchlist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.ixnelia.compose.ui.comm.toPx
import com.ixnelia.compose.ui.theme.appThemeColors

@Composable
fun WatchListItemLongPressPopView(
    visible: Boolean = true,
    list: List<String>,
    offset: IntOffset,
    onItemClick: (String)->Unit,
    onDismiss: ()->Unit = {}) {
    // Keyed on visible, so a new visible value from the caller resets the local flag. After a
    // dismiss the flag stays false until visible changes again.
    var showDialog by remember(visible) { mutableStateOf(visible) }
    if (showDialog) {
        // Anchored to the top center of the parent with the offset in pixels. With focusable
        // false, key input stays with the screen below, and an outside tap triggers
        // onDismissRequest.
        Popup(alignment = Alignment.TopCenter,
            offset = offset,
            onDismissRequest = {
                showDialog = false
                onDismiss()
            },
            properties = PopupProperties(focusable = false, dismissOnClickOutside = true)) {
            PopContentView(list, onItemClick)
        }
    }

}

@Composable
private fun PopContentView(list: List<String>, onItemClick: (String)->Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        ShadowRectangleBG() { WatchlistLongPressView(list = list, onItemClick = { onItemClick(it) }) }
        UpwardTriangle()
    }
}

@Composable
fun WatchlistLongPressView(list: List<String>, onItemClick: (String) -> Unit) {
    // Three fixed columns in 210dp give each cell 70dp. Six labels fill two rows of 40dp, so the
    // grid is 80dp tall; the row count is size divided by 3, rounded up.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.width(210.dp)) {
        itemsIndexed(list) { _, item ->
            ActionItem(item = item, modifier = Modifier.clickable { onItemClick(item) })
        }
    }
}

@Composable
fun ShadowRectangleBG(content:  @Composable (BoxScope.() -> Unit)) {
    // Clipping in graphicsLayer to the same 10dp rounded shape as the background keeps the shadow
    // outline and the children inside the rounded corners.
    Box(Modifier
        .graphicsLayer(
            shadowElevation = 8.dp.toPx,//将Dp值转为px
            shape = RoundedCornerShape(10.dp),//阴影形状
            clip = true //开启真正的裁剪模式
        )
        .background(Color.White, shape = RoundedCornerShape(10.dp)), contentAlignment = Alignment.TopStart) {
        content()
    }
}

@Composable
fun UpwardTriangle() {
    // Sized 15 by 9dp and raised half a dp so it overlaps the box above it. The white fill comes
    // after the clip to TriangleShape, so only the shape's area is painted.
    Box(modifier = Modifier
        .size(15.dp, 9.dp)
        .offset(y = (-0.5).dp)
        .background(Color.Transparent)
        .clip(TriangleShape())
        .background(Color.White))
}

@Composable
private fun PreviewUpwardTriangle() {
    val boxWidth = 100.dp
    val boxHeight = 50.dp
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier
            .background(Color.White)
            .size(boxWidth, boxHeight), contentAlignment = Alignment.TopStart) {

        }

        UpwardTriangle()
    }
}

@Preview
@Composable
private fun PreviewWatchlistLongPressView() {
    val watchLongPressList = listOf("删除", "编辑", "移动最前", "固定", "备注", "分组")
    val watchLongPressList1 = listOf("删除", "固定", "编辑", "备注", "移动最前", "分组")

    val pos1 = IntOffset(110, 60)
    val pos2 = IntOffset(0, 0)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Renders the content without a Popup, so the preview shows the layout in place.
        PopContentView(watchLongPressList1, ::ignoreSelection)
    }
}

/**
 * No-op click handler for the preview.
 */
private fun ignoreSelection(item: String): Unit {}

@Composable
fun ActionItem(item: String, modifier: Modifier) {
    // The caller's modifier, which carries the click handler, applies to this whole 40dp box. Taps
    // anywhere in the cell count, not only on the text.
    Box(modifier = modifier.height(40.dp), contentAlignment = Alignment.Center) {
        Text(item, style = MaterialTheme.typography.bodyLarge.copy(color = appThemeColors.textColor333CCC, fontSize = 15.sp))
    }
}
