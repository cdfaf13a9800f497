package com.ixnelia.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.ixnelia.compose.ui.comm.clickableNoRipple

/** A drawable image without a content description. */
@Composable
fun ImageNoDes(@DrawableRes image: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(image), contentDescription = null, modifier = modifier)
}

/** A drawable image that takes clicks (without the ripple). */
@Composable
fun ClickImage(@DrawableRes image: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    ImageNoDes(image, modifier.clickableNoRipple { onClick() })
}
