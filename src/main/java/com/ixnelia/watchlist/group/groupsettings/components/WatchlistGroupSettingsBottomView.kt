/*
 * Draws the bottom action bar of the watchlist group settings screen: a divider, then a row split
 * into three equal cells holding select-all at the start, add-new-group in the centre and delete
 * at the end. It holds no state; the checked flag comes from the caller and every user action goes
 * straight to the caller's callbacks.
 */
package com.ixnelia.watchlist.group.groupsettings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixnelia.compose.ui.components.AppHorizontalDivider
import com.ixnelia.compose.ui.components.DeleteView
import com.ixnelia.compose.ui.components.SelectAllView
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.bottomdialog.components.AddNewGroupView

/**
 * The default label is read from string resources during composition. `position` is passed
 * unchanged to DeleteView.
 */
@Composable
fun WatchlistGroupSettingsBottomView(
    selectAllChecked: Boolean,
    position: Int,
    addNewGroupText: String = stringResource(R.string.add_new_group),
    onSelectAllCheckedChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onAddNewGroup: () -> Unit,
) {
    // The divider is emitted as a sibling of the row, so the caller's layout decides how the two
    // are stacked.
    AppHorizontalDivider()
    // Padding comes before background, so the colour fills only the area inside the 12dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .background(color = getAppThemeColors().background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the three boxes has weight 1f, so they share the width equally. At the preview's
        // 400dp, 400 minus 24dp of padding leaves about 125dp per cell.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            SelectAllView(onSelectAllCheckedChange, selectAllChecked)
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            AddNewGroupView(addNewGroupText, onAddNewGroup)
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The fixed 110dp width and end arrangement keep the delete control against the right
            // edge of its cell.
            Row(
                modifier = Modifier.width(110.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                DeleteView(onDelete, position)
            }
        }
    }
}

/**
 * The preview uses no-op callbacks to render the bar unchecked at 400dp wide.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
fun PreviewActionRow() {
    WatchlistGroupSettingsBottomView(onSelectAllCheckedChange = {

    }, onDelete = {

    }, onAddNewGroup = {

    }, selectAllChecked = false, position = 400)
}
