/*
 * Full-screen placeholder composables for the empty and loading states, plus StateLayout, which
 * picks one of them from a StateType. EmptyView centers a theme-dependent picture above a small
 * caption on the theme background colour. LoadingView spins an icon forever with an infinite
 * rotation animation. The Error branch reuses the empty view.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme

/**
 * The caption defaults to a string resource, which is resolved during composition because
 * stringResource is itself composable; callers can pass any other text instead.
 */
@Composable
fun EmptyView(string: String = stringResource(id = R.string.zanwuxiangguanshuju)) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getAppThemeColors().background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawable is chosen by isInDarkTheme from the app theme package, so the picture
            // follows the same theme that supplies the colours around it; wrapContentSize keeps
            // the image at its intrinsic size.
            Image(
                painter = painterResource(id = if (isInDarkTheme()) R.drawable.base_empty_nodata_dark else R.drawable.base_empty_nodata_light),
                contentDescription = null,
                modifier = Modifier.wrapContentSize()
            )
            Text(
                text = string,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                color = getAppThemeColors().textColor999To858B96,
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
fun LoadingView() {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // The angle runs linearly from 0 to 360 over 600 ms and then restarts, so the icon makes one
    // full turn every 600 ms. Because 360 and 0 degrees look the same and linear easing keeps the
    // speed constant, the restart shows no jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The rotation is applied in the graphics layer, so each animation frame only redraws the
        // rotated image without remeasuring or re-laying it out.
        Image(
            painter = painterResource(id = R.drawable.jyb_loading_icon),
            contentDescription = null,
            modifier = Modifier.graphicsLayer(
                rotationZ = angle,
            )
        )
    }
}

@PreviewLightAndNight
@Composable
private fun PreviewStateLayout() {
    PreviewAppTheme(darkTheme = isSystemInDarkTheme()) {

    }
}

/**
 * Defaults to Empty; every branch fills the whole available size, so the caller's slot decides how
 * big the placeholder is.
 */
@Composable
fun StateLayout(type: StateType = StateType.Empty) {
    when (type) {
        StateType.Empty -> {
            EmptyView()
        }

        StateType.Loading -> {
            LoadingView()
        }

        // Uses EmptyView with its default caption, so an error and empty data look the same on
        // screen.
        StateType.Error -> {
            EmptyView()
        }
    }
}
