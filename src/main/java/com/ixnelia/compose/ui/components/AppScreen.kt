/*
 * Page wrappers that fill the screen with the app theme's background colour. AppFragmentScreen
 * stacks its content in a top-start column with no top bar. AppScreen passes its state and content
 * to ScreenContent. ScreenContent places AppTopBar, built from the state, in a Scaffold and shows
 * the content inside the Scaffold's padding.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixnelia.compose.ui.theme.getAppThemeColors

/**
 * 布局容器，整个APP的页面都基于App的主题颜色
 */

@Composable
internal fun AppFragmentScreen(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first, and full size and background are chained after it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(getAppThemeColors().background)
    ) {
        // Children are laid out top to bottom and aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
internal fun AppScreen(state: TopBarConfigState, content: @Composable () -> Unit) {
    // Only delegates, so the public entry point and the layout stay separate.
    ScreenContent(state, content)
}

@Composable
private fun ScreenContent(state: TopBarConfigState, content: @Composable () -> Unit) {
    val backgroundColor = getAppThemeColors().background
    // The padding values handed to the content lambda keep the content from drawing under the top
    // bar.
    Scaffold(
        topBar = {
            AppTopBar(state)
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            content()
        }
    }
}
