/*
 * Stacks a one-line title above an optional one-line subline, aligned to the top start of a
 * column, with colours taken from the theme according to the given state. Both lines use the same
 * state-to-colour choice: DISABLED lowers the theme text colour's alpha to the theme's disabled
 * value, while INACTIVE and any other state keep the full text colour.
 */
package com.webank.design_system.component.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.webank.design_system.foundation.BFBTheme

@Composable
fun TitleAndSubline(
    modifier: Modifier = Modifier,
    titleText: String,
    sublineText: String = "",
    titleAndSublineState : TitleAndSublineState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textTitleStyle = BFBTheme.typography.title
        val titleTextColor = when (titleAndSublineState) {
            TitleAndSublineState.INACTIVE -> BFBTheme.colors.text
            TitleAndSublineState.DISABLED -> BFBTheme.colors.text.copy(alpha = BFBTheme.alpha.disabled)
            else -> BFBTheme.colors.text
        }

        // A single line with ellipsis makes a long title end in an ellipsis instead of wrapping
        // onto a second line.
        Text(text = titleText, color = titleTextColor, style = textTitleStyle, overflow = TextOverflow.Ellipsis, maxLines = 1)

        // An empty sublineText, which is the default, skips the second Text entirely, so the
        // column holds only the title.
        if(sublineText.isNotEmpty()) {
            val textSublineStyle = BFBTheme.typography.subline
            val sublineTextColor = when (titleAndSublineState) {
                TitleAndSublineState.INACTIVE -> BFBTheme.colors.text
                TitleAndSublineState.DISABLED -> BFBTheme.colors.text.copy(alpha = BFBTheme.alpha.disabled)
                else -> BFBTheme.colors.text
            }

            Text(text = sublineText, color = sublineTextColor, style = textSublineStyle, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}
