/*
 * Renders a contact as a column on the theme background: a one-line title, optionally followed by
 * a label in a second style, then an optional one-line subtitle. Contact chooses the title
 * composable by whether label is empty, and the previews cover the label and subtitle
 * combinations.
 */
package com.webank.design_system.component.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.component.text.SpannedText
import com.webank.design_system.foundation.BFBTheme

@Composable
fun Contact(
    modifier: Modifier = Modifier,
    titleText: String,
    label: String = "",
    subtitle: String = "",
) {
    Column(
        modifier = modifier.background(BFBTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {
        // The label gets a leading space, so the title reads "Alex Example label" rather than
        // "Alex Examplelabel".
        if (label.isEmpty())SimpleTitle(titleText) else SpannableTitle(titleText, " $label")
        // An empty subtitle adds no row, leaving the title alone in the column.
        if (subtitle.isNotEmpty())SubTitle(subtitle)
    }
}

@Composable
fun SimpleTitle(text: String) {
    // One line with an ellipsis keeps long names from wrapping the row.
    Text(
        text = text,
        color = BFBTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = BFBTheme.typography.primaryText,
    )
}

@Composable
fun SpannableTitle(title: String, label: String) {
    // Here the title takes the secondary style and the label the primary one, the reverse of
    // SimpleTitle; singleLine keeps it on one row.
    // SpannedText gives the highlighted label textStyle and the text around it highlightStyle.
    SpannedText(
        text = title + label,
        highlightStyle = BFBTheme.typography.secondaryText.toSpanStyle().copy(color = BFBTheme.colors.textSecondary), //SpanStyle
        highlights = arrayOf(label),
        textStyle = BFBTheme.typography.primaryText.toSpanStyle().copy(color = BFBTheme.colors.textPrimary), //SpanStyle
        singleLine = true,
    )
}

@Composable
fun SubTitle(text: String) {
    Text(
        text = text,
        color = BFBTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = BFBTheme.typography.secondaryText,
    )
}

@Preview
@Composable
private fun ContactWithLabelPreview() {
    Contact(
        titleText = "Alex Example",
        label = "label",
        subtitle = "AT483200000012345864",
    )
}

@Preview
@Composable
private fun ContactWithoutLabelPreview() {
    Contact(
        titleText = "Alex Example",
        subtitle = "AT483200000012345864",
    )
}

@Preview
@Composable
private fun ContactWithoutSubtitlePreview() {
    Contact(
        titleText = "Alex Example",
        label = "label",
    )
}
