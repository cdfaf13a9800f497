/*
 * Shows a dialog for naming a watchlist group, either creating a new one or renaming an existing
 * one. WatchlistNewGroupDialog wraps AddNewGroupContent in a Dialog. AddNewGroupContent holds the
 * name state and shows a title, the GroupEditText field, a counter or error line and two bottom
 * buttons. Each edit passes from GroupEditText through a 20-character check in AddNewGroupContent
 * before it is stored and reported through onNameChanged. The right button hands the current name
 * to onRightClick. The error line reappears only when the caller passes a different errorText.
 */
package com.ixnelia.watchlist.group.bottomdialog.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.velverio.market.util.isEmoji
import com.ixnelia.compose.ui.comm.pxToDp
import com.ixnelia.compose.ui.components.ClickImage
import com.ixnelia.compose.ui.components.CommDialogBg
import com.ixnelia.compose.ui.components.VerticalSpacer
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.color308FFF
import com.ixnelia.compose.ui.theme.colorStockRed
import com.ixnelia.compose.ui.theme.isInDarkTheme
import com.ixnelia.module_watchlist.R
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistDialogBottomTwoSelectButton

@Composable
private fun AddNewGroupContent(
    errorText: String? = null,
    initialName: String,
    onDismiss: () -> Unit,
    onRightClick: (String) -> Unit,
    onNameChanged: (String) -> Unit
) {
    // Keyed on initialName, so the typed text survives recomposition but resets whenever the
    // caller passes a different initial name.
    val name = remember(initialName) { mutableStateOf(initialName) }
    // Keyed on errorText, so a new error from the caller shows even after the user has typed.
    // Passing the same errorText again does not change the key, so a flag cleared by typing stays
    // false.
    val isError = remember(errorText) { mutableStateOf(errorText != null) }
    // A non-empty initial name means an existing group is being renamed and picks the edit title.
    // An empty one picks the add title.
    val editGroup = initialName.isNotEmpty()
    val titleText: String = if (editGroup) stringResource(R.string.edit_group_name) else stringResource(R.string.add_new_group)
    Box(
        modifier = Modifier.heightIn(min = 171.dp),
        contentAlignment = Alignment.TopStart
    ) {
        CommDialogBg {
            WatchlistDialogTitle(titleText, Modifier.align(Alignment.CenterHorizontally))
            GroupEditText(name.value) {
                // Edits longer than 20 characters are dropped whole, not truncated. For example,
                // pasting text that would make 25 characters leaves the name as it was. The clear
                // button's empty string always passes.
                if (it.length <= 20) {
                    onNameChanged(it)
                    // Any accepted edit hides the error and shows the counter until the caller
                    // supplies a different errorText.
                    isError.value = false
                    name.value = it
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The error replaces the counter only when the flag is set and the message is
                // non-empty. Otherwise the counter shows the length, such as "7/20" for a
                // seven-character name.
                if (isError.value && errorText != null && errorText.isNotEmpty()) {
                    Text(
                        text = errorText,
                        color = colorStockRed,
                        fontSize = 10.sp
                    )
                } else {
                    Text(
                        text = "${name.value.length}/20",
                        color = appThemeColors.textColorA6A9B6To666B74,
                        fontSize = 10.sp
                    )
                }
            }
            VerticalSpacer(10.dp)
            WatchlistDialogBottomTwoSelectButton(
                onDismiss,
                {
                    // Reads the state at click time, so the caller gets the latest accepted text.
                    onRightClick(name.value)
                }
            )
        }
    }
}

@Composable
fun AutoResizingTextField(
    text: String,
    onChanged: (String) -> Unit,
) {
    // Unlike GroupEditText, this field forwards every change unchanged, with no length limit and
    // no emoji filter.
    TextField(
        value = text,
        onValueChange = { onChanged(it) },
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .heightIn(35.dp)
            .border(
                1.pxToDp,
                appThemeColors.divider,
                RoundedCornerShape(2.dp)
            ),
        textStyle = TextStyle(
            color = appThemeColors.textColor333CCC,
            fontSize = 15.sp
        ),
        placeholder = {}
    )
}

@Composable
private fun GroupEditText(
    text: String,
    onTextChanged: (String) -> Unit,
) {
    // Focus is tracked so that the placeholder disappears as soon as the field gains focus, even
    // while it is still empty.
    val isFocus = remember {
        mutableStateOf(false)
    }
    // Stacks the text field and the clear icon in one bordered box. The field's onValueChange
    // tests each Char on its own as a one-character string and drops those that isEmoji reports as
    // emoji before passing the text up.
    Box(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 7.dp)
            .requiredHeightIn(min = 35.dp)
            .fillMaxWidth()
            .border(
                1.pxToDp,
                appThemeColors.divider,
                RoundedCornerShape(2.dp)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        //emoji match
        BasicTextField(
            value = text,
            onValueChange = {
                onTextChanged(it.filter { str ->
                    !str.toString().isEmoji()
                })
            },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(start = 5.dp, top = 5.dp, end = 15.dp, bottom = 5.dp)
                .onFocusChanged {
                    isFocus.value = it.isFocused
                },
            textStyle = TextStyle(
                color = appThemeColors.textColor333CCC,
                fontSize = 15.sp
            ),
            cursorBrush = SolidColor(color308FFF),
            decorationBox = { innerTextField ->
                if (text.isEmpty() && !isFocus.value) {
                    // Drawn only when the text is empty and the field is unfocused. The inner
                    // field is still drawn after it, so the cursor and input keep working.
                    Text(
                        text = stringResource(R.string.group_name_placeholder),
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = appThemeColors.textColorA6A9B6To666B74,
                        fontSize = 15.sp
                    )
                }
                //原有TextField，内容区是内置的
                innerTextField()
            }
        )
        // The clear icon shows only when there is text to clear. Its drawable is chosen by the
        // current theme.
        if (text.isNotEmpty()) {
            val resId = if (isInDarkTheme()) {
                R.drawable.base_edit_right_delete_dark
            } else {
                R.drawable.base_edit_right_delete
            }
            ClickImage(
                resId, Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 5.dp)
            ) {
                // Clearing goes through the same callback as typing, so the parent's length check,
                // onNameChanged and error reset all apply.
                onTextChanged("")
            }
        }
    }
}

@Composable
private fun GroupEditTextPreview() {
    // Renders the plain TextField with empty text and ignores changes.
    AutoResizingTextField(text = "") {

    }
}

@PreviewLightAndNight
@Composable
private fun NewGroupDialogPreview() {
    PreviewAppTheme {
    }
}
@Composable
fun WatchlistDialogTitle(title: String, modifier: Modifier) {
    // The padding is applied after the caller's modifier, so a caller's alignment still takes
    // effect.
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 10.dp, vertical = 15.dp),
        color = appThemeColors.textColor333CCC,
        fontSize = 17.sp
    )
}
@Composable
fun WatchlistNewGroupDialog(errorText: String?,initialName: String,
                            onDismiss: () -> Unit,
                            onRightClick: (String) -> Unit, onNameChanged: (String) -> Unit = {}) {
    // A back press or an outside tap only calls onDismiss. The dialog stays up until the caller
    // stops composing it.
    Dialog(onDismissRequest = { onDismiss() }) {
        // Arguments are passed by position and must stay in the order of AddNewGroupContent's
        // parameters.
        AddNewGroupContent(errorText,initialName,onDismiss,onRightClick,onNameChanged)
    }
}
