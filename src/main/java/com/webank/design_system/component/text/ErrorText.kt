/*
 * Renders a body-styled message in the theme's error colour, optionally followed by an underlined
 * link that alone triggers a callback when tapped. A "LINK" annotation marks the link's character
 * range, and the click handler maps a tapped character offset back to that annotation before
 * calling the callback.
 */
package com.webank.design_system.component.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.webank.design_system.foundation.BFBTheme

@Composable
fun ErrorText(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null
) {
    val annotatedText: AnnotatedString = buildAnnotatedString {
        if (linkText != null) {
            // The range is absolute and covers where linkText is appended after text, so it can be
            // declared before anything is appended; e.g. text "Error " (6 characters) and link
            // "Retry" (5) give the range 6 to 11.
            addStringAnnotation(
                tag = "LINK",
                annotation = linkText,
                start = text.length,
                end = text.length + linkText.length
            )
        }
        withStyle(style = SpanStyle(color = BFBTheme.colors.error)) {
            append(text)
        }
        if (linkText != null) {
            withStyle(
                style = SpanStyle(
                    color = BFBTheme.colors.error,
                    fontWeight = BFBTheme.typography.link.fontWeight,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(linkText)
            }
        }
    }
    val textStyle = BFBTheme.typography.body
    // Taps outside the annotated range find no annotation and do nothing, and so does any tap when
    // linkText is null; in the example above, offset 7 fires the callback and offset 3 does not.
    val onClickAction: (Int) -> Unit = remember(annotatedText, onLinkClick) {
        { offSet ->
            annotatedText.getStringAnnotations(
                tag = "LINK",
                start = offSet,
                end = offSet
            ).firstOrNull()?.run {
                onLinkClick?.invoke()
            }
        }
    }
    ClickableText(
        modifier = modifier,
        style = textStyle,
        text = annotatedText,
        onClick = onClickAction
    )
}

@Preview
@Composable
fun ErrorTextPreview() {
    ErrorText(
        text = "Error text preview ",
        linkText = "Link error text preview",
        onLinkClick = {}
    )
}
