package com.ixnelia.compose.ui.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable in the day and the night theme. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewLightAndNight

/** Previews a composable in the day theme. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class PreviewLight

/** Previews a composable in the night theme. */
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewNight
