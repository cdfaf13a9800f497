/*
 * Provides one composable lambda that stacks sample AppTopBar calls in a Column, covering both
 * ways of building the bar: direct arguments, and a config state object made by
 * rememberTopBarConfigState.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.ixnelia.compose.ui.theme.getAppThemeImages

object ComposableSingletonsComposeAppTopBar {

    // Sample top bars: plain title with search icon, menu list with share icon, title with text action.
    internal val topBarSamples: @Composable () -> Unit = {
        Column {
            AppTopBar("我的", rightImg = getAppThemeImages().searchImg)
            // Remembered before the menu bar but passed only to the last bar; rightImg is null and
            // rightTitle is set, so this config carries a text action instead of an image.
            val titleState = rememberTopBarConfigState(
                title = "标题",
                rightImg = null,
                rightTitle = "完成"
            )
            val menuListConfig = arrayListOf("机构排行", "股票排行", "期权排行")
            // Both press handlers are empty lambdas, so right-side presses do nothing in this
            // sample.
            AppTopBar(
                rememberTopBarConfigState(
                    titles = menuListConfig,
                    rightImg = getAppThemeImages().shareImg,
                    onRightPressed = {},
                    onRightTitlePressed = {}
                ),
                0
            )
            AppTopBar(titleState, 0)
        }
    }
}
