/*
 * A demo that compares two blur approaches on the same red 16sp text: Compose's Modifier.blur and
 * the blurBackground extension. It is exposed through a single lambda that is created once. Inside
 * a Box, children drawn later sit on top, so a semi-transparent square painted in the theme
 * background colour covers both texts.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnelia.compose.ui.comm.blurBackground
import com.ixnelia.compose.ui.theme.appThemeColors

internal val frostedGlassContentLambda: @Composable () -> Unit = {
    frostedGlassContent()
}

/**
 * 毛玻璃效果
 */
@Composable
private fun frostedGlassContent() {
    // TopStart anchors both the text column and the square at the same corner, so the square
    // overlaps the texts from their origin.
    Box(contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // blur 毛玻璃效果
            BasicText(
                text = "毛玻璃效果",
                modifier = Modifier.blur(16.dp),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.Red, fontSize = 16.sp),
            )
            // blurBackground 毛玻璃效果
            BasicText(
                text = "毛玻璃效果",
                modifier = Modifier.blurBackground(),
                style = MaterialTheme.typography.titleLarge.copy(color = Color.Red, fontSize = 16.sp),
            )
        }
        // Because this Box is declared after the Column, it draws over both texts. At alpha 0.6
        // the 300dp square is 60% opaque, so the texts show through faintly.
        Box(
            modifier = Modifier
                .size(300.dp)
                .alpha(0.6f)
                .background(appThemeColors.background)
        )
    }
}
