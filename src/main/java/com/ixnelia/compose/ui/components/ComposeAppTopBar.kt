/*
 * Builds an app top bar in Compose: a 44dp row with a back icon at the start, an optional right
 * icon and right text at the end, and either one centred title or a row of selectable titles, with
 * an optional divider below. Callers either pass plain values to the simple AppTopBar or hold a
 * remembered state built by rememberTopBarConfigState and pass it to the state-based AppTopBar.
 * Both routes end in the private AppTopTitleBar, which lays out the pieces. Selection among
 * several titles is also kept locally by CenterTitles, so the highlight moves on tap before the
 * callback runs.
 */
package com.ixnelia.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.safePadding
import com.ixnelia.compose.ui.preview.PreviewNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.getAppThemeImages

/**
 * The state-based bar shows the theme's search icon by default, while the simple AppTopBar shows
 * no right icon unless one is passed; pass rightImg = null to hide it here.
 */
@Composable
fun rememberTopBarConfigState(
    title: String = "",
    titles: List<String> = emptyList(),
    rightImg: Int? = getAppThemeImages().searchImg,
    rightTitle: String? = null,
    needSafePadding: Boolean = true,
    showBottomLine: Boolean = false,
    onBackPressed: () -> Unit = {},
    onRightPressed: () -> Unit = {},
    onTitleSelect: (Int) -> Unit = {},
    onRightTitlePressed: () -> Unit = {},
): TopBarConfigState {
    // remember has no keys, so title, rightTitle, titles, rightImg and needSafePadding are read
    // only on first composition; later argument changes are ignored and only writes to the
    // returned state change the bar. showBottomLine and the callbacks are not remembered and are
    // taken fresh on each call.
    val titleState = remember { mutableStateOf(title) }
    val rightTitleState = remember { mutableStateOf(rightTitle) }
    // The titles are copied into a snapshot list, so mutating that list recomposes readers, and
    // the caller's original list is not tied to it.
    val titlesState = remember { mutableStateListOf(*titles.toTypedArray()) }
    val rightImgState = remember { mutableStateOf(rightImg) }
    val needSafePaddingState = remember { mutableStateOf(needSafePadding) }
    return TopBarConfigState(
        titleState,
        rightTitleState,
        titlesState,
        rightImgState,
        needSafePaddingState,
        showBottomLine,
        onBackPressed,
        onRightPressed,
        onTitleSelect,
        onRightTitlePressed
    )
}

@Composable
fun AppTopBar(
    title: String,
    showBottomLine: Boolean = false,
    @DrawableRes rightImg: Int? = null,
    onBackPressed: () -> Unit = {},
    onRightPressed: () -> Unit = {},
) {
    // The simple form never shows right text or several titles, and its callbacks for those are
    // no-ops.
    AppTopTitleBar(
        title = title,
        rightTitle = null,
        titles = null,
        selectedIndex = 0,
        showBottomLine = showBottomLine,
        rightImg = rightImg,
        onBackPressed = onBackPressed,
        onRightPressed = onRightPressed,
        onTitleSelect = {},
        onRightTitlePressed = {}
    )
}

@Composable
fun AppTopBar(
    state: TopBarConfigState,
    selectedIndex: Int = 0
) {
    // Reading each .value here subscribes this composable, so writes to the state recompose the
    // bar. titles.toList() passes a plain copy of the snapshot list.
    AppTopTitleBar(
        title = state.title.value,
        rightTitle = state.rightTitle.value,
        titles = state.titles.toList(),
        selectedIndex = selectedIndex,
        needSafePadding = state.isNeedSafePadding.value,
        showBottomLine = state.isShowBottomLine,
        rightImg = state.rightImg.value,
        onBackPressed = state.onBackPressed,
        onRightPressed = state.onRightPressed,
        onTitleSelect = state.onTitleSelect,
        onRightTitlePressed = state.onRightTitlePressed
    )
}

@Composable
private fun AppTopTitleBar(
    title: String? = null,
    rightTitle: String? = null,
    titles: List<String>? = null,
    selectedIndex: Int = 0,
    needSafePadding: Boolean = true,
    showBottomLine: Boolean = false,
    @DrawableRes rightImg: Int?,
    onBackPressed: () -> Unit,
    onRightPressed: () -> Unit,
    onTitleSelect: (Int) -> Unit,
    onRightTitlePressed: () -> Unit
) {
    // The status-bar padding comes before background in the chain, so the background fills only
    // the area inside that padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .modifierStatusBarPadding(needSafePadding)
            .background(getAppThemeColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children of this Box are stacked in order: the back icon, then the right group, then the
        // full-width centre titles, which are drawn last and so sit above the other two.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            BackImage(onBackPressed = onBackPressed)
            Box(Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 12.dp)
            ) {
                // The icon and the text share one Box with no alignment of their own, so when both
                // are given they are placed over each other.
                RightImage(rightImg, onRightPressed)
                if (rightTitle != null) {
                    Text(
                        text = rightTitle,
                        modifier = Modifier.clickable {
                            onRightTitlePressed()
                        },
                        color = getAppThemeColors().textColor333CCC,
                        style = TextStyle(
                            fontSize = 15.sp
                        )
                    )
                }
            }
            // A non-empty titles list wins over title. If titles is null or empty, the single
            // title is shown, and a null title becomes an empty string.
            if (titles != null && titles.isNotEmpty()) {
                CenterTitles(
                    titles = titles,
                    selectedIndex = selectedIndex,
                    onTitleSelect = onTitleSelect
                )
            } else {
                CenterTitle(
                    title ?: ""
                )
            }
        }
        // The divider goes below the 44dp row, inside the same Column and background.
        if (showBottomLine) {
            AppHorizontalDivider()
        }
    }
}

@Composable
private fun BackImage(onBackPressed: () -> Unit) {
    // fillMaxHeight stretches the tap area over the full 44dp row height, not just the icon.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .clickableNoRipple { onBackPressed() },
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            painter = painterResource(getAppThemeImages().backImage),
            contentDescription = null,
            modifier = Modifier
                .safePadding()
                .align(Alignment.CenterStart)
        )
    }
}

@Composable
private fun CenterTitle(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = getAppThemeColors().titleColor,
                fontSize = if (title.length > 18) 16.sp else 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
private fun CenterTitles(titles: List<String>?, selectedIndex: Int, onTitleSelect: (Int) -> Unit) {
    // The selection is remembered without a key, so it starts at selectedIndex on first
    // composition and later changes to selectedIndex do not reset it; only taps move it.
    val state = remember {
        mutableIntStateOf(selectedIndex)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        if (titles != null && titles.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                titles.forEachIndexed { index, text ->
                    Box(
                        modifier = Modifier
                            .clickableNoRipple {
                                // The local state is set before the callback, so the highlight
                                // follows the tap even if the caller ignores onTitleSelect.
                                state.intValue = index
                                onTitleSelect(index)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the selected title gets the title colour and bold weight; the
                        // others use the theme's secondary text colour at normal weight.
                        val selected = state.intValue == index
                        Text(
                            text = text,
                            modifier = Modifier.padding(5.dp),
                            style = TextStyle(
                                color = if (selected) getAppThemeColors().titleColor
                                else getAppThemeColors().textColorA6A9B6To666B74,
                                fontSize = 16.sp,
                                fontWeight = if (selected) FontWeight.Bold
                                else FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    // Spacers go only between items, so four titles get three 5dp gaps.
                    if (index < titles.size - 1) {
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                }
            }
        }
    }
}

@PreviewNight
@Composable
private fun PreviewAppTopBar() {
    // Previews the simple bar, a two-title state bar with no right icon, and a four-title bar with
    // a divider and right text alongside the default right icon.
    PreviewAppTheme {
        Column {
            // The trailing lambda binds to onRightPressed, the last parameter.
            AppTopBar(
                title = "whqkh",
            ) {
            }
            AppTopBar(
                state = rememberTopBarConfigState(
                    titles = listOf("title", "title2"),
                    title = "222",
                    rightImg = null
                )
            )
            AppTopBar(
                state = rememberTopBarConfigState(
                    titles = listOf("title1", "title22", "title13232323", "title31322"),
                    showBottomLine = true,
                    rightTitle = "回顾",
                )
            )
        }
    }
}

@Composable
private fun RightImage(@DrawableRes rightImg: Int?, onClick: () -> Unit) {
    // A null resource draws nothing and leaves no tap area.
    if (rightImg != null) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .clickableNoRipple { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(rightImg),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * When needSafePadding is false the modifier is returned unchanged, so the bar can sit under the
 * status bar.
 */
private fun Modifier.modifierStatusBarPadding(needSafePadding: Boolean): Modifier =
    if (needSafePadding) this.statusBarsPadding() else this
