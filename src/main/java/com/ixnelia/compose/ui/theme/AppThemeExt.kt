package com.ixnelia.compose.ui.theme

import androidx.compose.runtime.Composable

/** The current theme's images (light or dark), as a property like [appThemeColors]. */
val appThemeImages: AppThemeImages
    @Composable get() = getAppThemeImages()
