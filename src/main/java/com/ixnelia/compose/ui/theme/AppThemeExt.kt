package com.ixnelia.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.evdevan.comm.utils.JNumber

/** The current theme's images (light or dark), as a property like [appThemeColors]. */
val appThemeImages: AppThemeImages
    @Composable get() = getAppThemeImages()

/** The colour the app gives a price change of this sign (the user's rise/fall colours). */
@Composable
fun getColorByPrice(change: Float): Color = Color(JNumber.getColorByPrice(change.toString(), LocalContext.current))
