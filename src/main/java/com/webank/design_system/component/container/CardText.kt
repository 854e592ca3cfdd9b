/*
 * Draws a card-shaped, clickable row with a title and an optional subtitle, styled entirely from
 * theme tokens. Two CardText overloads share the same outer modifier chain. One takes leading and
 * trailing composable slots and uses the icon-card title style. The other has no leading slot and
 * can draw a right chevron. In the chain, the border is drawn before the clip, the clip rounds the
 * ripple and the background that follow it, and padding comes last so the content is inset inside
 * the fill.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * Slot variant. onClick defaults to a no-op, so the row still shows a ripple when tapped even if
 * the caller passes no handler.
 */
@Composable
fun CardText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // Read once in composable scope and captured by the composed block, where the indication is
    // built.
    val rippleColor = BFBTheme.colors.ripple
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                BFBTheme.borders.width,
                BFBTheme.colors.border,
                BFBTheme.radius.cardRadius.let { RoundedCornerShape(it) }
            )
            .clip(BFBTheme.radius.cardRadius.let { RoundedCornerShape(it) })
            .composed {
                // composed gives each modifier instance its own scope, so remember keeps one
                // MutableInteractionSource per card across recompositions. The ripple is bounded
                // to the clipped shape, and Dp.Unspecified lets its radius follow the card's size.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = Dp.Unspecified, color = rippleColor),
                    onClick = onClick
                )
            }
            .background(
                BFBTheme.colors.cardBackground,
                RectangleShape
            )
            .padding(
                BFBTheme.spacing.cardPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon draws nothing, but the column below still applies its iconTextSpacing start
        // padding.
        icon?.let { it() }
        // weight(1f, fill = true) gives the text column all leftover width, which pushes the
        // trailing slot to the right edge. A long title therefore wraps instead of overlapping the
        // trailing icon.
        Column(
            modifier = Modifier
                .padding(start = BFBTheme.spacing.iconTextSpacing)
                .weight(1f, fill = true),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.iconCardTitle,
                textAlign = TextAlign.Start
            )
            // Only a null subtitle is skipped; an empty string still adds a Text and its line
            // height.
            subtitle?.let {
                Text(
                    text = it,
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.cardSubtitle,
                    textAlign = TextAlign.Start
                )
            }
        }
        // Placed after the weighted column, so it sits at the card's end.
        trailingIcon?.let { it() }
    }
}

/**
 * Chevron variant. onClick has no default here, and because of that a call passing showChevron or
 * a required onClick resolves to this overload. The title uses cardTitle rather than
 * iconCardTitle, and the column has no start spacing because there is no leading slot.
 */
@Composable
fun CardText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    showChevron: Boolean = true,
    onClick: () -> Unit
) {
    val rippleColor = BFBTheme.colors.ripple
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                BFBTheme.borders.width,
                BFBTheme.colors.border,
                BFBTheme.radius.cardRadius.let { RoundedCornerShape(it) }
            )
            .clip(BFBTheme.radius.cardRadius.let { RoundedCornerShape(it) })
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = Dp.Unspecified, color = rippleColor),
                    onClick = onClick
                )
            }
            .background(
                BFBTheme.colors.cardBackground,
                RectangleShape
            )
            .padding(
                BFBTheme.spacing.cardPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f, fill = true),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.cardTitle,
                textAlign = TextAlign.Start
            )
            subtitle?.let {
                Text(
                    text = it,
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.cardSubtitle,
                    textAlign = TextAlign.Start
                )
            }
        }

        // The chevron is decorative: its null contentDescription keeps it out of accessibility
        // announcements.
        if (showChevron) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = BFBTheme.colors.icon
            )
        }
    }
}

/**
 * Exercises the slot overload without onClick, so tapping only shows the ripple.
 */
@ComponentPreview
@Composable
fun CardTextWithFlagPreview() {
    Box(
        Modifier.padding(16.dp)
    ) {
        CardText(
            title = "France",
            icon = cardTextFlagIconLambda,
            trailingIcon = cardTextCloseIconLambda
        )
    }
}

/**
 * Same as the preview above with a subtitle, to check the two-line height and the vertical
 * centring of the icons.
 */
@ComponentPreview
@Composable
fun CardTextWithFlagWithSubtitlePreview() {
    Box(
        Modifier.padding(16.dp)
    ) {
        CardText(
            title = "France",
            subtitle = "subtitle",
            icon = cardTextSubtitleFlagIconLambda,
            trailingIcon = cardTextSubtitleCloseIconLambda
        )
    }
}

@ComponentPreview
@Composable
fun CardTextWithSubtitlePreview() {
    Box(
        Modifier.padding(16.dp)
    ) {
        // showChevron = true repeats the default; passing it still selects the chevron overload.
        CardText(title = "Title", subtitle = "subtitle", showChevron = true, onClick = {})
    }
}

/**
 * Smallest case of the chevron variant: a single title line and the chevron.
 */
@ComponentPreview
@Composable
private fun CardTextPreview() {
    Box(
        Modifier.padding(16.dp)
    ) {
        CardText(title = "Title", showChevron = true, onClick = {})
    }
}
