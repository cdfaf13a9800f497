/*
 * Builds the top of a bottom sheet: a small rounded bar centered at the top, then the edit-group
 * heading with an 11 dp gap above and below. The outer column scrolls vertically through a scroll
 * state remembered across recompositions. The bar color comes from one of two fixed colors picked
 * by the dark-theme check, and the heading uses the app theme's text color.
 */
package com.ixnelia.watchlist.group.bottomdialog.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.color45484E
import com.ixnelia.compose.ui.theme.colorD0D0D0
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.module_watchlist.R

@Composable
fun HeaderTitleView() {
    // The bar color is chosen again on each composition from the current dark-theme result.
    val dividerColor = if (isInDarkTheme()) {
        color45484E
    } else {
        colorD0D0D0
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner column centers only the bar. The heading below stays start-aligned by the
        // outer column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty Surface draws the bar. Padding comes before the size in the modifier
            // chain, so the 15 dp sits outside the 6 dp bar and the bar takes 15 + 6 + 15 = 36 dp
            // of height.
            Surface(
                shape = RoundedCornerShape(3.dp),
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .width(40.dp)
                    .height(6.dp),
                color = dividerColor
            ) {}
        }
        Spacer(modifier = Modifier.height(11.dp))
        Text(
            text = stringResource(R.string.edit_group),
            modifier = Modifier
                .padding(start = 12.dp),
            color = getAppThemeColors().textColor333CCC,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        // This trailing spacer matches the 11 dp gap above the heading, so the heading has equal
        // space above and below.
        Spacer(modifier = Modifier.height(11.dp))
    }
}
