/*
 * Shows one account as a bordered, rounded, clickable card and passes its texts and slots on to
 * accountContact for the inner layout. The modifier chain sets the look in order: border, clip to
 * the shared shape, click handling with a ripple, surface background, then inner padding. Sizes
 * and colours all come from BFBTheme. Three previews show the card with no slots, with a leading
 * avatar, and with both an avatar and a chevron.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.webank.design_system.R
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.foundation.BFBTheme

/**
 * A clickable bordered card whose content is laid out by accountContact: the subtitle as its label,
 * the caption as its IBAN line, a null text shows as empty.
 */
@Composable
fun CardAccount(
    modifier: Modifier = Modifier,
    titleText: String,
    subtitleText: String? = "",
    captionText: String? = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingView: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // One shape object feeds both border and clip, so the outline and the clipped ripple follow
    // the same corners.
    val shape = RoundedCornerShape(BFBTheme.radius.small)
    // The caller's modifier is outermost. Clip comes before clickable, so the ripple stays inside
    // the rounded corners. Padding is applied last, so the background and the click area also
    // cover the padded space.
    Row(
        modifier =
        modifier
            .border(BFBTheme.borders.width, BFBTheme.colors.border, shape)
            .clip(shape)
            .composed {
                // ripple is composable, so it runs inside the composed block. Bounded with
                // an unspecified radius, the ripple is sized from the clipped bounds.
                val ripple =
                    ripple(
                        bounded = true,
                        radius = Dp.Unspecified,
                        color = BFBTheme.colors.cardBackground
                    )
                // remember keeps the same interaction source across recompositions of the composed
                // block, so press state is not lost when the card recomposes.
                clickable(remember { MutableInteractionSource() }, ripple) { onClick() }
            }
            .background(BFBTheme.colors.surface, RectangleShape)
            .padding(BFBTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // orEmpty turns an explicit null subtitle or caption into an empty string. A null leading
        // or trailing lambda is passed on unchanged as null.
        accountContact(
            titleText = titleText,
            label = subtitleText.orEmpty(),
            iban = captionText.orEmpty(),
            avatar = leadingIcon,
            chevron = trailingView
        )
    }
}

@Composable
@Preview
fun CardAccountPreview() {
    // Only the required arguments are given, so subtitle and caption default to empty and both
    // slots stay null.
    CardAccount(
        titleText = "Default Account",
        onClick = {}
    )
}


@Composable
@Preview
fun CardAccountWithLeadingIconPreview() {
    // Fills only the avatar slot; trailingView keeps its null default.
    CardAccount(
        titleText = "Account With Icon",
        leadingIcon = {
            AvatarText(
                initials = "LA",
                backgroundColor = Color.Blue,
                textColor = Color.White,
                avatarTextSize = AvatarTextSize.SMALL
            )
        },
        onClick = {}
    )
}


@Composable
@Preview
fun CardAccountWithTrailingViewPreview() {
    // Fills both slots, with a chevron drawable as the trailing view.
    CardAccount(
        titleText = "Account With Trailing",
        leadingIcon = {
            AvatarText(
                initials = "LA",
                backgroundColor = Color.Blue,
                textColor = Color.White,
                avatarTextSize = AvatarTextSize.SMALL
            )
        },
        trailingView = {
            Icon(
                painter = painterResource(id = R.drawable.icon_chevron_right),
                contentDescription = "chevron_right"
            )
        },
        onClick = {}
    )
}
