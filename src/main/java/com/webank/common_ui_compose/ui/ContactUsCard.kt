/*
 * Renders a full-width card for one contact channel, with a rounded border. Its content is stacked
 * top to bottom: a title, an optional tappable subtitle, an optional primary button and a
 * description. Colors, spacing, borders and typography all come from BFBTheme. The card's own
 * modifier styles the outer Column, while textModifier is applied to every child, so callers can
 * set the content's horizontal inset separately from the card.
 */
package com.webank.common_ui_compose.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.webank.common_ui_compose.model.CardButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ContactChannelCard(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onSubtitleClick: (() -> Unit)? = null,
    description: String,
    button: CardButton? = null,
) {
    // The padding comes after the border, so it insets the content inside the rounded outline.
    // Only vertical padding is added here; any horizontal inset has to come from textModifier.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = BFBTheme.borders.thin,
                color = BFBTheme.colors.borderDefault,
                shape = RoundedCornerShape(CornerSize(BFBTheme.radius.medium)),
            )
            .padding(vertical = BFBTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = textModifier,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title
        )
        // The subtitle is drawn only when it is non-null. The click handler is attached either
        // way, so without onSubtitleClick a tap is received but does nothing.
        subtitle?.let {
            // SelectionContainer lets the user select and copy the subtitle text.
            SelectionContainer(
                modifier = textModifier
                    .padding(top = BFBTheme.spacing.small)
                    .clickable { onSubtitleClick?.invoke() }
            ) {
                Text(
                    text = it,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.link
                )
            }
        }

        // The button sits between the subtitle and the description, not at the bottom. It calls
        // buttonAction only when clicked.
        button?.let {
            PrimaryButton(
                modifier = textModifier
                    .fillMaxWidth()
                    .padding(top = BFBTheme.spacing.medium, bottom = BFBTheme.spacing.small),
                text = it.buttonActionLabel,
                onClick = { it.buttonAction() }
            )
        }

        Text(
            text = description,
            modifier = textModifier.padding(top = BFBTheme.spacing.small),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body
        )
    }
}
