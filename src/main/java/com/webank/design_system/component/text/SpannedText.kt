/*
 * Draws a string with chosen substrings in a second span style. The highlights are matched in
 * order to cut the text into alternating plain and highlighted pieces, which are styled by
 * position and shown in a Material Text.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.foundation.BFBTheme

@Composable
fun SpannedText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: SpanStyle,
    highlights: Array<String>?,
    highlightStyle: SpanStyle = textStyle,
    textAlign: TextAlign = TextAlign.Start,
    centered: Boolean = false,
    singleLine: Boolean = false
) {
    val annotatedString: AnnotatedString = buildAnnotatedString {
        if (highlights != null && highlights.isNotEmpty()) {
            val list = mutableListOf<String>()
            var tempText = text
            highlights.forEach {
                // With limit = 2 only the first match splits, so each highlight is sought after
                // the previous one; in the preview "the whole" gives "this is " and " text in
                // preview".
                val split = tempText.split(it, limit = 2)
                list.add(split[0])
                list.add(it)
                // Only the last highlight adds what follows it; for "preview" that remainder is
                // "", an empty piece at even index 4 styled with textStyle.
                if (highlights.last() == it && split.size > 1 && split[1] != it) {
                    list.add(split[1])
                }
                tempText = if (split.size > 1) {
                    split[1]
                } else {
                    ""
                }
            }

            // Even indices hold the text around the highlighted words
            list.forEachIndexed { index, it ->
                withStyle(style = if (index % 2 == 0) textStyle else highlightStyle) {
                    append(it)
                }
            }
        } else {
            // Without highlights the whole text takes highlightStyle, which equals textStyle
            // unless a caller passes another.
            withStyle(style = highlightStyle) {
                append(text)
            }
        }
    }

    Text(
        modifier = modifier.wrapContentSize(),
        textAlign = if (centered) TextAlign.Center else null,
        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Visible,
        text = annotatedString,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        style = TextStyle(textAlign = textAlign),
    )
}

@Preview
@Composable
fun SpannedTextPreview() {
    SpannedText(
        text = "this is the whole text in preview",
        textStyle = BFBTheme.typography.title.toSpanStyle().copy(color = BFBTheme.colors.text),
        highlights = arrayOf(
            "the whole",
            "preview"
        ),
        highlightStyle = BFBTheme.typography.subtitle.toSpanStyle().copy(color = BFBTheme.colors.link),
        centered = true,
        singleLine = false
    )
}
