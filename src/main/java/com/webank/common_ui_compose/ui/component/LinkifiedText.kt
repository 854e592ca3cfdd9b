package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

/**
 * This composable displays a text with a linkable string.
 *
 * @param text full string of the linkifiedText, containing [linkText]
 * @param linkText linkable string inside the [text]
 * @param linkStyle style of the [linkText]; when null, [linkText] is not displayed
 * @param textStyle style of the [text]
 * @param textAlign alignment of the whole text
 * @param onTextClick invoked on every click on the text, link included
 * @param onLinkClick invoked when [linkText] has been clicked
 */
@Composable
fun LinkifiedText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: SpanStyle,
    linkText: String?,
    linkStyle: SpanStyle? = textStyle,
    textAlign: TextAlign = TextAlign.Start,
    onLinkClick: (() -> Unit)? = null,
    onTextClick: (() -> Unit)? = null
) {

    // When linkText is null or empty, an empty tail is added so that parts[1] still exists.
    val parts = if (!linkText.isNullOrEmpty()) text.split(linkText, limit = 2) else listOf(text, "")

    val annotatedText: AnnotatedString =
        buildAnnotatedString {
            linkText?.let {
                // Offsets come from the first occurrence of linkText. For the preview string,
                // "with link" gives start 26 and end 35.
                val startIndex = text.indexOf(linkText)
                val endIndex = startIndex + linkText.length
                addStringAnnotation(
                    tag = "LINK",
                    annotation = linkText,
                    start = startIndex,
                    end = endIndex
                )
            }
            withStyle(
                style = textStyle
            ) {
                append(parts[0])
            }
            // A null linkStyle leaves linkText out of the displayed string.
            linkText?.let {
                if (linkStyle != null) {
                    withStyle(
                        style = linkStyle
                    ) {
                        append(linkText)
                    }
                }
            }
            withStyle(
                style = textStyle
            ) {
                // This guard matters when linkText is absent from text, because split then returns
                // a single part.
                if (parts.size > 1) {
                    append(parts[1])
                }
            }
        }

    ClickableText(
        modifier = modifier,
        text = annotatedText,
        style = TextStyle(textAlign = textAlign),
        onClick = { offset ->
            annotatedText.getStringAnnotations(tag = "LINK", start = offset, end = offset)
                .firstOrNull()?.let { _ ->
                    onLinkClick?.invoke()
                }
            onTextClick?.invoke()
        })
}
