/*
 * Shows a modal bottom sheet that asks the user to confirm a permanent delete, with a title row, a
 * red delete row and a separate cancel row. DeleteConfirmationBottomSheet owns the sheet state and
 * a coroutine scope, and DialogContent draws the rows. When hideBeforeAction is true, both buttons
 * go through hideBottomSheetAndExecute, which animates the sheet away before running the callback.
 * The sheet never removes itself from composition, so the caller must stop showing it in its
 * callbacks, as the preview does with a boolean state.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.getScreenWidthDp
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.colorTransparent30
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.mediumCorner
import com.ixnelia.compose.ui.theme.shapeRoundedCornerMedium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 删除确认底部弹窗
 * @param title 标题文本
 * @param modifier 修饰符
 * @param hideBeforeAction 是否在执行操作前先隐藏弹窗
 * @param onConfirm 确认删除回调
 * @param onCancel 取消删除回调
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteConfirmationBottomSheet(
    title: String,
    modifier: Modifier = Modifier,
    hideBeforeAction: Boolean = true,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
    ) {
    // Skipping the partial state makes the sheet open fully expanded, so hide() only has to
    // animate from expanded to hidden.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = { onCancel() },
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetMaxWidth = (getScreenWidthDp() - 16).dp,
        shape = shapeRoundedCornerMedium,
        containerColor = Color.Transparent,
        contentColor = getAppThemeColors().background,
        scrimColor = colorTransparent30, // 遮罩颜色
        dragHandle = null,
    ) {
        // If hideBeforeAction is false, the callbacks run at once and the sheet stays visible
        // until the caller removes it.
        DialogContent(
            title = title,
            onConfirm = {
                if (hideBeforeAction) {
                    hideBottomSheetAndExecute(coroutineScope, bottomSheetState) { onConfirm() }
                } else {
                    onConfirm()
                }
            },
            onCancel = {
                if (hideBeforeAction) {
                    hideBottomSheetAndExecute(coroutineScope, bottomSheetState) { onCancel() }
                } else {
                    onCancel()
                }
            }
        )
    }
}

/**
 * The height applies to each of the three rows, so the content is 3 × 60 dp plus the divider and
 * the 10 dp spacer.
 */
@Composable
private fun DialogContent(
    title: String,
    height: Dp = 60.dp,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        CenterBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(getAppThemeColors().background)
        ) {
            Text(
                text = title,
                color = getAppThemeColors().textColor333CCC,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
        }
        AppHorizontalDivider()
        // Only the bottom corners are rounded, so the title row and the delete row read as one
        // block above the spacer.
        CenterBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(
                    getAppThemeColors().background,
                    RoundedCornerShape(
                        bottomStart = mediumCorner,
                        bottomEnd = mediumCorner
                    )
                )
                .clickableNoRipple { onConfirm() }
        ) {
            Text(
                text = "永久删除",
                color = getAppThemeColors().red,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(height = 10.dp))
        CenterBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .background(getAppThemeColors().background, shapeRoundedCornerMedium)
                .clickableNoRipple { onCancel() }
        ) {
            Text(
                text = "取消",
                color = getAppThemeColors().blueColor007AFF,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 执行关闭弹窗
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideBottomSheetAndExecute(
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    action: () -> Unit
) {
    // invokeOnCompletion also runs when the hide coroutine is cancelled. The isVisible check
    // therefore fires the action only once the sheet has actually disappeared, and skips it if
    // hiding did not finish.
    scope.launch {
        bottomSheetState.hide()
    }.invokeOnCompletion {
        if (!bottomSheetState.isVisible) {
            action()
        }
    }
}

@Composable
private fun PreBottomDialog() {
    // This flag decides whether the sheet is composed at all; both callbacks reset it, which is
    // what closes the sheet because hideBeforeAction is false below.
    val state = remember {
        mutableStateOf(false)
    }
    Row(
        modifier = Modifier.background(getAppThemeColors().background).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Button(onClick = { state.value = true }) { }
            // Draws the rows inline as well, so the preview shows the content without opening the
            // sheet.
            DialogContent(title = "ddd", onConfirm = { }) {

            }
        }

        if (state.value) {
            DeleteConfirmationBottomSheet(
                title = "确认删除吗？",
                modifier = Modifier.offset { IntOffset(0, -10.dp.roundToPx()) },
                hideBeforeAction = false,
                onConfirm = {
                    state.value = false
                },
                onCancel = {
                    state.value = false
                }
            )
        }
    }
}

@PreviewLightAndNight
@Composable
private fun PreContent() {
    PreviewAppTheme(true) {
        PreBottomDialog()
    }
}
