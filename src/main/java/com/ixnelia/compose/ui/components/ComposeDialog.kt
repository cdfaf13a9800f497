/*
 * Builds reusable Compose dialogs around AppDialog, which draws a rounded card inside a Dialog
 * window with a title or spacer, body text, a divider and one or two tappable labels.
 * AppConfirmDialog and AppTwoSelectConfirmDialog fix a width and minimum height and pass their
 * arguments on to AppDialog. CommDialogBg gives arbitrary column content the same rounded
 * background without opening a window. MyAlertDialog uses the Material3 AlertDialog instead, and
 * two previews render the wrappers in light and night themes.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.comm.cdp
import com.ixnelia.compose.ui.comm.clickableNoRipple
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors
import com.ixnelia.compose.ui.theme.getColor308FFF

@Composable
fun AppConfirmDialog(
    title: String = stringResource(R.string.ti_shi_yu),
    content: String,
    onConfirm: (() -> Unit) = {}
) {
    // onConfirm is passed as both callbacks and rightText stays null, so only one label appears,
    // and tapping it or dismissing the dialog both call onConfirm.
    AppDialog(
        modifier = Modifier
            .width(270.cdp)
            .heightIn(min = 115.dp),
        title = title,
        content = content,
        leftText = stringResource(R.string.iamknow),
        onLeftClick = onConfirm,
        onRightClick = onConfirm,
    )
}


@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    leftText: String,
    rightText: String? = null,
    isCenter: Boolean = true,
    onLeftClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null,
) {
    // A dismiss request (back press or tapping outside) is routed to onLeftClick. When onLeftClick
    // is null the request does nothing, and the dialog stays on screen for as long as the caller
    // keeps composing it.
    Dialog(onDismissRequest = {
        if (onLeftClick != null) {
            onLeftClick()
        }
    }) {
        Column(
            modifier = modifier
                .background(getAppThemeColors().background, shape = RoundedCornerShape(14.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isCenter only decides whether the title is shown. When it is false the title is left
            // out and a 10 dp spacer keeps the gap above the body text.
            if (isCenter) {
                Text(
                    text = title,
                    color = getAppThemeColors().textColor333CCC,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(10.dp),
                )
            } else {
                VerticalSpacer(10.dp)
            }


            Text(
                text = content,
                color = getAppThemeColors().textColor333CCC,
                fontSize = 15.sp,
                modifier = Modifier
                    .padding(horizontal = 20.dp),
            )
            VerticalSpacer(10.dp)

            AppHorizontalDivider()

            // IntrinsicSize.Min gives the row a bounded height equal to its tallest child's
            // minimum intrinsic height, so the divider between the two labels has a definite
            // height to size against.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The optional text is shown first, followed by a divider
                if (rightText != null) {
                    // This rightText label calls onLeftClick, the same callback that handles
                    // dismissal. Both labels use weight 1f, so when two are shown each takes half
                    // the row width.
                    Text(
                        text = rightText,
                        color = getAppThemeColors().textColor333CCC,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(10.dp)
                            .weight(1f)
                            .clickableNoRipple { onLeftClick?.invoke() },
                    )
                    AppVerticalDivider(
                    )
                }
                // leftText is always drawn, in the accent colour, and calls onRightClick. When
                // rightText is null this label fills the whole row on its own.
                Text(
                    text = leftText,
                    color = getColor308FFF(),
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(10.dp)
                        .weight(1f)
                        .clickableNoRipple { onRightClick?.invoke() },
                )
            }
        }
    }
}

@Composable
fun AppTwoSelectConfirmDialog(
    title: String,
    content: String,
    leftText: String,
    rightText: String? = null,
    isCenter: Boolean = true,
    height: Int = 115,
    onLeftClick: () -> Unit = {},
    onRightClick: (() -> Unit)? = null,
) {
    // height is read as dp for the minimum height only, so the default 115 becomes heightIn(min =
    // 115.dp) and longer content can grow the card past it.
    AppDialog(
        modifier = Modifier
            .width(270.cdp)
            .heightIn(min = height.dp),
        title = title,
        content = content,
        leftText = leftText,
        rightText = rightText,
        onLeftClick = onLeftClick,
        onRightClick = onRightClick,
        isCenter = isCenter,
    )
}

@Composable
fun CommDialogBg(
    content: @Composable ColumnScope.() -> Unit
) {
    // The background matches AppDialog's card, but the width is a plain 270.dp rather than 270.cdp
    // and children align to the start. content runs in ColumnScope, so callers can use weight and
    // align.
    Column(
        modifier = Modifier
            .width(270.dp)
            .background(
                getAppThemeColors().background,
                shape = RoundedCornerShape(14.dp)
            ), // 背景颜色和圆角
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun MyAlertDialog(
    modifier: Modifier = Modifier
) {
    // Shows a Material3 AlertDialog with fixed title and body resources and a literal button
    // label. Both the dismiss lambda and the button lambda are empty.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = {}) {
                Text("Okay")
            }
        },
        title = { Text(text = stringResource(R.string.claim_success)) },
        text = { Text(text = stringResource(R.string.account_content)) }
    )
}

@PreviewLightAndNight
@Composable
private fun PreAppDialog() {
    PreviewAppTheme {
        AppConfirmDialog(content = stringResource(R.string.account_content))
    }
}

@PreviewLightAndNight
@Composable
private fun PreTowAppDialog() {
    PreviewAppTheme {
        // No callbacks are given, so onLeftClick defaults to an empty lambda and onRightClick to
        // null, and taps in the preview have no effect.
        AppTwoSelectConfirmDialog(
            title = stringResource(R.string.time_shi_wu),
            content = stringResource(R.string.account_content),
            leftText = stringResource(R.string.confirm),
            rightText = stringResource(R.string.qx2)
        )
    }
}
