/*
 * Wraps LinkifiedText for display only: every argument is passed on unchanged, and the click
 * callback is fixed to an empty lambda, so callers get link styling with no click behaviour.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.theme.accentHeadingStyle
import com.webank.common_ui_compose.theme.boldHeadingStyle

/**
 * linkStyle defaults to textStyle, so if it is left out the link text looks the same as the text
 * around it.
 */
@Composable
fun ColorText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: SpanStyle ,
    linkText: String?,
    linkStyle: SpanStyle?=textStyle,
    textAlign: TextAlign= TextAlign.Start
) {
    LinkifiedText(
        modifier,
        text = text,
        textStyle = textStyle,
        linkText = linkText,
        linkStyle = linkStyle,
        textAlign = textAlign,
        // The link click does nothing here
        {},
    )
}

/**
 * Shows the component with 16dp padding, with "BFB" styled by accentHeadingStyle against
 * boldHeadingStyle.
 */
@Preview
@Composable
fun SamplePreview() {
    Box(Modifier.padding(16.dp)) {
        ColorText(
            text = "Hello BFB",
            textStyle = boldHeadingStyle,
            linkText = "BFB",
            linkStyle = accentHeadingStyle,
        )
    }
}
