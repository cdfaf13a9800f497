/*
 * Shared Compose building blocks: theme-coloured dividers and spacers, a centering box, a
 * status-bar inset box, batch-edit action rows (select all, delete with a count) and a
 * right-aligned time selector. Colours and icon variants are read from getAppThemeColors and
 * isInDarkTheme during composition, so they follow the current theme. Every composable here is
 * stateless and reports taps through callbacks, so the caller owns the checked state, the
 * selection count and what a tap does.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.comm.getPxToDp
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.isInDarkTheme

//水平方向分割线
@Composable
fun AppHorizontalDivider(color: Color = getAppThemeColors().divider) {
    HorizontalDivider(thickness = getPxToDp(1), color = color)
}

//垂直方向分割线
@Composable
fun AppVerticalDivider(color: Color = getAppThemeColors().divider) {
    VerticalDivider(thickness = getPxToDp(1), color = color)
}

//居中显示内容
@Composable
fun CenterBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * Renders TimeSelectText with a sample label and a click handler that does nothing.
 */
@Composable
private fun CryptoAnalysisTablePreview() {
    TimeSelectText(
        text = "最新", {}
    )
}

@Composable
fun DeleteView(onDelete: () -> Unit, count: Int) {
    // The whole row is one tap target without a ripple; the icon and the label have no handlers of
    // their own.
    RowVCHSB(Modifier.clickableNoRipple{onDelete()}) {
        // The day or night drawable is picked again on each recomposition, so the icon follows
        // theme changes.
        Image(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            painter = painterResource(if (isInDarkTheme()) R.drawable.bottom_edit_delete_night else R.drawable.bottom_edit_delete_day),
            contentDescription = null,
        )
        // The count suffix appears only for positive counts: count 3 gives the delete string
        // followed by "(3)", while 0 or a negative count shows the bare string.
        Text(
            modifier = Modifier,
            text = stringResource(R.string.delete) + (if (count > 0) "($count)" else ""),
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp,
            maxLines = 1,
        )
    }
}

//背景分割区域，高度默认7.dp
@Composable
fun DividerSpacer(height: Dp = 7.dp, color: Color = getAppThemeColors().divider) {
    // A full-width band of solid colour; the default 7.dp height separates content blocks rather
    // than drawing a hairline.
    Spacer(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .background(color),
    )
}
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

//圆角 rounded corner BG
@Composable
fun RoundedCornerBg(modifier: Modifier = Modifier, color: Color = Color.Blue) {
    // With empty content, the Surface's size comes entirely from the modifier, so callers must
    // size it.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp),
        color = color
    ) {

    }
}

@Composable
fun SelectAllView(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    // A tap on the row passes the negation of the current checked value; the caller must store it
    // and pass it back as checked, or the view will not change.
    RowVCHSB(Modifier.clickableNoRipple{onCheckedChange(!checked)}) {
        // The checkbox reports its own new value straight to the same callback.
        AppCheckBox(checked = checked, onCheckedChange = onCheckedChange)
        HorizontalSpacer(10.dp)
        // The label also has a no-ripple handler that toggles the same way as the row.
        Text(
            text = stringResource(R.string.quan_xuan),
            modifier = Modifier.clickableNoRipple{ onCheckedChange(!checked) },
            color = getAppThemeColors().textColor333CCC,
            fontSize = 15.sp
        )
    }
}

//高度：根据状态栏高度自适应，支持沉浸式状态栏
@Composable
fun StatusBarBox() {
    // With no content and no size modifier, the Box's size comes only from the status bar inset
    // padding.
    Box(
        modifier = Modifier
            // Respect the system windows (e.g., status bar) insets
            .statusBarsPadding()
    )
}

@Composable
fun TimeSelectText(text: String, onClick: () -> Unit) {
    // Fills the width minus 12.dp on the right, adding 2.dp of space above the label row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp),  // 右侧留白
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(2.dp)
        // Only the label-and-arrow row is clickable, and it uses the standard ripple, unlike the
        // no-ripple rows above.
        Row(
            modifier = Modifier
                .align(Alignment.End)   // 整个Row靠右
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = getAppThemeColors().textColor333CCC,
                fontSize = 13.sp
            )
            // The arrow sits right after the text and is vertically centred on it; its day or
            // night variant follows the current theme.
            Image(
                painter = painterResource(
                    if (isInDarkTheme())R.drawable.jyb_arrow_down_icon_night else R.drawable.jyb_arrow_down_icon_day
                ),
                contentDescription = null
            )
        }
    }
}
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
