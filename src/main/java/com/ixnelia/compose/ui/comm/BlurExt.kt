package com.ixnelia.compose.ui.comm

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Frosted glass: the content blurred where the system can blur (Android 12 and later), else as it is. */
fun Modifier.blurBackground(): Modifier =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this.blur(6.dp) else this
