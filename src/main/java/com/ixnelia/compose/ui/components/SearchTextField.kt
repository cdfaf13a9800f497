/*
 * Provides two search inputs that keep their own text state and report each edit as a plain string
 * through onQueryChange. SearchBar builds on a Material TextField and puts a search icon and hint
 * in its placeholder and a clear button in its trailing slot. SearchTextBar stacks a
 * BasicTextField, a clear button and an icon-plus-hint row inside one Box, and tracks focus itself
 * to decide when the hint shows. In both, clearing resets the local state and sends an empty
 * string to the callback. Callers can observe the query but cannot set it, since neither takes a
 * value parameter.
 */
package com.ixnelia.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.theme.getAppThemeColors

/**
 * Renders SearchBar inside AppTheme with the default empty hint and a callback that ignores input.
 */
@Composable
@Preview(showBackground = true)
fun PreviewSearchBar() {
    AppTheme {
        SearchBar(onQueryChange = {})
    }
}

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    hint: String = "",
    onQueryChange: (String) -> Unit
) {
    // A TextFieldValue rather than a String keeps cursor and selection across recompositions.
    // Because remember has no key, the text survives recomposition but starts empty each time the
    // bar enters composition.
    var value by remember {
        mutableStateOf(TextFieldValue(""))
    }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // The full value is stored before only its text is forwarded, so changes that move only
        // the selection still call onQueryChange with unchanged text. The transparent indicator
        // colors below hide the underline whether or not the field has focus.
        TextField(
            value = value,
            onValueChange = {
                value = it
                onQueryChange(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            placeholder = {
                Row(
                    modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.Top
                ) {
                    // Material shows the placeholder only while the text is empty, so the icon
                    // disappears along with the hint once typing starts.
                    Image(
                        painter = painterResource(id = R.drawable.search_new_icon_night),
                        contentDescription = null
                    )
                    Text(
                        text = hint, fontSize = 15.sp, color = getAppThemeColors().textColorA6A9B6To666B74
                    )
                }
            },
            trailingIcon = {
                if (value.text.isNotEmpty()) {
                    // The button exists only for non-empty text. Replacing the value with a fresh
                    // empty TextFieldValue also puts the cursor back at position 0, and the empty
                    // string tells the caller the query was cleared.
                    IconButton(onClick = {
                        value = TextFieldValue("")
                        onQueryChange("")
                    }) {
                        Image(
                            painter = painterResource(id = R.drawable.clear_icon),
                            contentDescription = "clear",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.colors().copy(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

@Composable
fun SearchTextBar(
    modifier: Modifier = Modifier,
    hint: String = "",
    enabled: Boolean = true,
    onQueryChange: (String) -> Unit = {}
) {
    var value by remember {
        mutableStateOf(TextFieldValue(""))
    }
    var isFocused by remember { mutableStateOf(false) }
    // Box draws its children in order, so the icon row is drawn over the text field. The field's
    // 40.dp start padding leaves room for the icon at the left edge.
    Box(
        modifier = modifier.fillMaxWidth().fillMaxHeight()
            .background(getAppThemeColors().f9f9To1d23Color, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The text style fixes black text at 15.sp, whatever the theme colors are.
        BasicTextField(
            value = value, onValueChange = {
                value = it
                onQueryChange(it.text)
            }, modifier = Modifier.fillMaxWidth().padding(start = 40.dp).onFocusChanged {
                // BasicTextField has no placeholder slot, so focus is tracked here to hide the
                // hint as soon as the field gains focus, even while it is empty.
                isFocused = it.isFocused
            }, enabled = enabled, textStyle = LocalTextStyle.current.copy(Color.Black, fontSize = 15.sp),
        )
        if (value.text.isNotEmpty()) {
            // Aligned to the right edge of the Box, on top of the field. Like SearchBar, clearing
            // resets the value and sends an empty string.
            IconButton(onClick = {
                value = TextFieldValue("")
                onQueryChange("")
            }, modifier = Modifier.align(Alignment.CenterEnd)) {
                Image(
                    painter = painterResource(id = R.drawable.clear_icon_alt),
                    contentDescription = "clear",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon keeps an 8.dp inset from the left edge, inside the 40.dp that the field
            // leaves free.
            Image(
                painter = painterResource(id = R.drawable.search_new_icon_night),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp)
            )
            // The hint is shown only while the field is empty and not focused
            if (value.text.isEmpty() && !isFocused) {
                Text(
                    text = hint,
                    fontSize = 15.sp,
                    color = getAppThemeColors().textColorA6A9B6To666B74,
                    modifier = Modifier
                )
            }
        }
    }
}
