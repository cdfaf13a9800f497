/*
 * Draws one selectable row of a group list: a checkbox, a single-line title and a summary, all in
 * a 45 dp high row. The row keeps no state of its own. The caller passes the checked value in and
 * gets each requested new value through onCheckedChange. The caller must then recompose the row
 * with that value for the change to show.
 */
package com.ixnelia.watchlist.group.bottomdialog.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.components.AppCheckBox
import com.ixnelia.compose.ui.components.HorizontalSpacer
import com.ixnelia.compose.ui.theme.getAppThemeColors

@Composable
 fun GroupItemView(
    checked: Boolean,
    title: String,
    summary: String,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .clickableNoRipple {
                // A tap anywhere on the row asks for the inverse of the current value, so checked
                // = true sends false. The checkbox reports its own new value through the same
                // callback.
                onCheckedChange(!checked)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppCheckBox(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
        HorizontalSpacer(width = 10.dp)
        Text(
            text = title,
            modifier = Modifier.weight(1f,false),
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = summary,
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp
        )
    }

}
