/*
 * Builds a themed card that stacks a title, an optional description and a key-point list into one
 * centred column. The preview shows it on a white background in the app theme, with sample text
 * and three elements. DescriptionCard draws the title and description itself and hands the
 * elements and their styling on to KeyPointCard.
 */
package com.webank.ui.savings.creation.characteristics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

/**
 * The preview's three elements leave their first two fields empty and fill only the third. It
 * passes empty strings for hasCustomTitle and rate.
 */
@Composable
fun PreviewDescriptionCard() {
    BFBTheme {
        Box(modifier = Modifier.background(Color.White)) {
            DescriptionCard(modifier = Modifier, "Title",
                "description description description description description", listOf(
                    Triple("", "",  "Response 1"),
                    Triple("","",  "Response 2"),Triple("","",  "Response 3")
                ),  BFBTheme.typography.body, BFBTheme.typography.caption,"",""
            )
        }
    }
}

/**
 * The title always uses the theme's title style. titleStyle and elementsStyle only reach
 * KeyPointCard, along with hasCustomTitle and rate.
 */
@Composable
fun DescriptionCard(
    modifier: Modifier,
    title: String,
    description: String? = "",
    elements: List<Triple<String, String, String>>,
    titleStyle: TextStyle,
    elementsStyle: TextStyle,
    hasCustomTitle:String,
    rate:String
) {
    // The column fills the available width and centres its children horizontally.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied here as well as on the column, so anything it carries
        // also affects the title.
        Text(
            modifier = modifier
                .padding(top = BFBTheme.spacing.medium)
                .padding(horizontal = BFBTheme.spacing.medium),
            text = title,
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = BFBTheme.typography.title,
        )
        // With an empty description, which is the default, this Text and its padding are left out.
        if (description!!.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = BFBTheme.spacing.medium, vertical = BFBTheme.spacing.small),
                text = description,
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
                style = BFBTheme.typography.body,
            )
        }
        // With an empty list, no KeyPointCard is drawn. The styles, hasCustomTitle and rate are
        // passed by position after textList.
        if (elements.isNotEmpty()) {
            KeyPointCard(
                textList = elements,
                titleStyle,
                elementsStyle,hasCustomTitle,rate
            )
        }
    }
}
