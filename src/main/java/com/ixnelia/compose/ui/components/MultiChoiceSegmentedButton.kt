/*
 * Two segmented selectors that slide a highlight block under the chosen option. Each option
 * reports its measured width into a snapshot list, and the highlight's offset is the sum of the
 * widths before the selected index. ComposeRadioGroup splits its width equally, keeps widths in Dp
 * and takes its selection only from the caller. MultiChoiceSegmentedButton scrolls horizontally,
 * keeps widths in pixels, holds its own selected index and scrolls the chosen option toward the
 * screen centre. Widths start at zero until the first layout pass, so the highlight has zero width
 * on the first frame.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.dpToPx
import com.ixnelia.compose.ui.comm.pxToDp
import com.ixnelia.compose.ui.comm.toPx
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors

@Composable
fun ComposeRadioGroup(
    modifier: Modifier = Modifier,
    list: List<String>,
    selected: String,
    animated: Boolean = true,
    onSelected: (String) -> Unit
) {
    // indexOf returns -1 when selected is not in the list, which later yields a zero-size
    // highlight; with duplicate labels the first match wins.
    val selectedIndex = list.indexOf(selected)
    // Keyed on list so a new list instance resets every slot to 0.dp; one slot per option keeps
    // the index writes in storeOptionWidthDp in range.
    val optionWidths = remember(list) { mutableStateListOf<Dp>().apply { repeat(list.size) { add(0.dp) } } }

    // Recomputed on every recomposition; because optionWidths is snapshot state, each measured
    // width change triggers a new result.
    val selectionState = calculateRadioGroupSelectionState(optionWidths, selectedIndex)

    // A damping ratio of 1 slides without overshoot; tween(0, 0) makes the offset jump at once
    // when animation is off.
    val offsetDp by animateDpAsState(
        targetValue = selectionState.offset,
        animationSpec = if (animated) spring(dampingRatio = 1f, stiffness = 1500f) else tween(0, 0),
        label = ""
    )

    val divider = appThemeColors.divider

    // The highlight is declared before the Row, so it is drawn beneath the option texts.
    Box(modifier = modifier.background(appThemeColors.background), contentAlignment = Alignment.TopStart) {
        Box(
            Modifier
                .fillMaxHeight()
                .offset(x = offsetDp)
                .width(selectionState.width)
                .background(
                    color = appThemeColors.segmentBg,
                    shape = when {
                        // Only the outer ends get rounded corners so the highlight matches the 2dp
                        // border; a single-option list matches index 0 and rounds only the start
                        // side.
                        selectedIndex == 0 -> RoundedCornerShape(topStart = 2.dp, bottomStart = 2.dp)
                        selectedIndex == list.size - 1 -> RoundedCornerShape(topEnd = 2.dp, bottomEnd = 2.dp)
                        else -> RoundedCornerShape(0.dp)
                    }
                )
        )

        Row(
            Modifier.border(0.5.dp, divider, RoundedCornerShape(2.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection is compared by label text, so two equal labels would both be drawn as
            // selected.
            list.forEachIndexed { index, item ->
                val isSelected = item == selected
                // weight(1f) gives every option an equal share of the row, so the stored widths
                // are normally all the same.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .drawBehind { drawDivider(index, divider, this) }
                        .onGloballyPositioned { coords -> storeOptionWidthDp(optionWidths, index, coords) }
                        .height(48.dp)
                        .clickableNoRipple {
                            invokeSelection(onSelected, item)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    SegmentedButtonText(item, isSelected)
                }
            }
        }
    }
}

/**
 * 根据每个选项的宽度和当前选中索引计算指示条的位置和宽度。
 */
fun calculateRadioGroupSelectionState(
    optionWidths: List<Dp>,
    selectedIndex: Int,
): RadioGroupSelectionState {
    // An index outside the list, including -1 from indexOf, falls through to a zero offset and
    // zero width.
    if (selectedIndex in optionWidths.indices) {
        var offset = 0.dp
        // Sums the widths before the selected one; for widths [100, 80, 120].dp and index 2 this
        // gives offset 180.dp and width 120.dp.
        for (width in optionWidths.take(selectedIndex)) {
            offset += width
        }
        val width = optionWidths[selectedIndex]
        return RadioGroupSelectionState(offset, width)
    }
    return RadioGroupSelectionState(0.dp, 0.dp)
}

/**
 * Shows an 8dp red dot only when showIndicator is set, placed through badgeOffset.
 */
@Composable
private fun BadgeView(showIndicator: Boolean, index: Int, list: List<String>, spaceBetween: Dp) {
    if (showIndicator) {
        Badge(
            Modifier
                .size(8.dp)
                .offset { badgeOffset(index, list, spaceBetween, this) },
            containerColor = Color.Red,
            contentColor = appThemeColors.textColor333CCC,
            content = {}
        )
    }
}

/**
 * 多选分段按钮（可滚动）
 *
 * @param[modifier]       修饰符
 * @param[options]        多选分段按钮内容
 * @param[selectPosition] 当前选中下标
 * @param[animated]       是否有动画效果
 * @param[spaceBetween]   多选按钮之间的间距
 * @param[onSelected]     多选选中回调
 */
@Composable
fun MultiChoiceSegmentedButton(
    modifier: Modifier = Modifier,
    options: List<SegmentedValue>,
    selectPosition: Int,
    animated: Boolean = true,
    spaceBetween: Dp = 12.dp,
    onSelected: (value: SegmentedValue, index: Int) -> Unit
) {
    // Holds the selection locally so a tap moves the highlight at once, before the caller passes a
    // new selectPosition.
    val selectedIndex = remember { mutableIntStateOf(selectPosition) }
    // Re-syncs the local index whenever the caller's selectPosition changes.
    LaunchedEffect(selectPosition) {
        selectedIndex.intValue = selectPosition
    }

    val scrollState = rememberScrollState()
    // Pixel widths, one zero slot per option, reset when the options list instance changes.
    val optionWidths = remember(options) { mutableStateListOf<Int>().apply { repeat(options.size) { add(0) } } }
    // Pixel offset of the selected option inside the row content; for widths [100, 120, 90] and
    // index 2 this is 220.
    val offset = optionWidths.take(selectedIndex.intValue).sum()
    // spaceBetween is added because the Row's horizontal padding shifts every option right by that
    // amount.
    val offsetDp by animateIntAsState(
        targetValue = offset + spaceBetween.dpToPx,
        animationSpec = if (animated) spring(dampingRatio = 1f, stiffness = 1500f) else tween(0, 0),
        label = ""
    )

    // Uses the full screen width in pixels, not the width of this component, when centring.
    val screenWidth = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }

    // 选中项变化时滚动，使选中项尽量居中
    LaunchedEffect(selectedIndex.intValue, optionWidths.toList()) {
        val selectedWidth = optionWidths.getOrElse(selectedIndex.intValue) { 0 }
        // Adds one spaceBetween for each of the options.size - 1 gaps.
        val totalWidth = optionWidths.sum() + (spaceBetween.toPx * (options.size - 1)).toInt()
        val targetOffset = optionWidths.take(selectedIndex.intValue).sum()

        // Puts the selected option's centre at mid-screen; for targetOffset 220, selectedWidth 90
        // and a 300px screen this gives 220 - 150 + 45 = 115.
        val scrollX = (targetOffset.toFloat() - (screenWidth / 2f) + (selectedWidth / 2)).let { target ->
            if (totalWidth > screenWidth) {
                target.coerceIn(0f, (totalWidth - screenWidth))
            } else {
                0f
            }
        }
        scrollState.animateScrollTo(scrollX.toInt())
    }

    Box(modifier = modifier.background(appThemeColors.background), contentAlignment = Alignment.CenterStart) {
        // 选中指示器
        Box(
            Modifier
                .fillMaxHeight()
                .offset { indicatorOffset(scrollState, offsetDp, this) }
                .width(optionWidths.getOrNull(selectedIndex.intValue)?.pxToDp ?: 0.dp)
                .background(color = appThemeColors.segmentBg, shape = RoundedCornerShape(18.dp))
        )

        // 使用Row并直接设置滚动修饰符
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .padding(horizontal = spaceBetween),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Selection here is by index, so equal labels are told apart.
            options.forEachIndexed { index, item ->
                val isSelected = index == selectedIndex.intValue
                Box(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .fillMaxHeight()
                        .onGloballyPositioned { coords -> storeOptionWidthPx(optionWidths, index, coords) }
                        .clickableNoRipple {
                            onSegmentClick(index, onSelected, item, selectedIndex)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    SegmentedButtonText(item.value, isSelected)
                }
            }
        }
    }
}

/**
 * The indicator lives outside the scrolled Row, so the scroll position is subtracted to keep it
 * under its option.
 */
private fun indicatorOffset(
    scrollState: ScrollState,
    offsetDp: Int,
    density: Density
): IntOffset = IntOffset(offsetDp - scrollState.value, 0)

/**
 * Only the last option's badge moves horizontally, by spaceBetween in pixels minus 20dp; every
 * badge is lifted 10 pixels.
 */
private fun badgeOffset(
    index: Int,
    list: List<String>,
    spaceBetween: Dp,
    density: Density
): IntOffset = IntOffset(
    if (index == list.size - 1) spaceBetween.dpToPx - with(density) { 20.dp.roundToPx() } else 0,
    -10
)

private fun onSegmentClick(
    index: Int,
    onSelected: (value: SegmentedValue, index: Int) -> Unit,
    item: SegmentedValue,
    selected: MutableIntState
) {
    // The local index is only written when it differs, but onSelected fires even when the current
    // option is tapped again.
    if (selected.intValue != index) {
        selected.intValue = index
    }
    onSelected(item, index)
}

@Composable
private fun SegmentedButtonText(text: String, isSelected: Boolean) {
    // Selected text uses the primary text colour and bold weight; others use the secondary colour
    // at normal weight.
    val color =
        if (isSelected) appThemeColors.textColor333CCC else appThemeColors.textColor666To858B96
    Text(
        modifier = Modifier.padding(horizontal = 12.dp),
        color = color,
        fontSize = 14.sp,
        text = text,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    )
}

private fun storeOptionWidthDp(
    optionWidths: SnapshotStateList<Dp>,
    index: Int,
    coords: LayoutCoordinates
) {
    // Converts the measured pixel width with the pxToDp helper before storing it in the option's
    // slot.
    optionWidths[index] = coords.size.width.pxToDp
}

private fun invokeSelection(onSelected: (String) -> Unit, item: String) {
    onSelected(item)
}

private fun drawDivider(index: Int, divider: Color, scope: DrawScope) {
    // Every option but the first draws a 0.5dp vertical line at its left edge, giving one divider
    // between each adjacent pair.
    if (index != 0) {
        scope.drawLine(
            color = divider,
            start = Offset.Zero,
            end = Offset(0f, scope.size.height),
            strokeWidth = with(scope) { 0.5.dp.toPx() }
        )
    }
}

private fun storeOptionWidthPx(list: SnapshotStateList<Int>, index: Int, coords: LayoutCoordinates) {
    // Stores the raw pixel width; the scroll and indicator arithmetic works in pixels.
    list[index] = coords.size.width
}

// ---- 预览 ----
@PreviewLightAndNight
@Composable
fun PreviewRadioGroup() {
    // Both radio-group previews share this state, so choosing in one can change the other.
    var selected1 by remember { mutableStateOf("成交额") }
    var selected2 by remember { mutableStateOf("机构追踪") }

    PreviewAppTheme {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Box(Modifier.padding(30.dp), contentAlignment = Alignment.TopStart) {
                ComposeRadioGroup(
                    Modifier
                        .height(35.dp)
                        .width(400.dp),
                    list = listOf("成交额", "规模", "数量", "占比"),
                    selected = selected1,
                    onSelected = {
                        selected1 = it
                    }
                )
            }

            Box(Modifier.padding(30.dp), contentAlignment = Alignment.TopStart) {
                ComposeRadioGroup(
                    Modifier
                        .height(35.dp)
                        .width(180.dp),
                    list = listOf("成交额", "规模"),
                    selected = selected1,
                    onSelected = {
                        selected1 = it
                    }
                )
            }

            Box(Modifier.padding(bottom = 30.dp), contentAlignment = Alignment.TopStart) {
                // The two options share a label but differ in their second value; selection
                // follows the index, starting at 1.
                MultiChoiceSegmentedButton(
                    Modifier.height(25.dp),
                    listOf(SegmentedValue("机构追踪", 1), SegmentedValue("机构追踪", 2)),
                    1
                ) { segmentedValue, _ ->
                    selected2 = segmentedValue.value
                }

            }

        }
    }
}
