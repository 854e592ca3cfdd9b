/*
 * Lays out an optional pair of stacked text lines on the left of a full-width row and an optional
 * trailing composable on the right, over the theme background. The Column takes weight 1, so it
 * gets whatever width the trailing content leaves, and its texts start-align within it. A preview
 * places an instance with no arguments inside a themed card.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation

@Composable
fun Overline(
    modifier: Modifier = Modifier,
    topText: String? = null,
    bottomText: String? = null,
    content: @Composable (() -> Unit)? = null
) = Row(
    modifier = modifier.background(BFBTheme.colors.background, RectangleShape).fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Weighted children are measured after unweighted ones, so the trailing content claims its
    // width first and long text wraps instead of pushing it off the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // A null text emits nothing, padding included; when both texts are present the gap between
        // them is twice textSpacing, because each side adds one.
        topText?.let {
            Text(
                modifier = Modifier.padding(bottom = BFBTheme.dimens.textSpacing),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.overline,
                text = topText
            )
        }

        bottomText?.let {
            Text(
                modifier = Modifier.padding(top = BFBTheme.dimens.textSpacing),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
                text = bottomText
            )
        }
    }

    content?.invoke()
}

@ComponentPreview
@Composable
fun SamplePreview() =
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(CornerSize(BFBTheme.radius.medium)),
        backgroundColor = BFBTheme.colors.surface,
        border = BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border),
        elevation = cardElevation
    ) {
        // With every argument left null this renders only an empty background row, so the card
        // shows no text.
        Overline()
    }
