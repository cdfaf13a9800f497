/*
 * Draws text in which each listed substring is styled as a link and can be tapped. The link
 * styling and a "URL" annotation holding its address are added over the same character range. When
 * the text is laid out, `onTextLayout` saves the `TextLayoutResult` into remembered state. A tap
 * handler then uses that saved layout to turn the tap position into a character offset, looks up
 * any "URL" annotation at that offset and passes its address to `onLinkClick`.
 */
package com.ixnelia.compose.ui.components

import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.color308FFF

@Composable
fun AppClickableText(
    modifier: Modifier = Modifier,
    text: String,
    links: List<Pair<String, String>>,
    style: TextStyle = TextStyle(
        color = appThemeColors.textColor333CCC,
    ),
    linkStyle: TextStyle = TextStyle(
        color = color308FFF,
        textDecoration = TextDecoration.None,
    ),
    onLinkClick: (String) -> Unit
) {

    val annotatedString = buildAnnotatedString {
        // The whole plain text is appended first, so offsets found with `indexOf` on `text` line
        // up with positions in the annotated string.
        append(text)

        links.forEach { (linkText, url) ->
            val start = text.indexOf(linkText)
            if (start != -1) {
                // 应用链接样式
                addStyle(
                    style = linkStyle.toSpanStyle(),
                    start = start,
                    end = start + linkText.length
                )
                // 添加可点击的范围
                addStringAnnotation(
                    tag = "URL",
                    annotation = url,
                    start = start,
                    end = start + linkText.length
                )
            }
        }
    }

    // Stays null until the first layout pass, so taps that arrive before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = annotatedString, modifier = Modifier.pointerInput(annotatedString, onLinkClick) {
                detectTapGestures(onTap = { offset ->
                    layoutResult.value?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        // A zero-width range at the tapped offset returns the annotations that
                        // cover that character; if links overlap, the first one found wins.
                        annotatedString.getStringAnnotations(
                            start = position, end = position, tag = "URL"
                        ).firstOrNull()?.let { span ->
                            onLinkClick(span.item)
                        }
                    }
                })
            },
            style = style,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Integer.MAX_VALUE,
            onTextLayout = {
                layoutResult.value = it
            }
        )
    }
}

/**
 * Preview that shows a short Toast with the address of the tapped link.
 */
@PreviewLightAndNight
@Composable
fun ClickableTextExample() {
    val context = LocalContext.current

    // ClickableText example
    val linkText = "here"
    val url = "https://www.example.com"

    val links = listOf(linkText to url)
    AppClickableText(text = "This is a clickable text. Click $linkText to visit the website.",
        links = links,
        onLinkClick = { url ->
            // Show the clicked URL
            Toast.makeText(context, "Clicked: $url", Toast.LENGTH_SHORT).show()
        })
}
