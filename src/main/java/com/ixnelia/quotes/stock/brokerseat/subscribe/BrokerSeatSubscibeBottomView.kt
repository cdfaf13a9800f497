/*
 * Draws a 50dp bottom edit bar split into two equal halves, with a select-all control on the left
 * and a delete control on the right. The bar keeps no state of its own. Both callbacks go straight
 * to the child controls, so the caller must feed the new selectAll and selectedNum values back in.
 */
package com.ixnelia.quotes.stock.brokerseat.subscribe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnelia.compose.ui.components.DeleteView
import com.ixnelia.compose.ui.components.SelectAllView
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors

/**
 * 底部编辑
 */
@Composable
fun BottomEditView(
    selectedNum: Int,
    selectAll: Boolean = false,
    onSelectAllChange: (Boolean) -> Unit = {},
    onDelete: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(appThemeColors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // Both boxes use weight(1f), so each takes half the row width, and each control sits
        // centred within its half.
        Box(modifier = Modifier
            .weight(1f)
            .fillMaxHeight(), contentAlignment = Alignment.Center) {
            // The callback comes first here and the current flag second.
            SelectAllView(onSelectAllChange, selectAll)
        }

        Box(modifier = Modifier
            .weight(1f)
            .fillMaxHeight(), contentAlignment = Alignment.Center) {
            DeleteView(onDelete, selectedNum)
        }
    }
}

@PreviewLightAndNight
@Composable
private fun PreviewBottomView() {
    PreviewAppTheme {
        // Previews the bar with one selected item, select-all off and no-op callbacks.
        BottomEditView(1)
    }
}
