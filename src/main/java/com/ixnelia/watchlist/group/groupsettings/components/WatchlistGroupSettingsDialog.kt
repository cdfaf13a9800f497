/*
 * Builds a Compose dialog that confirms deleting a watchlist group. It can also offer a checkbox
 * to delete the group's stocks. WatchlistGroupDeleteCustomDialog uses a resource string as the
 * title and always shows the checkbox. WatchlistGroupDeleteDialog wraps the content in a platform
 * Dialog. DeleteGroupDialogContent keeps the checkbox state locally and reports it only when the
 * right-hand confirm button is pressed, while the left-hand button cancels.
 */
package com.ixnelia.watchlist.group.groupsettings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppCheckBox
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.components.AppVerticalDivider
import com.ixnelia.compose.ui.components.CenterBox
import com.ixnelia.compose.ui.components.CommDialogBg
import com.ixnelia.compose.ui.components.VerticalSpacer
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.bottomdialog.components.WatchlistDialogTitle

/**
 * 删除分组对话框内容
 * @param groupName 分组名称
 * @param isShowCheckStock 是否显示勾选删除股票框
 */
@Composable
fun DeleteGroupDialogContent(
    groupName: String,
    isShowCheckStock: Boolean? = false,
    onCancelDelete: () -> Unit,
    onDeleteSelect: (isSelect: Boolean) -> Unit,
) {
    // This state lives only inside this composable and starts as false each time the content
    // enters composition. The caller sees it only through onDeleteSelect, and when the checkbox
    // row is hidden it stays false, so confirm reports false.
    var isDeleteStockSelect by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.heightIn(min = 117.dp)
    ) {
        CommDialogBg {
            WatchlistDialogTitle(groupName, Modifier.align(Alignment.CenterHorizontally))
            // Only an exact true passes this check, so both null and false hide the checkbox row.
            if (isShowCheckStock == true) {
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    AppCheckBox(isDeleteStockSelect, onCheckedChange = { isDeleteStockSelect = it })
                    // 点击文字同样切换勾选状态
                    Text(
                        text = stringResource(R.string.delete_stock_confirm),
                        modifier = Modifier.clickableNoRipple {
                            // The text flips the same state the checkbox writes, so both controls
                            // stay in sync.
                            isDeleteStockSelect = !isDeleteStockSelect
                        },
                        color = getAppThemeColors().textColor666To858B96,
                        fontSize = 14.sp
                    )
                }
                // The spacer is added only with the checkbox row, separating it from the divider
                // above the buttons.
                VerticalSpacer(16.5.dp)
            }
            // The state is read when confirm is clicked. For example, one tap on the checkbox and
            // one on the text leave it false, so this calls onDeleteSelect(false).
            WatchlistDialogBottomTwoSelectButton(onCancelDelete, {
                onDeleteSelect.invoke(isDeleteStockSelect)
            })
        }
    }
}

/**
 * 底部两个按钮：居左功能按钮、居右功能按钮
 */
@Composable
fun WatchlistDialogBottomTwoSelectButton(
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) {

    AppHorizontalDivider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp), horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes take weight(1f), so they split the 45dp row into two equal halves with the
        // vertical divider between them.
        CenterBox(modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .clickable {
                onLeftButtonClick.invoke()
            }) {
            Text(
                text = stringResource(R.string.cancel), fontSize = TextUnit(16f, TextUnitType.Sp)
            )
        }
        AppVerticalDivider()
        CenterBox(modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .clickable {
                onRightButtonClick.invoke()
            }) {
            Text(
                text = stringResource(R.string.confirm), fontSize = TextUnit(16f, TextUnitType.Sp)
            )
        }
    }


}

/**
 * 自定义删除分组
 * @param onDismiss 取消对话框
 * @param onDeleteSelect 删除选中分组
 */
@Composable
fun WatchlistGroupDeleteCustomDialog(
    onDismiss: () -> Unit,
    onDeleteSelect: (isSelect: Boolean) -> Unit,
) {
    val groupName = stringResource(id = R.string.delete_group_confirm)
    // Passing true always shows the checkbox. The title here is a fixed resource string rather
    // than a real group name.
    WatchlistGroupDeleteDialog(groupName, true, onDismiss, onDeleteSelect)
}

@Composable
fun WatchlistGroupDeleteDialog(
    groupName: String,
    isShowCheckStock: Boolean? = true,
    onCancelDelete: () -> Unit,
    onDeleteSelect: (isSelect: Boolean) -> Unit,
) {


    // A dismiss request from outside the dialog or the back button goes through onCancelDelete,
    // the same path as the cancel button, so the caller must hide the dialog there.
    Dialog(onDismissRequest = {
        onCancelDelete.invoke()
    }) {
        DeleteGroupDialogContent(groupName, isShowCheckStock, onCancelDelete, onDeleteSelect)
    }
}

@PreviewLightAndNight
@Composable
private fun WatchlistGroupDeleteDialogPreview() {
    PreviewAppTheme {
        // The preview shows the checkbox variant with empty callbacks in both light and dark
        // themes.
        WatchlistGroupDeleteDialog("未命名分组3", true, {}, {})
    }
}
